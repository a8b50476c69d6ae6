/*
 * Lists the DVR permission codes and decodes an integer code into DENY or ALLOW.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

enum class OlympicDVRType(val value: Int) {
    DENY(0),
    ALLOW(1);

    companion object {
        /**
         * Null or unmatched codes, such as 5, fall back to DENY.
         */
        fun fromValue(value: Int?) = values().firstOrNull { it.value == value } ?: DENY
    }
}
