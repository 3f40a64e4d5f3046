/*
 * Defines the application-wide singleton graph. It joins Android injection support with the app,
 * activity-builder, fragment-builder and API modules, and it injects BaseApplication. The factory
 * must receive the Application, which then becomes injectable everywhere.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.BaseApplication;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidInjectionModule.class,
                AppModule.class,
                ActivityBuilderModule.class,
                FragmentBuilderModule.class,
                ApiModule.class
        }
)
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }
}
