/*
 * Runs the home screen: a tab strip bound to a ViewPager2 whose page 0 is the home page and whose
 * later pages are the category tabs from the home API response. A load starts in initApi or
 * callHomeApi, which shows a shimmer and asks ApiHomePresenter for the home data. The presenter
 * answers through onApiHomeResponse or onApiHomeError, and HomeViewModel's homeResponse LiveData
 * then rebuilds the tabs and the notice icon. EventBus subscriptions made in onViewCreated turn
 * navigation events into child fragment transitions, and mPendingTransition holds one of them
 * until onResume when the fragment is not resumed. onDestroyView clears the subscriptions and the
 * binding, so any code that touches the views must run between onCreateView and onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.LoginState
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKPrivacySettings
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isHome
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.CategoryTabEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.usecase.PendingPushNotificationUseCase
import jp.miveza.hamiand1.tver.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.eventbus.event.HomeRefreshEvent
import jp.miveza.hamiand1.tver.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.eventbus.event.ReselectedTabEvent
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.eventbus.event.TVLinkLoginEvent
import jp.miveza.hamiand1.tver.eventbus.event.TabChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.TabReselectedEvent
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToSearchTagEvent
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiHomePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiHomePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.DeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTagFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.home.home.HomeAdapter
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.util.RolloutUtil
import jp.miveza.hamiand1.tver.util.WebContentsUtil
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.core.api.response.TVerAppResponse

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

/**
 * Acts as the presenter listener, the adapter and toolbar click listener and the series and
 * notices callback at once, so all of those screens navigate through this fragment's addFragment
 * and addModalFragment calls.
 */
