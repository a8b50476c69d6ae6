/*
 * Converts between Unix seconds, Date, Calendar and display strings for home screen labels such as
 * end-of-distribution notices and live-streaming time ranges. Formatting and calendars are fixed
 * to Japan time, where the zone is set. Formatting and parsing helpers log failures instead of
 * throwing, returning "", 0 or null. The "now" comparisons use the SDK clock, read as seconds,
 * except for isNowAfter, which uses the device clock.
 */
package jp.miveza.hamiand1.feature.home.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse

import timber.log.Timber

object V6HomeDateUtil {

    const val OLYMPIC_API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * 文字列を日付に変換する
     */
    fun stringToDate(dateStr: String?): Date? {
        var date: Date? = null

        try {
            // A new formatter is made on each call. A null input skips parsing and returns null,
            // and a string that does not match this offset pattern is logged and also gives null.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE)
            if (dateStr != null) {
                date = dateFormat.parse(dateStr)
            }
        } catch (e: ParseException) {
            Timber.e(e)
        }

        return date
    }

    fun dateToString(calendar: Calendar): String {
        // The formatter uses the device's default zone, not the calendar's own zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPANESE)
        return dateFormat.format(calendar.time)
    }

    /**
     * Dateの時間を分に変換する
     */
    fun getMinute(date: Date?): Int {
        // The result counts minutes from 05:00 Japan time, so it runs from 0 to 1439. For example,
        // 04:30 gives (4+19)*60+30 = 1410, 05:00 gives 0, and 23:59 gives 1139. A null date
        // returns 0.
        val startCal = Calendar.getInstance()
        startCal.timeZone = TimeZone.getTimeZone("GMT+09:00")

        date?.let {
            startCal.time = it
        } ?: run {
            return 0
        }

        var hour = startCal.get(Calendar.HOUR_OF_DAY)
        val min = startCal.get(Calendar.MINUTE)

        // 5時以前の場合は24時以降として計算
        if (hour < 5) {
            hour += (24 - 5)
        } else {
            hour -= 5
        }
        return hour * 60 + min
    }

    fun getMinuteStr(date: Date?): String {
        val startCal = Calendar.getInstance()
        startCal.timeZone = TimeZone.getTimeZone("GMT+09:00")

        val min = if (date != null) {
            startCal.time = date
            startCal.get(Calendar.MINUTE)
        } else 0

        // This pads the minute to two digits, so 7 becomes "07"; a null date gives "00".
        return if (min < 10) "0$min" else min.toString()
    }

    fun isNowAfter(time: Date?): Boolean {
        val now = Date()

        // This is true only when the time is strictly earlier than the device clock; null gives
        // false.
        return time != null && time.compareTo(now) < 0
    }

