/*
 * Fills the androidInjector field of a DaggerBrowseSupportFragment with a
 * DispatchingAndroidInjector taken from a Provider. injectMembers asks the provider for an
 * instance on every call and passes it to the static injectAndroidInjector, which writes the field
 * directly. That direct write needs the field to be visible from this package.
 */
package ahmed.jassim.giganet.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerBrowseSupportFragment_MembersInjector implements MembersInjector<DaggerBrowseSupportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerBrowseSupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerBrowseSupportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerBrowseSupportFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerBrowseSupportFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerBrowseSupportFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
