/*
 * Schedules and cancels exact wall-clock alarms that later fire LocalNotificationReceiver, and
 * keeps a database record of each scheduled episode. setLocalNotification checks the exact-alarm
 * permission, schedules the broadcast at the delivery start, stores a LocalNotificationModel and
 * publishes a ChangeAlarmRegistrationEvent. removeLocalNotification undoes the same three steps.
 * Both build their broadcast through buildIntent, whose action is the episode ID, so the
 * PendingIntent made for removal matches the one made for scheduling.
 * queryLocalNotificationIsExist answers from the stored records, not from AlarmManager.
 */
package jp.miveza.hamiand1.tver.localNotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocalNotificationUtil {
    /**
     *  アラームのパーミッション
     *  @return Permission許可なしの場合、LocalNotificationStatus.PermissionDenied
     */
    private fun enablePermission(context: Context): LocalNotificationStatus {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Before API 31 there is no exact-alarm check, so the result there is always Enabled; from
        // API 31 the permission can be withheld, and scheduling an exact alarm without it is
        // refused.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            LocalNotificationStatus.PermissionDenied
        } else LocalNotificationStatus.Enabled
    }

    /**
     *  ローカル通知をセットアップ
     */
    fun setLocalNotification(
        context: Context, seriesTitle: String,
        episodeId: String, versionId: String,
        deliveryStartTime: Long, deliveryEndTime: Long,
        broadcastStationId: String,
        isSpecialLive: Boolean = false,
    ): LocalNotificationStatus {
        val permissionState = enablePermission(context)
        // On denial nothing is scheduled, stored or published, and the caller receives
        // PermissionDenied.
        if (permissionState == LocalNotificationStatus.PermissionDenied) {
            return permissionState
        }
        // Request code 0 is shared by every episode. PendingIntent matching ignores extras but
        // compares the action, so each episode ID gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras when the same episode is set again.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            buildIntent(context, seriesTitle, episodeId, versionId, deliveryStartTime, deliveryEndTime, broadcastStationId, isSpecialLive),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // deliveryStartTime is in seconds while AlarmManager expects milliseconds: 1,700,000,000
        // becomes 1,700,000,000,000. RTC_WAKEUP fires at that wall-clock time even while the
        // device sleeps.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            deliveryStartTime * 1000,
            pendingIntent)
        // isSpecialLive is not part of the stored model; only the scheduled intent carries it.
        DataRepository.insertLocalNotificationModel(LocalNotificationModel(
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                versionId = versionId,
                deliveryEndTime = deliveryEndTime,
                deliveryStartTime = deliveryStartTime,
                broadcastStationId = broadcastStationId))
        // アラーム更新
        EventBus.publish(ChangeAlarmRegistrationEvent(id = episodeId, isRegistered = true))
        return permissionState
    }

    fun removeLocalNotification(
        context: Context, seriesTitle: String,
        episodeId: String, versionId: String,
        deliveryStartTime: Long, deliveryEndTime: Long,
        broadcastStationId: String,
        isSpecialLive: Boolean = false,
    ) {
        // Rebuilding the intent with the same episode ID reproduces the scheduled PendingIntent,
        // which cancel needs in order to match; the other fields do not affect matching.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            buildIntent(context, seriesTitle, episodeId, versionId, deliveryStartTime, deliveryEndTime, broadcastStationId, isSpecialLive),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent);
        // The record is deleted and the event published even when no alarm was scheduled for this
        // episode, since cancel on an unmatched PendingIntent does nothing.
        DataRepository.deleteLocalNotificationModel(episodeId);
        // アラーム更新
        EventBus.publish(ChangeAlarmRegistrationEvent(id = episodeId, isRegistered = false))
    }

    /**
     *  特定のエピソードがローカル通知されているか
     */
    fun queryLocalNotificationIsExist(episodeId: String, callBack: (Boolean) -> Unit) {
        // The lookup runs on the IO dispatcher and the callback is invoked there as well, so a
        // caller that touches views must switch to the main thread itself.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Every stored record is loaded and scanned for the episode ID; an empty table
                // yields false.
                val models = DataRepository.getAllLocalNotificationModelSynchronously()
                val model = models.firstOrNull { it.episodeId == episodeId }
                callBack(model != null)
            }
        }
    }

    private fun buildIntent(context: Context, seriesTitle: String,
                    episodeId: String, versionId: String,
                    deliveryStartTime: Long, deliveryEndTime: Long,
                    broadcastStationId: String,
                    isSpecialLive: Boolean) =
        Intent(context, LocalNotificationReceiver::class.java).apply {
            putExtra(LocalNotificationReceiver.SERIES_TITLE_KEY, seriesTitle)
            putExtra(LocalNotificationReceiver.EPISODE_ID_KEY, episodeId)
            putExtra(LocalNotificationReceiver.VERSION_ID_KEY, versionId)
            putExtra(LocalNotificationReceiver.DELIVERY_START_TIME_KEY, deliveryStartTime)
            putExtra(LocalNotificationReceiver.DELIVERY_END_TIME_KEY, deliveryEndTime)
            putExtra(LocalNotificationReceiver.BROADCAST_STATION_ID, broadcastStationId)
            putExtra(LocalNotificationReceiver.SPECIAL_LIVE_CONTENT_KEY, isSpecialLive)
            // エピソードごとに別のPendingIntentとして扱われるようにactionを設定
            action = episodeId
        }
}
