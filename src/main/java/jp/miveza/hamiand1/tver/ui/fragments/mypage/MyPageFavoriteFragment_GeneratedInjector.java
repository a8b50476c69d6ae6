/*
 * Declares one method that injects dependencies into a MyPageFavoriteFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage;

public interface MyPageFavoriteFragment_GeneratedInjector {
  void injectMyPageFavoriteFragment(MyPageFavoriteFragment myPageFavoriteFragment);
}
