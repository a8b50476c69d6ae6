/*
 * Declares the single entry point for injecting a LoginAccountCreatingFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

public interface LoginAccountCreatingFragment_GeneratedInjector {
  void injectLoginAccountCreatingFragment(LoginAccountCreatingFragment loginAccountCreatingFragment);
}
