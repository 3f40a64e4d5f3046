/*
 * Handles clicks on episode cards in a leanback row. When the clicked item is an Episode, it packs
 * the episode's identifiers, display titles, three stream URLs and subtitle into an Intent and
 * starts VideoActivity with it. Items of any other type are ignored. The context given at
 * construction is the one used to start the activity.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.networks.response.moviedetails.Episode;
import ahmed.jassim.giganet.ui.video.VideoActivity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

public class EpisodeClickedListener implements OnItemViewClickedListener {
    private static final String TAG = "EpisodeClickedListener";

    private final Context context;

    public EpisodeClickedListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onItemClicked(final Presenter.ViewHolder itemViewHolder, final Object item, final RowPresenter.ViewHolder rowViewHolder, final Row row) {
        if (item instanceof Episode) {
            final Episode episode = (Episode) item;
            Log.d(TAG, "onItemClicked: seasonId " + episode.getSeasonId());
            Log.d(TAG, "onItemClicked: seriesId " + episode.getSeriesId());
            Log.d(TAG, "onItemClicked: key " + episode.getTitle());

            final Intent intent = new Intent(context, VideoActivity.class);

            // Marks the launch as a series episode, and the movieId extra below carries the series
            // id rather than a movie id.
            intent.putExtra("isSeries", true);

            intent.putExtra("movieId", episode.getSeriesId());
            intent.putExtra("seasonId", episode.getSeasonId());
            intent.putExtra("episodeKey", episode.getTitle());
            intent.putExtra("episodeId", episode.getId());

            intent.putExtra("movieTitle", episode.getSeriesName());
            // Joins the season name and the episode display title with a single space; for
            // example, season name "S1" and display title "E3" give "S1 E3".
            intent.putExtra("episodeSubtitle", episode.getSeasonName() + " " + episode.getTitleDisplay());

            intent.putExtra("url360", episode.getUrl360());
            intent.putExtra("url720", episode.getUrl720());
            intent.putExtra("url1080", episode.getUrl1080());
            intent.putExtra("subtitle", episode.getSubtitle());

            context.startActivity(intent);
        }
    }
}
