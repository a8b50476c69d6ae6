/*
 * Declares the method a Dagger component calls to inject a SettingUserBirthdayFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingUserBirthdayFragment_GeneratedInjector {
  void injectSettingUserBirthdayFragment(SettingUserBirthdayFragment settingUserBirthdayFragment);
}
