/*
 * Repository that forwards each call to HistoryDao on the shared database; all calls except get
 * run synchronously on the caller's thread.
 */
package ahmed.jassim.giganet.room;

import android.app.Application;

import io.reactivex.Observable;

import java.util.List;

public class HistoryRepository {
    private final HistoryDao historyDao;

    public HistoryRepository(Application application) {
        historyDao = AppDatabase.get(application).historyDao();
    }

    /**
     * The history, newest first; emits again whenever it changes.
     */
    public Observable<List<History>> get() {
        return historyDao.get();
    }

    /**
     * Returns null when that title has no row.
     */
    public History getById(int id) {
        return historyDao.getById(id);
    }

    public void insert(History history) {
        historyDao.insert(history);
    }

    /**
     * Only updates an existing row; use insert for a title not yet stored.
     */
    public void update(History history) {
        historyDao.update(history);
    }
}
