/*
 * Builds the TV browse screen from rows of home categories, watch history, favourites, TV channel
 * categories, all movies and all series, and routes clicks to the details, video and search
 * screens. onViewCreated sets the background and header look, then starts the home request and the
 * history subscription. A successful home result creates the category rows, appends favourites and
 * requests the TV list. The TV result, success or failure, then requests the all-movies and
 * all-series rows. Every row goes into rowAdapter, and every subscription goes into
 * compositeDisposable, which onDetach disposes.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.networks.api.TvListApi;
import ahmed.jassim.giganet.networks.response.home.CategoryPage;
import ahmed.jassim.giganet.networks.response.home.MovieData;
import ahmed.jassim.giganet.networks.response.tvlist.Channel;
import ahmed.jassim.giganet.networks.response.tvlist.TvCategory;
import ahmed.jassim.giganet.room.Favourite;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.room.History;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.ui.details.DetailsActivity;
import ahmed.jassim.giganet.ui.search.SearchActivity;
import ahmed.jassim.giganet.ui.video.VideoActivity;
import ahmed.jassim.giganet.utils.DaggerBrowseSupportFragment;
import ahmed.jassim.giganet.utils.LocaleUtils;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainFragment extends DaggerBrowseSupportFragment implements OnItemViewSelectedListener, OnItemViewClickedListener {

    /**
     * Row ids: history uses 8000, all movies 9000 and all series 9001. Home categories take 0
     * upward, TV categories 1000 upward, the G_TV header 7001 and favourites 80001.
     */
    private static final int HISTORY_KEY = 8000;
    private static final int ALL_MOVIES_KEY = 9000;
    private static final int ALL_SERIES_KEY = 9001;
    /**
     * Seconds loadData waits before it requests the home page again after a failure.
     */
    private static final int RETRY_DELAY_SECONDS = 5;

    private static final String TAG = "MainFragment";

    /**
     * Holds every row of the browse screen in the order it was added. It is handed to the fragment
     * only in createRow, after the home request succeeds.
     */
    private ArrayObjectAdapter rowAdapter;
    /**
     * Keyed by row id. It holds only the home category rows and the history row, which the code
     * looks up again by key; the TV, favourite, all-movies and all-series rows exist only in
     * rowAdapter.
     */
    private SparseArray<MovieRow> rows;
    private CompositeDisposable compositeDisposable;

    /**
     * Attached to the activity window in prepareBackgroundManager; onItemSelected and
     * updateBackground change its drawable.
     */
    private BackgroundManager backgroundManager;

    /**
     * Shown at start, and again whenever the selected item is not a MovieData.
     */
    private Drawable defaultBackground;

    @Inject
    TvListApi tvListApi;

    @Inject
    HistoryRepository historyRepository;

    @Inject
    FavouriteRepo favouriteRepo;

    @Inject
    MoviePresenter moviePresenter;

    @Inject
    ChannelPresenter channelPresenter;

    @Inject
    FavouritePresenter favouritePresenter;

    @Inject
    Application application;

    @Inject
    RequestManager requestManager;

    @Inject
    ShashaApi shashaApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: " + requestManager);

        // Collects the network and history subscriptions so that onDetach can cancel them in one
        // call.
        compositeDisposable = new CompositeDisposable();

        rows = new SparseArray<>();
        // ListRowPresenter draws each ListRow as a horizontal strip of cards, and each card is
        // drawn by the presenter of that row's own adapter.
        rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. The background manager is attached before any selection can change
        // it. loadHistory adds the history row synchronously right after loadData subscribes,
        // while the home result is delivered later on the main thread, so the history row comes
        // before the category rows in rowAdapter.
        prepareBackgroundManager();

        setupUIElements();

        loadData();

        loadHistory();

        setupEventListeners();
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(this);
        setOnItemViewSelectedListener(this);
        // The search button opens SearchActivity without extras.
        setOnSearchClickedListener(v -> {
            Log.d(TAG, "onClick: start search");
            Intent in = new Intent(getContext(), SearchActivity.class);
            startActivity(in);
        });
    }

    private void loadHistory() {
        // History rows use the movie presenter because each History entry is converted to a
        // MovieData before it is added.
        ArrayObjectAdapter historyAdapter = new ArrayObjectAdapter(moviePresenter);
        // Stored under HISTORY_KEY so that onNext can find this row's adapter again on each
        // emission.
        rows.put(HISTORY_KEY, new MovieRow()
                .setAdapter(historyAdapter)
                .setPage(1)
                .setId(HISTORY_KEY)
                .setTitle(getString(R.string.history))
        );
        HeaderItem header = new HeaderItem(rows.get(HISTORY_KEY).getId(), rows.get(HISTORY_KEY).getTitle());
        // The row is added empty at once; its cards appear when the repository emits.
        rowAdapter.add(new ListRow(header, rows.get(HISTORY_KEY).getAdapter()));

        // An Observer rather than a SingleObserver, so the repository may emit several times, and
        // each emitted list replaces the row's contents.
        historyRepository.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<History>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<History> historyList) {
                        Log.d(TAG, "onNext: ");
                        // Clearing first keeps one copy of each entry; without it every emission
                        // would append the whole history again.
                        rows.get(HISTORY_KEY).getAdapter().clear();
                        for (History history : historyList) {
                            MovieData moviedata = history.toMovieData();
                            rows.get(HISTORY_KEY).getAdapter().add(moviedata);
                        }
                        // Marks every row as changed, not only the history row, so the whole
                        // browse list rebinds.
                        rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                    }
                });
    }

    private void loadData() {
        shashaApi.getHome(LocaleUtils.getCurrentLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CategoryPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CategoryPage> categoryPages) {
                        // Category rows are built first and favourites are appended after them.
                        // The TV request then starts, so TV rows and the all-movies and all-series
                        // rows arrive later, after these.
                        createRow(categoryPages);
                        loadFavouriteFromRoom();
                        loadTvList();
                        startEntranceTransition();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                        // Shows the error, then requests the home page again after
                        // RETRY_DELAY_SECONDS. This repeats on every failure.
                        compositeDisposable.add(Completable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS,
                                AndroidSchedulers.mainThread()).subscribe(MainFragment.this::loadData));
                    }
                });
    }

    private void createRow(List<CategoryPage> categoryPages) {
        // For each category page i, builds a row with id i and the page's name as its header. For
        // example, three pages give rows 0, 1 and 2, both in rows and, after any rows already
        // there, in rowAdapter.
        for (int i = 0; i < categoryPages.size(); i++) {
            ArrayObjectAdapter movieAdapter = new ArrayObjectAdapter(moviePresenter);
            List<MovieData> pageMovies = categoryPages.get(i).getPosts();

            for (int movieIndex = 0; movieIndex < pageMovies.size(); movieIndex++) {
                movieAdapter.add(pageMovies.get(movieIndex));
            }

            rows.put(i, new MovieRow()
                    .setAdapter(movieAdapter)
                    .setPage(1)
                    .setId(i)
                    .setTitle(categoryPages.get(i).getName())
            );

            HeaderItem header = new HeaderItem(rows.get(i).getId(), rows.get(i).getTitle());
            rowAdapter.add(new ListRow(header, rows.get(i).getAdapter()));
        }

        // rowAdapter is handed to the fragment only here, once the category rows are in it.
        setAdapter(rowAdapter);
    }

    private void prepareBackgroundManager() {
        // The BackgroundManager belongs to the activity. Attaching it to the window lets later
        // setDrawable calls paint the whole window behind the fragment.
        backgroundManager = BackgroundManager.getInstance(requireActivity());
        backgroundManager.attach(requireActivity().getWindow());
        // A color resource loaded as a drawable gives a plain fill of that color.
        defaultBackground = getResources().getDrawable(R.color.default_background);
        DisplayMetrics metrics = new DisplayMetrics();
        backgroundManager.setDrawable(defaultBackground);
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    private void setupUIElements() {
        setBadgeDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_giganet_banner));
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        // set fastLane (or headers) background color
        setBrandColor(ContextCompat.getColor(requireActivity(), R.color.primary_transparent));
        // set search icon color
        setSearchAffordanceColor(ContextCompat.getColor(getActivity(), R.color.search_opaque));

        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                // Each call returns a new HeaderPresenterSelector, so header items never share a
                // presenter instance.
                return new HeaderPresenterSelector();
            }
        });
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Any item that is not a MovieData, such as a channel or favourite card, resets the window
        // to the default background.
        if (item instanceof MovieData) {
            updateBackground(((MovieData) item).getPoster());
        } else {
            backgroundManager.setDrawable(defaultBackground);
        }
    }

    private void updateBackground(String uri) {
        // centerCrop scales the poster to fill the view. The result goes to a CustomTarget rather
        // than an ImageView, so only onResourceReady changes the background, through
        // backgroundManager.
        requestManager.load(uri)
                .centerCrop()
                .error(defaultBackground)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        backgroundManager.setDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Each item type opens its own screen. Movies and favourites open DetailsActivity with the
        // id under "movieId". Channels open VideoActivity with "isTv" set to true and the Channel
        // under "tvChannel". Clicks on any other item do nothing.
        if (item instanceof MovieData) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("movieId", ((MovieData) item).getId());
            startActivity(intent);
        }else if(item instanceof Channel){
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("isTv",true);
            intent.putExtra("tvChannel",(Channel)item);
            startActivity(intent);
        }else  if(item instanceof Favourite){
            Intent intent = new Intent(getActivity(),DetailsActivity.class);
            intent.putExtra("movieId",((Favourite) item).getMovieId());
            startActivity(intent);

        }
    }

    /**
     * Id of the G_TV header. HeaderPresenterSelector compares against it to make that header
     * unfocusable, which is why it is public.
     */
    public static final int G_TV = 7001;
    /**
     * Id of the favourites row's header.
     */
    private static final int FAVORITE_KEY = 80001;

    private void loadTvList() {
        Log.d(TAG, "loadTvList: loading");

        // Runs only after the home result arrives. A success adds the TV rows first, and either
        // outcome then requests the all-movies and all-series rows. Those two rows therefore come
        // after any TV rows, in whichever order their requests finish.
        tvListApi.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TvCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<TvCategory> tvCategories) {
                        AddTvListToHeader(tvCategories);
                        loadAllMovies();
                        loadAllSeries();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        loadAllMovies();
                        loadAllSeries();
                    }
                });

    }

    private void AddTvListToHeader(List<TvCategory> tvCategories) {
        // Sets the channel links in place on the Channel objects that are then placed in the
        // channel adapters.
        setPreviousAndNextChannel(tvCategories);
        // Adds an empty row under the G_TV header, which stands above the TV category rows;
        // HeaderPresenterSelector makes that header unfocusable.
        rowAdapter.add(new ListRow(
                new HeaderItem(G_TV, "-----G|TV-----"),
                new ArrayObjectAdapter()
        ));
        // TV category rows get ids 1000, 1001 and so on, in list order.
        int id = 1000;
        for (TvCategory category : tvCategories) {

            ArrayObjectAdapter channelAdapter = new ArrayObjectAdapter(channelPresenter);

            // Adding at index 0 of an empty adapter keeps the channels in the order the API
            // returned them.
            channelAdapter.addAll(0, category.getChannels());
            // Uses the Arabic title when LocaleUtils reports an Arabic locale, and the default
            // title otherwise.
            String categoryTitle = (LocaleUtils.isArabic()) ? category.getTitleAr() : category.getTitle();
            HeaderItem headerItem = new HeaderItem(id++, categoryTitle);
            rowAdapter.add(new ListRow(headerItem, channelAdapter));
        }
        rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
    }

    private void setPreviousAndNextChannel(List<TvCategory> tvCategories) {
        for (TvCategory category :
                tvCategories) {
            List<Channel> channels = category.getChannels();

            // Links each channel to its neighbours within the same category only. For example,
            // channels A, B and C get A.next = B, B.previous = A, B.next = C and C.previous = B; A
            // has no previous and C has no next. A category with one channel gets no links.
            for (int i = 0; i < channels.size(); i++) {
                if (i > 0) {
                    channels.get(i).setPrevious(channels.get(i - 1));
                }

                if (i < channels.size() - 1) {
                    channels.get(i).setNext(channels.get(i + 1));
                }
            }
        }
    }

    private void loadFavouriteFromRoom() {
        // Read synchronously on the calling thread, which here is the main thread inside
        // loadData's onSuccess.
        List<Favourite> favourites = favouriteRepo.get();
        // With a null or empty list, no favourites row is added at all.
        if(favourites == null || favourites.size() == 0) {
            return;
        }
        ArrayObjectAdapter favouriteAdapter = new ArrayObjectAdapter(favouritePresenter);
        favouriteAdapter.addAll(0,favourites);
        HeaderItem headerItem = new HeaderItem(FAVORITE_KEY,"FAVOURITES");
        rowAdapter.add(new ListRow(headerItem,favouriteAdapter));
        rowAdapter.notifyArrayItemRangeChanged(0,rowAdapter.size());
    }


    private void loadAllMovies() {
        shashaApi.getMovies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MovieData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<MovieData> movieData) {
                        // Copies every returned movie, in order, into a new row's adapter.
                        ArrayObjectAdapter movieAdapter = new ArrayObjectAdapter(moviePresenter);
                        for (int i = 0; i < movieData.size(); i++) {
                            movieAdapter.add(movieData.get(i));
                        }
                        HeaderItem headerItem = new HeaderItem(ALL_MOVIES_KEY, getString(R.string.all_movies));
                        // ArrayObjectAdapter.add notifies its own observers, so the new row shows
                        // without a separate notify call.
                        rowAdapter.add(new ListRow(headerItem, movieAdapter));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }
                });
    }

    private void loadAllSeries() {
        shashaApi.getSeries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MovieData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<MovieData> movieData) {
                        // Builds the series row the same way as the all-movies row, under
                        // ALL_SERIES_KEY.
                        ArrayObjectAdapter seriesAdapter = new ArrayObjectAdapter(moviePresenter);
                        for (int i = 0; i < movieData.size(); i++) {
                            seriesAdapter.add(movieData.get(i));
                        }
                        HeaderItem headerItem = new HeaderItem(ALL_SERIES_KEY, getString(R.string.all_series));
                        rowAdapter.add(new ListRow(headerItem, seriesAdapter));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }
                });
    }


    @Override
    public void onDetach() {
        // Disposing cancels every pending request, the history subscription and any pending retry
        // timer. A disposed CompositeDisposable also disposes anything added to it afterwards.
        compositeDisposable.dispose();
        super.onDetach();
    }
}
