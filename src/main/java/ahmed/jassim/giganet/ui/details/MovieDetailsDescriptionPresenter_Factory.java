/*
 * Dagger factory for MovieDetailsDescriptionPresenter, whose constructor takes no arguments, so
 * get delegates to newInstance and returns a new presenter on every call.
 */
package ahmed.jassim.giganet.ui.details;

import dagger.internal.Factory;

public final class MovieDetailsDescriptionPresenter_Factory implements Factory<MovieDetailsDescriptionPresenter> {
  @Override
  public MovieDetailsDescriptionPresenter get() {
    return newInstance();
  }

  public static MovieDetailsDescriptionPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MovieDetailsDescriptionPresenter newInstance() {
    return new MovieDetailsDescriptionPresenter();
  }

  /**
   * The holder class defers creating the single shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final MovieDetailsDescriptionPresenter_Factory INSTANCE = new MovieDetailsDescriptionPresenter_Factory();
  }
}
