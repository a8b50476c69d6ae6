/*
 * Holds the selected video quality as read-only StateFlow state that stays null until a selection
 * is made.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.lifecycle.ViewModel
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class QualitySettingViewModel : ViewModel() {

    private val _videoQuality: MutableStateFlow<VideoQuality?> = MutableStateFlow(null)
    val videoQuality: StateFlow<VideoQuality?> = _videoQuality.asStateFlow()

    // 変更した選択値を保持する
    fun changeVideoQuality(newValue: VideoQuality) {
        // Collectors of videoQuality observe this write, but assigning a value equal to the
        // current one emits nothing to them.
        _videoQuality.value = newValue
    }
}
