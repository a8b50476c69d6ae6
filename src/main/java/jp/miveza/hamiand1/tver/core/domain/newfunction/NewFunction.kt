/*
 * Holds separate light and dark image lists and returns the one matching the display mode, sorted
 * by ascending id.
 */
package jp.miveza.hamiand1.tver.core.domain.newfunction

import java.io.Serializable

data class NewFunction(
    val light: List<NewFunctionImage>,
    val dark: List<NewFunctionImage>
) : Serializable {
    fun getImages(isDarkMode: Boolean): List<NewFunctionImage> {
        return if (isDarkMode) {
            dark.sortedBy { it.id }
        } else {
            light.sortedBy { it.id }
        }
    }
}
