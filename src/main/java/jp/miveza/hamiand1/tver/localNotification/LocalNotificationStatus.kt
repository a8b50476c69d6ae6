package jp.miveza.hamiand1.tver.localNotification

/**
 * Returned by setLocalNotification to report whether the alarm was scheduled.
 */
enum class LocalNotificationStatus {
    // 無効
    Disable,

    // 有効
    Enabled,

    // パーミッションなし => アプリ設定で許可必要
    PermissionDenied;
}
