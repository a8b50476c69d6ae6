/*
 * Declares one method that injects dependencies into a ReworkMyPageFavoriteFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

public interface ReworkMyPageFavoriteFragment_GeneratedInjector {
  void injectReworkMyPageFavoriteFragment(
      ReworkMyPageFavoriteFragment reworkMyPageFavoriteFragment);
}
