/*
 * Turns a fired alarm broadcast into a visible notification. onReceive reads the episode fields
 * that LocalNotificationUtil packs into the broadcast, substituting empty strings, zero or false
 * for anything missing, and picks the title by whether the content is a special live. It copies
 * the same fields into an intent for MainActivity, wraps it in a one-shot PendingIntent and posts
 * the notification on a high-importance channel. On Android 8.0 and later that channel is created
 * first. The companion keys are shared with the scheduling side, so changing one breaks the
 * hand-off.
 */
package jp.miveza.hamiand1.tver.localNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.Random
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.MainActivity

class LocalNotificationReceiver : BroadcastReceiver() {
    companion object {
        // 番組名
        const val SERIES_TITLE_KEY = "series_title_key"
        // エピソードID
        const val EPISODE_ID_KEY = "episode_id_key"
        // バージョンID
        const val VERSION_ID_KEY = "version_id_key"
        // 配信開始日時
        const val DELIVERY_START_TIME_KEY = "delivery_start_time_key"
        // 配信終了日時
        const val DELIVERY_END_TIME_KEY = "delivery_end_time_key"
        // 放送局ID (放送局情報特定)
        const val BROADCAST_STATION_ID = "broadcast_station_id_key"
        // 特別配信かどうか
        const val SPECIAL_LIVE_CONTENT_KEY = "special_live_content_key"
        // ローカル通知のチャネルID
        const val LOCAL_NOTIFICATION_CHANNEL_ID = "1"
        const val LOCAL_NOTIFICATION_CHANNEL_NAME = "番組のお知らせ"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val seriesTitle = intent.getStringExtra(SERIES_TITLE_KEY) ?: ""
        val episodeId = intent.getStringExtra(EPISODE_ID_KEY) ?: ""
        // The scheduler stores the version as a String, so it is parsed here: "12" becomes 12,
        // while a missing value gives 0 and non-numeric text such as "v2" also gives 0 after
        // printing the stack trace.
        val versionId = try {
            intent.getStringExtra(VERSION_ID_KEY)?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
        // Times arrive as Long extras; an absent extra defaults to 0.
        val deliveryStartTime = intent.getLongExtra(DELIVERY_START_TIME_KEY, 0)
        val deliveryEndTime = intent.getLongExtra(DELIVERY_END_TIME_KEY, 0)
        val broadcastStationId = intent.getStringExtra(BROADCAST_STATION_ID) ?: ""
        val isSpecialLive = intent.getBooleanExtra(SPECIAL_LIVE_CONTENT_KEY, false)

        val notificationTitle = if (isSpecialLive) context.getString(R.string.local_notification_sp_title) else context.getString(R.string.local_notification_rt_title)
        val notificationMsg = context.getString(R.string.local_notification_message, seriesTitle)

        val activityIntent = Intent(context, MainActivity::class.java)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activityIntent.putExtra(SERIES_TITLE_KEY, seriesTitle)
        activityIntent.putExtra(EPISODE_ID_KEY, episodeId)
        // versionId leaves here as an Int extra, unlike the String form in the incoming broadcast,
        // so the activity has to read it with an Int getter.
        activityIntent.putExtra(VERSION_ID_KEY, versionId)
        activityIntent.putExtra(DELIVERY_START_TIME_KEY, deliveryStartTime)
        activityIntent.putExtra(DELIVERY_END_TIME_KEY, deliveryEndTime)
        activityIntent.putExtra(BROADCAST_STATION_ID, broadcastStationId)
        activityIntent.putExtra(SPECIAL_LIVE_CONTENT_KEY, isSpecialLive)
        // A random request code keeps each notification's PendingIntent distinct, so a later
        // notification does not overwrite the extras of one still on screen; FLAG_ONE_SHOT lets it
        // be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(), activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
        // Channels exist only from API 26; creating one with an ID that already exists does not
        // reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                LOCAL_NOTIFICATION_CHANNEL_ID,
                LOCAL_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(context, LOCAL_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.notification_logo)
            .setContentTitle(notificationTitle)
            .setContentText(notificationMsg)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random ID per post lets notifications for several episodes stack instead of replacing
        // one another.
        manager.notify("", Random().nextInt(), builder.build())
    }
}
