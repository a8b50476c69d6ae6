/*
 * Builds a view model factory for MyPageFavoriteSettingModalFragmentViewModel, giving
 * viewModelProviderFactoryOf the initializer that constructs it with no arguments.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageFavoriteSettingModalFragmentViewModel

internal object ModalViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // A new factory object is built on each call.
        return viewModelProviderFactoryOf<MyPageFavoriteSettingModalFragmentViewModel>(
            ModalViewModelInitializer,
        )
    }
}
