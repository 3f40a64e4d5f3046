/*
 * Hosts video playback on a black leanback background. On first creation it adds either a
 * TvVideoFragment for the intent's channel or a plain VideoFragment to the video frame, chosen by
 * the IS_TV extra, which defaults to false. TV_CHANNEL and IS_TV are the extra keys that callers
 * set, and TvVideoFragment reads TV_CHANNEL from this activity's intent.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.tvlist.Channel;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BackgroundManager;

public class VideoActivity extends FragmentActivity {

    private static final String TAG = "VideoActivity";
    public static final String TV_CHANNEL = "tvChannel";
    public static final String IS_TV = "isTv";

    private Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setupBackground();
        // The intent must carry extras; both values are read from them.
        boolean isTv = getIntent().getExtras().getBoolean(IS_TV, false);
        channel = (Channel) getIntent().getExtras().getSerializable(TV_CHANNEL);
        // A recreated activity gets its player screen back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        if(isTv){
            Log.d(TAG, "onCreate: tv");
            setTvFragment(channel);
        } else {
            setFragment(new VideoFragment());
        }
    }

    public void setTvFragment(Channel channel) {
        setFragment(TvVideoFragment.newInstance(channel));
    }

    private void setupBackground() {
        BackgroundManager backgroundManager = BackgroundManager.getInstance(this);
        backgroundManager.attach(getWindow());
        backgroundManager.setColor(getResources().getColor(R.color.black));
    }

    /**
     * The fragment is added without a back-stack entry, so back does not remove the player on its
     * own.
     */
    private void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.video_frame_layout, fragment)
                .commit();
    }

}
