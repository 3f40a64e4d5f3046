/*
 * Leanback transport-control glue that puts skip-previous and skip-next buttons around the default
 * primary controls and adds an HD button to the secondary controls. Clicks on these three actions
 * are matched by identity and forwarded to the OnActionClickListener given at construction. Any
 * other action falls through to the default handling, such as play and pause. notifyActionChanged
 * looks an action up first in the primary adapter, then in the secondary one, and refreshes only
 * that action's slot.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.R;

import android.app.Activity;

import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

class TvVideoMediaPlayerGlue<T extends PlayerAdapter> extends PlaybackTransportControlGlue<T> {
    private static final int HIGH_DENSITY_ID = 8;
    private static final String TAG = "TvVideoMediaPlayerGlue";

    private final PlaybackControlsRow.SkipNextAction mSkipNextAction;
    private final PlaybackControlsRow.SkipPreviousAction mSkipPreviousAction;
    private final VideoMediaPlayerGlue.MyAction mHighDensityAction;

    /**
     * Callbacks for the three custom buttons; the glue leaves the playback change to the listener.
     */
    public interface OnActionClickListener {
        void onSkipPreviousAction();
        void onSkipNextAction();
        void onHighQuality();
    }
    private final OnActionClickListener mActionClickListener;


    public TvVideoMediaPlayerGlue(Activity context, T playerAdapter, OnActionClickListener actionClickListener) {
        super(context, playerAdapter);
        mActionClickListener = actionClickListener;
        mSkipNextAction = new PlaybackControlsRow.SkipNextAction(context);
        mSkipPreviousAction = new PlaybackControlsRow.SkipPreviousAction(context);
        mHighDensityAction = new VideoMediaPlayerGlue.MyAction(context, HIGH_DENSITY_ID,
                R.drawable.ic_hd_off, R.string.HighDensity);
    }

    @Override
    protected void onCreateSecondaryActions(ArrayObjectAdapter adapter) {
        adapter.add(mHighDensityAction);
    }

    @Override
    protected void onCreatePrimaryActions(ArrayObjectAdapter adapter) {
        // The resulting order is previous, then the default primary controls, then next.
        adapter.add(mSkipPreviousAction);
        super.onCreatePrimaryActions(adapter);
        adapter.add(mSkipNextAction);
    }

    @Override
    public void onActionClicked(Action action) {
        // Identity checks decide the routing, so only these exact action instances reach the
        // listener.
        if (shouldDispatchAction(action)) {
            dispatchAction(action);
        } else {
            super.onActionClicked(action);
        }
    }

    private boolean shouldDispatchAction(Action action) {
        return action == mSkipNextAction || action == mSkipPreviousAction || action == mHighDensityAction;
    }

    private void dispatchAction(Action action) {

        if (action == mSkipPreviousAction) {
            mActionClickListener.onSkipPreviousAction();
        } else if (action == mSkipNextAction) {
            mActionClickListener.onSkipNextAction();
        } else if (action == mHighDensityAction) {
            mActionClickListener.onHighQuality();
        }
    }

    /**
     * For example, an action at index 2 of the primary adapter redraws only item 2. An action
     * found in neither adapter, or looked up before the controls row exists, changes nothing.
     */
    private void notifyActionChanged(PlaybackControlsRow.MultiAction action) {
        final ArrayObjectAdapter adapter = getPrimaryActionsAdapter();
        int index = -1;
        if (adapter != null) {
            index = adapter.indexOf(action);
        }
        if (index >= 0) {
            adapter.notifyArrayItemRangeChanged(index, 1);
        } else if (getSecondaryActionsAdapter() != null) {
            index = getSecondaryActionsAdapter().indexOf(action);
            if (index >= 0) {
                getSecondaryActionsAdapter().notifyArrayItemRangeChanged(index, 1);
            }
        }
    }

    /**
     * Returns null until the controls row exists; the cast assumes the row's primary adapter is
     * the ArrayObjectAdapter that onCreatePrimaryActions fills.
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
}
