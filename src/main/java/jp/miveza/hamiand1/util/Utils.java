/*
 * Static helpers used across the app: screen, package and keyboard queries, date parsing in a
 * fixed "yyyy-MM-dd HH:mm" layout, and scheduling of on-air alert alarms. The olympic tutorial
 * check caches its result in static fields, and only a call to refreshOlympicStatus makes it
 * compute again. Alarm registration and cancellation share the notification count stored in
 * TverPreference. Registering assigns request codes upward from 3001 and saves the next free code;
 * cancelling walks that same range and resets the count to 3001.
 */
package jp.miveza.hamiand1.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.tver.basis.data.api.v4.home.HomeDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.home.MyHomeDataGetRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertsGetRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.config.EventTutorial;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.push.NotificationReceiver;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class Utils
{

    /**
     * Stays true until isOlympicTutorial has computed the window; while it is false, that method
     * returns isOlympicTime without reading storage.
     */
    private static boolean needRefresh = true;
    /**
     * Holds the last computed window result, but hasOlympicTime also writes it directly, so
     * isOlympicTutorial returns that written value until refreshOlympicStatus is called.
     */
    public static boolean isOlympicTime = false;
    public static boolean isShowTutorial = false;

    /**
     * The context is cast to Activity, so an application or service context throws
     * ClassCastException.
     */
    public static int getScreenWidth(Context context)
    {
        Activity activity = ((Activity) context);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static String getApplicationName(Activity activity)
    {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Gives an empty string both for a null activity and for an unknown package.
     */
    public static String getVersionName(Activity activity) {
        if (activity == null) {
            return "";
        }

        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        String version;

        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            version = "";
        }

        return version;
    }

    public static String getUUID(){
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
        return settingLocalStorageManager.getTverApiUUID();
    }

    public static void requestMyList() {
        // my list refresh
        HomeDataManager homeDataManager = new HomeDataManager(TVerApplication.getContext());
        MyHomeDataGetRequest myListHomeGetRequest = new MyHomeDataGetRequest();
        homeDataManager.request(myListHomeGetRequest);
    }

    public static boolean isOlympicTime() {
        return isOlympicTime;
    }

    public static void hasOlympicTime(boolean hasOlympic) {
        isOlympicTime = hasOlympic;
    }
    /**
     * The window start is inclusive and the end exclusive, compared at minute precision. If either
     * stored date is missing, this returns false and leaves the cache unset, so the next call
     * reads storage again.
     */
    public static boolean isOlympicTutorial() {
        if(!needRefresh) {
            return isOlympicTime;
        }

        TverConfigLocalStorageManager tverLocalStorageManager = TverConfigLocalStorageManager.getInstance(UIUtil.getContext());
        EventTutorial eventTutorial = tverLocalStorageManager.getEventTutorial();

        if(!checkNotNull(eventTutorial.getStartDate()) || !checkNotNull(eventTutorial.getEndDate())){
            return false;
        }

        final long startDate = parseDate(eventTutorial.getStartDate());
        final long endDate = parseDate(eventTutorial.getEndDate());
        final long nowDate = getCurrentMillis();

        isOlympicTime = (nowDate >= startDate) && (nowDate < endDate);
        needRefresh = false;
        return (nowDate >= startDate) && (nowDate < endDate);
    }
    public static void refreshOlympicStatus() {
        needRefresh = true;
    }

    /**
     * Formats the current time and parses it back, which truncates to the minute: 10:15:42 yields
     * the millis of 10:15:00, the same precision as the stored dates.
     */
    public static long getCurrentMillis() {
        Locale locale = new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
        String curs = format.format(new Date());
        return parseDate(curs);
    }

    /**
     * Parses in the device's default time zone; on a ParseException it prints the stack trace and
     * returns 0.
     */
    public static long parseDate(String date) {
        Locale locale = new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
        try {
            Date data = format.parse(date);
            return data.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts whole days to milliseconds, for example "2" gives 2*24*60*60*1000 = 172800000;
     * non-numeric text throws NumberFormatException.
     */
    public static long parseDays(String days){
        long dayLong = Long.parseLong(days);
        return dayLong*24*60*60*1000;

    }

    /**
     * Treats the literal text "null" the same as null or empty, returning false for all three.
     */
    public static boolean checkNotNull(String str){
        if((str == null) || str.equals("")  || str.equals("null")){
            return false;
        }
        return true;
    }

    /**
     * Reads characters 4 and 5 as the month and accepts 1 to 12. Text shorter than six characters
     * throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static boolean checkDateRules(String date){
        Integer mon = Integer.valueOf(date.substring(4, 6));
        if(mon >= 1 && mon <= 12){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Re-encodes the characters as ISO-8859-1 bytes and decodes them as UTF-8; any malformed
     * sequence becomes U+FFFD, and then the result is false. Pure ASCII always passes, but a lone
     * "é" becomes byte 0xE9, which is invalid UTF-8, so it fails.
     */
    public static boolean checkUrlEncoded(String url){
        String result = null;
        try {
            result = new String( url.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int iret = result.indexOf((char) 0xFFFD);
        if(iret == -1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Rebuilds the same receiver intent for each request code from 3001 up to the stored count
     * minus one, so each one matches what registerOnAirAlert created. With the default count of
     * 3001, the loop runs zero times.
     */
    public static void cancelOnAirAlert(Context context){
        DebugLog.d("cancelOnAirAlert", "start");
        if (context==null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int listSize = TverPreference.getNotificationCount();
        // alarm request codes start at 3001
        for(int i = 3001; i < listSize; i++) {
            Intent intent = new Intent(context, NotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, 0);
            pendingIntent.cancel();
            alarmManager.cancel(pendingIntent);
        }
        TverPreference.saveNotificationCount(3001);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Clears existing alarms first, so disabled push or a null alert list leaves none scheduled.
     * Each alert takes the next code from 3001, and the saved count is one past the last code:
     * three alerts use 3001 to 3003 and save 3004.
     */
    public static void registerOnAirAlert(Context context) {
        DebugLog.d("registerOnAirAlert", "start");

        cancelOnAirAlert(context);

        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);

        if(!settingLocalStorageManager.isPushNotificationEnabled()) {
            return;
        }

        DebugLog.d("registerOnAirAlert", "isPushNotificationEnabled");

        OnAirAlertsGetRequest request = new OnAirAlertsGetRequest();
        OnAirAlertDataManager dataManager = new OnAirAlertDataManager(context);
        List<OnAirAlert> listAlert = dataManager.request(request).getOnAirAlerts();
        if(listAlert == null || context == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int nCount = 3001;

        for(OnAirAlert alert : listAlert) {
            DebugLog.d("registerOnAirAlert", "register1=" + alert.getStartTime() + " の " + alert.getTiming() + "分前に登録");
            DebugLog.d("registerOnAirAlert", "register2=予約: " + (DateUtil.getTiemMillis(alert.getStartTime()) - alert.getTiming() * 60 * 1000));
            DebugLog.d("registerOnAirAlert", "register3=現在: " + System.currentTimeMillis());

            Intent intent = new Intent(context, NotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, nCount++, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The alarm fires the alert's timing in minutes before the start: a timing of 10
            // subtracts 600000 ms from the start millis.
            long trigger = (DateUtil.getTiemMillis(alert.getStartTime()) - alert.getTiming() * 60 * 1000);

            // From API 23, setExactAndAllowWhileIdle lets the alarm fire while the device is in
            // Doze.
            if(23 <= android.os.Build.VERSION.SDK_INT) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);
            }
        }

        TverPreference.saveNotificationCount(nCount);
    }

    /**
     * Keeps only the hours and minutes of a full timestamp, so "... 09:05:30" gives "09:05";
     * unparseable text gives "".
     */
    public static String getTimeFromeDateStr(String strDate) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String ymdhms = "HH:mm";
        SimpleDateFormat ymdhmsFormat = new SimpleDateFormat(ymdhms);
            try {
                Date date = simpleDateFormat.parse(strDate);
                return ymdhmsFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();

        }
        return "";
    }

    /**
     * True only when A is strictly earlier than B; equal timestamps or a parse failure give false.
     */
    public static boolean compareDate(String strA, String strB){
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date dateA = simpleDateFormat.parse(strA);
            Date dateB = simpleDateFormat.parse(strB);
            return (dateA.getTime() < dateB.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the decoded last path segment, or null when the URL has no path.
     */
    public static String getUrlLastPathSegment(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        return uri.getLastPathSegment();
    }

}
