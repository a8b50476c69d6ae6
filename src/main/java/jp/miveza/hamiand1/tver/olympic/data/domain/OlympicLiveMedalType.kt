/*
 * Maps a string medal code to OTHER, FINAL or BRONZE_MEDAL; fromValue compares the codes as exact
 * strings.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

enum class OlympicLiveMedalType(val value: String) {
    OTHER("0"),
    FINAL("1"),
    BRONZE_MEDAL("2"),
    ;

    companion object {
        fun fromValue(value: String?): OlympicLiveMedalType {
            entries.forEach { type: OlympicLiveMedalType ->
                if (type.value == value) {
                    return type
                }
            }
            // A null or unmatched code, such as "3" or " 1", yields OTHER.
            return OTHER
        }
    }
}
