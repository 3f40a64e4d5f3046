/*
 * Registers SearchFragment for member injection through dagger.android. It declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the class-keyed map of injector
 * factories.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.search.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeSearchFragment {
    private FragmentBuilderModule_ContributeSearchFragment() {}

    /**
     * The map key is SearchFragment.class, which is what the dispatching injector looks up when a
     * SearchFragment asks to be injected. The key must be unique within the component's map.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {}
    }
}
