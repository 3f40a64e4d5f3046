/*
 * Gson model of a title card: its id, English and Arabic titles, poster and IMDb rating, read from
 * the JSON keys named on each field. The constructor also lets code outside the parser build a
 * card, as History.toMovieData does.
 */
package ahmed.jassim.giganet.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie or series card.
 */
public class MovieData {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_ar")
    private String titleAr;
    @Expose
    @SerializedName("poster")
    private String poster;
    /**
     * Kept as the text the server sends; it is never parsed as a number here.
     */
    @Expose
    @SerializedName("imdbrate")
    private String imdbRate;

    /**
     * History.toMovieData uses this to turn a stored row back into a card.
     */
    public MovieData(int id, String title, String titleAr, String poster, String imdbRate) {
        this.id = id;
        this.title = title;
        this.titleAr = titleAr;
        this.poster = poster;
        this.imdbRate = imdbRate;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getPoster() {
        return poster;
    }

    public String getImdbRate() {
        return imdbRate;
    }
}
