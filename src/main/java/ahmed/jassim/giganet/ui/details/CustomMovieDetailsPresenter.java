/*
 * Extends the leanback full-width details row presenter so that, after each bind, the overview
 * area and its actions strip are repainted with the colours set on this presenter.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.R;

import android.view.View;

import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

public class CustomMovieDetailsPresenter extends FullWidthDetailsOverviewRowPresenter {
    public CustomMovieDetailsPresenter(final Presenter presenter, final DetailsOverviewLogoPresenter logoPresenter) {
        super(presenter, logoPresenter);
    }

    @Override
    protected void onBindRowViewHolder(final RowPresenter.ViewHolder viewHolder, final Object item) {
        // The parent bind runs first so the overview view is built and filled before its colours
        // are overwritten.
        super.onBindRowViewHolder(viewHolder, item);
        final View view = ((FullWidthDetailsOverviewRowPresenter.ViewHolder) viewHolder).getOverviewView();
        view.setBackgroundColor(getBackgroundColor());
        view.findViewById(R.id.details_overview_actions_background).setBackgroundColor(getActionsBackgroundColor());
    }
}
