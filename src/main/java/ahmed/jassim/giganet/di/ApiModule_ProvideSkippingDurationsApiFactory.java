/*
 * Supplies SkippingDurationsApi. get() asks the injected provider for a Retrofit on every call,
 * then passes it to ApiModule, which creates the proxy. The component decides which Retrofit that
 * provider yields; it should match the shapi qualifier on the module method. A null result from
 * the module throws instead of entering the graph.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.networks.api.SkippingDurationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSkippingDurationsApiFactory implements Factory<SkippingDurationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSkippingDurationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkippingDurationsApi get() {
    return provideSkippingDurationsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSkippingDurationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSkippingDurationsApiFactory(retrofitProvider);
  }

  public static SkippingDurationsApi provideSkippingDurationsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideSkippingDurationsApi(retrofit));
  }
}
