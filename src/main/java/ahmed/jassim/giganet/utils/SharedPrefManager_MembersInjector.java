/*
 * Fills the application field of an already constructed SharedPrefManager with a value taken from
 * a provider at injection time.
 */
package ahmed.jassim.giganet.utils;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedPrefManager_MembersInjector implements MembersInjector<SharedPrefManager> {
  private final Provider<Application> applicationProvider;

  public SharedPrefManager_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SharedPrefManager> create(
      Provider<Application> applicationProvider) {
    return new SharedPrefManager_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(SharedPrefManager instance) {
    // Asks the provider on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(SharedPrefManager instance, Application application) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.application = application;
  }
}
