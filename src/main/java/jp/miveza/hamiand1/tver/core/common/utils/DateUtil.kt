/*
 * Date and time helpers for Japan time: parsing and formatting with SimpleDateFormat in Asia/Tokyo
 * or a fixed GMT+09:00 zone, converting a time to minutes into a broadcast day that begins at
 * 5:00, and building display text for end and live times. The current time comes from
 * TVer.getCurrentTime() in seconds, except in isNowAfter, which uses the device clock.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import timber.log.Timber

object DateUtil {
    // 放送時間は深夜5:00時開始
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    /**
     * A fixed offset without region rules, used only by getMinute and getMinuteStr; the other
     * helpers use LOCAL_TZ.
     */
    private const val GMT_TZ_ID: String = "GMT+09:00"
    private const val LOCAL_TZ = "Asia/Tokyo"
    const val OLYMPIC_API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    val JST_OFFSET: ZoneOffset = ZoneOffset.ofHours(9)


    /**
     * yyyy-MM-dd'T'HH:mm:ssZ 形式のフォーマットの dateStr を Date に変換する
     */
    fun stringToDate(dateStr: String?): Date? {
        try {
            // A new formatter per call; the trailing Z expects an offset such as +0900. Null input
            // returns null, and a parse failure is logged and returns null.
            val sdf = SimpleDateFormat(DATE_FORMAT, Locale.JAPANESE)
            return if (dateStr != null) sdf.parse(dateStr) else null
        } catch (e: ParseException) {
            Timber.e(e)
        }
        return null
    }

    /**
     * Calendar を yyyy-MM-dd'T'HH:mm:ssZ 形式で String に変換して返す
     */
    fun dateToString(calendar: Calendar): String {
        return SimpleDateFormat(DATE_FORMAT, Locale.JAPANESE)
            .format(calendar.time)
    }

    /**
     * 日付を放送時間(深夜5時開始)の経過分に変換する
     * @param date : 例： 20:00-05時になる前の時間(放送時間内)
     */
    fun getMinute(date: Date?): Int {
        val localCal: Calendar = Calendar.getInstance()
        localCal.timeZone = TimeZone.getTimeZone(GMT_TZ_ID)
        var realTime = 0
        if (date != null) {
            localCal.time = date
            var hour = localCal[Calendar.HOUR_OF_DAY]
            val min = localCal[Calendar.MINUTE]
            // Shifts the clock so 5:00 is minute 0: 03:30 gives hour 22 and 1350 minutes, 20:00
            // gives 900; results stay in 0..1439 and a null date gives 0.
            hour = if (hour < 5) hour + 19 else hour - 5
            realTime = hour * 60 + min
        }
        return realTime
    }

    /**
     * 日付の分を2桁の文字列で取得する
     */
    fun getMinuteStr(date: Date?): String {
        val localCal: Calendar = Calendar.getInstance()
        localCal.timeZone = TimeZone.getTimeZone(GMT_TZ_ID)
        var min = 0
        if (date != null) {
            localCal.time = date
            min = localCal[Calendar.MINUTE]
        }
        // Zero-pads to two digits, so 7 becomes "07" and a null date gives "00".
        return if (min < 10) "0$min" else min.toString()
    }

    /**
     * 指定時間が現在時刻より前かどうかを返す
     */
    fun isNowAfter(time: Date?): Boolean {
        return if (time != null) {
            // Compares with the device clock, not TVer.getCurrentTime(); a null time counts as not
            // passed.
            val now = Date()
            time < now
        } else {
            false
        }
    }

    /**
     *  "Asia/Tokyo" のTimeZoneで指定した時刻の Calendar を作成する
     */
    fun createCalendar(unixSecondsAtUtc: Long): Calendar {
        return Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone(LOCAL_TZ)
            // The input is seconds, converted to milliseconds.
            timeInMillis = TimeUnit.SECONDS.toMillis(unixSecondsAtUtc)
        }
    }

    /**
     *  "Asia/Tokyo"のTimeZone でフォーマットする
     */
    fun formatUnixTime(format: String, unixSecondsAtUtc: Long): String {
        // A failure such as an invalid pattern is logged and yields an empty string.
        return runCatching {
            SimpleDateFormat(format, Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone(LOCAL_TZ)
            }.format(
                Date(TimeUnit.SECONDS.toMillis(unixSecondsAtUtc))
            )
        }.onFailure { e ->
            Timber.w("Failed formatUnixTime $e")
        }.getOrDefault("")
    }

    /**
     *  "Asia/Tokyo"のTimeZone でパースして UNIX 秒を返す
     */
    fun stringToUnitTime(dateString: String, format: String): Long {
        return runCatching {
            val dateFormat = SimpleDateFormat(format, Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone(LOCAL_TZ)
            }
            val date = dateFormat.parse(dateString)
            // A null parse result and any failure both yield 0; milliseconds are truncated to
            // whole seconds.
            val time = (date?.time ?: 0) / 1000
            time
        }.onFailure { e ->
            Timber.w("Failed formatUnixTime $e")
        }.getOrDefault(0)
    }

    fun getDatePlusDays(epochSecond: Long, days: Long): LocalDate {
        // The calendar date is taken in Asia/Tokyo before the days are added.
        return Instant.ofEpochSecond(epochSecond)
            .atZone(ZoneId.of(LOCAL_TZ))
            .toLocalDate()
            .plusDays(days)
    }

    fun getEndAtText(endAt: Long, includeTime: Boolean = true): String {
        val delta = endAt - TVer.getCurrentTime()
        // More than 604800 seconds (7 days) left gives the fixed text; otherwise the Tokyo end
        // time is formatted, e.g. "3月5日(火) 21:00 終了予定", without the time when includeTime is
        // false.
        return if (delta > 7 * 24 * 3600) {
            "配信終了まで1週間以上"
        } else {
            val format = if (includeTime) "M月d日(EEE) H:mm" else "M月d日(EEE)"
            formatUnixTime("$format 終了予定", endAt)
        }
    }

    fun getLiveStreamingDateText(startAt: Long, endAt: Long, isSpecialLive: Boolean = false): String {
        // Special lives show only the start with its trailing 〜; others append the end time, e.g.
        // "3月5日(火)20:00〜 21:54".
        val start = formatUnixTime("M月d日(EEE)H:mm〜", startAt)
        if (isSpecialLive) {
            return start
        }

        val end = formatUnixTime(" H:mm", endAt)
        return "$start$end"
    }

    fun getTomorrow(
        currentTime: Calendar,
        hour: Int? = null,
        min: Int? = null,
        second: Int? = null,
        millis: Int? = null,
    ): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = currentTime.timeInMillis

            set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH) + 1)
            // Each null argument leaves that field as it is in currentTime.
            hour?.let {
                set(Calendar.HOUR_OF_DAY, it)
            }
            min?.let {
                set(Calendar.MINUTE, it)
            }
            second?.let {
                set(Calendar.SECOND, it)
            }
            millis?.let {
                set(Calendar.MILLISECOND, it)
            }
        }
    }

    fun currentTime(): LocalDateTime {
        // Treats the TVer time as epoch seconds at a fixed +09:00 offset.
        return LocalDateTime.ofEpochSecond(TVer.getCurrentTime(), 0, ZoneOffset.ofHours(9))
    }

    fun currentDate(): LocalDate {
        return DateUtil.currentTime().toLocalDate()
    }

    fun getOneDayMinute(): Int {
        // 24 × 60 minutes, the span that getMinute's results fall within.
        return 1440
    }
}
