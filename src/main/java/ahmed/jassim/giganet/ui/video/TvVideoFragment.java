/*
 * Plays a TV channel's HLS stream in a leanback video screen, through an ExoPlayer wrapped by a
 * LeanbackPlayerAdapter and a TvVideoMediaPlayerGlue. The current Channel is read from the
 * activity's intent, and its adaptive URL is loaded when the player is built. The skip actions
 * move along the channel's previous and next links, and the HD action opens a ResolutionFragment
 * targeted at this fragment. The player is built in onStart and released in onStop on API levels
 * above 23, and built in onResume and released in onPause at 23 or below. The player, adapter and
 * glue are created and cleared together.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.models.Resolution;
import ahmed.jassim.giganet.networks.response.tvlist.Channel;
import ahmed.jassim.giganet.ui.video.resolution.ResolutionFragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.VideoSupportFragment;
import androidx.leanback.app.VideoSupportFragmentGlueHost;
import androidx.leanback.media.PlaybackGlue;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TvVideoFragment extends VideoSupportFragment {
    public static final String TAG = "TvVideoFragment";
    private LeanbackPlayerAdapter mPlayerAdapter;
    private TvVideoMediaPlayerGlue<LeanbackPlayerAdapter> mediaPlayerGlue;
    private ExoPlayer mPlayer;
    /**
     * Milliseconds between progress updates from the adapter to the controls; 16 ms is about one
     * frame at 60 frames per second.
     */
    private static final int UPDATE_DELAY = 16;
    private Channel channel;

    /**
     * Request code the resolution picker is targeted with; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 12345;

    /**
     * Puts the channel in this fragment's arguments under TV_CHANNEL.
     */
    public static TvVideoFragment newInstance(Channel channel) {
        TvVideoFragment videoFragment = new TvVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(VideoActivity.TV_CHANNEL, channel);
        videoFragment.setArguments(args);
        return videoFragment;
    }

    public TvVideoFragment() {
    }

    /**
     * Plays at once if the glue is prepared; otherwise it adds a callback that plays on the first
     * change to prepared and then removes itself, so later changes do not trigger it again.
     */
    static void playWhenReady(PlaybackGlue glue) {
        if (glue.isPrepared()) {
            glue.play();
        } else {
            glue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
                @Override
                public void onPreparedStateChanged(PlaybackGlue glue) {
                    if (glue.isPrepared()) {
                        glue.removePlayerCallback(this);
                        glue.play();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel is read from the hosting activity's intent extras under TV_CHANNEL, not from
        // this fragment's arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle != null){
            channel = (Channel) bundle.getSerializable(VideoActivity.TV_CHANNEL);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is built here, so it exists for as long as the fragment is
        // started; onStop releases it.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At API 23 or below the player is built here, paired with the release in onPause; above
        // 23 it is rebuilt here only when onStart did not leave a player.
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The "result" extra is loaded as a new stream URL for the current channel, which keeps
        // that channel's title.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            Log.d(TAG, "onActivityResult: " + result);
            setContentToPlayerGlue(result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses first so playback also stops above API 23, where the player itself is kept until
        // onStop.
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

    class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // Nothing to do
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Log.e(TAG, "onPlayerError: ", error);
            // After any playback error the current source is prepared again with play-when-ready
            // set, so playback resumes as soon as it is ready.
            mPlayer.setPlayWhenReady(true);
            mPlayer.prepare();
        }
    }

    /**
     * Routes the glue's button callbacks to this fragment's channel-switching and resolution
     * methods.
     */
    class VideoActionListener implements TvVideoMediaPlayerGlue.OnActionClickListener{

        @Override
        public void onSkipPreviousAction() {
            skipPreviousAction();
        }

        @Override
        public void onSkipNextAction() {
            skipNextAction();
        }

        @Override
        public void onHighQuality() {
            navToResolution();
        }
    }

    /**
     * The adapter and glue are nulled with the player, so onResume's null check leads to a full
     * rebuild of all three.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            Log.d(TAG, "releasePlayer: ");
            mPlayer.release();
            mPlayer = null;
            mediaPlayerGlue = null;
            mPlayerAdapter = null;
        }
    }

    /**
     * Steps run in dependency order: the adapter needs the player, the glue needs the adapter, and
     * setContentToPlayerGlue needs both the glue and the player, so it runs last.
     */
    private void initializePlayer() {
        Log.d(TAG, "initializePlayer: ");
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        mPlayer = new ExoPlayer.Builder(requireActivity())
                .setTrackSelector(trackSelector)
                .build();

        mPlayer.addListener(new PlayerEventListener());

        VideoActionListener videoActionListener = new VideoActionListener();

        mPlayerAdapter = new LeanbackPlayerAdapter(requireActivity(), mPlayer, UPDATE_DELAY);

        mediaPlayerGlue = new TvVideoMediaPlayerGlue<>(getActivity(), mPlayerAdapter, videoActionListener);
        mediaPlayerGlue.setHost(new VideoSupportFragmentGlueHost(this));
        // Each time the glue turns prepared, playWhenReady finds it prepared and calls play
        // directly.
        mediaPlayerGlue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
            @Override
            public void onPreparedStateChanged(@NonNull PlaybackGlue glue) {
                if (glue.isPrepared()) {
                    playWhenReady(mediaPlayerGlue);
                }
            }
        });

        // Hides the controls overlay without animation, so the video starts uncovered.
        hideControlsOverlay(false);
        setContentToPlayerGlue(channel.getAdaptive());
    }

    /**
     * Replaces the player's source with an HLS source for url and prepares it; the title always
     * comes from the current channel, so a resolution URL keeps the channel's name.
     */
    private void setContentToPlayerGlue(String url) {
        Log.d(TAG, "setVideoToPlayerGlue: " + url);
        mediaPlayerGlue.setTitle(channel.getTitle());

        mPlayer.setMediaSource(generateMediaSource(url));
        mPlayer.prepare();
    }

    /**
     * Moves to the previous linked channel and loads its adaptive URL; when there is no previous
     * channel, nothing changes.
     */
    private void skipPreviousAction() {
        if (channel.getPrevious()!=null) {
            channel = channel.getPrevious();
            setContentToPlayerGlue(channel.getAdaptive());
        }
    }

    /**
     * Same as skipPreviousAction but along the next link; at the last channel nothing happens.
     */
    private void skipNextAction() {
        Log.d(TAG, "skipNextAction: ");
        if (channel.getNext()!=null) {
            channel = channel.getNext();
            setContentToPlayerGlue(channel.getAdaptive());
        }
    }

    /**
     * Builds the choices in a fixed order: auto (the adaptive URL), 240, 360, 720 from getHd, then
     * 1080, skipping null URLs. A channel with only adaptive and hd URLs gives two entries, auto
     * and 720. The picker is added over the video frame with a back-stack entry, so back closes
     * it, and its target is set to this fragment with REQUEST_CODE.
     */
    private void navToResolution(){
        List<Resolution> resolutions = new ArrayList<>();
        if(channel.getAdaptive()!=null){
            resolutions.add(new Resolution(getString(R.string.auto),channel.getAdaptive()));
        }
        if(channel.getH240()!=null){
            resolutions.add(new Resolution("240",channel.getH240()));
        }
        if(channel.getH360()!=null){
            resolutions.add(new Resolution("360",channel.getH360()));
        }
        if(channel.getHd()!=null){
            resolutions.add(new Resolution("720",channel.getHd()));
        }
        if(channel.getH1080()!=null){
            resolutions.add(new Resolution("1080",channel.getH1080()));
        }

        ResolutionFragment resolutionFragment = new ResolutionFragment(resolutions);
        resolutionFragment.setTargetFragment(this, REQUEST_CODE);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.video_frame_layout, resolutionFragment)
                .addToBackStack("resolution")
                .commit();
    }

    /**
     * Every URL is treated as an HLS playlist through the M3U8 MIME type; chunkless preparation
     * lets the player prepare from the playlist without first loading media chunks, when the
     * playlist gives enough format information.
     */
    private HlsMediaSource generateMediaSource(String adaptive) {
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(requireActivity());
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(adaptive))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build();

        return new HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem);
    }
}
