/*
 * Builds display strings: the broadcaster and date label, the on-air time range formatted through
 * DateUtil, birthdays normalised to forms with and without hyphens, truncation with an ellipsis,
 * zero-padded city and prefecture codes, and a "1" flag check.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import java.util.regex.Pattern

object StringUtil {
    private const val FORMAT_ON_AIR_START_DATE = "M月d日(EEE)H:mm\u301C"
    private const val FORMAT_ON_AIR_TIME = "H:mm"
    private const val ELLIPSIS_NORMAL = "…"

    /**
     * テレビ局名と放送日時の表記を組み合わせる
     *
     * 放送日時が未設定の場合はテレビ局名のみが表示される
     */
    fun broadcastInfoString(providerName: String?, broadcastDate: String?): String {
        // Empty counts as missing: ("A", null) gives "A", (null, "B") gives "B", both missing
        // gives "", and both present gives "A B".
        return if (providerName.isNullOrEmpty() || broadcastDate.isNullOrEmpty()) {
            if (providerName.isNullOrEmpty()) {
                // テレビ局名未設定
                if (broadcastDate.isNullOrEmpty()) "" else broadcastDate
            } else {
                // 放送日未登録
                providerName
            }
        } else {
            "$providerName $broadcastDate"
        }
    }

    /**
     * 配信開始・終了日時の表示を生成。
     *
     * Specialタイプの場合、終了日時は表示しない。
     *
     * @param startAt 配信開始日時
     * @param endAt 配信終了日時
     * @param isSpecialLive 特番ライブにチェックが入っているかどうか
     */
    fun formatOnAirDate(
        startAt: Long,
        endAt: Long,
        isSpecialLive: Boolean
    ): String {
        return if (isSpecialLive) {
            // Special live shows only the start, e.g. "4月1日(月)21:00〜"; otherwise the end time
            // follows after a space.
            DateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt)
        } else {
            String.format(
                "%s %s",
                DateUtil.formatUnixTime(FORMAT_ON_AIR_START_DATE, startAt),
                DateUtil.formatUnixTime(FORMAT_ON_AIR_TIME, endAt)
            )
        }
    }

    /**
     * yyyyMMddのフォマットをyyyy-mm-ddに変更する
     * フォーマットが不正ならnullを返す
     * @param birthday
     * @return 生年月日
     */
    fun convertToHyphenatedYyyyMmDd(birthday: String): String? {
        // Input too short to hold eight digits is rejected before matching.
        if (birthday.length < 8) return null
        // Hyphens are optional and only the start is anchored, so "2000-01-01x" and "20000101"
        // both match, while "2000-1-1" fails.
        val pattern = "^(\\d{4})-?(\\d{2})-?(\\d{2})"
        with(Pattern.compile(pattern).matcher(birthday)) {
            return if (this.find()) {
                "${this.group(1)}-${this.group(2)}-${this.group(3)}"
            } else {
                null
            }
        }
    }

    /**
     * yyyyMMのフォマットをyyyy-mmに変更する
     * フォーマットが不正ならnullを返す
     * @param birthday
     * @return 生年月日
     */
    fun convertToHyphenatedYyyyMm(birthday: String): String? {
        // The same rule applies as for the eight-digit form, with only year and month captured, so
        // "200001" and "2000-01" both give "2000-01".
        if (birthday.length < 6) return null
        val pattern = "^(\\d{4})-?(\\d{2})"
        with(Pattern.compile(pattern).matcher(birthday)) {
            return if (this.find()) "${this.group(1)}-${this.group(2)}" else null
        }
    }

    /**
     * yyyyMMddのフォマットをyyyymmddに変更する
     * フォーマットが不正ならnullを返す
     * @param birthday
     * @return 生年月日
     */
    fun convertWithoutHyphenYyyyMmDd(birthday: String): String? {
        if (birthday.length < 8) return null
        val pattern = "^(\\d{4})-?(\\d{2})-?(\\d{2})"
        with(Pattern.compile(pattern).matcher(birthday)) {
            return if (this.find()) "${this.group(1)}${this.group(2)}${this.group(3)}" else null
        }
    }

    /**
     * yyyyMMのフォマットをyyyymmに変更する
     * フォーマットが不正ならnullを返す
     * @param birthday
     * @return 生年月日
     */
    fun convertWithoutHyphenYyyyMm(birthday: String): String? {
        if (birthday.length < 6) return null
        val pattern = "^(\\d{4})-?(\\d{2})"
        with(Pattern.compile(pattern).matcher(birthday)) {
            return if (this.find()) "${this.group(1)}${this.group(2)}" else null
        }
    }

    /**
     * 文字列をn文字以内に収める
     */
    fun ellipsizeEnd(text: String, maxLength: Int): String {
        // The result never exceeds maxLength characters, because the ellipsis takes one slot:
        // ("abcdef", 4) gives "abc…".
        return if (text.length > maxLength) {
            if (maxLength == 0) {
                ""
            } else if (maxLength == 1) {
                ELLIPSIS_NORMAL
            } else {
                text.substring(0, maxLength - 1) + ELLIPSIS_NORMAL
            }
        } else text
    }

    /**
     * 文字列をn文字で切り、省略記号を付ける
     * @param text 対象文字列
     * @param maxLength 残す文字数
     */
    fun ellipsizeEndInclusive(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            // Unlike ellipsizeEnd, the ellipsis is added after maxLength characters, so ("abcdef",
            // 4) gives "abcd…", which is five characters.
            text.substring(0, maxLength) + ELLIPSIS_NORMAL
        } else text
    }

    /**
     * 市区町村コード（５桁）を0埋めする
     */
    fun paddedCityCode(cityCode: String?): String {
        // Null or empty input gives "", "131" gives "00131", and values of five or more characters
        // are left unchanged.
        return cityCode?.length?.takeIf { it > 0 }?.let {
            cityCode.padStart(5, '0')
        } ?: ""
    }

    /**
     * 都道府県コード（2桁）を0埋めする
     */
    fun padPrefCode(code: String?): String {
        // This pads to two characters, so "1" gives "01".
        return code?.length?.takeIf { it > 0 }?.let {
            code.padStart(2, '0')
        } ?: ""
    }

    /**
     * 0or1を判定する
     * ・0はfalseを返却する
     * ・1はtrueを返却する
     * ・0or1以外はfalseを返却する
     * @param target
     * @return 判定結果
     */
    fun convertToBoolean(target: String): Boolean {
        // Only an exact "1" is true, so "01" and " 1" are false.
        return target == "1"
    }
}
