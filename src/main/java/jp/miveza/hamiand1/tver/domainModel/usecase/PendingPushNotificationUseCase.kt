/*
 * Moves a stored pending push notification into the observable target, then clears the slot so the
 * same notification is posted at most once.
 */
package jp.miveza.hamiand1.tver.domainModel.usecase

import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification

class PendingPushNotificationUseCase : PendingPushNotification {
    override fun execute() {
        NotificationRepository.pendingPushNotification?.let {
            NotificationRepository.targetPushNotification.postValue(it)
            NotificationRepository.pendingPushNotification = null
        }
    }
}
