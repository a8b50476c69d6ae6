/*
 * Receives Firebase Cloud Messaging callbacks and builds the intent that opens MainActivity from a
 * push. New registration tokens are forwarded to Adjust. Each incoming message goes to Braze
 * first. Only messages Braze does not claim are then checked as an Adjust uninstall-detection
 * payload. getResultIntent attaches the push target under PUSH_NOTIFICATION_TARGET, so the
 * receiving activity has to read that same key.
 */
package jp.miveza.hamiand1.tver.notification

import android.content.Context
import android.content.Intent

import com.adjust.sdk.Adjust
import com.adjust.sdk.Util
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.ui.activities.MainActivity

/**
 * TVer Firebase Messaging Service （FCM）
 */
class TVerFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val PUSH_NOTIFICATION_TARGET = "push_notification_target"
    }

    /**
     * FCM calls this whenever the registration token is issued or rotated, so Adjust always holds
     * the current token.
     */
    override fun onNewToken(token: String) {
        Adjust.setPushToken(token, applicationContext)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The Braze helper returns true once it has recognised and handled the message, and in
        // that case the Adjust check is skipped.
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            isAdjustMessage(remoteMessage)
        }
    }

    /**
     * NEW_TASK lets this start from a non-activity context; CLEAR_TOP reuses an existing
     * MainActivity.
     */
    fun getResultIntent(pushInfo: TargetPushNotificationInfo, context: Context): Intent {
        return Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .also { it.putExtra(PUSH_NOTIFICATION_TARGET, pushInfo) }
    }

    private fun isAdjustMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        return when {
            // A message with no data map, such as a notification-only message, yields false
            // without calling the Adjust utility.
            data.isEmpty() -> false
            else -> Util.isAdjustUninstallDetectionPayload(data)
        }
    }
}
