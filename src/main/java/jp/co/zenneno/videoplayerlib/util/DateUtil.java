package jp.co.zenneno.videoplayerlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日付のユーティリティ
 */
public class DateUtil {

    /**
     * 現在時刻を指定のフォーマットで返す
     *
     * @param format 日付フォーマット (例: yyyyMMddHHmmss)
     */
    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 文字列が指定のフォーマットの日付か
     *
     * @param date   日付文字列
     * @param format 日付フォーマット (例: yyyyMMdd)
     * @param locale ロケール
     */
    public static boolean checkFormat(String date, String format, Locale locale) {
        if (Util.isEmpty(date)) return false;
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        sdf.setLenient(false);
        try {
            sdf.parse(date);
        } catch (ParseException e) {
            return false;
        }
        return date.length() == format.length();
    }

    /**
     * 日付文字列のフォーマットを変える。変換できないときは null を返す。
     *
     * @param date       日付文字列
     * @param fromFormat 元のフォーマット
     * @param toFormat   変換後のフォーマット
     * @param locale     ロケール
     */
    public static String changeFormat(String date, String fromFormat, String toFormat, Locale locale) {
        if (Util.isEmpty(date)) return null;
        try {
            Date parsed = new SimpleDateFormat(fromFormat, locale).parse(date);
            return new SimpleDateFormat(toFormat, locale).format(parsed);
        } catch (ParseException e) {
            return null;
        }
    }
}
