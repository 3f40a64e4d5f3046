/*
 * Room DAO to look up and record played episodes by series and episode id.
 */
package ahmed.jassim.giganet.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
interface WatchHistoryDao {
    @Query("SELECT * FROM watch_history WHERE seriesId = :seriesId AND episodeId = :episodeId")
    WatchHistory get(int seriesId, int episodeId);

    /**
     * With REPLACE, recording the same episode again leaves one row, not a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WatchHistory watchHistory);
}
