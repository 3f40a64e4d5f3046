/*
 * Supplies TvListApi. Each get() reads a Retrofit from its provider and has ApiModule create a new
 * proxy, with nothing cached. The static method can be called with a Retrofit directly. It rejects
 * a null module result with an exception.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.networks.api.TvListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTvListApiFactory implements Factory<TvListApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTvListApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvListApi get() {
    return provideTvListApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideTvListApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTvListApiFactory(retrofitProvider);
  }

  public static TvListApi provideTvListApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideTvListApi(retrofit));
  }
}
