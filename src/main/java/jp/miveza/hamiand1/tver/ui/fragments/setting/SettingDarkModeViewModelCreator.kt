/*
 * Builds a new SettingDarkModeViewModel with no arguments on each call, for use by the factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

/** [SettingTopFragment.settingDarkModeViewModel]
 */
internal object SettingDarkModeViewModelCreator : Function0<SettingDarkModeViewModel> {
    override fun invoke(): SettingDarkModeViewModel {
        return SettingDarkModeViewModel()
    }
}
