/*
 * Supplies the Retrofit built by AppModule's provideTvRetrofit. Each get() reads an OkHttpClient
 * from the provider and passes it to the module, keeping nothing between calls. The static method
 * can be used with a client directly. It throws if the module's result is null.
 */
package ahmed.jassim.giganet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideTvRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideTvRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTvRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideTvRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideTvRetrofitFactory(clientProvider);
  }

  public static Retrofit provideTvRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTvRetrofit(client));
  }
}
