/*
 * Shows Favourite entries as focusable cards built from the card_movie layout, with a poster, a
 * title and the value returned by getImdbRate. onCreateViewHolder builds an empty MoviesCardView,
 * and onBindViewHolder passes it a Favourite whose fields fill the three views. The poster loads
 * through the RequestManager given to the constructor, and every card shares it because the inner
 * card class reads the presenter's field.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.room.Favourite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

public class FavouritePresenter extends Presenter {

    private RequestManager requestManager;

    @Inject
    public FavouritePresenter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        MoviesCardView cardView = new MoviesCardView(context);
        // The focus flags let the D-pad move to the card and click it; MainFragment's click
        // listener then opens the details screen for the favourite's movie id.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        MoviesCardView cardView = (MoviesCardView) viewHolder.view;
        // Valid only for the favourites row that MainFragment builds with this presenter; an item
        // of any other type throws ClassCastException.
        cardView.bind((Favourite) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * An inner class rather than a static one, so bind can use the outer requestManager; the three
     * views are found once in the constructor and reused on every bind.
     */
    class MoviesCardView extends BaseCardView {
        private static final String TAG = "MoviesCardView";

        ImageView imageView ;

        TextView titleTextView;

        TextView imdbRateTextView;

        public MoviesCardView(@NonNull Context context) {
            super(context);

            LayoutInflater.from(getContext()).inflate(R.layout.card_movie, this);
            imageView = findViewById(R.id.card_movie_image);
            titleTextView = findViewById(R.id.card_movie_title);
            imdbRateTextView = findViewById(R.id.card_movie_imdb_rate);
        }

        public void bind(Favourite favourite) {
            // No scaling option is set here, unlike the channel card's fitCenter, so the image is
            // fitted by Glide's defaults and the ImageView settings in the layout.
            requestManager
                    .load(favourite.getPoster())
                    .into(imageView);
            titleTextView.setText(favourite.getTitle());
            imdbRateTextView.setText(favourite.getImdbRate());
        }
    }
}
