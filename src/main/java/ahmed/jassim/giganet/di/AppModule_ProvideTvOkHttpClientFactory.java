/*
 * Supplies an OkHttpClient that AppModule's provideTvOkHttpClient builds with an
 * HttpLoggingInterceptor. On each get(), the interceptor is read from its provider and passed to
 * the module. That is how the module's client ends up configured with it. The static helper takes
 * an interceptor directly, and it throws NullPointerException if the module returns null.
 */
package ahmed.jassim.giganet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideTvOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideTvOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideTvOkHttpClient(httpLoggingInterceptorProvider.get());
  }

  public static AppModule_ProvideTvOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideTvOkHttpClientFactory(httpLoggingInterceptorProvider);
  }

  /**
   * Called by get() and usable on its own when an interceptor is already at hand.
   */
  public static OkHttpClient provideTvOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTvOkHttpClient(httpLoggingInterceptor));
  }
}
