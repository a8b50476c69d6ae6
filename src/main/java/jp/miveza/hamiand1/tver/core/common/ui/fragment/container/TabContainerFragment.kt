/*
 * Hosts a set of tab fragments in its child fragment manager, with a modal layer above them, and
 * routes system back presses through that stack. Tabs are added only once the fragment reaches
 * STARTED; each is tagged with its list index, hidden and capped at STARTED. Switching tabs hides
 * and caps the old tab, then shows and resumes the new one. The back callback is re-enabled when
 * the back stack changes, a nested fragment resumes or detaches, or the tab index moves. The tab
 * count and current index are saved and restored, and the tab fragments are found again by their
 * tags.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
abstract class TabContainerFragment : Hilt_TabContainerFragment(),
	INeedBackKeyView, IChildRootFragment {
	/**
	 * Returns the container view ID that hosts the tab fragments.
	 */
	protected abstract fun getBaseTabResID(): Int

	/**
	 * Returns the container view ID that hosts modal fragments.
	 *
	 * @return The container view ID for modal fragments.
	 */
	protected abstract fun getModalResID(): Int

	@Inject
	lateinit var tabContainerFragmentDelegate: TabContainerFragmentDelegate
	/**
	 * Setting this also updates the back callback: it is enabled when the child back stack has
	 * entries or the index is not 0. So a back press on any tab but the first is handled here
	 * rather than ignored.
	 */
	protected var currentIndex: Int = 0
		set(index) {
			field = index
			onBackPressedCallback.isEnabled = childFragmentManager
				.backStackEntryCount > 0 || (index != 0)
		}
	/**
	 * Tab fragments in tab order; position i is the fragment tagged i.toString().
	 */
	protected var mFragments: MutableList<BaseFragment> = mutableListOf()
	/**
	 * Number of tabs, saved so that onCreateView can look up tags 0 until mMaxIndex after
	 * recreation.
	 */
	private var mMaxIndex = 0

	override fun getSubFragmentResID(): Int = getModalResID()

	/**
	 * 内包するTabのFragmentをPauseStateで追加する
	 */
	internal fun addFragmentInPauseState(fragments: List<BaseFragment>) {
		// All tabs go into one transaction, so they are attached together.
		val transaction = childFragmentManager.beginTransaction()
		fragments.forEachIndexed { index, fragment ->
			Timber.d("addFragmentInPauseState: $fragment")
			// The index tag is the only way getFragment finds a tab later. Capping at STARTED and
			// hiding keeps every tab but the active one out of RESUMED.
			transaction
				.add(getBaseTabResID(), fragment, index.toString())
				.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
				.hide(fragment)
		}
		transaction.commit()
	}

	/**
	 * Starts disabled; the currentIndex setter and the listeners below switch it on.
	 */
	private val onBackPressedCallback =
		object : OnBackPressedCallback(false /* disabled by default */) {
			override fun handleOnBackPressed() {
				// When no layer consumes the press, the host activity is finished.
				if (onBackPressed()) return
				activity?.finish()
			}
		}
	/**
	 * Registered recursively in onCreateView, so a resume or detach in any nested fragment
	 * re-evaluates whether back should be intercepted.
	 */
	private val fragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
		override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
			super.onFragmentResumed(fm, f)
			getFragment(currentIndex)?.topFragment?.let { topFragment ->
				this@TabContainerFragment.onBackPressedCallback.isEnabled = childFragmentManager
					.backStackEntryCount > 0 ||
						!tabContainerFragmentDelegate.isHomeFragment(topFragment)
			}
		}

		override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
			super.onFragmentDetached(fm, f)
			getFragment(currentIndex)?.topFragment?.let { topFragment ->
				this@TabContainerFragment.onBackPressedCallback.isEnabled =
					childFragmentManager.backStackEntryCount > 0 ||
							!tabContainerFragmentDelegate.isHomeFragment(topFragment)
			}
		}
	}

	//------------------------------------------------------
	// ライフサイクル
	//------------------------------------------------------
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		// After recreation the tab fragments already exist in the child manager, so they are
		// re-collected by tag rather than rebuilt. That leaves mFragments non-empty, and
		// initTabFragments then returns early.
		savedInstanceState?.let {
			mMaxIndex = it.getInt(KEY_SAVE_INSTANCE_MAX_INDEX)
			currentIndex = it.getInt(KEY_SAVE_INSTANCE_CURRENT_INDEX)
			for (i in 0 until mMaxIndex) {
				getFragment(i)?.let { mFragments.add(it) }
			}
		}
		// Removing first keeps the same callback from being registered twice when the view is
		// recreated.
		onBackPressedCallback.remove()
		requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
		addBackPressEventListener()

		childFragmentManager.registerFragmentLifecycleCallbacks(
			fragmentLifecycleCallback,
			true
		)

		// Returning null gives this fragment no view of its own.
		return null
	}

	private fun addBackPressEventListener() {
		setBackStackChangedListener(object :
				FragmentBackStackChangeWatcherFragment.OnBackStackChangedListener {
				override fun onBackStackChanged(topVisibleFragment: Fragment?) {
					Timber.d("$TAG Detected BackStackChanged")
					// Same rule as the lifecycle callbacks: intercept back while a modal entry
					// exists or the current tab's top fragment is not the home fragment.
					onBackPressedCallback.isEnabled =
						childFragmentManager.backStackEntryCount > 0 || !tabContainerFragmentDelegate.isHomeFragment(currentFragment?.topFragment)
					currentFragment?.topFragment
				}
			}
		)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(KEY_SAVE_INSTANCE_MAX_INDEX, mMaxIndex)
		outState.putInt(KEY_SAVE_INSTANCE_CURRENT_INDEX, currentIndex)
	}


	override fun notifyVisible(fragment: Fragment?) {
		// A visibility notice for the container itself is redirected to whatever is actually on
		// top, the modal or the current tab's top.
		if (fragment == this) {
			super.notifyVisible(topVisibleFragment)
		} else {
			super.notifyVisible(fragment)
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

	override fun onDestroy() {
		super.onDestroy()
		// Paired with the registration in onCreateView.
		childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
	}

	//------------------------------------------------------
	// フラグメント制御
	//------------------------------------------------------
	/**
	 * Initialize the tab fragments
	 *
	 * @param fragments List of fragments representing the tabs
	 */
	protected fun initTabFragments(fragments: MutableList<BaseFragment>) {
		// Only the first call takes effect; a restored or already initialised container keeps its
		// tabs.
		if (mFragments.isNotEmpty()) return

		mFragments = fragments
		mMaxIndex = fragments.size

		// The add is deferred until STARTED. The isComplete flag stops the block from adding the
		// tabs again each time the lifecycle re-enters STARTED.
		lifecycleScope.launch {
			var isComplete = false
			// Wait for the lifecycle to reach the STARTED state
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				if (isComplete.not()) {
					// start後に追加実行
					addFragmentInPauseState(fragments)
				}
				isComplete = true
			}
		}
	}

	/**
	 * Order: a modal's own back handling, then popping the child back stack, then the current tab;
	 * false means nobody handled it.
	 */
	override fun onBackPressed(): Boolean = getTopModalFragment()?.let { modalFragment ->
		if (modalFragment is BaseFragment) {
			(modalFragment.topFragment as? FragmentContainerBase ?: modalFragment).backPressed()
		} else if (childFragmentManager.backStackEntryCount > 0) {
			childFragmentManager.popBackStack()
			true
		} else {
			null
		}
	} ?: currentFragment?.backPressed() ?: false


	override fun addFragment(
		fragment: Fragment,
		animation: IFragmentTransition.eTransition,
		backStackName: String?
	) {
		// Does nothing when currentIndex has no tab in the list.
		mFragments.getOrNull(currentIndex)?.let { fragmentContainer ->
			fragmentContainer.addFragment(fragment, animation, backStackName)
		}
	}

	override fun transitionToWebView(targetUrl: String) = tabContainerFragmentDelegate.transitionToWebView(
		this,
		getTopModalFragment(),
		currentIndex,
		targetUrl,
	)

	/**
	 * タブ内すべてのモーダルレイヤーのbackStackをクリアする
	 */
	protected fun clearBackStackChildFragment() {
		childFragmentManager.fragments.forEach { fragment ->
			val manager = fragment.childFragmentManager
			// Pops one level of each direct child's back stack, synchronously, until it is empty.
			while (manager.backStackEntryCount > 0) {
				manager.popBackStackImmediate()
			}
		}
	}

	/**
	 * タブ用Fragmentを初期化時に取得する
	 */
	protected fun getFragment(index: Int): BaseFragment? =
		childFragmentManager.findFragmentByTag(index.toString()) as? BaseFragment

	/*
	 * 現在表示しているタブのFragmentを取得
	 */
	val currentFragment: BaseFragment?
		get() = getFragment(currentIndex)

	/**
	 * 現在表示しているタブのスクリーン名を取得する。FragmentにIHasScreenNameが無ければnull
	 *
	 * @return 現在のタブのスクリーン名
	 */
	protected val currentTabBaseScreenName: String?
		get() {
			val currentFragment = this.currentFragment as? IHasScreenName
			return currentFragment?.screenName
		}

	/**
	 * タブを切り替える
	 *
	 * @param index 次のタブのインデックス
	 * @return タブの切替が行われたかどうか
	 */
	protected fun changeActiveTab(index: Int): Boolean {
		// Example: with 4 tabs, index 4 returns false at once.
		if (mFragments.size <= index) return false

		// Returns true before the switch happens; the transaction runs once the fragment is at
		// least STARTED.
		lifecycleScope.launch {
			var isComplete = false
			// Wait for the lifecycle to reach the STARTED state
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				if (isComplete.not()) {
					val transaction = childFragmentManager.beginTransaction()

					mFragments.getOrNull(currentIndex)?.let {
						transaction
							.hide(it)
							.setMaxLifecycle(it, Lifecycle.State.STARTED)
						notifyInvisible(it.topFragment)
					}

					// Assigned before the show, so the setter re-evaluates the back callback for
					// the new tab.
					currentIndex = index
					val fragment = mFragments[currentIndex]
					tabContainerFragmentDelegate.myPageFragmentCheckNoticeTime(fragment.topFragment)
					transaction
						.show(fragment)
						.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
					transaction.commit()
					// currentFragment looks the tab up by tag, so this notifies only when the
					// target tab is already in the child manager.
					currentFragment?.let { notifyVisible(it.topFragment) }
					isComplete = true
					// Cancelling ends repeatOnLifecycle, so a later restart cannot replay the
					// switch.
					this@launch.cancel()
				}
			}
		}

		return true
	}


	/**
	 * Reset the current fragment to its base fragment.
	 */
	fun resetToBaseFragment() {
		(currentFragment as? FragmentContainerFragment)?.resetToBaseFragment()
	}

	override fun getImmutableBaseFragment(): Fragment? = currentFragment?.topFragment

	protected fun homeCallHomeApi() {
		// Requires at least one tab; the first tab is the one treated as home.
		mFragments[0].let {
			tabContainerFragmentDelegate.homeFragmentCallHomeApi(it.topFragment)
		}
	}

	/**
	 * モーダルタブとして表示されているfragmentを取得する
	 */
	private fun getTopModalFragment(): Fragment? = if(childFragmentManager.backStackEntryCount > 0) {
		// The modal container is consulted only while the child back stack has entries. With an
		// empty stack this is always null, even if a fragment sits in that container.
		childFragmentManager.findFragmentById(getModalResID())
	} else null

	val topVisibleFragment: Fragment?
		get() {
			// A FragmentContainerFragment in the modal slot is unwrapped to its top fragment, so
			// callers see the screen actually shown.
			val modalFragment =
				getTopModalFragment()
					?.let { if (it is FragmentContainerFragment) it.topFragment else it }
			if (modalFragment != null) return modalFragment
			return currentFragment?.topFragment
		}

	companion object {
		private const val TAG = "TabContainerFragment"
		/**
		 * The two keys written in onSaveInstanceState and read back in onCreateView.
		 */
		private const val KEY_SAVE_INSTANCE_MAX_INDEX = "save_instance_max_index"
		private const val KEY_SAVE_INSTANCE_CURRENT_INDEX = "save_instance_current_index"

		/**
		 * 画面表示のエントリーポイント用Bundleキー
		 */
		const val ARG_KEY_ENTRY_POINT = "ArgKey_entry_point"

		/**
		 * ディープリンクからの画面表示用Bundleキー
		 */
		const val ARG_KEY_DEEPLINK_QUERY_PARAMS = "ArgKey_deeplink_query_params"
	}
}
