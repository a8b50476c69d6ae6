/*
 * Hilt_NewFunctionAnnouncementFragment.inject casts its component to this and calls it once.
 */
package jp.miveza.hamiand1.tver.ui.fragments.newfunction;

public interface NewFunctionAnnouncementFragment_GeneratedInjector {
  void injectNewFunctionAnnouncementFragment(
      NewFunctionAnnouncementFragment newFunctionAnnouncementFragment);
}
