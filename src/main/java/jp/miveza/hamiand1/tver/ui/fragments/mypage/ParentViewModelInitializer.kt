/*
 * Constructs a new MyPagePagerViewModel with no arguments on each call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

internal object ParentViewModelInitializer : Function0<MyPagePagerViewModel> {
    override fun invoke(): MyPagePagerViewModel {
        return MyPagePagerViewModel()
    }
}
