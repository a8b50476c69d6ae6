/*
 * Groups string helpers for display text: joining provider and broadcast labels, formatting airing
 * periods from unix times, and converting birthdays to or from hyphenated form. It also truncates
 * text with an ellipsis and reads "1" as true. Each date converter first rejects strings too short
 * to hold the digits. It then matches a leading pattern in which hyphens are optional, so
 * "19900102" and "1990-01-02" yield the same groups.
 */
package jp.miveza.hamiand1.tver.util

import java.util.regex.Pattern
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity

object StringUtil {
    private const val ELLIPSIS_NORMAL = "…"
    private const val FORMAT_ON_AIR_START_DATE = "M月d日(EEE)H:mm〜"
    private const val FORMAT_ON_AIR_TIME = "H:mm"

    fun broadcastInfoString(providerName: String?, broadcastDate: String?): String? {
        return when {
            // When either part is missing, the non-empty one is returned alone, and two missing
            // parts give an empty string, never null. For example, (null, "1月1日") gives "1月1日".
            providerName.isNullOrEmpty() || broadcastDate.isNullOrEmpty() -> providerName.orEmpty().ifEmpty { broadcastDate }.orEmpty()
            else -> "$providerName $broadcastDate"
        }
    }

    fun broadcastInfoString(content: ApiContentEntity): String? {
        return broadcastInfoString(content.productionProviderName, content.broadcastDateLabel)
    }

    /**
     * 配信期間を返す
     * @param startAt 開始日時 (unixtime)
     * @param endAt 終了日時 (unixtime)
     * @param isSpecialLive 地デジ事前特番か
     * @return M月d日(EEE)H:mm〜 H:mm 地デジ事前特番の場合は、終了日時無し
     */
    fun formatOnAirDate(startAt: Long, endAt: Long, isSpecialLive: Boolean): String {
        // A special live shows only the formatted start ending in 〜. Other entries append a space
        // and the end time as H:mm, such as "10:30".
        return if (isSpecialLive) {
            "${DateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt)}"
        } else {
            "${DateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt)} ${DateUtil.formatUnixTime(FORMAT_ON_AIR_TIME, endAt)}"
        }

    }

    fun convertToHyphenatedYyyyMmDd(birthday: String): String? {
        // Eight characters is the minimum for the unhyphenated form. Because the pattern is
        // anchored only at the start, trailing text is ignored: "1990-01-02T00:00" gives
        // "1990-01-02".
        if (birthday.length < 8) {
            return null
        }

        // The pattern is compiled again on every call.
        return Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})").matcher(birthday).let { matcher ->
            if (matcher.find()) {
                "${matcher.group(1)}-${matcher.group(2)}-${matcher.group(3)}"
            } else {
                null
            }
        }
    }

    /**
     * "1990-01" and "199001" both yield "1990-01". A full date such as "19900102" also matches and
     * yields its year and month.
     */
    fun convertToHyphenatedYyyyMm(birthday: String): String? {
        if (birthday.length < 6) {
            return null
        }

        return Pattern.compile("^(\\d{4})-?(\\d{2})").matcher(birthday).let { matcher ->
            if (matcher.find()) {
                "${matcher.group(1)}-${matcher.group(2)}"
            } else {
                null
            }
        }
    }

    /**
     * "1990-01-02" becomes "19900102", and an input already in that form comes back with only its
     * leading date digits.
     */
    fun convertWithoutHyphenYyyyMmDd(birthday: String): String? {
        if (birthday.length < 8) {
            return null
        }

        return Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})").matcher(birthday).let { matcher ->
            if (matcher.find()) {
                "${matcher.group(1)}${matcher.group(2)}${matcher.group(3)}"
            } else {
                null
            }
        }
    }

    /**
     * "1990-01-15" becomes "199001", so any day part is dropped.
     */
    fun convertWithoutHyphenYyyyMm(birthday: String): String? {
        if (birthday.length < 6) {
            return null
        }

        return Pattern.compile("^(\\d{4})-?(\\d{2})").matcher(birthday).let { matcher ->
            if (matcher.find()) {
                "${matcher.group(1)}${matcher.group(2)}"
            } else {
                null
            }
        }
    }

    /**
     * text が maxLength を超える場合、 maxLength まで text を切りとり末尾に[ELLIPSIS_NORMAL] をつける。
     */
    fun ellipsizeEnd(text: String, maxLength: Int): String {
        // The ellipsis takes one of the maxLength characters, so the result is exactly maxLength
        // long: ("abcdef", 4) gives "abc…". A maxLength of 0 gives "" and 1 gives just "…".
        return if (text.length > maxLength) {
            when (maxLength) {
                0 -> ""
                1 -> ELLIPSIS_NORMAL
                else -> text.substring(0, maxLength - 1) + ELLIPSIS_NORMAL
            }
        } else {
            text
        }
    }

    /**
     * text が maxLength を超える場合、 maxLength と等しくなるまで text を切りとり後ろに[ELLIPSIS_NORMAL] をつける。
     */
    fun ellipsizeEndInclusive(text: String, maxLength: Int): String {
        // Here the ellipsis is added beyond maxLength, so a truncated result is one character
        // longer: ("abcdef", 4) gives "abcd…".
        return if (text.length > maxLength) {
            text.substring(0, maxLength) + ELLIPSIS_NORMAL
        } else {
            text
        }
    }

    /**
     * "1" の場合は true それ以外は false
     */
    fun convertToBoolean(target: String): Boolean {
        // The comparison is exact, so " 1", "01" or "true" all give false.
        return target == "1"
    }
}
