/*
 * Plays a movie or an episode. onCreate reads the extras, records an episode as watched, and
 * requests the intro spans and the family-cut spans. On API 24 and above the ExoPlayer, its
 * Leanback adapter and the glue are built in onStart and released in onStop; below that, in
 * onResume and onPause. Captions come from the player's cues and are drawn in a TextView of this
 * fragment's own. While a player exists, a main-thread loop checks the position every half second
 * and seeks past a matching span. The glue reports control clicks back through the
 * OnActionClickListener methods.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.models.Resolution;
import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.networks.api.SkippingDurationsApi;
import ahmed.jassim.giganet.networks.response.moviedetails.PostDetailsResponse;
import ahmed.jassim.giganet.networks.response.moviedetails.SkipTime;
import ahmed.jassim.giganet.networks.response.moviedetails.SkippingDuration;
import ahmed.jassim.giganet.room.WatchHistory;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.ui.video.resolution.ResolutionFragment;
import ahmed.jassim.giganet.utils.DaggerVideoSupportFragment;
import ahmed.jassim.giganet.utils.SharedPrefManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.VideoSupportFragmentGlueHost;
import androidx.leanback.media.PlaybackGlue;
import androidx.leanback.widget.PlaybackControlsRow;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Plays a movie or an episode from the extras that the details screen puts, with captions, the
 * quality choice, rewind and fast-forward, the family cut and the intro skip.
 */
public class VideoFragment extends DaggerVideoSupportFragment implements VideoMediaPlayerGlue.OnActionClickListener {
    public static final String TAG = "VideoFragment";
    /**
     * Milliseconds between the Leanback adapter's position updates.
     */
    private static final int UPDATE_DELAY = 16;
    /**
     * Marks the ResolutionFragment's result so that onActivityResult can tell it apart.
     */
    public static final int REQUEST_CODE = 12346;
    private static final long SEEK_STEP_MS = 10_000;
    /**
     * Because of this interval, playback can run up to about half a second into a span before the
     * jump.
     */
    private static final long SKIP_CHECK_MS = 500;
    private static final float CAPTION_SIZE_STEP_SP = 2;

    @Inject
    WatchHistoryRepo watchHistoryRepo;
    @Inject
    DetailsApi detailsApi;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    SkippingDurationsApi skippingDurationsApi;

    /**
     * These three are non-null only between initializePlayer and releasePlayer.
     */
    private LeanbackPlayerAdapter mPlayerAdapter;
    private VideoMediaPlayerGlue<LeanbackPlayerAdapter> mediaPlayerGlue;
    private ExoPlayer mPlayer;
    /**
     * Created in onCreateView, so caption callbacks need the view to exist first.
     */
    private TextView captionView;
    /**
     * Kept in a field, so the chosen size is reapplied when the view is built.
     */
    private float captionSizeSp = 24;
    /**
     * Bound to the main looper, so skipSpans touches the player on the thread it was built on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in releasePlayer can cancel the pending
     * check.
     */
    private final Runnable skipper = this::skipSpans;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private boolean isSeries;
    private int movieId;
    private int episodeId;
    private String movieTitle;
    private String episodeSubtitle;
    private String url360;
    private String url720;
    private String url1080;
    private String subtitle;
    private String url;
    /**
     * Start empty, not null, so spanEnd can loop over them before the responses arrive or when a
     * request fails.
     */
    private List<SkipTime> introSpans = Collections.emptyList();
    private List<SkipTime> familySpans = Collections.emptyList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras every field keeps its default: false, 0 or null.
        Bundle bundle = requireActivity().getIntent().getExtras();
        if (bundle != null) {
            isSeries = bundle.getBoolean("isSeries");
            movieId = bundle.getInt("movieId");
            episodeId = bundle.getInt("episodeId");
            movieTitle = bundle.getString("movieTitle");
            episodeSubtitle = bundle.getString("episodeSubtitle");
            url360 = bundle.getString("url360");
            url720 = bundle.getString("url720");
            url1080 = bundle.getString("url1080");
            subtitle = bundle.getString("subtitle");
        }
        // 720p plays first; High quality switches to the others.
        url = url720;
        // REPLACE in the DAO makes reopening the same episode harmless.
        if (isSeries) {
            watchHistoryRepo.insert(new WatchHistory(movieId, episodeId));
        }
        // Called before any player exists; the lists are filled later and read by each skip check.
        loadSkipping();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on the Leanback fragment's root view being a ViewGroup.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // The captions show over the video, under the controls.
        captionView = new TextView(requireContext());
        captionView.setTextColor(Color.WHITE);
        captionView.setShadowLayer(4, 0, 0, Color.BLACK);
        captionView.setGravity(Gravity.CENTER_HORIZONTAL);
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, captionSizeSp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // In pixels, not dp.
        params.bottomMargin = 48;
        // Index 1 places it right after the first child, so it draws above that child and below
        // any children added later.
        root.addView(captionView, 1, params);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and above the activity can stay visible while paused, as in multi-window, so
        // the player lives from onStart to onStop there.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 24 the player is built here. It is also built here whenever no player exists
        // yet.
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Assumes data is non-null whenever the result is RESULT_OK.
            String result = data.getStringExtra("result");
            Log.d(TAG, "onActivityResult: " + result);
            url = result;
            // Reloads the chosen URL at the current position, so switching quality keeps the
            // viewer's place.
            setContentToPlayerGlue(mPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses first on every API level, even where the player itself survives until onStop.
        if (mediaPlayerGlue != null && mediaPlayerGlue.isPlaying()) {
            mediaPlayerGlue.pause();
        }
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels both span requests if they are still running, so their callbacks never run after
        // the fragment is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Builds caption text from the current cues: non-null texts are joined with newlines, so cues
     * "Hi" and "There" show as "Hi\nThere". An empty cue group clears the view.
     */
    class PlayerEventListener implements Player.Listener {
        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
            StringBuilder text = new StringBuilder();
            for (Cue cue : cueGroup.cues) {
                if (cue.text != null) {
                    text.append(text.length() > 0 ? "\n" : "").append(cue.text);
                }
            }
            captionView.setText(text);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Errors are only logged; no retry or message is shown.
            Log.e(TAG, "onPlayerError: ", error);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            Log.d(TAG, "releasePlayer: ");
            // Cancelled before the player is nulled, so a pending skipSpans cannot run against a
            // null player.
            handler.removeCallbacks(skipper);
            mPlayer.release();
            // Nulling these lets onResume see that no player exists and build a new one.
            mPlayer = null;
            mediaPlayerGlue = null;
            mPlayerAdapter = null;
        }
    }

