/*
 * Operations a tab container hands off: a home check, a home API call, a notice-time check and a
 * web view transition; only transitionToWebView needs a non-null fragment.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import androidx.fragment.app.Fragment

interface TabContainerFragmentDelegate {
    fun isHomeFragment(fragment: Fragment?): Boolean
    fun homeFragmentCallHomeApi(fragment: Fragment?)
    fun myPageFragmentCheckNoticeTime(fragment: Fragment?)
    fun transitionToWebView(
        fragment: BaseFragment,
        topModalFragment: Fragment?,
        currentIndex: Int,
        targetUrl: String
    )
}
