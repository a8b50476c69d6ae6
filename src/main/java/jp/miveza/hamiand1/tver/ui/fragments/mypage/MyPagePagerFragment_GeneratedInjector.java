/*
 * Declares one method that injects dependencies into a MyPagePagerFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage;

public interface MyPagePagerFragment_GeneratedInjector {
  void injectMyPagePagerFragment(MyPagePagerFragment myPagePagerFragment);
}
