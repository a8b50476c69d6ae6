/*
 * Writes modal arguments into a Bundle and reads them back only while they match what addArguments
 * last recorded on this same instance. The readers return null or the caller's default when a
 * value is missing or differs, and clear() makes every later read miss.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.os.Bundle

class InformationModalBundler {
    private var _modalType: String? = null
    private var _seriesID: String? = null
    private var _episodeIndex: Int? = null

    fun addArguments(
        modalType: String,
        seriesID: String?,
        contentIndex: Int,
    ): (Bundle) -> Unit {
        _modalType = modalType
        _seriesID = seriesID
        _episodeIndex = contentIndex
        // The lambda writes the parameters, not the fields, so clear() does not change what it
        // puts.
        return { bundle ->
            bundle.apply {
                putString(KEY_MODAL_TYPE, modalType)
                putString(KEY_SHARE_SERIES_ID, seriesID)
                putInt(KEY_SHARE_EPISODE_INDEX, contentIndex)
            }
        }
    }

    fun modalType(args: Bundle?): String? {
        return args?.getString(KEY_MODAL_TYPE, null)?.takeIf { it == _modalType }
    }

    fun seriesID(args: Bundle?, default: String?): String? {
        val value = args?.getString(KEY_SHARE_SERIES_ID, default)
        // A value equal to default still yields default; recorded "a", bundle "a", default null
        // gives "a".
        return if (value != default && value == _seriesID) value else default
    }

    fun episodeIndex(args: Bundle?, default: Int): Int {
        // After clear() no Int equals the null field, so default is returned.
        return args?.getInt(KEY_SHARE_EPISODE_INDEX, default)?.takeIf { it == _episodeIndex } ?: default
    }

    fun clear() {
        _modalType = null
        _seriesID = null
        _episodeIndex = null
    }

    companion object {
        private const val KEY_MODAL_TYPE = "MENU_BUTTON_MODAL_TYPE"
        private const val KEY_SHARE_SERIES_ID = "MENU_BUTTON_SHARE_SERIES_ID"
        private const val KEY_SHARE_EPISODE_INDEX = "MENU_BUTTON_SHARE_EPISODE_INDEX"
    }
}
