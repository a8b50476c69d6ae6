/*
 * Hosts the live-channel screen: a ViewPager of LiveChannelFragment pages that loops when there is
 * more than one channel, a matching channel TabLayout and, on tablets, a side timeline
 * RecyclerView that mirrors the current page. Channel data is requested from
 * ApiLiveChannelPresenter after SDK initialization or a switch to the LIVE tab, and
 * readyForInitialization builds both the pages and the tabs from the response. The pager and the
 * tabs keep each other in step through the page-change listener, the tab-selected listener and the
 * scroll-change listener. When looping, the adapter adds a wrap page at each end, so page index =
 * tab index + 1, and the pager jumps without animation from a wrap page to its real copy.
 * Fullscreen, embedded and zapping states live in mIsFullScreen and mIsInZappingMode; they are
 * changed by fullScreen, embedScreen, embedScreenOnLandscapeTablet and the zapping methods, and
 * they decide both the ConstraintSet layout and whether the pager may be swiped.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.callback.LoginState
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveTopPagerBinding
import jp.miveza.hamiand1.databinding.LiveChannelTabItemBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TVLinkLoginEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TabChangedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.addDeeplinkArgument
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.extension.showSystemUis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.TVerLog.GAType
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.transformPageImmediately
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveChannelPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveChannelPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.BaseLiveTimelineAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LTLiveTopRightTimelineAdapter
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.FragmentReferencablePagerAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.extensions.autoHide
import jp.renmeto.appsdk.TVerApp
import kotlin.math.abs
import timber.log.Timber

/**
 * LIVEトップ画面
 */
