/*
 * Registers MainActivity with Android injection, so a dedicated subcomponent injects its fields
 * when it starts.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.main.MainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilderModule {

    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();
}
