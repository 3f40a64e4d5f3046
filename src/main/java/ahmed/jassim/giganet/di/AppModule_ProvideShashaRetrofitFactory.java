/*
 * Supplies the Retrofit built by AppModule's provideShashaRetrofit. get() reads an OkHttpClient
 * from its provider on every call and hands it to the module. Nothing is cached, so repeated calls
 * may yield different instances unless the component scopes the binding. A null module result
 * throws.
 */
package ahmed.jassim.giganet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideShashaRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideShashaRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideShashaRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideShashaRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideShashaRetrofitFactory(clientProvider);
  }

  public static Retrofit provideShashaRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideShashaRetrofit(client));
  }
}
