/*
 * Room DAO for played titles: a live, newest-first list, a lookup by id, insert-or-replace and
 * update.
 */
package ahmed.jassim.giganet.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Observable;

import java.util.List;

@Dao
interface HistoryDao {
    /**
     * Room re-runs this query and emits a new list each time the history table changes.
     */
    @Query("SELECT * FROM history ORDER BY updateAt DESC")
    Observable<List<History>> get();

    @Query("SELECT * FROM history WHERE id = :id")
    History getById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    /**
     * Matches by primary key; a row not yet stored is left absent, not inserted.
     */
    @Update
    void update(History history);
}
