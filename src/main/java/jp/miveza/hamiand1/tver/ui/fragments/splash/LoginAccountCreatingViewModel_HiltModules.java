/*
 * Registers LoginAccountCreatingViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginAccountCreatingViewModel_HiltModules {
  private LoginAccountCreatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel keyed by its class, so Hilt can find it by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginAccountCreatingViewModel.class)
    public abstract ViewModel binds(LoginAccountCreatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class key into a separate boolean map, where the value true only records that
     * the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginAccountCreatingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
