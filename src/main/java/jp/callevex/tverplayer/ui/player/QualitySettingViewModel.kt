/*
 * Holds the chosen playback quality as observable state. It stays null until changeVideoQuality
 * first sets it, and it is exposed read-only, so only this class writes it.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 再生クォリティ設定ViewModel.
 */
class QualitySettingViewModel : ViewModel() {

    private val _videoQuality: MutableStateFlow<PlayerTypeDefs.TPPlaybackQualityType?> =
        MutableStateFlow(null)
    val videoQuality = _videoQuality.asStateFlow()

    fun changeVideoQuality(newValue: PlayerTypeDefs.TPPlaybackQualityType) {
        // StateFlow ignores a value equal to the current one, so collectors get no repeat
        // emission.
        _videoQuality.value = newValue
    }
}
