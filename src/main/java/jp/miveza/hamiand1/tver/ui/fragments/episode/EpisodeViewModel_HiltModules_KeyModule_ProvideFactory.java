/*
 * Wraps KeyModule's constant true flag for EpisodeViewModel as a Dagger factory, whose create
 * returns one shared instance kept in a holder class that is loaded on first use.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode;

import dagger.internal.Factory;

public final class EpisodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static EpisodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpisodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EpisodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
