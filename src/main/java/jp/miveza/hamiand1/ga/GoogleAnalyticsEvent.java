/*
 * Sends Google Analytics events and screen views through a singleton that holds no state of its
 * own. Every method repeats the same setup: get the GoogleAnalytics instance for the given
 * context, and create a new Tracker for the tracking ID. It then allows advertising ID collection,
 * sets an 1800-second (30-minute) session timeout and sends one hit. Events carry category, action
 * and label, plus custom dimension 1 from Utils.getUUID() and dimension 2 fixed to android. The
 * overloads that take a screen also call analyticsView, so a non-empty screen yields an event hit
 * followed by a separate screen view hit.
 */
package jp.miveza.hamiand1.ga;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.util.Utils;

/**
 * Google Analytics.
 */
public class GoogleAnalyticsEvent {

    private static final String TAG = GoogleAnalyticsEvent.class.getSimpleName();

    // Instance variable
    private static GoogleAnalyticsEvent mInstance;

    /**
     * Private, so instances come only from getInstance().
     */
    private GoogleAnalyticsEvent() {
        //シングルトンのインスタンス化を防ぐ
    }

    public static GoogleAnalyticsEvent getInstance() {
        // Double-checked: the lock is taken only while the instance is still null.
        if (mInstance == null) {
            synchronized (GoogleAnalyticsEvent.class) {
                if (mInstance == null) {
                    mInstance = new GoogleAnalyticsEvent();
                }
            }
        }
        return mInstance;
    }


    /**
     * Category,Action,Labelのイベントを送信する。
     *
     * @param activity アクティビティ
     * @param category カテゴリ
     * @param action   アクション
     * @param label    ラベル
     */

    public void analyticsEvent(Activity activity, String category, String action,
                               String label) {

        // Value for dimension 1; dimension 2 is the constant android in every method of this
        // class.
        String customDimention1 = Utils.getUUID(); // サーバカスタムディメンション1の値
        String customDimention2 = "android"; // サーバカスタムディメンション2の値

        // Google Analyticsへ送信データを設定する。
        // コンテキストを取得する
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);

        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);

        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);

        // Sends one event hit with category, action, label and both custom dimensions; no screen
        // name is set on this tracker.
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label).setCustomDimension(1,customDimention1)
                .setCustomDimension(2,customDimention2).build());

        // Log送信
        DebugLog.d(TAG + "EVENT", "Category : " + category + ", Action : " + null + ", Label : " +
                null + ", Screen : " + null + ", CustomDimension " + customDimention1);
    }

    /**
     * Category のイベントを送信する。
     * @param activity アクティビティ名
     * @param category カテゴリ
     */
    public void analyticsEvent(Activity activity, String category) {
        // Google Analyticsへ送信データを設定する。
        // コンテキストを取得する
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);

        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);

        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);

        // カテゴリ送信．本題
        tracker.send(new HitBuilders.EventBuilder().setCategory(category)
                        .setCustomDimension(1,Utils.getUUID())
                        .setCustomDimension(2,"android").build());

        // Log送信
        DebugLog.d(TAG + "EVENT", "Category : " + category + ", Action : " + null + ", Label : " +
                null + ", Screen : " + null );
    }

    /**
     * Category,Action,Label,customDimensionのイベントを送信する。
     * @param activity アクティビティ名
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     * @param screen スクリーン
     * カスタムディメンションはUtilsから取得して反映させる
     */
    public void analyticsEvent(Activity activity, String category, String action,
                               String label, String screen) {

        // Value for dimension 1 from Utils.getUUID(), also shown in the debug log line.
        String customDimension1 = Utils.getUUID(); //カスタムディメンション1の値
        String customDimension2 = "android"; //カスタムディメンション2の値

        // Google Analyticsへ送信データを設定する。
        // コンテキストを取得する
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);

        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);

        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);

        // スクリーン名を設定する．
        tracker.setScreenName(screen);

        // カテゴリ送信．本題
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label)
                .setCustomDimension(1,customDimension1)
                .setCustomDimension(2,customDimension2).build());

        // A null or empty screen skips the extra screen view. For example, screen Home sends the
        // event and then a screen view for Home.
        if (screen != null && screen.length() > 0) {
            analyticsView(activity, screen);
        }
        // Log送信
        DebugLog.d(TAG + "EVENT", "Category : " + category + ", Action : " + null + ", Label : " +
                null + ", Screen : " + null + ", CustomDimension " + customDimension1);
    }

    /**
     * Category,Action,Label,customDimensionのイベントを送信する。
     * @param context コンテキスト
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     * @param screen スクリーン
     * カスタムディメンションはUtilsから取得して反映させる
     */
    public void analyticsEvent(Context context, String category, String action,
                               String label, String screen) {

        // Same steps as the Activity overload, but taking a Context so it can be called outside an
        // Activity.
        String customDimension1 = Utils.getUUID(); //カスタムディメンション1の値
        String customDimension2 = "android"; //カスタムディメンション2の値

        // Google Analyticsへ送信データを設定する。
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);

        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);

        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);

        // スクリーン名を設定する．
        tracker.setScreenName(screen);

        // カテゴリ送信．本題
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label)
                .setCustomDimension(1,Utils.getUUID())
                .setCustomDimension(2,customDimension2).build());

        // 指定があれば画面表示イベントも送信
        if (screen != null && screen.length() > 0) {
            // analyticsView builds its own new Tracker, so the screen name set above on this
            // method's tracker is not shared with it.
            analyticsView(context, screen);
        }
        // Log送信
        DebugLog.d(TAG + "EVENT", "Category : " + category + ", Action : " + null + ", Label : " +
                null + ", Screen : " + null + ", CustomDimesion" + customDimension1);
    }

    /**
     * Sends only a screen view: the screen name is set on a new tracker, and the hit carries no
     * category or custom dimensions.
     */
    public void analyticsView(Activity activity, String screen) {
        // Google Analyticsへ送信データを設定する。
        // コンテキストを取得する
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");
        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);
        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);
        // スクリーン名を設定する．
        tracker.setScreenName(screen);
        // 画面表示を送信
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Log送信
        DebugLog.d(TAG + " VIEW", "Category : " + null + ", Action : " + null + ", Label : " + null + ", Screen : " + screen);
    }

    /**
     * Context form of the method above, called by the Context overload of analyticsEvent; the
     * steps are the same.
     */
    public void analyticsView(Context context, String screen) {
        // Google Analyticsへ送信データを設定する。
        // コンテキストを取得する
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // トラッキングIDを設定する。
        Tracker tracker = analytics.newTracker("UA-XXXXXXXX-X");
        // 広告用IDの送信を許可する
        tracker.enableAdvertisingIdCollection(true);
        // セッションタイムアウトの設定(秒)
        tracker.setSessionTimeout(1800);
        // スクリーン名を設定する．
        tracker.setScreenName(screen);
        // 画面表示を送信
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Log送信
        DebugLog.d(TAG + " VIEW", "Category : " + null + ", Action : " + null + ", Label : " + null + ", Screen : " + screen);
    }

}
