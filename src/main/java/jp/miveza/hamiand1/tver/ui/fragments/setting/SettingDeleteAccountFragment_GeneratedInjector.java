/*
 * Declares the method a Dagger component calls to inject a SettingDeleteAccountFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingDeleteAccountFragment_GeneratedInjector {
  void injectSettingDeleteAccountFragment(SettingDeleteAccountFragment settingDeleteAccountFragment);
}
