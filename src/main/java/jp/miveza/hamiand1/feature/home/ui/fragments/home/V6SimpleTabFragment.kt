/*
 * Shows one category tab of the home screen as a vertical list of home components, loaded through
 * SimpleTabViewModel and coordinated with the parent's shared V6HomeViewModel. When the parent
 * reports this tab as current, initApi shows a shimmer placeholder and requests the category home.
 * The view model then emits UpdatePage, RemoveComponent or ChangeComponent events, which are
 * applied to the adapter. Adapter rows register callbacks in topVisibleObservers and are called
 * with the top-visibility flag and current tab id whenever either changes. Clicks from the adapter
 * come in through ShowOnClickListener and open other screens, and a resume deletion goes through a
 * child dialog whose result returns through a fragment result listener.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6SimpleTabBinding
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment.PagerType
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment.RankingApiType
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HomeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HorizontalHomeComponentTouchListener
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.HomeRefreshEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.common.utils.autoCleared
import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.renmeto.appsdk.data.TVerAppError

import kotlinx.coroutines.launch

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
@RequireSdkInit
class V6SimpleTabFragment :
    Hilt_V6SimpleTabFragment(), IHasScreenName, V6HomeAdapter.ShowOnClickListener {
    companion object {
        const val KEY_TAB_ID = "key_tab_id"

        /**
         * The tab id travels in the arguments Bundle under KEY_TAB_ID, so it is still there when
         * the system recreates the fragment.
         */
        fun createInstance(tabId: String): V6SimpleTabFragment {
            val fragment = V6SimpleTabFragment()
            fragment.arguments = bundleOf(KEY_TAB_ID to tabId)
            return fragment
        }
    }

    /**
     * Built from tabId, so tab "abc" reports "/categories/abc"; the same string is also passed to
     * the adapter.
     */
    override val screenName: String
        get() = "/categories/$tabId"

    private val viewModel: SimpleTabViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; onApiCategoryHomeError checks it
     * directly because its callbacks can arrive after the view is gone.
     */
    private var _binding: FragmentV6SimpleTabBinding? = null
    @Inject
    lateinit var fragmentResolver: FragmentResolver

    @Inject
    lateinit var intentResolver: IntentResolver

    @Inject
    lateinit var seriesEventMediator: SeriesEventMediator

    @Inject
    lateinit var tabletDetector: TabletDetector

    private val disposables = CompositeDisposable()
    /**
     * Filled by the adapter through the hook in createHomeAdapter; each callback receives
     * (isTopVisible, currentTabId).
     */
    private val topVisibleObservers = arrayListOf<(Boolean, String?) -> Unit>()

    private var isTopVisible = true

    private var currentTabId: String? = null
        set(value) {
            // Observers fire only on a real change, so posting "a" twice notifies them once.
            if (field == value) {
                return
            }
            field = value
            // Passes the new id together with the unchanged visibility flag.
            topVisibleObservers.forEach { it(isTop(), value) }
        }


    private fun isTop(): Boolean {
        return isTopVisible
    }

    private fun setTopVisible(value: Boolean) {
        // Same change-only rule as currentTabId: a repeated true or false is ignored.
        if (isTopVisible == value) {
            return
        }
        isTopVisible = value
        topVisibleObservers.forEach { it(value, currentTabId) }
    }

    /**
     * Assigned in setupViews and released with the view, so it must not be read before
     * onViewCreated runs or after onDestroyView.
     */
    private var homeAdapter: V6HomeAdapter by autoCleared()
    /**
     * Kept so the previous decoration can be removed before a new one is added; without this,
     * spacing would pile up with each page update.
     */
    private var itemDecoration: V6HomeTabDecoration? = null
    /**
     * Assigned in onViewCreated before any observer starts, because click handlers and moveLink
     * call it.
     */
    private var errorHandler: ErrorHandler by autoCleared()

    // Home での TopViewModel を使い回す
    private val topViewModel: V6HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /** タブID */
    private val tabId: String
        get() = viewModel.tabId

    /** バインディング */
    private val binding: FragmentV6SimpleTabBinding
        get() = _binding ?: error("binding can only be accessed between onCreateView and onDestroyView")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentV6SimpleTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: setupViews creates homeAdapter, which the event and LiveData observers
        // below write to.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupFragmentResult()
        errorHandler = ErrorHandler(this)
        observeEventBus()
        observeHomeEvent()
        observeLiveData()
        observeSeriesFragmentEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the decoration is harmless here because the RecyclerView is discarded together
        // with the binding.
        itemDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
        }
        _binding = null
        // Adapter rows belong to the destroyed view, so their callbacks are dropped; the next view
        // registers fresh ones.
        topVisibleObservers.clear()
        // clear() disposes the EventBus subscriptions but keeps the CompositeDisposable usable, so
        // observeEventBus can add new ones after the view is recreated.
        disposables.clear()
    }


    private fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Notifies the view model first, then reloads this tab; a success goes to
            // onApiCategoryHomeResponse, and a failure passes its err to the error path.
            viewModel.onSwipeRefresh()
            viewModel.loadHome(tabId, this::onApiCategoryHomeResponse) {
                onApiCategoryHomeError(it.err)
            }
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.progress_color)

        // Fixed size lets the list skip re-measuring itself when its items change.
        binding.recyclerView.setHasFixedSize(true)
        homeAdapter = createHomeAdapter()
        binding.recyclerView.adapter = homeAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Forwards every vertical scroll to each billboard the adapter currently holds.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                homeAdapter.getBillboards().forEach { billboard ->
                    billboard.notifyChangeScroll()
                }
            }
        })
    }

    private fun createHomeAdapter(): V6HomeAdapter {
        // Reports through topViewModel whether the parent's pager should accept user input while a
        // horizontal component is being touched.
        val horizontalHomeComponentTouchListener = V6HorizontalHomeComponentTouchListener { isEnablePager ->
            topViewModel.setIsUserInputEnablePager(isEnablePager)
        }
        return V6HomeAdapter(screenName, tabId, this, tabletDetector, horizontalHomeComponentTouchListener) {
            // Registration hook: each new observer is stored and then called immediately with the
            // current state, so a row that binds late starts out in sync.
            topVisibleObservers.add(it)
            it(isTop(), currentTabId)
        }
    }

    private fun observeHomeEvent() {
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoryHomeEvent.collect { event ->
                if (event is SimpleTabViewModel.Event.UpdatePage) {
                    val categoryHomeResponse = event.entity
                    // Only a parent response whose categoryTabs differ causes a full home refresh
                    // and skips this page. If the parent has no response yet, the let returns null
                    // rather than true, so the page is applied.
                    if (topViewModel.homeResponse.value?.categoryTabs?.let { top -> top != categoryHomeResponse.categoryTabs } == true) {
                        // TopViewModel（HomeFragment）のCategoryTabsが異なる場合、
                        // HomeFragmentを再読込させる
                        EventBus.publish(HomeRefreshEvent())
                        return@collect
                    }

                    // Each of the three event paths ends loading the same way: list visible,
                    // shimmer stopped, refresh spinner off.
                    hideLoadingLayout()
                    binding.swipeRefreshLayout.isRefreshing = false

                    // The decoration depends on the device type and on whether the page starts
                    // with a billboard, so it is rebuilt on every page update.
                    val isTablet = resources.getBoolean(R.bool.is_tablet)
                    val newItemDecoration = V6HomeTabDecoration.build(
                        context = requireContext(),
                        isTablet = isTablet,
                        isTopBillboard = event.isTopBillboard()
                    )
                    // The old decoration is removed before the new one is added, so only one is
                    // ever attached.
                    itemDecoration?.let {
                        binding.recyclerView.removeItemDecoration(it)
                    }
                    binding.recyclerView.addItemDecoration(newItemDecoration)
                    itemDecoration = newItemDecoration

                    homeAdapter.updateComponents(event.entity.components)
                } else if (event is SimpleTabViewModel.Event.RemoveComponent) {
                    hideLoadingLayout()
                    binding.swipeRefreshLayout.isRefreshing = false

                    // Only the component at the given position is updated, so the rest of the list
                    // keeps its state.
                    homeAdapter.removeComponent(event.componentPosition)
                } else if (event is SimpleTabViewModel.Event.ChangeComponent) {
                    hideLoadingLayout()
                    binding.swipeRefreshLayout.isRefreshing = false

                    homeAdapter.changeComponent(event.componentPosition, event.component)
                }
            }
        }
    }

    private fun observeEventBus() {
        // Because hidden tabs in the pager are not STARTED, only the visible tab scrolls back to
        // the top.
        EventBus.subscribe(CategoryHomeTabScrollOnTopEvent::class.java) {
            // Fragmentが表示されていない場合は無視する
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
                return@subscribe
            }

            binding.recyclerView.smoothScrollToPosition(0)
        }.addTo(disposables)

        EventBus.subscribe(DeleteResumeEvent::class.java) {
            // Calls the no-argument loadHome, unlike initApi and swipe refresh, which pass tabId
            // and callbacks.
            viewModel.loadHome()
        }.addTo(disposables)
    }

    private fun observeLiveData() {
        // The id is stored first so every tab's rows learn which tab is current. Only the matching
        // tab then reloads; for example, if the parent reports "b", tab "a" just notifies its
        // observers.
        topViewModel.currentTabId.observe(viewLifecycleOwner) { currentTabId ->
            this.currentTabId = currentTabId
            if (currentTabId != viewModel.tabId) {
                return@observe
            }

            // Each time this tab becomes current, it reloads and jumps back to the top.
            initApi()
            binding.recyclerView.scrollToPosition(0)
        }
        // A null value is ignored. Otherwise the value goes both to the local row observers and to
        // the view model.
        topViewModel.isTopVisibleLiveData.observe(viewLifecycleOwner) { value ->
            value ?: return@observe
            setTopVisible(value)
            viewModel.changeTopVisible(value)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // View-model errors take the same path as failed load callbacks.
            onApiCategoryHomeError(it)
        }
    }

    // V6HomeAdapter.ShowOnClickListener

    override fun addSeriesFragment(seriesId: String, version: Int) {
        // The series screen receives seriesEventMediator, so navigation requested from it comes
        // back through observeSeriesFragmentEvent.
        val seriesFragment = fragmentResolver.createSeriesFragment(seriesId, version, seriesEventMediator)
        addFragment(seriesFragment)
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        startActivity(intentResolver.createEpisodeIntent(requireContext(), episodeId, version))
        activity?.overridePendingTransition(
            R.anim.v6_home_slide_in_bottom,//入ってくるアニメーション
            android.R.anim.fade_out//前の画面のの退場アニメーション
        )
    }

    override fun deleteResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: HomeComponent.Contents
    ) {
        // A missing type or id becomes an empty segment; position 2, type "resume", content 0,
        // "episode" and "x1" give "/2/resume/0/episode/x1".
        val contentType = contentEntity.type ?: ""
        val contentId = contentEntity.content?.id.orEmpty()
        val description = "/$componentPosition/$componentType/$contentPosition/$contentType/$contentId"
        sendTVerTagEvent("app", "description/open", description)
        Timber.d("### ZZZ SimpleTab.deleteResumeEpisode label = \"/$componentPosition/resume/$contentPosition/$contentType/$contentId\"")
        // Remembered so the dialog result handlers can build the same label and unregister the
        // entry after the dialog closes.
        viewModel.storeResumeEpisode(
            componentPosition = componentPosition,
            componentType = componentType,
            contentPosition = contentPosition,
            contentEntity = contentEntity
        )
        // The dialog is skipped when the fragment is not at least STARTED, and the stored
        // selection then stays unused.
        showDeleteResume()
    }

    override fun addTalentFragment(talentId: String) {
        val talentFragment = fragmentResolver.createTalentFragment(talentId)
        addFragment(talentFragment)
    }

    override fun addRankingFragment(rankingId: String, rankingApiType: RankingApiType) {
        // Removes an earlier entry stored under the same back-stack name before adding the new
        // pager, so repeated taps replace it instead of stacking.
        popBackStack("HomeRankingChartPagerFragment", true)
        addFragment(
            fragment = V6HomeRankingChartPagerFragment.createInstance(
                rankingId = rankingId,
                apiType = rankingApiType
            ),
            animation = eTransition.SLIDE_RIGHT,
            backStackName = "HomeRankingChartPagerFragment"
        )
    }

    override fun addSpecialFragment() {
        addFragment(V6HomeSpecialChartFragment.createInstance(), eTransition.SLIDE_RIGHT)
    }

    private fun observeSeriesFragmentEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            seriesEventMediator.eventFlow.collect { event ->
                if (event is SeriesEventMediator.SeriesEvent.NavigateSeriesFragment) {
                    addSeriesFragment(event.seriesId, event.version)
                }

                if (event is SeriesEventMediator.SeriesEvent.NavigateSpecialDetailFragment) {
                    addSpecialFeatureDetailsFragment(event.specialMainId, event.id)
                }
            }
        }
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        val fragment = fragmentResolver.createSpecialFeatureDetailsFragment(specialMainID, id)
        addFragment(fragment)
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        checkLiveEpisodeStatus(
            liveId = id,
            version = version,
        ) {
                // This lambda is the onError callback, so the dialog appears only when the status
                // check yields no model or no type.
                errorHandler.showCustomErrorDialog(
                    resId = R.string.v6_home_content_not_available,
                    tag = "tag_live_error"
                )
            }
    }

    private fun checkLiveEpisodeStatus(
        liveId: String,
        version: Int,
        onError: () -> Unit
    ) {
        viewModel.checkLiveEpisodeStatus(liveId) { model ->
            when (model?.type) {
                null -> {
                    onError()
                }

                EpisodeStatusCheckModel.ContentTypeModel.EPISODE -> {
                    startActivity(intentResolver.createEpisodeIntent(requireContext(), model.episodeId, model.version))
                    activity?.overridePendingTransition(
                        R.anim.slide_in_bottom,//入ってくるアニメーション
                        android.R.anim.fade_out//前の画面のの退場アニメーション
                    )
                }

                else -> {
                    startActivity(
                        intentResolver.createLiveDetailIntent(requireContext(), liveId, version)
                    )
                }
            }
        }
    }

    override fun addNewerEnderFragment(pagerType: PagerType, genreId: String?) {
        // Same replace-by-back-stack-name rule as addRankingFragment.
        popBackStack("HomeNewerEnderChartPagerFragment", true)
        addFragment(
            fragment = V6HomeNewerEnderChartPagerFragment.createInstance(
                pagerType, genreId
            ),
            animation = eTransition.SLIDE_RIGHT,
            backStackName = "HomeNewerEnderChartPagerFragment"
        )
    }

    override fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String) {
        // LIVE and DVR share the live intent and EPISODE uses the VOD intent. An unknown or null
        // type yields null and returns, so neither an activity nor the animation starts.
        val intent = when (ContentResponse.Type.getType(type)) {
            ContentResponse.Type.LIVE,
            ContentResponse.Type.DVR -> {
                intentResolver.createOlympicLiveIntent(requireContext(), contentId = contentId)
            }

            ContentResponse.Type.EPISODE -> {
                intentResolver.createOlympicVodIntent(requireContext(), contentId = contentId)
            }

            else -> null
        } ?: return

        startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.v6_home_slide_in_bottom, // 入ってくるアニメーション
            android.R.anim.fade_out // 前の画面のの退場アニメーション
        )
    }

    override fun moveLink(targetUrl: String, externalBrowser: Boolean?) {
        // A null externalBrowser is treated like false.
        if (externalBrowser == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                // A failure to start the activity, for example when nothing can handle the URI,
                // shows the common error instead of crashing.
                errorHandler.showCommonError()
            }
        } else if (targetUrl.startsWith("tverapp://")) {
            // Links with the app's own scheme are not opened here; they are posted to the shared
            // LiveData so its observers route them.
            NotificationRepository.targetPushNotification
                .postValue(TargetPushNotificationInfo(targetUrl))
        } else {
            // Every other URL opens in the in-app web view with the current profile's credentials,
            // where null fields become empty strings.
            val profile = TVer.getCurrentProfile()
            val webViewFragment = fragmentResolver.createWebViewFragment(
                targetUrl,
                profile.platformUid.orEmpty(),
                profile.platformToken.orEmpty(),
                profile.sessionId.orEmpty()
            )
            addFragment(webViewFragment)
        }
    }

    fun onApiCategoryHomeResponse(response: CategoryHomeResponse) {
        // Only forwards the response; the list itself changes when categoryHomeEvent emits.
        viewModel.onApiCategoryHomeResponse(response)
    }

    fun onApiCategoryHomeError(error: TVerAppError?) {
        // Callbacks can arrive after onDestroyView, when touching views would fail.
        if (_binding == null) return

        hideLoadingLayout()
        binding.swipeRefreshLayout.isRefreshing = false

        // Every load failure asks the whole home screen to refresh instead of showing an error in
        // this tab.
        EventBus.publish(HomeRefreshEvent())
    }

    private fun showDeleteResume() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        fragmentResolver.showDeleteResumeFragment(childFragmentManager)
    }

    private fun setupFragmentResult() {
        childFragmentManager.setFragmentResultListener("DeleteResumeFragmentRequestKey", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("isDelete")) {
                val isDelete = bundle.getBoolean("isDelete")
                onDeleteResume(isDelete)
            } else if (bundle.containsKey("isCancel")) {
                onCancelDeleteResume()
            }
        }
    }

    private fun onDeleteResume(isDelete: Boolean) {
        // Falls back to 0 and "" when no selection was stored, so the label keeps its five
        // segments.
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val flags = viewModel.resumeContentEntity?.type ?: ""
        val label = viewModel.resumeContentEntity?.content?.id ?: ""

        // Only true unregisters the entry; false logs the same close event as a cancel.
        if (isDelete) {
            sendTVerTagEvent(
                category = "app",
                action = "resume/remove",
                label = "/$componentPosition/$componentType/$contentPosition/$flags/$label"
            )
            // Only a non-null error takes the error path; a success relies on the view model to
            // update the list.
            viewModel.unregisterResume { e ->
                e?.let { onApiCategoryHomeError(it.err) }
            }
        } else {
            sendTVerTagEvent(
                category = "app",
                action = "description/close",
                label = "/$componentPosition/$componentType/$contentPosition/$flags/$label"
            )
        }
    }

    private fun onCancelDeleteResume() {
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val flags = viewModel.resumeContentEntity?.type ?: ""
        val label = viewModel.resumeContentEntity?.content?.id ?: ""

        // Cancelling logs the same close label as a negative isDelete answer.
        sendTVerTagEvent(
            category = "app",
            action = "description/close",
            label = "/$componentPosition/$componentType/$contentPosition/$flags/$label"
        )
    }

    private fun showLoadingLayout() {
        // The list is hidden while the shimmer placeholder plays, and hideLoadingLayout reverses
        // both steps.
        binding.recyclerView.visibility = View.GONE
        binding.shimmerLayoutTab.visibility = View.VISIBLE
        binding.shimmerLayoutTab.startShimmer()
    }

    private fun hideLoadingLayout() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.shimmerLayoutTab.visibility = View.GONE
        binding.shimmerLayoutTab.stopShimmer()
    }

    private fun initApi() {
        // The placeholder is shown before the request so it covers the old list until a page event
        // or error hides it.
        showLoadingLayout()
        viewModel.loadHome(tabId, this::onApiCategoryHomeResponse) {
            onApiCategoryHomeError(it.err)
        }
    }

}
