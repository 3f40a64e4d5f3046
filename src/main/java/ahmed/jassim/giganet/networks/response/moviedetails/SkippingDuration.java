package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The spans of one title that the family cut skips.
 */
public class SkippingDuration {
    @Expose
    @SerializedName("durations")
    private List<SkipTime> durations;

    public List<SkipTime> getDurations() {
        return durations;
    }
}
