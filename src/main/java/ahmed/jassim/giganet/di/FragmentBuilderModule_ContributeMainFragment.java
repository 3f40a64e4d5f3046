/*
 * Puts MainFragment's subcomponent factory into the class-keyed map of AndroidInjector factories,
 * so the dispatching injector can find it by MainFragment.class and create a subcomponent that
 * injects that fragment.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.main.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ContributeMainFragment.MainFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeMainFragment {
  /**
   * Private so the class is never instantiated; only its annotations and abstract bindings are
   * read.
   */
  private FragmentBuilderModule_ContributeMainFragment() {}

  /**
   * The MainFragment.class key here is the key DaggerAppComponent's map uses for this factory
   * provider.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
