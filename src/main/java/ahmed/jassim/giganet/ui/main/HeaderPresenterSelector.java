/*
 * Draws the row headers of the browse screen from the card_header_item layout and fades each one
 * between a dimmed alpha and full opacity as its select level changes. onCreateViewHolder reads
 * the dimmed alpha from resources and applies it. onBindViewHolder writes the row's header name
 * and sets focusability, and onSelectLevelChanged blends the alpha. The header whose id is
 * MainFragment.G_TV is made unfocusable, so focus moves past it.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

class HeaderPresenterSelector extends RowHeaderPresenter {

    /**
     * Set in every onCreateViewHolder call, so it holds the value read from the most recent
     * parent's resources; onSelectLevelChanged relies on a view holder having been created first.
     */
    private float mUnselectedAlpha;

    @Override
    public RowHeaderPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // With both base and parent base set to 1, getFraction returns the resource's fraction
        // unscaled; for example, a 50% fraction gives 0.5.
        mUnselectedAlpha = parent.getResources()
                .getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);

        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so any layout parameters on the layout's root are not applied
        // until the row attaches the header.
        View rowHeader = inflater.inflate(R.layout.card_header_item, null);
        rowHeader.setAlpha(mUnselectedAlpha);
        return new RowHeaderPresenter.ViewHolder(rowHeader);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ListRow row = ((ListRow) item);
        HeaderItem headerItem = row.getHeaderItem();
        View rootView = viewHolder.view;

        // Only the G_TV row's header loses focus. Every other header is made focusable explicitly,
        // because a recycled view may have been bound to the G_TV row before.
        if (headerItem.getId() == MainFragment.G_TV) {
            rootView.setFocusable(false);
        } else {
            rootView.setFocusable(true);
        }

        ((TextView) rootView.findViewById(R.id.header_label)).setText(headerItem.getName());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
        // A linear blend: select level 0 gives mUnselectedAlpha and level 1 gives 1.0. For
        // example, with mUnselectedAlpha 0.5 and level 0.5, alpha is 0.5 + 0.5 × (1 − 0.5) = 0.75.
        holder.view.setAlpha(mUnselectedAlpha + holder.getSelectLevel() * (1.0f - mUnselectedAlpha));
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