@AndroidEntryPoint
class LiveTopPagerFragment :
    TVerBaseFragment(),
    INeedBackKeyView,
    FragmentManager.OnBackStackChangedListener,
    ApiLiveChannelPresenterListener,
    LiveTopParent,
    BaseLiveTimelineAdapter.AdapterInterface
{
    // TAG is the label handed to sendNRErrorAnalysis when loading the channels fails.
    companion object {
        private const val TAG = "LiveTopPagerFragment"

        /**
         * Milliseconds the zapping container stays visible before autoHide hides it;
         * ChannelPageTransformer applies it each time a newly centred channel reaches position 0.
         */
        private const val AUTO_HIDE_MILLIS_ZAPPING_CONTAINER = 2500L
    }

//region Property

    override val screenName: String
        get() = currentPage?.screenName.orEmpty()

    // Resolved through getItemOrNull, so it is null until readyForInitialization has filled the
    // adapter; screenName and every delegation to the current channel fall back on that null.
    private val currentPage: LiveChannelFragment?
        get() = mChannelPagerAdapter.getItemOrNull(mBinding.liveChannelPager.currentItem)

    // Set by reportTransitioningToShare and consumed by the next onPause, which then skips
    // viewModel.onPause and clears the flag again.
    override var isTransitioningToShare: Boolean = false
        private set

    // Read-only view of mIsInZappingMode for the transformer and the scroll listener; only the
    // zapping and embed methods change the backing field.
    val isZappingMode: Boolean get() = mIsInZappingMode

//endregion

//region Field

    // Android Resources
    /** 大タブレットフラグ */
    private val isTablet: Boolean by lazy {
        // Read lazily from resources on first use; every tablet-only branch (the side timeline,
        // the update layout and the landscape embed layout) depends on it.
        resources.getBoolean(R.bool.is_tablet)
    }

    // Android Views
    private lateinit var mBinding: FragmentLiveTopPagerBinding

    /** ザッピング用コンテナの自動非表示用 */
    private var autoHideHandler: Handler? = null

    // ViewModel
    private val viewModel: LiveTopPagerViewModel by viewModels { LiveTopPagerViewModel.Factory }

    // RxJava
    private val mDisposables = CompositeDisposable()

    // Adapter
    /**
     * チャンネル選択/閲覧用 ViewPager のAdapter
     */
    private val mChannelPagerAdapter: ChannelPagerAdapter by lazy { ChannelPagerAdapter() }

    /**
     * チャンネル選択/閲覧用 ViewPager のページ変更リスナー
     */
    private lateinit var mChannelPagerChangeListener: ChannelPagerChangeListener

    /**
     * ViewPager のPageTransformer
     */
    private val mChannelPageTransformer: ChannelPageTransformer by lazy { ChannelPageTransformer() }

    // Models
    private val mApiLiveChannelPresenter: ApiLiveChannelPresenter = ApiLiveChannelPresenter()

    // Business Logic
    /** フルスクリーン状態フラグ */
    private var mIsFullScreen = false

    /**
     * ZAPPINGモードフラグ
     */
    private var mIsInZappingMode = false

    // Side timeline adapter, used only on tablets; it receives this fragment as its
    // AdapterInterface and is handed mDisposables, which onDestroyView clears.
    private val ltTimelineAdapter: LTLiveTopRightTimelineAdapter by lazy {
        LTLiveTopRightTimelineAdapter(this, mDisposables)
    }

//endregion

//region Override Method

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container; all later view access goes through
        // mBinding, so nothing may touch it before this runs.
        mBinding = FragmentLiveTopPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * ビュー作成後の処理（処理／リスナのセットアップ＆データの初期化処理）
     * @param v ビュー
     * @param savedInstanceState 復元用データ
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // A new listener for each view starts at SCROLL_STATE_IDLE; ChannelTabChangedListener
        // reads its isScrolling to decide whether a tab tap may move the pager.
        mChannelPagerChangeListener = ChannelPagerChangeListener()

        // Logs the click through both logging calls, then pushes SpecialLiveFragment with a right
        // slide.
        mBinding.specialLiveButton.setOnClickListener {
            Exclusive.normal().tap {
                TVerLog.sendEvent(true, false, screenName, GAType.EVENT, "app", "click", "/speciallive")
                sendTVerTagEvent("app", "click", "/speciallive")
                addFragment(SpecialLiveFragment.createInstance(), IFragmentTransition.eTransition.SLIDE_RIGHT)
            }
        }

        // Routes onApiLiveChannelResponse and onApiLiveChannelError to this fragment;
        // onDestroyView unregisters it by passing null.
        mApiLiveChannelPresenter.setListener(this)

        // All three subscriptions are held in mDisposables and end when onDestroyView clears it.
        mDisposables.addAll(
            EventBus.subscribe(TabChangedEvent::class.java) {
                // Detaching the adapter and hiding the special button drop the old channel set on
                // every tab change; a change to any tab other than LIVE leaves the pager empty
                // until LIVE is chosen again.
                mBinding.liveChannelPager.adapter = null
                mBinding.specialLiveButton.visibility = View.GONE

                if (it.tab == ChangeTabEvent.Tab.LIVE) {
                    fetchInitializationData()
                }
            },

            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                // The end of SDK initialization resets the screen the same way;
                // initSdkAfterProcess reloads only when the LIVE tab is the current one.
                mBinding.liveChannelPager.adapter = null
                mBinding.specialLiveButton.visibility = View.GONE
                initSdkAfterProcess()
            },

            EventBus.subscribe(TVLinkLoginEvent::class.java) {
                // A TV-link login suspends the live screen while it runs and resumes it whether it
                // completes or is cancelled; all other states are ignored.
                when (it.state) {
                    LoginState.Start -> stopLiveTop()
                    LoginState.Canceled -> startLiveTop()
                    LoginState.Completed -> startLiveTop()
                    else -> {
                    }
                }
            }
        )

        // Draws pages in reverse order with LAYER_TYPE_NONE; the transformer scales and shifts the
        // neighbouring pages during zapping.
        mBinding.liveChannelPager.setPageTransformer(true, mChannelPageTransformer, View.LAYER_TYPE_NONE)
        // When a gesture is cancelled, the pager snaps back without animation to the page of the
        // selected tab (tab + 1 for the leading wrap page). Returning false leaves normal touch
        // handling to the pager.
        mBinding.liveChannelPager.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_CANCEL) {
                mBinding.liveChannelTabLayout.selectedTabPosition.let { position ->
                    mBinding.liveChannelPager.setCurrentItem(position + 1, false)
                }
            }
            false
        }

        // フリック中のタブのスクロールに追随するように！
        mBinding.liveChannelPager.setOnScrollChangeListener { _, scrollX, _, _, _ ->

            if (performScrolling) {
                // performScrolling is set while this listener calls scrollBy itself below;
                // View.scrollBy calls back here synchronously, and returning early keeps that jump
                // from being handled as a new scroll.
                return@setOnScrollChangeListener
            }

            // count includes both wrap pages when looping, so 3 channels give 5 pages.
            val pageCount = mChannelPagerAdapter.count

            val pageWidth = mBinding.liveChannelPager.width
            var nearestToCenterIndex = 0
            // Starts with a bound that is at least any possible distance, so a real page replaces
            // it in the loop.
            var min = pageWidth * pageCount

            // 今、どのポジションが画面中央に来ているかを計算する
            for (i in 0 until pageCount) {
                val baseX = pageWidth * i
                // Example: width 1000, 5 pages and scrollX 1400 give distances 1400, 400, 600,
                // 1600 and 2600, so page 1 is the one nearest the centre.
                val deltaX = Math.abs(scrollX - baseX)
                if (deltaX < min) {
                    min = deltaX
                    nearestToCenterIndex = i
                }
            }
            Timber.d("FJOK nearestToCenterIndex=$nearestToCenterIndex")

            for (i in 0 until pageCount) {
                val f = mChannelPagerAdapter.getItem(i)
                val baseX = pageWidth * i
                val slippage = Math.abs(scrollX - baseX).toFloat()
                // Outside zapping every page counts as centred; in zapping only the nearest page
                // does.
                val nearestToCenter = !isZappingMode || i == nearestToCenterIndex

                // Share of the page still on screen, capped at 1 and negative once the page is
                // more than a page away: with scrollX 1400 and width 1000, page 1 gets 0.6 and
                // page 2 gets 0.4.
                val percent = (1 - slippage / pageWidth).coerceAtMost(1f)
                Timber.d("onScroll pos$i: baseX=$baseX, scrollX=$scrollX, slippageX=$slippage, percent=$percent, nearestToCenter=$nearestToCenter")

                // When the page's onScroll returns true, the tab strip and, on a wrap page, the
                // scroll position are brought in line with page i.
                if (f.onScroll(percent, nearestToCenter)) {
                    // 変更が必要
                    val tabLayout = mBinding.liveChannelTabLayout
                    // Page index minus the leading wrap page, wrapped into the tab range: with 3
                    // tabs, page 0 maps to tab 2 and page 4 maps to tab 0.
                    var pos = i - 1
                    while (pos < 0) {
                        pos += tabLayout.tabCount
                    }
                    while (pos >= tabLayout.tabCount) {
                        pos -= tabLayout.tabCount
                    }

                    val tab = tabLayout.getTabAt(pos)
                    if (tab !== currentTab) {
                        tabLayout.selectTab(tab)
                    }

                    // A wrap page is shifted by channelCount pages onto its real copy: with 3
                    // channels, page 0 jumps to page 3 and page 4 jumps to page 1, and both pages
                    // show the same channel.
                    if (mChannelPagerAdapter.canLooping) {
                        performScrolling = true
                        if (i == 0) {
                            mBinding.liveChannelPager.scrollBy(mBinding.liveChannelPager.width * mChannelPagerAdapter.channelCount, 0)
                        } else if (i == pageCount - 1) {
                            mBinding.liveChannelPager.scrollBy(-mBinding.liveChannelPager.width * mChannelPagerAdapter.channelCount, 0)
                        }
                        performScrolling = false
                    }
                }
            }
        }

        // The page-change listener handles page selection and the jump away from a wrap page once
        // scrolling stops.
        mBinding.liveChannelPager.addOnPageChangeListener(mChannelPagerChangeListener)

        if (isTablet) {
            // Tablet-only side timeline: the adapter, its decoration and, when the layout manager
            // is linear, a listener that reports settled positions back to the current channel
            // page.
            mBinding.ltTimeline.setAdapter(ltTimelineAdapter)
            mBinding.ltTimeline.addItemDecoration(ltTimelineAdapter.decoration)
            (mBinding.ltTimeline.layoutManager as? LinearLayoutManager)?.let {
                val onScrollListener = LTTimelineScrolledListener(it)
                mBinding.ltTimeline.addOnScrollListener(onScrollListener)
            }

            // アイテムのアニメーションを無効にする
            mBinding.ltTimeline.itemAnimator = null
        }

        // Changes to the parent back stack drive this fragment's maximum lifecycle in
        // onBackStackChanged; the listener is removed again in onDestroyView.
        parentFragmentManager.addOnBackStackChangedListener(this)

        if (isTablet) {
            // The update button forwards only to the current channel page, so it does nothing
            // while no page exists.
            mBinding.timelineUpdateButton.setOnClickListener {
                currentPage?.onClickTimelineUpdate()
            }

            // The first tablet layout follows the orientation at creation; phones get no layout
            // call here and keep the inflated layout until onConfigurationChanged runs.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                embedScreenOnLandscapeTablet()
            } else {
                embedScreen()
            }
        }

        // If the SDK was ready before this view existed, loading starts now; otherwise
        // SdkInitFinishedEvent starts it later through the same method.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        // Only a true value acts: the cached headers are dropped and the whole side timeline is
        // rebound.
        viewModel.requireRefreshDate.observe(viewLifecycleOwner, Observer {
            if (!it) {
                return@Observer
            }

            ltTimelineAdapter.clearHeaderCache()
            ltTimelineAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()

        (activity as? BaseActivity)?.startOrientationManager()

        // The header cache is dropped on every resume, as it is when requireRefreshDate becomes
        // true.
        ltTimelineAdapter.clearHeaderCache()

        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()

        // The orientation manager is handled only for a BaseActivity host; on tablets the
        // requested orientation goes back to SCREEN_ORIENTATION_USER when the screen pauses.
        if (activity is BaseActivity) {
            (activity as? BaseActivity)?.stopOrientationManager()

            if (isTablet) {
                (activity as? BaseActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }

        // A share transition keeps the view model running through this pause; the flag is used
        // only once.
        if (isTransitioningToShare) {
            isTransitioningToShare = false
            Timber.d("onPause: Continues state during transition to share")
            return
        }

        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear, not dispose, keeps the CompositeDisposable usable, because the same instance
        // receives new subscriptions when the view is created again.
        mDisposables.clear()
        mApiLiveChannelPresenter.setListener(null)

        // The presenter listener is removed and the adapter detached before the view is gone.
        mBinding.liveChannelPager.adapter = null

        parentFragmentManager.removeOnBackStackChangedListener(this)

        // Removes the pending auto-hide callbacks so that none of them runs against the zapping
        // container of a destroyed view.
        autoHideHandler?.removeCallbacksAndMessages(null)
        autoHideHandler = null

    }


    /**
     * 画面回転発生時にコールされる
     * @param newConfig 新しいシステムのコンフィグオブジェクト
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tablets keep fullscreen across a rotation (notifyResize sets fullscreen in portrait
        // before it asks for the rotation), use the embedded side-timeline layout in landscape,
        // and in portrait first pass the side timeline's position to the current page. On phones
        // landscape is always fullscreen.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isTablet) {
            when {
                mIsFullScreen -> fullScreen()

                isLandscape -> embedScreenOnLandscapeTablet()

                else -> {
                   (mBinding.ltTimeline.layoutManager as? LinearLayoutManager)?.let {
                        // The position is read before embedScreen hides the side container.
                        syncTimelineScrolling(it)
                    }
                    embedScreen()
                }
            }
        } else if (isLandscape) {
            fullScreen()
        } else {
            embedScreen()
        }

        // Page sizes change with the layout, so the transformer offsets are recomputed at once for
        // every page.
        mBinding.liveChannelPager.transformPageImmediately(mChannelPageTransformer)
    }

    // Empty; screen views are sent by viewLogDeeplink once the channels load or a tab is chosen.
    override fun sendScreenViewLogOnResume() {}


//endregion

//region backPressed
    /**
     * バックボタン押下時の反応。
     * 全画面→埋込画面に戻す
     * 埋込→ホームタブへ移動
     * @return 処理したらtrue
     */
    override fun onBackPressed(): Boolean {
        // Always consumes the key: fullscreen returns through notifyResize, and the embedded
        // screen switches to the HOME tab.
        if (isFullScreen) {
            notifyResize()
        } else {
            EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
        }
        return true
    }

//endregion

//region OnBackStackChangedListener method

    override fun onBackStackChanged() {
        // Caps this fragment at RESUMED only when the parent back stack is empty and at STARTED
        // otherwise, so any entry pushed on the parent back stack pauses it and popping the last
        // entry resumes it.
        val backStackEntryCount = parentFragmentManager.backStackEntryCount

        Timber.d("backStackEntryCount=$backStackEntryCount")
        val state = if (backStackEntryCount <= 0) {
            Lifecycle.State.RESUMED
        } else try {
            Timber.d("Top on backStack is ${parentFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name}")
            Lifecycle.State.STARTED
        } catch (e: IndexOutOfBoundsException) {
            Timber.d(e, "Unexpected.")
            Lifecycle.State.STARTED
        }
        Timber.d("MaxLifecycle to $state")
        parentFragmentManager.beginTransaction().setMaxLifecycle(this@LiveTopPagerFragment, state)
            .commit()
    }

    override val isFullScreen: Boolean get() = mIsFullScreen

    // Returns early when the value is unchanged, so the system bars and bottom contents are
    // toggled once per real transition; the tab host is found through the root fragment's parent
    // and may be absent.
    private fun setMIsFullScreen(set: Boolean) {
        if (mIsFullScreen == set) return

        mIsFullScreen = set

        val tabFragment = getRootFragment().parentFragment as? TabMainActivityFragment

        when {
            set -> {
                hideSystemUis()
                tabFragment?.hideBottomContents()
            }
            else -> {
                showSystemUis()
                tabFragment?.showBottomContents()
            }
        }

        // Whether the pager may be swiped depends on both flags, so it is recomputed after every
        // fullscreen change.
        updateSwipePagerEnabled()
    }


    // This and the next two methods delegate to the current page and give false or null while no
    // page exists.
    override fun isDvr(): Boolean = currentPage?.isDvr() ?: false

    override fun getCurrentApiLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? {
        return currentPage?.getCurrentApiLiveEpisode()
    }

    override fun getApiEpisodeStatusCheckPresenter(): ApiEpisodeStatusCheckPresenter? {
        return currentPage?.getApiEpisodeStatusCheckPresenter()
    }

    /**
     * 全画面モード／埋め込みモード切り替え
     */
    override fun notifyResize() {
        // Tablet landscape toggles in place: the current page is laid out first, then every other
        // page including the wrap copies. Tablet portrait sets fullscreen before asking for the
        // rotation, so that onConfigurationChanged keeps it. Phones only toggle the orientation
        // and leave the layout to onConfigurationChanged. Without a BaseActivity host nothing
        // happens.
        val baseActivity = (activity as? BaseActivity) ?: return

        if (isTablet) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    val currentChannelFragment = mChannelPagerAdapter.getItem(mBinding.liveChannelPager.currentItem)

                    if (mIsFullScreen) {
                        currentChannelFragment.layoutEmbedScreenOnLandscapeTablet()
                        embedScreenOnLandscapeTablet()
                        mChannelPagerAdapter.forEach {
                            if (it != currentChannelFragment) {
                                it.layoutEmbedScreenOnLandscapeTablet()
                            }
                        }
                        // Leaving fullscreen hands the orientation back to the user.
                        baseActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                    } else {
                        fullScreen()
                        currentChannelFragment.layoutFullScreen()
                        mChannelPagerAdapter.forEach {
                            if (it != currentChannelFragment) {
                                it.layoutFullScreen()
                            }
                        }
                    }
                }

                else -> {
                    setMIsFullScreen(true)

                    baseActivity.toggleOrientation()
                }
            }
        } else {
            baseActivity.toggleOrientation()
        }
    }

    override fun notifyToggleZappingMode() {
        // Zapping needs fullscreen; in embedded mode the call is only logged. The swipe state is
        // updated after each toggle.
        if (!mIsFullScreen) {
            Timber.w("Zapping is only supported in landscape.")
            return
        }
        when {
            mIsInZappingMode -> stopZappingMode()
            else -> startZappingMode()
        }
        updateSwipePagerEnabled()
    }

    override fun scrollTimelineToPosition(fragment: LiveChannelFragment, position: Int, allowOverlappingLabel: Boolean) {
        // Only the current page may move the shared side timeline, since all pages stay alive and
        // call in. Without label overlap the row sits one date-header height below the top.
        if (isTablet && fragment.position == currentPage?.position) {
            (mBinding.ltTimeline.layoutManager as? LinearLayoutManager)?.let {
                it.scrollToPositionWithOffset(
                    position,
                    if (allowOverlappingLabel) 0 else resources.getDimensionPixelSize(R.dimen.live_timeline_date_height)
                )
            }
        }
    }

    override fun notifyTimelineScrolled(fragment: LiveChannelFragment, firstPosition: Int, firstView: View?) {
        // First aligns the row to the top, then shifts the timeline by the same share of a row
        // that the channel list is scrolled; without a first view only the position is applied.
        if (isTablet && fragment.position == currentPage?.position) {
            (mBinding.ltTimeline.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                layoutManager.scrollToPositionWithOffset(firstPosition, 0)

                if (firstView == null) {
                    return
                }

                val headView = layoutManager.findViewByPosition(firstPosition) ?: return

                // Carries the fractional offset of the channel's first row over to the tablet
                // timeline's row height. With y = -50, height 200 and head row 120, the timeline
                // scrolls by 30.
                val yOffset = (firstView.y / firstView.height * headView.height).toInt()
                mBinding.ltTimeline.scrollBy(0, -yOffset)
            }
        }
    }

    override fun showUpdateLayout(fragment: LiveChannelFragment, @StringRes messageRes: Int) {
        // The update layout is shared, so only the current page may show, hide or fill it.
        if (isTablet && fragment.position == currentPage?.position) {
            mBinding.timelineUpdateContent.visibility = View.VISIBLE
            mBinding.timelineUpdateMessage.setText(messageRes)
        }
    }

    override fun hideUpdateLayout(fragment: LiveChannelFragment) {
        if (isTablet && fragment.position == currentPage?.position) {
            mBinding.timelineUpdateContent.visibility = View.GONE
        }
    }

    override fun notifyUpdateTimeline(fragment: LiveChannelFragment, timeline: List<ApiLiveTimelineResponseEntity.LiveEpisodeContent>?) {
        if (isTablet && fragment.position == currentPage?.position) {
            // A null timeline empties the side list, and the update layout is hidden once content
            // arrives.
            ltTimelineAdapter.updateContents(timeline.orEmpty())
            mBinding.timelineUpdateContent.visibility = View.GONE
        }
    }

    override fun notifyTimelineItemChange(content: ApiLiveTimelineResponseEntity.LiveEpisodeContent) {
        // No current-page check here: an item change from any page reaches the side timeline.
        if (isTablet) {
            ltTimelineAdapter.changeItem(content)
        }
    }

    /**
     * ApiLiveChannelPresenterからのコールバック
     * @param response LIVE_CHANNELのレスポンスデータ
     */
    override fun onApiLiveChannelResponse(response: ApiLiveChannelResponseEntity) {
        mApiLiveChannelResponse = response

        // An empty channel list is treated as a failed load and shows the generic error instead of
        // building pages.
        if (response.contents.isEmpty()) {
            Timber.e("LiveChannel is Empty.")
            errorInInitialization()

            return
        }

        readyForInitialization(response)
    }

    /**
     * ApiLiveChannelPresenterからのコールバック
     * @param error 発生したエラー
     */
    override fun onApiLiveChannelError(error: ApiServiceError) {
        // The error is reported for analysis under TAG and shown on the common error screen;
        // nothing is retried here.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        return
    }

    override fun onBackClickedOnErrorDialog() {
        // Going back from the error dialog leaves LIVE for the HOME tab, as onBackPressed does in
        // embedded mode.
        EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
    }

    override fun onAlarmPermissionDenied() {
        // Logs the denial, then shows a cancellable dialog whose positive button opens this app's
        // settings page.
        sendTVerTagEvent(screenName, "log", "info", """{"message": "onAlarmPermissionDenied)"}""")
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _, _ ->
                startActivity(
                    IntentResolver.createApplicationSettingsPageIntent(requireContext())
                )
            }
            .showDialog(childFragmentManager)
    }

