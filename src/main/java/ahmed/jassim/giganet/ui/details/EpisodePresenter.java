/*
 * Supplies the leanback card views for episodes. onCreateViewHolder builds a focusable
 * EpisodeCardView, and onBindViewHolder hands each Episode item to that card, which shows the
 * display title and toggles a watched icon. Instances can also be obtained through dependency
 * injection via the @Inject constructor.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.moviedetails.Episode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import javax.inject.Inject;

public class EpisodePresenter extends Presenter {

    @Inject
    public EpisodePresenter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final Context context = parent.getContext();
        final EpisodeCardView cardView = new EpisodeCardView(context);
        // Both focus flags let the card take focus, including in touch mode, so a row can select
        // it with the D-pad and deliver clicks.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        // The cast requires the row's adapter to hold only Episode items; any other type throws
        // ClassCastException here.
        final Episode episode = (Episode) item;

        final EpisodeCardView cardView = (EpisodeCardView) viewHolder.view;

        cardView.bind(episode);
    }

    @Override
    public void onUnbindViewHolder(final ViewHolder viewHolder) {

    }

    static class EpisodeCardView extends BaseCardView {
        private final TextView titleTextView;
        private final ImageView watchedImageView;

        EpisodeCardView(final Context context) {
            super(context);
            LayoutInflater.from(getContext()).inflate(R.layout.card_episode, this);
            titleTextView = findViewById(R.id.episode_title);
            watchedImageView = findViewById(R.id.episode_is_watch);
        }

        void bind(final Episode episode) {
            if (episode != null) {
                titleTextView.setText(episode.getTitleDisplay());
                // Both branches set the visibility because card views are reused across episodes,
                // so a previous watched state has to be cleared.
                if (episode.isWatched())
                    watchedImageView.setVisibility(View.VISIBLE);
                else
                    watchedImageView.setVisibility(View.GONE);
            }
        }
    }
}
