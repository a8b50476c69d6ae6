/*
 * Hands out the hosting activity's view model store, so view models fetched through it are shared
 * with the activity and live as long as it does.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** activityViewModels() of [SettingTopFragment]
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
