/*
 * Holds two Dagger modules under the same lazy key, ReworkMyPageFavoriteViewModel.class.
 * BindsModule adds the view model to a map of ViewModel bindings, and KeyModule adds an entry of
 * true to a boolean map under that key.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReworkMyPageFavoriteViewModel_HiltModules {
  private ReworkMyPageFavoriteViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReworkMyPageFavoriteViewModel.class)
    public abstract ViewModel binds(ReworkMyPageFavoriteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReworkMyPageFavoriteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
