/*
 * Tests the main browse screen against the stub server: the order and contents of its rows, Arabic
 * category and channel headers, the background and card clicks for movies and channels, the search
 * button, and a retry after a failed home request. Most tests start the server and then call open,
 * which waits until both the All Movies and All Series rows exist. One test changes the JVM
 * default locale, so restoreLocale puts it back after every test.
 */
package ahmed.jassim.giganet.ui.main;

import static ahmed.jassim.giganet.Screens.headers;
import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.row;
import static ahmed.jassim.giganet.Screens.server;
import static ahmed.jassim.giganet.Screens.titles;
import static ahmed.jassim.giganet.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.home.MovieData;
import ahmed.jassim.giganet.networks.response.tvlist.Channel;
import ahmed.jassim.giganet.ui.details.DetailsActivity;
import ahmed.jassim.giganet.ui.search.SearchActivity;
import ahmed.jassim.giganet.ui.video.VideoActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Captured when each test instance is built, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity activity;
    private BrowseSupportFragment browse;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private void open() {
        activity = launch(MainActivity.class, null);
        browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_browse_fragment);
        // Both of these rows must be present before a test reads the headers.
        waitFor(() -> headers(browse.getAdapter()).containsAll(Arrays.asList("All Movies", "All Series")));
    }

    @Test
    public void showsHistoryTheHomeCategoriesTvAndAllTitles() {
        server();
        open();

        List<String> headers = headers(browse.getAdapter());
        // History, three home categories, the TV separator and two channel categories come first,
        // in a fixed order.
        assertEquals(Arrays.asList("History", "FEATURED", "TRENDING TODAY", "NEW SERIES RELEASES",
                "-----G|TV-----", "News", "Sports"), headers.subList(0, 7));
        // The last two rows are compared as a set, so either order passes.
        assertEquals(new HashSet<>(Arrays.asList("All Movies", "All Series")), new HashSet<>(headers.subList(7, 9)));
        // Nine rows in all: seven fixed ones plus the two "All" rows.
        assertEquals(9, headers.size());
        assertEquals(Arrays.asList("Desert Wind", "Old City Tales", "River of Stars"),
                titles(row(browse.getAdapter(), "FEATURED").getAdapter()));
        assertEquals(Arrays.asList("City News", "World Report", "Business Now"),
                titles(row(browse.getAdapter(), "News").getAdapter()));
        assertEquals(Arrays.asList("Desert Wind", "River of Stars", "The Last Harbour", "Night Market"),
                titles(row(browse.getAdapter(), "All Movies").getAdapter()));
        assertEquals(Arrays.asList("Old City Tales", "Blue Coast"),
                titles(row(browse.getAdapter(), "All Series").getAdapter()));
    }

    @Test
    public void anArabicLocaleAsksForArabicCategoriesAndTitlesTvInArabic() {
        // Set before the server and the screen start, so the screen's requests are made under the
        // Arabic locale.
        Locale.setDefault(new Locale("ar"));
        server();
        open();

        List<String> headers = headers(browse.getAdapter());
        // Index 0 (History) and index 4 (the TV separator) are not checked here; only the category
        // and channel headers are.
        assertEquals(Arrays.asList("مميز", "الأكثر رواجا اليوم", "مسلسلات جديدة"), headers.subList(1, 4));
        assertEquals(Arrays.asList("أخبار", "رياضة"), headers.subList(5, 7));
    }

    @Test
    public void theBackgroundFollowsTheSelectedCardAndCardsOpenTheirScreens() {
        server();
        open();
        BackgroundManager background = BackgroundManager.getInstance(activity);
        ListRow featured = row(browse.getAdapter(), "FEATURED");
        MovieData movie = (MovieData) featured.getAdapter().get(0);
        ListRow news = row(browse.getAdapter(), "News");
        Channel channel = (Channel) news.getAdapter().get(1);

        // Selecting a movie card loads its backdrop asynchronously as a bitmap.
        browse.getOnItemViewSelectedListener().onItemSelected(null, movie, null, featured);
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable);

        // Selecting a channel sets the plain default colour, which is checked at once without
        // waiting.
        browse.getOnItemViewSelectedListener().onItemSelected(null, channel, null, news);
        Drawable drawable = background.getDrawable();
        assertTrue(drawable instanceof ColorDrawable);
        assertEquals(activity.getColor(R.color.default_background), ((ColorDrawable) drawable).getColor());

        // A movie card opens DetailsActivity with the movie's id, 1 here.
        browse.getOnItemViewClickedListener().onItemClicked(null, movie, null, featured);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("movieId", 0));

        // A channel card opens the player with the channel passed as a Serializable extra.
        browse.getOnItemViewClickedListener().onItemClicked(null, channel, null, news);
        Intent tv = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), tv.getComponent().getClassName());
        assertTrue(tv.getBooleanExtra("isTv", false));
        Channel sent = (Channel) tv.getSerializableExtra("tvChannel");
        assertEquals("World Report", sent.getTitle());
        // The middle News channel carries its neighbours: City News before it and Business Now
        // after it.
        assertEquals("City News", sent.getPrevious().getTitle());
        assertEquals("Business Now", sent.getNext().getTitle());

        ((TitleView) browse.getTitleView()).getSearchAffordanceView().performClick();
        // Clicking the title view's search affordance opens SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedHomeRequestShowsTheErrorAndAsksAgainAfterAPause() throws Exception {
        // Only the first request to the home path fails.
        server().failRequests("/api/home/", 1);
        activity = launch(MainActivity.class, null);
        browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_browse_fragment);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        // Half a second of real time plus an idle pass shows that no retry has landed straight
        // away, so FEATURED is still missing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(headers(browse.getAdapter()).contains("FEATURED"));

        // Advances the main looper's clock by five seconds, so a retry posted with a delay runs
        // and the home rows arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> headers(browse.getAdapter()).containsAll(Arrays.asList("All Movies", "All Series")));
        assertTrue(headers(browse.getAdapter()).contains("FEATURED"));
    }
}
