/*
 * Supplies the Retrofit that AppModule's provideShApiRetrofit builds from an OkHttpClient. Each
 * get() reads the client provider and passes the result through, with no caching here. The static
 * method lets a caller supply the client directly, and it throws if the module returns null.
 */
package ahmed.jassim.giganet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideShApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideShApiRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideShApiRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideShApiRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideShApiRetrofitFactory(clientProvider);
  }

  public static Retrofit provideShApiRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideShApiRetrofit(client));
  }
}