    /**
     * 日本時間のCalendarを生成する
     *
     * @param unixSecondsAtUtc UTCのUnix秒
     */
    fun createCalendar(unixSecondsAtUtc: Long): Calendar =
        Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            timeInMillis = TimeUnit.SECONDS.toMillis(unixSecondsAtUtc)
        }

    /**
     * unix秒を日本時間にフォーマットする
     *
     * @param unixSecondsAtUtc UTCのUnix秒
     * @param format フォーマットパターン
     * @return フォーマット後の文字列 失敗時は空文字
     */
    fun formatUnixTime(format: String, unixSecondsAtUtc: Long): String =
        try {
            // Locale.JAPAN makes EEE produce Japanese weekday names. An invalid pattern throws,
            // which is caught and turned into "".
            val formatter = SimpleDateFormat(format, Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            }
            formatter.format(Date(TimeUnit.SECONDS.toMillis(unixSecondsAtUtc)))
        } catch (e: Throwable) {
            Timber.w("Failed formatUnixTime $e")
            ""
        }

    /**
     * 文字列の日程表示から、unix時間に変換する
     *
     * @param dateString 文字列の日程(日にちのみ)
     * @param format 文字列の日程のフォーマットパターン
     */
    fun stringToUnitTime(dateString: String, format: String): Long =
        try {
            // Parse failures are caught and give 0. A success gives whole seconds, with
            // milliseconds truncated by the division.
            val formatter = SimpleDateFormat(format, Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            }
            (formatter.parse(dateString)?.time ?: 0L) / 1000
        } catch (e: Throwable) {
            Timber.w("Failed formatUnixTime $e")
            0L
        }

    /**
     * 終了日時の表示を取得する。
     * 表示例は
     * 1週間以上先: 配信終了まで1週間以上
     * 1週間以内: 8月18日(木)22:59 終了予定
     *
     * @param endAt タイムスタンプ
     * @param isAlwaysDate 常に日時を出すか　渡されないなら1週間以内/以外で表示
     */
    fun getEndAtText(endAt: Long, isAlwaysDate:Boolean = false): String {
        // Exactly one week from now does not count as more than one week, so it shows the date
        // text; isAlwaysDate forces the date text in every case.
        val isMoreThan1week = isMoreThan1Week(endAt, TVer.getCurrentTime())
        return if (!isAlwaysDate && isMoreThan1week) {
            "配信終了まで1週間以上"
        } else {
            formatUnixTime("M月d日(EEE)H:mm 終了予定", endAt)
        }
    }

    /**
     * 配信開始日時から終了日時のテキストを返す
     *
     * @param startAt 開始日時のUnix秒
     * @param endAt 終了日時のUnix秒
     * @return テキスト
     */
    fun getLiveStreamingDateText(
        startAt: Long,
        endAt: Long,
        isSpecialLive:Boolean = false
    ): String =
        formatUnixTime("M月d日(EEE)H:mm〜", startAt) +
                if (isSpecialLive) "" else // SPは含まない
                    formatUnixTime(" H:mm", endAt)

    /**
     * Missing onair times fall back to 0 Unix seconds, so the text is still built.
     */
    fun getLiveStreamingDateText(content: ContentResponse): String =
        getLiveStreamingDateText(
            content.onairStartAt ?: 0,
            content.onairEndAt ?: 0,
            content.isSpecialLive()
        )
    /**
     * 指定した日、時、分、秒、ミリ秒の種類の翌日のタイムスタンプを取得する。
     * 時、分、秒、ミリ秒は省略可能（省略した場合は、基準日時のもの）を適応する
     *
     * @param currentTime 基準日時
     * @param hour 時 省略したら基準日時の時を使う
     * @param min 分 省略したら基準日時の分を使う
     * @param second 秒 省略したら基準日時の秒を使う
     * @param millis ミリ秒 省略したら基準日時のミリ秒を使う
     */
    fun getTomorrow(
        currentTime: Calendar,
        hour: Int? = null,
        min: Int? = null,
        second: Int? = null,
        millis: Int? = null
    ): Calendar {
        // The new Calendar takes the same instant but the device's default zone, so the DATE, HOUR
        // and other fields are read in that zone. Setting DATE past the month's end relies on
        // lenient rollover, so the 31st plus 1 moves into the next month. Only the fields passed
        // here are overwritten.
        val calendar = Calendar.getInstance()
        // todayをcalendarに詰める
        calendar.timeInMillis = currentTime.timeInMillis

        // 日付を1日ずらして
        calendar.set(Calendar.DATE, currentTime.get(Calendar.DATE) + 1)

        // 設定されたものだけ、さらにカレンダーで設定する。
        hour?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
        min?.let { calendar.set(Calendar.MINUTE, it) }
        second?.let { calendar.set(Calendar.SECOND, it) }
        millis?.let { calendar.set(Calendar.MILLISECOND, it) }

        return calendar
    }

    /**
     * 1日は何分かを返す
     */
    fun getOneDayMinute(): Int =
        24 * 60

    /**
     * 対象日付が現時刻の1週間より先か判定する
     *
     * @param targetTimeSec 対象の時刻
     * @param currentTimeSec 現時刻
     * @return trueなら1週間以上先
     */
    fun isMoreThan1Week(
        targetTimeSec: Long,
        currentTimeSec: Long
    ): Boolean =
        0 < targetTimeSec - (currentTimeSec + 7 * 24 * 60 * 60)

}
