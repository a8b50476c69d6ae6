/*
 * Creates a fresh MyPageFavoriteSettingModalFragmentViewModel with no arguments on each call, and
 * serves as the initializer for ModalViewModelFactory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageFavoriteSettingModalFragmentViewModel

internal object ModalViewModelInitializer : Function0<MyPageFavoriteSettingModalFragmentViewModel> {
    override fun invoke(): MyPageFavoriteSettingModalFragmentViewModel {
        return MyPageFavoriteSettingModalFragmentViewModel()
    }
}
