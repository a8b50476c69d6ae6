/*
 * Yields the host activity's ViewModelStore, so view models kept there are scoped to the activity
 * rather than this fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
