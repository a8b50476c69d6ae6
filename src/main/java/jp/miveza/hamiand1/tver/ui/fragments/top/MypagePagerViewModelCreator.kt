/*
 * A singleton factory function that builds a new ReworkMyPagePagerViewModel with no arguments on
 * every invocation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerViewModel

internal object MypagePagerViewModelCreator : Function0<ReworkMyPagePagerViewModel> {
    override fun invoke(): ReworkMyPagePagerViewModel {
        return ReworkMyPagePagerViewModel()
    }
}
