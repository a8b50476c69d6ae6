/*
 * Maps an integer source code to JC, OBS or OBS_CLOUD; fromValue scans the entries in declaration
 * order.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

enum class OlympicLiveSourceType(val value: Int) {
    JC(1),
    OBS(2),
    OBS_CLOUD(3),
    ;

    companion object {
        fun fromValue(value: Int?): OlympicLiveSourceType {
            entries.forEach { type: OlympicLiveSourceType ->
                if (value != null && type.value == value) {
                    return type
                }
            }
            // Null, 0 or any other unmatched code defaults to JC, so the result is never null.
            return JC
        }
    }
}
