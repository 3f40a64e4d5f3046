/*
 * Fills the androidInjector field of a DaggerFragmentActivity with a DispatchingAndroidInjector
 * taken from a Provider. injectMembers asks the provider for an instance on every call and passes
 * it to the static injectAndroidInjector, which writes the field directly. That direct write needs
 * the package-private field above.
 */
package ahmed.jassim.giganet.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerFragmentActivity_MembersInjector implements MembersInjector<DaggerFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerFragmentActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerFragmentActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerFragmentActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
