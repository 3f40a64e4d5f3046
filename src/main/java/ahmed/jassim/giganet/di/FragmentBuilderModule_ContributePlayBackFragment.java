/*
 * Registers VideoFragment for member injection through dagger.android. It declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the class-keyed map of injector
 * factories.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.video.VideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ContributePlayBackFragment.VideoFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributePlayBackFragment {
    private FragmentBuilderModule_ContributePlayBackFragment() {}

    /**
     * Keyed by VideoFragment.class, so the dispatching injector picks this factory when a
     * VideoFragment asks to be injected. A second binding under the same key in one component is a
     * duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoFragment> {}
    }
}
