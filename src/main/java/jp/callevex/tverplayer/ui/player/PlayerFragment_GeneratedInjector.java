/*
 * Declares the entry point through which dependency injection fills the members of a
 * PlayerFragment.
 */
package jp.callevex.tverplayer.ui.player;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
