/*
 * Registers EpisodeViewModel with Hilt's maps under its class key. Unlike the video activity's
 * module, BindsModule stores EpisodeViewModel.Factory as the value, so the map yields a factory
 * that still needs an episodeID and a version, not a ready view-model.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpisodeViewModel_HiltModules {
  private EpisodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EpisodeViewModel.class)
    public abstract Object bind(EpisodeViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EpisodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
