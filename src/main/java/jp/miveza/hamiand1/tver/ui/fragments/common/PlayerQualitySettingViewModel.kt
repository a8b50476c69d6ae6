/*
 * Holds the player's chosen video quality: changeVideoQuality writes the private mutable flow, and
 * anyone collecting the read-only videoQuality flow receives each new value.
 */
package jp.miveza.hamiand1.tver.ui.fragments.common

import androidx.lifecycle.ViewModel
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerQualitySettingViewModel : ViewModel() {
    /**
     * Starts as null, meaning no quality has been chosen yet.
     */
    private val _videoQuality: MutableStateFlow<VideoQuality?> = MutableStateFlow(null)
    val videoQuality: StateFlow<VideoQuality?> = _videoQuality.asStateFlow()

    fun changeVideoQuality(newValue: VideoQuality) {
        _videoQuality.value = newValue
    }
}
