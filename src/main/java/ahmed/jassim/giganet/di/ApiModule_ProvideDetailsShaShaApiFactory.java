/*
 * Supplies DetailsApi to the graph. Each get() reads a Retrofit from its provider and passes it to
 * ApiModule, which creates the interface proxy. Nothing is cached here, so each call builds a new
 * proxy. The static method lets callers pass a Retrofit directly, and it throws if the module
 * returns null.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.networks.api.DetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDetailsShaShaApiFactory implements Factory<DetailsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDetailsShaShaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DetailsApi get() {
    return provideDetailsShaShaApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDetailsShaShaApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDetailsShaShaApiFactory(retrofitProvider);
  }

  public static DetailsApi provideDetailsShaShaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideDetailsShaShaApi(retrofit));
  }
}
