/*
 * Handles Firebase Cloud Messaging for the Repro SDK: each new token is passed to Repro, and each
 * incoming message goes through Repro's checks before any notification is built. Messages that
 * Repro does not leave to the app, or has already seen, are dropped. All others are marked as
 * received and shown with the app name as title and the message text as body. Tapping the
 * notification launches an intent that carries the payload's repro value as an extra.
 */
package jp.miveza.hamiand1.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.repro.android.Repro;

import java.util.Map;
import java.util.Random;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;

public class ReproFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "ReproMessagingService";
    private static final String CHANNEL_ID = "custom-firebase-messaging-service-channel";

    /**
     * One generator per service instance supplies the id for each posted notification.
     */
    private final Random mRandom = new Random();

    @Override
    public void onNewToken(String token) {
        Repro.setPushRegistrationID(token);
        return;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The same random value is both the pending intent's request code and the notification id,
        // so each message gets its own notification and intent instead of replacing an earlier
        // one, except on a rare repeat.
        int requestCode = mRandom.nextInt();

        Map<String, String> data = remoteMessage.getData();

        // Marking the payload before display means a second delivery of the same payload fails the
        // already-received check and is dropped.
        if (Repro.applicationShouldHandlePushNotification(this, data)) {
            if (Repro.isAlreadyReceivedPushNotification(this, data)) {
                Log.d(TAG, "Ignore push notification: it is already received: " + data.toString());
                return;
            }
            Log.d(TAG, "Mark push notification as received: " + data.toString());
            Repro.markPushNotificationReceived(this, data);
        } else {
            Log.d(TAG, "Ignore push notification: it will be handled by SDK: " + data.toString());
            return;
        }


        String message;
        if (data.containsKey("message")) {
            message = data.get("message");
        } else {
            message = "default message";
        }

        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true);

        // From Android O a notification without a valid channel is not shown, so the channel is
        // created first; creating it again with the same id does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createOrUpdateChannel();
            builder.setChannelId(CHANNEL_ID);
        }

        Intent launchIntent = new Intent(this, TVerApplication.class);
        String reproValue = data.get("repro");
        if (reproValue != null) {
            // Pass "repro" to TVerApplication through intent extra
            launchIntent.putExtra("repro", reproValue);
        }

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so
        // the extras attached here are the ones delivered.
        builder.setContentIntent(PendingIntent.getActivity(this,
                requestCode,
                launchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(requestCode, builder.getNotification());
    }

    private void createOrUpdateChannel() {
        CharSequence name = "repro_messaging_service_channel";
        String description = "";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.setShowBadge(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
