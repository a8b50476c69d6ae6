/*
 * Maps an integer status to BEFORE, DURING or FINISHED; fromValue scans the entries in declaration
 * order and returns the first match.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

enum class OlympicLiveGameStatus(val value: Int) {
    BEFORE(0),
    DURING(1),
    FINISHED(2),
    ;

    companion object {
        fun fromValue(value: Int?): OlympicLiveGameStatus {
            entries.forEach { status: OlympicLiveGameStatus ->
                if (value != null && status.value == value) {
                    return status
                }
            }
            // Null or unknown values, such as 5, fall back to BEFORE instead of throwing.
            return BEFORE
        }
    }

}
