/*
 * Holds five string slots that default to empty and returns them as a map whose keys are exactly
 * the property names themselves.
 */
package jp.miveza.hamiand1.tver.data.entity.adfield

data class Custom(
    val custom01: String = "",
    val custom02: String = "",
    val custom03: String = "",
    val custom04: String = "",
    val custom05: String = "",
) {
    fun convertToMap(): Map<String, String> {
        return mapOf(
            "custom01" to custom01,
            "custom02" to custom02,
            "custom03" to custom03,
            "custom04" to custom04,
            "custom05" to custom05,
        )
    }
}
