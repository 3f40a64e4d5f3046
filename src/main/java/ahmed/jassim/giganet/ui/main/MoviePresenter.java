/*
 * Builds and fills Leanback cards for movie items. onCreateViewHolder makes a focusable
 * MoviesCardView, and onBindViewHolder casts the row item to MovieData and hands it to the card's
 * bind method. The inner card inflates its own layout and uses the presenter's Glide
 * RequestManager to load the poster. It shows the Arabic or the default title depending on
 * LocaleUtils.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.home.MovieData;
import ahmed.jassim.giganet.utils.LocaleUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

public class MoviePresenter extends Presenter {

    private final RequestManager requestManager;


    @Inject
    public MoviePresenter(RequestManager requestManager) {

        this.requestManager = requestManager;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        MoviesCardView cardView = new MoviesCardView(context);
        // Both flags let the card take focus under D-pad navigation and in touch mode.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast throws ClassCastException for any item that is not MovieData, so this presenter
        // must only back adapters that hold movies.
        MoviesCardView movieCardView = (MoviesCardView) viewHolder.view;
        movieCardView.bind((MovieData) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * An inner, non-static class, so bind can reach the enclosing presenter's requestManager.
     */
    class MoviesCardView extends BaseCardView {
        private static final String TAG = "MoviesCardView";
        ImageView imageView;
        TextView titleTextView;
        TextView imdbRateTextView;


        public MoviesCardView(Context context) {
            super(context);
            LayoutInflater.from(getContext()).inflate(R.layout.card_movie, this);

            imageView = findViewById(R.id.card_movie_image);
            titleTextView = findViewById(R.id.card_movie_title);
            imdbRateTextView = findViewById(R.id.card_movie_imdb_rate);

        }

        public void bind(MovieData movieData) {
            // Glide loads the poster asynchronously; a recycled card issues a new request for the
            // same ImageView.
            requestManager.load(movieData.getPoster()).into(imageView);
            
            // The locale is checked on every bind, so cards bound after a language switch pick up
            // the matching title.
            if (LocaleUtils.isArabic()) {
                titleTextView.setText(movieData.getTitleAr());
            }
            else {
                titleTextView.setText(movieData.getTitle());
            }
            
            imdbRateTextView.setText(movieData.getImdbRate());
            
        }
    }


}
