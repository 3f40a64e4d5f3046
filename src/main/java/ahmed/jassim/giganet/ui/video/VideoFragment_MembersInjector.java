/*
 * Fills a VideoFragment's dependency fields from five providers. injectMembers asks each provider
 * for a value with get() and assigns it. The Android injector goes into the field inherited from
 * DaggerVideoSupportFragment, through that class's own static injector, before the fragment's four
 * own fields. The static inject methods assign the fields directly from another class, so those
 * fields cannot be private to VideoFragment.
 */
package ahmed.jassim.giganet.ui.video;

import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.networks.api.SkippingDurationsApi;
import ahmed.jassim.giganet.room.WatchHistoryRepo;
import ahmed.jassim.giganet.utils.DaggerVideoSupportFragment_MembersInjector;
import ahmed.jassim.giganet.utils.SharedPrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WatchHistoryRepo> watchHistoryRepoProvider;

  private final Provider<DetailsApi> detailsApiProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<SkippingDurationsApi> skippingDurationsApiProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public VideoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider,
      Provider<DetailsApi> detailsApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SkippingDurationsApi> skippingDurationsApiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.watchHistoryRepoProvider = watchHistoryRepoProvider;
    this.detailsApiProvider = detailsApiProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.skippingDurationsApiProvider = skippingDurationsApiProvider;
  }

  /**
   * Static factory that is equivalent to the constructor, so callers can build the injector
   * without naming the class's constructor.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider,
      Provider<DetailsApi> detailsApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SkippingDurationsApi> skippingDurationsApiProvider) {
    return new VideoFragment_MembersInjector(androidInjectorProvider, watchHistoryRepoProvider, detailsApiProvider, sharedPrefManagerProvider, skippingDurationsApiProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The inherited injector field is filled first, then the fields VideoFragment declares itself;
    // every call to injectMembers takes fresh values from all five providers.
    DaggerVideoSupportFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWatchHistoryRepo(instance, watchHistoryRepoProvider.get());
    injectDetailsApi(instance, detailsApiProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectSkippingDurationsApi(instance, skippingDurationsApiProvider.get());
  }

  /**
   * Each setter also works on its own, with a value already at hand and no provider involved.
   */
  public static void injectWatchHistoryRepo(VideoFragment instance,
      WatchHistoryRepo watchHistoryRepo) {
    instance.watchHistoryRepo = watchHistoryRepo;
  }

  public static void injectDetailsApi(VideoFragment instance, DetailsApi detailsApi) {
    instance.detailsApi = detailsApi;
  }

  public static void injectSharedPrefManager(VideoFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSkippingDurationsApi(VideoFragment instance,
      SkippingDurationsApi skippingDurationsApi) {
    instance.skippingDurationsApi = skippingDurationsApi;
  }
}
