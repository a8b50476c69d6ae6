/*
 * Formats text for the home screen. It joins a provider name with a broadcast date label, builds
 * on-air date text through V6HomeDateUtil, normalizes year-month and year-month-day strings with
 * or without hyphens, cuts text off with an ellipsis and reads "1" as true. Every function is
 * stateless, and the regex patterns are compiled again on each call.
 */
package jp.miveza.hamiand1.feature.home.util

import java.util.regex.Pattern
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse

object V6HomeStringUtil {
    /**
     * Gives month, day, weekday in parentheses, then hour and minute, and ends with a wave dash so
     * an end time can follow.
     */
    private const val FORMAT_ON_AIR_START_DATE: String = "M月d日(EEE)H:mm\u301c"
    private const val FORMAT_ON_AIR_TIME: String = "H:mm"
    private const val ELLIPSIS_NORMAL = "\u2026"

    /**
     * Joins two present values with one space, returns a lone value unchanged, and never returns
     * null despite the nullable type.
     */
    fun broadcastInfoString(
        providerName: String?,
        broadcastDate: String?
    ): String? {
        // 両方ともnull or 空文字の場合は空文字を返す
        return if ((providerName.isNullOrEmpty() && broadcastDate.isNullOrEmpty())
        ) {
            ""
        } else if ((providerName.isNullOrEmpty() || broadcastDate.isNullOrEmpty())
        ) {
            // 無い方は空文字として結合して返却
            providerName.orEmpty() + broadcastDate.orEmpty()
        } else {
            "$providerName $broadcastDate"
        }
    }

    fun broadcastInfoString(content: ContentResponse): String? {
        return broadcastInfoString(content.productionProviderName, content.broadcastDateLabel)
    }

    /**
     * A special live shows only the start. Any other broadcast adds a space and then the end time.
     */
    fun formatOnAirDate(startAt: Long, endAt: Long, isSpecialLive: Boolean): String {
        return if (isSpecialLive) {
            V6HomeDateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt)
        } else {
            String.format(
                "%s %s",
                V6HomeDateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt),
                V6HomeDateUtil.formatUnixTime(FORMAT_ON_AIR_TIME, endAt)
            )
        }
    }

    fun convertToHyphenatedYyyyMmDd(birthday: String): String? {
        if (birthday.length < 8) return null

        var formattedBirth: String? = null
        // Hyphens are optional, so "19900131" and "1990-01-31" both become "1990-01-31". The
        // pattern is anchored only at the start, so trailing text is ignored. "1990-1-31" passes
        // the length check but fails to match, so it yields null.
        val pattern = Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})")
        val matcher = pattern.matcher(birthday)
        if (matcher.find()) {
            formattedBirth = matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3)
        }
        return formattedBirth
    }

    fun convertToHyphenatedYyyyMm(birthday: String): String? {
        if (birthday.length < 6) return null

        var formattedBirth: String? = null
        // Turns "199001" and "1990-01" into "1990-01".
        val pattern = Pattern.compile("^(\\d{4})-?(\\d{2})")
        val matcher = pattern.matcher(birthday)
        if (matcher.find()) {
            formattedBirth = matcher.group(1) + "-" + matcher.group(2)
        }
        return formattedBirth
    }

    fun convertWithoutHyphenYyyyMmDd(birthday: String): String? {
        if (birthday.length < 8) return null

        var formattedBirth: String? = null
        // Drops the hyphens instead, so "1990-01-31" becomes "19900131".
        val pattern = Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})")
        val matcher = pattern.matcher(birthday)
        if (matcher.find()) {
            formattedBirth = matcher.group(1) + matcher.group(2) + matcher.group(3)
        }
        return formattedBirth
    }

    fun convertWithoutHyphenYyyyMm(birthday: String): String? {
        if (birthday.length < 6) return null

        var formattedBirth: String? = null
        val pattern = Pattern.compile("^(\\d{4})-?(\\d{2})")
        val matcher = pattern.matcher(birthday)
        if (matcher.find()) {
            formattedBirth = matcher.group(1) + matcher.group(2)
        }
        return formattedBirth
    }

    /**
     * The ellipsis counts toward maxLength, so "abcdef" with 4 becomes "abc…", four characters.
     */
    fun ellipsizeEnd(text: String, maxLength: Int): String {
        var result = text
        if (text.length > maxLength) {
            if (maxLength == 0) { // 0
                result = ""
            } else if (maxLength == 1) { // 1
                result = ELLIPSIS_NORMAL
            } else { // 2以上
                val substring = text.substring(0, maxLength - 1)
                result = substring + ELLIPSIS_NORMAL
            }
        }
        return result
    }

    /**
     * The ellipsis is added after maxLength characters, so "abcdef" with 4 becomes "abcd…", five
     * characters.
     */
    fun ellipsizeEndInclusive(text: String, maxLength: Int): String {
        var result = text
        if (text.length > maxLength) {
            result = text.substring(0, maxLength) + ELLIPSIS_NORMAL
        }
        return result
    }

    fun convertToBoolean(target: String): Boolean {
        // Only the exact string "1" is true. Values such as "true" or " 1" are false.
        return "1" == target
    }
}
