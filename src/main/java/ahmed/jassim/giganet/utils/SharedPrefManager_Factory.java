/*
 * Builds SharedPrefManager instances in two steps: the constructor receives an Application from
 * the first provider, then the members injector assigns the field again from the second provider.
 * Each get() call makes a new instance.
 */
package ahmed.jassim.giganet.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefManager_Factory implements Factory<SharedPrefManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Application> applicationProvider2;

  public SharedPrefManager_Factory(Provider<Application> applicationProvider,
      Provider<Application> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public SharedPrefManager get() {
    SharedPrefManager instance = newInstance(applicationProvider.get());
    // Runs after construction, so the application field ends with the second provider's value,
    // overwriting what the constructor stored.
    SharedPrefManager_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static SharedPrefManager_Factory create(Provider<Application> applicationProvider,
      Provider<Application> applicationProvider2) {
    return new SharedPrefManager_Factory(applicationProvider, applicationProvider2);
  }

  public static SharedPrefManager newInstance(Application application) {
    return new SharedPrefManager(application);
  }
}
