/*
 * Declares one method that injects dependencies into a MyPageWatchLaterFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage;

public interface MyPageWatchLaterFragment_GeneratedInjector {
  void injectMyPageWatchLaterFragment(MyPageWatchLaterFragment myPageWatchLaterFragment);
}
