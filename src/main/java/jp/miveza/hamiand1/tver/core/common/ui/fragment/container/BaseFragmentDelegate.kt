package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

/**
 * What [BaseFragment] leaves to the app: opening a web page, the back key, and the ids of the
 * views that hold the background capture and the added fragments.
 */
interface BaseFragmentDelegate {
    fun transitionToWebView(fragment: BaseFragment, targetUrl: String)
    fun backPressed(fragment: BaseFragment): Boolean
    val FRAGMENT_BASE_BACK_GROUND_RES_ID: Int
    val FRAGMENT_INSERTION_DEST_RES_ID: Int
}
