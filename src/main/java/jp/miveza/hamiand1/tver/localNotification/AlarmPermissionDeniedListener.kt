/*
 * Callback contract notified when the exact-alarm permission is not granted.
 */
package jp.miveza.hamiand1.tver.localNotification

interface AlarmPermissionDeniedListener {
    /**
     * アラームが許可されなかった場合のコールバック
     */
    fun onAlarmPermissionDenied()
}
