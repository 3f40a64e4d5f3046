/*
 * Registers SplashFragment for member injection through dagger.android. It declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the class-keyed map of injector
 * factories.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeSplashFragment {
    private FragmentBuilderModule_ContributeSplashFragment() {}

    /**
     * SplashFragment.class is the map key, so the dispatching injector uses this factory when a
     * SplashFragment asks to be injected. The key must not repeat within one component's map.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {}
    }
}
