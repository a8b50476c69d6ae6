/*
 * Each invocation passes MyPageFavoriteViewModelCreator to viewModelProviderFactoryOf and returns
 * the factory that call produces.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

internal object MyPageFavoriteViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf(MyPageFavoriteViewModelCreator)
    }
}
