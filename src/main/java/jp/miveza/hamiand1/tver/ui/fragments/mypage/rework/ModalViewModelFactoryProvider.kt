/*
 * Singleton factory producer that passes ModalViewModelInitializer to viewModelProviderFactoryOf
 * to build the favorite-setting modal's ViewModel factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

object ModalViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelProviderFactoryOf(ModalViewModelInitializer)
}
