/*
 * Hosts the home screen: a ViewPager2 whose first page is a fixed top tab and whose other pages
 * come one each from the category tabs of the home API response, with a TabLayout whose selected
 * label is kept bold. Loading runs initApi, then viewModel.loadHome, then onApiHomeResponse or
 * onApiHomeError, and the homeResponse LiveData rebuilds the pager only when the category list
 * changes. Transitions asked for through the EventBus, notification targets and deep links run at
 * once while the fragment is resumed; otherwise they are kept in mPendingTransition and run in
 * onResume. Braze content cards are decoded into BrazeComponent items for the view model, and
 * their impressions are logged only while the top is visible. A cast introductory overlay is
 * shown, or put off until in-app messages close, and every listener added in onViewCreated is
 * removed in onDestroyView.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.LoginState
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.R.string
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeBinding
import jp.miveza.hamiand1.feature.home.widgets.customBrowser
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HomeAdapter
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.CategoryHomeTabScrollOnTopEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.HomeDeepLinkEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.HomeRefreshEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ReselectedTabEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TVLinkLoginEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TabChangedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TabReselectedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSearchTagEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSeriesEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.extension.addDeeplinkArgument
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentHasBack
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType.Companion.isHome
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator
import jp.miveza.hamiand1.tver.core.common.utils.autoCleared
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.braze.BrazeInAppMessageListenerManager
import jp.miveza.hamiand1.tver.core.network.braze.BrazeUtil
import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryTab
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.ContentCard
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Implements the adapter, toolbar, top-visibility and notice-dialog listener interfaces, so those
 * child components call back into this fragment for navigation and toolbar actions.
 */
