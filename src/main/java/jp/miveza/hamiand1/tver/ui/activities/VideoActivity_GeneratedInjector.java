/*
 * Declares the hook through which a VideoActivity receives its injected members.
 */
package jp.miveza.hamiand1.tver.ui.activities;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
