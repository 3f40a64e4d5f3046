/*
 * Supplies ChannelPresenter instances through Dagger's Factory interface. get() pulls a
 * RequestManager from the provider on each call and passes it to the injected constructor, so each
 * call returns a new presenter. create wraps a provider, and newInstance builds a presenter from a
 * RequestManager the caller already holds.
 */
package ahmed.jassim.giganet.ui.main;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final Provider<RequestManager> requestManagerProvider;

  public ChannelPresenter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ChannelPresenter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static ChannelPresenter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new ChannelPresenter_Factory(requestManagerProvider);
  }

  public static ChannelPresenter newInstance(RequestManager requestManager) {
    return new ChannelPresenter(requestManager);
  }
}