class HomeFragment : TVerBaseFragment(),
    CoroutineScope,
    INeedBackKeyView,
    ApiHomePresenterListener,
    HomeAdapter.ShowOnClickListener,
    CustomToolBar.OnClickIconListener,
    SeriesFragment.SeriesFragmentListener,
    IOnTopVisibleListener,
    HomeImportantNoticesFragment.HomeImportantNoticesFragmentListener, DeleteResumeFragment.Callback {

    companion object {
        /**
         * Used only as the tag passed with errors reported from apiLaterRegistrationError.
         */
        private const val TAG = "HomeFragment"
        /**
         * Zero has two roles: it is the starting value of apiNotificationUpdatedAt, and
         * changeNoticeIcon treats a stored read time equal to it as "nothing read yet".
         */
        private const val LAST_READ_TIME = 0L

        fun createInstance() = HomeFragment()
    }

    /**
     * Non-null only from onCreateView until onDestroyView; mBinding's requireNotNull throws if it
     * is read outside that window.
     */
    private var _binding: FragmentHomeBinding? = null
    private val mBinding get() = requireNotNull(_binding)

    /**
     * Replaced with a new adapter on every applyHomeTab call, so it always matches the tab list
     * most recently applied.
     */
    private lateinit var homeCollectionAdapter: HomeCollectionAdapter

    /**
     * Its listener is set in onViewCreated and cleared in onDestroyView, so results that arrive
     * with no view are not delivered here.
     */
    private val apiHomePresenter = ApiHomePresenter()

    /**
     * Holds every EventBus subscription; onDestroyView calls clear rather than dispose, so the
     * same container can take new subscriptions when the view is created again.
     */
    private val mDisposables = CompositeDisposable()

    override val screenName: String = "/home"

    private var isInTransition: Boolean = false


    /**
     * The getter reads job on each access, so job may be declared below it; the SupervisorJob
     * keeps one failing child coroutine from cancelling the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job: CompletableJob = SupervisorJob()

    /**
     * Set from viewModel.isTopVisibleLiveData and read by the BackToHomeEvent handler and
     * isShowHomeFragment; the setter ignores writes that repeat the current value.
     */
    private var isTopVisible: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
        }

    /**
     * Makes the BackToHomeEvent handler call initApi at most once; it is also set early in
     * onViewCreated when the pending push target is the home path.
     */
    private var isInitialized: Boolean = false

    private val viewModel by viewModels<HomeViewModel>()

    // ホーム表示時にネットワークチェックエラーが発生したかどうか
    private var isShowErrorScreen: Boolean = false

    /**
     * Takes the popup's updatedAt from the home response and is compared with the stored read time
     * in changeNoticeIcon.
     */
    private var apiNotificationUpdatedAt: Long = LAST_READ_TIME

    /**
     * Holds a single deferred navigation, so a second event that arrives before onResume replaces
     * the first; onResume runs it once and clears it.
     */
    private var mPendingTransition: (() -> Unit)? = null

    /**
     * Non-null while an overlay is showing, which stops buildIntroductoryOverlay from stacking a
     * second one; the dismiss listener sets it back to null.
     */
    private var mIntroductoryOverlay: IntroductoryOverlay? = null

    private val pendingPushNotificationUseCase = PendingPushNotificationUseCase()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The first HomeFragment created after launch ends the boot sequence: it shows the main
        // tab layout, sets the flag and runs the pending push use case. Later view creations skip
        // this block.
        if (DataRepository.isBootSeqCompleted.not()) {
            DataRepository.setMainTabLayoutVisible(true)
            DataRepository.isBootSeqCompleted = true
            this.pendingPushNotificationUseCase.execute()
        }
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        // Back on the home screen finishes the hosting activity; returning true tells the caller
        // the key was consumed.
        activity?.finish()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        apiHomePresenter.setListener(this)

        // Each emission hides the shimmer first. The tabs are rebuilt only when the new category
        // list is unequal to the one held in the view model, so the popup's updatedAt and the
        // notice icon also update only when the tab list changes.
        viewModel.homeResponse.observe(viewLifecycleOwner, { response ->
            finishLoading()
            if (viewModel.currentHomeCategoryTabs == response!!.categoryTabs) {
                return@observe
            }
            viewModel.updateCategoryTabs(response.categoryTabs)

            applyHomeTab(response.categoryTabs)
            response.popup?.let {
                apiNotificationUpdatedAt = it.updatedAt
            }
            changeNoticeIcon()
        })

        viewModel.handlingDeeplink.observe(viewLifecycleOwner, {
            // The pair holds the deeplink path and the last home response. Slashes are removed
            // before the tab ids are matched, so a path of "/drama/" looks for the id "drama".
            it.first?.replace("/", "")?.let { removedPath ->
                val targetIndex = it.second?.categoryTabs?.indexOfFirst { tab -> tab.id == removedPath } ?: -1
                // When no tab matches, the deeplink is left in the view model, so a later response
                // can still match it.
                if (targetIndex == -1) return@observe
                // For example, with tabs [news, drama] the id "drama" is at index 1, which is
                // pager page 2.
                changeCategory(targetIndex + 1) // + 1 はホームタブの分
                viewModel.handleDeeplink(null)
            }
        })

        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Tracks the page before the change, so the click log can name the screen the user
            // left.
            private var prevPosition: Int = 0
            private var isInitExec: Boolean = true

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first callback, fired when the pager is first set up, is skipped, and so is
                // a reselect of the same page; neither is logged or sent to changeTab.
                if (isInitExec || prevPosition == position) {
                    isInitExec = false
                    return
                }

                // Page 0 is home, so getOrNull(-1) gives null there. For example, with tabs [a, b,
                // c], page 2 gives tabs[1].id = "b".
                val categoryId = viewModel.currentHomeCategoryTabs?.getOrNull(position - 1)?.id

                // changeCategory clears isUserSelected before it selects a tab in code. That page
                // change is therefore not logged, and the flag is turned back on for the next
                // swipe or tap.
                if (viewModel.isUserSelected) {
                    // The page fragment is looked up by the tag "f" plus the previous position,
                    // and the home screen name is used when it is not found.
                    val currentFragment = childFragmentManager.findFragmentByTag("f$prevPosition") as? TVerBaseFragment
                    val currentScreenName = currentFragment?.screenName ?: screenName
                    // For example, a user move from home to page 2 with tabs [a, b, c] sends
                    // "/0/categories/2/b"; a move back to page 0 sends "/0/categories/0/home".
                    val tabId = categoryId ?: "home"
                    TVerLog.sendTVerTagEvent(
                        currentScreenName,
                        "app",
                        "click",
                        "/0/categories/$position/$tabId"
                    )
                } else {
                    viewModel.setIsUserSelected(true)
                }
                prevPosition = position
                viewModel.changeTab(categoryId)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view reaches STARTED, so old observers are
            // removed first to keep them from piling up on every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoadingLiveData.removeObservers(viewLifecycleOwner)
                viewModel.isLoadingLiveData.observe(viewLifecycleOwner, EventObserver {
                    // The first element of the event chooses between showing the shimmer and
                    // showing the tab content.
                    if (it.first) {
                        startLoading()
                    } else {
                        finishLoading()
                    }
                })
            }
        }

        (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition))
            ?.text
            ?.apply {
                // Bolds the text of the tab that is selected when the view is created; getTabAt
                // returns null when there are no tabs yet, and then the block does nothing.
                val normalStyleSpan = StyleSpan(Typeface.NORMAL)
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                // Text that is not already a SpannableString is wrapped so that spans can be set
                // on it.
                val spannableText = this as? SpannableString ?: SpannableString(this)
                spannableText.removeSpan(normalStyleSpan)
                spannableText.setSpan(
                    boldStyleSpan,
                    0,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition))?.text =
                    spannableText
            }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab is drawn bold and the tab it replaced is drawn normal; reselecting
            // a tab changes nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text ?: return
                val spannableText = text as? SpannableString ?: SpannableString(text)
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tab.text = spannableText
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val text = tab?.text ?: return
                val spannableText = text as? SpannableString ?: SpannableString(text)
                spannableText.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tab.text = spannableText
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The view model outlives the view, so on view recreation the tabs are rebuilt from the
        // list it kept, without waiting for another API call.
        viewModel.currentHomeCategoryTabs?.let(this@HomeFragment::applyHomeTab)

        // Parses the URL of the pending push notification, using an empty path when there is none,
        // and runs isHome on that path.
        when ((
            Uri.parse(NotificationRepository.targetPushNotification.value?.url ?: "").path ?: ""
        ).isHome()) {
            true -> {
                isInitialized = true
                // The top is marked visible only when the current bottom tab is HOME and the root
                // fragment reports that its top is visible.
                if (currentTab == ChangeTabEvent.Tab.HOME && isTopVisibleRootFragment()) {
                    isTopVisible = true
                }
            }
            else -> {
            }
        }

        // Before the SDK is initialised, SdkInitFinishedEvent starts the first load.
        if (TVerApplication.isInitSdk()) {
            initApi()
        }
        mDisposables.add(
            EventBus.subscribe(
                TransitionToSeriesEvent::class.java
            ) { event ->
                Timber.d("Launch of Series screen by event")
                // A transition that fires while the fragment is not resumed is stored and replayed
                // in onResume, so fragments are not added in a state where that may fail.
                if (isResumed) {
                    addSeriesFragment(event.seriesId, event.version)
                } else {
                    mPendingTransition = {
                        addSeriesFragment(event.seriesId, event.version)
                    }
                }
            }
        )
        mDisposables.add(
            EventBus.subscribe(
                TransitionToTalentEvent::class.java
            ) { event ->
                Timber.d("Launch of Talent screen by event")
                if (isResumed) {
                    // Goes to home first so that the talent screen opens on the home stack; the
                    // special detail and search tag handlers below do the same.
                    toHome()
                    addTalentFragment(event.talentId)
                } else {
                    mPendingTransition = {
                        toHome()
                        addTalentFragment(event.talentId)
                    }
                }
            }
        )

        mDisposables.add(
            EventBus.subscribe(
                TransitionToSpecialDetailEvent::class.java
            ) { event ->
                Timber.d("Launch of Special screen by event")
                if (isResumed) {
                    toHome()
                    addSpecialFeatureDetailsFragment(event.specialMainID, event.id)
                } else {
                    mPendingTransition = {
                        toHome()
                        addSpecialFeatureDetailsFragment(event.specialMainID, event.id)
                    }
                }
            }
        )
        mDisposables.add(
            EventBus.subscribe(
                BackToHomeEvent::class.java
            ) {
                // Runs the first load only when the target is the home path, the top is visible
                // and no load has started through this route yet.
                if (it.moveTarget.isHome() && isTopVisible) {
                    if (!isInitialized) {
                        isInitialized = true
                        initApi()
                    }
                }
                // Runs for every BackToHomeEvent; targets that match no branch in
                // transitionToSubContent open nothing.
                transitionToSubContent(it.moveTarget)
            }
        )
        // The subscription is kept, and the handler is empty.
        mDisposables.add(
            EventBus.subscribe(
                TabChangedEvent::class.java
            ) {
            }
        )
        mDisposables.add(
            EventBus.subscribe(
                SdkInitFinishedEvent::class.java
            ) {
                // initApi starts a full home reload together with the loading shimmer.
                initApi()
            }
        )
        mDisposables.add(
            EventBus.subscribe(
                TabReselectedEvent::class.java
            ) {
                // Reselecting the home bottom tab does what the toolbar's left icon does: it moves
                // to page 0 and asks the home page to scroll to the top.
                when (it.tab) {
                    ReselectedTabEvent.Tab.HOME -> {
                        onClickLeftIcon()
                    }
                    else -> {
                    }
                }
            }
        )
        mDisposables.add(
            EventBus.subscribe(TVLinkLoginEvent::class.java) {
                // A completed TV link login publishes the current profile, which must be non-null
                // here because of the !!, and reloads home. Every state then publishes
                // BackToHomeEvent.
                if (it.state == LoginState.Completed) {
                    EventBus.publish(ProfileUpdateEvent(TVer.getCurrentProfile()!!))
                    callHomeApi()
                }
                EventBus.publish(BackToHomeEvent())
            }
        )
        mDisposables.add(
            EventBus.subscribe(
                HomeRefreshEvent::class.java
            ) {
                // A refresh request reruns the same load as the first one.
                initApi()
            }
        )
        mDisposables.add(
            EventBus.subscribe(TransitionToSearchTagEvent::class.java) { event ->
                if (isResumed) {
                    toHome()
                    addSearchTagFragment(event.target)
                } else {
                    mPendingTransition = {
                        toHome()
                        addSearchTagFragment(event.target)
                    }
                }
            }
        )

        // Null values are ignored. When the top becomes visible the error flag is reset, so a
        // later error can open a new error screen, and the notice icon is re-evaluated.
        viewModel.isTopVisibleLiveData.observe(viewLifecycleOwner) { isTopVisible ->
            isTopVisible ?: return@observe
            this.isTopVisible = isTopVisible
            if (isTopVisible) {
                isShowErrorScreen = false
                changeNoticeIcon()
            }
        }

        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(this)
        // The notice icon starts off; changeNoticeIcon switches it on once home data has arrived.
        mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.TVER_NOTIFICATION_OFF)
    }

    override fun onResume() {
        super.onResume()
        // Runs any navigation that arrived while the fragment was not resumed, then clears it so
        // that it runs only once.
        mPendingTransition?.invoke()
        mPendingTransition = null

        // The observer is added on each resume and removed in onPause, so only one is active while
        // resumed. postDelayed with 0 runs the work after the current message on the main queue.
        DataRepository.shouldShowCast.observe(viewLifecycleOwner, EventObserver { isShowCast ->
                requireActivity().runOnUiThread{
                    mBinding.root.postDelayed({
                        val mCastContext =
                            CastContext.getSharedInstance(TVerApplication.getInstance())
                            // The cast overlay is built only when the cast state is something
                            // other than NO_DEVICES_AVAILABLE; the privacy settings request is
                            // sent in either case.
                            if (mCastContext.castState != CastState.NO_DEVICES_AVAILABLE) {
                                buildIntroductoryOverlay()
                            }
                            updateAcceptPersonalizedAdSetting()
                    }, 0L)
                }
            })
    }
    override fun onPause() {
        super.onPause()
        DataRepository.shouldShowCast.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions and listeners are released before _binding is nulled, because the toolbar
        // calls below still read mBinding.
        mDisposables.clear()
        apiHomePresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.release()
        _binding = null
    }

    /**
     * Targets are tested in order with contains. EPISODE_RANKING is tested before RANKING, and the
     * RANKING branch also excludes it, so an episode ranking target never reaches the plain
     * ranking branch.
     */
    private fun transitionToSubContent(moveTarget: String) {
        if (moveTarget.contains(RemoteNotificationType.SERIES.value)) {
            // Fetches the series first so the series screen opens with its version; a missing
            // value at any level gives version 0.
            TVerApp.callSeriesV2(moveTarget.removePrefix(RemoteNotificationType.SERIES.value)) {
                if (it.error == null) {
                    try {
                        val seriesId =
                            moveTarget.removePrefix(RemoteNotificationType.SERIES.value)
                        val response: ApiSeriesV2ResponseEntity? =
                            Gson().fromJson(it.result, ApiSeriesV2ResponseEntity::class.java)
                        addFragment(
                            SeriesFragment.createInstance(
                                seriesId,
                                response?.content?.content?.version ?: 0
                            ), IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                    } catch (e: Exception) {
                        // A result that cannot be parsed shows the same not-available dialog as an
                        // API error.
                        e.printStackTrace()
                        showTransferErrorDialog(R.string.content_not_available)
                    }
                } else {
                    showTransferErrorDialog(R.string.content_not_available)
                }
            }
        } else if (moveTarget.contains(RemoteNotificationType.SPECIAL_MAIN_DETAIL.value)) {
            // For example, "abc/xy" gives specialSubId "xy", because removing 0..3 drops "abc/",
            // and specialId "abc", because removing 3 until 6 drops "/xy".
            var specialId = moveTarget.removePrefix(RemoteNotificationType.SPECIAL_MAIN_DETAIL.value)
            // "/" を含む場合は前をメインID、後ろをサブIDとして分割する
            if (specialId.contains("/")) {
                val specialSubId = specialId
                    .removeRange(IntRange(0, specialId.indexOf("/")))
                specialId = specialId
                    .removeRange(specialId.indexOf("/") until specialId.length)
                // A sub id is checked through the detail call with an empty second argument; a
                // main id alone is checked through callSpecialContents.
                TVerApp.callSpecialContentsDetail(specialSubId, "") {
                    transitionToSpecial(it, specialId, specialSubId)
                }
            } else {
                TVerApp.callSpecialContents(specialId) {
                    transitionToSpecial(it, specialId, null)
                }
            }
        } else if (moveTarget.contains(RemoteNotificationType.EPISODE_RANKING.value)) {
            // The prefix is removed together with its trailing slash; when the target lacks that
            // exact prefix, removePrefix returns it unchanged.
            addRankingFragment(
                moveTarget.removePrefix("${RemoteNotificationType.EPISODE_RANKING.value}/"),
                HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING
            )
        } else if (moveTarget.contains(RemoteNotificationType.RANKING.value) &&
            !moveTarget.contains(RemoteNotificationType.EPISODE_RANKING.value)
        ) {
            addRankingFragment(
                moveTarget.removePrefix("${RemoteNotificationType.RANKING.value}/"),
                HomeRankingChartPagerFragment.RankingApiType.RANKING
            )
        } else if (moveTarget.contains(RemoteNotificationType.NEWER.value)) {
            // The remainder after the prefix is passed on as the genre id for the newer or ender
            // pager.
            val target = moveTarget.removePrefix("${RemoteNotificationType.NEWER.value}/")
            addNewerEnderFragment(
                HomeNewerEnderChartPagerFragment.PagerType.NEWER, target
            )
        } else if (moveTarget.contains(RemoteNotificationType.ENDER.value)) {
            val target = moveTarget.removePrefix("${RemoteNotificationType.ENDER.value}/")
            addNewerEnderFragment(
                HomeNewerEnderChartPagerFragment.PagerType.ENDER, target
            )
        }
    }

    private fun transitionToSpecial(
        response: TVerAppResponse,
        mainId: String,
        detailId: String?
    ) {
        // Opens the special screen only when the check call succeeded; detailId is null for a
        // main-only target.
        if (response.error == null) {
            addFragment(
                SpecialFeatureDetailsFragment.createInstance(
                    mainId,
                    detailId
                ), IFragmentTransition.eTransition.SLIDE_BOTTOM
            )
        } else {
            showTransferErrorDialog(R.string.content_not_available)
        }
    }

    /**
     * Same as callHomeApi except for the showLoading call.
     */
    private fun initApi() {
        startLoading()
        viewModel.setIsInitHome(true)
        apiHomePresenter.getHome()
    }

    private fun applyHomeTab(categoryTabEntities: List<CategoryTabEntity>) {
        // Builds a new adapter and a new mediator on every call. offscreenPageLimit 1 keeps one
        // neighbour page on each side alive.
        homeCollectionAdapter = HomeCollectionAdapter(this, categoryTabEntities)
        mBinding.pager.adapter = homeCollectionAdapter
        mBinding.pager.offscreenPageLimit = 1
        // Titles are shifted by one for the home page: tabs [A, B] give the titles home, A, B.
        TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { tab, position ->
            tab.text =
                if (position == 0) requireContext().getString(R.string.home_top_tab_title) else categoryTabEntities[position - 1].name
        }.attach()
    }

    private fun changeNoticeIcon() {
        val alreadyNotificationReadTime =
            SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime()

        // The icon is on when nothing has been read yet, or when the stored read time is older
        // than the popup's updatedAt. For example, read 100 and updated 200 turns it on, while
        // read 300 turns it off. With no popup the updated time stays 0, so only the unread case
        // turns it on.
        if (alreadyNotificationReadTime == LAST_READ_TIME || alreadyNotificationReadTime < apiNotificationUpdatedAt) {
            mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.TVER_NOTIFICATION_ON)
        } else {
            mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.TVER_NOTIFICATION_OFF)
        }
    }

    private fun showImportantNotices(popupEntity: ApiHomeResponseEntity.PopupEntity) {
        // The notices popup is skipped when the fragment is not resumed or an error screen is
        // showing.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (isShowErrorScreen) {
            return
        }
        // The event is sent before the duplicate check, so it is sent even when a notices dialog
        // is already open.
        TVerLog.sendEvent(false, false, screenName)
        // At most one notices dialog at a time, checked among the child fragments; createInstance
        // may return null, and then nothing is shown.
        if (childFragmentManager.fragments.any {
                it is HomeImportantNoticesFragment
            }) {
            return
        } else {
            val fragment =
                HomeImportantNoticesFragment.createInstance(popupEntity, screenName)
            fragment?.show(childFragmentManager, null)
        }
    }

    private fun showIsErrorScreen(
        error: ApiServiceError,
        showIsErrorScreenDismiss: () -> Unit = {}
    ) {
        // Only the first error opens a screen until the flag is reset, which happens when the top
        // becomes visible again.
        if (isShowErrorScreen) {
            return
        }
        isShowErrorScreen = true
        showCommonError(error, showIsErrorScreenDismiss)
    }

    /**
     * トップが表示されているかの通知
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        // Routed through the view model, so isTopVisibleLiveData's observer in onViewCreated
        // applies the value.
        viewModel.setIsTopVisible(isTopVisible)
    }

    /**
     * APIのレスポンスを受け取る
     */
    override fun onApiHomeResponse(response: ApiHomeResponseEntity) {
        Timber.d("onApiHomeResponse: $response ")
        // The tab rebuild happens in the homeResponse observer, not here.
        viewModel.onApiHomeResponse(response)
        response.popup?.let {
            showImportantNotices(
                popupEntity = it
            )
        } ?: kotlin.run {
            // The cast timer in DataRepository starts only when the response has no popup, so the
            // cast prompt never competes with the notices dialog.
            DataRepository.shouldShowCastTimer()
        }
    }

    /**
     * エラーレスポンスを受け取る
     */
    override fun onApiHomeError(error: ApiServiceError) {
        // Reports the error, hides the shimmer and shows at most one error screen.
        error.sendNRErrorAnalysis(context)
        finishLoading()
        showIsErrorScreen(error)
    }


    override fun deleteResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: ApiHomeComponentEntity.ContentsEntity
    ) {
    }


    override fun addEpisodeFragment(episodeId: String, version: Int) {
        // Episodes open in VideoActivity, not as a child fragment, sliding in from the bottom
        // while the current screen fades.
        val context = requireContext()
        val intent = VideoActivity.createEpisodeIntent(context, episodeId, version)
        startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        val fragment = SeriesFragment.createInstance(seriesId, version)
        // Registers this fragment as the series screen's listener, so its callbacks, such as
        // errors, come back here.
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment)
    }

    override fun addSpecialDetailFragment(
        specialMainId: String,
        id: String?
    ) {
        addSpecialFeatureDetailsFragment(specialMainId, id)
    }

    override fun addRankingFragment(
        rankingId: String,
        rankingApiType: HomeRankingChartPagerFragment.RankingApiType
    ) {
        // Pops the back-stack entry named "HomeRankingChartPagerFragment", inclusive, then adds a
        // new one under the same name, so opening a ranking again replaces it instead of stacking.
        popBackStack("HomeRankingChartPagerFragment", true)
        addFragment(
            HomeRankingChartPagerFragment.createInstance(
                rankingId,
                rankingApiType
            ), IFragmentTransition.eTransition.SLIDE_RIGHT, "HomeRankingChartPagerFragment"
        )
    }

    override fun addTalentFragment(talentId: String) {
        addFragment(TalentFragment.createInstance(talentId))
    }

    override fun addSpecialFragment() {
        addFragment(
            HomeSpecialChartFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    override fun addSpecialFeatureDetailsFragment(
        specialMainID: String,
        id: String?
    ) {
        addFragment(
            SpecialFeatureDetailsFragment.createInstance(
                specialMainID,
                id
            )
        )
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        // The lambda shows the not-available dialog, and only when no error screen is showing; it
        // then sets the flag so that repeats are suppressed.
        checkLiveEpisodeStatus(id,version){
            if (!isShowErrorScreen) {
                isShowErrorScreen = true
                showCustomErrorDialog(
                    R.string.content_not_available,
                    "tag_live_error"
                )
            }
        }
    }

    override fun addTopicsFragment() {
        addFragment(
            HomeTopicsChartFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    override fun addNewerEnderFragment(
        pagerType: HomeNewerEnderChartPagerFragment.PagerType,
        genreId: String?
    ) {
        // Uses the same pop-then-add pattern as addRankingFragment, under its own back-stack name.
        popBackStack("HomeNewerEnderChartPagerFragment", true)
        addFragment(
            HomeNewerEnderChartPagerFragment.createInstance(
                pagerType,
                genreId
            ), IFragmentTransition.eTransition.SLIDE_RIGHT, "HomeNewerEnderChartPagerFragment"
        )
    }

    override fun onHomeNotificationDismiss() {
    }

    override fun moveLink(targetUrl: String, externalBrowser: Boolean?) {
        // A null externalBrowser is treated as false. A failed external launch, such as when no
        // app handles the URL, shows the common error.
        if (externalBrowser == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showCommonError()
            }
            // 対象が遷移先アプリ
        } else if (targetUrl.startsWith("tverapp://")) {
            // App-scheme links are posted to NotificationRepository and handled like a push
            // target, not opened here.
            NotificationRepository.targetPushNotification.postValue(TargetPushNotificationInfo(targetUrl))
        } else if (WebContentsUtil.isWhiteListDomain(targetUrl)) {
            transitionToWebView(targetUrl)
        } else {
            context?.let {
                customBrowser(it, targetUrl)
            }
        }
    }

    override fun addOlympicEpisodeFragment(
        id: String,
        type: String?,
        contentId: String
    ) {
        val intent =
            when (ApiContentEntity.Type.getType(type)) {
                ApiContentEntity.Type.LIVE,
                ApiContentEntity.Type.DVR -> {
                    OlympicVideoActivity.createLiveIntent(
                        requireContext(),
                        contentId
                    )
                }

                ApiContentEntity.Type.EPISODE -> {
                    OlympicVideoActivity.createVodIntent(
                        requireContext(),
                        contentId
                    )
                }

                else -> {
                    return
                }
            }
        startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            android.R.anim.fade_out
        )
    }

    override fun onClickCompleteBtn() {

    }

    override fun onClickCloseIcon() {
    }

    override fun onClickLeftIcon() {
        // Selecting page 0 through changeCategory is not logged as a click, and the event asks the
        // home page to scroll to the top.
        changeCategory(0)
        EventBus.publish(CategoryHomeTabScrollOnTopEvent())
    }

    override fun onDeleteResume(isDelete: Boolean) {
    }

    override fun onCancelDeleteResume() {
    }

    override fun onClickNotificationIcon() {
        // Opens the news list as a modal, then logs the header click.
        addModalFragment(
            RolloutUtil.createNewsFragment(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/header/notification"
        )
    }

    override fun onClickSettingIcon() {
        // Opens settings as a modal, then logs the header click.
        addModalFragment(
            SettingTopFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/header/config"
        )
    }

    override fun apiLaterRegistrationError(error: ApiServiceError) {
        // Reported with this fragment's TAG and shown through the same once-only error screen.
        error.sendNRErrorAnalysis(context, TAG)
        showIsErrorScreen(error)
    }

    /**
     * お知らせ詳細画面
     */
    override fun addHomeNotificationDetailFragment(id: Int) {
        addModalFragment(
            RolloutUtil.createNewsFragment(id),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    private fun addSearchTagFragment(target: String) {
        // Search tag screens go on the back stack under a fixed name.
        addFragment(SearchTagFragment.createInstance(target), backStackName = "javaClass")
    }

    private fun updateAcceptPersonalizedAdSetting(afterSuccessCallback: (() -> Unit)? = null) {
        // The callback runs only on success; errors are ignored. onResume calls this with no
        // callback, so there the request is only sent.
        TVer.getPrivacySettings(object : GetPrivacySettingsCallback {
            override fun onSuccess(privacySettings: TVerSDKPrivacySettings) {
                afterSuccessCallback?.invoke()
            }

            override fun onError(error: TVerSDKError) {
            }
        })
    }

    private fun buildIntroductoryOverlay() {
        // Returns early while an overlay is still showing.
        if (mIntroductoryOverlay != null) {
            return
        }
        // Expands the app bar without animation first, so the cast icon the overlay points at is
        // on screen.
        mBinding.appBar.setExpanded(true, false)
        activity?.let {
            mIntroductoryOverlay =
                IntroductoryOverlay.Builder(it, mBinding.toolBar.castIcon)
                    .setTitleText(R.string.cast_description)
                    .setOverlayColor(R.color.dark_sky_transparent_blue_introduction)
                    .setSingleTime()
                    .setOnOverlayDismissedListener {
                        mIntroductoryOverlay = null
                    }
                    .build()
            mIntroductoryOverlay?.show()
        }
    }

    fun backToTop() {
        // Goes straight to page 0 without changeCategory, so isUserSelected stays as it was.
        mBinding.pager.currentItem = 0
        mBinding.appBar.setExpanded(true, false)
    }

    fun callHomeApi() {
        // Adds the showLoading call to what initApi does; used after a TV link login.
        showLoading()
        startLoading()
        viewModel.setIsInitHome(true)
        apiHomePresenter.getHome()
    }

    override fun sendScreenViewLogOnResume() {

    }

    private fun isShowHomeFragment(): Boolean {
        val mainActivity = activity as? MainActivity ?: return false
        val isShowModal = mainActivity.isShowModal()
        Timber.d("isShowModal:$isShowModal isTopVisible:$isTopVisible")
        // True only when the top is visible, no modal is open on MainActivity and the pager is on
        // page 0.
        return isTopVisible && !isShowModal && isShowTop()
    }

    private fun changeCategory(position: Int) {
        // Ignored before STARTED; the flag is cleared so that the page change it causes is not
        // logged as a user click.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        viewModel.setIsUserSelected(false)
        mBinding.tabLayout.getTabAt(position)?.select()
    }

    fun handleDeeplink(targetUrl: String) {
        // Stores the URL in the view model; the handlingDeeplink observer picks the tab once a
        // response holds a matching id.
        viewModel.handleDeeplink(targetUrl)
    }

    private fun isShowTop(): Boolean {
        // With no binding this returns false.
        val pager = _binding?.pager ?: return false
        if (pager.adapter != null) {
            return pager.currentItem == 0
        } else {
            // Before any tabs exist, home counts as shown unless a deeplink is pending, because
            // that deeplink will move the pager away from page 0.
            if (viewModel.handlingDeeplink.value != null) {
                return false
            }
            return true
        }
    }

    private fun startLoading() {
        // The tab content is hidden while the shimmer runs; finishLoading reverses both, in the
        // opposite order.
        mBinding.homeTabView.isVisible = false
        mBinding.shimmerLayout.isVisible = true
        mBinding.shimmerLayout.startShimmer()
    }

    private fun finishLoading() {
        mBinding.shimmerLayout.stopShimmer()
        mBinding.shimmerLayout.isVisible = false
        mBinding.homeTabView.isVisible = true
    }
}
