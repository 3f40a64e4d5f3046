/*
 * Supplies FavouritePresenter instances through Dagger's Factory interface. get() takes a
 * RequestManager from the provider on each call and passes it to the injected constructor, so each
 * call returns a new presenter. create wraps a provider, and newInstance builds a presenter
 * directly from a RequestManager.
 */
package ahmed.jassim.giganet.ui.main;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritePresenter_Factory implements Factory<FavouritePresenter> {
  private final Provider<RequestManager> requestManagerProvider;

  public FavouritePresenter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public FavouritePresenter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static FavouritePresenter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new FavouritePresenter_Factory(requestManagerProvider);
  }

  public static FavouritePresenter newInstance(RequestManager requestManager) {
    return new FavouritePresenter(requestManager);
  }
}
