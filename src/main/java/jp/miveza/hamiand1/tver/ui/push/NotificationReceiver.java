/*
 * Runs when an alarm broadcast arrives, and only if push notifications are enabled in settings. It
 * fetches the registered on-air alerts and, for each one, compares the broadcast start time with
 * the current time. Alerts inside their timing window are shown through showNotification, logged
 * to analytics and deleted. Alerts whose start has passed are deleted without a notification. When
 * nothing is shown in a pass, alerts are registered again through Utils.registerOnAirAlert. Each
 * notification's tap broadcasts to ClickNotificationReceiver, which reads back the extras defined
 * by the keys here.
 */
package jp.miveza.hamiand1.tver.ui.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.List;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertsGetRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.util.Utils;

/**
 * アラーム実行時に呼ばれる
 * 通知メッセージを生成してPushする
 */
public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Starts from the current time for each receiver instance and grows by one per notification
     * shown, so alerts posted in the same pass and in later passes get distinct IDs.
     */
    int notifyId = (int) System.currentTimeMillis();
    /**
     * These extra keys are shared with ClickNotificationReceiver, which reads them from the tap
     * Intent and copies them onto the activity Intent.
     */
    public static final String INTENT_KEY_ON_AIR_ALERT_RECEIVED = "on_air_alert_received";
    public static final String INTENT_KEY_ON_AIR_ALERT_PROGRAM_ID = "on_air_alert_program_id";
    public static final String INTENT_KEY_ON_AIR_ALERT_TITLE = "on_air_alert_title";
    public static final String INTENT_KEY_ON_AIR_ALERT_TS_NICKNAME = "on_air_alert_ts_nickname";
    public static final String INTENT_KEY_ON_AIR_ALERT_IS_SIMUL = "on_air_alert_is_simul";
    public static final String INTENT_KEY_ON_AIR_ALERT_LIVE_START_TIME = "on_air_alert_live_start_time";
    /**
     * The same ID is used when makeChannel creates the channel and when each alert is built. The
     * two must match, or on Android O and later the alert is not shown.
     */
    private static final String CHANNEL_ID = "program_alert";

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.d("TVer's NotificationReceiver", "onReceive");

        // リスエスト
        if (SettingLocalStorageManager.getInstance(context).isPushNotificationEnabled()) {
            OnAirAlertsGetRequest onAirAlertsGetRequest = new OnAirAlertsGetRequest();
            OnAirAlertDataManager dataManager =new OnAirAlertDataManager(context);
            // Pending requests on this manager are cancelled first. The get request then returns
            // its result directly, so the list is available within onReceive.
            dataManager.cancelRequests();

            // Records whether at least one alert was shown in this pass. The re-registration after
            // the loop runs only when none was.
            boolean notify = false;
            List<OnAirAlert> list = dataManager.request(onAirAlertsGetRequest).getOnAirAlerts();
            if( list != null) {
                for (OnAirAlert onAirAlert : list) {
                    // 現在時刻と番組の放送時刻との差を取得
                    long diff = DateUtil.getTiemMillis(onAirAlert.getStartTime()) - System.currentTimeMillis();

                    // 上記の差が0より大きく、
                    // 差を分単位に変換した場合にタイミング数値以下の場合にNotificationを表示
                    if (diff > 0 && diff <= onAirAlert.getTiming() * 60 * 1000) {
                        // Example: a timing of 10 gives a window of 600000 ms. A start 5 minutes
                        // away (diff 300000) is shown, while one 15 minutes away (900000) is left
                        // for a later pass. A diff of exactly 0 matches neither branch, so that
                        // alert is kept.
                        showNotification(onAirAlert, context);
                        // Each shown alert is logged to both analytics services, with its title as
                        // the label.
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(context, FirebaseAnalyticsEvent.PUSH_CLICK, "\u30d7\u30c3\u30b7\u30e5\u901a\u77e5", "\u901a\u77e5", onAirAlert.getTitle(), "\u30db\u30fc\u30e0");
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "\u30d7\u30c3\u30b7\u30e5\u901a\u77e5", "\u901a\u77e5", onAirAlert.getTitle(), "\u30db\u30fc\u30e0");
                        // 通知表示した場合、一覧から削除
                        dataManager.request(new OnAirAlertDeleteRequest(onAirAlert));
                        notify = true;
                    } else if (diff < 0) {
                        // 放送時刻を過ぎている場合、一覧から削除する
                        dataManager.request(new OnAirAlertDeleteRequest(onAirAlert));
                    }
                }
                if( !notify ){
                    // Runs only when no notification was shown. If the fetched list is null, this
                    // is skipped as well.
                    Utils.registerOnAirAlert(context);
                }
            }
        }
    }

    /**
     * 受信したら通知メッセージを生成する
     *
     */
    public void showNotification(OnAirAlert onAirAlert, Context context) {
        // Builds a notification whose tap broadcasts the alert's details to
        // ClickNotificationReceiver. It lays out the text in a custom view, posts the notification
        // under the current notifyId and then advances notifyId.
        DebugLog.d("Push", "showNotification");
        // 通知オブジェクトを作成する。
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 通知がタップされたとき、ClickNotificationReceiverを起動にするIntentを生成
        Intent receiverIntent = new Intent(context, ClickNotificationReceiver.class);
        // Always true for alerts posted here, while the click receiver defaults it to false, so an
        // alert tap can be told apart from other launches.
        receiverIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_RECEIVED, true);
        receiverIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_PROGRAM_ID, onAirAlert.getProgramId());
        receiverIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TITLE, onAirAlert.getTitle());
        receiverIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_TS_NICKNAME, onAirAlert.getTsNickname());
        // IS_SIMUL is set only when the nickname equals this fixed literal. Otherwise the extra is
        // absent and the click receiver reads it as false.
        if (onAirAlert.getTsNickname().equals("日テレ")) {
            receiverIntent.putExtra(NotificationReceiver.INTENT_KEY_ON_AIR_ALERT_IS_SIMUL, true);
        }
        // This matches the ID the notification is posted under below, because notifyId is
        // incremented only at the notify call. The click receiver cancels by it.
        receiverIntent.putExtra("notify_id", notifyId);
        // PendingIntentの多重起動を抑止
        int requestCode = (int) SystemClock.uptimeMillis();
        // A distinct request code per call keeps each alert's PendingIntent separate. With a
        // shared code, FLAG_UPDATE_CURRENT would overwrite an earlier alert's extras with the
        // latest one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Push通知でCustomViewを使うため
        RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.push_notification_layout);
        // アラート情報を表示
        bigView.setTextViewText(R.id.content_tv, DateUtil.StringFormat(onAirAlert.getStartTime()) + "-" + onAirAlert.getTitle() + " " + onAirAlert.getTsNickname());
        // 予定時間に対応した時刻を表示
        bigView.setTextViewText(R.id.time_tv, onAirAlert.getTiming() + "分前");
        // メッセージ
        bigView.setTextViewText(R.id.title_tv, "*\u307e\u3082\u306a\u304f\u653e\u9001\u958b\u59cb*");
        bigView.setImageViewResource(R.id.icon_iv, R.mipmap.tver_icon_app);
        // The whole custom layout root is made tappable with the same PendingIntent used as the
        // content intent.
        bigView.setOnClickPendingIntent(R.id.notice_parent, pendingIntent);

        // Android8.0(O)以降はPush通知にはチャンネルが必須で、チャンネルが無いとPush通知が表示されない
        makeChannel(context);

        // Priority takes effect only before Android O. From O on, the importance of the channel
        // created in makeChannel applies instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                // 通知メッセージの表示順
                .setPriority(NotificationCompat.PRIORITY_MAX)
                // 通知アイコン指定
                .setSmallIcon(R.mipmap.tver_icon_push)
                // 通知アイコンの色を指定
                .setColor(Color.WHITE)
                .setDefaults(Notification.DEFAULT_ALL)
                // 通知をタップするとすぐに通知を消す
                .setOngoing(false)
                .setAutoCancel(true);

        //　Android5.0(Lollipop)以降はロック画面での公開範囲を指定
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        }else{
            // アイコン指定
            builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(),R.mipmap.tver_icon_push));
            // ティッカー
            builder.setTicker("TVer: *\u307e\u3082\u306a\u304f\u653e\u9001\u958b\u59cb*");
            // 通知時間
            builder.setWhen(System.currentTimeMillis());
            // 通知ドロワー項目1段目：アプリ名
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            // 通知ドロワー項目2段目：キャンセルメッセージ
            builder.setContentText(context.getResources().getString(R.string.cancel));
        }

        // AndroidN(24)以降はBuilderでCustomViewを指定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the custom view is given to the builder. Below N it is assigned to the
            // built Notification's fields, so the same view is applied in one of two places.
            builder.setCustomContentView(bigView);
            builder.setCustomBigContentView(bigView);
        }
        // 通知を作成
        Notification notification = builder.build();

        // AndroidN(24)未満では作成した通知に直接CustomViewを設定
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            notification.contentView = bigView;
            notification.bigContentView = bigView;
        }

        // Post-increment posts under the current ID and then advances it, so the next alert in the
        // same loop gets its own ID and does not replace this one.
        notificationManager.notify(notifyId++, notification);

    }

    private void makeChannel(Context context) {
        // Returns early below Android O, where channels do not exist, and when there is no context
        // or manager.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);

        // An existing channel is left as it is, keeping its current settings. Only the first call
        // creates it, with high importance, vibration and public lock-screen visibility.
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.alert_push_channel_name), NotificationManager.IMPORTANCE_HIGH);
            // 通知に表示される説明
            channel.setDescription(context.getString(R.string.alert_push_channel_description));
            // 通知時のバイブレーションを指定
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
