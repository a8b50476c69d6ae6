/*
 * Converts between date strings, Date, Calendar and Unix seconds, and builds the Japanese display
 * text for when a stream ends and when a live broadcast runs. Any formatting, minute and calendar
 * output shown in Japan time uses a fixed GMT+09:00 or Asia/Tokyo zone. Parse and format failures
 * are logged and turned into null, an empty string or 0 rather than thrown.
 */
package jp.miveza.hamiand1.tver.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import timber.log.Timber

object DateUtil {
    const val OLYMPIC_API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun stringToDate(dateStr: String?): Date? {
        var date: Date?
        try {
            // "yyyy-MM-dd'T'HH:mm:ssZ" 形式の文字列を DATE に変換する
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE)

            // A null input skips parsing and yields null, just like an unparsable string.
            date = if (dateStr != null) format.parse(dateStr) else null

        } catch (e: ParseException) {
            Timber.e(e)

            date = null
        }

        return date
    }

    fun dateToString(calendar: Calendar): String {
        // Calendar を "yyyy-MM-dd'T'HH:mm:ssZ" 形式の文字列に変換する
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE)

        return format.format(calendar.time)
    }

    fun getMinute(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("GMT+09:00")
        var ret = 0
        if (date != null) {
            calendar.time = date
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Shifts the clock so the count starts at 05:00 JST, e.g. 03:30 gives (3+19)*60+30 =
            // 1350 and 06:15 gives 1*60+15 = 75.
            if (hour < 5) {
                hour += 19
            } else {
                hour -= 5
            }
            ret = hour * 60 + minute
        }
        // A null date gives 0, the same value as exactly 05:00.
        return ret
    }

    fun getMinuteStr(date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("GMT+09:00")
        var minute = 0
        if (date != null) {
            calendar.time = date
            minute = calendar.get(Calendar.MINUTE)
        }
        // Pads to two digits, so 7 minutes gives "07"; a null date gives "00".
        if(minute < 10){
            return "0" + minute
        }else{
            return  minute.toString()
        }
    }
    
    fun isNowAfter(time: Date?):Boolean{
        // True only when the time is strictly earlier than the current device clock; null is never
        // treated as past.
        return  time != null && time.compareTo(Date()) < 0
    }

    fun createCalendar(unixSecondsAtUtc: Long): Calendar {
        return Calendar.getInstance().apply {
            this.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            // Input is in seconds, so it must be scaled to milliseconds before it goes into the
            // Calendar.
            this.timeInMillis = TimeUnit.SECONDS.toMillis(unixSecondsAtUtc)
        }
    }

    fun formatUnixTime(format: String, unixSecondsAtUtc: Long): String {
        return try {
            SimpleDateFormat(format, Locale.JAPAN)
                    .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
                    .format(Date(TimeUnit.SECONDS.toMillis(unixSecondsAtUtc)))
        } catch (e: Throwable) {
            // Any failure, such as an invalid pattern, yields an empty string instead of
            // propagating.
            Timber.w("Failed formatUnixTime $e")
            ""
        }
    }

    fun stringToUnitTime(dateString: String, format: String): Long {
        return try {
            (SimpleDateFormat(format, Locale.JAPAN)
                    .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
                    .parse(dateString)?.time ?: 0L) / 1000
        } catch (e: Throwable) {
            Timber.w("Failed formatUnixTime $e")
            // A failed parse returns 0, which is indistinguishable from the epoch.
            0L
        }
    }

    fun getEndAtText(endAt: Long, isAlwaysDate: Boolean = false): String {
        // Both values are in seconds.
        val isMoreThan1Week = isMoreThan1Week(endAt, TVer.getCurrentTime())
        return if (isAlwaysDate || !isMoreThan1Week) {
            // 常に日付表示、または1週間以内なら、配信終了日時を表示
            formatUnixTime("M月d日(EEE)H:mm 終了予定", endAt)
        } else {
            // それ以外は配信終了まで1週間以上
            "配信終了まで1週間以上"
        }
    }

    fun getLiveStreamingDateText(startAt: Long, endAt: Long, isSpecialLive: Boolean = false): String {
        // 日付と開始時刻
        val start = formatUnixTime("M月d日(EEE)H:mm〜", startAt)
        if (isSpecialLive) { // 特別ライブは終了時刻なし
            return start
        }
        val end = formatUnixTime(" H:mm", endAt)
        // 日付と開始時刻 〜 終了時刻
        return "$start$end"
    }

    fun getLiveStreamingDateText(content: ApiContentEntity): String {
        // A missing start or end becomes 0, which formats as the epoch instead of being skipped.
        return getLiveStreamingDateText(content.onairStartAt?.toLong() ?: 0, content.onairEndAt?.toLong() ?: 0, content.isSpecialLive)
    }

    /**
     * Calendar型で指定された日付の次の日の同じ時刻のCalendarを取得する
     *
     * @param currentTime 現在のCalenderインスタンス
     * @param hour 時（引数指定しない場合は [currentTime] の値を使う）
     * @param min 分（引数指定しない場合は [currentTime] の値を使う）
     * @param second 秒（引数指定しない場合は [currentTime] の値を使う）
     * @param millis ミリ秒（引数指定しない場合は [currentTime] の値を使う）
     * @return 翌日のCalendarインスタンスを返す
     */
    fun getTomorrow(currentTime: Calendar, hour: Int? = null, min: Int? = null, second: Int? = null, millis: Int? = null): Calendar {
        val nextCal = Calendar.getInstance()

        nextCal.timeInMillis = currentTime.timeInMillis
        // Relies on Calendar leniency to roll past month end, e.g. Jan 31 becomes day 32, which is
        // Feb 1. A fresh instance is used, so currentTime is not changed.
        nextCal.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH) + 1)
        hour?.let { nextCal.set(Calendar.HOUR_OF_DAY, it) }
        min?.let { nextCal.set(Calendar.MINUTE, it) }
        second?.let { nextCal.set(Calendar.SECOND, it) }
        millis?.let { nextCal.set(Calendar.MILLISECOND, it) }
        return nextCal
    }

    /**
     * 1日の分単位を取得
     */
    fun getOneDayMinute(): Int {
        return 60 * 24
    }

    fun isMoreThan1Week(targetTimeSec: Long, currentTimeSec: Long): Boolean {
        // Strictly greater than 604800 seconds, so exactly 7 days ahead still counts as within a
        // week and shows the date.
        return (targetTimeSec - currentTimeSec) > TimeUnit.DAYS.toSeconds(7)
    }
}
