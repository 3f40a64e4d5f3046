/*
 * One test that crosses two screens. Clicking Favourite on the details of title 3 changes the
 * label to Unfavourite and stores the favourite. The browse screen then shows the title in a
 * FAVOURITES row whose card opens those details. Clicking Unfavourite on the same details fragment
 * afterwards reverses both the label and the stored favourite.
 */
package ahmed.jassim.giganet.ui.details;

import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.row;
import static ahmed.jassim.giganet.Screens.titles;
import static ahmed.jassim.giganet.Screens.waitFor;
import static ahmed.jassim.giganet.ui.details.DetailsTest.actions;
import static ahmed.jassim.giganet.ui.details.DetailsTest.click;
import static ahmed.jassim.giganet.ui.details.DetailsTest.openDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.ui.main.MainActivity;

import android.content.Intent;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ListRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void aFavouriteShowsOnTheBrowseScreenUntilItIsRemoved() {
        // Reads the favourites store directly to check what each click saved.
        FavouriteRepo favourites = new FavouriteRepo(RuntimeEnvironment.getApplication());
        MovieDetailsFragment details = openDetails(3);

        // The label swap is checked straight after the click, without waiting.
        click(details, "Favourite");
        assertEquals(Arrays.asList("Watch", "Trailer", "Unfavourite"), actions(details));
        assertEquals("The Last Harbour", favourites.getById(3).getTitle());

        // MainActivity is launched with a null intent; its rows load from the server
        // asynchronously.
        MainActivity main = launch(MainActivity.class, null);
        BrowseSupportFragment browse = (BrowseSupportFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        // Waits until the adapter holds more than five rows before it looks for FAVOURITES.
        waitFor(() -> browse.getAdapter() != null && browse.getAdapter().size() > 5);
        ListRow row = row(browse.getAdapter(), "FAVOURITES");
        assertEquals(Collections.singletonList("The Last Harbour"), titles(row.getAdapter()));
        // Clicks the favourite's card through the browse listener, with null view holders.
        browse.getOnItemViewClickedListener().onItemClicked(null, row.getAdapter().get(0), null, row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The card opens details for the same id that was favourited.
        assertEquals(3, opened.getIntExtra("movieId", 0));

        // The details fragment from the start is still in hand, so it can be clicked after the
        // main screen has opened.
        click(details, "Unfavourite");
        assertEquals(Arrays.asList("Watch", "Trailer", "Favourite"), actions(details));
        assertNull(favourites.getById(3));
    }
}
