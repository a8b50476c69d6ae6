/*
 * Holds push notification targets as process-wide singleton state: one observable LiveData that
 * starts at null, and one plain pending slot.
 */
package jp.miveza.hamiand1.tver.core.common.domain.notification

import androidx.lifecycle.MutableLiveData
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo

object NotificationRepository {

    val targetPushNotification = MutableLiveData<TargetPushNotificationInfo?>(null)
    var pendingPushNotification: TargetPushNotificationInfo? = null

}
