/*
 * Declares the method a Dagger component calls to inject a SettingUserIdFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingUserIdFragment_GeneratedInjector {
  void injectSettingUserIdFragment(SettingUserIdFragment settingUserIdFragment);
}
