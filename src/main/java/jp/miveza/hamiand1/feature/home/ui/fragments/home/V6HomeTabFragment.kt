/*
 * Shows the home tab as a vertical list of components backed by a view model that belongs to the
 * parent fragment, with pull-to-refresh, a full-screen loading view and error dialogs. A load
 * starts from viewModel.loadHome and its result goes back to the view model through
 * onApiHomeResponse, while list changes arrive separately as homeEvent items that update the
 * adapter and its item decoration. The fragment also implements the adapter's click callbacks,
 * turning taps into child fragments, activities, web views or a delete-resume dialog, and it sends
 * screen-view and tag events. Top-visibility and the current tab id are pushed to listeners that
 * the adapter registers. Those listeners, the EventBus subscriptions and the binding are all
 * dropped in onDestroyView, so each onViewCreated sets them up again.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeTabBinding
import jp.miveza.hamiand1.feature.home.transition.V6HomeReel
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HomeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HorizontalHomeComponentTouchListener
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.core.common.extension.observeSkipFirstNull
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isHome
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.common.utils.autoCleared
import jp.miveza.hamiand1.tver.core.domain.model.EpisodeStatusCheckModel
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagView
import jp.renmeto.appsdk.data.TVerAppError
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
@RequireSdkInit
class V6HomeTabFragment : Hilt_V6HomeTabFragment(), IHasScreenName, V6HomeAdapter.ShowOnClickListener {

    companion object {
        /**
         * No arguments bundle is set, so every input comes from the parent-scoped view model and
         * injected objects.
         */
        fun createInstance() = V6HomeTabFragment()
    }

    /**
     * The adapter receives this same value as its screen name.
     */
    override val screenName: String = "/home"

    /**
     * Holds the EventBus subscriptions from observeEventBus. It is cleared rather than disposed in
     * onDestroyView, so the same container can take new subscriptions when the view is created
     * again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Listeners added by the adapter through topVisibleObserverRegister; each one is called with
     * (isTop, currentTabId) whenever either value changes.
     */
    private val topVisibleObservers = ArrayList<(Boolean, String?) -> Unit>()

    private var isTopVisible = true
        set(value) {
            // Equal values return early, so listeners fire only on real changes; setting true
            // while the value is already true notifies no one.
            if (field == value) return
            field = value
            topVisibleObservers.forEach { it.invoke(value, currentTabId) }
        }

    private var currentTabId: String? = null
        set(value) {
            // Same de-duplication as isTopVisible; listeners get the unchanged top state together
            // with the new id.
            if (field == value) return
            field = value
            topVisibleObservers.forEach { it.invoke(isTop, value) }
        }

    private val isTop get() = isTopVisible

    /**
     * Non-null only between onCreateView and onDestroyView. Code that can run after the view is
     * gone checks this field instead of using binding, which would throw.
     */
    private var _binding: FragmentV6HomeTabBinding? = null

    private val binding get() = _binding ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    private var errorHandler: ErrorHandler by autoCleared()

    /**
     * The ownerProducer scopes the view model to the parent fragment, so it and its cached
     * homeResponse outlive this fragment's view. requireParentFragment throws if the fragment is
     * not nested in another fragment.
     */
    private val viewModel: V6HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var homeAdapter: V6HomeAdapter by autoCleared()
    /**
     * Tracks the decoration currently attached so it can be removed before a replacement is added;
     * without this, each UpdatePage would stack one more decoration and the spacing would grow.
     */
    private var itemDecoration: V6HomeTabDecoration? = null

    @Inject
    lateinit var intentResolver: IntentResolver

    @Inject
    lateinit var fragmentResolver: FragmentResolver

    @Inject
    lateinit var seriesEventMediator: SeriesEventMediator

    @Inject
    lateinit var tabletDetector: TabletDetector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentV6HomeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new handler is built for each view, tied to this fragment.
        errorHandler = ErrorHandler(this)

        // Set up view
        setupViews()

        // Do API calls
        if (TVerInitializeManager.isInitSdk() && viewModel.isInitHome) {
            // Runs only if the SDK reports initialized and isInitHome is still true; the first
            // UpdatePage event sets that flag to false.
            initApi()
        }

        // Subscribe events
        observeEventBus()
        // setupViews must already have created homeAdapter, because these collectors and observers
        // call into it.
        observeHomeEvent()
        observeLiveData()
        observeSeriesFragmentEvent()

        setupFragmentResult()

        lifecycleScope.launch {
            // repeatOnLifecycle returns once the view lifecycle is destroyed. The coroutine is
            // launched in the fragment's scope but still ends with each view, so coroutines do not
            // pile up across view recreations.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brazeComponentList.collect {
                    Timber.d("brazeComponentList: $it")
                    // Passes the view model's latest list to the adapter each time the flow emits
                    // while the view is at least STARTED.
                    homeAdapter.setBrazeComponentList(it)
                }
            }
        }
    }

    private fun observeSeriesFragmentEvent() {
        // This collects in the view's scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Series fragments receive the same mediator in addSeriesFragment and post navigation
            // requests to it. Those requests open series or special detail screens from here; any
            // other event type is ignored.
            seriesEventMediator.eventFlow.collect { event ->
                when (event) {
                    is SeriesEventMediator.SeriesEvent.NavigateSeriesFragment -> {
                        addSeriesFragment(event.seriesId, event.version)
                    }
                    is SeriesEventMediator.SeriesEvent.NavigateSpecialDetailFragment -> {
                        addSpecialFeatureDetailsFragment(event.specialMainId, event.id)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not once per view.
        sendScreenViewLogOnResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The decoration is removed while the binding is still set. After that the binding is
        // nulled, and listeners and subscriptions are dropped so no callback reaches a view that
        // no longer exists.
        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        _binding = null

        topVisibleObservers.clear()
        disposables.clear()
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        // Passing seriesEventMediator lets the new series fragment send navigation back through
        // the collector in observeSeriesFragmentEvent.
        addFragment(fragmentResolver.createSeriesFragment(seriesId, version, seriesEventMediator))
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        startActivity(intentResolver.createEpisodeIntent(requireContext(), episodeId, version))
        // The transition override comes right after startActivity so it applies to this launch; it
        // is skipped if the fragment has no activity.
        activity?.overridePendingTransition(R.anim.v6_home_slide_in_bottom, android.R.anim.fade_out)
    }

    override fun deleteResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: HomeComponent.Contents
    ) {

        // Builds the five-part tag label. Component 2, type "resume", content 0, content type
        // "episode" and id "ep1" give "/2/resume/0/episode/ep1"; a missing type or id leaves an
        // empty segment, as in "/2/resume/0//".
        val type = contentEntity.type ?: ""
        val id = contentEntity.content?.id ?: ""

        sendTVerTagEvent(
            category = "app",
            action = "description/open",
            label = "/${componentPosition}/${componentType}/${contentPosition}/${type}/${id}"
        )

        // Stored before the dialog opens because onDeleteResume and onCancelDeleteResume read
        // these values back from the view model to rebuild the same label.
        viewModel.storeResumeEpisode(componentPosition, componentType, contentPosition, contentEntity)
        showDeleteResume()
    }

    override fun addTalentFragment(talentId: String) {
        addFragment(fragmentResolver.createTalentFragment(talentId))
    }

    override fun addRankingFragment(rankingId: String, rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType) {
        // Pops by the same name that the new pager is added under, so an earlier ranking pager is
        // taken off before the new one goes on.
        popBackStack("HomeRankingChartPagerFragment", true)
        addFragment(
            V6HomeRankingChartPagerFragment.createInstance(rankingId, rankingApiType),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
            backStackName = "HomeRankingChartPagerFragment",
        )
    }

    override fun addSpecialFragment() {
        addFragment(
            V6HomeSpecialChartFragment.createInstance(),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        addFragment(fragmentResolver.createSpecialFeatureDetailsFragment(specialMainID, id))
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        // A live id is first checked with the view model, because the check can resolve it to an
        // episode rather than a live page.
        checkLiveEpisodeStatus(
            liveId = id,
            version = version,
            onError = {
                errorHandler.showCustomErrorDialog(
                    R.string.v6_home_content_not_available,
                    "tag_live_error",
                )
            },
        )
    }

    private fun checkLiveEpisodeStatus(liveId: String, version: Int, onError: () -> Unit) {
        // Three outcomes: a null result or null type shows the error dialog; EPISODE opens the
        // episode activity with the result's own episode id and version, not the live id; any
        // other type opens live detail with the original id and version.
        viewModel.checkLiveEpisodeStatus(liveId) { result ->
            val type = result?.type
            when {
                (result == null || type == null) -> onError.invoke()
                (type == EpisodeStatusCheckModel.ContentTypeModel.EPISODE) -> {
                    startActivity(intentResolver.createEpisodeIntent(requireContext(), result.episodeId, result.version))
                    // This path uses slide_in_bottom, while addEpisodeFragment uses
                    // v6_home_slide_in_bottom.
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
                else -> {
                    startActivity(intentResolver.createLiveDetailIntent(requireContext(), liveId, version))
                }
            }
        }
    }

    override fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String?) {
        // Same pop-then-add pattern as the ranking pager, under this pager's own back-stack name.
        popBackStack("HomeNewerEnderChartPagerFragment", true)
        addFragment(
            V6HomeNewerEnderChartPagerFragment.createInstance(pagerType, genreId),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
            backStackName = "HomeNewerEnderChartPagerFragment",
        )
    }

    override fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String) {
        startActivity(
            when (ContentResponse.Type.getType(type)) {
                ContentResponse.Type.LIVE,
                ContentResponse.Type.DVR,
                -> intentResolver.createOlympicLiveIntent(requireContext(), contentId)
                ContentResponse.Type.EPISODE -> intentResolver.createOlympicVodIntent(requireContext(), contentId)
                else -> return
            }
        )
        activity?.overridePendingTransition(R.anim.v6_home_slide_in_bottom, android.R.anim.fade_out)
    }

    override fun moveLink(targetUrl: String, externalBrowser: Boolean?) {
        // 外部ブラウザ指定
        if (externalBrowser == true) {
            // Only an explicit true opens an external app; false and null both fall through to
            // in-app handling.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(targetUrl)
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                errorHandler.showCommonError()
            }
            return
        }

        // アプリ内リンク
        if (targetUrl.startsWith("tverapp://")) {
            // App-scheme links are not opened here. They are posted to the shared LiveData, and
            // its observers handle them asynchronously on the main thread.
            NotificationRepository.targetPushNotification.postValue(TargetPushNotificationInfo(targetUrl))
        } else {
            // 外部サイトリンク
            val currentProfile = TVer.getCurrentProfile()
            addFragment(
                fragmentResolver.createWebViewFragment(
                    targetUrl = targetUrl,
                    platformUid = currentProfile.platformUid.orEmpty(),
                    platformToken = currentProfile.platformToken.orEmpty(),
                    memberSid = currentProfile.sessionId.orEmpty()
                )
            )
        }
    }

    fun onApiHomeResponse(response: HomeResponse) {
        // Only forwards the response; list changes reach the adapter through homeEvent.
        viewModel.onApiHomeResponse(response)
    }

    fun onApiHomeError(error: TVerAppError?) {
        //ビューがなければ処理しない
        if (_binding == null) return
        hideLoadingLayout()
        showIsErrorScreen(error)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    //region SetupView

    private fun setupViews() {
        // Pull-to-refresh calls loadHome without showLoadingLayout, so the refresh spinner shows
        // progress; refreshApi shows the full loading view instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadHome(
                onSuccess = ::onApiHomeResponse,
                onFailure = { onApiHomeError(it.err) }
            )
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.progress_color)

        // The RecyclerView's own size does not depend on adapter content changes, so those changes
        // skip a full relayout of the list.
        binding.recyclerView.setHasFixedSize(true)
        homeAdapter = createHomeAdapter()
        binding.recyclerView.apply {
            adapter = homeAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Every scroll step notifies each billboard the adapter returns, so billboards
                    // can react to the list's scroll position.
                    homeAdapter.getBillboards().forEach {
                        it.notifyChangeScroll()
                    }
                }
            })
        }
    }

    private fun createHomeAdapter(): V6HomeAdapter {
        // tabId is null for the home list.
        return V6HomeAdapter(
            screenName = screenName,
            tabId = null,
            showOnClickListener = this,
            tabletDetector = tabletDetector,
            horizontalComponentTouchListener = V6HorizontalHomeComponentTouchListener { isUserInputEnablePager ->
                viewModel.setIsUserInputEnablePager(isUserInputEnablePager)
            },
            // 登録と同時に現在の表示状態を通知する
            topVisibleObserverRegister = { visibleListener ->
                topVisibleObservers.add(visibleListener)
                visibleListener.invoke(isTop, currentTabId)
            }
        )
    }

    private fun observeHomeEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeEvent.collect {
                when (it) {
                    is V6HomeViewModel.Event.UpdatePage -> {
                        if (viewModel.isInitHome) {
                            // The first update clears isInitHome, so a later onViewCreated skips
                            // initApi.
                            viewModel.setIsInitHome(false)
                        }
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        // The delayed transition starts before the decoration and the components
                        // change, so those layout changes are animated with V6HomeReel.
                        TransitionManager.beginDelayedTransition(binding.recyclerView, V6HomeReel())
                        val isTablet = resources.getBoolean(R.bool.is_tablet)
                        // The decoration is rebuilt on each update because isTopBillboard can
                        // differ between responses.
                        val decoration = V6HomeTabDecoration.build(
                            context = requireContext(),
                            isTablet = isTablet,
                            isTopBillboard = it.isTopBillboard
                        )
                        itemDecoration?.let { old -> binding.recyclerView.removeItemDecoration(old) }
                        binding.recyclerView.addItemDecoration(decoration)
                        itemDecoration = decoration
                        homeAdapter.updateComponents(it.entity.components)
                    }
                    is V6HomeViewModel.Event.RemoveComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Remove and change events target a component position. Like UpdatePage,
                        // they end any loading or refresh state.
                        homeAdapter.removeComponent(it.componentPosition)
                    }
                    is V6HomeViewModel.Event.ChangeComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        homeAdapter.changeComponent(it.componentPosition, it.component)
                    }
                }
            }
        }
    }

    //endregion


    //region Subscribe Events

    private fun observeEventBus() {
        EventBus.subscribe(CategoryHomeTabScrollOnTopEvent::class.java) {
            // EventBus callbacks are not tied to the lifecycle, so scroll-to-top requests are
            // ignored unless the fragment is at least STARTED.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@subscribe
            binding.recyclerView.smoothScrollToPosition(0)
        }.addTo(disposables)

        //削除した場合　ホーム再読込
        EventBus.subscribe(DeleteResumeEvent::class.java) {
            // Reloads with loadHome's default callbacks, without showing the loading view.
            viewModel.loadHome()
        }.addTo(disposables)
    }

    private fun observeLiveData() {
        viewModel.isTopVisibleLiveData.observe(viewLifecycleOwner) {
            // Nulls are ignored, so the previous top state stays in place.
            if (it == null) return@observe
            isTopVisible = it
        }

        viewModel.currentTabId.observeSkipFirstNull(viewLifecycleOwner) {
            currentTabId = it
            // A non-null id is only recorded and passed to listeners. A null id reloads the home
            // data and jumps the list to the top without animation.
            if (it != null) return@observeSkipFirstNull
            refreshApi()
            binding.recyclerView.scrollToPosition(0)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // View model errors go through the same path as loadHome failures.
            onApiHomeError(it.err)
        }
    }

    private fun setupFragmentResult() {
        // Registered on childFragmentManager because showDeleteResume opens the dialog there.
        // "isDelete" is checked before "isCancel", and a bundle with neither key is ignored.
        childFragmentManager.setFragmentResultListener("DeleteResumeFragmentRequestKey", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("isDelete")) {
                onDeleteResume(bundle.getBoolean("isDelete"))
            } else if (bundle.containsKey("isCancel")) {
                onCancelDeleteResume()
            }
        }
    }

    /**
     * リッチコンポーネントのAB実験に利用するためのカスタムパラメーターを提供する処理
     * */
    private fun makeRichComponentCustomLabel(
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean
    ): String? = if (
        enabledAbTesting
                && abTestingPattern != V6HomeRichComponent.RichComponentABTestingPattern.NotTesting
    ) {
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
    } else {
        // Null is returned when testing is disabled or the pattern is NotTesting. Otherwise the
        // label is a JSON object whose ab_testing array holds one entry: the fixed test id, plus
        // the pattern's patternName as case_id. trimIndent strips the shared indentation.
        null
    }

    private fun sendScreenViewLogOnResume() {
        // A pending push notification changes which screen view is sent.
        val notification = NotificationRepository.targetPushNotification.value
        val enabledRichComponentAbTesting = AppRemoteConfig.enabledRichComponentAbTesting
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        val richComponentABTestingCustomLabel =
            this.makeRichComponentCustomLabel(abTestingPattern, enabledRichComponentAbTesting)
        if (notification == null) {
            sendTVerTagView(custom = richComponentABTestingCustomLabel)
        } else {
            val targetUrl = Uri.parse(notification.url)
            // A null path becomes an empty string before the isHome check.
            val paths = targetUrl.path?.removePrefix(RemoteNotificationType.LP_LINK.value) ?: ""
            if (paths.isHome()) {
                // Home-bound notifications log the notification URL without the A/B label. The
                // value is then cleared so the next resume logs normally; notifications for other
                // screens are left in place.
                sendTVerTagView(notification.url)
                // 多重送信防止のため、送信済みのデータは保持しない。
                NotificationRepository.targetPushNotification.value = null
            } else {
                sendTVerTagView(custom = richComponentABTestingCustomLabel)
            }
        }
    }

    private fun onDeleteResume(isDelete: Boolean) {
        // The stored selection can be missing, and defaults then apply: with nothing stored the
        // label is "/0//0//".
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val type = viewModel.resumeContentEntity?.type ?: ""
        val id = viewModel.resumeContentEntity?.content?.id ?: ""
        // Confirmation logs resume/remove and asks the view model to unregister the item, showing
        // an error only when one is reported. A false value logs description/close, the same as a
        // cancel.
        if (isDelete) {
            sendTVerTagEvent(
                category = "app",
                action = "resume/remove",
                label = "/${componentPosition}/${componentType}/${contentPosition}/${type}/${id}"
            )
            viewModel.unregisterResume(
                onError = {
                    it?.let { onApiHomeError(it.err) }
                }
            )
        } else {
            sendTVerTagEvent(
                category = "app",
                action = "description/close",
                label = "/${componentPosition}/${componentType}/${contentPosition}/${type}/${id}"
            )
        }
    }

    private fun onCancelDeleteResume() {
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val type = viewModel.resumeContentEntity?.type ?: ""
        val id = viewModel.resumeContentEntity?.content?.id ?: ""

        // Same description/close event as a false isDelete, built from the same stored selection.
        sendTVerTagEvent(
            category = "app",
            action = "description/close",
            label = "/${componentPosition}/${componentType}/${contentPosition}/${type}/${id}"
        )
    }
    //endregion

    //region SDK ErrorHandle

    private fun showDeleteResume() {
        // Below STARTED the dialog is not shown, though the selection stays stored in the view
        // model.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        fragmentResolver.showDeleteResumeFragment(childFragmentManager)
    }

    private fun showIsErrorScreen(error: TVerAppError?, onDismiss: () -> Unit = {}) {
        // Converts the SDK error, which may be null, into the app's API error type; onDismiss
        // defaults to doing nothing.
        errorHandler.showError(Error.ApiError.convertFromError(error), onDismiss)
    }
    //endregion

    private fun showLoadingLayout() {
        // The loading view and the list are always switched together, so exactly one of them is
        // visible.
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
    }

    internal fun hideLoadingLayout() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    //region Api call

    /**
     * 初回API呼び出し
     * @see refreshApi
     */
    private fun initApi() {
        // The parent-scoped view model can still hold a response from an earlier view, and that
        // response fills the adapter without a request.
        val homeResponse = viewModel.homeResponse.value
        if (homeResponse != null) {
            homeAdapter.updateComponents(homeResponse.components)
        } else {
            // Only when no response is cached does this fall back to a full reload.
            refreshApi()
        }
    }

    /**
     * ホームAPIの再読み込み
     */
    private fun refreshApi() {
        // The loading view stays up until a homeEvent item or onApiHomeError hides it.
        showLoadingLayout()
        viewModel.loadHome(
            onSuccess = ::onApiHomeResponse,
            onFailure = { onApiHomeError(it.err) }
        )
    }
    //endregion
}
