/*
 * Yields the hosting activity's ViewModelStore, so the fragment shares activity-scoped ViewModels;
 * invoking it before attachment throws from requireActivity.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
