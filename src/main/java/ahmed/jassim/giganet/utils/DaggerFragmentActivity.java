/*
 * Base activity that receives its dependencies through Dagger's Android injection, then acts as
 * the injector for objects hosted inside it.
 */
package ahmed.jassim.giganet.utils;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class DaggerFragmentActivity extends FragmentActivity implements HasAndroidInjector {

  @Inject DispatchingAndroidInjector<Object> androidInjector;

  public DaggerFragmentActivity(int contentLayout) {
    super(contentLayout);
  }

  public DaggerFragmentActivity() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so androidInjector is set before restored fragments,
    // which may ask this activity for their injector, are attached.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }
}
