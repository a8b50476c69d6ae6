/*
 * Shows one category tab of the home screen as a vertical list of components, using a
 * SimpleTabViewModel keyed by the tab id in its arguments and a HomeViewModel shared with the
 * parent fragment. When the parent's current tab id matches this tab, initApi shows a shimmer and
 * asks ApiCategoryHomePresenter for the tab. The response comes back through
 * onApiCategoryHomeResponse into the view model, whose categoryHomeEvent flow rebuilds, removes or
 * changes components in HomeAdapter. The parent's top-visibility and current tab id are cached
 * here and pushed to observers that the adapter registers. Adapter click callbacks open detail
 * fragments, video activities, web views or the delete-resume dialog, and bus subscriptions and
 * observers are released in onDestroyView.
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

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSimpleTabBinding
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.Type
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.eventbus.event.DeleteResumeEvent
import jp.miveza.hamiand1.tver.eventbus.event.HomeRefreshEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiCategoryHomePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiCategoryHomePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.DeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition.eTransition
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment.PagerType
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment.RankingApiType
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment.SeriesFragmentListener
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HomeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HorizontalHomeComponentTouchListener

import kotlinx.coroutines.launch

import timber.log.Timber

class SimpleTabFragment : TVerBaseFragment(), ApiCategoryHomePresenterListener,
    HomeAdapter.ShowOnClickListener, SeriesFragmentListener, DeleteResumeFragment.Callback {

    /**
     * Derived from the tab id, so tab "drama" gives "/categories/drama"; the same string is handed
     * to HomeAdapter when it is built.
     */
    override val screenName: String
        get() = "/categories/${viewModel.tabId}"

    private var _binding: FragmentSimpleTabBinding? = null
    /**
     * checkNotNull throws IllegalStateException outside the view's lifetime, so callbacks that can
     * arrive late must test _binding first, as onApiCategoryHomeError does.
     */
    private val binding: FragmentSimpleTabBinding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

    /**
     * Holds the EventBus subscriptions made in onViewCreated; clear() in onDestroyView disposes
     * them but keeps the container usable when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Remembers the decoration currently attached so it can be removed before a new one is added;
     * without it the offsets would stack on every page update.
     */
    private var itemDecoration: HomeTabDecoration? = null

    internal val isTop: Boolean get() = isTopVisible

    /**
     * Observers are notified only on a real change, and they always receive the current tab id
     * with the flag.
     */
    private fun setTopVisible(value: Boolean) {
        if (isTopVisible == value) {
            return
        }
        isTopVisible = value
        topVisibleObservers.forEach { it(value, currentTabId) }
    }

    private var isTopVisible = true

    /**
     * Mirrors setTopVisible: observers are notified only on a change, and they receive the current
     * top flag with the new id.
     */
    private fun setCurrentTabId(value: String?) {
        if (currentTabId == value) {
            return
        }
        currentTabId = value
        topVisibleObservers.forEach { it(isTop, value) }
    }

    private var currentTabId: String? = null

    /**
     * Filled through HomeAdapter's registration callback; each entry is called once at
     * registration and again on every change, and the list is emptied in onDestroyView.
     */
    private val topVisibleObservers = ArrayList<(Boolean, String?) -> Unit>()
    private val tabId: String
        get() = viewModel.tabId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSimpleTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter outlives the view, so its listener is set again each time the view is
        // created.
        apiCategoryHomePresenter.setListener(this)

        disposables.addAll(EventBus.subscribe(CategoryHomeTabScrollOnTopEvent::class.java) {
            // Only a fragment that is at least STARTED reacts to the scroll-to-top event; others
            // ignore it.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@subscribe
            }

            binding.recyclerView.smoothScrollToPosition(0)
        }, EventBus.subscribe(DeleteResumeEvent::class.java) {
            // A removed resume entry makes the view model reload this tab's home.
            viewModel.loadHome()
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The view model is told about the pull first, then the tab is requested again; the
            // result arrives through onApiCategoryHomeResponse.
            viewModel.onSwipeRefresh()
            apiCategoryHomePresenter.getCategoryHome(tabId)
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.progress_color)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = homeAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll notifies all billboards, then each on-screen HomeViewHolder
                // recomputes its visibility; non-home holders are skipped by the as? cast.
                homeAdapter.billboards.forEach { it.notifyChangeScroll() }

                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                    ?: return

                val minPosition = layoutManager.findFirstVisibleItemPosition()
                val maxPosition = layoutManager.findLastVisibleItemPosition()

                for (position in minPosition..maxPosition) {
                    val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                    (holder as? HomeAdapter.HomeViewHolder)?.updateContentGlobalVisible()
                }
            }
        })

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and binding stays valid inside it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoryHomeEvent.collect { event ->
                when (event) {
                    is SimpleTabViewModel.Event.UpdatePage -> {
                        // Tab list changed on the server side: rebuild the whole home instead
                        if (topViewModel.homeResponse.value?.categoryTabs?.let { it != event.entity.categoryTabs } == true) {
                            // The check is true only when the parent already has a tab list and it
                            // differs; if the parent has no response or no tabs yet, the update is
                            // applied normally.
                            EventBus.publish(HomeRefreshEvent())
                            return@collect
                        }

                        // Any of the three events ends loading: the shimmer is hidden and the
                        // pull-to-refresh spinner stops.
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false

                        val isTablet = resources.getBoolean(R.bool.is_tablet)
                        // The decoration depends on device class and on whether the page starts
                        // with a billboard, so it is rebuilt for each update.
                        val newItemDecoration = HomeTabDecoration.build(requireContext(), isTablet, event.isTopBillboard())

                        // The old decoration is removed before the new one is added, so only one
                        // is attached at any time.
                        itemDecoration?.let {
                            binding.recyclerView.removeItemDecoration(it)
                        }

                        binding.recyclerView.addItemDecoration(newItemDecoration)
                        itemDecoration = newItemDecoration

                        homeAdapter.updateComponents(event.entity.components)
                    }
                    is SimpleTabViewModel.Event.RemoveComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        // The view model supplies the position of the component to drop; the
                        // adapter removes just that item.
                        homeAdapter.removeComponent(event.componentPosition)
                    }
                    is SimpleTabViewModel.Event.ChangeComponent -> {
                        hideLoadingLayout()
                        binding.swipeRefreshLayout.isRefreshing = false
                        homeAdapter.changeComponent(event.componentPosition, event.component)
                    }
                }
            }
        }

        // Every sibling tab sees the parent's current tab id and records it, but only the matching
        // tab reloads and jumps to the top. LiveData also delivers the current value on observe,
        // so a tab whose view is recreated while selected reloads too.
        topViewModel.currentTabId.observe(viewLifecycleOwner) {
            setCurrentTabId(it)
            if (it != viewModel.tabId) {
                return@observe
            }
            initApi()
            binding.recyclerView.scrollToPosition(0)
        }

        topViewModel.isTopVisibleLiveData.observe(viewLifecycleOwner) {
            // Null means no value yet; a real value goes both to the adapter observers and to the
            // view model.
            if (it == null) {
                return@observe
            }
            setTopVisible(it)
            viewModel.changeTopVisible(it)
        }

        // Fires only with a response while visible. A pull sends request tags for all components,
        // otherwise only on-screen components are tagged; calledRequest records which case
        // happened for onVisibleForBackground.
        viewModel.sendTVerTagTarget.observe(viewLifecycleOwner) { (homeResponse, isPull, isVisible) ->
            if (homeResponse == null || !isVisible) {
                return@observe
            }

            if (isPull) {
                homeAdapter.onRequest(homeResponse.components)
            } else {
                onVisibleComponent()
            }

            viewModel.calledRequest = isPull
            viewModel.onSendTVerTag()
        }

        // View model errors take the same path as presenter errors.
        viewModel.error.observe(viewLifecycleOwner) {
            onApiCategoryHomeError(it)
        }
    }

    /**
     * Asks each on-screen HomeViewHolder to send its visibility tag with its adapter position;
     * nothing happens if the layout manager is not linear.
     */
    private fun onVisibleComponent() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
            ?: return

        val minPosition = layoutManager.findFirstVisibleItemPosition()
        val maxPosition = layoutManager.findLastVisibleItemPosition()

        for (position in minPosition..maxPosition) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
            (holder as? HomeAdapter.HomeViewHolder)?.visibleComponentTVerTag(position)
        }
    }

    override fun onResume() {
        super.onResume()

        // Resume and pause are forwarded so the view model can track whether the tab is in the
        // foreground.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()

        // On stop, visible-component tags may be sent again; see onVisibleForBackground.
        onVisibleForBackground()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The decoration is removed while binding is still set, since the getter throws once
        // _binding is null; observers registered by the old view's items are dropped too.
        itemDecoration?.let(binding.recyclerView::removeItemDecoration)
        _binding = null
        topVisibleObservers.clear()
        disposables.clear()
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        val fragment = SeriesFragment.createInstance(seriesId, version)
        // The series screen reports its navigation back here through this listener.
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment)
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        addSpecialFeatureDetailsFragment(specialMainId, id)
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        // Episodes open in a separate activity that slides in from the bottom while this screen
        // fades.
        startActivity(VideoActivity.createEpisodeIntent(requireContext(), episodeId, version))
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun deleteResumeEpisode(componentPosition: Int,
                                     componentType: String,
                                     contentPosition: Int,
                                     contentEntity: ApiHomeComponentEntity.ContentsEntity) {
        // Missing type or id become empty strings, so the label keeps its shape: component 2 of
        // type "resume", content 0, type "episode", id "abc" gives "/2/resume/0/episode/abc".
        val contentTypeStr = contentEntity.type ?: ""
        val contentIdStr = contentEntity.content?.id ?: ""
        sendTVerTagEvent("app", "description/open", "/${componentPosition}/${componentType}/${contentPosition}/${contentTypeStr}/${contentIdStr}")
        Timber.d("### ZZZ SimpleTab.deleteResumeEpisode label = \"/${componentPosition}/resume/${contentPosition}/${contentTypeStr}/${contentIdStr}\"")

        // The entry is stored so the dialog's later callback can rebuild the same label and knows
        // what to unregister.
        viewModel.storeResumeEpisode(componentPosition, componentType, contentPosition, contentEntity)
        showDeleteResume()
    }

    override fun addTalentFragment(talentId: String) {
        addFragment(TalentFragment.createInstance(talentId))
    }

    override fun addRankingFragment(rankingId: String, rankingApiType: RankingApiType) {
        // The same tag string goes to popBackStack and to addFragment, so the pop targets ranking
        // pagers added by this method.
        popBackStack("HomeRankingChartPagerFragment", true)
        addFragment(HomeRankingChartPagerFragment.createInstance(rankingId, rankingApiType),
            eTransition.SLIDE_RIGHT,
            "HomeRankingChartPagerFragment")
    }

    override fun addSpecialFragment() {
        addFragment(HomeSpecialChartFragment.createInstance(),
            eTransition.SLIDE_RIGHT)
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        addFragment(SpecialFeatureDetailsFragment.createInstance(specialMainID, id))
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        // The lambda handed over shows the not-available dialog under the tag "tag_live_error".
        checkLiveEpisodeStatus(id, version) {
            showCustomErrorDialog(
                R.string.content_not_available,
                "tag_live_error"
            )
        }
    }

    override fun addTopicsFragment() {
        addFragment(HomeTopicsChartFragment.createInstance(),
            eTransition.SLIDE_RIGHT)
    }

    override fun addNewerEnderFragment(pagerType: PagerType, genreId: String?) {
        popBackStack("HomeNewerEnderChartPagerFragment", true)
        addFragment(
            HomeNewerEnderChartPagerFragment.createInstance(pagerType, genreId),
            eTransition.SLIDE_RIGHT,
            "HomeNewerEnderChartPagerFragment"
        )
    }

    override fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String) {
        // Live and DVR share the live intent and episodes use the VOD intent; any other or unknown
        // type returns without starting anything or animating.
        val intent = when (Type.getType(type)) {
            Type.LIVE, Type.DVR -> OlympicVideoActivity.createLiveIntent(requireContext(), contentId)
            Type.EPISODE -> OlympicVideoActivity.createVodIntent(requireContext(), contentId)
            else -> return
        }
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    override fun moveLink(targetUrl: String, externalBrowser: Boolean?) {
        // Only an explicit true opens the system browser, and a failure to start it, such as
        // having no handling app, shows the common error. For null or false, app-scheme links go
        // to the notification LiveData and all other URLs open in the in-app web view with the
        // current profile's credentials.
        if (externalBrowser == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showCommonError()
            }
        } else if (targetUrl.startsWith("tverapp://")) {
            NotificationRepository.targetPushNotification.postValue(TargetPushNotificationInfo(targetUrl))
        } else {
            val profile = TVer.getCurrentProfile()
            addFragment(WebViewFragment.createInstance(targetUrl,
                profile.platformUid,
                profile.platformToken,
                profile.sessionId))
        }
    }

    /**
     * One presenter per fragment instance, kept across view recreation.
     */
    private val apiCategoryHomePresenter = ApiCategoryHomePresenter()

    /**
     * Scoped to the parent fragment, so all sibling tabs share one HomeViewModel;
     * requireParentFragment throws if this fragment is not nested.
     */
    internal val topViewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val viewModel: SimpleTabViewModel by viewModels {
        viewModelProviderFactoryOf {
            // The tab id argument is required; requireNotNull throws IllegalArgumentException if
            // the fragment was built without createInstance.
            SimpleTabViewModel(requireNotNull(arguments?.getString(KEY_TAB_ID)))
        }
    }

    /**
     * Created lazily on first use in onViewCreated and kept for the fragment instance. The
     * trailing lambda registers an observer and calls it at once with the current state, so new
     * observers start in sync; horizontal touch changes are passed to the parent to toggle pager
     * input.
     */
    internal val homeAdapter by lazy {
        HomeAdapter(
            screenName,
            tabId,
            this,
            HorizontalHomeComponentTouchListener { topViewModel.setIsUserInputEnablePager(it) }
        ) {
            topVisibleObservers += it
            it(isTop, currentTabId)
        }
    }

    override fun apiLaterRegistrationError(error: ApiServiceError) {
        showIsErrorScreen(error)
    }

    override fun onApiCategoryHomeResponse(response: ApiCategoryHomeResponseEntity) {
        // The response only reaches the view model here; UI changes come back through
        // categoryHomeEvent.
        viewModel.onApiCategoryHomeResponse(response)
    }

    override fun onApiCategoryHomeError(error: ApiServiceError) {
        // Errors may arrive after the view is destroyed; in that case nothing is touched.
        // Otherwise loading ends and a full home refresh is published.
        if (_binding == null) {
            return
        }
        hideLoadingLayout()
        binding.swipeRefreshLayout.isRefreshing = false
        EventBus.publish(HomeRefreshEvent())
    }

    override fun onDeleteResume(isDelete: Boolean) {
        // Reads the entry stored by deleteResumeEpisode, using 0 and "" when nothing is stored.
        // Confirming sends the remove tag and unregisters the resume, routing any error to the
        // error handler; declining sends the same close tag as cancelling.
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val contentTypeStr = viewModel.resumeContentEntity?.type ?: ""
        val contentIdStr = viewModel.resumeContentEntity?.content?.id ?: ""
        if (isDelete) {
            sendTVerTagEvent("app", "resume/remove", "/${componentPosition}/${componentType}/${contentPosition}/${contentTypeStr}/${contentIdStr}")

            viewModel.unregisterResume { error ->
                error?.let { onApiCategoryHomeError(it) }
            }
        } else {
            sendTVerTagEvent("app", "description/close", "/${componentPosition}/${componentType}/${contentPosition}/${contentTypeStr}/${contentIdStr}")
        }
    }

    override fun onCancelDeleteResume() {
        // Builds the same label as onDeleteResume for the close tag.
        val componentPosition = viewModel.resumeComponentPosition ?: 0
        val componentType = viewModel.resumeComponentType ?: ""
        val contentPosition = viewModel.resumeContentPosition ?: 0
        val contentTypeStr = viewModel.resumeContentEntity?.type ?: ""
        val contentIdStr = viewModel.resumeContentEntity?.content?.id ?: ""
        sendTVerTagEvent("app", "description/close", "/${componentPosition}/${componentType}/${contentPosition}/${contentTypeStr}/${contentIdStr}")
    }

    private fun showDeleteResume() {
        // The dialog is shown only when started and when no DeleteResumeFragment is already among
        // the child fragments, so repeated taps don't stack dialogs.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            if (it is DeleteResumeFragment) {
                return
            }
        }

        val fragment = DeleteResumeFragment.createInstance()
        fragment.show(childFragmentManager, null)
    }

    private fun showIsErrorScreen(error: ApiServiceError, onDismiss: () -> Unit = {}) {
        // The dismiss callback defaults to doing nothing.
        showCommonError(error, onDismiss)
    }

    private fun showLoadingLayout() {
        // The list is hidden while the shimmer runs; hideLoadingLayout reverses this.
        binding.recyclerView.visibility = View.GONE
        binding.shimmerLayoutTab.visibility = View.VISIBLE
        binding.shimmerLayoutTab.startShimmer()
    }

    internal fun hideLoadingLayout() {
        // Uses binding, so callers must run only while the view exists.
        binding.recyclerView.visibility = View.VISIBLE
        binding.shimmerLayoutTab.visibility = View.GONE
        binding.shimmerLayoutTab.stopShimmer()
    }

    private fun initApi() {
        // The shimmer is shown before the request, and the response or error path hides it again.
        showLoadingLayout()
        apiCategoryHomePresenter.getCategoryHome(tabId)
    }

    private fun onVisibleForBackground() {
        // Acts only after a pull-triggered send: the flag is reset and visible components are
        // tagged again; otherwise nothing happens.
        if (viewModel.calledRequest) {
            viewModel.calledRequest = false
        } else {
            return
        }

        onVisibleComponent()
        viewModel.onSendTVerTag()
    }

    companion object {
        private const val KEY_TAB_ID = "key_tab_id"

        /**
         * The tab id travels in the arguments so it survives recreation; the viewModel delegate
         * reads it back with KEY_TAB_ID.
         */
        fun createInstance(tabId: String): SimpleTabFragment {
            val fragment = SimpleTabFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TAB_ID, tabId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
