/*
 * Builds an OkHttpClient for Dagger: get() takes the logging interceptor from its provider and
 * passes it to AppModule.provideOkHttpClient, which makes the client.
 */
package ahmed.jassim.giganet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This class caches nothing, so each get() asks the provider again and calls AppModule anew.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideOkHttpClient(httpLoggingInterceptor));
  }
}
