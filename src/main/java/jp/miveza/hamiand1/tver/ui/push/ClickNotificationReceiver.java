/*
 * Handles a tap on an on-air alert notification. It removes the tapped notification, closes system
 * dialogs, logs the tap to two analytics services and then opens the app. The notification ID and
 * the alert details arrive as Intent extras set by NotificationReceiver.showNotification. The same
 * extras are copied onto the activity Intent, so the opened screen can read which alert was
 * tapped. SystemUtils.isAppAlive decides whether a running app is brought forward or a fresh
 * launch is made.
 */
package jp.miveza.hamiand1.tver.ui.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.SystemUtils;

public class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 通知が押された場合の処理
        int notifyId = intent.getIntExtra("notify_id", 0);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the ID the poster stored under "notify_id". If that extra is missing, the
        // default ID 0 is cancelled instead.
        notificationManager.cancel(notifyId);

        // Collapses the notification shade so the activity opened below is visible.
        Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeIntent);
        // Records the tap in both analytics services, labelled with the tapped alert's title when present.
        String alertTitle = intent.getStringExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TITLE);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, FirebaseAnalyticsEvent.PUSH_CLICK, null, "\u901a\u77e5",
                alertTitle != null ? alertTitle : "\u30c9\u30e9\u30deBiz\u300c\u30ea\u30fc\u30ac\u30eb\u30fb\u30cf\u30fc\u30c8\u3000\uff5e\u3044\u306e\u3061\u306e\u518d\u5efa\u5f01\u8b77\u58eb\uff5e \u300d\u597d\u8a55\u914d\u4fe1\u4e2d\uff01\u30c6\u30ec\u30d3\u6771\u4eac",
                "\u30db\u30fc\u30e0");
        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, null, "\u901a\u77e5",
                alertTitle != null ? alertTitle : "\u30c9\u30e9\u30deBiz\u300c\u30ea\u30fc\u30ac\u30eb\u30fb\u30cf\u30fc\u30c8\u3000\uff5e\u3044\u306e\u3061\u306e\u518d\u5efa\u5f01\u8b77\u58eb\uff5e \u300d\u597d\u8a55\u914d\u4fe1\u4e2d\uff01\u30c6\u30ec\u30d3\u6771\u4eac",
                "\u30db\u30fc\u30e0");

        Intent nextIntent = null;
        // When the app is alive, MainTabActivity is started with CLEAR_TOP, so any activities
        // above it are finished and it comes to the front. NEW_TASK is required because a
        // receiver's context is not an activity.
        if ( SystemUtils.isAppAlive(context, "jp.miveza.hamiand1")) {
            nextIntent = new Intent(context, MainTabActivity.class);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else{
            // Otherwise the package's launcher Intent is used, so the app starts through its
            // normal entry point, with RESET_TASK_IF_NEEDED behaving as a launcher tap would.
            nextIntent = context.getPackageManager().getLaunchIntentForPackage("jp.miveza.hamiand1");
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both boolean extras default to false when absent. String extras pass through as null, so
        // a tap Intent without alert data still starts the activity.
        nextIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_RECEIVED,
                intent.getBooleanExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_RECEIVED, false));
        nextIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_PROGRAM_ID,
                intent.getStringExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_PROGRAM_ID));
        nextIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TITLE,
                intent.getStringExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TITLE));
        nextIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TS_NICKNAME,
                intent.getStringExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TS_NICKNAME));
        nextIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_IS_SIMUL,
                intent.getBooleanExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_IS_SIMUL, false));
        context.startActivity(nextIntent);
    }
}
