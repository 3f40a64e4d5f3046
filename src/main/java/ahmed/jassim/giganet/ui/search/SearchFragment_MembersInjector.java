/*
 * Sets SearchFragment's three injected dependencies from stored providers. injectMembers first
 * passes the Android injector to the DaggerSearchSupportFragment base type's injector, then
 * assigns shashaApi and moviePresenter through the static helpers. Providers are only stored at
 * construction and are asked for values on each injectMembers call.
 */
package ahmed.jassim.giganet.ui.search;

import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.ui.main.MoviePresenter;
import ahmed.jassim.giganet.utils.DaggerSearchSupportFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ShashaApi> shashaApiProvider;

  private final Provider<MoviePresenter> moviePresenterProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShashaApi> shashaApiProvider,
      Provider<MoviePresenter> moviePresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.shashaApiProvider = shashaApiProvider;
    this.moviePresenterProvider = moviePresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ShashaApi> shashaApiProvider,
      Provider<MoviePresenter> moviePresenterProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, shashaApiProvider, moviePresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The base-type field is set before the fragment's own fields.
    DaggerSearchSupportFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectShashaApi(instance, shashaApiProvider.get());
    injectMoviePresenter(instance, moviePresenterProvider.get());
  }

  /**
   * Writes the field directly; SearchFragment.shashaApi has no access modifier, so it must stay
   * package-visible for this to compile.
   */
  public static void injectShashaApi(SearchFragment instance, ShashaApi shashaApi) {
    instance.shashaApi = shashaApi;
  }

  /**
   * Same direct write for moviePresenter, which is also declared without a modifier.
   */
  public static void injectMoviePresenter(SearchFragment instance,
      MoviePresenter moviePresenter) {
    instance.moviePresenter = moviePresenter;
  }
}
