/*
 * Supplies, on each invoke, a ViewModelProvider.Factory that creates a new
 * TabMainActivityViewModel with no constructor arguments.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.ViewModelProvider

import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

object TabMainActivityFragmentViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf { TabMainActivityViewModel() }
    }
}
