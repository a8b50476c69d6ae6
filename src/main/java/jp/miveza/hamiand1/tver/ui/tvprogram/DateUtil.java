/*
 * Converts and compares schedule times, mostly strings of the form yyyy-MM-dd'T'HH:mm:ssZ parsed
 * by StringToDate, and reads their fields on calendars set to GMT+09:00. Several helpers treat a
 * broadcast day as running from 05:00 to 04:59 the next morning: getMinute counts minutes from
 * 05:00, and isShowTimeInterval and getDateBeanList assign hours before 05:00 to the previous day.
 * Two shared formatters supply the yyyy-MM-dd keys and Japanese weekday names used in the date
 * labels. StringToDate returns null when parsing fails, and each caller decides what that null
 * becomes.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.DateBean;

public class DateUtil {


    /**
     * dateFormat gives the yyyy-MM-dd key stored in DateBean and parsed by isShowTimeInterval, and
     * weekFormat gives the weekday name. Both use the device's default time zone, because no zone
     * is set on them.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
    static SimpleDateFormat weekFormat = new SimpleDateFormat("E", Locale.JAPAN);

    /**
     * Reads one Calendar field in GMT+09:00 and returns 0 for a null date.
     */
    private static int getInteger(Date date, int field) {
        int ret = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (date != null) {
            cal.setTime(date);
            ret = cal.get(field);
        }
        return ret;
    }
    /**
     * Returns the parsed instant as epoch milliseconds, or 0 for a null string. The calendar's
     * time zone does not change this value.
     */
    public static long getTiemMillis(String timeStr) {
        long ret = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (timeStr != null) {
            cal.setTime(StringToDate(timeStr));
            ret = cal.getTimeInMillis();
        }
        return ret;
    }
    public static int getMinute(String time) {
        Date date = StringToDate(time);
        return getMinute(date);
    }

    /**
     * Gives the whole minutes from begin to end, truncated toward zero: 10:00 to 11:30 gives 90. A
     * null side counts as epoch 0.
     */
    public static int getMinuteDistance(String endTime,String beginTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        long begin = 0;
        long end = 0;
        if (beginTime != null) {
            cal.setTime(StringToDate(beginTime));
            begin = cal.getTimeInMillis();
        }
        if (endTime != null) {
            cal.setTime(StringToDate(endTime));
            end = cal.getTimeInMillis();
        }
        return (int) ((end - begin) / 1000 / 60);
    }
    /**
     * Formats epoch milliseconds in the same pattern StringToDate parses.
     */
    public static String longToString(long dateTime) throws ParseException {
        Date date = new Date(dateTime);
        return dateToString(date);
    }


    public static String dateToString(Date data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return sdf.format(data);
    }

    /**
     * Gives the minutes since 05:00 in GMT+09:00, with hours before 05:00 moved to the end of the
     * day. For example, 05:30 gives 30, 23:00 gives 1080, and 02:10 gives (2+19)*60+10 = 1270. A
     * null date gives 0, the same as exactly 05:00.
     */
    public static int getMinute(Date date) {
        int ret = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (date != null) {
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            if (hour < 5) {
                hour += 19;
            } else {
                hour -= 5;
            }
            ret = hour * 60 + minute;
        }
        return ret;
    }

    /**
     * Only the leading yyyy-MM-dd of the string is parsed. The result is true when the current
     * time in GMT+09:00 lies in that date's broadcast day: the same day at 05:00 or later, or the
     * next day before 05:00.
     */
    public static boolean isShowTimeInterval(String nowTimeString) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (nowTimeString != null) {
            try {
                cal.setTime(dateFormat.parse(nowTimeString));
            } catch (ParseException e) {
                // On a parse failure the calendar still holds the current time, so the date it
                // compares against is today.
                e.printStackTrace();
            }
            int date = cal.get(Calendar.DAY_OF_YEAR);
            cal.clear();
            cal.setTime(new Date());
            int nowDate = cal.get(Calendar.DAY_OF_YEAR);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if(nowDate == date) {
                if(hour >= 5) {
                    return true;
                }
            } else {
                int compare = nowDate - date;
                // Stepping the current date back one day also handles the year boundary. With
                // today as day 1 and the parsed date as day 365, compare is -364, but yesterday's
                // DAY_OF_YEAR is 365, so the dates still match.
                cal.add(Calendar.DATE, -1);
                if(compare == 1 || cal.get(Calendar.DAY_OF_YEAR) == date) {
                    return hour < 5;
                }
            }
        }
        return false;
    }

    public static int getHour(){
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        cal.setTime(d);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static String getMinuteStr(String time) {
        Date date = StringToDate(time);
        int ret = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (date != null) {
            cal.setTime(date);
            ret = cal.get(Calendar.MINUTE);
        }
        String min;
        // Pads the minute to two digits: 5 becomes "05", and an unparseable time gives "00". All
        // three returns hand back this same string.
        if (ret < 10) {
            min = "0"+ret;
        } else {
            min = ""+ret;
        }

        boolean isShowTimeInterval = isShowTimeInterval(time);
        if(isShowTimeInterval) {
            return  min;
        }
        if(date != null){
            cal.get(Calendar.HOUR_OF_DAY);
            return  min;
        }

        return min;
    }


    /**
     * Returns true for hours 5 through 23 in GMT+09:00. A null or unparseable time leaves the hour
     * at 0, so it returns false.
     */
    public static boolean isHourGT5(String time) {
        Date date = StringToDate(time);
        int ret = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (date != null) {
            cal.setTime(date);
           ret = cal.get(Calendar.HOUR_OF_DAY);
        }
        if(ret >= 5) {
            return true;
        }
        return false;
    }
    /**
     * Tests the half-open range [hour1, hour2) on the GMT+09:00 hour, so (5, 12) accepts 05:00 to
     * 11:59. An unparseable time returns false.
     */
    public static boolean isHourBetween(String time,int hour1 ,int hour2) {
        Date date = StringToDate(time);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        if (date != null) {
            cal.setTime(date);
            int ret = cal.get(Calendar.HOUR_OF_DAY);
            if(ret >= hour1 && ret < hour2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The Z pattern expects a numeric offset such as +0900. A failed parse prints the message and
     * returns null.
     */
    public static Date StringToDate(String strDate) {
        SimpleDateFormat format1 = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE);
        Date date = null;
        try {
            date = format1.parse(strDate);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }

        return date;
    }

    /**
     * Builds a month, day and weekday label for the instant five minutes before the given time, so
     * a time of 00:03 is labelled with the previous day. Any exception, including a parse failure,
     * returns "".
     */
    public static String pushDate(String str) {
        try {
            // 文字列を解析してDateオブジェクトを生成
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE);

            SimpleDateFormat Time = new SimpleDateFormat("HH:mm", Locale.JAPANESE);

            Date changeDate = format1.parse(str);
            //prev minute: 5 *60  *1000
            Date date = new Date(changeDate.getTime()- 5* 60 * 1000);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
            cal.setTime(date);
            Time.format(date);
            return cal.get(Calendar.MONTH) + 1 +"月"+ cal.get(Calendar.DAY_OF_MONTH) +"日("+weekFormat.format(date)+")";
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * Same as pushDate, with the year added in front. It also returns "" on any failure.
     */
    public static String pushLongDate(String str) {
        try {
            // 文字列を解析してDateオブジェクトを生成
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE);

            SimpleDateFormat Time = new SimpleDateFormat("HH:mm", Locale.JAPANESE);

            Date changeDate = format1.parse(str);
            Date date = new Date(changeDate.getTime()- 5* 60 * 1000);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
            cal.setTime(date);
            Time.format(date);
            return cal.get(Calendar.YEAR) + "年"+(cal.get(Calendar.MONTH) + 1 )+"月"+ cal.get(Calendar.DAY_OF_MONTH) +"日("+weekFormat.format(date)+")";
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Formats HH:mm in the device's default time zone. An unparseable string makes format receive
     * null and throw; that exception is caught, so the method returns null.
     */
    public static String StringFormat(String str) {
        try {
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "HH:mm", Locale.JAPAN);

            Date date = StringToDate(str);
            return format1.format(date);
        } catch (Exception e) {
        }
        return null;
    }

    public static final String  AD_DATE_TIME_FORMAT = "yyyy/MM/dd hh:mm:ss";

    /**
     * Builds the day tabs around now. Before 05:00 in GMT+09:00 the previous calendar day is still
     * the current broadcast day, so that entry gets the 今日 mark instead of today's entry. With
     * isDataTab false the list holds 7 past days, today and 7 future days, 15 in all. With
     * isDataTab true it holds today and 7 future days (8), plus yesterday before 05:00 (9).
     */
    public static List<DateBean> getDateBeanList(boolean isDataTab){
        Date d = new Date();
        long time = d.getTime();
        List<DateBean> dateBeanList = new ArrayList<DateBean>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        cal.setTime(new Date());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        boolean isAfter = hour < 5 ? false : true;
        /**
         * 过去时间段
         */
        if(!isDataTab) {

            for(int i = -7; i < 0; i ++) {
                // The day offset is int arithmetic: 86,400,000 × 7 = 604,800,000 stays within int
                // range for i from -7 to 7. Each step is a fixed 24-hour shift from now.
                long newTime = time + 60 * 60 * 24 * 1000 * i;
                if(!isAfter && i == -1) {
                    dateBeanList.add(getCurrentTime(newTime,true));
                } else {
                    dateBeanList.add(getCurrentTime(newTime,false));

                }
            }
        } else {
            if(!isAfter) {
                dateBeanList.add(getCurrentTime(time + 60 * 60 * 24 * 1000 * -1,true));
            }
        }
        /**
         * 未来或者当前时间段
         */
        for(int i = 0; i <= 7; i ++) {
            long newTime = time + 60 * 60 * 24 * 1000 * i;
            if(i == 0) {
                dateBeanList.add(getCurrentTime(newTime,isAfter));
            } else {
                dateBeanList.add(getCurrentTime(newTime,false));
            }
        }
        return dateBeanList;
    }
    /**
     * The month, day and weekday label comes from a GMT+09:00 calendar, with 今日 appended when
     * isToday is set. The date field holds the yyyy-MM-dd key.
     */
    private static DateBean getCurrentTime(long time,boolean isToday) {
        DateBean dateBean = new DateBean();
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
        cal.setTime(d);
        String date = cal.get(Calendar.MONTH) + 1 +"月"+ cal.get(Calendar.DAY_OF_MONTH) +"日("+weekFormat.format(d)+")";
        if(isToday) {
            date += "今日";
        }
        dateBean.setShow_text(date);
        dateBean.setDate(dateFormat.format(d));
        return dateBean;
    }

    public static boolean isToday(String dateStr) {
        // This is a substring test, so a full timestamp that contains today's yyyy-MM-dd key also
        // matches.
        return dateStr.contains(dateFormat.format(new Date()));
    }

    public static boolean isPlay(String startTime,String endTime) {
        Date start = StringToDate(startTime);
        Date end = StringToDate(endTime);
        Date now = new Date();
        // The programme counts as playing when now lies in the half-open range [start, end).
        return now.compareTo(start) >= 0 && now.compareTo(end) <0 ? true : false;
    }

    public static boolean isOldPlay(String dateStr) {
        Date d = StringToDate(dateStr);
        Date now = new Date();
        // Returns true only when the time is strictly before now.
        return d.compareTo(now) < 0 ? true : false;
    }

    /**
     * Unlike the overload above, this calendar uses the device's default time zone. Hours before
     * 05:00 roll the label back a day, so 02:00 is shown under the previous date.
     */
    public static DateBean getCurrentTime(long time) {
        DateBean dateBean = new DateBean();
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if(hour < 5) {
            cal.add(Calendar.DATE,-1);
        }
        String date = cal.get(Calendar.MONTH) + 1 +"月"+ cal.get(Calendar.DAY_OF_MONTH) +"日("+weekFormat.format(cal.getTime())+")";
        dateBean.setShow_text(date);
        dateBean.setDate(dateFormat.format(cal.getTime()));
        return dateBean;
    }



    /**
     * Compares two yyyy-MM-dd strings and returns 1, -1 or 0. A parse failure also returns 0, so
     * an unparseable input compares as equal.
     */
    public static int compare_date(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public static int compareNowDate(String utcDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE);
        try {
            // Now is formatted and parsed again at whole seconds, which drops milliseconds from
            // the comparison. The result is 1 when now is later than utcDate, -1 when earlier, and
            // 0 when equal or unparseable.
            String DATE1 = df.format(new Date());
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(utcDate);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
    /**
     * Uses the device's default time zone.
     */
    public static String getToday() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static String getNowDate(String format) {
        return dateToString(new Date(), format);
    }

    /**
     * An invalid pattern or a null date raises a RuntimeException, which is caught and turned into
     * "".
     */
    public static String dateToString(Date date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.JAPAN);
            return sdf.format(date);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 文字列をDate型に変換します。
     *
     * @param strDate
     * @param format
     * @return
     */
    public static Date stringToDate(String strDate, String format) {
        // Stays null when parsing fails.
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.JAPAN);

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 期間内の日付かを判別します。
     *
     * @param startDate 開始日付
     * @param endDate   終了日付
     * @param format    日付フォーマット
     * @return
     */
    public static boolean isDuringPeriod(final String startDate, final String endDate, final String format) {
        if (endDate == null || endDate.isEmpty() || startDate == null || startDate.isEmpty()) {
            return false;
        }

        Date Start = stringToDate(startDate, format);
        Date End = stringToDate(endDate, format);

        Date Now = new Date();

        // Both endpoints are inclusive: now equal to Start or End still counts as within the
        // period.
        if (Now.before(Start) || Now.after(End)) {
            return false;
        }

        return true;
    }

    /**
     * 同じ日付か否かを判別します。
     *
     * @param date     日付
     * @param fmString dateのフォーマット
     * @return true:同じ false:同じでない
     */
    public static boolean isSameDate(String date, String fmString) {
        if (date == null || date.isEmpty()) {
            return false;
        }

        // Both sides are compared as yyyyMMdd strings in the default time zone, so the time of day
        // is ignored.
        String today = getNowDate("yyyyMMdd");

        Date olddate = stringToDate(date, fmString);
        if (olddate == null) {
            return false;
        }

        String olddate2 = dateToString(olddate, "yyyyMMdd");
        return today.equals(olddate2);
    }

    public static int getLastMinute(){
        // Returns 1445, five minutes past the 1440 minutes of a day.
        return 24*60+5;
    }
}
