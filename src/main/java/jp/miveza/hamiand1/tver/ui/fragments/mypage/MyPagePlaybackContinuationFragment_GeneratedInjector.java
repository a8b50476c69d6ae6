/*
 * Declares one method that injects dependencies into a MyPagePlaybackContinuationFragment
 * instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage;

public interface MyPagePlaybackContinuationFragment_GeneratedInjector {
  void injectMyPagePlaybackContinuationFragment(
      MyPagePlaybackContinuationFragment myPagePlaybackContinuationFragment);
}
