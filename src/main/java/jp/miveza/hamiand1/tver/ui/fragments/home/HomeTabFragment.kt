/*
 * Shows the home tab as a RecyclerView of home components and routes the user's taps on them to
 * new screens. ApiHomePresenter fetches the home data and hands the response to a HomeViewModel
 * shared with the parent fragment. The view model's homeEvent flow then drives HomeAdapter to
 * replace, remove or change components. Two values, whether the top is visible and the current tab
 * id, are pushed to observers that the adapter registers. Deleting a resume item is a two-step
 * flow: the tapped item is stored in the view model, and the dialog callbacks read it back to send
 * tag events and unregister the resume.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeTabBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isHome
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiHomePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiHomePresenterListener
import jp.miveza.hamiand1.tver.transition.Reel
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.DeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HomeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HorizontalHomeComponentTouchListener
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent

import kotlinx.coroutines.launch

/**
 * Acts as the presenter's listener, the adapter's click handler, the series screen's listener and
 * the delete-resume dialog's callback, so all of these report back to this one instance.
 */
class HomeTabFragment : TVerBaseFragment(), ApiHomePresenterListener,
    HomeAdapter.ShowOnClickListener, SeriesFragment.SeriesFragmentListener,
    DeleteResumeFragment.Callback {

    companion object {
        /**
         * Takes no arguments; everything the screen needs comes from the parent-scoped view model.
         */
        fun createInstance(): HomeTabFragment {
            return HomeTabFragment()
        }
    }

    private var _binding: FragmentHomeTabBinding? = null
    /**
     * Throws IllegalStateException outside the view's lifetime; code that may run after
     * onDestroyView checks _binding directly instead.
     */
    private val binding get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    /**
     * Also passed to HomeAdapter as its screenName.
     */
    override val screenName: String = "/home"
    private val disposables = CompositeDisposable()

    /**
     * Scoped to the parent fragment, so this view model outlives this fragment's view and is
     * shared with anything else using the same parent; requireParentFragment throws if there is no
     * parent.
     */
    internal val viewModel by viewModels<HomeViewModel>(ownerProducer = { requireParentFragment() })
    internal var currentTabId: String? = null
    /**
     * Each observer receives (isTop, currentTabId); HomeAdapter adds them through
     * topVisibleObserverRegister, and onDestroyView clears them.
     */
    private val topVisibleObservers = ArrayList<(Boolean, String?) -> Unit>()
    private var isTopVisible = true
        set(value) {
            // Observers are called only on a real change, for example true to false, never on true
            // to true.
            if (field == value) {
                return
            }

            field = value
            topVisibleObservers.forEach { it(value, currentTabId) }
        }

    /**
     * Uses the same change-only rule as isTopVisible, and tells observers the new id together with
     * the unchanged top-visible state.
     */
    private fun setCurrentTabId(value: String?) {
        if (currentTabId == value) {
            return
        }
        currentTabId = value
        topVisibleObservers.forEach { it(isTop, value) }
    }

    private val isTop: Boolean
        get() = isTopVisible

    /**
     * Held so the previous decoration can be removed before a new one is added; otherwise each
     * page update would stack another decoration.
     */
    private var itemDecoration: HomeTabDecoration? = null
    private val apiHomePresenter = ApiHomePresenter()

    /**
     * Lazy and held by the fragment, so one adapter is reused across view recreations.
     */
    private val homeAdapter: HomeAdapter by lazy {
        // Forwards the horizontal component's touch flag to the view model, which decides whether
        // the pager accepts user input.
        val touchListener = HorizontalHomeComponentTouchListener {
            viewModel.setIsUserInputEnablePager(it)
        }

        HomeAdapter(
            screenName = screenName,
            tabId = null,
            showOnClickListener = this,
            horizontalComponentTouchListener = touchListener,
            topVisibleObserverRegister = {
                topVisibleObservers.add(it)
                it(isTop, currentTabId)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        _binding = FragmentHomeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener must be set before initApi, or the first response would have nowhere to go.
        apiHomePresenter.setListener(this)
        // Loads only when the SDK is ready and the view model is still in its initial state;
        // otherwise the components arrive later through homeEvent.
        if (TVerApplication.isInitSdk()
            && viewModel.isInitHome
        ) {
            initApi()
        }

        disposables.addAll(
            EventBus.subscribe(CategoryHomeTabScrollOnTopEvent::class.java) {
                // Bus events can arrive while the screen is in the background; scrolling is
                // skipped unless the fragment is at least STARTED.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@subscribe
                }

                binding.recyclerView.smoothScrollToPosition(0)
            },

            EventBus.subscribe(DeleteResumeEvent::class.java) {
                // After a resume is deleted elsewhere, the whole home page is reloaded through the
                // view model.
                viewModel.loadHome()
            }
        )

        with(binding.swipeRefreshLayout) {
            // Unlike refreshApi, this does not show the loading layout; the spinner is stopped by
            // the homeEvent handlers or onApiHomeError.
            setOnRefreshListener {
                apiHomePresenter.getHome()
                // スワイプ更新を計測
                viewModel.onSwipeRefresh()
            }
            setColorSchemeResources(R.color.progress_color)
        }

        with(binding.recyclerView) {
            setHasFixedSize(true)
            adapter = homeAdapter
            layoutManager = LinearLayoutManager(requireContext())

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // On every scroll, billboards are told first, then each visible HomeViewHolder
                    // recomputes its global visibility.
                    homeAdapter.billboards.forEach {
                        it.notifyChangeScroll()
                    }

                    // When the layout manager is not a LinearLayoutManager, nothing else is done.
                    val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val startPosition = layoutManager.findFirstVisibleItemPosition()
                    val endPosition = layoutManager.findLastVisibleItemPosition()

                    (startPosition..endPosition).forEach { position ->
                        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? HomeAdapter.HomeViewHolder
                        viewHolder?.updateContentGlobalVisible()
                    }
                }
            })
        }

        // Null values are ignored; the assignment goes through the setter, so observers fire only
        // on change.
        viewModel.isTopVisibleLiveData
            .observe(viewLifecycleOwner) { isTopVisible ->
                if (isTopVisible == null) return@observe
                this.isTopVisible = isTopVisible
            }

        // The collector runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeEvent.collect { event ->
                when (event) {
                    is HomeViewModel.Event.UpdatePage -> {
                        // While isInitHome is set, the first UpdatePage only clears the flag and
                        // returns, leaving the list, loading view and spinner untouched.
                        if (viewModel.isInitHome) {
                            viewModel.setIsInitHome(false)
                            return@collect
                        }

                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false

                        // The Reel transition animates the component changes that follow in the
                        // same frame.
                        TransitionManager.beginDelayedTransition(binding.recyclerView, Reel())
                        val isTablet = resources.getBoolean(R.bool.is_tablet)
                        // The spacing depends on two things: whether the device is a tablet and
                        // whether the event reports a billboard at the top.
                        val decoration = HomeTabDecoration.build(
                            requireContext(), isTablet, event.isTopBillboard()
                        )
                        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
                        binding.recyclerView.addItemDecoration(decoration)
                        itemDecoration = decoration

                        // Components are replaced only after the decoration has been swapped.
                        homeAdapter.updateComponents(event.entity.components)
                    }

                    is HomeViewModel.Event.RemoveComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Removes one component by its position, without rebuilding the list.
                        homeAdapter.removeComponent(event.componentPosition)
                    }

                    is HomeViewModel.Event.ChangeComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        homeAdapter.changeComponent(event.componentPosition, event.component)
                    }
                }
            }
        }

        // Every change updates the id the observers see; only a null id also reloads the page,
        // showing the loading layout, and jumps back to the top.
        viewModel.currentTabId.observe(viewLifecycleOwner) { tabId ->
            setCurrentTabId(tabId)

            if (tabId != null) return@observe

            refreshApi()
            binding.recyclerView.scrollToPosition(0)
        }

        // Nothing happens without a response and with tag reporting turned off. If a request was
        // made, the adapter is given all components; otherwise only the components on screen are
        // tagged.
        viewModel.sendTVerTagTarget.observe(viewLifecycleOwner) { (homeResponse, calledRequest, enabledTagReported) ->
            if (homeResponse == null || !enabledTagReported!!) return@observe

            if (calledRequest!!) {
                homeAdapter.onRequest(homeResponse.components)
            } else {
                onVisibleComponent()
            }

            // The flag is stored so onVisibleForBackground knows whether components still have to
            // be tagged when the screen stops.
            viewModel.calledRequest = calledRequest
            viewModel.onSendTVerTag()
        }

        // Errors from the view model take the same path as presenter errors.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            onApiHomeError(error!!)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * The series screen calls back into this fragment through the listener set here.
     */
    override fun addSeriesFragment(seriesId: String, version: Int) {
        val seriesFragment = SeriesFragment.createInstance(seriesId, version)
        seriesFragment.setSeriesFragmentListener(this)
        addFragment(seriesFragment)
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        addSpecialFeatureDetailsFragment(specialMainId, id)
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        // Episodes open in their own activity, which slides in from the bottom.
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeId, version))
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom, android.R.anim.fade_out
        )
    }

    /**
     * Example: componentPosition 2, componentType "resume", contentPosition 0, type "episode", id
     * "abc" gives the label "/2/resume/0/episode/abc". A missing type or id becomes an empty
     * segment, as in "/2/resume/0//".
     */
    override fun deleteResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: ApiHomeComponentEntity.ContentsEntity
    ) {
        val genre = contentEntity.type ?: ""
        val programId = contentEntity.content?.id ?: ""

        sendTVerTagEvent(
            "app",
            "description/open",
            "/$componentPosition/$componentType/$contentPosition/$genre/$programId"
        )

        // The item must be stored before the dialog is shown, because onDeleteResume and
        // onCancelDeleteResume read it back from the view model.
        viewModel.storeResumeEpisode(
            componentPosition, componentType, contentPosition, contentEntity
        )
        showDeleteResume()
    }

    override fun addTalentFragment(talentId: String) {
        addFragment(TalentFragment.createInstance(talentId))
    }

    override fun addRankingFragment(rankingId: String, rankingApiType: HomeRankingChartPagerFragment.RankingApiType) {
        // Any earlier ranking pager is popped by the same tag that the new one is added under, so
        // the two strings must match.
        popBackStack("HomeRankingChartPagerFragment", true)

        addFragment(
            HomeRankingChartPagerFragment.createInstance(rankingId, rankingApiType),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            "HomeRankingChartPagerFragment"
        )
    }

    override fun addSpecialFragment() {
        addFragment(
            HomeSpecialChartFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        addFragment(SpecialFeatureDetailsFragment.createInstance(specialMainID, id))
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        // The lambda shows the content_not_available dialog with tag "tag_live_error";
        // checkLiveEpisodeStatus decides when it runs.
        checkLiveEpisodeStatus(id, version) {
            showCustomErrorDialog(R.string.content_not_available, "tag_live_error")
        }
    }

    override fun addTopicsFragment() {
        addFragment(
            HomeTopicsChartFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    override fun addNewerEnderFragment(pagerType: HomeNewerEnderChartPagerFragment.PagerType, genreId: String?) {
        popBackStack("HomeNewerEnderChartPagerFragment", true)

        addFragment(
            HomeNewerEnderChartPagerFragment.createInstance(pagerType, genreId),
            IFragmentTransition.eTransition.SLIDE_RIGHT,
            "HomeNewerEnderChartPagerFragment"
        )
    }

    override fun addOlympicEpisodeFragment(
        id: String,
        type: String?,
        contentId: String
    ) {
        // EPISODE opens the VOD player; LIVE and DVR open the live player; any other type,
        // including an unknown one, returns without opening anything.
        val intent = when (ApiContentEntity.Type.getType(type)) {
            ApiContentEntity.Type.EPISODE -> OlympicVideoActivity.createVodIntent(requireContext(), contentId)
            ApiContentEntity.Type.LIVE, ApiContentEntity.Type.DVR -> OlympicVideoActivity.createLiveIntent(requireContext(), contentId)
            else -> return
        }

        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun moveLink(targetUrl: String, externalBrowser: Boolean?) {
        // Only an explicit true opens an outside app; null is treated like false.
        if (true == externalBrowser) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))

            try {
                startActivity(intent)
            } catch (e: Exception) {
                // For example, when no app can handle the URL, the common error is shown instead
                // of crashing.
                showCommonError()
            }

        } else if (targetUrl.startsWith("tverapp://")) {
            // Links with the app's own scheme are posted to NotificationRepository to be handled
            // inside the app, not in a web view.
            NotificationRepository.targetPushNotification.postValue(
                TargetPushNotificationInfo(targetUrl)
            )

        } else {
            // Other links open in the in-app web view, which receives the current profile's uid,
            // token and session id.
            val profile = TVer.getCurrentProfile()
            addFragment(
                WebViewFragment.createInstance(
                    targetUrl,
                    profile.platformUid,
                    profile.platformToken,
                    profile.sessionId,
                )
            )
        }
    }

    override fun apiLaterRegistrationError(error: ApiServiceError) {
        showIsErrorScreen(error)
    }

    override fun onApiHomeResponse(response: ApiHomeResponseEntity) {
        viewModel.onApiHomeResponse(response)
    }

    override fun onApiHomeError(error: ApiServiceError) {
        // Error callbacks can arrive after the view is gone, for example from unregisterResume;
        // those are dropped.
        if (_binding == null) return

        hideLoadingLayout()
        showIsErrorScreen(error)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun makeRichComponentCustomLabel(
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean
    ): String? {
        // Produces a JSON label only when A/B testing is on and a pattern is assigned; otherwise
        // it returns null and the log has no custom label.
        return if (enabledAbTesting && abTestingPattern != HomeRichComponent.RichComponentABTestingPattern.NotTesting) {
            """
                    {
                        "ab_testing": [
                            {
                                "test_id": "android_rich_component_ab_testing",
                                "case_id": "${abTestingPattern.patternName}"
                            }
                        ]
                    }            
                """.trimIndent()
        } else null
    }

    override fun sendScreenViewLogOnResume() {
        // A pending push notification that points to home is logged with its URL instead of the
        // A/B label.
        val remoteNotificationInfo = NotificationRepository.targetPushNotification.value
        val enabledRichComponentAbTesting = AppRemoteConfig.enabledRichComponentAbTesting
        val customLabel = makeRichComponentCustomLabel(
            HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                enabledRichComponentAbTesting,
                AppRemoteConfig.richComponentAfterPattern
            ),
            enabledRichComponentAbTesting
        )

        if (remoteNotificationInfo == null) {
            sendScreenViewLog(
                custom = customLabel
            )
        } else {
            // A URL without a path gives an empty string, which is checked with isHome like any
            // other.
            val path = Uri.parse(remoteNotificationInfo.url).path ?: ""
            val pathRaw = path.removePrefix(RemoteNotificationType.LP_LINK.value)

            if (pathRaw.isHome()) {
                sendScreenViewLog(remoteNotificationInfo.url)
                // Clearing the value makes sure the notification is logged for only one screen
                // view.
                NotificationRepository.targetPushNotification.value = null
            } else {
                sendScreenViewLog(
                    custom = customLabel
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Components still owed a tag from a recorded request are reported before the screen goes
        // to the background.
        onVisibleForBackground()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This must happen before _binding is cleared, because binding throws afterwards.
        itemDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
        }
        _binding = null
        // The adapter outlives the view, so stale observers are dropped here; the new view's
        // holders register again.
        topVisibleObservers.clear()
        // CompositeDisposable.clear disposes the bus subscriptions but leaves the container usable
        // for the next onViewCreated.
        disposables.clear()
    }

    override fun onDeleteResume(isDelete: Boolean) {
        // Stored values that are missing fall back to 0 and "", so the label keeps its five
        // segments.
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val contentEntity = viewModel.resumeContentEntity
        val genre = contentEntity?.type ?: ""
        val programId = contentEntity?.content?.id ?: ""

        if (isDelete) {
            sendTVerTagEvent(
                "app",
                "resume/remove",
                "/$componentPosition/$componentType/$contentPosition/$genre/$programId"
            )

            // A non-null error from the unregister call is shown through onApiHomeError.
            viewModel.unregisterResume {
                if (it != null) {
                    onApiHomeError(it)
                }
            }

        } else {
            // Keeping the resume logs the same close event as cancelling the dialog.
            sendTVerTagEvent(
                "app",
                "description/close",
                "/$componentPosition/$componentType/$contentPosition/$genre/$programId"
            )
        }
    }

    override fun onCancelDeleteResume() {
        // Reads the item that deleteResumeEpisode stored earlier.
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val contentEntity = viewModel.resumeContentEntity
        val genre = contentEntity?.type ?: ""
        val programId = contentEntity?.content?.id ?: ""

        sendTVerTagEvent(
            "app",
            "description/close",
            "/$componentPosition/$componentType/$contentPosition/$genre/$programId"
        )
    }

    private fun showDeleteResume() {
        // The dialog is shown only if the fragment is started and no DeleteResumeFragment is
        // already among the child fragments, so repeated taps do not stack dialogs.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        for (i in childFragmentManager.fragments) {
            if (i is DeleteResumeFragment) return
        }

        DeleteResumeFragment.createInstance().show(childFragmentManager, null)
    }

    private fun onVisibleForBackground() {
        // Returns at once unless a request was recorded.
        if (!viewModel.calledRequest) {
            return
        }

        // The flag is reset first, so a later onStop does not send the same tags again.
        viewModel.calledRequest = false
        onVisibleComponent()
        viewModel.onSendTVerTag()
    }

    private fun showIsErrorScreen(e: ApiServiceError, dialogDismiss: () -> Unit = {}) {
        showCommonError(e, dialogDismiss)
    }

    private fun showLoadingLayout() {
        // The list and the loading view are always shown one at a time.
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingLayout() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    private fun initApi() {
        // The response cached in the parent-scoped view model is shown without a network call;
        // only when there is none is the page loaded, with the loading layout shown.
        val cachedHomeResponse = viewModel.homeResponse.value
        if (cachedHomeResponse != null) {
            homeAdapter.updateComponents(cachedHomeResponse.components)
        } else {
            refreshApi()
        }
    }

    private fun refreshApi() {
        showLoadingLayout()
        apiHomePresenter.getHome()
    }

    /**
     * Visible rows that are not HomeViewHolder are skipped; each of the others reports its own
     * adapter position.
     */
    private fun onVisibleComponent() {
        val layoutManager =
            binding.recyclerView.layoutManager as? LinearLayoutManager
                ?: return

        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        (startPosition..endPosition).forEach { position ->
            val viewHolder =
                binding.recyclerView.findViewHolderForAdapterPosition(position)
                        as? HomeAdapter.HomeViewHolder
                        ?: return@forEach

            viewHolder.visibleComponentTVerTag(position)
        }
    }
}
