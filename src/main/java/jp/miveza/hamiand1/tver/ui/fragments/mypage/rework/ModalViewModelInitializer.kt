/*
 * Singleton initializer that constructs a new ReworkMyPageFavoriteSettingModalFragmentViewModel on
 * each call; ModalViewModelFactoryProvider hands it to viewModelProviderFactoryOf.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings.ReworkMyPageFavoriteSettingModalFragmentViewModel

object ModalViewModelInitializer : () -> ReworkMyPageFavoriteSettingModalFragmentViewModel{
    override fun invoke(): ReworkMyPageFavoriteSettingModalFragmentViewModel = ReworkMyPageFavoriteSettingModalFragmentViewModel()
}
