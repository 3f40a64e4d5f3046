/*
 * Gson model of one episode: its id, its key within the season, three stream URLs and a subtitle
 * URL. The series and season fields are not read from the reply. Season.splitEpisode fills them
 * through the package-private setters after parsing, and the watched flag starts false until
 * setWatched is called. Read the series and season getters only after splitEpisode has run, or
 * they return 0 and null.
 */
package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * The episode's key within its season, such as "3".
     */
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Any of the three quality URLs may be null when the server leaves it out.
     */
    @Expose
    @SerializedName("url360")
    private String url360;
    @Expose
    @SerializedName("url720")
    private String url720;
    @Expose
    @SerializedName("url1080")
    private String url1080;
    /**
     * Read from the "srt" key.
     */
    @Expose
    @SerializedName("srt")
    private String subtitle;
    // Set by Season.splitEpisode and the details screen, not by the server.
    private int seasonId;
    private String seasonName;
    private int seriesId;
    private String seriesName;
    /**
     * Default false.
     */
    private boolean watched;

    /**
     * Package-private, so within the shown code only Season, in this package, can set these.
     */
    void setSeries(int seriesId, String seriesName) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    /**
     * seasonName receives the season's title, not its number.
     */
    void setSeason(int seasonId, String seasonName) {
        this.seasonId = seasonId;
        this.seasonName = seasonName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The text of the episode's card, for example "Episode 3".
     */
    public String getTitleDisplay() {
        return "Episode " + title;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getUrl360() {
        return url360;
    }

    public String getUrl720() {
        return url720;
    }

    public String getUrl1080() {
        return url1080;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isWatched() {
        return watched;
    }

    /**
     * Changes only this object; nothing here writes it to the database.
     */
    public void setWatched(boolean watched) {
        this.watched = watched;
    }
}
