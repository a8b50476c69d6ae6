/*
 * Hosts a fixed set of tab root fragments in one child fragment manager, shows one tab at a time,
 * and routes back presses, modal screens and web view navigation to the active tab.
 * initTabFragments adds every tab hidden, capped at STARTED and tagged with its index ("0", "1",
 * …). changeActiveTab then swaps the visible tab in one transaction. getFragment finds tabs again
 * by those tags, which is also how the tab list is rebuilt after recreation. The back callback's
 * enabled flag is recomputed from the child back stack and the active tab's top fragment whenever
 * the index, the back stack or a child's lifecycle changes.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.ui.fragments.container.IFragmentTransition.eTransition
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.ui.fragments.home.HomeFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class TabContainerFragment : FragmentBackStackChangeWatcherFragment(), INeedBackKeyView, IChildRootFragment {

    /**
     * Tabs in index order. Restoration appends to this list by casting it to MutableList, which
     * works only while it is still the initial ArrayList.
     */
    internal var mFragments: List<BaseFragment> = ArrayList()
    @get:IdRes protected abstract val baseTabResID: Int
    @get:IdRes protected abstract val modalResID: Int

    override val subFragmentResID: Int
        get() = modalResID

    /**
     * Tab count, saved in the instance state so restoration knows how many index tags to look up.
     */
    private var mMaxIndex: Int = 0

    protected var currentIndex: Int = 0
        set(value) {
            field = value
            // Enabled when the child back stack has entries or a tab other than 0 is selected. On
            // tab 0 with an empty stack, back presses fall through to the dispatcher's other
            // handlers.
            onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0 || value != 0
        }

    //------------------------------------------------------------------------------------------------------------------
    //  Lifecycle
    //------------------------------------------------------------------------------------------------------------------

    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // The tab tree gets the first chance; if nothing consumed the press, the activity is
            // finished.
            if (onBackPressed()) return
            activity?.finish()
        }
    }

    private val fragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered recursively, so this runs when any descendant resumes. The rule is
                // skipped while the active tab or its top fragment is null.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    val fragment = getFragment(currentIndex)?.topFragment
                    if (fragment != null) {
                        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0 || fragment !is HomeFragment
                    }
                }

                // Same rule as on resume, so removing a screen from a tab re-evaluates whether
                // back is handled here.
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    val fragment = getFragment(currentIndex)?.topFragment
                    if (fragment != null) {
                        onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0 || fragment !is HomeFragment
                    }
                }
            }

    override fun onCreateView(
            inflater: LayoutInflater
            , container: ViewGroup?
            , savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Tab fragments are recreated by the child fragment manager, so they are found again by
        // their index tags instead of being rebuilt. Missing tags are skipped, so the list can end
        // up shorter than mMaxIndex.
        savedInstanceState?.let {
            mMaxIndex = it.getInt(KEY_SAVE_INSTANCE_MAX_INDEX, 0)
            currentIndex = it.getInt(KEY_SAVE_INSTANCE_CURRENT_INDEX, 0)
            (0 until mMaxIndex).forEach { i ->
                getFragment(i)?.let { fragment ->
                    (mFragments as MutableList).add(fragment)
                }
            }
        }

        // Removing first keeps a single registration when the view is created again. Tying the
        // callback to this fragment lets the dispatcher follow its lifecycle.
        onBackPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        backStackChangedListener = object : OnBackStackChangedListener {
            override fun onBackStackChanged(topVisibleFragment: Fragment?) {
                Timber.d("$TAG Detected BackStackChanged")
                // Unlike the lifecycle callbacks, a null top fragment counts as "not HomeFragment"
                // here and enables the callback.
                onBackPressedCallback.isEnabled = childFragmentManager.backStackEntryCount > 0 || currentFragment?.topFragment !is HomeFragment
            }
        }

        // true makes the callbacks fire for nested children too, not only direct ones.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)

        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SAVE_INSTANCE_MAX_INDEX, mMaxIndex)
        outState.putInt(KEY_SAVE_INSTANCE_CURRENT_INDEX, currentIndex)
    }

    override fun notifyVisible(fragment: Fragment?) {
        when (fragment) {
            // When asked about itself, it forwards the screen actually on top (modal or tab top),
            // so listeners see the real visible fragment.
            this -> super.notifyVisible(topVisibleFragment)
            else -> super.notifyVisible(fragment)
        }
    }

    override fun onResume() {
        super.onResume()
        notifyVisible(topVisibleFragment)
    }

    override fun onPause() {
        super.onPause()
        notifyInvisible(topVisibleFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the addCallback made in onCreateView.
        onBackPressedCallback.remove()
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
    }
    //------------------------------------------------------------------------------------------------------------------
    //  Tab - init
    //------------------------------------------------------------------------------------------------------------------

    /**
     * タブで使用する各 BaseFragment をセットする
     * 管理はこの Fragment
     */
    protected fun initTabFragments(fragments: List<BaseFragment>) {
        // Only the first call takes effect. This includes restoration, where mFragments was
        // already filled from the tags.
        if (mFragments.isNotEmpty()) return

        mFragments = fragments
        mMaxIndex = fragments.size

        // repeatOnLifecycle reruns the block each time the lifecycle re-enters STARTED. isComplete
        // stops the tabs from being added twice, and the transaction waits until the fragment is
        // started.
        lifecycleScope.launch {
            var isComplete = false
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (isComplete.not()) {
                    addFragmentInPauseState(fragments)
                }
                isComplete = true
            }
        }
    }

    internal fun addFragmentInPauseState(fragments: List<BaseFragment>) {
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            Timber.d("addFragmentInPauseState: $fragment")
            // The index tag is what getFragment relies on. STARTED plus hide keeps every tab
            // attached but unresumed until changeActiveTab selects it.
            transaction.add(baseTabResID, fragment, i.toString())
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .hide(fragment)
        }
        // commitNow applies synchronously, so getFragment finds the tabs as soon as this returns.
        transaction.commitNow()
    }
    //------------------------------------------------------------------------------------------------------------------
    //  Functional
    //------------------------------------------------------------------------------------------------------------------

    /**
     * BackKey 統括
     *
     * 自身のBackStackをまずpopする
     * その後、現在表示中の各タブごとのFragmentへBackKeyを送信する
     * Activity からの backKey 処理は全てコントロールする
     */
    override fun onBackPressed(): Boolean {
        // A BaseFragment modal handles back itself, through its top fragment when that is a
        // FragmentContainerBase. Its result is returned even when false. Any other modal is popped
        // off the child back stack.
        val modal = topModalFragment
        if (modal != null) {
            if (modal is BaseFragment) {
                return (modal.topFragment as? FragmentContainerBase ?: modal).backPressed()
            }

            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                return true
            }
        }

        // With no active tab this returns false, and the callback then finishes the activity.
        val fragment = currentFragment ?: return false

        return fragment.backPressed()
    }

    /**
     * 現在表示しているタブごとの TabRoot Fragment へ Fragment を追加させる。 追加は BaseFragment にまかせる。
     */
    override fun addFragment(fragment: Fragment, animation: eTransition, backStackName: String?) {
        // childFragmentManagerにAddしないで BaseFragment の add に任せる
        mFragments.getOrNull(currentIndex)?.addFragment(fragment, animation, backStackName)
    }

    override fun transitionToWebView(targetUrl: String) {
        Timber.d("$TAG transitionToWebView : $targetUrl currentIndex:$currentIndex")

        // If a web view is already open, it loads the new URL and entries above it are dropped.
        // Otherwise a new WebViewFragment is pushed onto the active tab with the current profile's
        // credentials. It is tagged with WebViewFragment.TAG so the next call can find it.
        val webviewFragment = getWebViewFragment()
        if (webviewFragment != null) {
            webviewFragment.loadUrl(targetUrl)
            clearBackStackAfterWebViewFragment()    // webviewFragment の次の backstack をすべてクリアする。
        } else {
            val profile = TVer.getCurrentProfile()
            addFragment(
                    WebViewFragment.createInstance(targetUrl, profile.getPlatformUid(), profile.getPlatformToken(), profile.getSessionId()),
                animation = eTransition.SLIDE_RIGHT,
                WebViewFragment.TAG
            )
        }
    }

    private fun getWebViewFragment(): WebViewFragment? {
        // Webviewが Topであれば使えるようにする
        var webViewFragment: WebViewFragment? = (topModalFragment as? WebViewFragment)
        // A web view shown as the modal takes priority over one inside the active tab.
        if (webViewFragment != null) return webViewFragment

        val currentFragmentTopFragment = getFragment(currentIndex)

        // Looks the web view up in the active tab's own child manager, where addFragment placed
        // it.
        return if (currentFragmentTopFragment == null) null else (currentFragmentTopFragment as FragmentContainerFragment).childFragmentManager.findFragmentByTag(
                WebViewFragment.TAG
            ) as WebViewFragment?
    }

    private fun clearBackStackAfterWebViewFragment() {
        Timber.d("$TAG clearBackStackAfterWebViewFragment")

        getFragment(currentIndex)?.let { fragment ->
            val childFragmentManager = fragment.childFragmentManager
            // Flag 0 pops the entries above the named entry and keeps the named one, leaving the
            // web view on top. The pop is asynchronous.
            childFragmentManager?.popBackStack(WebViewFragment.TAG, 0)
        }
    }

    protected fun clearBackStackChildFragment() {
        // Empties the back stack of every direct child of this fragment, one entry at a time and
        // immediately. This container's own back stack is left alone.
        for (fragment in childFragmentManager.fragments) {
            val childFragmentManager = fragment.childFragmentManager
            while (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
            }
        }
    }

    protected fun getFragment(index: Int): BaseFragment? =
        childFragmentManager.findFragmentByTag(index.toString()) as? BaseFragment

    protected val currentTabBaseScreenName: String?
        get() = (currentFragment as? IHasScreenName)?.screenName

    protected fun changeActiveTab(index: Int): Boolean {
        // Only indexes past the end are rejected. true means the switch is scheduled; it runs once
        // the fragment is STARTED.
        if (mFragments.size <= index) return false

        lifecycleScope.launch {
            var isComplete = false
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (isComplete.not()) {
                    val transaction = childFragmentManager.beginTransaction()
                    // The old tab is hidden and capped at STARTED, so it pauses but stays
                    // attached. Listeners are told it is invisible before the index changes.
                    mFragments.getOrNull(currentIndex)?.let { fragment ->
                        transaction.apply {
                            hide(fragment)
                            setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                            // 現在のフラグメントがinvisibleになるのを通知する
                            notifyInvisible(fragment.topFragment)
                        }
                    }
                    // Set before commit, so the setter's back rule already uses the new tab.
                    // Example: switching from 0 to 2 enables the callback because the value is not
                    // 0.
                    currentIndex = index

                    // マイページタブの場合は通知時刻をチェックする
                    (mFragments[currentIndex].topFragment as? MyPagePagerFragment)?.checkNoticeTime()

                    transaction.apply {
                        val fragment = mFragments[currentIndex]
                        show(fragment)
                        // The new tab alone is allowed to reach RESUMED.
                        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        // commit is asynchronous, so the notification below can run before the
                        // show is applied.
                        commit()
                    }
                    currentFragment?.let {
                        // 新しいフラグメントが開くのを通知する
                        notifyVisible(it.topFragment)
                    }
                    isComplete = true
                    // Cancelling ends repeatOnLifecycle, so a later restart does not repeat the
                    // switch.
                    this@launch.cancel()
                }
            }
        }

        return true
    }

    protected fun homeCallHomeApi() {
        // Acts only when tab 0's top fragment is a HomeFragment; mFragments must not be empty.
        mFragments[0].topFragment?.let {
            (it as? HomeFragment)?.let { fragment ->
                fragment.callHomeApi()
            }
        }
    }

    val currentFragment: BaseFragment?
        get() = getFragment(currentIndex)

    fun resetToBaseFragment() {
        // Only tabs that are FragmentContainerFragment are reset; others are left as they are.
        currentFragment?.let {
            (it as? FragmentContainerFragment)?.resetToBaseFragment()
        }
    }

    override val immutableBaseFragment: Fragment?
        get() = currentFragment?.topFragment

    //------------------------------------------------------------------------------------------------------------------
    //  Accessor
    //------------------------------------------------------------------------------------------------------------------

    private val topModalFragment: Fragment?
        get() = when (childFragmentManager.backStackEntryCount <= 0) {
            true -> null
            else -> childFragmentManager.findFragmentById(modalResID)
        }

    val topVisibleFragment: Fragment?
        get() {
            // A container modal resolves to its top fragment. If that is null, the active tab's
            // top is used, which is also the result when no modal is open.
            var fragment = topModalFragment
            if (fragment != null) {

                if (fragment is FragmentContainerFragment) {
                    fragment = fragment.topFragment
                }
                if (fragment != null) return fragment
            } else {
                return currentFragment?.topFragment
            }

            return currentFragment?.topFragment
        }

    companion object {
        /**
         * Bundle keys for the tab count and the selected index.
         */
        private const val KEY_SAVE_INSTANCE_MAX_INDEX     = "save_instance_max_index"
        private const val KEY_SAVE_INSTANCE_CURRENT_INDEX = "save_instance_current_index"

        private const val TAG = "TabContainerFragment"
    }
}
