/*
 * Declares the method a Dagger component calls to inject a SettingPassWordFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingPassWordFragment_GeneratedInjector {
  void injectSettingPassWordFragment(SettingPassWordFragment settingPassWordFragment);
}
