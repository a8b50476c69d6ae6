/*
 * Maps an integer program status to BEFORE, DURING or FINISHED; fromValue returns the first entry
 * whose value matches.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

enum class OlympicLiveProgramStatus(val value: Int) {
    BEFORE(0),
    DURING(1),
    FINISHED(2),
    ;

    companion object {
        fun fromValue(value: Int?): OlympicLiveProgramStatus {
            entries.forEach { status: OlympicLiveProgramStatus ->
                if (value != null && status.value == value) {
                    return status
                }
            }
            // Null or unknown values, such as -1, fall back to BEFORE instead of throwing.
            return BEFORE
        }
    }

}
