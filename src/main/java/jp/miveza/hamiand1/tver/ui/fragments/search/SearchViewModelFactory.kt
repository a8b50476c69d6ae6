/*
 * Supplies a ViewModelProvider.Factory built from SearchViewModelCreator, so ViewModels obtained
 * through it come from that creator.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.ViewModelProvider

import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

internal object SearchViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf(SearchViewModelCreator)
    }
}
