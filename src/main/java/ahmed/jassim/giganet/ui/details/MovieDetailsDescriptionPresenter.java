/*
 * Renders the text block of the details overview for a MovieDetails item. onCreateViewHolder
 * inflates card_movie_details and caches its text views in MovieDetailsDescriptionViewHolder.
 * onBindViewHolder forwards the item to that holder's bind, which fills the title and genre in
 * Arabic or default form depending on LocaleUtils. It then fills the rating, runtime, year, view
 * count, story, cast and writer. Items that are not MovieDetails leave the views unchanged.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.moviedetails.MovieDetails;
import ahmed.jassim.giganet.utils.LocaleUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import java.util.List;

import javax.inject.Inject;

public class MovieDetailsDescriptionPresenter extends Presenter {

    @Inject
    public MovieDetailsDescriptionPresenter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the leanback framework adds the returned view
        // to its parent itself.
        final View view = inflater.inflate(R.layout.card_movie_details, parent, false);
        return new MovieDetailsDescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        // The instanceof check also rejects null, so bind is reached only with a real
        // MovieDetails.
        if (item instanceof MovieDetails)
            ((MovieDetailsDescriptionViewHolder) viewHolder).bind((MovieDetails) item);
    }

    @Override
    public void onUnbindViewHolder(final ViewHolder viewHolder) {

    }

    /**
     * Looks up every text view once at construction, so each bind only has to call setText.
     */
    static class MovieDetailsDescriptionViewHolder extends ViewHolder {
        private TextView titleTextView, writerTitleTextView, castTitleTextView;
        private TextView genreTextView, imdbRateTextView, runtimeTextView, yearTextView, viewsTextView;
        private TextView storyTextView, castTextView, writerTextView;

        MovieDetailsDescriptionViewHolder(final View view) {
            super(view);
            titleTextView = view.findViewById(R.id.movie_details_title);
            genreTextView = view.findViewById(R.id.movie_details_genre);
            imdbRateTextView = view.findViewById(R.id.movie_details_imdbrate);
            runtimeTextView = view.findViewById(R.id.movie_details_runtime);
            yearTextView = view.findViewById(R.id.movie_details_year);
            viewsTextView = view.findViewById(R.id.movie_details_views);
            storyTextView = view.findViewById(R.id.movie_details_story);
            castTextView = view.findViewById(R.id.movie_details_cast);
            writerTextView = view.findViewById(R.id.movie_details_writer);
            writerTitleTextView = view.findViewById(R.id.movie_details_writer_title);
            castTitleTextView = view.findViewById(R.id.movie_details_cast_title);
        }

        void bind(final MovieDetails movieDetails) {
            // A null item leaves the previous contents in place.
            if (movieDetails != null) {

                // Only the title and genre have localised variants; the remaining fields are shown
                // the same way in both locales.
                if (LocaleUtils.isArabic()) {
                    titleTextView.setText(movieDetails.getTitleAr());
                    genreTextView.setText(movieDetails.getGenreAr());
                } else {
                    titleTextView.setText(movieDetails.getTitle());
                    genreTextView.setText(movieDetails.getGenre());
                }

                imdbRateTextView.setText(movieDetails.getImdbrate());
                runtimeTextView.setText(movieDetails.getRuntime());
                yearTextView.setText(movieDetails.getYear());
                // String.valueOf makes the count display as text; an int passed straight to
                // setText would be read as a string resource id.
                viewsTextView.setText(String.valueOf(movieDetails.getViews()));

                storyTextView.setText(movieDetails.getStory());
                castTextView.setText(movieDetails.getCast());
                writerTextView.setText(movieDetails.getWriter());
            }
        }

        private String getStringFromList(final List<String> stringList) {
            final StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < stringList.size(); i++) {
                stringBuilder.append(stringList.get(i));
                if (i + 1 < stringList.size())
                    stringBuilder.append(", ");
            }
            return stringBuilder.toString();
        }
    }
}
