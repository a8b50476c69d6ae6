/*
 * Declares the method a Dagger component calls to inject a SettingDarkModeFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingDarkModeFragment_GeneratedInjector {
  void injectSettingDarkModeFragment(SettingDarkModeFragment settingDarkModeFragment);
}
