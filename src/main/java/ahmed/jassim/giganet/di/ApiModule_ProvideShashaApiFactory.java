/*
 * Supplies ShashaApi. On every get(), a Retrofit is read from the provider and passed to
 * ApiModule's creator method, with no caching. The static helper accepts a Retrofit directly, and
 * it throws NullPointerException if the module returns null.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.networks.api.ShashaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideShashaApiFactory implements Factory<ShashaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideShashaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShashaApi get() {
    return provideShashaApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideShashaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideShashaApiFactory(retrofitProvider);
  }

  public static ShashaApi provideShashaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideShashaApi(retrofit));
  }
}
