/*
 * Sends app events to Firebase Analytics through a lazily created singleton and one static
 * FirebaseAnalytics handle shared by all calls. Each event method first calls initialize() if the
 * handle is still null. It then builds a Bundle whose parameter names come from the instance
 * fields, logs it under the given event name and writes a debug summary. Link opens are handled by
 * parsing a query string into a Bundle and logging it under CUSTOM_DYNAMIC_LINK_OPEN. The public
 * static strings are event names and screen labels for callers to pass in.
 */
package jp.miveza.hamiand1.ga;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.util.Utils;

// Firebase Google Analytics
public class FirebaseAnalyticsEvent {
    private static final String TAG = FirebaseAnalyticsEvent.class.getSimpleName();
    /**
     * Static and shared by every method. It stays null until initialize() runs, which each public
     * sender checks for before use.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    // 格納用コンテナ
    private String EV_CATEGORY;

    // 格納用コンテナ
    private String EV_ACTION;

    // 格納用コンテナ
    private String EV_LABEL;

    // 格納用コンテナ
    private String SCREEN_NAME;

    // 格納用コンテナ
    private String CD1;

    // 格納用コンテナ
    private String CD2;

    // EVENT名格納　デバッグ用
    private String EVENT_NAME;

    /**
     * volatile lets the double-checked locking in getInstance() publish a fully constructed
     * instance to other threads.
     */
    private static volatile FirebaseAnalyticsEvent mInstance;

    /**
     * Fills the key fields. These strings are both the Firebase parameter names in each event
     * Bundle and the labels in printLog output, so renaming one changes what is reported.
     */
    private FirebaseAnalyticsEvent(){
        EV_CATEGORY = "evCategory";
        EV_ACTION = "evAction";
        EV_LABEL = "evLabel";
        SCREEN_NAME = "screenName";
        CD1 = "CD1";
        CD2 = "CD2";
        EVENT_NAME = "eventName";
    }

