/*
 * Gives the hosting activity's ViewModelStore, so ViewModels fetched through it live at activity
 * scope.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
