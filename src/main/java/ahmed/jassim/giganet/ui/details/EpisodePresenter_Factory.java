/*
 * Dagger factory for EpisodePresenter: get and newInstance each build a new presenter, while
 * create returns one shared factory kept in a lazily loaded holder class.
 */
package ahmed.jassim.giganet.ui.details;

import dagger.internal.Factory;

public final class EpisodePresenter_Factory implements Factory<EpisodePresenter> {
  @Override
  public EpisodePresenter get() {
    return newInstance();
  }

  public static EpisodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodePresenter newInstance() {
    return new EpisodePresenter();
  }

  private static final class InstanceHolder {
    private static final EpisodePresenter_Factory INSTANCE = new EpisodePresenter_Factory();
  }
}
