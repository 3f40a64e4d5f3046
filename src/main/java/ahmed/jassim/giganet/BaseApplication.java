/*
 * Application class whose injector is the Dagger app component, built through its factory with
 * this application passed in.
 */
package ahmed.jassim.giganet;

import ahmed.jassim.giganet.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class BaseApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
