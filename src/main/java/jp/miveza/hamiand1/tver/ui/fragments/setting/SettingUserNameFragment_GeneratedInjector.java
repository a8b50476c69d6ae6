/*
 * Declares the method a Dagger component calls to inject a SettingUserNameFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingUserNameFragment_GeneratedInjector {
  void injectSettingUserNameFragment(SettingUserNameFragment settingUserNameFragment);
}
