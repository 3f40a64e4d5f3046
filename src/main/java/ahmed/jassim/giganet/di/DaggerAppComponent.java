/*
 * Builds the app's object graph from one Application and uses it to fill the fields of the app,
 * MainActivity and five fragments. Factory.create checks the Application and calls the
 * constructor, which runs initialize to set up every provider field; inject(BaseApplication) then
 * gives the app a DispatchingAndroidInjector keyed by screen class. When a screen asks for
 * injection, that injector finds its class in the map, gets a subcomponent factory, creates the
 * subcomponent and sets the screen's fields. DoubleCheck providers cache one instance each (Glide
 * request manager, OkHttp clients, Retrofit instances, SharedPrefManager) shared by all
 * subcomponents, while presenters and repositories are built anew for every injection.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.BaseApplication;
import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.networks.api.SkippingDurationsApi;
import ahmed.jassim.giganet.networks.api.TvListApi;
import ahmed.jassim.giganet.room.FavouriteRepo;
import ahmed.jassim.giganet.room.HistoryRepository;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.ui.details.EpisodePresenter;
import ahmed.jassim.giganet.ui.details.MovieDetailsDescriptionPresenter;
import ahmed.jassim.giganet.ui.details.MovieDetailsFragment;
import ahmed.jassim.giganet.ui.details.MovieDetailsFragment_MembersInjector;
import ahmed.jassim.giganet.ui.main.ChannelPresenter;
import ahmed.jassim.giganet.ui.main.FavouritePresenter;
import ahmed.jassim.giganet.ui.main.MainActivity;
import ahmed.jassim.giganet.ui.main.MainFragment;
import ahmed.jassim.giganet.ui.main.MainFragment_MembersInjector;
import ahmed.jassim.giganet.ui.main.MoviePresenter;
import ahmed.jassim.giganet.ui.search.SearchFragment;
import ahmed.jassim.giganet.ui.search.SearchFragment_MembersInjector;
import ahmed.jassim.giganet.ui.splash.SplashFragment;
import ahmed.jassim.giganet.ui.video.VideoFragment;
import ahmed.jassim.giganet.ui.video.VideoFragment_MembersInjector;
import ahmed.jassim.giganet.utils.DaggerBrowseSupportFragment_MembersInjector;
import ahmed.jassim.giganet.utils.DaggerDetailsSupportFragment_MembersInjector;
import ahmed.jassim.giganet.utils.DaggerSearchSupportFragment_MembersInjector;
import ahmed.jassim.giganet.utils.DaggerVideoSupportFragment_MembersInjector;
import ahmed.jassim.giganet.utils.SharedPrefManager;
import ahmed.jassim.giganet.utils.SharedPrefManager_Factory;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The raw Provider casts used to fill the injector map need both unchecked and rawtypes warnings
 * suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept as a plain field so the subcomponents can hand the Application straight to repositories
  // and MainFragment without going through a provider.
  private final Application application;

  // Cached request options; initialize must set this before provideRequestManagerProvider, which
  // takes it as a dependency.
  private Provider<RequestOptions> provideRequestOptionsProvider;

  // Always returns the one Application passed to the constructor; it feeds the RequestManager and
  // SharedPrefManager factories.
  private Provider<Application> applicationProvider;

  private Provider<RequestManager> provideRequestManagerProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  // This client backs both the Shasha Retrofit and the ShApi Retrofit, so those two share one
  // cached OkHttpClient.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // A separate cached client used only by the TV Retrofit; it is built from the same logging
  // interceptor as the other client.
  private Provider<OkHttpClient> provideTvOkHttpClientProvider;

  private Provider<Retrofit> provideTvRetrofitProvider;

  private Provider<Retrofit> provideShashaRetrofitProvider;

  private Provider<SharedPrefManager> sharedPrefManagerProvider;

  // Used only by skippingDurationsApi(); its Retrofit is built on provideOkHttpClientProvider.
  private Provider<Retrofit> provideShApiRetrofitProvider;

  // Not cached: every get() on these subcomponent factory providers returns a new factory object.
  private Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent.Factory> movieDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

  // Private, so the only way in is Factory.create, which has already rejected a null Application.
  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
    initialize(applicationParam);

  }

  // Entry point for building the component: callers get a Factory and pass it the Application.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Six entries, one per injectable screen class; the raw Provider cast lets each typed factory
  // provider fit the wildcard value type. A screen missing from this map has no injector the
  // dispatcher can find for it.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(MovieDetailsFragment.class, (Provider) movieDetailsFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name string, is empty, so the dispatcher finds factories by
    // Class key only.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Each call runs the module method again on the cached TV Retrofit; whether the API object is
  // reused depends on that module method.
  private TvListApi tvListApi() {
    return ApiModule_ProvideTvListApiFactory.provideTvListApi(provideTvRetrofitProvider.get());
  }

  // ShashaApi and DetailsApi below both come from the same cached Shasha Retrofit.
  private ShashaApi shashaApi() {
    return ApiModule_ProvideShashaApiFactory.provideShashaApi(provideShashaRetrofitProvider.get());
  }

  private DetailsApi detailsApi() {
    return ApiModule_ProvideDetailsShaShaApiFactory.provideDetailsShaShaApi(provideShashaRetrofitProvider.get());
  }

  // The only API built on the ShApi Retrofit.
  private SkippingDurationsApi skippingDurationsApi() {
    return ApiModule_ProvideSkippingDurationsApiFactory.provideSkippingDurationsApi(provideShApiRetrofitProvider.get());
  }

  // Order matters for the DoubleCheck providers: each one takes earlier providers as arguments, so
  // it must come after them or it would capture a null field. For example, request options come
  // before the request manager, the logging interceptor before both clients, and each client
  // before the Retrofit that uses it.
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // The six anonymous providers need no other providers, so they can go first; each one returns
    // a new subcomponent factory on each get().
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.mainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }
    };
    this.movieDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent.Factory get(
          ) {
        return new MovieDetailsFragmentSubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory get() {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    this.videoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent.Factory get(
          ) {
        return new VideoFragmentSubcomponentFactory();
      }
    };
    this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get(
          ) {
        return new SplashFragmentSubcomponentFactory();
      }
    };
    // Wrapped as a provider so module factories that take a Provider<Application> can use it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoises: the first get() runs the factory and every later get() returns that
    // same object.
    this.provideRequestOptionsProvider = DoubleCheck.provider(AppModule_ProvideRequestOptionsFactory.create());
    this.provideRequestManagerProvider = DoubleCheck.provider(AppModule_ProvideRequestManagerFactory.create(applicationProvider, provideRequestOptionsProvider));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpLoggingInterceptorFactory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
    // Shares the logging interceptor instance with provideOkHttpClientProvider because both take
    // the same cached provider.
    this.provideTvOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideTvOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
    this.provideTvRetrofitProvider = DoubleCheck.provider(AppModule_ProvideTvRetrofitFactory.create(provideTvOkHttpClientProvider));
    this.provideShashaRetrofitProvider = DoubleCheck.provider(AppModule_ProvideShashaRetrofitFactory.create(provideOkHttpClientProvider));
    // Both of SharedPrefManager's dependencies are filled from the same Application provider.
    this.sharedPrefManagerProvider = DoubleCheck.provider(SharedPrefManager_Factory.create(applicationProvider, applicationProvider));
    this.provideShApiRetrofitProvider = DoubleCheck.provider(AppModule_ProvideShApiRetrofitFactory.create(provideOkHttpClientProvider));
  }

  // Gives the app its dispatching injector; screens can only find their subcomponents through that
  // injector, so the app must be injected first.
  @Override
  public void inject(BaseApplication app) {
    injectBaseApplication(app);
  }

  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // A new DispatchingAndroidInjector and map are built on each call, but the map holds
    // providers, so no subcomponent factory is created until a screen's class is looked up.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Fails fast on a null activity before creating the subcomponent.
  private final class MainActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  // Holds no state and its inject sets no fields, so MainActivity gets nothing from this component
  // here.
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {

    }

    @Override
    public void inject(MainActivity mainActivity) {
    }
  }

  // Fails fast on a null fragment before creating the subcomponent.
  private final class MainFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent create(MainFragment mainFragment) {
      Preconditions.checkNotNull(mainFragment);
      return new MainFragmentSubcomponentImpl(mainFragment);
    }
  }

  // Holds no state of its own; every helper reads the outer component's providers or Application
  // field.
  private final class MainFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragment mainFragment) {

    }

    /**
     * A new MoviePresenter each call, built on the shared cached RequestManager.
     */
    private MoviePresenter moviePresenter() {
      return new MoviePresenter(provideRequestManagerProvider.get());
    }

    private ChannelPresenter channelPresenter() {
      return new ChannelPresenter(provideRequestManagerProvider.get());
    }

    /**
     * A new FavouriteRepo for each injection, built from the component's Application.
     */
    private FavouriteRepo favouriteRepo() {
      return new FavouriteRepo(application);
    }

    private FavouritePresenter favouritePresenter() {
      return new FavouritePresenter(provideRequestManagerProvider.get());
    }

    private HistoryRepository historyRepository() {
      return new HistoryRepository(application);
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * The base-class android injector is set first, then MainFragment's own fields. Only the
     * RequestManager and the Application are shared instances; every presenter, repository and API
     * is obtained fresh here.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      DaggerBrowseSupportFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainFragment_MembersInjector.injectRequestManager(instance, provideRequestManagerProvider.get());
      MainFragment_MembersInjector.injectMoviePresenter(instance, moviePresenter());
      MainFragment_MembersInjector.injectApplication(instance, application);
      // tvListApi uses the TV Retrofit while shashaApi below uses the Shasha Retrofit, so the
      // fragment talks to two different Retrofit setups.
      MainFragment_MembersInjector.injectTvListApi(instance, tvListApi());
      MainFragment_MembersInjector.injectChannelPresenter(instance, channelPresenter());
      MainFragment_MembersInjector.injectShashaApi(instance, shashaApi());
      MainFragment_MembersInjector.injectFavouriteRepo(instance, favouriteRepo());
      MainFragment_MembersInjector.injectFavouritePresenter(instance, favouritePresenter());
      MainFragment_MembersInjector.injectHistoryRepository(instance, historyRepository());
      return instance;
    }
  }

  private final class MovieDetailsFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent create(MovieDetailsFragment movieDetailsFragment) {
      Preconditions.checkNotNull(movieDetailsFragment);
      return new MovieDetailsFragmentSubcomponentImpl(movieDetailsFragment);
    }
  }

  // Same pattern as the main fragment's subcomponent: no state, and each repository is built fresh
  // from the Application.
  private final class MovieDetailsFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent {
    private MovieDetailsFragmentSubcomponentImpl(MovieDetailsFragment movieDetailsFragment) {

    }

    private WatchHistoryRepo watchHistoryRepo() {
      return new WatchHistoryRepo(application);
    }

    private FavouriteRepo favouriteRepo() {
      return new FavouriteRepo(application);
    }

    private HistoryRepository historyRepository() {
      return new HistoryRepository(application);
    }

    @Override
    public void inject(MovieDetailsFragment movieDetailsFragment) {
      injectMovieDetailsFragment(movieDetailsFragment);
    }

    /**
     * The base-class android injector is set before MovieDetailsFragment's own fields.
     */
    private MovieDetailsFragment injectMovieDetailsFragment(MovieDetailsFragment instance) {
      DaggerDetailsSupportFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MovieDetailsFragment_MembersInjector.injectDetailsApi(instance, detailsApi());
      MovieDetailsFragment_MembersInjector.injectRequestManager(instance, provideRequestManagerProvider.get());
      // Both presenters take no dependencies, so they are built inline for this fragment.
      MovieDetailsFragment_MembersInjector.injectMovieDetailsDescriptionPresenter(instance, new MovieDetailsDescriptionPresenter());
      MovieDetailsFragment_MembersInjector.injectEpisodePresenter(instance, new EpisodePresenter());
      MovieDetailsFragment_MembersInjector.injectWatchHistoryRepo(instance, watchHistoryRepo());
      MovieDetailsFragment_MembersInjector.injectFavouriteRepo(instance, favouriteRepo());
      MovieDetailsFragment_MembersInjector.injectHistoryRepository(instance, historyRepository());
      return instance;
    }
  }

  private final class SearchFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
      Preconditions.checkNotNull(searchFragment);
      return new SearchFragmentSubcomponentImpl(searchFragment);
    }
  }

  // Only the movie presenter needs a helper; the API comes from the outer component.
  private final class SearchFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragment searchFragment) {

    }

    private MoviePresenter moviePresenter() {
      return new MoviePresenter(provideRequestManagerProvider.get());
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    /**
     * Sets the base-class android injector, then the Shasha API and a new MoviePresenter.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerSearchSupportFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SearchFragment_MembersInjector.injectShashaApi(instance, shashaApi());
      SearchFragment_MembersInjector.injectMoviePresenter(instance, moviePresenter());
      return instance;
    }
  }

  private final class VideoFragmentSubcomponentFactory implements FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent create(VideoFragment videoFragment) {
      Preconditions.checkNotNull(videoFragment);
      return new VideoFragmentSubcomponentImpl(videoFragment);
    }
  }

  // No state; its only local helper builds a new WatchHistoryRepo from the Application.
  private final class VideoFragmentSubcomponentImpl implements FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent {
    private VideoFragmentSubcomponentImpl(VideoFragment videoFragment) {

    }

    private WatchHistoryRepo watchHistoryRepo() {
      return new WatchHistoryRepo(application);
    }

    @Override
    public void inject(VideoFragment videoFragment) {
      injectVideoFragment(videoFragment);
    }

    /**
     * Fields come from three sources: a fresh repository, APIs from two different Retrofit
     * instances (Shasha and ShApi), and the one cached SharedPrefManager.
     */
    private VideoFragment injectVideoFragment(VideoFragment instance) {
      DaggerVideoSupportFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      VideoFragment_MembersInjector.injectWatchHistoryRepo(instance, watchHistoryRepo());
      VideoFragment_MembersInjector.injectDetailsApi(instance, detailsApi());
      // The same SharedPrefManager instance goes to every VideoFragment because its provider is a
      // DoubleCheck.
      VideoFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
      VideoFragment_MembersInjector.injectSkippingDurationsApi(instance, skippingDurationsApi());
      return instance;
    }
  }

  private final class SplashFragmentSubcomponentFactory implements FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent create(SplashFragment splashFragment) {
      Preconditions.checkNotNull(splashFragment);
      return new SplashFragmentSubcomponentImpl(splashFragment);
    }
  }

  // SplashFragment has no fields of its own to fill.
  private final class SplashFragmentSubcomponentImpl implements FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(SplashFragment splashFragment) {

    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    /**
     * Only the android injector is set, through the DaggerFragment base-class injector rather than
     * one of the support-fragment injectors the other fragments use.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Static and stateless; rejects a null Application before the component constructor runs
  // initialize.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }
}
