/*
 * Declares one method that injects dependencies into a MyPageSettingTagFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings;

public interface MyPageSettingTagFragment_GeneratedInjector {
  void injectMyPageSettingTagFragment(MyPageSettingTagFragment myPageSettingTagFragment);
}
