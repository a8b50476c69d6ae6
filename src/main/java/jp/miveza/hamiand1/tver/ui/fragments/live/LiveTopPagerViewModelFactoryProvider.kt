/*
 * Each invoke builds a new factory through viewModelProviderFactoryOf, whose lambda constructs a
 * LiveTopPagerViewModel.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

private object LiveTopPagerViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf { LiveTopPagerViewModel() }
    }
}
