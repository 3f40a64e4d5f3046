/*
 * A Gson model of one title's details. Each JSON key maps to a field through @SerializedName, and
 * @Expose keeps the fields when Gson is built to exclude unannotated ones. Most fields are
 * read-only through getters; only id has a setter, and introSkipping is also public. Two accessors
 * compute their result instead of returning the field as read: isSeries compares the type string,
 * and getLarge prepends a fixed image-service base to the stored value.
 */
package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDetails {
    @Expose
    @SerializedName("poster")
    private String poster;
    @Expose
    @SerializedName("background")
    private String background;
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
    @SerializedName("story")
    private String story;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("runtime")
    private String runtime;
    @Expose
    @SerializedName("imdbrate")
    private String imdbrate;
    @Expose
    @SerializedName("genre")
    private String genre;
    @Expose
    @SerializedName("genre_ar")
    private String genreAr;
    @Expose
    @SerializedName("cast")
    private String cast;
    @Expose
    @SerializedName("trailer")
    private String trailer;
    @Expose
    @SerializedName("writer")
    private String writer;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * The JSON key srt is read into subtitle, so the Java name and the wire name differ here.
     */
    @Expose
    @SerializedName("srt")
    private String subtitle;
    @Expose
    @SerializedName("views")
    private int views;
    /**
     * Gson parses the nested seasons array into Season objects, and leaves this field null when
     * the key is absent.
     */
    @Expose
    @SerializedName("seasons")
    private List<Season> seasons;
    /**
     * Holds only the part that getLarge appends to its fixed base. Unlike poster and background,
     * it is never handed out as read.
     */
    @Expose
    @SerializedName("large")
    private String large;
    /**
     * Each resolution has its own stream URL field, and any of them is null when the response
     * omits its key.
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
     * Reachable both directly and through getIntroSkipping, so a caller can replace the list
     * without a setter.
     */
    @Expose
    @SerializedName("introSkipping")
    public List<SkipTime> introSkipping;

    public String getPoster() {
        return poster;
    }

    public String getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }


    public String getStory() {
        return story;
    }

    public String getYear() {
        return year;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getImdbrate() {
        return imdbrate;
    }

    public String getGenre() {
        return genre;
    }

    public String getCast() {
        return cast;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getWriter() {
        return writer;
    }

    public int getViews() {
        return views;
    }

    /**
     * Returns true only when type is exactly "series", compared case-sensitively, so a value such
     * as "Series" counts as not a series.
     */
    public boolean isSeries() {
        return type.equals("series");
    }

    public List<Season> getSeasons() {
        return seasons;
    }


    /**
     * Builds the full image URL by string concatenation. A stored value of abc.jpg yields the
     * fixed base followed by abc.jpg.
     */
    public String getLarge() {
        return "https://api2.media-service.example/api/image/"+large;
    }

    public String getUrl720() {
        return url720;
    }

    public String getUrl360() {
        return url360;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<SkipTime> getIntroSkipping() {
        return introSkipping;
    }

    /**
     * Returns title_ar exactly as read, with no fallback to title when it is missing.
     */
    public String getTitleAr() {
        return titleAr;
    }

    public String getGenreAr() {
        return genreAr;
    }

    public String getUrl1080() {
        return url1080;
    }

}
