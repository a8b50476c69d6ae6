/*
 * Hosts the main screen's tab roots under a bottom navigation and sends incoming targets to a tab
 * or a screen. onViewCreated builds the root fragments, picking the my-page root by a rollout
 * flag. It wires the navigation so that a tap switches the active tab and publishes
 * TabChangedEvent, subscribes to ChangeTabEvent and TransitionToWebView, and observes the pending
 * push target. selectTab goes through the navigation view while it exists, so the highlight and
 * the switch stay in step. The EventBus subscriptions and the navigation reference are released in
 * onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TabChangedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToWebView
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveTopPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment
import jp.miveza.hamiand1.tver.util.RolloutUtil
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main screen: the four tabs HOME, LIVE, MY_PAGE and SEARCH with the bottom navigation. It
 * switches tabs on [ChangeTabEvent], opens web views on [TransitionToWebView] and routes the
 * target push notification (pushes, links, local notifications) by its path.
 */
@AndroidEntryPoint
class TabMainActivityFragment : Hilt_TabMainActivityFragment() {

    companion object {
        /**
         * Prefix for the log line written in route.
         */
        const val TAG = "TabMainActivityFragment"

        fun createInstance(): TabMainActivityFragment = TabMainActivityFragment()
    }

    @Inject
    lateinit var tabContainerRepository: TabContainerRepository

    @Inject
    lateinit var fragmentResolver: FragmentResolver

    @Inject
    lateinit var rolloutUtil: RolloutUtil

    /**
     * Set only between onViewCreated and onDestroyView. Every use goes through ?., so calls
     * outside that window do nothing here, and selectTab falls back to switching the container
     * directly.
     */
    private var bottomNavigation: BottomNavigationView? = null

    /**
     * Holds the EventBus subscriptions from onViewCreated. clear() disposes them but keeps the
     * container usable, so a recreated view can subscribe again.
     */
    private val disposables = CompositeDisposable()

    private val viewModel: TabMainActivityViewModel by viewModels(factoryProducer = TabMainActivityFragmentViewModelFactory)

    /**
     * Index i must mean the same tab everywhere: menu item i, the i-th root passed to
     * initTabFragments and ChangeTabEvent.Tab.entries[i]. The listener and selectTab convert
     * between them by position.
     */
    private val tabMenuIds = listOf(R.id.tab_home, R.id.tab_live, R.id.tab_my_page, R.id.tab_search)

    /**
     * Null when currentIndex is not a valid Tab ordinal.
     */
    val currentTab: ChangeTabEvent.Tab? get() = ChangeTabEvent.Tab.entries.getOrNull(currentIndex)

    /**
     * Container view ids from fragment_tab_main_activity handed to the TabContainerFragment base:
     * one for the tab roots, one for modal screens.
     */
    override fun getBaseTabResID(): Int = R.id.tab_main_base_contents

