/*
 * Declares the method a Dagger component calls to inject a SettingTopFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingTopFragment_GeneratedInjector {
  void injectSettingTopFragment(SettingTopFragment settingTopFragment);
}
