/*
 * Wraps ReworkMyPageFavoriteViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>; get() boxes that result and holds no state.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

import dagger.internal.Factory;

public final class ReworkMyPageFavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReworkMyPageFavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReworkMyPageFavoriteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the one shared instance only when create() first loads this class, so
   * it is made once without any locking.
   */
  private static final class InstanceHolder {
    private static final ReworkMyPageFavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReworkMyPageFavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
