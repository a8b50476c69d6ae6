/*
 * A my-page screen with a label and a reload hook.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName

interface IMyPage : IHasScreenName {
    val label: String?
    fun refreshPage()
}
