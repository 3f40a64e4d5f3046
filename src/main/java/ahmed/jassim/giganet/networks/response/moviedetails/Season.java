/*
 * Gson model of one season: its id, title, number as text, and its episodes. splitEpisode copies
 * the series' id and name, and this season's id and title, into each episode, so that an episode
 * carries enough to be played and recorded on its own.
 */
package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Season {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The season number, as text.
     */
    @Expose
    @SerializedName("season")
    private String season;
    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSeason() {
        return season;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Hands the series' and this season's ids and names down to each episode.
     */
    public void splitEpisode(int seriesId, String seriesName) {
        // Needs episodes to be non-null; an absent "episodes" key in the reply leaves it null, and
        // this loop would then throw NullPointerException.
        for (Episode episode : episodes) {
            episode.setSeries(seriesId, seriesName);
            // Passes the season's title, not its "season" number text, as the episode's season
            // name.
            episode.setSeason(id, title);
        }
    }
}
