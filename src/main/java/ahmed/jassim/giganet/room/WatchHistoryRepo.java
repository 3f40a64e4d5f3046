/*
 * Repository that forwards each call to WatchHistoryDao on the shared database; each call runs
 * synchronously on the caller's thread.
 */
package ahmed.jassim.giganet.room;

import android.app.Application;

public class WatchHistoryRepo {
    private final WatchHistoryDao watchHistoryDao;

    public WatchHistoryRepo(Application application) {
        watchHistoryDao = AppDatabase.get(application).watchHistoryDao();
    }

    /**
     * Null when that episode of that series was never played.
     */
    public WatchHistory get(int seriesId, int episodeId) {
        return watchHistoryDao.get(seriesId, episodeId);
    }

    /**
     * Safe to call more than once for the same episode, since the DAO replaces the existing row.
     */
    public void insert(WatchHistory watchHistory) {
        watchHistoryDao.insert(watchHistory);
    }
}
