/*
 * Robolectric tests of the details screen against the stub server, covering a movie, a series and
 * an unknown id. The public static helpers open a title, read its overview row and action labels,
 * and click an action without a view. FavouritesTest and TrailerTest reuse them. The tests check
 * the intent that a play click starts and what the history repositories hold afterwards.
 */
package ahmed.jassim.giganet.ui.details;

import static ahmed.jassim.giganet.Screens.headers;
import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.server;
import static ahmed.jassim.giganet.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.moviedetails.Episode;
import ahmed.jassim.giganet.networks.response.moviedetails.MovieDetails;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.room.WatchHistory;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.ui.video.VideoActivity;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import androidx.leanback.app.BackgroundManager;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /** Opens the details of a title, as a card click does, and waits for its overview. */
    public static MovieDetailsFragment openDetails(int movieId) {
        // Starts the stub server before the activity launches, so the screen's first requests
        // reach it.
        server();
        DetailsActivity activity = launch(DetailsActivity.class, new Intent().putExtra("movieId", movieId));
        MovieDetailsFragment details = (MovieDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.details_frame);
        // Row 0, the overview row, appears only after the details response arrives.
        waitFor(() -> details.getAdapter().size() > 0);
        return details;
    }

    public static DetailsOverviewRow overview(MovieDetailsFragment details) {
        // Assumes the overview is always the first row of the adapter.
        return (DetailsOverviewRow) details.getAdapter().get(0);
    }

    public static List<String> actions(MovieDetailsFragment details) {
        ObjectAdapter actions = overview(details).getActionsAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            // Uses the first label of each action, which is the text the tests click by.
            labels.add(((Action) actions.get(i)).getLabel1().toString());
        }
        return labels;
    }

    /** Clicks an action of the overview through the presenter that shows it. */
    public static void click(MovieDetailsFragment details, String label) {
        ObjectAdapter actions = overview(details).getActionsAdapter();
        // Takes the presenter that the adapter uses for the overview row, whose listener handles
        // action clicks.
        CustomMovieDetailsPresenter presenter = (CustomMovieDetailsPresenter) details.getAdapter()
                .getPresenter(overview(details));
        // The action is found by its label, so callers do not depend on where it sits in the list.
        presenter.getOnActionClickedListener().onActionClicked((Action) actions.get(actions(details).indexOf(label)));
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aMovieShowsItsOverviewAndWatchOpensThePlayerAndRecordsHistory() {
        MovieDetailsFragment details = openDetails(1);

        // For a movie, the overview row's item is the parsed MovieDetails.
        MovieDetails movie = (MovieDetails) overview(details).getItem();
        assertEquals("Desert Wind", movie.getTitle());
        // A movie offers Watch first; the series test below has no Watch action.
        assertEquals(Arrays.asList("Watch", "Trailer", "Favourite"), actions(details));
        BackgroundManager background = BackgroundManager.getInstance(details.requireActivity());
        // The backdrop and the poster load asynchronously, so the test waits until both are
        // present.
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable && overview(details).getImageDrawable() != null);

        click(details, "Watch");
        // getNextStartedActivity returns the intent the Watch click started.
        Intent play = shadowOf(details.requireActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The default here is true, so the check passes only if the extra is set to false.
        assertFalse(play.getBooleanExtra("isSeries", true));
        assertEquals(1, play.getIntExtra("movieId", 0));
        assertEquals("Desert Wind", play.getStringExtra("movieTitle"));
        // The expected stream and subtitle URLs are built from the stub server's own url method.
        assertEquals(server().url("/media/1/720.mp4"), play.getStringExtra("url720"));
        assertEquals(server().url("/media/1/subtitle.srt"), play.getStringExtra("subtitle"));
        // Watching also stores the title in the history repository under id 1.
        assertEquals("Desert Wind", new HistoryRepository(application()).getById(1).getTitle());
    }

    @Test
    public void aSeriesShowsItsSeasonsInOrderWithWatchedEpisodesMarked() {
        // Seeds a watch record for title 10 before it is opened. The only episode later expected
        // as watched is the second of season 1.
        new WatchHistoryRepo(application()).insert(new WatchHistory(10, 1002));
        MovieDetailsFragment details = openDetails(10);
        // Three rows: the overview and two season rows.
        waitFor(() -> details.getAdapter().size() == 3);

        // A series has no Watch action; episodes are played by clicking them.
        assertEquals(Arrays.asList("Trailer", "Favourite"), actions(details));
        // Season rows come after the overview in order, and headers skips the overview because it
        // is not a ListRow.
        assertEquals(Arrays.asList("Season 1", "Season 2"), headers(details.getAdapter()));
        ObjectAdapter season1 = ((ListRow) details.getAdapter().get(1)).getAdapter();
        List<Boolean> watched = new ArrayList<>();
        for (int i = 0; i < season1.size(); i++) {
            watched.add(((Episode) season1.get(i)).isWatched());
        }
        assertEquals(Arrays.asList(false, true, false), watched);

        Episode third = (Episode) season1.get(2);
        assertEquals("Episode 3", third.getTitleDisplay());
        // Calls the fragment's click handler directly, with null view holders and the Season 1
        // row.
        details.onItemClicked(null, third, null, details.getAdapter().get(1));
        Intent play = shadowOf(details.requireActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(10, play.getIntExtra("movieId", 0));
        // The intent carries the season and the episode as well as the series id 10.
        assertEquals(101, play.getIntExtra("seasonId", 0));
        assertEquals(1003, play.getIntExtra("episodeId", 0));
        assertEquals("Old City Tales", play.getStringExtra("movieTitle"));
        // The subtitle is built as the season title followed by the episode title.
        assertEquals("Season 1 Episode 3", play.getStringExtra("episodeSubtitle"));
        assertEquals(server().url("/media/1003/1080.mp4"), play.getStringExtra("url1080"));
        // Playing an episode records the series in history.
        assertNotNull(new HistoryRepository(application()).getById(10));
    }

    @Test
    public void anUnknownTitleShowsTheError() {
        // Id 999 is one the stub does not serve, so the details request fails.
        server();
        DetailsActivity activity = launch(DetailsActivity.class, new Intent().putExtra("movieId", 999));
        // The only sign of the failure is a toast, so the test waits for one.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        // A failed lookup adds nothing to history.
        assertNull(new HistoryRepository(application()).getById(999));
    }
}
