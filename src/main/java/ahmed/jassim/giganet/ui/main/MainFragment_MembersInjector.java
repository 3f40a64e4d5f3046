/*
 * Fills the injectable fields of a MainFragment from ten stored providers. The constructor, or the
 * static create method, only keeps the providers. injectMembers then calls get() on each one and
 * writes the result into the fragment. The Android injector field belongs to the
 * DaggerBrowseSupportFragment base type, so it is set through that type's own injector before any
 * MainFragment field. Each static inject method assigns exactly one field and can also be called
 * on its own.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.networks.api.TvListApi;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.utils.DaggerBrowseSupportFragment_MembersInjector;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * One Provider field per dependency; the order of the fields matches the order of the constructor
 * parameters and of the assignments in injectMembers.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Supplies the DispatchingAndroidInjector for the base fragment type; it is the only provider
   * whose value is written through another type's injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<MoviePresenter> moviePresenterProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<TvListApi> tvListApiProvider;

  private final Provider<ChannelPresenter> channelPresenterProvider;

  private final Provider<ShashaApi> shashaApiProvider;

  private final Provider<FavouriteRepo> favouriteRepoProvider;

  private final Provider<FavouritePresenter> favouritePresenterProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<MoviePresenter> moviePresenterProvider,
      Provider<Application> applicationProvider,
      Provider<TvListApi> tvListApiProvider,
      Provider<ChannelPresenter> channelPresenterProvider,
      Provider<ShashaApi> shashaApiProvider,
      Provider<FavouriteRepo> favouriteRepoProvider,
      Provider<FavouritePresenter> favouritePresenterProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.moviePresenterProvider = moviePresenterProvider;
    this.applicationProvider = applicationProvider;
    this.tvListApiProvider = tvListApiProvider;
    this.channelPresenterProvider = channelPresenterProvider;
    this.shashaApiProvider = shashaApiProvider;
    this.favouriteRepoProvider = favouriteRepoProvider;
    this.favouritePresenterProvider = favouritePresenterProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * MembersInjector<MainFragment>.
   */
  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<MoviePresenter> moviePresenterProvider,
      Provider<Application> applicationProvider,
      Provider<TvListApi> tvListApiProvider,
      Provider<ChannelPresenter> channelPresenterProvider,
      Provider<ShashaApi> shashaApiProvider,
      Provider<FavouriteRepo> favouriteRepoProvider,
      Provider<FavouritePresenter> favouritePresenterProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new MainFragment_MembersInjector(androidInjectorProvider, requestManagerProvider, moviePresenterProvider, applicationProvider, tvListApiProvider, channelPresenterProvider, shashaApiProvider, favouriteRepoProvider, favouritePresenterProvider, historyRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per call, top to bottom. If a provider throws, injection
   * stops there and the fields after it stay unset.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    // The base-class field goes first, so the fragment's Android injector is in place before its
    // own dependencies are assigned.
    DaggerBrowseSupportFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectMoviePresenter(instance, moviePresenterProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectTvListApi(instance, tvListApiProvider.get());
    injectChannelPresenter(instance, channelPresenterProvider.get());
    injectShashaApi(instance, shashaApiProvider.get());
    injectFavouriteRepo(instance, favouriteRepoProvider.get());
    injectFavouritePresenter(instance, favouritePresenterProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so MainFragment's field must not be private; the same holds for
   * every inject method below.
   */
  public static void injectRequestManager(MainFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectMoviePresenter(MainFragment instance,
      MoviePresenter moviePresenter) {
    instance.moviePresenter = moviePresenter;
  }

  /**
   * Receives the Application instance itself, not a Context wrapper, because the field type is
   * Application.
   */
  public static void injectApplication(MainFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectTvListApi(MainFragment instance, TvListApi tvListApi) {
    instance.tvListApi = tvListApi;
  }

  public static void injectChannelPresenter(MainFragment instance,
      ChannelPresenter channelPresenter) {
    instance.channelPresenter = channelPresenter;
  }

  public static void injectShashaApi(MainFragment instance, ShashaApi shashaApi) {
    instance.shashaApi = shashaApi;
  }

  /**
   * The repository providers are read in the same pass as the presenters, so one injectMembers
   * call fills every field.
   */
  public static void injectFavouriteRepo(MainFragment instance, FavouriteRepo favouriteRepo) {
    instance.favouriteRepo = favouriteRepo;
  }

  public static void injectFavouritePresenter(MainFragment instance,
      FavouritePresenter favouritePresenter) {
    instance.favouritePresenter = favouritePresenter;
  }

  public static void injectHistoryRepository(MainFragment instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }
}
