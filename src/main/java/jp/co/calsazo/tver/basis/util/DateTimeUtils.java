/*
 * Converts between dates, strings and durations. Each call builds a fresh SimpleDateFormat,
 * because instances hold mutable state and are not thread-safe. The two ISO8601 helpers share one
 * pattern and differ only in time zone; strToTime parses in Asia/Tokyo, and formatDate uses the
 * device default zone. The difference helpers all derive from getDifference.
 */
package jp.co.calsazo.tver.basis.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class DateTimeUtils {
    private static final String TAG = DateTimeUtils.class.getSimpleName();

    // ISO8601
    private static final String ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    private static final String TIME_ZONE_UTC = "UTC";
    private static final String TIME_ZONE_ASIA_TOKYO = "Asia/Tokyo";

    // 日付
    public static final String DATE_TIME_ZERO = "0000-00-00T00:00:00.000+09:00"; //0
    public static final String DATE_TIME_END = "9999-99-99T99:99:99.999+09:00"; //fin

    // private static ISO 8601 形式(UTC)
    private static SimpleDateFormat getISO8601UTC() {
        SimpleDateFormat sdf = new SimpleDateFormat(ISO8601);
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_UTC));
        return sdf;
    }

    // private static ISO 8601 形式(Asia/Tokyo)
    private static SimpleDateFormat getISO8601AsiaTokyo() {
        SimpleDateFormat sdf = new SimpleDateFormat(ISO8601);
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ASIA_TOKYO));
        return sdf;
    }

    /** 与えられた文字列を日付としてパースする
     * @param dateStr 日付文字列
     * @param defaultFormat 日付フォーマット
     * @return 日付
     */
    public static long strToTime(String dateStr, String defaultFormat){
        // Every failure returns 0: an empty string returns here, a null string is logged below,
        // and unparseable text is logged from the ParseException. A result of 0 therefore covers
        // both failures and the epoch itself.
        if (dateStr != null && dateStr.isEmpty()) return 0;
        Date dt;
        SimpleDateFormat fmt = new SimpleDateFormat(defaultFormat);
        // A pattern without a zone field is read as Tokyo local time, nine hours ahead of UTC, so
        // 00:00 in Tokyo becomes 15:00 UTC of the previous day in the returned milliseconds.
        fmt.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ASIA_TOKYO));
        try {
            if (dateStr == null || dateStr.length() == 0) {
                DebugLog.e(TAG, "Unparseable date: empty string (noncritical)");
                return 0;
            }
            // parse(String) needs only a leading match, so text after a valid date is ignored.
            dt = fmt.parse(dateStr);
            return dt.getTime();
        } catch (ParseException e) {
            DebugLog.e(TAG, e.getMessage(), e);
            return 0;
        }
    }

    // 日付をISO8601の文字列でフォーマットする(Asia/Tokyo)
    public static String dateToISO8601AsiaTokyo(Date date) {
        return getISO8601AsiaTokyo().format(date);
    }

    /** 日付をISO8601(UTC)の文字列でフォーマットする
     * @param date 日付
     * @return ISO8601(UTC)の文字列
     */
    public static String dateToISO8601UTC(Date date) {
        return getISO8601UTC().format(date);
    }

    /** 2つの日付の差を返す
     * @param costStatsStartTime 開始
     * @param costStatsEndTime   終了
     * @return ミリ秒単位の時間差
     */
    public static long getDifference(Date costStatsStartTime, Date costStatsEndTime) {
        // End minus start in milliseconds; the result is negative when end is before start, and a
        // null argument throws NullPointerException.
        return costStatsEndTime.getTime() - costStatsStartTime.getTime();
    }
    public static long getDifferenceBySeconds(Date costStatsStartTime, Date costStatsEndTime) {
        // Integer division truncates toward zero: 90,000 ms gives 90 seconds and 1 minute, and
        // -90,000 ms gives -1 minute.
        return getDifference(costStatsStartTime, costStatsEndTime) / 1000;
    }
    public static long getDifferenceByMinutes(Date costStatsStartTime, Date costStatsEndTime) {
        return getDifference(costStatsStartTime, costStatsEndTime) / (60 * 1000);
    }
    public static long getDifferenceByHours(Date costStatsStartTime, Date costStatsEndTime) {
        return getDifference(costStatsStartTime, costStatsEndTime) / (60 * 60 * 1000);
    }
    public static long getDifferenceByDays(Date costStatsStartTime, Date costStatsEndTime) {
        // The divisor 86,400,000 fits in an int, so the int multiplication does not overflow
        // before the long division.
        return getDifference(costStatsStartTime, costStatsEndTime) / (24 * 60 * 60 * 1000);
    }

    /**
     * 日付を指定パターンでフォーマットする
     *
     * @param date    日付
     * @param pattern フォーマットパターン
     * @return フォーマットされた日付
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Uses the device default zone, unlike the ISO8601 helpers, so the same Date can print a
        // different day, as in formatToTtdate, depending on the device's zone.
        return sdf.format(date);
    }

    /**
     * 日付を yyyy-MM-dd 形式でフォーマットする
     *
     * @param date 日付
     * @return フォーマットされた日付
     */
    public static String formatToTtdate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

}
