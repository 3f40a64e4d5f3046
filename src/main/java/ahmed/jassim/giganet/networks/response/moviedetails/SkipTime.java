/*
 * One skip interval whose start and end arrive as JSON strings and are converted to seconds on
 * demand.
 */
package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkipTime {
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("end")
    private String end;

    public SkipTime(String start, String end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Parses on every call, so "12.5" gives 12.5. A null value or non-numeric text throws instead
     * of returning a default.
     */
    public double getStartSecond() {
        return Double.parseDouble(start);
    }

    public double getEndSecond() {
        return Double.parseDouble(end);
    }
}
