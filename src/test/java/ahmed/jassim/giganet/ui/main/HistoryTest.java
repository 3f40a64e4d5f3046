/*
 * Checks on Robolectric that the browse screen's History row lists played titles newest first, and
 * that a browse screen that has been destroyed stops receiving history changes. Each test waits
 * for the browse rows to load, keeps the History row's adapter, presses Watch on details screens
 * and polls that same adapter until it shows the play.
 */
package ahmed.jassim.giganet.ui.main;

import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.row;
import static ahmed.jassim.giganet.Screens.server;
import static ahmed.jassim.giganet.Screens.titles;
import static ahmed.jassim.giganet.Screens.waitFor;
import static ahmed.jassim.giganet.ui.details.DetailsTest.click;
import static ahmed.jassim.giganet.ui.details.DetailsTest.openDetails;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;

import android.os.Looper;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ObjectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void aTitlePlayedShowsFirstInTheHistoryRowOfTheOpenBrowseScreen() throws Exception {
        server();
        MainActivity main = launch(MainActivity.class, null);
        BrowseSupportFragment browse = (BrowseSupportFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        // Rows arrive asynchronously, so the History row is looked up only once the adapter holds
        // more than five rows.
        waitFor(() -> browse.getAdapter() != null && browse.getAdapter().size() > 5);
        // The later waits poll this captured adapter, so they pass only if history changes are
        // pushed into the same object rather than into a rebuilt row.
        ObjectAdapter history = row(browse.getAdapter(), "History").getAdapter();
        assertEquals(0, history.size());

        click(openDetails(2), "Watch");
        waitFor(() -> history.size() == 1);
        assertEquals(Collections.singletonList("River of Stars"), titles(history));

        // A few milliseconds between plays keeps their times apart, so the newest-first order does
        // not depend on two plays sharing one time.
        Thread.sleep(5);
        click(openDetails(4), "Watch");
        waitFor(() -> history.size() == 2);
        assertEquals(Arrays.asList("Night Market", "River of Stars"), titles(history));

        Thread.sleep(5);
        // Replaying title 2 moves River of Stars back to the front instead of adding a second
        // entry, so the row still holds exactly two titles.
        click(openDetails(2), "Watch");
        waitFor(() -> titles(history).get(0).equals("River of Stars"));
        assertEquals(Arrays.asList("River of Stars", "Night Market"), titles(history));
    }

    @Test
    public void aClosedBrowseScreenNoLongerFollowsHistory() throws Exception {
        server();
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        BrowseSupportFragment browse = (BrowseSupportFragment) closed.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        waitFor(() -> browse.getAdapter() != null && browse.getAdapter().size() > 5);
        ObjectAdapter history = row(browse.getAdapter(), "History").getAdapter();
        // The first screen is destroyed before any play, so no later history change may reach the
        // adapter captured from it.
        closed.pause().stop().destroy();

        MainActivity open = launch(MainActivity.class, null);
        BrowseSupportFragment openBrowse = (BrowseSupportFragment) open.getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        waitFor(() -> openBrowse.getAdapter() != null && openBrowse.getAdapter().size() > 5);
        click(openDetails(2), "Watch");
        waitFor(() -> row(openBrowse.getAdapter(), "History").getAdapter().size() == 1);
        // The open screen has already updated; waiting 500 ms and idling the main looper gives any
        // late update time to reach the closed screen, so the final zero count means something.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, history.size());
    }
}
