/*
 * Gson model of one TV category: its English and Arabic titles and the list of Channel entries
 * parsed from the "channels" array. Fields stay null when the reply lacks their keys.
 */
package ahmed.jassim.giganet.networks.response.tvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvCategory {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_ar")
    private String titleAr;
    @Expose
    @SerializedName("channels")
    private List<Channel> channels;

    public String getTitle() {
        return title;
    }

    /**
     * Read from the "title_ar" key.
     */
    public String getTitleAr() {
        return titleAr;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
