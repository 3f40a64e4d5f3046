/*
 * Room entity for the "history" table, keyed by title id. Create builds a row from a MovieDetails
 * and stamps it with the current time. toMovieData turns it back into a card for display.
 * HistoryDao lists rows by updateAt, newest first, so bumping updateAt moves a title to the front.
 */
package ahmed.jassim.giganet.room;

import ahmed.jassim.giganet.networks.response.home.MovieData;
import ahmed.jassim.giganet.networks.response.moviedetails.MovieDetails;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A title that was played, with what its History card shows.
 */
@Entity(tableName = "history")
public class History {
    @PrimaryKey
    private int id;
    private String title;
    private String titleAr;
    private String poster;
    private String imdbRate;
    /**
     * Milliseconds since the epoch, from System.currentTimeMillis.
     */
    private long updateAt;

    public History(int id, String title, String titleAr, String poster, String imdbRate, long updateAt) {
        this.id = id;
        this.title = title;
        this.titleAr = titleAr;
        this.poster = poster;
        this.imdbRate = imdbRate;
        this.updateAt = updateAt;
    }

    /**
     * Inserting the result with HistoryDao's REPLACE overwrites an earlier row for the same id,
     * which also moves that title to the front.
     */
    public static History Create(MovieDetails movieDetails) {
        return new History(movieDetails.getId(), movieDetails.getTitle(), movieDetails.getTitleAr(),
                movieDetails.getPoster(), movieDetails.getImdbrate(), System.currentTimeMillis());
    }

    /**
     * updateAt is dropped, since a card has no field for it.
     */
    public MovieData toMovieData() {
        return new MovieData(id, title, titleAr, poster, imdbRate);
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

    public long getUpdateAt() {
        return updateAt;
    }

    /**
     * Changes only this object; HistoryDao.update must be called to store it.
     */
    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }
}
