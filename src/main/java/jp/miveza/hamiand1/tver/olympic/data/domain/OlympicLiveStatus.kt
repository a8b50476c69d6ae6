/*
 * Maps integer live-status codes zero to five onto enum entries.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * ライブストリーミングステータス
 */
enum class OlympicLiveStatus(val value: Int) {
    BEFORE(0),
    DURING(1),
    FINISHED(2),
    SUSPENDED(3),
    DELAYED(4),
    POSTPONED(5),
    ;

    companion object {
        /**
         * Null or unknown codes, such as 9, yield BEFORE.
         */
        fun fromValue(value: Int?): OlympicLiveStatus =
            entries.firstOrNull { it.value == value } ?: BEFORE
    }
}
