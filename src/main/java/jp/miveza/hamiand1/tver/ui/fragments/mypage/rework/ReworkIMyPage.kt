/*
 * Contract for a my-page tab: a text label and a page refresh.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName

interface ReworkIMyPage : IHasScreenName {
    val label: String
    fun refreshPage()
}
