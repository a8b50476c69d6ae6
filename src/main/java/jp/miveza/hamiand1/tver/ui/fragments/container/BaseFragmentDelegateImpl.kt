/*
 * Handles WebView navigation and back presses for a base container fragment. transitionToWebView
 * looks in the fragment's child manager for a WebViewFragment by tag. If one is there, it reuses
 * it. Otherwise it builds a new one from the current profile's credentials and adds it with a
 * slide-right transition. backPressed inspects the root fragment's top fragment to decide who
 * handles the press. The two resource IDs name the background view and the view that receives
 * inserted fragments.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import androidx.fragment.app.Fragment
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDarkModeFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import javax.inject.Inject
import timber.log.Timber

class BaseFragmentDelegateImpl @Inject constructor() : BaseFragmentDelegate {
    override fun transitionToWebView(fragment: BaseFragment, targetUrl: String) {
        Timber.d("$fragment.TAG transitionToWebView target:$targetUrl")
        fragment.childFragmentManager.findFragmentByTag(WebViewFragment.TAG)
            ?.let {
                (it as WebViewFragment).loadUrl(targetUrl)
                // Returning here stops a second WebViewFragment from being added when one already
                // exists.
                return
            }

        // The new WebView receives the current profile's uid, token and session id, read at this
        // moment.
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

    override fun backPressed(fragment: BaseFragment): Boolean {
        val webViewFragment = fragment.getRootFragment().topFragment as? WebViewFragment
        val darkModeFragment = fragment.getRootFragment().topFragment as? SettingDarkModeFragment
        // The WebView check comes first, so a WebView on top always consumes the press by going
        // back. Both this branch and the dark-mode branch report the press as handled by returning
        // true.
        if (webViewFragment != null) {
            webViewFragment.goBack()
        } else if (darkModeFragment != null) {
            darkModeFragment.onClickLeftIcon()
        } else {
            // Only here can the result be false: popBackStack's result decides whether the press
            // counts as handled.
            return fragment.popBackStack(null, false)
        }

        return true
    }

    override val FRAGMENT_BASE_BACK_GROUND_RES_ID: Int
        get() = R.id.base_background

    override val FRAGMENT_INSERTION_DEST_RES_ID: Int
        get() = R.id.sub_contents
}
