/*
 * Registers WalkThroughViewModel in two Dagger maps keyed by its class. BindsModule maps the class
 * directly as a ViewModel, since it needs no argument at call time, and KeyModule puts true under
 * the same key.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalkThroughViewModel_HiltModules {
  private WalkThroughViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalkThroughViewModel.class)
    public abstract ViewModel binds(WalkThroughViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WalkThroughViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
