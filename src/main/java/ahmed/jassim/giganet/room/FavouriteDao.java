/*
 * Room DAO for favourites: list all rows, look one up by movieId, insert or replace, and delete.
 */
package ahmed.jassim.giganet.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
interface FavouriteDao {
    @Query("SELECT * FROM favourite")
    List<Favourite> get();

    /**
     * Returns null when no row has that movieId.
     */
    @Query("SELECT * FROM favourite WHERE movieId = :movieId")
    Favourite getById(int movieId);

    /**
     * On a movieId that already exists, the old row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favourite favourite);

    /**
     * Room matches the row to delete by primary key only, so only movieId needs to be right.
     */
    @Delete
    void delete(Favourite favourite);
}
