/*
 * Declares the method a Dagger component calls to inject a SettingPostalCodeFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingPostalCodeFragment_GeneratedInjector {
  void injectSettingPostalCodeFragment(SettingPostalCodeFragment settingPostalCodeFragment);
}
