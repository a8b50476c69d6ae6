/*
 * Registers VideoActivityViewModel with Hilt's view-model maps. BindsModule puts the view-model
 * itself under its class key, and KeyModule adds a true flag under the same key.
 */
package jp.miveza.hamiand1.tver.ui.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoActivityViewModel_HiltModules {
  /**
   * The constructor is private, so this holder of the two modules is never instantiated.
   */
  private VideoActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoActivityViewModel.class)
    public abstract ViewModel binds(VideoActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