//endregion

//region Method

    /**
     * エラー画面表示
     */
    private fun errorInInitialization(error: ApiServiceError? = null) {
        // Without an error only the generic error is shown and nothing is reported; with one it is
        // reported under TAG first.
        if (error == null) {
            showCommonError()
        } else {
            error.sendNRErrorAnalysis(context, TAG)
            showCommonError(error)
        }
    }

    /**
     * 各種操作可能状態にする
     */
    private fun readyForInitialization(response: ApiLiveChannelResponseEntity) {
        Timber.d("readyForInitialization")

        // The adapter is filled before it is attached, so the pager reads the final count.
        mChannelPagerAdapter.updateData(response)

        mBinding.liveChannelPager.adapter = mChannelPagerAdapter
        // Keeps every page, the wrap copies included, alive: 3 channels give a limit of 5, so
        // forEach and the per-page callbacks reach all of them.
        mBinding.liveChannelPager.offscreenPageLimit = mChannelPagerAdapter.count

        // tab一覧の作成
        mBinding.liveChannelTabLayout.clearOnTabSelectedListeners()
        // The listeners are cleared before the tabs are rebuilt, and the channel listener is added
        // only after the initial selection, so rebuilding and preselecting the tabs never fire its
        // page change or logging.
        mBinding.liveChannelTabLayout.removeAllTabs()

        for (content in response.contents) {
            // タブのビューを作成
            val tabViewBinding = LiveChannelTabItemBinding.inflate(LayoutInflater.from(context), mBinding.liveChannelTabLayout, false)

            // The icon URL depends on the channel id, its version and the dark-mode resource flag;
            // Glide loads it with both memory and disk caching turned off.
            val iconUrl: String = TVerApp.getChannelIconURL(
                content.content.id,
                content.content.version,
                resources.getBoolean(R.bool.is_dark_mode)
            )
            Timber.d("ChannelIconURL: $iconUrl")
            GlideApp.with(mBinding.root)
                .load(iconUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(tabViewBinding.channelLogo)

            mBinding.liveChannelTabLayout.newTab().let {
                it.setCustomView(tabViewBinding.root)
                mBinding.liveChannelTabLayout.addTab(it)
            }
        }

        // 初期フォーカスを当てる

        val focusPageIndex = getInitialFocusPageIndex(response)
        // The page index is the tab index + 1 for the leading wrap page; both moves happen without
        // animation.
        mBinding.liveChannelPager.setCurrentItem(focusPageIndex + 1, false)
        mBinding.liveChannelTabLayout.getTabAt(focusPageIndex)?.select()

        // タブ選択状態検知
        mBinding.liveChannelTabLayout.addOnTabSelectedListener(ChannelTabChangedListener(response.contents))

        // 表示ログを送信する
        if (isResumed) {
            // A screen view is sent only when the fragment is already resumed; a response that
            // arrives earlier sends none here.
            viewLogDeeplink()
        }

        updateSpecialButtonView(response)

        TVerLog.sendEvent(true, false, screenName, GAType.EVENT, "app", "to/dvr", "")
    }

    /**
     * スペシャルボタンの表示を更新する
     */
    private fun updateSpecialButtonView(response: ApiLiveChannelResponseEntity) {
        // Maps the four schedule states to the button: NONE hides it, and the other three show it
        // with their own image.
        when (response.getSpecialLiveSchedule()) {
            ApiLiveChannelResponseEntity.SpecialLiveSchedule.NONE -> {
                mBinding.specialLiveButton.visibility = View.GONE
            }

            ApiLiveChannelResponseEntity.SpecialLiveSchedule.HAVE -> {
                mBinding.specialLiveButton.visibility = View.VISIBLE
                mBinding.specialLiveButton.setImageResource(R.mipmap.img_btn_speciallive)
            }

            ApiLiveChannelResponseEntity.SpecialLiveSchedule.SOON -> {
                mBinding.specialLiveButton.visibility = View.VISIBLE
                mBinding.specialLiveButton.setImageResource(R.mipmap.img_btn_speciallive_coming)
            }

            ApiLiveChannelResponseEntity.SpecialLiveSchedule.ON_AIR -> {
                mBinding.specialLiveButton.visibility = View.VISIBLE
                mBinding.specialLiveButton.setImageResource(R.mipmap.img_btn_speciallive_onair)
            }
        }
    }

    /**
     * 初期表示ページを決める
     */
    private fun getInitialFocusPageIndex(response: ApiLiveChannelResponseEntity): Int {
        // ・前回選択していたチャネルがあれば、優先的に選択
        // ・なければ、内部指定チャンネルを選択
        val lastWatchedLiveChannel = SettingLocalStorageManager.getInstance().getLastWatchedLiveChannel()
        // The last watched channel wins if this response contains it; otherwise the default
        // channel id, if it is set and found; otherwise the first channel. Example: contents [A,
        // B, C], last watched D and default C give 2; with no default they give 0.
        val lastWatchedIndex = response.contents
            .indexOfFirst { it.content.id == lastWatchedLiveChannel }
        return if (lastWatchedIndex in 0 until response.contents.size) {
            lastWatchedIndex
        } else {
            (response.defaultChannelID
                ?.let { defaultId ->
                    response.contents.indexOfFirst { it.content.id == defaultId }.takeIf { it >= 0 }
                }) ?: 0
        }
    }

    /**
     * 共有画面への遷移中であることを記録し、次のonPauseで状態を維持する
     */
    fun reportTransitioningToShare() {
        isTransitioningToShare = true
    }

    /**
     * スクロール状態に応じてスペシャルボタンの表示を切り替える
     * @param scrolling スクロール中ならtrue
     */
    fun onScrollStateChanged(scrolling: Boolean) {
        // The 100 ms fade is started before the visibility change so that the change is animated;
        // the button container shows only in embedded mode while no scroll is running.
        TransitionManager.beginDelayedTransition(mBinding.root, Fade(if (scrolling) Fade.OUT else Fade.IN).apply {
            duration = 100
        })

        mBinding.specialLiveButtonContainer.visibility = when (!mIsFullScreen && !scrolling) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }


    /**
     * チャンネル選択/閲覧モードからzappingモードへの移行
     */
    private fun startZappingMode() {
        Timber.d("startZappingMode")

        // Both logs carry the current page's position text, which is empty when no page exists.
        TVerLog.sendEvent(true, false, screenName, GAType.EVENT, "player", "to/zapping",
                currentPage?.getCurrentPosAsUtcText().orEmpty())
        sendTVerTagEvent("player", "to/zapping", currentPage?.getCurrentPosAsUtcText().orEmpty())

        mIsInZappingMode = true

        // すべてのLiveChannelFragmentを対象にする
        Timber.d("@@@ mChannelPagerAdapter.count=${mChannelPagerAdapter.count}")
        // Every page, the wrap copies included, is told before the tab strip comes back.
        mChannelPagerAdapter.forEach { it.onStartZappingMode() }

        // The tab strip that fullScreen hid is shown again after 100 ms, and the transformer is
        // rerun so the neighbouring pages shrink at once.
        mBinding.root
                .postDelayed(
                        {
                            // タブを表示し、PageTransformerの表示調整も行う
                            mBinding.liveChannelTabLayout.visibility = View.VISIBLE
                            mBinding.liveChannelPager.transformPageImmediately(mChannelPageTransformer)
                        },
                        100
                )
    }

    /**
     * zappingモードからチャンネル選択/閲覧モードへの移行
     */
    private fun stopZappingMode() {
        Timber.d("stopZappingMode")

        TVerLog.sendEvent(true, false, screenName, GAType.EVENT, "app", "to/player", "")
        // The flag is cleared before the pages are told and the transformer is rerun, so
        // transformPage takes its non-zapping branch and resets scale, offset and mask.
        mIsInZappingMode = false
        mBinding.liveChannelTabLayout.visibility = View.GONE

        // PageTransformerの表示調整も行う
        mChannelPagerAdapter.forEach { it.onStopZappingMode() }
        mBinding.liveChannelPager.transformPageImmediately(mChannelPageTransformer)
    }

    /**
     * ZAPPINGモードに応じたViewPagerのswipe可否の更新
     */
    private fun updateSwipePagerEnabled() {
        // Embedded: swipe on; fullscreen without zapping: swipe off; fullscreen while zapping:
        // swipe on.
        mBinding.liveChannelPager.swipeEnabled = !mIsFullScreen || mIsInZappingMode
    }

    // Fullscreen pins the pager to the top of the parent and hides the tabs, the special button
    // and the side timeline.
    private fun fullScreen() {
        setMIsFullScreen(true)
        mBinding.specialLiveButtonContainer.visibility = View.GONE
        mBinding.ltDivider.visibility = View.GONE
        mBinding.ltContentsContainer.visibility = View.GONE
        mBinding.tabPagerContainer.let { container ->
            ConstraintSet().apply {
                clone(container)
                connect(mBinding.liveChannelPager.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                setVisibility(mBinding.liveChannelTabLayout.id, View.GONE)
                applyTo(container)
            }
        }
    }

    // setMIsFullScreen(false) recomputes swipe before the zapping flag is cleared, which changes
    // nothing because swipe is always on outside fullscreen. The pager then hangs below the tab
    // strip.
    private fun embedScreen() {
        setMIsFullScreen(false)
        mIsInZappingMode = false
        mBinding.specialLiveButtonContainer.visibility = View.VISIBLE
        mBinding.ltDivider.visibility = View.GONE
        mBinding.ltContentsContainer.visibility = View.GONE
        mBinding.tabPagerContainer.let { container ->
            ConstraintSet().apply {
                clone(container)
                connect(mBinding.liveChannelPager.id, ConstraintSet.TOP, mBinding.liveChannelTabLayout.id, ConstraintSet.BOTTOM)
                setVisibility(mBinding.liveChannelTabLayout.id, View.VISIBLE)
                applyTo(container)
            }
        }
    }

    /**
     * 横向きの埋込画面を表示する
     */
    private fun embedScreenOnLandscapeTablet() {
        // Same as embedScreen, but it also shows the divider and the side timeline container.
        setMIsFullScreen(false)
        mIsInZappingMode = false
        mBinding.specialLiveButtonContainer.visibility = View.VISIBLE
        mBinding.ltDivider.visibility = View.VISIBLE
        mBinding.ltContentsContainer.visibility = View.VISIBLE
        mBinding.tabPagerContainer.let { container ->
            ConstraintSet().apply {
                clone(container)
                connect(mBinding.liveChannelPager.id, ConstraintSet.TOP, mBinding.liveChannelTabLayout.id, ConstraintSet.BOTTOM)
                setVisibility(mBinding.liveChannelTabLayout.id, View.VISIBLE)
                applyTo(container)
            }
        }
    }

    /**
     * ログイン完了/キャンセル時にLIVEトップ画面を再開させる
     */
    private fun startLiveTop() {
        viewModel.resumeLiveTop()
    }

    /**
     * ログイン開始時にLIVEトップ画面を中断させる
     */
    private fun stopLiveTop() {
        viewModel.stopLiveTop()
    }

//endregion

//region Class
    /**
     * チャンネル表示ViewPager用PageTransformer
     */
    private inner class ChannelPageTransformer : ViewPager.PageTransformer {
        /**
         * Id of the channel that last showed the zapping overlay, compared with fragment.channelId
         * so the overlay appears once for each newly centred channel and not on every transform
         * call at position 0.
         */
        private var latestChannelId: String = ""
        /**
         * Gap kept between the centred video and a neighbouring page during zapping.
         */
        private val zappingSpace = resources.getDimension(R.dimen.zapping_channel_space)

        /**
         * centerScaleに対するjuttingScaleを算出する
         */
        private val scaleFactor: Float = 1.0f * ResourcesCompat.getFloat(resources, R.dimen.live_zapping_jutting_scale) /
                ResourcesCompat.getFloat(resources, R.dimen.live_zapping_center_scale)

        /**
         * Called for every attached page with its offset from the centre: 0 when centred, ±1 when
         * one page away.
         */
        override fun transformPage(page: View, position: Float) {
            val videoMask = page.findViewById<View>(R.id.video_mask)
            // Force-unwrapped, so every page layout has to contain zapping_container and video.
            val zappingContainer = page.findViewById<View>(R.id.zapping_container)!!
            val fragment = page.findFragment<LiveChannelFragment>()

            Timber.d("transformPage channelId: ${fragment.channelId} position:$position isSuspended:${fragment.isSuspended}")

            // While zapping, the pager showing a wrap page or a suspended centred page means no
            // overlay; otherwise the overlay appears when an unsuspended channel not yet shown
            // reaches position 0, and it is hidden once the page is a full page away.
            if (isZappingMode) {
                // ラスト/ファーストチャンネルの場合は出現させない。
                if (viewModel.currentPosition == 0 || viewModel.currentPosition == mChannelPagerAdapter.count - 1 || (position == 0f && fragment.isSuspended)) {
                    latestChannelId = ""
                } else {
                    when {
                        latestChannelId != fragment.channelId && position == 0f && !fragment.isSuspended -> {
                            autoHideHandler?.removeCallbacksAndMessages(null)
                            // Cancels any earlier auto-hide and keeps the new main-looper handler
                            // in the fragment field so that onDestroyView can cancel it.
                            val autoHideHandler = Handler(Looper.getMainLooper())
                            zappingContainer.visibility = View.VISIBLE
                            zappingContainer.autoHide(AUTO_HIDE_MILLIS_ZAPPING_CONTAINER, autoHideHandler)

                            this@LiveTopPagerFragment.autoHideHandler = autoHideHandler
                            latestChannelId = fragment.channelId
                        }

                        position <= -1 || 1 <= position -> zappingContainer.visibility = View.GONE

                        else -> {
                        }
                    }
                }

                // The scale falls linearly from 1 at the centre to scaleFactor at ±1, and the mask
                // alpha rises to 0.8. Neighbours are pulled in by the page width minus the mean of
                // the full and scaled video widths minus zappingSpace: width 1000, video 600,
                // scaleFactor 0.5 and space 20 give 1000 − 450 − 20 = 530 px at position 1.
                val abs = abs(position)

                videoMask?.alpha = 0.8f * abs

                val scale = 1 - abs * (1 - scaleFactor)
                page.scaleX = scale
                page.scaleY = scale

                val videoWidth = page.findViewById<View>(R.id.video)!!.width
                page.translationX = -position * (page.width - videoWidth * (scaleFactor + 1) / 2 - zappingSpace)
            } else {
                // Outside zapping every page gets full size, no offset, no mask and no overlay.
                latestChannelId = ""
                zappingContainer.visibility = View.GONE
                videoMask?.alpha = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.translationX = 0f
            }
        }
    }

    /**
     * チャンネルの一覧のViewPagerアダプター
     */
    private inner class ChannelPagerAdapter
        : FragmentReferencablePagerAdapter(childFragmentManager, 1)
    {

        // items holds one entry per channel and fragments one entry per page, so the two lists
        // differ in length when looping.
        private val contentsSize: Int get() = items.size

        /**
         * 表示チャンネルが１つより多い場合だけ、ループする
         */
        val canLooping: Boolean get() = contentsSize > 1

        /**
         * チャンネルの数（取得できたものの数）
        */
        val channelCount: Int
            get() = items.size

        // Example: 3 channels A, B, C give 5 pages [C, A, B, C, A]; one channel gives a single
        // page and no copies.
        override fun getCount(): Int = when {
            // 表示チャンネルが１つより多い場合だけ、ループする
            !canLooping -> contentsSize

            else -> contentsSize + 2
        }

        // Uses the same page-to-channel mapping as makeChannelFragment: with 3 channels, page 0
        // takes the last channel's name and page 4 the first channel's.
        override fun getPageTitle(position: Int): String =
            contentsSize.let { size ->
                if (!canLooping) {
                    return@let position
                }
                when (position) {
                    0 -> size - 1

                    count - 1 -> 0

                    else -> position - 1
                }
            }.let { validPos ->
                items[validPos].content.name.orEmpty()
            }

        override fun getItem(position: Int): LiveChannelFragment {
            return fragments[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            super.destroyItem(container, position, any)

            items.clear()
            fragments.clear()
        }

        val items = mutableListOf<ApiLiveChannelResponseEntity.LiveChannelContent>()

        private val fragments = mutableListOf<LiveChannelFragment>()

        // Items are added before count is read, since count derives from them; one fragment is
        // created per page, wrap copies included.
        fun updateData(response: ApiLiveChannelResponseEntity) {
            items.clear()
            fragments.clear()

            items.addAll(response.contents)

            fragments.addAll((0 until count).map { makeChannelFragment(it) })

            notifyDataSetChanged()
        }

        // Bounds-checked lookup: null before data arrives or for an index beyond the last page.
        fun getItemOrNull(index: Int): LiveChannelFragment? {
            return if (index in 0 until fragments.size) getItem(index) else null
        }

        // Iterates over the fragment list, wrap copies included, so a channel that has a copy is
        // reached twice.
        fun forEach(action: (LiveChannelFragment) -> Unit) {
            for (f: LiveChannelFragment in fragments) {
                action(f)
            }
        }

        private fun makeChannelFragment(position: Int): LiveChannelFragment {
            // ループ用の前後ダミーページを実際のチャンネル位置に変換する
            val contentIndex = if (canLooping) {
                when (position) {
                    0 -> contentsSize - 1

                    count - 1 -> 0

                    else -> position - 1
                }
            } else {
                position
            }
            // The fragment receives the page position, not the content index; the parent compares
            // that position with currentPage.
            return LiveChannelFragment.createInstance(items.getOrNull(contentIndex), position).apply {
                addDeeplinkArgument(
                    arguments?.getString("ArgKey_deeplink_query_params"),
                    arguments?.getString("ArgKey_entry_point")
                )

            }
        }
    }

    /**
     * チャンネルのページ変更時に発生するイベント
     * - onPageScrollStateChanged
     *      * 0(ページ切り替え完了) 1(ページ切り替え中)
     */
    private inner class ChannelPagerChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Collapses the detail on the page that was current before this selection, as stored in
         * the view model, then on tablets loads the new page's timeline into the side list and
         * mirrors its update layout.
         */
        override fun onPageSelected(currPos: Int) {
            // チャンネルをまたいだ場合は番組詳細を閉じる
            val prevLiveChannelFragment =
                mChannelPagerAdapter.getItem(
                    viewModel.currentPosition
                )
            prevLiveChannelFragment.collapseProgramDetailWhenChangeChannel()

            if (this@LiveTopPagerFragment.isTablet) {
                val nextLiveChannelFragment =
                    mChannelPagerAdapter.getItem(currPos)

                ltTimelineAdapter.updateContents(nextLiveChannelFragment.liveProgramAdapter.getTimeline())

                // タイムライン更新中の場合はアップデートレイアウトを表示する
                mBinding.timelineUpdateContent.visibility = when (nextLiveChannelFragment.showingUpdateLayout) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                nextLiveChannelFragment.requestSyncTimelineScrolling()
            }

            // ページ位置をタブ位置に変換する
            val newPos = when {
                // Example with 3 tabs: page 0 → tab 2, page 4 → tab 0, page 2 → tab 1. canLooping
                // here is the listener's own property, true when the pager has more than one page.
                !canLooping -> currPos

                currPos == 0 -> mBinding.liveChannelTabLayout.tabCount - 1

                currPos != mChannelPagerAdapter.count - 1 ->
                    currPos - 1

                else -> 0
            }

            // 選択チャンネルを取得する
            val timeline = mChannelPagerAdapter.items.get(newPos)

            // The view model stores the page index, which the idle handler and the transformer
            // compare with the wrap pages; selecting the tab then runs ChannelTabChangedListener.
            viewModel.setCurrentPosition(currPos, timeline.content.id)
            mBinding.liveChannelTabLayout.selectTab(mBinding.liveChannelTabLayout.getTabAt(newPos))
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        private var _scrollState: Int = ViewPager.SCROLL_STATE_IDLE

        private val pageCount: Int get() = mBinding.liveChannelPager.adapter?.count ?: 0

        private val canLooping: Boolean get() = pageCount > 1

        /**
         * Records the state for isScrolling. When idle, a rest on a wrap page becomes a jump
         * without animation to its real copy (3 channels: 4 → 1, 0 → 3), and every page is told
         * that scrolling stopped. Dragging marks the change as a flick for the tab log and tells
         * every page that scrolling began.
         */
        override fun onPageScrollStateChanged(state: Int) {
            _scrollState = state

            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    if (canLooping) {
                        when (viewModel.currentPosition) {
                            pageCount - 1 -> {
                                mBinding.liveChannelPager.setCurrentItem(1, false)
                            }

                            0 -> mBinding.liveChannelPager.setCurrentItem(pageCount - 2, false)
                        }
                    }

                    Timber.d("onScrollStopped")
                    isFlickZapping = false
                    (0 until mChannelPagerAdapter.count).forEach {
                        (mChannelPagerAdapter.peekFragment(it) as? LiveChannelFragment)?.onScrollStateChanged(false)
                    }
                }

                ViewPager.SCROLL_STATE_SETTLING -> {
                    // 何もしない
                }

                ViewPager.SCROLL_STATE_DRAGGING -> {
                    Timber.d("onScrollStarted")
                    isFlickZapping = true
                    (0 until mChannelPagerAdapter.count).forEach {
                        (mChannelPagerAdapter.peekFragment(it) as? LiveChannelFragment)?.onScrollStateChanged(true)
                    }
                }
            }
        }

        /**
         * True while dragging or settling.
         */
        val isScrolling: Boolean get() = _scrollState != ViewPager.SCROLL_STATE_IDLE
    }

    /**
     * Tab変更時のイベント
     */
    private inner class ChannelTabChangedListener(
        private val contents: List<ApiLiveChannelResponseEntity.LiveChannelContent>
    ) : TabLayout.OnTabSelectedListener {

        /**
         * The page for a tab is its position + 1, and a missing page ends the handling. The pager
         * is moved only when no swipe is running; during a swipe, onPageSelected selects the tab
         * to follow the pager.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return

            val position = tab.position

            // 先頭のループ用ダミーページの分だけずらす
            val pager = mChannelPagerAdapter.getItemOrNull(position + 1) ?: return
            pager.onCameBack()

            if (!mChannelPagerChangeListener.isScrolling) {
                // スクロール中でない場合のみページを切り替える
                currentPage?.invisibleWhenChangedPage(true)

                mBinding.liveChannelPager.setCurrentItem(position + 1, false)
            }

            // Saving the channel id lets getInitialFocusPageIndex reopen it next time; the log
            // reports a flick while a drag is under way, and otherwise a tap with the tab index.
            contents.getOrNull(position)?.let {
                // Tabの履歴保存
                SettingLocalStorageManager.getInstance().saveLastWatchedLiveChannel(it.content.id)
                TVerLog.sendEvent(true, false, screenName, GAType.EVENT, "app",
                        if (isFlickZapping) "flick" else "click",
                        if (isFlickZapping) "/tabs/${it.content.id}" else "/0/channels/$position/channel/${it.content.id}")

                sendTVerTagEvent("app", if (isFlickZapping) "flick" else "click", if (isFlickZapping) "/tabs/${it.content.id}" else "/0/channels/$position/channel/${it.content.id}")
            }

            // 表示ログを送信する
            if (isResumed) {
                viewLogDeeplink()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // 何もしない
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // 何もしない
        }
    }

    private inner class LTTimelineScrolledListener(
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Once the side timeline settles, its first visible row is pushed to the current
            // channel page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncTimelineScrolling(layoutManager)
            }
        }
    }

    // Passes the first visible position and its view, if any, to the current page; nothing happens
    // when no page exists.
    private fun syncTimelineScrolling(layoutManager: LinearLayoutManager) {
        val childView = layoutManager.let {
            it.findFirstVisibleItemPosition().let{ position ->
                position to it.findViewByPosition(position)
            }
        }
        currentPage?.notifyTimelineScrolled(childView.first, childView.second)
    }

    // True from the start of a drag until the pager is idle; the tab listener reads it to tell
    // flicks from taps.
    private var isFlickZapping = false

    // Sends a screen view named screenName, with the popped query params appended after '?' when
    // present, and the popped entry point as the custom value; params a=1 give screenName?a=1.
    private fun viewLogDeeplink() {
        val lastPage = popEntryPoint()
        val param = popQueryParams()
        TVerLog.sendTVerTagView(param?.let {
            "$screenName?$it"
        } ?: screenName, custom = lastPage)
    }

    // Guards the scroll listener against its own scrollBy jumps.
    private var performScrolling = false

    // The latest channel response, kept even when it has no contents.
    private var mApiLiveChannelResponse: ApiLiveChannelResponseEntity? = null


    /**
     * SDK初期化完了後に行うべき処理
     */
    private fun initSdkAfterProcess() {
        // Loading starts only when currentTab is LIVE; otherwise a later TabChangedEvent for LIVE
        // starts it.
        if (currentTab == ChangeTabEvent.Tab.LIVE) {
            fetchInitializationData()
        }
    }

    /**
     * 初期化開始
     */
    private fun fetchInitializationData() {
        // The result arrives in onApiLiveChannelResponse or onApiLiveChannelError.
        mApiLiveChannelPresenter.getLiveChannel()
    }

//endregion
}
