/*
 * Fills MovieDetailsFragment's @Inject fields from one Provider per dependency. The constructor or
 * create only stores the providers. injectMembers then calls get on each provider once and writes
 * each value into the fragment. It starts with the base class injector field, then sets this
 * fragment's own fields. Each static inject method sets a single field and can also be called on
 * its own.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.utils.DaggerDetailsSupportFragment_MembersInjector;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MovieDetailsFragment_MembersInjector implements MembersInjector<MovieDetailsFragment> {
  /**
   * Feeds the androidInjector field of the base class, which the base class injector sets.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DetailsApi> detailsApiProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<MovieDetailsDescriptionPresenter> movieDetailsDescriptionPresenterProvider;

  private final Provider<EpisodePresenter> episodePresenterProvider;

  private final Provider<WatchHistoryRepo> watchHistoryRepoProvider;

  private final Provider<FavouriteRepo> favouriteRepoProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs.
   */
  public MovieDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailsApi> detailsApiProvider, Provider<RequestManager> requestManagerProvider,
      Provider<MovieDetailsDescriptionPresenter> movieDetailsDescriptionPresenterProvider,
      Provider<EpisodePresenter> episodePresenterProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider,
      Provider<FavouriteRepo> favouriteRepoProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.detailsApiProvider = detailsApiProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.movieDetailsDescriptionPresenterProvider = movieDetailsDescriptionPresenterProvider;
    this.episodePresenterProvider = episodePresenterProvider;
    this.watchHistoryRepoProvider = watchHistoryRepoProvider;
    this.favouriteRepoProvider = favouriteRepoProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Static factory that builds the injector from the same eight providers as the constructor.
   */
  public static MembersInjector<MovieDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DetailsApi> detailsApiProvider, Provider<RequestManager> requestManagerProvider,
      Provider<MovieDetailsDescriptionPresenter> movieDetailsDescriptionPresenterProvider,
      Provider<EpisodePresenter> episodePresenterProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider,
      Provider<FavouriteRepo> favouriteRepoProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new MovieDetailsFragment_MembersInjector(androidInjectorProvider, detailsApiProvider, requestManagerProvider, movieDetailsDescriptionPresenterProvider, episodePresenterProvider, watchHistoryRepoProvider, favouriteRepoProvider, historyRepositoryProvider);
  }

  @Override
  public void injectMembers(MovieDetailsFragment instance) {
    // The base class field is set before the fragment's own fields. Each provider's get is called
    // once for each injectMembers call.
    DaggerDetailsSupportFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDetailsApi(instance, detailsApiProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectMovieDetailsDescriptionPresenter(instance, movieDetailsDescriptionPresenterProvider.get());
    injectEpisodePresenter(instance, episodePresenterProvider.get());
    injectWatchHistoryRepo(instance, watchHistoryRepoProvider.get());
    injectFavouriteRepo(instance, favouriteRepoProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  /**
   * Writes the field directly. This is possible because the field has package access and this
   * class is in the same package.
   */
  public static void injectDetailsApi(MovieDetailsFragment instance, DetailsApi detailsApi) {
    instance.detailsApi = detailsApi;
  }

  /**
   * Sets the image loader that loadPoster uses.
   */
  public static void injectRequestManager(MovieDetailsFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * Sets the injected description presenter field.
   */
  public static void injectMovieDetailsDescriptionPresenter(MovieDetailsFragment instance,
      MovieDetailsDescriptionPresenter movieDetailsDescriptionPresenter) {
    instance.movieDetailsDescriptionPresenter = movieDetailsDescriptionPresenter;
  }

  /**
   * Sets the presenter that setupSeason uses for the episode rows.
   */
  public static void injectEpisodePresenter(MovieDetailsFragment instance,
      EpisodePresenter episodePresenter) {
    instance.episodePresenter = episodePresenter;
  }

  /**
   * Sets the repository that prepareEpisode queries to mark episodes as watched.
   */
  public static void injectWatchHistoryRepo(MovieDetailsFragment instance,
      WatchHistoryRepo watchHistoryRepo) {
    instance.watchHistoryRepo = watchHistoryRepo;
  }

  /**
   * Sets the repository used to read, insert and delete the favourite record.
   */
  public static void injectFavouriteRepo(MovieDetailsFragment instance,
      FavouriteRepo favouriteRepo) {
    instance.favouriteRepo = favouriteRepo;
  }

  /**
   * Sets the repository used by getHistory and addHistory.
   */
  public static void injectHistoryRepository(MovieDetailsFragment instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }
}
