/*
 * Base for Leanback browse screens that injects its own fields when it is attached. It returns the
 * injected DispatchingAndroidInjector from androidInjector, so dagger.android can use it to inject
 * fragments nested inside it.
 */
package ahmed.jassim.giganet.utils;

import android.content.Context;

import androidx.leanback.app.BrowseSupportFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class DaggerBrowseSupportFragment extends BrowseSupportFragment implements HasAndroidInjector {

  /**
   * Null until onAttach has run the injection.
   */
  @Inject DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the injected fields are set before onCreate.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    // Returns null if it is called before the fragment is attached.
    return androidInjector;
  }
}
