/*
 * Declares the method a Dagger component calls to inject a SettingUserGenderFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingUserGenderFragment_GeneratedInjector {
  void injectSettingUserGenderFragment(SettingUserGenderFragment settingUserGenderFragment);
}
