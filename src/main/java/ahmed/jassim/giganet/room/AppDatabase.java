package ahmed.jassim.giganet.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The local store: favourites, the titles played and the episodes watched. The screens read and
 * write it on the main thread.
 */
@Database(entities = {Favourite.class, History.class, WatchHistory.class}, version = 1, exportSchema = false)
abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static Context owner;

    abstract FavouriteDao favouriteDao();

    abstract HistoryDao historyDao();

    abstract WatchHistoryDao watchHistoryDao();

    /**
     * One database for the application, so that a write through one repository is seen by the
     * observers of another.
     */
    static synchronized AppDatabase get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || owner != application) {
            instance = Room.databaseBuilder(application, AppDatabase.class, "giganet.db")
                    .allowMainThreadQueries()
                    .build();
            owner = application;
        }
        return instance;
    }
}
