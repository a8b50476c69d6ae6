/*
 * Supplies the KeyModule boolean as a Dagger Factory, handing out one shared stateless instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.internal.Factory;

public final class LoginAccountCreatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginAccountCreatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on first access, which gives a lazily created singleton
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule so the value, always true, is defined in one place.
    return LoginAccountCreatingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginAccountCreatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginAccountCreatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
