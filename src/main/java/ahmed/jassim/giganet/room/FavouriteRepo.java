/*
 * Repository that forwards each call to FavouriteDao on the shared database. Each call runs
 * synchronously on the caller's thread, which the database allows for the main thread.
 */
package ahmed.jassim.giganet.room;

import android.app.Application;

import java.util.List;

public class FavouriteRepo {
    private final FavouriteDao favouriteDao;

    public FavouriteRepo(Application application) {
        // AppDatabase.get returns the single shared database, so writes here are seen by the other
        // repositories.
        favouriteDao = AppDatabase.get(application).favouriteDao();
    }

    public List<Favourite> get() {
        return favouriteDao.get();
    }

    /**
     * Null when the title is not a favourite.
     */
    public Favourite getById(int movieId) {
        return favouriteDao.getById(movieId);
    }

    public void insert(Favourite favourite) {
        favouriteDao.insert(favourite);
    }

    public void delete(Favourite favourite) {
        favouriteDao.delete(favourite);
    }
}
