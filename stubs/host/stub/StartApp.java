/*
 * Stand-in for the Android TV device that hosts the app: under Robolectric it starts the stub
 * catalogue server, launches the launcher activity (SplashActivity), lets the splash's 3 s pass,
 * follows it to MainActivity, waits for the browse rows to load and prints each row's header and
 * the titles on its cards. Run by the README's start command; it is not one of the tests.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.ui.main.MainActivity;
import ahmed.jassim.giganet.ui.splash.SplashActivity;

import android.content.Intent;
import android.os.Looper;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CatalogueServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BrowseSupportFragment browse = (BrowseSupportFragment) main.getSupportFragmentManager()
                .findFragmentById(ahmed.jassim.giganet.R.id.main_browse_fragment);
        long deadline = System.currentTimeMillis() + 20_000;
        while (rows(browse) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ObjectAdapter rows = browse.getAdapter();
        for (int i = 0; i < rows.size(); i++) {
            ListRow row = (ListRow) rows.get(i);
            StringBuilder line = new StringBuilder(row.getHeaderItem().getName()).append(":");
            for (int j = 0; j < row.getAdapter().size(); j++) {
                line.append(j == 0 ? " " : " | ").append(title(row.getAdapter().get(j)));
            }
            System.out.println(line);
        }
    }

    /** How many of the last two rows, All Movies and All Series, have arrived. */
    private static int rows(BrowseSupportFragment browse) {
        ObjectAdapter rows = browse.getAdapter();
        int found = 0;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            String name = ((ListRow) rows.get(i)).getHeaderItem().getName();
            if (name.equals("All Movies") || name.equals("All Series")) {
                found++;
            }
        }
        return found;
    }

    private static String title(Object card) throws Exception {
        Method getTitle = card.getClass().getMethod("getTitle");
        return String.valueOf(getTitle.invoke(card));
    }
}
