/*
 * Returns the hosting activity's default ViewModel factory on each invocation, so ViewModels are
 * created the way the activity itself would create them.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
