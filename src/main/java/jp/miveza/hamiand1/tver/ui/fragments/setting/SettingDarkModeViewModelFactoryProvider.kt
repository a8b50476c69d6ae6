/*
 * Returns whatever viewModelProviderFactoryOf builds from SettingDarkModeViewModelCreator, calling
 * it afresh each time the factory is requested.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

/** [SettingTopFragment.settingDarkModeViewModel]
 */
internal object SettingDarkModeViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf(SettingDarkModeViewModelCreator)
    }
}
