/*
 * Fills the androidInjector field of a DaggerDetailsSupportFragment with a
 * DispatchingAndroidInjector taken from a Provider. injectMembers asks the provider for an
 * instance on every call and passes it to the static injectAndroidInjector, which writes the field
 * directly. That direct write requires the field to be visible from this package.
 */
package ahmed.jassim.giganet.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerDetailsSupportFragment_MembersInjector implements MembersInjector<DaggerDetailsSupportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerDetailsSupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerDetailsSupportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerDetailsSupportFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerDetailsSupportFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerDetailsSupportFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
