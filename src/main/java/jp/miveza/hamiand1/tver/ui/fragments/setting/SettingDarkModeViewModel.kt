/*
 * Holds the chosen theme in memory and persists it through the SettingLocalStorageManager
 * singleton. On creation it loads the stored mode and maps it to a Theme. changeTheme writes the
 * theme's app setting first and then publishes the theme. The public theme is filtered with
 * distinctUntilChanged, so observers are not sent the same theme twice in a row.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager

class SettingDarkModeViewModel : ViewModel() {

    private val localStorageManager = SettingLocalStorageManager.getInstance()

    private val _theme = MutableLiveData<Theme?>()
    val theme: LiveData<Theme?> = _theme.distinctUntilChanged()

    init {
        fetchTheme()
    }

    fun changeTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT -> localStorageManager.putDarkMode(Theme.LIGHT.appSetting)
            Theme.DARK -> localStorageManager.putDarkMode(Theme.DARK.appSetting)
            Theme.DEFAULT -> localStorageManager.putDarkMode(Theme.DEFAULT.appSetting)
            else -> {}
        }
        // Published after the write, so an observer reacting to it sees the setting already
        // stored.
        _theme.value = theme
    }

    private fun fetchTheme() {
        _theme.value = localStorageManager.getDarkMode().let { Theme.getThemeWithMode(it) }
    }
}
