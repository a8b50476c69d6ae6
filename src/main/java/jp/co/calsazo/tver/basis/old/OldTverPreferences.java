/*
 * Static accessors over the app's default SharedPreferences, each resolved through the application
 * context, so any Context passed in gives the same store. Most methods only read and return a
 * default when a key is missing. The writers are the three one-way "imported" flags, the play
 * counter, and the UUID, which is saved on the first read that finds it absent. The writers use
 * apply(), so the disk write happens in the background while readers in this process see the new
 * value at once.
 */
package jp.co.calsazo.tver.basis.old;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OldTverPreferences {

    /**
     * SharedPreferences key
     */
    private static final String SHAREDPREFERENCES_KEY = "tver_preferences_key_";

    /**
     * [旧] SharedPreferences key
     */
    private static final String USER = SHAREDPREFERENCES_KEY + "user";
    private static final String TOKEN = SHAREDPREFERENCES_KEY + "token";
    private static final String FIRST_LAUNCHER = SHAREDPREFERENCES_KEY + "firstLauncher";

    /**
     * ユーザー情報取得
     *
     * @param context
     * @return ユーザー情報 String
     */
    public static String getUser(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Returns null when no user was ever stored.
        return preferences.getString(USER, null);
    }

    public static String getToken(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return preferences.getString(TOKEN, null);
    }

    /**
     * 初回起動フラグ
     *
     * @param context
     * @return
     */
    public static boolean getFirstLauncher(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Defaults to true, so a fresh install with no stored value counts as the first launch.
        return preferences.getBoolean(FIRST_LAUNCHER, true);
    }

    public static String getDmpDate(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Unlike the constants above, this key has no prefix.
        return preferences.getString("DmpDate", null);
    }

    /**
     * uuidのMD5を取得。
     * (最初の1回はuuidを生成して保存。)
     *
     * @param context
     * @return uuid String
     */
    public static String getUUID(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String UUIDKey = "tver_uuid";
        // 保存されているUUIDのMD5を返す
        String uuid = preferences.getString(UUIDKey, null);
        // A missing or empty stored value both trigger generation, so an empty string never gets
        // hashed as the identity.
        if (uuid == null || uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            // The raw UUID is what gets saved, not its hash, so each later call rebuilds the same
            // result from the same stored value.
            preferences.edit().putString(UUIDKey, uuid).apply();
        }
        return OldMD5.Md5(uuid);
    }

    /**
     * 番組表条件のエリアコードを取得する
     *
     * @param context
     * @return areaCode
     */
    public static int getTableConditionAreaCode(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String areaCode = "table_condition_area_code";
        // With no stored value, the area code defaults to 23.
        return preferences.getInt(areaCode, 23);
    }

    /**
     * 番組表条件に設定されているマーカーの取得
     *
     * @param context シェアードプリファレンスの取得に必要
     * @return
     */
    public static List<String> getCheckedMarkers(Context context) {
        // Starts as a modifiable empty list, which is returned when nothing is stored or the
        // stored value is empty.
        List<String> checkedMarkers = new ArrayList<String>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String tableMarkListKey = "table_mark_list";
        String markersString = preferences.getString(tableMarkListKey, null);
        if (markersString != null && !markersString.equals("")) {
            // Splits the stored comma list, so "a,b" gives ["a", "b"] and trailing empty pieces
            // are dropped: "a,b," also gives two items. Arrays.asList returns a fixed-size list,
            // so callers can replace items but cannot add or remove them.
            checkedMarkers = Arrays.asList(markersString.split(","));
        }
        return checkedMarkers;
    }

    private static final String CHECKED_MARKERS_IMPORTED = "checked_markers_imported";

    public static boolean checkedMarkersImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // False until setCheckedMarkersImported runs; the flag is only ever set to true here,
        // never cleared.
        return prefs.getBoolean(CHECKED_MARKERS_IMPORTED, false);
    }

    public static void setCheckedMarkersImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefs.edit().putBoolean(CHECKED_MARKERS_IMPORTED, true).apply();
    }

    private static final String MY_NETWORKS_IMPORTED = "my_networks_imported";

    public static boolean myNetworksImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Same one-way pattern: false by default, and setMyNetworksImported only sets it to true.
        return prefs.getBoolean(MY_NETWORKS_IMPORTED, false);
    }

    public static void setMyNetworksImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefs.edit().putBoolean(MY_NETWORKS_IMPORTED, true).apply();
    }

    private static final String ON_AIR_ALERTS_IMPORTED = "on_air_alerts_imported";

    public static boolean onAirAlertImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Same one-way pattern, paired with setOnAirAlertsImported.
        return prefs.getBoolean(ON_AIR_ALERTS_IMPORTED, false);
    }

    public static void setOnAirAlertsImported(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefs.edit().putBoolean(ON_AIR_ALERTS_IMPORTED, true).apply();
    }

    /**
     * 再生回数を記憶
     *
     * @param context
     * @param clear
     */
    public static void setPlayCount(Context context, boolean clear) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String play_count = "play_count";
        // With clear the counter resets to 0; otherwise it adds one to the stored value, which
        // defaults to 0. A stored 4 becomes 5, and the first call on an empty store writes 1.
        int count = clear ? 0 : prefs.getInt(play_count, 0) + 1;
        prefs.edit().putInt(play_count, count).apply();
    }
}
