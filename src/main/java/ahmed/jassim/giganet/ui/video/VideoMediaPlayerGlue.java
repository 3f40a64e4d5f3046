/*
 * Adds rewind and fast-forward buttons around Leanback's default playback controls, plus five
 * secondary buttons for quality, family cut, captions and caption size. Each click on one of these
 * seven actions is matched by reference in shouldDispatchAction and sent to one method of a single
 * OnActionClickListener. Any other action goes to the superclass. The two toggle buttons change
 * their own index after a click, and notifyActionChanged then redraws only that button in
 * whichever row adapter holds it. The family cut toggle's starting state comes from a stored
 * preference that is read once, at construction.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.utils.SharedPrefManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

/**
 * Manages customizing Leanback UX Interactions for fastforward, rewind action buttons and
 * Clicks/Dpad.
 *
 * @param <T> The type of the video player.
 */
public class VideoMediaPlayerGlue<T extends PlayerAdapter>
        extends PlaybackTransportControlGlue<T> {

    private static final String TAG = "VideoMediaPlayerGlue";
    /**
     * Ids given to the MyAction buttons. Clicks are matched by object reference, not by these ids.
     */
    private static final int REDUCE_CAPTION_ID = 7;
    private static final int ENLARGE_CAPTION_ID = 6;
    private static final int HIGH_DENSITY_ID = 8;

    private final PlaybackControlsRow.RewindAction mRewindAction;
    private final PlaybackControlsRow.FastForwardAction mFastForwardAction;
    private final PlaybackControlsRow.ClosedCaptioningAction mClosedCaptioningAction;
    private final FamilyCutAction familyCutAction;
    private final MyAction mHighDensityAction;
    private final MyAction mEnlargeCaption;
    private final MyAction mReduceCaption;
    /**
     * Receives every custom click and is never null-checked before use in dispatchAction, so it
     * must be non-null before any custom button is pressed.
     */
    private final OnActionClickListener mActionClickListener;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the glue.
     */
    private final Handler mHandler = new Handler();

    public VideoMediaPlayerGlue(Activity activity, T playerAdapter,
                                OnActionClickListener actionListener, SharedPrefManager sharedPrefManager) {
        super(activity, playerAdapter);
        mActionClickListener = actionListener;

        mClosedCaptioningAction = new PlaybackControlsRow.ClosedCaptioningAction(activity);
        mFastForwardAction = new PlaybackControlsRow.FastForwardAction(activity);
        mRewindAction = new PlaybackControlsRow.RewindAction(activity);
        // Starts the caption toggle at INDEX_ON. dispatchAction reports the index before advancing
        // it, so the first click passes INDEX_ON to onCaption.
        mClosedCaptioningAction.setIndex(PlaybackControlsRow.ClosedCaptioningAction.INDEX_ON);

        // MyAction buttons get a single drawable and label, so each shows one fixed state and is
        // never advanced.
        mEnlargeCaption = new MyAction(activity,
                ENLARGE_CAPTION_ID,
                R.drawable.exo_icon_increase_font_size,
                R.string.enlarge_caption);

        mReduceCaption = new MyAction(activity,
                REDUCE_CAPTION_ID,
                R.drawable.exo_icon_decrease_font_size,
                R.string.reduce_caption);

        mHighDensityAction = new MyAction(activity,
                HIGH_DENSITY_ID,
                R.drawable.ic_hd_off,
                R.string.HighDensity);

        // Only a stored value of true moves the index to INDEX_ON. Otherwise the action keeps
        // whatever index FamilyCutAction starts with, and later preference changes are not seen by
        // this glue.
        familyCutAction = new FamilyCutAction(activity);
        if (sharedPrefManager.getFamilyCut())
            familyCutAction.setIndex(FamilyCutAction.INDEX_ON);
    }

    @Override
    protected void onCreateSecondaryActions(ArrayObjectAdapter secondaryActionsAdapter) {
        // Adding order sets the on-screen order. notifyActionChanged finds positions with indexOf,
        // so reordering these lines does not break redraws.
        secondaryActionsAdapter.add(mHighDensityAction);
        secondaryActionsAdapter.add(familyCutAction);
        secondaryActionsAdapter.add(mClosedCaptioningAction);
        secondaryActionsAdapter.add(mEnlargeCaption);
        secondaryActionsAdapter.add(mReduceCaption);
    }

    @Override
    protected void onCreatePrimaryActions(ArrayObjectAdapter primaryActionsAdapter) {
        // Rewind goes in before super adds the default primary actions and fast forward goes in
        // after, so the two sit on either side of them.
        primaryActionsAdapter.add(mRewindAction);
        super.onCreatePrimaryActions(primaryActionsAdapter);
        primaryActionsAdapter.add(mFastForwardAction);
    }

    @Override
    public void onActionClicked(Action action) {
        if (shouldDispatchAction(action)) {
            dispatchAction(action);
            return;
        }
        // Super class handles play/pause and the remaining default actions.
        super.onActionClicked(action);
    }

    /**
     * Uses reference equality, so only these exact instances are routed to dispatchAction.
     */
    private boolean shouldDispatchAction(Action action) {
        return action == mFastForwardAction
                || action == mRewindAction
                || action == mEnlargeCaption
                || action == mReduceCaption
                || action == mHighDensityAction
                || action == mClosedCaptioningAction
                || action == familyCutAction;
    }

    private void dispatchAction(Action action) {
        if (action == mRewindAction) {
            mActionClickListener.onRewind();
        } else if (action == mFastForwardAction) {
            mActionClickListener.onFastForeword();
        } else if (action == mEnlargeCaption) {
            mActionClickListener.enlargeCaption();
        } else if (action == mReduceCaption) {
            mActionClickListener.reduceCaption();
        } else if (action == mHighDensityAction) {
            mActionClickListener.onHighQuality();
        } else if (action == mClosedCaptioningAction) {
            mActionClickListener
                    .onCaption(((PlaybackControlsRow.ClosedCaptioningAction) action).getIndex());
            // MultiAction.nextIndex wraps to 0 after the last state. Starting at INDEX_ON (1), the
            // first click reports 1 and moves to INDEX_OFF (0), and the second click reports 0 and
            // moves back to 1.
            mClosedCaptioningAction.nextIndex();
            notifyActionChanged(mClosedCaptioningAction);
        } else if (action == familyCutAction) {
            // The toggle advances only when the listener returns true. The redraw below runs
            // either way, so a refused click shows the state unchanged.
            if (mActionClickListener.onFamilySkip())
                familyCutAction.nextIndex();
            notifyActionChanged(familyCutAction);
        }
    }

    /**
     * Searches the primary row first, then the secondary row, and notifies a range of one item so
     * only that button rebinds. For example, familyCutAction sits at secondary position 1, which
     * gives notifyArrayItemRangeChanged(1, 1). If no row exists yet or the action is in neither
     * row, nothing is redrawn.
     */
    private void notifyActionChanged(PlaybackControlsRow.MultiAction action) {
        int indexPri = -1;
        if (getPrimaryActionsAdapter() != null) {
            indexPri = getPrimaryActionsAdapter().indexOf(action);
        }
        if (indexPri >= 0) {
            getPrimaryActionsAdapter().notifyArrayItemRangeChanged(indexPri, 1);
        } else if (getSecondaryActionsAdapter() != null) {
            int indexSec = getSecondaryActionsAdapter().indexOf(action);
            if (indexSec >= 0) {
                getSecondaryActionsAdapter().notifyArrayItemRangeChanged(indexSec, 1);
            }
        }
    }

    /**
     * Returns null until the controls row exists. The cast relies on the row's adapters being
     * ArrayObjectAdapter, the type the onCreate…Actions hooks receive.
     */
    private ArrayObjectAdapter getPrimaryActionsAdapter() {
        if (getControlsRow() == null) {
            return null;
        }
        return (ArrayObjectAdapter) getControlsRow().getPrimaryActionsAdapter();
    }

    private ArrayObjectAdapter getSecondaryActionsAdapter() {
        if (getControlsRow() == null) {
            return null;
        }
        return (ArrayObjectAdapter) getControlsRow().getSecondaryActionsAdapter();
    }

    @Override
    protected void onPlayCompleted() {
        super.onPlayCompleted();
        mHandler.post(() -> {
        });
    }

    /**
     * Click listener interface for the custom playback actions.
     */
    public interface OnActionClickListener {
        void onRewind();

        void onFastForeword();

        void enlargeCaption();

        void reduceCaption();

        void onHighQuality();

        /**
         * Gets the caption action's index before it advances, widened from int to long.
         */
        void onCaption(long pos);

        /**
         * Returning true tells dispatchAction to advance the family cut toggle.
         */
        boolean onFamilySkip();
    }


    // Simple action subclass to create single action buttons (caption size, high quality)
    public static class MyAction extends PlaybackControlsRow.MultiAction {

        /**
         * A one-element drawable array and label array leave the index at 0.
         * ResourcesCompat.getDrawable is given a null theme.
         */
        public MyAction(Context context, int id, int iconRes, int labelRes) {
            super(id);
            Resources res = context.getResources();
            setDrawables(new Drawable[]{
                    ResourcesCompat.getDrawable(res, iconRes, null)});
            setLabels(new String[]{res.getString(labelRes)});
        }
    }
}
