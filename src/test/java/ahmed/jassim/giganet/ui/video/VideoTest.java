/*
 * Exercises the player screens on Robolectric. It covers a movie's stream, subtitles, quality
 * switch, seek buttons and caption controls, the family-cut setting with its skip spans, an
 * episode's own media and watched mark, live TV channel stepping and qualities, and state kept
 * across activity recreation. Player intents come from real clicks on the details and browse
 * screens, and VideoActivity is then launched with them; private state is read through field() by
 * name. Buttons are pressed by their position in the controls row's primary or secondary action
 * adapters, so these tests depend on that action order.
 */
package ahmed.jassim.giganet.ui.video;

import static ahmed.jassim.giganet.Screens.field;
import static ahmed.jassim.giganet.Screens.launch;
import static ahmed.jassim.giganet.Screens.row;
import static ahmed.jassim.giganet.Screens.server;
import static ahmed.jassim.giganet.Screens.headers;
import static ahmed.jassim.giganet.Screens.waitFor;
import static ahmed.jassim.giganet.ui.details.DetailsTest.click;
import static ahmed.jassim.giganet.ui.details.DetailsTest.openDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.moviedetails.Episode;
import ahmed.jassim.giganet.ui.details.MovieDetailsFragment;
import ahmed.jassim.giganet.ui.main.MainActivity;
import ahmed.jassim.giganet.ui.video.resolution.ResolutionFragment;
import ahmed.jassim.giganet.utils.SharedPrefManager;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Launches VideoActivity with the intent and casts the fragment in video_frame_layout to the
     * caller's type; the cast is unchecked, so a wrong type fails only at the caller's assignment.
     */
    private static <T extends Fragment> T play(Intent intent) {
        VideoActivity activity = launch(VideoActivity.class, intent);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.video_frame_layout);
    }

    /** The player intent of the details screen's Watch. */
    private static Intent watch(int movieId) {
        MovieDetailsFragment details = openDetails(movieId);
        click(details, "Watch");
        // Takes the intent that the Watch click started instead of letting it run, so the caller
        // can launch the player itself.
        return shadowOf(details.requireActivity()).getNextStartedActivity();
    }

    private static String playing(ExoPlayer player) {
        // Gives the URI of the loaded media item, which tells which quality or channel is playing.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static void press(PlaybackTransportControlGlue<?> glue, boolean primary, int index) {
        ObjectAdapter actions = primary ? glue.getControlsRow().getPrimaryActionsAdapter()
                : glue.getControlsRow().getSecondaryActionsAdapter();
        // Calls the glue's click handler directly with the action at that position, without going
        // through the views.
        glue.onActionClicked((Action) actions.get(index));
    }

    /** Picks a quality in the ResolutionFragment that High quality opened. */
    private static void choose(Fragment player, String quality) {
        // Idling first lets the transaction that shows the quality list finish, so
        // findFragmentById returns it as the top fragment in video_frame_layout.
        shadowOf(Looper.getMainLooper()).idle();
        ResolutionFragment resolutions = (ResolutionFragment) player.getParentFragmentManager()
                .findFragmentById(R.id.video_frame_layout);
        List<String> titles = new ArrayList<>();
        for (GuidedAction action : resolutions.getActions()) {
            titles.add(action.getTitle().toString());
        }
        // The action is chosen by its title; an unknown quality gives indexOf -1, and get then
        // throws.
        resolutions.onGuidedActionClicked(resolutions.getActions().get(titles.indexOf(quality)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMoviePlaysWithItsControlsAndCaptions() {
        server();
        VideoFragment video = play(watch(1));
        // mediaPlayerGlue, mPlayer and captionView are private fields read by name, so renaming
        // them breaks these tests.
        VideoMediaPlayerGlue<?> glue = field(video, "mediaPlayerGlue");
        ExoPlayer player = field(video, "mPlayer");
        TextView captions = field(video, "captionView");

        assertEquals("Desert Wind", glue.getTitle());
        assertEquals(server().url("/media/1/720.mp4"), playing(player));
        MediaItem.SubtitleConfiguration subtitle = player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(server().url("/media/1/subtitle.srt"), subtitle.uri.toString());
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);

        // Seeking to 42 s before changing quality shows that the switch to 1080 keeps the
        // position.
        player.seekTo(42_000);
        press(glue, false, 0);
        choose(video, "1080");
        assertEquals(server().url("/media/1/1080.mp4"), playing(player));
        assertEquals(42_000, player.getCurrentPosition());

        // Primary action 2 jumps 10 s forward, taking 42,000 to 52,000. Action 0 jumps 10 s back,
        // so two presses give 32,000, and from 4,000 a single press stops at 0 rather than going
        // negative.
        press(glue, true, 2);
        assertEquals(52_000, player.getCurrentPosition());
        press(glue, true, 0);
        press(glue, true, 0);
        assertEquals(32_000, player.getCurrentPosition());
        player.seekTo(4_000);
        press(glue, true, 0);
        assertEquals(0, player.getCurrentPosition());

        // Secondary action 2 hides and then shows the captions, action 3 enlarges the caption text
        // and action 4 shrinks it; two shrinks after one enlarge end smaller than the starting
        // size.
        press(glue, false, 2);
        assertEquals(View.GONE, captions.getVisibility());
        press(glue, false, 2);
        assertEquals(View.VISIBLE, captions.getVisibility());
        float size = captions.getTextSize();
        press(glue, false, 3);
        assertTrue(captions.getTextSize() > size);
        press(glue, false, 4);
        press(glue, false, 4);
        assertTrue(captions.getTextSize() < size);
    }

    @Test
    public void theFamilyCutIsRememberedAndSkipsItsSpansWhileOnAndTheIntroAlways() {
        server();
        VideoFragment video = play(watch(1));
        VideoMediaPlayerGlue<?> glue = field(video, "mediaPlayerGlue");
        ExoPlayer player = field(video, "mPlayer");
        SharedPrefManager preferences = field(video, "sharedPrefManager");
        // Waits for the skip spans to load: a position of 10 s inside the intro maps to the end of
        // the intro, 30 s.
        waitFor(() -> video.skipTarget(10_000) == 30_000);

        assertFalse(preferences.getFamilyCut());
        // With family cut off, 610 s is not skipped, although it lies in a span that is skipped
        // once the cut is on.
        assertEquals(C.TIME_UNSET, video.skipTarget(610_000));
        // Secondary action 1 toggles family cut, stores the choice in the preferences and moves
        // the action to INDEX_ON.
        press(glue, false, 1);
        assertTrue(preferences.getFamilyCut());
        assertEquals(FamilyCutAction.INDEX_ON, ((FamilyCutAction) glue.getControlsRow().getSecondaryActionsAdapter().get(1)).getIndex());
        // With family cut on, 610 s maps to the span's end, 630 s; 630 s itself and 700 s give
        // C.TIME_UNSET, so the end of a span is not inside it.
        waitFor(() -> video.skipTarget(610_000) == 630_000);
        assertEquals(C.TIME_UNSET, video.skipTarget(630_000));
        assertEquals(C.TIME_UNSET, video.skipTarget(700_000));

        // Seeking into the span and idling 500 ms of main-looper time lets the player skip on to
        // 630,000, while a seek outside every span stays at 700,000.
        player.seekTo(615_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(630_000, player.getCurrentPosition());
        player.seekTo(700_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(700_000, player.getCurrentPosition());

        // Turning family cut off again removes the 610 s skip, but the intro still maps 0 to 30 s.
        press(glue, false, 1);
        assertFalse(preferences.getFamilyCut());
        assertEquals(C.TIME_UNSET, video.skipTarget(610_000));
        assertEquals(30_000, video.skipTarget(0));
    }

    @Test
    public void anEpisodePlaysWithItsOwnSpansAndIsMarkedWatched() {
        // Series 10 has three rows in its details adapter; row 1 holds season 1, and its card at
        // index 1 is episode 2.
        MovieDetailsFragment details = openDetails(10);
        waitFor(() -> details.getAdapter().size() == 3);
        ListRow season1 = (ListRow) details.getAdapter().get(1);
        details.onItemClicked(null, season1.getAdapter().get(1), null, season1);
        VideoFragment video = play(shadowOf(details.requireActivity()).getNextStartedActivity());
        VideoMediaPlayerGlue<?> glue = field(video, "mediaPlayerGlue");
        SharedPrefManager preferences = field(video, "sharedPrefManager");

        assertEquals("Old City Tales", glue.getTitle());
        assertEquals("Season 1 Episode 2", glue.getSubtitle());
        assertEquals(server().url("/media/1002/720.mp4"), playing(field(video, "mPlayer")));
        // Family cut is switched on through the preferences. The episode's spans are its own: 130
        // s skips to 150 s, and its intro ends at 45 s instead of the movie's 30 s.
        preferences.setFamilyCut(true);
        waitFor(() -> video.skipTarget(130_000) == 150_000 && video.skipTarget(10_000) == 45_000);

        // Reopening the series' details must show episode 2 (index 1) as watched and episode 1 as
        // not watched.
        MovieDetailsFragment again = openDetails(10);
        waitFor(() -> again.getAdapter().size() == 3);
        ObjectAdapter episodes = ((ListRow) again.getAdapter().get(1)).getAdapter();
        assertTrue(((Episode) episodes.get(1)).isWatched());
        assertFalse(((Episode) episodes.get(0)).isWatched());
    }

    /** The player intent of a click on the second News channel of the browse screen. */
    private static Intent channel() {
        // Waits for a News row, clicks its card at index 1 through the browse screen's own click
        // listener and returns the intent that was started.
        server();
        MainActivity main = launch(MainActivity.class, null);
        BrowseSupportFragment browse = (BrowseSupportFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        waitFor(() -> headers(browse.getAdapter()).contains("News"));
        ListRow news = row(browse.getAdapter(), "News");
        browse.getOnItemViewClickedListener().onItemClicked(null, news.getAdapter().get(1), null, news);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void liveTvPlaysTheChannelItsNeighboursAndItsQualities() {
        TvVideoFragment tv = play(channel());
        TvVideoMediaPlayerGlue<?> glue = field(tv, "mediaPlayerGlue");
        ExoPlayer player = field(tv, "mPlayer");

        // Primary action 2 steps to the next channel, 202 to 203; a second press stays on 203, so
        // stepping stops there. Two presses of action 0 step back to 201.
        assertEquals("World Report", glue.getTitle());
        assertEquals(server().url("/live/202/index.m3u8"), playing(player));
        press(glue, true, 2);
        assertEquals(server().url("/live/203/index.m3u8"), playing(player));
        assertEquals("Business Now", glue.getTitle());
        press(glue, true, 2);
        assertEquals(server().url("/live/203/index.m3u8"), playing(player));
        press(glue, true, 0);
        press(glue, true, 0);
        assertEquals(server().url("/live/201/index.m3u8"), playing(player));

        // Secondary action 0 opens the quality list, and choosing 720 replaces the adaptive
        // index.m3u8 with the channel's 720 stream.
        press(glue, false, 0);
        choose(tv, "720");
        assertEquals(server().url("/live/201/720.m3u8"), playing(player));
    }

    @Test
    public void aRecreatedPlayerRestoresOneScreenAndItsQualityStep() {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, channel()).setup();
        TvVideoFragment tv = (TvVideoFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.video_frame_layout);
        // The quality list is opened before recreation, so the recreated activity must restore it
        // above the player.
        press(field(tv, "mediaPlayerGlue"), false, 0);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        List<Fragment> screens = controller.get().getSupportFragmentManager().getFragments();
        // Exactly two fragments after recreate: the restored player first and the quality list
        // second, with no extra player added when the activity is created again.
        assertEquals(2, screens.size());
        assertTrue(screens.get(0) instanceof TvVideoFragment);
        choose(screens.get(0), "720");
        // The restored quality list still acts on the restored player and switches channel 202 to
        // its 720 stream.
        assertEquals(server().url("/live/202/720.m3u8"), playing(field(screens.get(0), "mPlayer")));
    }
}
