/*
 * Returns the default ViewModelProvider.Factory of the fragment's hosting activity.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, and throws via requireActivity if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