    private void initializePlayer() {
        Log.d(TAG, "initializePlayer: ");
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(requireContext());
        mPlayer = new ExoPlayer.Builder(requireActivity())
                .setTrackSelector(trackSelector)
                .build();

        // A new listener per player, so captions keep working after the player is rebuilt.
        mPlayer.addListener(new PlayerEventListener());

        mPlayerAdapter = new LeanbackPlayerAdapter(requireActivity(), mPlayer, UPDATE_DELAY);

        mediaPlayerGlue = new VideoMediaPlayerGlue<>(requireActivity(), mPlayerAdapter, this, sharedPrefManager);
        // Attaches the glue to this fragment's surface and controls.
        mediaPlayerGlue.setHost(new VideoSupportFragmentGlueHost(this));
        mediaPlayerGlue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
            @Override
            public void onPreparedStateChanged(@NonNull PlaybackGlue glue) {
                // Only once the media is prepared is the glue handed to
                // TvVideoFragment.playWhenReady.
                if (glue.isPrepared()) {
                    TvVideoFragment.playWhenReady(mediaPlayerGlue);
                }
            }
        });

        // false hides the controls overlay without an animation.
        hideControlsOverlay(false);
        // Each new player starts at 0, so a rebuilt player begins from the start.
        setContentToPlayerGlue(0);
        // Starts the skip loop; skipSpans reposts itself until releasePlayer removes it.
        handler.postDelayed(skipper, SKIP_CHECK_MS);
    }

    /**
     * positionMs is where playback starts after prepare: 0 for a fresh player, the old position
     * after a quality change.
     */
    private void setContentToPlayerGlue(long positionMs) {
        Log.d(TAG, "setContentToPlayerGlue: " + url);
        mediaPlayerGlue.setTitle(movieTitle);
        mediaPlayerGlue.setSubtitle(episodeSubtitle);

        MediaItem.Builder mediaItem = new MediaItem.Builder().setUri(Uri.parse(url));
        // With no subtitle URL no caption track is added, and the caption view stays empty.
        if (subtitle != null) {
            mediaItem.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()));
        }
        mPlayer.setMediaItem(mediaItem.build(), positionMs);
        mPlayer.prepare();
    }

    /**
     * Sends two independent requests on the IO scheduler and handles their results on the main
     * thread. Each result replaces its own list only when it brings data. On error it is only
     * logged, the list stays empty, and that kind of skipping never happens.
     */
    private void loadSkipping() {
        detailsApi.getPost(movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PostDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel the request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PostDetailsResponse postDetailsResponse) {
                        // Takes the intro spans of the first entry in the reply.
                        List<SkipTime> spans = postDetailsResponse.getMovies().get(0).getIntroSkipping();
                        if (spans != null) {
                            introSpans = spans;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }
                });
        // An episode has spans of its own; a movie's are under its id.
        skippingDurationsApi.get(isSeries ? episodeId : movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SkippingDuration>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SkippingDuration skippingDuration) {
                        // A reply without "durations" leaves the list empty, not null.
                        if (skippingDuration.getDurations() != null) {
                            familySpans = skippingDuration.getDurations();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }
                });
    }

    /**
     * Runs on the main looper every SKIP_CHECK_MS while a player exists; it reposts itself whether
     * or not it seeks.
     */
    private void skipSpans() {
        long target = skipTarget(mPlayer.getCurrentPosition());
        if (target != C.TIME_UNSET) {
            mPlayer.seekTo(target);
        }
        handler.postDelayed(skipper, SKIP_CHECK_MS);
    }

    /**
     * Where playback at positionMs jumps to: the end of the intro span, or, while the family cut is
     * on, of the family span that holds it; C.TIME_UNSET when it plays on.
     */
    long skipTarget(long positionMs) {
        long target = spanEnd(introSpans, positionMs);
        if (target == C.TIME_UNSET && sharedPrefManager.getFamilyCut()) {
            target = spanEnd(familySpans, positionMs);
        }
        return target;
    }

    /**
     * Spans are given in seconds and compared in milliseconds; the first span in list order that
     * holds the position wins. Example: a span of 12.5 to 20 seconds covers 12500 up to but not
     * including 20000.
     */
    private static long spanEnd(List<SkipTime> spans, long positionMs) {
        for (SkipTime span : spans) {
            long start = (long) (span.getStartSecond() * 1000);
            long end = (long) (span.getEndSecond() * 1000);
            // The end is exclusive, so after a seek to 20000 the next check no longer matches that
            // span and playback goes on.
            if (positionMs >= start && positionMs < end) {
                return end;
            }
        }
        return C.TIME_UNSET;
    }

    @Override
    public void onRewind() {
        // Clamped at 0: at 4000 ms a rewind goes to 0, not to -6000.
        mPlayer.seekTo(Math.max(0, mPlayer.getCurrentPosition() - SEEK_STEP_MS));
    }

    @Override
    public void onFastForeword() {
        long position = mPlayer.getCurrentPosition() + SEEK_STEP_MS;
        long duration = mPlayer.getDuration();
        // Clamped to the duration when it is known: at 95 s of a 100 s title, fast-forward stops
        // at 100 s. When the duration is unknown, the raw position is used.
        mPlayer.seekTo(duration == C.TIME_UNSET ? position : Math.min(position, duration));
    }

    @Override
    public void enlargeCaption() {
        // No upper limit; each press adds 2 sp.
        captionSizeSp += CAPTION_SIZE_STEP_SP;
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, captionSizeSp);
    }

    @Override
    public void reduceCaption() {
        // Floored at one step: 4 sp goes to 2 sp, and 2 sp stays at 2 sp.
        captionSizeSp = Math.max(CAPTION_SIZE_STEP_SP, captionSizeSp - CAPTION_SIZE_STEP_SP);
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, captionSizeSp);
    }

    @Override
    public void onHighQuality() {
        // Only non-null URLs are offered, always in the order 360, 720, 1080.
        List<Resolution> resolutions = new ArrayList<>();
        if (url360 != null) {
            resolutions.add(new Resolution("360", url360));
        }
        if (url720 != null) {
            resolutions.add(new Resolution("720", url720));
        }
        if (url1080 != null) {
            resolutions.add(new Resolution("1080", url1080));
        }

        ResolutionFragment resolutionFragment = new ResolutionFragment(resolutions);
        // The target and REQUEST_CODE are what onActivityResult checks to pick up the chosen URL.
        resolutionFragment.setTargetFragment(this, REQUEST_CODE);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.video_frame_layout, resolutionFragment)
                .addToBackStack("resolution")
                .commit();
    }

    /**
     * @param pos the caption action's index before the click: on hides the captions, off shows
     *            them.
     */
    @Override
    public void onCaption(long pos) {
        boolean wasOn = pos == PlaybackControlsRow.ClosedCaptioningAction.INDEX_ON;
        captionView.setVisibility(wasOn ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onFamilySkip() {
        // Flips the stored setting; skipTarget reads it again at each check, so the change takes
        // effect within half a second.
        sharedPrefManager.setFamilyCut(!sharedPrefManager.getFamilyCut());
        return true;
    }
}
