/*
 * Registers LegacyStreaksEpisodeViewModel in two Dagger maps under the same lazily resolved class
 * key. BindsModule maps it to its assisted Factory, typed as Object, and KeyModule maps it to the
 * constant true. Private constructors stop the modules and the outer holder from being
 * instantiated.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LegacyStreaksEpisodeViewModel_HiltModules {
  private LegacyStreaksEpisodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LegacyStreaksEpisodeViewModel.class)
    public abstract Object bind(LegacyStreaksEpisodeViewModel.Factory viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegacyStreaksEpisodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
