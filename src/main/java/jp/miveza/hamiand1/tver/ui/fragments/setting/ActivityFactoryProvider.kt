/*
 * Returns the hosting activity's default view model factory, so activity-scoped view models are
 * built the way the activity would build them.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** activityViewModels() of [SettingTopFragment]
 */
class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
