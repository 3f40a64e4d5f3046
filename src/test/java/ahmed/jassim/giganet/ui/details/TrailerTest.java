/*
 * Tests the Trailer action on title 2. By default, Robolectric records a started activity without
 * checking that anything can handle it, so the VIEW intent shows up. With checkActivities(true),
 * no installed activity resolves the intent, so the start fails and the screen shows a toast
 * instead.
 */
package ahmed.jassim.giganet.ui.details;

import static ahmed.jassim.giganet.ui.details.DetailsTest.click;
import static ahmed.jassim.giganet.ui.details.DetailsTest.openDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    @Test
    public void theTrailerOpensTheYoutubeVideo() {
        MovieDetailsFragment details = openDetails(2);

        click(details, "Trailer");

        Intent trailer = shadowOf(details.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        // The action opens the trailer's YouTube watch URL with ACTION_VIEW.
        assertEquals("https://www.youtube.com/watch?v=ros2021trl", trailer.getDataString());
    }

    @Test
    public void nothingToPlayTheTrailerShowsAToast() {
        // With this set, starting an activity that nothing resolves throws
        // ActivityNotFoundException, as on a device with no handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MovieDetailsFragment details = openDetails(2);

        click(details, "Trailer");

        assertEquals("Can't play trailer", ShadowToast.getTextOfLatestToast());
        // No activity was recorded, so the toast is the only result.
        assertNull(shadowOf(details.requireActivity()).getNextStartedActivity());
    }
}
