/*
 * Declares the method a Dagger component calls to inject a SettingAccountFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingAccountFragment_GeneratedInjector {
  void injectSettingAccountFragment(SettingAccountFragment settingAccountFragment);
}
