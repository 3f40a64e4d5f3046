/*
 * Creates MoviePresenter instances for the dependency graph. get() asks the stored provider for a
 * RequestManager on every call and passes it to newInstance, so each call builds a new presenter.
 */
package ahmed.jassim.giganet.ui.main;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviePresenter_Factory implements Factory<MoviePresenter> {
  private final Provider<RequestManager> requestManagerProvider;

  public MoviePresenter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public MoviePresenter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static MoviePresenter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new MoviePresenter_Factory(requestManagerProvider);
  }

  public static MoviePresenter newInstance(RequestManager requestManager) {
    return new MoviePresenter(requestManager);
  }
}
