/*
 * A two-state playback control action with ID 8, whose off and on icons come from the family_off
 * and family_on drawables. The array slots are filled by INDEX_OFF and INDEX_ON, so the state
 * index the MultiAction holds picks the matching icon.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.PlaybackControlsRow;

public class FamilyCutAction extends PlaybackControlsRow.MultiAction {
    private static final int ID = 8;

    public FamilyCutAction(Context context) {
        super(ID);
        Resources res = context.getResources();
        Drawable[] drawables = new Drawable[2];
        drawables[INDEX_OFF] = ResourcesCompat.getDrawable(res, R.drawable.family_off, null);
        drawables[INDEX_ON] = ResourcesCompat.getDrawable(res, R.drawable.family_on, null);
        setDrawables(drawables);
    }

    public static final int INDEX_OFF = 0;
    public static final int INDEX_ON = 1;
}
