/*
 * Registers NotificationPermissionReasonViewModel in two Dagger maps keyed by its class.
 * BindsModule puts the view model itself into a map of ViewModel values, and KeyModule puts true
 * into a map of booleans under the same class key.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPermissionReasonViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, because the outer class only groups the two
   * modules.
   */
  private NotificationPermissionReasonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationPermissionReasonViewModel.class)
    public abstract ViewModel binds(NotificationPermissionReasonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationPermissionReasonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
