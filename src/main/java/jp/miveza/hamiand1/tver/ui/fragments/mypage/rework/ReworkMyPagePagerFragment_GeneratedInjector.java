/*
 * Declares one method that injects dependencies into a ReworkMyPagePagerFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

public interface ReworkMyPagePagerFragment_GeneratedInjector {
  void injectReworkMyPagePagerFragment(ReworkMyPagePagerFragment reworkMyPagePagerFragment);
}
