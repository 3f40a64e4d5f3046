/*
 * Builds a Leanback details screen for one title, identified by the id in the fragment arguments.
 * onCreate reads the stored favourite and history records for that id. onActivityCreated sets up
 * the row adapter, then requests the post details. On success, bindMovieDetails keeps the result
 * in movieDetails, loads a blurred window background and builds the overview row with its actions.
 * For a series it then fetches the seasons one after another, adding a row of episodes for each.
 * Action clicks play the title, open the trailer or toggle the favourite. Episode clicks open
 * VideoActivity, and every request is held in compositeDisposable, which onDestroyView clears.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.networks.response.moviedetails.Episode;
import ahmed.jassim.giganet.networks.response.moviedetails.MovieDetails;
import ahmed.jassim.giganet.networks.response.moviedetails.PostDetailsResponse;
import ahmed.jassim.giganet.networks.response.moviedetails.Season;
import ahmed.jassim.giganet.room.Favourite;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.room.History;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.room.WatchHistory;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.ui.video.VideoActivity;
import ahmed.jassim.giganet.utils.BlurTransformation;
import ahmed.jassim.giganet.utils.Constants;
import ahmed.jassim.giganet.utils.DaggerDetailsSupportFragment;
import ahmed.jassim.giganet.utils.LocaleUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MovieDetailsFragment extends DaggerDetailsSupportFragment
        implements BaseOnItemViewClickedListener {
    private static final String TAG = "MovieDetailsFragment";
    /**
     * Action ids that the action listener compares against. FAVOURITE and UNFAVOURED swap places
     * in the action row as the favourite state changes.
     */
    private static final int WATCH_ID = 0;
    private static final int WATCH_TRAILER = 1;
    private static final int FAVOURITE = 2;
    private static final int UNFAVOURED = 3;
    /**
     * Null until the first post response is bound. Every method that reads it runs only after
     * bindMovieDetails.
     */
    private MovieDetails movieDetails;
    private BackgroundManager backgroundManager;
    private ArrayObjectAdapter adapter;
    private CustomMovieDetailsPresenter fullWidthDetailsOverviewRowPresenter;
    private DetailsOverviewRow detailsOverviewRow;
    /**
     * Stored favourite record for movieId, or null when there is none. It decides which favourite
     * action is shown, and it is the record removed on unfavour.
     */
    private Favourite favourite;
    /**
     * Kept as fields so that the same Action instances can later be removed from the action
     * adapter.
     */
    private Action favouriteAction;
    private Action unfavouredAction;
    private int movieId;
    /**
     * Stays null until the details arrive. loadBackground returns at once while it is null.
     */
    private String backgroundUrl = null;
    /**
     * Stored history record for movieId. Null means addHistory must insert one rather than update
     * it.
     */
    private History history;

    @Inject
    DetailsApi detailsApi;
    @Inject
    RequestManager requestManager;
    @Inject
    MovieDetailsDescriptionPresenter movieDetailsDescriptionPresenter;
    @Inject
    EpisodePresenter episodePresenter;
    @Inject
    WatchHistoryRepo watchHistoryRepo;
    @Inject
    FavouriteRepo favouriteRepo;
    @Inject
    HistoryRepository historyRepository;
    private static final String ARG_MOVIES_ID = "movieId";
    /**
     * Created in onCreate and filled by the onSubscribe callbacks of loadData and loadEpisode.
     */
    private CompositeDisposable compositeDisposable;

    public MovieDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the id into the arguments bundle, which survives fragment recreation. onCreate reads it
     * back from there.
     */
    public static MovieDetailsFragment newInstance(int movieId) {
        MovieDetailsFragment fragment = new MovieDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MOVIES_ID, movieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, movieId keeps its default of 0, and both repository lookups below use
        // 0.
        if (getArguments() != null) {
            movieId = getArguments().getInt(ARG_MOVIES_ID);
        }
        Log.d(TAG, "onCreate: " + movieId);
        compositeDisposable = new CompositeDisposable();
        // Both records are read before any action row is built, because setUpDetailsOverviewRow
        // picks the favourite action from the favourite field.
        getFavourite();
        getHistory();
    }

    private void getFavourite() {
        favourite = favouriteRepo.getById(movieId);
    }

    private void getHistory() {
        history = historyRepository.getById(movieId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadData, because its success callback adds rows to that
        // adapter.
        prepareBackgroundManager();
        setUpAdapter();
        loadData();
        setOnItemViewClickedListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume backgroundUrl is still null, so this does nothing. Later resumes
        // apply the background again.
        loadBackground();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests keeps success callbacks from adding rows after the view is
        // gone. clear, not dispose, so the requests of a rebuilt view still run.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void prepareBackgroundManager() {
        // The manager is attached to the activity window, and loadBackground paints through it
        // with setDrawable.
        backgroundManager = BackgroundManager.getInstance(requireActivity());
        backgroundManager.attach(requireActivity().getWindow());
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    private void loadData() {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can touch the adapter and views. onSubscribe registers the request so that onDestroyView
        // can cancel it.
        detailsApi.getPost(movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PostDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PostDetailsResponse postDetailsResponse) {
                        // Only the first movie in the response is shown.
                        bindMovieDetails(postDetailsResponse.getMovies().get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void setUpAdapter() {
        Log.d(TAG, "setUpAdapter: ");
        // The presenter sets the colours of the actions strip and of the overview background.
        fullWidthDetailsOverviewRowPresenter = new CustomMovieDetailsPresenter(
                new MovieDetailsDescriptionPresenter(), new DetailsOverviewLogoPresenter());

        fullWidthDetailsOverviewRowPresenter.setActionsBackgroundColor(
                requireActivity().getResources().getColor(R.color.primary));
        fullWidthDetailsOverviewRowPresenter.setBackgroundColor(
                requireActivity().getResources().getColor(R.color.colorAccentDark));


        // Picks a presenter by row class. The adapter holds one DetailsOverviewRow first, then one
        // ListRow for each season that loads.
        ClassPresenterSelector ps = new ClassPresenterSelector();
        ps.addClassPresenter(DetailsOverviewRow.class, fullWidthDetailsOverviewRowPresenter);
        ps.addClassPresenter(ListRow.class, new ListRowPresenter());
        adapter = new ArrayObjectAdapter(ps);
        setAdapter(adapter);

    }

    private void setUpDetailsOverviewRow() {
        Log.d(TAG, "setUpDetailsOverviewRow: ");
        // Both favourite actions are built every time, but only one of them is in actionAdapter at
        // any moment.
        favouriteAction = new Action(FAVOURITE, getString(R.string.favourite),
                null, getResources().getDrawable(
                R.drawable.ic_baseline_favorite_border_24));
        unfavouredAction = new Action(UNFAVOURED, getString(R.string.unfavored),
                null, getResources().getDrawable(
                R.drawable.ic_baseline_favorite_24));
        detailsOverviewRow = new DetailsOverviewRow(new MovieDetails());
        loadPoster(movieDetails.getPoster());
        ArrayObjectAdapter actionAdapter = new ArrayObjectAdapter();
        // Only a film gets the Watch action. A series is played from its episode rows instead.
        if (!movieDetails.isSeries()) {
            actionAdapter.add(new Action(WATCH_ID, getString(R.string.watch),
                    null, getResources().getDrawable(
                    R.drawable.ic_outline_play_arrow_24)));
            detailsOverviewRow.setActionsAdapter(actionAdapter);
        }
        actionAdapter.add(new Action(WATCH_TRAILER, getString(R.string.trailer),
                null, getResources().getDrawable(
                R.drawable.ic_youtube)));
        // With no stored favourite, the add action with the outline icon is shown; otherwise the
        // remove action is shown.
        if (favourite == null)
            actionAdapter.add(favouriteAction);
        else
            actionAdapter.add(unfavouredAction);
        detailsOverviewRow.setActionsAdapter(actionAdapter);
        detailsOverviewRow.setItem(movieDetails);
        adapter.add(detailsOverviewRow);
        fullWidthDetailsOverviewRowPresenter
                .setOnActionClickedListener(action -> {
                    if (action.getId() == WATCH_ID) {
                        navToVideoPlayer();
                    } else if (action.getId() == WATCH_TRAILER) {
                        watchTrailer();
                    } else if (action.getId() == FAVOURITE) {
                        // This local variable hides the favourite field. getFavourite below
                        // reloads the field from the repository, so a later UNFAVOURED click
                        // deletes the stored record. The title is in Arabic when the locale is
                        // Arabic.
                        Favourite favourite = new Favourite(movieId, LocaleUtils.isArabic() ? movieDetails.getTitleAr() : movieDetails.getTitle(),
                                movieDetails.getPoster(),
                                movieDetails.getBackground(),
                                movieDetails.getImdbrate()
                        );
                        favouriteRepo.insert(favourite);
                        actionAdapter.remove(favouriteAction);
                        actionAdapter.add(unfavouredAction);
                        // The actions adapter is set again after each swap so that the row shows
                        // the new action.
                        detailsOverviewRow.setActionsAdapter(actionAdapter);
                        getFavourite();
                    } else if (action.getId() == UNFAVOURED) {
                        favouriteRepo.delete(favourite);
                        // The field is cleared so that the state matches the action now shown,
                        // which is the favourite action.
                        favourite = null;
                        actionAdapter.remove(unfavouredAction);
                        actionAdapter.add(favouriteAction);
                        detailsOverviewRow.setActionsAdapter(actionAdapter);
                    }
                });
    }

    private void watchTrailer() {
        // The trailer key is appended directly to the prefix constant, with no separator added.
        String trailer = Constants.YOUTUBE_URL + movieDetails.getTrailer();
        Log.d(TAG, "watchTrailer: " + trailer);
        // startActivity throws when no installed app handles the VIEW intent. The catch turns that
        // into a short toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(trailer));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Can't play trailer", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "watchTrailer: ", e);
        }
    }

    /**
     * History is recorded before launching. isSeries false tells VideoActivity to use the film
     * extras: three quality URLs and a subtitle.
     */
    private void navToVideoPlayer() {
        addHistory();
        Intent intent = new Intent(requireActivity(), VideoActivity.class);
        intent.putExtra("isSeries", false);
        intent.putExtra("movieId", movieId);
        intent.putExtra("movieTitle", LocaleUtils.isArabic() ? movieDetails.getTitleAr() : movieDetails.getTitle());
        intent.putExtra("url360", movieDetails.getUrl360());
        intent.putExtra("url720", movieDetails.getUrl720());
        intent.putExtra("url1080", movieDetails.getUrl1080());
        intent.putExtra("subtitle", movieDetails.getSubtitle());
        startActivity(intent);
    }

    private void setupSeason(Season season) {
        // A null season, or a season with no episode list, adds no row.
        if (season == null || season.getEpisodes() == null)
            return;
        prepareEpisode(season);

        // prepareEpisode has already set the watched flags, so the presenter sees them when it
        // binds each episode.
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(episodePresenter);
        for (Episode episode : season.getEpisodes()) {
            arrayObjectAdapter.add(episode);
        }
        HeaderItem header = new HeaderItem(season.getId(), season.getTitle());
        adapter.add(new ListRow(header, arrayObjectAdapter));
        // Notifies every row, including the overview row, not just the new one.
        adapter.notifyItemRangeChanged(0, adapter.size());
    }

    private void prepareEpisode(Season season) {
        // splitEpisode runs first with the series id and the localized title, so the loop below
        // works on the episode list it leaves behind.
        season.splitEpisode(movieDetails.getId(), LocaleUtils.isArabic() ? movieDetails.getTitleAr() : movieDetails.getTitle());
        for (Episode episode : season.getEpisodes()) {

            // An episode is marked watched when a WatchHistory row exists for its series id and
            // episode id. The flag is only ever set, never cleared.
            WatchHistory episodeHistory = watchHistoryRepo.get(episode.getSeriesId(), episode.getId());
            if (episodeHistory != null) {
                Log.d(TAG, "prepareEpisode:episodeId " + episodeHistory.getEpisodeId() + " title " + episode.getTitle());
                episode.setWatched(true);
            }
        }
    }

    private void bindMovieDetails(MovieDetails movieDetails) {
        // Stored first because setUpDetailsOverviewRow and loadEpisode read the field, not the
        // parameter.
        this.movieDetails = movieDetails;
        Log.d(TAG, "bindMovieDetails: ");
        backgroundUrl = movieDetails.getBackground();
        loadBackground();
        setUpDetailsOverviewRow();
        // A series whose seasons list is null gets only the overview row.
        if (movieDetails.isSeries() && movieDetails.getSeasons() != null) {
            loadEpisode(0);
        }
    }

    /**
     * Fetches season id by its parsed season number, and fetches the next index only after a
     * success. With 3 seasons the chain goes 0, 1, 2, then stops because 3 < 3 is false. Rows are
     * therefore added in season order. A season value that is not numeric throws
     * NumberFormatException from parseInt.
     */
    private void loadEpisode(int id) {
        detailsApi.getEpisodes(movieId, Integer.parseInt(movieDetails.getSeasons().get(id).getSeason()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Season>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Season season) {
                        setupSeason(season);
                        if (id + 1 < movieDetails.getSeasons().size())
                            loadEpisode(id + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        loadEpisode(id);
                    }
                });
    }

    private void loadPoster(String poster) {
        Log.d(TAG, "loadPoster: " + poster);
        // detailsOverviewRow is already assigned before this load starts, so onResourceReady can
        // set its image even if the load completes at once.
        requestManager
                .load(poster)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Log.d(TAG, "onResourceReady: ");
                        detailsOverviewRow.setImageDrawable(resource);
                        adapter.notifyItemRangeChanged(0, adapter.size());
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d(TAG, "onLoadFailed: ");
                        loadPoster(poster);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Loads backgroundUrl blurred and centre-cropped, with the default background colour as
     * placeholder and on error. DiskCacheStrategy.ALL caches both the source and the transformed
     * image. The result is applied through the BackgroundManager.
     */
    public void loadBackground() {
        Log.d(TAG, "loadBackground: " + backgroundUrl);
        if (backgroundUrl == null) return;
        Glide.with(this)
                .setDefaultRequestOptions(
                        RequestOptions
                                .placeholderOf(R.color.default_background)
                                .error(R.color.default_background)
                                .centerCrop())
                .load(backgroundUrl)
                .transform(new BlurTransformation(getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        backgroundManager.setDrawable(resource);
                    }
                });
    }

    /**
     * The first play in this fragment inserts a new record built by History.Create. Later plays
     * only set updateAt to the current time in milliseconds and update the record. The history
     * field is kept, so repeated plays never insert twice.
     */
    private void addHistory() {
        if (history == null) {
            history = History.Create(movieDetails);
            historyRepository.insert(history);
        } else {
            history.setUpdateAt(System.currentTimeMillis());
            historyRepository.update(history);
        }
    }

    /**
     * Reacts only to Episode items. Clicks on the overview row's actions go through the action
     * listener instead.
     */
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object
            item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof Episode) {
            Episode episode = (Episode) item;
            Log.d(TAG, "onItemClicked: seasonId " + episode.getSeasonId());
            Log.d(TAG, "onItemClicked: seriesId " + episode.getSeriesId());
            Log.d(TAG, "onItemClicked: key " + episode.getTitle());
            // History is recorded for the whole title from movieDetails, not for the single
            // episode.
            addHistory();
            Intent intent = new Intent(requireActivity(), VideoActivity.class);
            intent.putExtra("isSeries", true);
            intent.putExtra("movieId", episode.getSeriesId());
            intent.putExtra("seasonId", episode.getSeasonId());
            intent.putExtra("episodeKey", episode.getTitle());
            intent.putExtra("episodeId", episode.getId());
            intent.putExtra("movieTitle", episode.getSeriesName());
            // The subtitle is the season name and the episode display title, joined by one space.
            intent.putExtra("episodeSubtitle", episode.getSeasonName() + " " + episode.getTitleDisplay());
            intent.putExtra("url360", episode.getUrl360());
            intent.putExtra("url720", episode.getUrl720());
            intent.putExtra("url1080", episode.getUrl1080());
            intent.putExtra("subtitle", episode.getSubtitle());
            startActivity(intent);
        }
    }
}
