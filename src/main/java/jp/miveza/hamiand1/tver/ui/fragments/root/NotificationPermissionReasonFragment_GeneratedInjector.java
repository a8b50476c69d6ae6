/*
 * Declares the hook that injects dependencies into a NotificationPermissionReasonFragment
 * instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

public interface NotificationPermissionReasonFragment_GeneratedInjector {
  void injectNotificationPermissionReasonFragment(
      NotificationPermissionReasonFragment notificationPermissionReasonFragment);
}
