/*
 * Singleton factory producer that passes ParentViewModelInitializer to viewModelProviderFactoryOf
 * for the pager's shared ViewModel.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

object ParentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelProviderFactoryOf(ParentViewModelInitializer)
}
