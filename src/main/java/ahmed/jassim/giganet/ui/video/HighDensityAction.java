/*
 * A two-state playback control action using leanback's HD control ID, with ic_hd_off and ic_hd_on
 * icons and a pair of high-quality enable and disable labels. The array order follows INDEX_OFF 0
 * and INDEX_ON 1, so each state index picks its own icon and label.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.leanback.widget.PlaybackControlsRow;

public class HighDensityAction extends PlaybackControlsRow.MultiAction {
    public HighDensityAction(Context context) {
        super(R.id.lb_control_hd);
        setDrawables(new Drawable[] {
                context.getResources().getDrawable(R.drawable.ic_hd_off),
                context.getResources().getDrawable(R.drawable.ic_hd_on)
        });
        setLabels(new String[] {
                context.getString(R.string.lb_playback_controls_high_quality_enable),
                context.getString(R.string.lb_playback_controls_high_quality_disable)
        });
    }

    public static final int INDEX_OFF = 0;
    public static final int INDEX_ON = 1;
}
