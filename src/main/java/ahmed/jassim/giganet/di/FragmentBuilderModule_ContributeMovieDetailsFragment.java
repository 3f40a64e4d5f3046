/*
 * Puts MovieDetailsFragment's subcomponent factory into the class-keyed map of AndroidInjector
 * factories, so the dispatching injector finds it by MovieDetailsFragment.class and creates a
 * subcomponent that fills that fragment's fields.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.details.MovieDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ContributeMovieDetailsFragment.MovieDetailsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeMovieDetailsFragment {
  /**
   * Private so the class is never instantiated; only its annotations and bindings matter.
   */
  private FragmentBuilderModule_ContributeMovieDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MovieDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MovieDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MovieDetailsFragmentSubcomponent extends AndroidInjector<MovieDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MovieDetailsFragment> {}
  }
}
