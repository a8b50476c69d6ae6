/*
 * Serializable holder of light and dark image lists for the new-feature announcement, which hands
 * back the list for the current theme ordered by id.
 */
package jp.miveza.hamiand1.tver.core.common.domain.newfunction

import java.io.Serializable

/**
 * 新機能
 */
data class NewFunction(
    /**
     * 明るい背景画像
     */
    val light: List<NewFunctionImage>,

    /**
     * 暗い背景画像
     */
    val dark: List<NewFunctionImage>
) : Serializable {
    fun getImages(isDarkMode: Boolean): List<NewFunctionImage> {
        // sortedBy returns a new list, so the stored lists keep their parsed order.
        return if (isDarkMode) dark.sortedBy { it.id } else light.sortedBy { it.id }
    }
}
