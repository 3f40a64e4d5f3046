/*
 * Room entity for the "favourite" table: one row per title, keyed by movieId, holding what a
 * favourite card shows. Because FavouriteDao inserts with REPLACE, saving the same movieId again
 * overwrites the earlier row.
 */
package ahmed.jassim.giganet.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favourite")
public class Favourite {
    @PrimaryKey
    private int movieId;
    private String title;
    private String poster;
    private String background;
    private String imdbRate;

    /**
     * Room builds rows through this constructor, matching its parameter names to the fields.
     */
    public Favourite(int movieId, String title, String poster, String background, String imdbRate) {
        this.movieId = movieId;
        this.title = title;
        this.poster = poster;
        this.background = background;
        this.imdbRate = imdbRate;
    }

    public int getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getBackground() {
        return background;
    }

    public String getImdbRate() {
        return imdbRate;
    }
}
