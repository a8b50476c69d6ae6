/*
 * Each invocation returns a newly constructed MyPageFavoriteViewModel.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

internal object MyPageFavoriteViewModelCreator : Function0<MyPageFavoriteViewModel> {
    override fun invoke(): MyPageFavoriteViewModel {
        return MyPageFavoriteViewModel()
    }
}
