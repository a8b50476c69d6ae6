/*
 * Subscribes to Braze push events and reacts to two of them; every other event type is ignored. On
 * receive it sends a tag event carrying the Braze payload. On open it sends a tag event too, then
 * wraps the deeplink and payload in a TargetPushNotificationInfo and starts the intent built from
 * it by a new TVerFirebaseMessagingService instance.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import com.braze.enums.BrazePushEventType
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.EntryPoint
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.notification.TVerFirebaseMessagingService

object BrazeUtil {

    private const val PAYLOAD_KEY = "braze_payload"

    fun subscribeToPushNotificationEvents(context: Context) {
        val brazeInstance = TVerBraze.getBrazeInstance(context)
        brazeInstance.subscribeToPushNotificationEvents {
                event ->
            when (event.eventType) {
                BrazePushEventType.NOTIFICATION_RECEIVED -> {
                    val brazePayload = TVerBraze.getBrazeNotificationPayload(event.notificationPayload)
                    // brazePayload is put into the JSON text as is, unquoted, so it must already
                    // be a valid JSON value for the custom field to parse.
                    TVerLog.sendTVerTagEvent("/notifications_view/push", "app", "push/receive", custom = """{"$PAYLOAD_KEY":$brazePayload}""")
                }
                BrazePushEventType.NOTIFICATION_OPENED -> {
                    val brazePayload = TVerBraze.getBrazeNotificationPayload(event.notificationPayload)
                    TVerLog.sendTVerTagEvent("/notifications_view/push", "app", "push/open", custom = """{"$PAYLOAD_KEY":$brazePayload}""")

                    // A missing deeplink becomes "", which is used both as the url and as the
                    // input to the PUSH entry-point payload.
                    val deeplink = event.notificationPayload.deeplink ?: ""
                    val entryPoint = EntryPoint.PUSH.createPayload(deeplink)
                    val targetNotificationInfo = TargetPushNotificationInfo(
                        url = deeplink,
                        pushPayload = """{"$PAYLOAD_KEY":$brazePayload}""",
                        payload = entryPoint
                    )
                    val intent = TVerFirebaseMessagingService().getResultIntent(targetNotificationInfo, context)
                    context.startActivity(intent)
                }
                else -> {}
            }
        }
    }
}