    override fun getModalResID(): Int = R.id.tab_main_modal_contents

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base's returned view is dropped; the view shown is this fragment's own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_tab_main_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either my-page root sits in the same third slot, so tab indexes don't change with the
        // flag.
        val myPage: BaseFragment = if (rolloutUtil.getMyPageFlag()) {
            ReworkMyPagePagerFragment()
        } else {
            MyPagePagerFragment()
        }
        initTabFragments(
            mutableListOf(V6HomeFragment.createInstance(), LiveTopPagerFragment(), myPage, SearchTopFragment())
        )
        // Only a fresh start forces HOME; with saved state the switch is skipped.
        if (savedInstanceState == null) {
            changeActiveTab(ChangeTabEvent.Tab.HOME.ordinal)
        }
        bottomNavigation = view.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation).also {
            // The listener's Boolean decides whether the menu takes the selection. An unknown item
            // id (index -1) or a false from changeActiveTab keeps the previous highlight and
            // publishes nothing.
            it?.setOnItemSelectedListener { item ->
                val index = tabMenuIds.indexOf(item.itemId)
                // Runs on every my-page tap, before and regardless of whether the switch succeeds.
                if (item.itemId == R.id.tab_my_page) viewModel.onSelectMyPage()
                (index >= 0 && changeActiveTab(index)).also { changed ->
                    // The tabs (LIVE fetches its channels) hear of the switch through this event.
                    if (changed) EventBus.publish(TabChangedEvent(ChangeTabEvent.Tab.entries[index]))
                }
            }
        }

        viewModel.myPageBadge.observe(viewLifecycleOwner) { isNew ->
            bottomNavigation?.getOrCreateBadge(R.id.tab_my_page)?.isVisible = isNew
        }
        // Asks for the badge state, which arrives through myPageBadge above.
        viewModel.getMyPageBadge()

        // Routed through selectTab so the navigation highlight moves along with the content.
        disposables.add(EventBus.subscribe(ChangeTabEvent::class.java) { selectTab(it.tab) })
        disposables.add(EventBus.subscribe(TransitionToWebView::class.java) { transitionToWebView(it.targetUrl) })
        NotificationRepository.targetPushNotification.observe(viewLifecycleOwner) { target ->
            target ?: return@observe
            // Resetting to null marks the target handled. The reset fires this observer again with
            // null, which the line above ignores, so each target is routed once.
            NotificationRepository.targetPushNotification.value = null
            route(target)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        bottomNavigation = null
        // Cleared before super so nothing touches the view while it is torn down.
        super.onDestroyView()
    }

    /**
     * Widened to public so code holding this fragment can open a web view; the behaviour is the
     * base's.
     */
    public override fun transitionToWebView(targetUrl: String) = super.transitionToWebView(targetUrl)

    fun toHomeTab() {
        // The child back stack is emptied before HOME is selected.
        clearBackStackChildFragment()
        selectTab(ChangeTabEvent.Tab.HOME)
    }

    /**
     * True whenever the child fragment manager holds any back stack entry.
     */
    fun isShowModal(): Boolean = childFragmentManager.backStackEntryCount > 0

    fun hideBottomContents() {
        bottomNavigation?.visibility = View.GONE
    }

    fun showBottomContents() {
        bottomNavigation?.visibility = View.VISIBLE
    }

    fun showTransferErrorDialog(@StringRes resId: Int) {
        CommonDialog()
            .message(getString(resId))
            .isCancelable(true)
            .positiveTitle(getString(R.string.transfer_close))
            .showDialog(childFragmentManager)
        // Published right after the dialog is shown, not when it is closed.
        EventBus.publish(BackToHomeEvent())
    }

    private fun selectTab(tab: ChangeTabEvent.Tab) {
        bottomNavigation?.let {
            // Setting selectedItemId goes through the item listener above, which switches tabs and
            // publishes TabChangedEvent. Without a view, the elvis branch switches directly and
            // publishes nothing.
            it.selectedItemId = tabMenuIds[tab.ordinal]
        } ?: changeActiveTab(tab.ordinal)
    }

    /**
     * Opens the screen the target's path names.
     */
    private fun route(target: TargetPushNotificationInfo) {
        val uri = Uri.parse(target.url)
        val path = uri.path ?: ""
        val query = uri.query ?: ""
        // An empty string when there is no payload or source type.
        val entryPoint = target.payload?.sourceType ?: ""
        Timber.d("$TAG route path=$path")
        // Branches are tried top to bottom and the first match wins, so a path fitting several
        // prefixes goes to the earliest branch.
        when {
            path.startsWith(RemoteNotificationType.SERIES.value) ->
                TVerApp.callSeriesV2(path.removePrefix(RemoteNotificationType.SERIES.value),
                    PushNotificationResponseHandler(path, this, query, entryPoint))
            path.startsWith(RemoteNotificationType.EPISODES.value) ->
                startActivity(VideoActivity.createEpisodeIntent(requireContext(),
                    path.removePrefix(RemoteNotificationType.EPISODES.value), 0))
            path.startsWith(RemoteNotificationType.SPOT_LIVE.value) -> {
                val liveId = path.removePrefix(RemoteNotificationType.SPOT_LIVE.value)
                TVerApp.callLiveEpisode(liveId, TransitionLiveDetailCallback(true, this, liveId, query, entryPoint))
            }
            path.startsWith(RemoteNotificationType.SIMUL_LIVE.value) || path.startsWith(RemoteNotificationType.LIVE.value) -> {
                // Removing both prefixes in turn covers either match, since removePrefix leaves
                // the string alone when it doesn't start with the prefix.
                val liveId = path.removePrefix(RemoteNotificationType.SIMUL_LIVE.value)
                    .removePrefix(RemoteNotificationType.LIVE.value)
                TVerApp.callLiveEpisode(liveId, TransitionLiveDetailCallback(false, this, liveId, query, entryPoint))
            }
            // An exact match, unlike the prefix tests around it.
            path == RemoteNotificationType.LIVE_PATH.value -> selectTab(ChangeTabEvent.Tab.LIVE)
            path.startsWith(RemoteNotificationType.FAV.value) ||
                path.startsWith(RemoteNotificationType.LATER.value) ||
                path.startsWith(RemoteNotificationType.RESUME.value) -> selectTab(ChangeTabEvent.Tab.MY_PAGE)
            path.startsWith(RemoteNotificationType.SEARCH.value) ||
                path.startsWith(RemoteNotificationType.R_SEARCH.value) -> selectTab(ChangeTabEvent.Tab.SEARCH)
            path.startsWith(RemoteNotificationType.LP_LINK.value) ->
                lifecycleScope.launch { runCampaignSiteCheck(target.url) }
            path.isEmpty() || path == RemoteNotificationType.HOME.value ||
                path.startsWith("/home") -> toHomeTab()
            // Anything unmatched that starts with "http" opens in a web view; the rest shows the
            // not-found dialog, which also publishes BackToHomeEvent.
            target.url.startsWith("http") -> transitionToWebView(target.url)
            else -> showTransferErrorDialog(R.string.transfer_not_found)
        }
    }
}
