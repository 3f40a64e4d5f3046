/*
 * Fills the androidInjector field of a DaggerSearchSupportFragment with a
 * DispatchingAndroidInjector taken from a Provider. injectMembers asks the provider for an
 * instance on every call and passes it to the static injectAndroidInjector, which writes the field
 * directly. That direct write needs the field to be visible from this package.
 */
package ahmed.jassim.giganet.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerSearchSupportFragment_MembersInjector implements MembersInjector<DaggerSearchSupportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerSearchSupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerSearchSupportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerSearchSupportFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerSearchSupportFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerSearchSupportFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
