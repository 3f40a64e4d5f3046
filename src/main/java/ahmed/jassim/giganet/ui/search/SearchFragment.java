/*
 * Runs a Leanback search screen that queries ShashaApi as the user types and shows the matching
 * movies as a single row. Each text change or new submission goes through loadData. loadData
 * cancels the previous request via the shared CompositeDisposable, fetches on an IO thread and,
 * back on the main thread, replaces the row in rowsAdapter, which the search fragment reads
 * through getResultsAdapter. Clicking a movie card opens DetailsActivity with the movie's id. The
 * disposable container is created in onCreate and disposed in onDetach, so loadData must only run
 * between those two.
 */
package ahmed.jassim.giganet.ui.search;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.networks.response.SearchResponse;
import ahmed.jassim.giganet.networks.response.home.MovieData;
import ahmed.jassim.giganet.ui.details.DetailsActivity;
import ahmed.jassim.giganet.ui.main.MoviePresenter;
import ahmed.jassim.giganet.utils.DaggerSearchSupportFragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends DaggerSearchSupportFragment implements SearchSupportFragment.SearchResultProvider, OnItemViewClickedListener {
    private static final String TAG = "SearchFragment";

    /**
     * Holds at most one ListRow, the latest search result, because bindMovieData clears it before
     * adding.
     */
    private ArrayObjectAdapter rowsAdapter;

    private CompositeDisposable compositeDisposable;

    @Inject MoviePresenter moviePresenter;
    @Inject ShashaApi shashaApi;

    /**
     * Query of the last successful response. It starts empty and is set only in onSuccess, which
     * lets onQueryTextSubmit skip text whose results are already shown.
     */
    private String searchQuery = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created before setSearchResultProvider, so the adapter already exists whenever the
        // fragment asks getResultsAdapter for it.
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());


        setSearchResultProvider(this);
        setOnItemViewClickedListener(this);

        // Collects the search subscription in flight, so a new query or onDetach can cancel it.
        compositeDisposable = new CompositeDisposable();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Hide the voice search button
        FrameLayout searchFrameLayout = rootView.findViewById(R.id.lb_search_frame);
        // Looks up the search bar through Leanback's own view ids. Only the orb lookup is
        // null-checked, so the frame and the bar must exist in the library layout.
        SearchBar searchBar = searchFrameLayout.findViewById(R.id.lb_search_bar);
        SpeechOrbView micOrbView = searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        if (micOrbView != null) {
            micOrbView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareBackgroundManager();

    }

    private void prepareBackgroundManager() {
        BackgroundManager backgroundManager = BackgroundManager.getInstance(requireActivity());
        backgroundManager.attach(requireActivity().getWindow());

        // default_background is a color resource, which getDrawable turns into a solid color
        // drawable for the window background.
        Drawable defaultBackground = getResources().getDrawable(R.color.default_background);
        DisplayMetrics metrics = new DisplayMetrics();

        backgroundManager.setDrawable(defaultBackground);

        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        Log.d(TAG, "getResultsAdapter: " + rowsAdapter.size());
        return rowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Every text change starts a new request, and loadData cancels the earlier ones, so only
        // the latest query's response is shown.
        loadData(newQuery);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Skips repeat submissions. For example, typing "abc" already loads it through
        // onQueryTextChange, so submitting "abc" afterwards returns false and sends no request.
        if (searchQuery.equals(query))
            return false;
        loadData(query);

        return true;
    }

    private void bindMovieData(List<MovieData> movieDataList) {
        Log.d(TAG, "bindMovieData: size " + movieDataList.size());
        // A new row adapter on each result means the old row is replaced whole rather than updated
        // item by item.
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(moviePresenter);

        // movieDataList must be non-null, since its size is already logged above.
        listRowAdapter.addAll(0, movieDataList);

        rowsAdapter.clear();

        HeaderItem headerItem = new HeaderItem(0, getString(R.string.search_result));

        rowsAdapter.add(new ListRow(headerItem, listRowAdapter));

    }

    private void loadData(String query) {
        Log.d(TAG, "loadData: loading");
        // clear() disposes the pending request but leaves the container usable for the new one,
        // unlike dispose() in onDetach.
        compositeDisposable.clear();
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers the result
        // on the main thread, where the adapters may be changed.
        shashaApi.search(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the next loadData or onDetach cancel
                        // it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SearchResponse searchResponse) {
                        // Recorded only on success, so a query that failed can be submitted again.
                        searchQuery = query;

                        bindMovieData(searchResponse.getMovieList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        Log.e(TAG, "onError: ", e);

                        // On failure the previous result row stays in place and only a long toast
                        // is shown.
                        Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Only MovieData items open details; clicks on any other item type are ignored.
        if (item instanceof MovieData) {
            MovieData movieData = (MovieData) item;
            Log.d(TAG, "onItemClicked: " + movieData.getTitle());
            Log.d(TAG, "onItemClicked: movieId " + movieData.getId());

            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            // The id travels to DetailsActivity as the "movieId" extra of the intent.
            intent.putExtra("movieId", movieData.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onDetach() {

        // Disposing before super.onDetach cancels any in-flight search, so no callback reaches
        // requireActivity afterwards. A disposed container also disposes anything added to it
        // later.
        compositeDisposable.dispose();
        super.onDetach();
    }
}
