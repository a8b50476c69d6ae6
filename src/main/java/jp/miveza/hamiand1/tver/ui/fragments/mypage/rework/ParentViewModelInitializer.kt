/*
 * Builds a fresh ReworkMyPagePagerViewModel on each call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

object ParentViewModelInitializer : () -> ReworkMyPagePagerViewModel{
    override fun invoke(): ReworkMyPagePagerViewModel = ReworkMyPagePagerViewModel()
}
