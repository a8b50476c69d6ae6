/*
 * Keeps the auto-play preference for a settings screen. Reads and writes go straight to
 * CommonSettingLocalStorageManager with nothing cached, so each isAutoPlay call returns the stored
 * value. Toggling the switch can also be logged as a tag event.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog

/**
 * 自動再生設定用ViewModel
 */
class AutoPlaySettingViewModel @Inject constructor(
    private val commonSettingLocalStorageManager: CommonSettingLocalStorageManager
) : ViewModel() {
    fun isAutoPlay(): Boolean {
        return commonSettingLocalStorageManager.isAutoPlay()
    }

    fun setAutoPlay(value: Boolean) {
        commonSettingLocalStorageManager.saveAutoPlay(value)
    }

    fun sendSwitchAutoPlayTVerTag(
        screenName: String,
        isChecked: Boolean
    ) {
        // The label ends in the new switch state, so turning it on sends "auto_next/on".
        TVerLog.sendTVerTagEvent(
            screenName,
            "app",
            "click",
            "auto_next/${if (isChecked) "on" else "off"}"
        )
    }
}
