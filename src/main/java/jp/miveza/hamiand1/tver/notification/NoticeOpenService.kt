/*
 * Handles a tap on a notification. It publishes the intent's "screen_name" extra as the target
 * push notification's URL, and starts an activity only when that value contains one of the
 * RemoteNotificationType values. It then stops itself after each command.
 */
package jp.miveza.hamiand1.tver.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.ui.activities.MainActivity

class NoticeOpenService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra becomes an empty string, so the target info is still posted.
        val screenName = intent?.getStringExtra("screen_name").orEmpty()
        // This is posted before the type check, so observers get the value even when no activity
        // is started.
        NotificationRepository.targetPushNotification.postValue(TargetPushNotificationInfo(url = screenName))

        // The activity is started once when any type's value appears in the screen name.
        if (RemoteNotificationType.values().any { screenName.contains(it.value) }) {
                // Launch the app from scratch when no activity is running, otherwise bring it to the front
                val launchIntent = if ((application as TVerApplication).runningActivity.isEmpty()) {
                    Intent(this, MainActivity::class.java)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    Intent(this, EmptyActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(launchIntent)
        }
        // The service stops after handling this single command, whether or not an activity was
        // launched.
        stopSelf()
        return Service.START_STICKY
    }

    /**
     * Binding is not supported, so returning null means no client can bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
