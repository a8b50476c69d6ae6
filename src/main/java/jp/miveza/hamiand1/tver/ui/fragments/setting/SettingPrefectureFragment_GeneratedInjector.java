/*
 * Declares the method a Dagger component calls to inject a SettingPrefectureFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

public interface SettingPrefectureFragment_GeneratedInjector {
  void injectSettingPrefectureFragment(SettingPrefectureFragment settingPrefectureFragment);
}