    public static FirebaseAnalyticsEvent getInstance() {
        // The outer null check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (mInstance == null) {
            synchronized (FirebaseAnalyticsEvent.class) {
                if (mInstance == null) {
                    mInstance = new FirebaseAnalyticsEvent();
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

    public void analyticsEvent(Activity activity, String eventName, String category, String action, String label, String screenName) {

        // Value sent as CD1; when it is null, the CD1 parameter is left out of the Bundle.
        String customDimention1 = Utils.getUUID(); // サーバカスタムディメンション1の値

        if(mFirebaseAnalytics ==null){
            initialize();
        }
        // The session timeout is set again on every event, before logging.
        mFirebaseAnalytics.setSessionTimeoutDuration(1800);
        Bundle bundle = new Bundle();
        // Null arguments are left out rather than stored, so the event carries only the parameters
        // given. CD2 is always present with the value android.
        if (category != null) bundle.putString(EV_CATEGORY, category);
        if (action != null) bundle.putString(EV_ACTION, action);
        if (label != null) bundle.putString(EV_LABEL, label);
        if (screenName != null) bundle.putString(SCREEN_NAME, screenName);
        if (customDimention1 != null) bundle.putString(CD1, customDimention1);
        bundle.putString(CD2, "android");

        // eventName is passed through unchecked; the constants below are the names meant for it,
        // and HOME_CONTENT must be formatted first.
        mFirebaseAnalytics.logEvent(eventName, bundle);

        createLogFile(category, action, label, screenName, customDimention1);
        // Writes the same values to the debug log; CD2 is not included there.
        printLog(eventName, category, action, label, screenName, customDimention1);
    }

    /**
     * Category,Action,Labelのイベントを送信する。
     *
     * @param context コンテキスト
     * @param category カテゴリ
     * @param action   アクション
     * @param label    ラベル
     */

    public void analyticsEvent(Context context, String eventName, String category, String action, String label, String screenName) {

        // Same steps as the Activity overload, with the CD2 value held in a local variable.
        String customDimension1 = Utils.getUUID(); // サーバカスタムディメンション1の値
        String customDimension2 = "android"; // サーバカスタムディメンション2の値

        if(mFirebaseAnalytics ==null){
            initialize();
        }
        mFirebaseAnalytics.setSessionTimeoutDuration(1800);
        Bundle bundle = new Bundle();
        if (category != null) bundle.putString(EV_CATEGORY, category);
        if (action != null) bundle.putString(EV_ACTION, action);
        if (label != null) bundle.putString(EV_LABEL, label);
        if (screenName != null) bundle.putString(SCREEN_NAME, screenName);
        if (customDimension1 != null) bundle.putString(CD1, customDimension1);
        bundle.putString(CD2, customDimension2);

        mFirebaseAnalytics.logEvent(eventName, bundle);

        createLogFile(category, action, label, screenName, customDimension1);
        printLog(eventName, category, action, label, screenName, customDimension1);
    }

    /**
     * Logs a link-open event whose parameters are the decoded pairs of queryString. No CD1 or CD2
     * is added, and a null query gives an empty Bundle.
     */
    public void analyticsEvent(String queryString) {

        if(mFirebaseAnalytics ==null){
            initialize();
        }
        mFirebaseAnalytics.setSessionTimeoutDuration(1800);

        mFirebaseAnalytics.logEvent(CUSTOM_DYNAMIC_LINK_OPEN, bundleFromQueryString(queryString));
    }

    private void createLogFile(String category, String action, String label, String screen, String customDimention1) {
    }

    /**
     * Builds a block that starts with two blank lines, then one "key : value" row per field, with
     * nulls printed as null. For example, category X gives the row evCategory : X.
     */
    private void printLog(String eventName, String category, String action, String label, String screen, String customDimension1) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n\n");
        builder.append(EVENT_NAME).append(" : ").append(eventName).append("\n");
        builder.append(EV_CATEGORY).append(" : ").append(category).append("\n");
        builder.append(EV_ACTION).append(" : ").append(action).append("\n");
        builder.append(EV_LABEL).append(" : ").append(label).append("\n");
        builder.append(CD1).append(" : ").append(customDimension1).append("\n");
        builder.append(SCREEN_NAME).append(" : ").append(screen);
        DebugLog.d(TAG, builder.toString());
    }


    /**
     * Puts a fixed Japanese label and a space in front of id; for example, id 123 gives that label
     * followed by " 123".
     */
    public String createScreenNameText(String id) {
        return "番組詳細 " + id;
    }

    /**
     * Gets the handle from the application context rather than from a caller's context, then sets
     * two user properties. app_id is always android, and uuid comes from the local storage
     * manager. Calling it again replaces the handle and sets both properties again.
     */
    public void initialize() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(TVerApplication.getContext());

        mFirebaseAnalytics.setUserProperty("app_id","android");

        mFirebaseAnalytics.setUserProperty("uuid", SettingLocalStorageManager.getInstance(TVerApplication.getContext()).getTverApiUUID());

    }


    /**
     * Joins the list with commas, but any list that contains "1" collapses to just "1": [2,1,5]
     * gives 1, while [2,5] gives 2,5. A null or empty list leaves the string empty, so no interest
     * property is set, though initialize() still runs if needed.
     */
    public void setUserPropertyInterest(List<String> interestArrayList){
        String interestString = "";
        if(interestArrayList !=null && interestArrayList.size()>0){
            interestString = TextUtils.join(",",interestArrayList);
            if (interestArrayList.contains("1")){
                interestString = "1";
            }
        }
        if(mFirebaseAnalytics ==null){
            initialize();
        }
        if(interestString !=null && ! interestString.isEmpty()){
            mFirebaseAnalytics.setUserProperty("interest",interestString);
        }
    }


    // get params from invocation uri queryString
    public static Bundle bundleFromQueryString(String query) {
        // Returns an empty Bundle for null input instead of failing.
        if(query ==null){
            return new Bundle();
        }
        Bundle bundle = new Bundle();
        // For example, a=1&b&c=x%20y gives a=1 and c=x y; b has no = sign, so it is skipped. Only
        // the text up to a second = is kept, so k=v=w stores k=v, and a later duplicate key
        // overwrites an earlier one.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String key = null;
            try {
                String[] keyValue = pair.split("=");
                // 値のないパラメータは読み飛ばす
                if (keyValue.length < 2) {
                    continue;
                }
                // A malformed escape makes decode throw IllegalArgumentException; the catch below
                // drops only that pair and the loop goes on.
                key = URLDecoder.decode(keyValue[0], "UTF-8");
                String value = URLDecoder.decode(keyValue[1], "UTF-8");
                bundle.putString(key, value);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * Event names passed as eventName to analyticsEvent().
     */
    public static String SCREENVIEW_HOME = "screenview_home";
    public static String UPPERNAVI_CLICK = "uppernavi_click";
    /**
     * Contains %s, so it must go through String.format before use; formatting it with ranking
     * gives home_contents_ranking_click.
     */
    public static String HOME_CONTENT = "home_contents_%s_click";
    public static String SCREENVIEW_CHANNELGUIDE = "screenview_channelguide";
    public static String CHANNELGUIDE_CLICK = "channelguide_click";
    public static String SCREENVIEW_MYLIST = "screenview_mylist";

    public static String SCREENVIEW_MYLISTEDIT = "screenview_mylistedit";

    public static String SCREENVIEW_CHANNELLIST_NEW = "screenview_channellist_new";
    public static String CHANNNELLIST_NEW_FILTER_CLICK = "channnellist_new_filter_click";
    public static String CHANNNELLIST_NEW_SEARCH_CLICK = "channnellist_new_search_click";
    public static String CHANNNELLIST_NEW_CONTENTS_CLICK = "channnellist_new_contents_click";

    public static String SCREENVIEW_CHANNELLIST_DAY = "screenview_channellist_day";
    public static String CHANNNELLIST_DAY_CLICK = "channnellist_day_click";


    public static String SCREENVIEW_INFO_CONFIG = "screenview_info_config";
    public static String SEARCH_WORD_CLICK = "search_word_click";

    public static String SCREENVIEW_VOD = "screenview_vod";
    public static String RECOMMEND_CLICK = "recommend_click";

    public static String SCREENVIEW_CHANNELGUIDEDETAIL_DELIVER = "screenview_channelguidedetail_deliver";
    public static String CHANNELDETAIL_DELIVER_DETAIL_CLICK = "channeldetail_deliver_detail_click";
    public static String CHANNELDETAIL_DELIVER_PLAY_CLICK = "channeldetail_deliver_play_click";
    public static String CHANNELDETAIL_DELIVER_ACTOR_CLICK = "channeldetail_deliver_actor_click";
    public static String CHANNELDETAIL_DELIVER_READMORE_CLICK = "channeldetail_deliver_readmore_click";
    public static String CHANNELDETAIL_DELIVER_CLOSE_CLICK = "channeldetail_deliver_close_click";
    public static String CHANNELDETAIL_DELIVER_TITLE_CLICK = "channeldetail_deliver_title_click";
    public static String CHANNELDETAIL_DELIVER_SHARE_CLICK = "channeldetail_deliver_share_click";
    public static String CHANNELDETAIL_DELIVER_SITE_CLICK = "channeldetail_deliver_site_click";
    public static String CHANNELDETAIL_DELIVER_DELIVERSITE_CLICK = "channeldetail_deliver_deliversite_click";
    public static String CHANNELDETAIL_DELIVER_VOD_CLICK = "channeldetail_deliver_vod_click";
    public static String CHANNELDETAIL_DELIVER_MYLISTADD_CLICK = "channeldetail_deliver_mylistadd_click";

    public static String SCREENVIEW_SPECIAL = "screenview_special";

    public static String SCREENVIEW_CHANNELDETAIL_UNDELIVER = "screenview_channeldetail_undeliver";
    public static String CHANNELDETAIL_UNDELIVER_DETAIL_CLICK = "channeldetail_undeliver_detail_click";
    public static String CHANNELDETAIL_UNDELIVER_ACTOR_CLICK = "channeldetail_undeliver_actor_click";
    public static String CHANNELDETAIL_UNDELIVER_READMORE_CLICK = "channeldetail_undeliver_readmore_click";
    public static String CHANNELDETAIL_UNDELIVER_CLOSE_CLICK = "channeldetail_undeliver_close_click";
    public static String CHANNELDETAIL_UNDELIVER_TITLE_CLICK = "channeldetail_undeliver_title_click";
    public static String CHANNELDETAIL_UNDELIVER_ALERT_CLICK = "channeldetail_undeliver_alert_click";

    public static String SCREENVIEW_ACTOR_DETAIL = "screenview_actor_detail";
    public static String ACTOR_DETAIL_WIKIPEDIA_CLICK = "actor_detail_wikipedia_click";
    public static String ACTOR_DETAIL_SHARE_CLICK = "actor_detail_share_click";
    public static String ACTOR_DETAIL_MYLIST_CLICK = "actor_detail_mylist_click";

    public static String ENTERANCE_ADD_CLICK = "enterance_add_click";
    public static String PUSH_CLICK = "push_click";

    /**
     * Event name that analyticsEvent(String) uses for link opens.
     */
    public static String CUSTOM_DYNAMIC_LINK_OPEN= "custom_dynamic_link_open";


    public static String OLYMPIC_TAG= "Olympic_FirebaseAnalyticsEvent";
    /**
     * Holds the text screen_name; the two strings below are screen path prefixes that end in a
     * slash.
     */
    public static String OLYMPIC_EVENT = "screen_name";

    public static String OLYMPIC_SCREEN_VOD_DETAIL = "オリンピック2022/動画詳細/VOD/";
    public static String OLYMPIC_SCREEN_LIVE_DETAIL = "オリンピック2022/動画詳細/LIVE/";


}
