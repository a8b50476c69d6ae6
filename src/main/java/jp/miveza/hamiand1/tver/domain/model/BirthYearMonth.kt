/*
 * Holds a birth year and month as a "yyyy-MM" string, or empty when unknown, and converts older
 * stored strings into that form.
 */
package jp.miveza.hamiand1.tver.domain.model

class BirthYearMonth(val value: String) {

    /**
     * Empty passes; otherwise the value must be 7 characters long and contain a hyphen, or
     * construction throws IllegalArgumentException.
     */
    init {
        if (value.isNotEmpty()) {
            if (value.length != 7) {
                throw IllegalArgumentException("value is required empty or 7-digits. actual = $value")
            }
            if (!value.contains("-")) {
                throw IllegalArgumentException("value require contain `-`.")
            }
        }
    }

    /**
     * Computed once: "1990-04" becomes "19900401", and an empty value gives "01".
     */
    val yyyyMMdd: String by lazy {
        value.replace("-", "") + "01"
    }

    companion object {

        /**
         * 移行用 - Stringからの移行
         */
        fun migration(
            value: String
        ): BirthYearMonth {
            // Patterns are tried in order and the first full match wins, so "1990-04-15" keeps
            // only "1990-04".
            Regex("([0-9]{4})-([0-9]{2})-[0-9]{2}").also {
                val match = it.matchEntire(value)?.groupValues?.let {
                    "${it[1]}-${it[2]}"
                }
                if (!match.isNullOrEmpty()) {
                    return BirthYearMonth(value = match)
                }
            }
            Regex("([0-9]{4})-([0-9]{2})").also {
                val match = it.matchEntire(value)?.groupValues?.let {
                    "${it[1]}-${it[2]}"
                }
                if (!match.isNullOrEmpty()) {
                    return BirthYearMonth(value = match)
                }
            }
            // Six digits split after the fourth: "199004" becomes "1990-04".
            Regex("([0-9]{6})").also {
                val match = it.matchEntire(value)?.groupValues?.let {
                    "${it[1].substring(0, 4)}-${it[1].substring(4, 6)}"
                }
                if (!match.isNullOrEmpty()) {
                    return BirthYearMonth(value = match)
                }
            }
            // Eight digits drop the day: "19900415" becomes "1990-04".
            Regex("([0-9]{8})").also {
                val match = it.matchEntire(value)?.groupValues?.let {
                    "${it[1].substring(0, 4)}-${it[1].substring(4, 6)}"
                }
                if (!match.isNullOrEmpty()) {
                    return BirthYearMonth(value = match)
                }
            }
            // Unmatched input, including empty, gives an empty instance instead of throwing.
            return BirthYearMonth("")
        }
    }
}
