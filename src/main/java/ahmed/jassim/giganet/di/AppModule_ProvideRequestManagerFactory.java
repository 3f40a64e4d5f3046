/*
 * Supplies a Glide RequestManager. Each get() reads an Application and a RequestOptions from their
 * providers, in that order, then has AppModule combine them into a manager. No instance is kept
 * here, so reuse depends on how the provided inputs are scoped. If AppModule returns null, an
 * exception is thrown instead of the value being injected.
 */
package ahmed.jassim.giganet.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
  /**
   * Source of the Application the manager is built for.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Source of the default options handed to the manager.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  public AppModule_ProvideRequestManagerFactory(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    return provideRequestManager(applicationProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideRequestManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new AppModule_ProvideRequestManagerFactory(applicationProvider, requestOptionsProvider);
  }

  public static RequestManager provideRequestManager(Application application,
      RequestOptions requestOptions) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideRequestManager(application, requestOptions));
  }
}