@AndroidEntryPoint
@RequireSdkInit
class V6HomeFragment :
    Hilt_V6HomeFragment(),
    IHasScreenName,
    INeedBackKeyView,
    V6HomeAdapter.ShowOnClickListener,
    V6HomeCustomToolBar.OnClickIconListener,
    IOnTopVisibleListener,
    V6HomeImportantNoticesFragment.HomeImportantNoticesFragmentListener,
    IFragmentHasBack {

    companion object {
        private val TAG = V6HomeFragment::class.java.simpleName
        /**
         * Starting value of apiNotificationUpdatedAt until a response carries a popup. While it
         * stays 0, the second test in changeNoticeIcon holds only for a negative read time, so the
         * notice icon turns on only when the stored read time is 0.
         */
        private const val LAST_READ_TIME = 0L

        fun createInstance(): V6HomeFragment {
            return V6HomeFragment()
        }
    }

    /**
     * Set in onCreateView and set back to null in onDestroyView; read through mBinding, which
     * throws outside that window.
     */
    private var _binding: FragmentV6HomeBinding? = null

    /**
     * Updated in onPageSelected through generateScreenName. It backs screenName and is the screen
     * name sent with every toolbar click event.
     */
    private var currentTabScreenName = "/home"

    @Inject
    lateinit var seriesEventMediator: SeriesEventMediator

    @Inject
    lateinit var fragmentResolver: FragmentResolver

    @Inject
    lateinit var intentResolver: IntentResolver

    /**
     * Replaced on each applyHomeTab call and dropped in onDestroyView along with the binding.
     */
    private var homeCollectionAdapter: V6HomeFragment.HomeCollectionAdapter? = null
    /**
     * Holds the EventBus subscriptions made in onViewCreated. onDestroyView clears it rather than
     * disposing it, so the next onViewCreated can add new subscriptions to the same container.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Non-null while a cast overlay exists, so buildIntroductoryOverlay can refuse to build a
     * second one. It is cleared when the overlay is dismissed or removed before an in-app message
     * opens.
     */
    private var mIntroductoryOverlay: IntroductoryOverlay? = null
    /**
     * Set when the pending notification targets home, or when a BackToHomeEvent first triggers
     * initApi, so that event starts the load only once.
     */
    private var isInitialized = false

    /**
     * トップ表示中かどうか
     */
    private var isTopVisible = false

    /**
     * Only the field changes here. Side effects of the top becoming visible happen in the
     * isTopVisibleLiveData observer that calls this.
     */
    private fun setTopVisible(value: Boolean) {
        if (isTopVisible == value) return
        isTopVisible = value
    }

    /**
     * 遷移中かどうか
     */
    @JvmField
    internal var isInTransition = false
    /**
     * Keeps error dialogs from stacking and also suppresses important notices. It is reset when
     * the top becomes visible again.
     */
    private var isShowErrorScreen = false
    /**
     * The updatedAt of the last popup seen in a home response, compared against the stored read
     * time in changeNoticeIcon.
     */
    private var apiNotificationUpdatedAt = LAST_READ_TIME
    /**
     * Holds only one deferred transition: a later event that arrives while the fragment is not
     * resumed replaces the earlier one. onResume runs it once, then clears it.
     */
    private var mPendingTransition: (() -> Unit)? = null
    /**
     * Created anew in each onViewCreated, because it is built from this fragment and is used by
     * the dialogs shown from the view.
     */
    private var errorHandler: ErrorHandler by autoCleared()

    /**
     * Cards whose impressions wait for the top to become visible. sendImpIfNeeded replaces the
     * whole list, and the isTopVisibleLiveData observer logs the impressions and empties it.
     */
    private val pendingImpCards = mutableListOf<BrazeComponent>()

    /**
     * Keeps the cast overlay and in-app messages apart. An open overlay is removed before a
     * message view appears, and the overlay is built after the message closes if the view model
     * still asks for one. It is registered in onViewCreated and removed in onDestroyView.
     */
    private val inAppMessageListener = object : IInAppMessageManagerListener {
        override fun beforeInAppMessageViewOpened(
            inAppMessageView: View,
            inAppMessage: IInAppMessage,
        ) {
            mIntroductoryOverlay?.remove()
            mIntroductoryOverlay = null
        }

        override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
            // After building, shouldShowOverlay is reset so the next closed message does not build
            // it again.
            if (viewModel.shouldShowOverlayAfterIAM) {
                buildIntroductoryOverlay()
                viewModel.shouldShowOverlay = false
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val mBinding get() = requireNotNull(_binding)

    override val screenName: String get() = currentTabScreenName

    /**
     * Scoped to this fragment, so its flags, such as isBootSeqCompleted, survive the view being
     * destroyed and recreated.
     */
    internal val viewModel: V6HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentV6HomeBinding.inflate(inflater, container, false)
        // The boot steps run once per view model. The first view shows the main tab layout, marks
        // boot done and handles any waiting notification, and later views skip all three.
        if (!viewModel.isBootSeqCompleted) {
            viewModel.setMainTabLayoutVisible(true)
            viewModel.isBootSeqCompleted = true
            viewModel.pendingPushNotification()
        }
        return mBinding.root
    }

    /**
     * Back on the home screen closes the activity; returning true tells the caller the key was
     * handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before any observer below can show an error dialog through it.
        errorHandler = ErrorHandler(this)

        //カテゴリータブ読み込み完了
        viewModel.homeResponse.observe(viewLifecycleOwner) { responseEntity ->
            finishLoading()

            // The popup time is stored before changeNoticeIcon so the icon reflects this response
            // even when the tabs are unchanged and the method returns early.
            responseEntity.popup?.let { data ->
                apiNotificationUpdatedAt = data.updatedAt
            }
            // Runs on every response, including those that leave the tabs as they were.
            changeNoticeIcon()

            // タブが変更されていない場合、UIの再生成を行わないようにする。
            if (viewModel.currentHomeCategoryTabs == responseEntity.categoryTabs) return@observe

            // The tab list is stored before the pager is built, because onPageSelected and the
            // deep link observer read currentHomeCategoryTabs.
            viewModel.updateCategoryTabs(responseEntity.categoryTabs)
            // View生成
            applyHomeTab(responseEntity.categoryTabs)
        }
        // Moves to the category named by a deep link. For a target "/drama/" the slashes are
        // removed to give "drama". If that id is at index 2 in categoryTabs, the adapter index is
        // 3, because page 0 is the top tab. Any null piece, or an id not in the list, ends the
        // handling without a change.
        viewModel.handlingDeeplinkEvent.observe(viewLifecycleOwner, {
            it ?: return@observe
            // ディープリンク対応
            val deeplink = it.first ?: return@observe
            val path = deeplink.target ?: return@observe
            val idWithoutSlash = path.replace("/", "")
            val categoryDetail = it.second ?: return@observe
            val itemIndex =
                categoryDetail.categoryTabs.indexOfFirst { category -> category.id == idWithoutSlash }
            if (itemIndex == -1) return@observe
            val adapterIndex = itemIndex + 1
            // Looks up the page by its "f"-prefixed tag; a page that was never created yields
            // null.
            val fragment = getFragment(adapterIndex)
            // When the page does not exist yet, or no argument could be attached, the deeplink is
            // cached with its page index so HomeCollectionAdapter.createFragment attaches it when
            // that page is built.
            if (fragment?.addDeeplinkArgument(deeplink.query, deeplink.entryPoint) == null) {
                viewModel.cacheDeeplink(Pair(adapterIndex, deeplink))
            }
            changeCategory(adapterIndex)
            // Clears the handled deep link in the view model so it is not applied again when the
            // observer fires next.
            viewModel.handleDeeplink(null, null, null)
        })

        // Tracks page changes to update the screen name, log tab clicks and tell the view model
        // which tab is current.
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page index before this change, used to find the screen name that a click event is
            // logged under.
            private var prevPosition: Int = 0
            private var isInitExec = true

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first selection after the callback is registered, and re-selection of the
                // same page, change nothing. isInitExec is set back to false either way.
                if (isInitExec || prevPosition == position) {
                    isInitExec = false
                    return
                }

                val categoryTabs = viewModel.currentHomeCategoryTabs
                // Position 0 is the top tab: position - 1 is -1 there, getOrNull gives null, and
                // the screen name becomes "/home". At position 3 the id comes from
                // categoryTabs[2].
                val tabId = categoryTabs?.getOrNull(position - 1)?.id
                currentTabScreenName = generateScreenName(tabId)
                // changeCategory sets isUserSelected to false before selecting a tab in code. Such
                // changes send no click event, and the flag is turned back to true for the next
                // swipe or tap.
                if (viewModel.isUserSelected) {
                    // 自分が選択した場合にはスクリーン名を取得したもの利用する
                    val prevScreenName = getScreenNameByPosition(prevPosition)
                    // For position 3 with tab id "drama", the label is "/0/categories/3/drama";
                    // for position 0 it ends in "home".
                    TVerLog.sendTVerTagEvent(
                        screenName = prevScreenName,
                        category = "app",
                        action = "click",
                        label = "/0/categories/$position/${tabId ?: "home"}"
                    )
                } else {
                    // 外部から変更されたときはuserSelectedを初期化する
                    viewModel.setIsUserSelected(true)
                }
                prevPosition = position
                // Called on every real change, whether the user or code selected the tab.
                viewModel.changeTab(tabId)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors below run only while the view is at least STARTED: they are cancelled
            // on stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.button.onEach {
                }.launchIn(this)
                // A true value lets the view model handle the live button; other values are
                // ignored.
                viewModel.isLive.onEach {
                    if (it == true) {
                        viewModel.processLiveButton()
                    }
                }.launchIn(this)
                launch {
                    // After a refresh the tabs are reloaded, and the flag is set back to false so
                    // the next restart of this collector does not reload them again.
                    viewModel.isRefreshedHome.collect {
                        if (it == true) {
                            viewModel.initTabs()
                            viewModel.setRefreshedHome(false)
                        }
                    }
                }
            }
        }

        // viewPagerの選択されているタブのテキストを取得して
        // SpannableString内のカスタムフォントを使用しているStyleSpanを削除して
        // スタイルを太字に設定する
        val selectedTab = mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)
        // Bolds the label of the tab that is selected when the view is created, since the
        // selection listener below only sees later changes.
        selectedTab?.text?.let {
            val removeStyleBold = StyleSpan(Typeface.NORMAL)
            val setStyleBold = StyleSpan(Typeface.BOLD)
            // An existing SpannableString is reused so the new span lands on the same text object
            // that is set back on the tab.
            val spannableString: SpannableString = if (it is SpannableString) {
                it
            } else {
                SpannableString(it)
            }

            spannableString.removeSpan(removeStyleBold)
            // The bold span covers the whole label, from 0 to its length.
            spannableString.setSpan(setStyleBold, 0, it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            selectedTab.text = spannableString
        }

        // タブの選択イベントを購読して以下処理を行う
        // viewPagerの選択されているタブのテキストスタイルを太字に変更する
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each newly selected label gets a bold span over its full length.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val removeStyleBold = StyleSpan(Typeface.NORMAL)
                val setStyleBold = StyleSpan(Typeface.BOLD)

                // A tab or label that is null leaves the tab as it is.
                val nonNullText = tab?.text ?: return
                val spannable = if (nonNullText is SpannableString) {
                    nonNullText
                } else {
                    SpannableString(nonNullText)
                }
                spannable.removeSpan(removeStyleBold)
                spannable.setSpan(
                    setStyleBold,
                    0,
                    nonNullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The changed text is set again so the tab redraws with the new span.
                tab.text = spannable //再変更
            }

            // Removes every bold StyleSpan from the label, matched by style value because span
            // instances differ, then covers the whole label with a normal-weight span.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val removeStyleBold = StyleSpan(Typeface.BOLD)
                val setStyleRegular = StyleSpan(Typeface.NORMAL)

                val nonNullText = tab?.text ?: return
                val spannable = if (nonNullText is SpannableString) {
                    nonNullText
                } else {
                    SpannableString(tab.text)
                }
                spannable.getSpans(0, spannable.length, StyleSpan::class.java)
                    .filter { it.style == removeStyleBold.style }
                    .forEach { spannable.removeSpan(it) }
                spannable.setSpan(
                    setStyleRegular,
                    0,
                    nonNullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tab.text = spannable //再変更
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing.
            }

        })

        // When the view is recreated, tabs already known to the view model are applied at once
        // instead of waiting for a new response.
        val categoryTabLayoutVisibility = viewModel.currentHomeCategoryTabs
        if (categoryTabLayoutVisibility != null) {
            applyHomeTab(categoryTabLayoutVisibility)
        }
        // The pending notification's URL is parsed, and its path, or "" when it is null, is
        // checked with isHome to see whether the notification targets the home screen.
        val pushNotification = NotificationRepository.targetPushNotification.value
        // URL に変換
        val pushNotificationUrl = Uri.parse(pushNotification?.url ?: "")
        // pushNotificationUrl の path を検査してホーム画面がリクエストされているか判定する
        val isTargetPushNotification = (pushNotificationUrl.path ?: "").isHome()
        // A notification for home counts as the first load, so the BackToHomeEvent subscriber
        // below does not call initApi again.
        if (isTargetPushNotification) {
            isInitialized = true
            if (viewModel.currentTab == ChangeTabEvent.Tab.HOME) {
                if (isTopVisible) {
                    viewModel.setIsTopVisible(true)
                }
            }
        }
        // The home API needs the SDK. If it is not ready yet, isInitSdk is observed and initApi
        // runs when it turns true.
        if (TVerInitializeManager.isInitSdk()) {
            initApi()
        } else {
            viewModel.isInitSdk.observe(viewLifecycleOwner) {
                if (it) {
                    initApi()
                }
            }
        }

        // ---------------------------------------------
        // Fragment遷移系
        // ---------------------------------------------

        mDisposables.add(EventBus.subscribe(TransitionToSeriesEvent::class.java) {
            // Series screens open on top of the current stack without calling toHome, unlike the
            // talent, special and search tag events below.
            Timber.d("Launch of Series screen by event")
            // Fragment transactions are only started while resumed; otherwise the transition waits
            // in mPendingTransition until onResume.
            if (isResumed) {
                addSeriesFragment(it.seriesId, it.version)
            } else {
                mPendingTransition = {
                    addSeriesFragment(it.seriesId, it.version)
                }
            }
        })
        // toHome clears the back stack and reloads the tabs before the talent screen is added, so
        // that screen opens straight over home.
        mDisposables.add(EventBus.subscribe(TransitionToTalentEvent::class.java) {
            Timber.d("Launch of Talent screen by event")
            if (isResumed) {
                toHome()
                addTalentFragment(it.talentId)
            } else {
                mPendingTransition = {
                    toHome()
                    addTalentFragment(it.talentId)
                }
            }
        })
        // Works like the talent event, but opens a special feature detail for the given main id
        // and optional id.
        mDisposables.add(EventBus.subscribe(TransitionToSpecialDetailEvent::class.java) {
            Timber.d("Launch of Special screen by event")
            if (isResumed) {
                toHome()
                addSpecialFeatureDetailsFragment(
                    specialMainID = it.specialMainID,
                    id = it.id,
                )
            } else {
                mPendingTransition = {
                    toHome()
                    addSpecialFeatureDetailsFragment(
                        specialMainID = it.specialMainID,
                        id = it.id,
                    )
                }
            }
        })
        // The first BackToHomeEvent aimed at home, while the top is visible and nothing has loaded
        // yet, starts the home load. Every event then goes to transitionToSubContent, which opens
        // a sub screen only if the target matches a known type.
        mDisposables.add(EventBus.subscribe(BackToHomeEvent::class.java) {
            if (it.moveTarget.isHome() && isTopVisible && !isInitialized) {
                isInitialized = true
                initApi()
            }
            transitionToSubContent(it.moveTarget)
        })
        mDisposables.add(EventBus.subscribe(TabChangedEvent::class.java, {
        }))
        // Reselecting the home tab in the main tab bar returns the pager to the top tab and
        // scrolls that tab to the top.
        mDisposables.add(EventBus.subscribe(TabReselectedEvent::class.java) {
            when (it.tab) {
                ReselectedTabEvent.Tab.HOME -> resetHome()
                else -> {}
            }
        })
        // When TV link login completes, the current profile is sent out as a ProfileUpdateEvent
        // and home is reloaded. A BackToHomeEvent is published whatever the login state.
        mDisposables.add(EventBus.subscribe(TVLinkLoginEvent::class.java) {
            if (it.state == LoginState.Completed) {
                TVer.getCurrentProfile()!!.let { profile ->
                    EventBus.publish(ProfileUpdateEvent(profile))
                }
                callHomeApi()
            }
            EventBus.publish(BackToHomeEvent())
        })

        // A refresh request reloads home with the loading shimmer.
        mDisposables.add(EventBus.subscribe(HomeRefreshEvent::class.java) {
            initApi()
        })
        // Works like the talent event, but opens a search tag screen for the given target.
        mDisposables.add(EventBus.subscribe(TransitionToSearchTagEvent::class.java) {
            if (isResumed) {
                toHome()
                addSearchTagFragment(it.target)
            } else {
                mPendingTransition = {
                    toHome()
                    addSearchTagFragment(it.target)
                }
            }
        })
        mDisposables.add(EventBus.subscribe(HomeDeepLinkEvent::class.java) {
            // The target is appended as a query: with screenName "/home" and a target of "a=1",
            // the view sent is "/home?a=1"; with no target it is just "/home".
            val target = it.target?.let { "$screenName?${it.toString()}" } ?: screenName
            TVerLog.sendTVerTagView(target, entryPoint = it.entryPoint)
        })

        // Backs up inAppMessageListener: once no message is displayed and an overlay is still
        // owed, it is built, and shouldShowOverlay is then reset.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycleScope, so this collector ends when the view is
            // destroyed. Each onViewCreated starts a new one for the new view.
            BrazeInAppMessageListenerManager.isDisplayingMessageFlow.collectLatest { isDisplaying ->
                if (!isDisplaying && viewModel.shouldShowOverlayAfterIAM) {
                    buildIntroductoryOverlay()
                    viewModel.shouldShowOverlay = false
                }
            }
        }

        // A null value is ignored. When the top becomes visible, impressions held in
        // pendingImpCards are logged and the list emptied, the error flag is reset so new errors
        // can show, and the notice icon is brought up to date.
        viewModel.isTopVisibleLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            setTopVisible(it)
            if (it && pendingImpCards.isNotEmpty()) {
                pendingImpCards.forEach { cardComponent ->
                    cardComponent.card?.logImpression()
                }
                pendingImpCards.clear()
            }
            if (it) {
                isShowErrorScreen = false
                changeNoticeIcon()
            }
        }

        mBinding.toolBar.setOnToolBarClickListener(this)
        // The notice icon starts in its off state until a response or top visibility calls
        // changeNoticeIcon.
        mBinding.toolBar.setToolBarType(
            null,
            V6HomeCustomToolBar.ToolBarType.TVER_NOTIFICATION_OFF
        )

        // Braze registration comes last: the listener is added before initialize and
        // requestDisplayInAppMessage run, so it is in place when a message is requested.
        observeSeriesFragmentEvent()
        BrazeInAppMessageListenerManager.addListener(inAppMessageListener)
        observeBrazeContentCards()
        BrazeInAppMessageListenerManager.initialize()
        BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
    }

    /**
     * Each value in a card's extras is decoded as a ContentCard. A value that fails to decode is
     * dropped through runCatching, and a card with two decodable extras gives two components. The
     * items are sorted by card creation time, oldest first, with a null card or time sorting ahead
     * of the rest.
     */
    private val contentCardsSubscriber =
        IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            Timber.d("Braze Content Cards Updated: ${event.allCards.size} cards")
            val newItems =
                event.allCards.flatMap { card ->
                    card.extras.values
                        .mapNotNull { cardExtra ->
                            runCatching {
                                val contentCard =
                                    Json.decodeFromString<ContentCard?>(
                                        cardExtra,
                                    )
                                BrazeComponent(card.id, contentCard, card)
                            }.getOrNull()
                        }
                }
            val sortedItems = newItems.sortedBy { it.card?.created }
            viewModel.updateBrazeComponentList(sortedItems)
            // The sorted list goes to the view model first, then impressions are logged now or
            // held for later.
            sendImpIfNeeded(sortedItems)
        }

    /**
     * With the top visible, impressions are logged at once. Otherwise this batch replaces whatever
     * was waiting, so only the latest cards are logged when the top becomes visible.
     */
    private fun sendImpIfNeeded(cards: List<BrazeComponent>) {
        if (isTopVisible) {
            cards.forEach { cardComponent ->
                cardComponent.card?.logImpression()
            }
        } else {
            pendingImpCards.clear()
            pendingImpCards.addAll(cards)
        }
    }

    private fun observeBrazeContentCards() {
        // The application context is passed so the subscription is not bound to this fragment's
        // context; onDestroyView unsubscribes the same subscriber.
        BrazeUtil.subscribeContentCards(requireContext().applicationContext, contentCardsSubscriber)
    }

    private fun getScreenNameByPosition(position: Int): String {
        // Falls back to this fragment's own screenName when no page with that tag exists or it
        // does not implement IHasScreenName.
        val fragment = childFragmentManager.findFragmentByTag("f$position")
        return (fragment as? IHasScreenName)?.screenName ?: screenName
    }

    private fun getFragment(position: Int): Fragment? {
        return childFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * A tab id of "drama" gives "/categories/drama"; null, which is the top tab, gives "/home".
     */
    private fun generateScreenName(tabId: String?): String {
        return if (tabId != null) {
            "/categories/$tabId"
        } else {
            "/home"
        }
    }

    override fun onResume() {
        super.onResume()

        // A transition deferred while not resumed runs here once and is then dropped.
        mPendingTransition?.invoke()
        mPendingTransition = null
        // The observer is added on each resume and removed in onPause, so at most one is active at
        // a time.
        viewModel.shouldShowCast.observe(
            viewLifecycleOwner,
        ) {
            requireActivity().runOnUiThread {
                // Posting with zero delay runs the check after the current main-thread work, once
                // the toolbar icon is laid out.
                mBinding.root.postDelayed(
                    {
                        // CastContext.getSharedInstance can throw when the cast framework is
                        // unavailable; the failure is only logged.
                        runCatching {
                            CastContext.getSharedInstance(
                                requireContext(),
                            )
                        }.onFailure {
                            Timber.e(it)
                        }.onSuccess {
                            // With cast devices around, the overlay is put off while an in-app
                            // message is displayed by setting shouldShowOverlay, and built at once
                            // otherwise.
                            if (it.castState != CastState.NO_DEVICES_AVAILABLE) {
                                if (TVerBraze.isDisplayingInAppMessage()) {
                                    viewModel.shouldShowOverlay = true
                                } else {
                                    buildIntroductoryOverlay()
                                }
                            }
                        }
                        // Runs whatever the cast result was.
                        viewModel.updateAcceptPersonalizedAdSetting()
                    },
                    0L,
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observer added in onResume, so a paused fragment does not react to
        // shouldShowCast.
        viewModel.shouldShowCast.removeObservers(
            viewLifecycleOwner,
        )
    }

    override fun onDestroyView() {
        // Unsubscribes the content card listener first, while requireContext is still valid.
        BrazeUtil.unsubscribeContentCards(requireContext(), contentCardsSubscriber)
        super.onDestroyView()
        // Clearing here ends every EventBus subscription made in onViewCreated, so none of them
        // can touch a view that no longer exists.
        mDisposables.clear()
        mBinding.toolBar.setOnToolBarClickListener(null)
        // The toolbar is released before the binding is dropped, since it is reached through
        // mBinding.
        mBinding.toolBar.release()
        BrazeInAppMessageListenerManager.removeListener(inAppMessageListener)
        homeCollectionAdapter = null
        _binding = null
    }

    /**
     * Returns to the plain home state: boot is marked done, tabs are reloaded, a waiting
     * notification is handled again and the back stack is cleared.
     */
    internal fun toHome() {
        Timber.d("toHome")
        viewModel.isBootSeqCompleted = true
        viewModel.initTabs()
        viewModel.pendingPushNotification()
        clearBackStack()
    }

    /**
     * 通知からの遷移
     */
    private fun transitionToSubContent(moveTarget: String) {
        // The first matching branch wins. EPISODE_RANKING is tested before RANKING, and the
        // RANKING branch also excludes it, so an episode ranking target never opens the plain
        // ranking. A target matching no branch opens nothing.
        when {
            moveTarget.contains(RemoteNotificationType.SERIES.value) -> {
                // The series is fetched first so the fragment gets its current version. A failed
                // fetch shows a dialog saying the content is not available.
                viewModel.getSeries(
                    seriesID = moveTarget.removePrefix(RemoteNotificationType.SERIES.value),
                    onSuccess = {
                        addFragment(
                            fragment =
                                fragmentResolver.createSeriesFragment(
                                    seriesId = moveTarget.removePrefix(RemoteNotificationType.SERIES.value),
                                    version = it.content.content.version,
                                ),
                            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
                        )
                    },
                    onFailure = {
                        errorHandler.showTransferErrorDialog(
                            getString(string.v6_home_content_not_available)
                        )
                    },
                )
            }
            moveTarget.contains(RemoteNotificationType.SPECIAL_MAIN_DETAIL.value) -> {
                // ターゲットがSPECIAL_DETAIL_ID付きの場合はそのIDを使って移動する
                val pathId =
                    moveTarget.removePrefix(RemoteNotificationType.SPECIAL_MAIN_DETAIL.value)
                val mainId: String
                val detailId: String
                // specialの対応
                when {
                    // The path is split at its first slash. For "abc/xyz", indexOf gives 3:
                    // removing 0..3 leaves detailId "xyz", and removing 3 until 7 leaves mainId
                    // "abc". For "a/b/c" the result is mainId "a" and detailId "b/c".
                    pathId.contains("/") -> {
                        detailId = pathId.removeRange(
                            IntRange(
                                0,
                                pathId.indexOf("/"),
                            ),
                        )
                        mainId = pathId.removeRange(pathId.indexOf("/") until pathId.length)
                        // The detail is fetched first and the screen opens only if the response
                        // has no error.
                        TVerApp.callSpecialContentsDetail(
                            specialID = detailId,
                            sortKey = "",
                        ) {
                            transitionToSpecial(it, mainId, detailId)
                        }
                    }
                    else -> {
                        // Without a slash the whole path is the main id, and the special contents
                        // are fetched with no detail id.
                        mainId = pathId
                        TVerApp.callSpecialContents(specialMainID = pathId) {
                            transitionToSpecial(it, mainId, null)
                        }
                    }
                }
            }
            moveTarget.contains(RemoteNotificationType.EPISODE_RANKING.value) -> {
                // The "/" after the type value is stripped along with the prefix, leaving the
                // ranking id.
                addRankingFragment(
                    moveTarget.removePrefix("${RemoteNotificationType.EPISODE_RANKING.value}/"),
                    V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING,
                )
            }
            moveTarget.contains(RemoteNotificationType.RANKING.value)
                    && !moveTarget.contains(RemoteNotificationType.EPISODE_RANKING.value) -> {
                addRankingFragment(
                    moveTarget.removePrefix("${RemoteNotificationType.RANKING.value}/"),
                    V6HomeRankingChartPagerFragment.RankingApiType.RANKING,
                )
            }
            moveTarget.contains(RemoteNotificationType.NEWER.value) -> {
                // The "/" after the type value is stripped along with the prefix, leaving the
                // genre id.
                val genre = moveTarget.removePrefix("${RemoteNotificationType.NEWER.value}/")
                addNewerEnderFragment(
                    V6HomeNewerEnderChartPagerFragment.PagerType.NEWER,
                    genre,
                )
            }
            moveTarget.contains(RemoteNotificationType.ENDER.value) -> {
                val genre = moveTarget.removePrefix("${RemoteNotificationType.ENDER.value}/")
                addNewerEnderFragment(
                    V6HomeNewerEnderChartPagerFragment.PagerType.ENDER,
                    genre,
                )
            }
        }
    }

    /**
     * Opens the special detail sliding up from the bottom when the API response carries no error,
     * and shows the content-not-available dialog otherwise.
     */
    private fun transitionToSpecial(
        it: TVerAppResponse,
        mainId: String,
        detailId: String?,
    ) {
        if (it.error == null) {
            addFragment(
                fragmentResolver.createSpecialFeatureDetailsFragment(mainId, detailId),
                IFragmentTransition.eTransition.SLIDE_BOTTOM,
            )
        } else {
            errorHandler.showTransferErrorDialog(
                getString(string.v6_home_content_not_available)
            )
        }
    }

    /**
     * Shows the shimmer before loading. It is hidden again by the homeResponse observer or by
     * onApiHomeError.
     */
    private fun initApi() {
        startLoading()
        viewModel.isInitHome = true
        viewModel.loadHome(::onApiHomeResponse, ::onApiHomeError)
    }

    /**
     * A new adapter is built on every call, so every page is recreated. offscreenPageLimit 1 keeps
     * one page on each side of the current one alive.
     */
    private fun applyHomeTab(categoryTabs: List<CategoryTab>) {
        // カテゴリータブのViewは都度生成
        homeCollectionAdapter = HomeCollectionAdapter(this, categoryTabs)
        mBinding.pager.adapter = homeCollectionAdapter
        mBinding.pager.offscreenPageLimit = 1
        // The mediator labels position 0 with the fixed top title and every other position with
        // categoryTabs[position - 1].name, so tab and page indices line up.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.pager,
        ) { tab, position ->
            when (position) {
                0 -> tab.text =
                    requireContext().getString(
                        string.v6_home_top_tab_title,
                    )
                else ->
                    tab.text =
                        categoryTabs[position - 1].name
            }
        }.attach()
        // The view model is told the tabs have been applied only after the mediator is attached.
        viewModel.appliedHome()
    }

    private fun changeNoticeIcon() {
        with(viewModel) {
            // The icon turns on when nothing has been read yet, read time 0, or when the popup is
            // newer than the last read. With read time 100 and updatedAt 200 it is on; with read
            // time 300 it is off.
            if (getAlreadyNotificationReadTime() == 0L ||
                getAlreadyNotificationReadTime() < apiNotificationUpdatedAt
            ) {
                mBinding.toolBar.setToolBarType(
                    null,
                    V6HomeCustomToolBar.ToolBarType.TVER_NOTIFICATION_ON
                )
            } else {
                mBinding.toolBar.setToolBarType(
                    null,
                    V6HomeCustomToolBar.ToolBarType.TVER_NOTIFICATION_OFF
                )
            }
        }
    }

    /**
     * popupが含まれていたら、お知らせ表示
     */
    private fun showImportantNotices(entity: HomeResponse.PopupEntity) {
        // Shows nothing unless resumed, no error screen is up, no notice dialog is already among
        // the child fragments, and the view model allows this popup id.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (isShowErrorScreen) {
            return
        }
        val dialogShowing =
            childFragmentManager.fragments.any {
                it is V6HomeImportantNoticesFragment
            }
        if (dialogShowing) {
            return
        }
        if (viewModel.shouldShowPopUp(entity.id)) {
            V6HomeImportantNoticesFragment.createInstance(entity, screenName)
                .show(childFragmentManager, null)
        }
    }

    /**
     * Only one error dialog at a time: the flag blocks later calls until the top becomes visible
     * again.
     */
    private fun showIsErrorScreen(
        error: TVerAppError?,
        onDismiss: () -> Unit = {},
    ) {
        if (isShowErrorScreen) {
            return
        }
        isShowErrorScreen = true
        errorHandler.showError(
            Error.ApiError.convertFromError(
                error,
            ),
            onDismiss = onDismiss,
        )
    }

    /**
     * Only forwards to the view model; the local isTopVisible flag changes through the
     * isTopVisibleLiveData observer.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        viewModel.setIsTopVisible(isTopVisible)
    }

    /**
     * The cast timer starts only when the response carries no popup; otherwise the important
     * notices are shown.
     */
    fun onApiHomeResponse(response: HomeResponse) {
        Timber.d("onApiHomeResponse: $response ")
        viewModel.onApiHomeResponse(response)
        // お知らせ表示
        when (val popupEntity = response.popup) {
            null -> viewModel.shouldShowCastTimer()
            // お知らせポップアップ表示
            else -> showImportantNotices(popupEntity)
        }
    }

    /**
     * The error is reported first, then the shimmer is hidden, so the error dialog is not shown
     * over the loading view.
     */
    internal fun onApiHomeError(error: TVerAppErrorException) {
        error.err?.sendNRErrorAnalysis(context)
        finishLoading()
        val response = error.err
        showIsErrorScreen(response)
    }

    override fun addEpisodeFragment(
        episodeId: String,
        version: Int,
    ) {
        // Episodes open in a separate activity that slides in from the bottom while this screen
        // fades out.
        startActivity(intentResolver.createEpisodeIntent(requireContext(), episodeId, version))
        activity?.overridePendingTransition(
            R.anim.v6_home_slide_in_bottom,
            android.R.anim.fade_out,
        )
    }

    /**
     * The same mediator is handed to series fragments in addSeriesFragment, so a DELETED event
     * from one of them brings the user back home.
     */
    private fun observeSeriesFragmentEvent() {
        // Also tied to the view's lifecycle. Deleting a series returns to home.
        viewLifecycleOwner.lifecycleScope.launch {
            seriesEventMediator.eventFlow.collect {
                when (it) {
                    SeriesEventMediator.SeriesEvent.DELETED -> toHome()
                    else -> {}
                }
            }
        }
    }

    override fun addSeriesFragment(
        seriesId: String,
        version: Int,
    ) {
        // Passing seriesEventMediator lets the series screen send events that
        // observeSeriesFragmentEvent collects.
        val fragment =
            fragmentResolver.createSeriesFragment(
                seriesId = seriesId,
                version = version,
                mediator = seriesEventMediator,
            )

        addFragment(fragment)
    }

    override fun addRankingFragment(
        rankingId: String,
        rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType,
    ) {
        val addFragmentTag = "HomeRankingChartPagerFragment"
        // popBackStack is called with the same name the new pager is then added under, so a
        // ranking pager opened earlier under that name is targeted before the new one is added.
        popBackStack(addFragmentTag, true)
        addFragment(
            fragment =
                V6HomeRankingChartPagerFragment.createInstance(
                    rankingId = rankingId,
                    apiType = rankingApiType,
                ),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
            backStackName = addFragmentTag,
        )
    }

    override fun addTalentFragment(talentId: String) {
        val fragment = fragmentResolver.createTalentFragment(talentId = talentId)
        addFragment(fragment)
    }

    override fun addSpecialFragment() {
        addFragment(
            fragment =
                V6HomeSpecialChartFragment.createInstance(),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
        )
    }

    override fun addSpecialFeatureDetailsFragment(
        specialMainID: String,
        id: String?,
    ) {
        val fragment =
            fragmentResolver.createSpecialFeatureDetailsFragment(specialMainID, id)
        addFragment(fragment)
    }

    override fun addLiveDetailFragment(
        id: String,
        version: Int,
    ) {
        // The live screen opens only when the view model confirms the episode. Otherwise a single
        // error dialog tagged "tag_live_error" is shown, guarded by the same flag as the other
        // error screens.
        checkLiveEpisodeStatus(id, version) {
            if (!isShowErrorScreen) {
                isShowErrorScreen = true
                errorHandler.showCustomErrorDialog(
                    string.v6_home_content_not_available,
                    "tag_live_error",
                )
            }
        }
    }

    private fun checkLiveEpisodeStatus(
        liveId: String,
        version: Int,
        onError: () -> Unit,
    ) {
        // A non-null result means the live episode can be shown, and its activity starts with the
        // same animation as episodes.
        viewModel.checkLiveEpisodeStatus(liveId) {
            if (it != null) {
                startActivity(intentResolver.createLiveDetailIntent(requireContext(), liveId, version))
                activity?.overridePendingTransition(
                    R.anim.v6_home_slide_in_bottom,
                    android.R.anim.fade_out,
                )
            } else {
                onError()
            }
        }
    }

    private fun resetHome() {
        // Goes through changeCategory so the switch to the top tab is not logged as a user click;
        // the event then scrolls the top tab to its start.
        changeCategory(0)
        EventBus.publish(CategoryHomeTabScrollOnTopEvent())
    }

    override fun addNewerEnderFragment(
        pagerType: V6HomeNewerEnderChartPagerFragment.PagerType,
        genreId: String?,
    ) {
        val addFragmentTag = "HomeNewerEnderChartPagerFragment"
        // Same pattern as addRankingFragment, under its own back stack name.
        popBackStack(addFragmentTag, true)
        addFragment(
            fragment =
                V6HomeNewerEnderChartPagerFragment.createInstance(
                    pagerType = pagerType,
                    genreId = genreId,
                ),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
            backStackName = addFragmentTag,
        )
    }

    override fun moveLink(
        targetUrl: String,
        externalBrowser: Boolean?,
    ) {
        // Only true opens the system browser, and a null value takes the in-app path. An exception
        // from startActivity, for example no app to handle the URL, shows the common error.
        if (externalBrowser == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                errorHandler.showCommonError()
            }
        } else {
            // スキームが tverapp:// で始まる場合、PushNotification処理を使用して指定画面への遷移を行う
            if (targetUrl.startsWith("tverapp://")) {
                // App-scheme links are posted to the same notification LiveData that onViewCreated
                // reads, so they take the notification routing path.
                val pushInfo = TargetPushNotificationInfo(targetUrl)
                NotificationRepository.targetPushNotification.postValue(pushInfo)
            } else {
                when {
                    // Allowed domains open in the in-app web view; any other URL goes to the
                    // custom browser, and only while a context is available.
                    viewModel.isWhiteListDomain(targetUrl) -> {
                        transitionToWebView(targetUrl)
                    }
                    else -> {
                        context?.let { customBrowser(it, targetUrl) }
                    }
                }
            }
        }
    }

    override fun addOlympicEpisodeFragment(
        id: String,
        type: String?,
        contentId: String,
    ) {
        // LIVE and DVR both open the live intent, EPISODE opens the video-on-demand intent, and
        // any other type returns without starting anything.
        val intent = when (ContentResponse.Type.getType(type)) {
            ContentResponse.Type.LIVE, ContentResponse.Type.DVR -> intentResolver.createOlympicLiveIntent(requireContext(), contentId)
            ContentResponse.Type.EPISODE -> intentResolver.createOlympicVodIntent(requireContext(), contentId)
            else -> return
        }
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.v6_home_slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * トップアイコン押下
     */
    override fun onClickLeftIcon() {
        // The event is sent before resetHome, so it carries the screen name of the tab the user
        // was on.
        TVerLog.sendTVerTagEvent(
            screenName = currentTabScreenName,
            category = "app",
            action = "click",
            label = "/header/logo",
        )
        resetHome()
    }

    /**
     * お知らせアイコン押下
     */
    override fun onClickNotificationIcon() {
        // A null id opens the notice list; addHomeNotificationDetailFragment passes a real id for
        // one notice.
        addModalFragment(
            fragmentResolver.createHomeNotificationComposeFragment(null),
            animation = IFragmentTransition.eTransition.SLIDE_BOTTOM,
        )
        TVerLog.sendTVerTagEvent(
            screenName = currentTabScreenName,
            category = "app",
            action = "click",
            label = "/header/notification",
        )
    }

    /**
     * 設定アイコン押下
     */
    override fun onClickSettingIcon() {
        addModalFragment(
            fragmentResolver.createSettingTopFragment(),
            animation = IFragmentTransition.eTransition.SLIDE_BOTTOM,
        )
        TVerLog.sendTVerTagEvent(
            screenName = currentTabScreenName,
            category = "app",
            action = "click",
            label = "/header/config",
        )
    }

    /**
     * キャストアイコン押下
     */
    override fun onClickCastIcon() {
        TVerLog.sendTVerTagEvent(
            screenName = currentTabScreenName,
            category = "app",
            action = "cast",
        )
    }

    /**
     * お知らせダイアログ閉じた時
     */
    override fun onHomeNotificationDismiss() {
    }

    /**
     * お知らせ詳細への遷移
     */
    override fun addHomeNotificationDetailFragment(id: Int) {
        addModalFragment(
            fragmentResolver.createHomeNotificationComposeFragment(id),
            animation = IFragmentTransition.eTransition.SLIDE_RIGHT,
        )
    }

    /**
     * 検索の詳細
     */
    fun addSearchTagFragment(target: String) {
        // The fragment's class name serves as its back stack name.
        this@V6HomeFragment.fragmentResolver.createSearchTagFragment(target).let {
            addFragment(it, backStackName = it.javaClass.name)
        }
    }

    private fun buildIntroductoryOverlay() {
        // At most one overlay exists at a time; the field is cleared on dismiss so a later call
        // can build again.
        if (null != mIntroductoryOverlay) {
            return
        }
        // The app bar is expanded without animation first so the cast icon the overlay points at
        // is on screen.
        mBinding.appBar.setExpanded(true, false)

        val activity = activity ?: return
        // setSingleTime limits this overlay to being shown once.
        mIntroductoryOverlay = IntroductoryOverlay.Builder(activity, mBinding.toolBar.castIcon)
            .setTitleText(string.v6_home_cast_description)
            .setOverlayColor(R.color.dark_sky_transparent_blue_introduction)
            .setSingleTime()
            .setOnOverlayDismissedListener {
                mIntroductoryOverlay = null
            }
            .build()
        mIntroductoryOverlay?.show()
    }

    /**
     * 閉じるアイコン押下
     */
    override fun onClickCloseIcon() {}

    /**
     * お知らせ完了ボタン
     */
    override fun onClickCompleteBtn() {}

    override fun onBackStackChanged() {
        // This fragment's own BackToHomeEvent subscriber receives the event too and passes its
        // target to transitionToSubContent.
        EventBus.publish(BackToHomeEvent())
    }

    override fun requestBackToTop() {
        backToTop()
    }

    private fun backToTop() {
        // Selects the top page directly, without changeCategory, then expands the app bar.
        mBinding.pager.setCurrentItem(0)
        mBinding.appBar.setExpanded(true, false)
    }

    override fun deleteResumeEpisode(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int,
        contentEntity: HomeComponent.Contents,
    ) {
    }

    fun callHomeApi() {
        // Same steps as initApi, so a login or other outside caller reloads home with the shimmer.
        startLoading()
        viewModel.isInitHome = true
        viewModel.loadHome(::onApiHomeResponse, ::onApiHomeError)
    }

    private fun changeCategory(position: Int) {
        // Ignored until the fragment is at least STARTED. Before selecting, isUserSelected is
        // cleared so onPageSelected treats the change as a code change and sends no click event.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        viewModel.setIsUserSelected(false)
        mBinding.tabLayout.getTabAt(position)?.select()
    }

    fun handleDeeplink(
        targetUrl: String,
        query: String?,
        entryPoint: String?,
    ) {
        // Only stores the request in the view model; the handlingDeeplinkEvent observer in
        // onViewCreated moves to the tab.
        viewModel.handleDeeplink(targetUrl, query, entryPoint)
    }

    /**
     * One page per category plus the top page at position 0.
     */
    inner class HomeCollectionAdapter(
        fragment: Fragment,
        private val categoryTabs: List<CategoryTab>,
    ) : FragmentStateAdapter(fragment) {
        /**
         * Four category tabs give five pages.
         */
        override fun getItemCount(): Int = categoryTabs.size + 1

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Return a NEW fragment instance in createFragment(int)
                    V6HomeTabFragment.createInstance()
                }
                else -> {
                    // A deeplink cached for a page that did not exist yet is applied when that
                    // page is created, then removed so it is used only once.
                    val deeplink = viewModel.deeplink
                    Timber.d("create Fragment :$position, $deeplink")
                    V6SimpleTabFragment
                        .createInstance(categoryTabs[position - 1].id)
                        .apply {
                            if (position == deeplink?.first) {
                                addDeeplinkArgument(deeplink.second.query, deeplink.second.entryPoint)
                                viewModel.removeDeeplink()
                            }
                        }
                }
            }
        }
    }

    private fun startLoading() {
        // The tab view is hidden while the shimmer placeholder runs; finishLoading reverses both
        // steps.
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
