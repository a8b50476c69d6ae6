/*
 * Started service that re-registers on-air alerts when push notifications are enabled in settings,
 * then stops itself. On Android O and later it first enters the foreground with a minimal
 * notification on its own channel. It leaves the foreground once the registration call has
 * returned. It cannot be bound.
 */
package jp.miveza.hamiand1.tver.ui.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.util.Utils;

/**
 * 番組アラートの登録を行うService
 */
public class PushOneService extends Service {
    /**
     * ID of the foreground notification, which stopForeground(true) removes again.
     */
    public static final int NOTIFICATION_ID = 2000;
    public static final int REQUEST_CODE = 3001;
    private final String REGISTER_CHANNEL_ID = "register_program_alert";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.d("PushOneService", "onStartCommand");

        // Android8.0(O)以降はチャンネルとフォアグラウンド通知を追加する
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            // Entering the foreground comes before registration. A service started through
            // startForegroundService on Android O or later must call startForeground promptly, or
            // the system stops it.
            startForegroundNotification();
        }
        if (SettingLocalStorageManager.getInstance(getApplicationContext()).isPushNotificationEnabled()) {
            Utils.registerOnAirAlert(getApplicationContext());
        }

        // After the registration call returns, the foreground notification is removed and the
        // service stops itself, so it does not keep running between starts.
        stopForeground(true);
        stopSelf();
        return START_STICKY;
    }

    private void startForegroundNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel(REGISTER_CHANNEL_ID);

        // The channel is created once, with minimum importance, so the foreground notice stays
        // unobtrusive. Later starts reuse the existing channel.
        if (channel == null) {
            channel = new NotificationChannel(REGISTER_CHANNEL_ID, getString(R.string.alert_push_register_channel_name), NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(getString(R.string.alert_push_register_channel_description));
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, REGISTER_CHANNEL_ID)
                .setContentTitle(getString(R.string.alert_push_register_channel_name))
                .setContentText(getString(R.string.alert_push_register_channel_description))
                .setSmallIcon(R.mipmap.tver_icon_push)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setAutoCancel(true);
        // Posting under the fixed NOTIFICATION_ID means a repeated start replaces the same notice
        // rather than adding another.
        startForeground(NOTIFICATION_ID, builder.build());
    }
}
