/*
 * Lists the five fragment types that get their own Android injector. Each
 * @ContributesAndroidInjector method stands for a subcomponent whose factory is bound under that
 * fragment's class in the injector map DaggerAppComponent builds.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.ui.details.MovieDetailsFragment;
import ahmed.jassim.giganet.ui.main.MainFragment;
import ahmed.jassim.giganet.ui.search.SearchFragment;
import ahmed.jassim.giganet.ui.splash.SplashFragment;
import ahmed.jassim.giganet.ui.video.VideoFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentBuilderModule {

    @ContributesAndroidInjector
    abstract MainFragment contributeMainFragment();

    @ContributesAndroidInjector
    abstract MovieDetailsFragment contributeMovieDetailsFragment();

    @ContributesAndroidInjector
    abstract SearchFragment contributeSearchFragment();

    /**
     * Despite the method name, this entry serves VideoFragment, whose factory appears in
     * DaggerAppComponent as the VideoFragment subcomponent.
     */
    @ContributesAndroidInjector
    abstract VideoFragment contributePlayBackFragment();

    @ContributesAndroidInjector
    abstract SplashFragment contributeSplashFragment();

}
