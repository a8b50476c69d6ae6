/*
 * Forwards tab-container requests to specific fragment types: the home fragment, two my-page
 * variants and the WebView. transitionToWebView first finds the current tab's container by its
 * index tag. It then looks for an existing WebViewFragment, checking the top modal before that
 * container's children. A found WebView loads the URL and has the entries above it popped. If none
 * is found, a new WebViewFragment is added through the passed fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import androidx.fragment.app.Fragment
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragmentDelegate
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import javax.inject.Inject
import timber.log.Timber

class TabContainerFragmentDelegateImpl @Inject constructor() : TabContainerFragmentDelegate {
    companion object {
        private const val TAG = "TabContainerFragment"
    }

    /**
     * A null or any other fragment type gives false.
     */
    override fun isHomeFragment(fragment: Fragment?): Boolean =
        (fragment is V6HomeFragment)

    /**
     * Both my-page variants expose checkNoticeTime. Any other type, or null, falls through to Unit
     * and nothing happens.
     */
    override fun myPageFragmentCheckNoticeTime(fragment: Fragment?) =
        if (fragment is ReworkMyPagePagerFragment) {
            fragment.checkNoticeTime()
        } else if (fragment is MyPagePagerFragment) {
            fragment.checkNoticeTime()
        } else {
            Unit
        }

    override fun transitionToWebView(
        fragment: BaseFragment,
        topModalFragment: Fragment?,
        currentIndex: Int,
        targetUrl: String
    ) {
        Timber.d("$TAG transitionToWebView : $targetUrl currentIndex:$currentIndex")

        // Tab containers are tagged by their index as a decimal string, so index 2 looks up tag
        // "2". A missing fragment, or one that is not a BaseFragment, gives null.
        val currentContainerFragment = getFragment(fragment, currentIndex)
        val webViewFragment = getWebViewFragment(
            topModalFragment,
            currentContainerFragment
        )

        if (webViewFragment != null) {
            // 既存のWebViewFragmentが存在する場合:
            // そのWebViewFragmentのloadUrlメソッドを呼ぶ
            webViewFragment.loadUrl(targetUrl)
            // Reusing the WebView would otherwise leave screens stacked above it. Popping brings
            // that WebView back to the top.
            clearBackStackAfterWebViewFragment(currentContainerFragment)
            return
        }

        // Reached when neither the modal nor the container holds a WebViewFragment, or when no
        // container matched the index.
        val profile = TVer.getCurrentProfile()
        fragment.addFragment(
            WebViewFragment.createInstance(
                targetUrl,
                profile.platformUid,
                profile.platformToken,
                profile.sessionId
            ),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            WebViewFragment.TAG
        )
    }

    override fun homeFragmentCallHomeApi(fragment: Fragment?) {
        if (fragment is V6HomeFragment) {
            fragment.callHomeApi()
        }
    }

    private fun getWebViewFragment(
        topModalFragment: Fragment?,
        currentContainerFragment: Fragment?
    ): WebViewFragment? {
        // 最前面のモーダルが WebViewFragment ならそれを使う
        (topModalFragment as? WebViewFragment)
            ?.let { return it }

        // 現在のコンテナの childFragmentManager から WebViewFragment を探す
        currentContainerFragment?.let { _ ->
            val check = (currentContainerFragment as Fragment)
                .childFragmentManager.findFragmentByTag(WebViewFragment.TAG)
            // The cast is unchecked: a fragment of another type stored under WebViewFragment.TAG
            // would throw ClassCastException.
            check?.let {
                return it as WebViewFragment
            }
        }
        return null
    }

    private fun clearBackStackAfterWebViewFragment(currentFragment: Fragment?) {
        Timber.d("$TAG clearBackStackAfterWebViewFragment")
        // With flags 0 the pop is not inclusive, so entries after the one named
        // WebViewFragment.TAG are removed and that entry stays. A null container skips the pop.
        currentFragment?.childFragmentManager?.popBackStack(WebViewFragment.TAG, 0)
    }

    private fun getFragment(fragment: Fragment, index: Int): BaseFragment? =
        fragment.childFragmentManager.findFragmentByTag(index.toString()) as? BaseFragment
}
