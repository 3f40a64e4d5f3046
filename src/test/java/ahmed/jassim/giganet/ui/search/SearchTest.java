/*
 * Drives the search screen on Robolectric against the test server. A keyword yields a single
 * "Search result" row whose cards open the details screen, an earlier query answered late cannot
 * replace a later query's results, and a failed request shows the error toast and leaves the
 * results empty.
 */
package ahmed.jassim.giganet.ui.search;

import static ahmed.jassim.giganet.Screens.headers;
import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.server;
import static ahmed.jassim.giganet.Screens.titles;
import static ahmed.jassim.giganet.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.ui.details.DetailsActivity;

import android.content.Intent;
import android.os.Looper;

import androidx.leanback.widget.ListRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Launches SearchActivity and returns the SearchFragment placed in its search_fragment
     * container.
     */
    private SearchFragment open() {
        SearchActivity activity = launch(SearchActivity.class, null);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
    }

    @Test
    public void aKeywordShowsOneRowOfTheMatchingTitlesThatOpenTheirDetails() {
        server();
        SearchFragment search = open();

        // "ar" matches three titles, and the assertion fixes their order as River of Stars, The
        // Last Harbour, Night Market.
        search.setSearchQuery("ar", false);
        waitFor(() -> search.getResultsAdapter().size() == 1);

        assertEquals(Collections.singletonList("Search result"), headers(search.getResultsAdapter()));
        ListRow results = (ListRow) search.getResultsAdapter().get(0);
        assertEquals(Arrays.asList("River of Stars", "The Last Harbour", "Night Market"), titles(results.getAdapter()));

        // The click handler is called directly with the card at index 1, The Last Harbour; the
        // intent it starts must target DetailsActivity with that title's id, 3, as the movieId
        // extra.
        search.onItemClicked(null, results.getAdapter().get(1), null, results);
        Intent details = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("movieId", 0));
    }

    @Test
    public void anEarlierQueryAnsweringLastDoesNotReplaceTheResults() throws Exception {
        // The night request is answered 1000 ms late, so its reply arrives after the desert
        // query's. Sleeping 1500 ms and idling the main looper lets that late reply be handled
        // before the results are checked, and they must still show only Desert Wind.
        server().delayRequest("/api/search/night/", 1000);
        SearchFragment search = open();

        search.setSearchQuery("night", false);
        search.setSearchQuery("desert", false);
        waitFor(() -> search.getResultsAdapter().size() == 1);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        ListRow results = (ListRow) search.getResultsAdapter().get(0);
        assertEquals(Collections.singletonList("Desert Wind"), titles(results.getAdapter()));
        assertFalse(search.onQueryTextSubmit("desert"));
    }

    @Test
    public void aFailedSearchShowsTheError() {
        // Exactly one request under /api/search/ is made to fail, so the desert query gets the
        // error: the toast text must equal error_message and the results adapter must stay empty.
        server().failRequests("/api/search/", 1);
        SearchFragment search = open();

        search.setSearchQuery("desert", false);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(search.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.getResultsAdapter().size());
    }
}
