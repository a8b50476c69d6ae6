/*
 * Shows a three-page my-page screen (favorites, watch later, resume) in a ViewPager with custom
 * tabs, under a toolbar that shows the current login profile. Profile data comes from
 * ProfileUpdateEvent on the event bus and from LoginSdkProfilePresenter callbacks. Once the SDK
 * has initialised, either before this view existed or later via SdkInitFinishedEvent,
 * initSdkAfterProcess requests the profile and fills the toolbar through checkLoginState. If a
 * fetched profile's login state differs from the last one recorded, the app is rebooted instead of
 * refreshed. Settled page changes are logged as tag events, and the activity-scoped view model
 * tracks whether a drag is in progress.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPagePagerBinding
import jp.miveza.hamiand1.databinding.ItemTabWithDotBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenterListener
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * Implements the toolbar icon and presenter listener interfaces itself, so the toolbar and both
 * presenters call back into this fragment directly.
 */
@AndroidEntryPoint
class MyPagePagerFragment : Hilt_MyPagePagerFragment(), INeedBackKeyView,
    CustomToolBar.OnClickIconListener, IOnTopVisibleListener, LoginSdkProfilePresenterListener,
    ApiNewsLatestPresenterListener {

    /**
     * Assigned in onCreateView; anything that reads it earlier, including the screenName getter,
     * would throw.
     */
    private lateinit var mBinding: FragmentMyPagePagerBinding
    /**
     * Holds the event bus subscriptions made in onViewCreated, so they can be dropped together
     * when the view goes away.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Its listener is attached in onViewCreated and onTopVisible, and detached after the first
     * profile response and in onDestroy.
     */
    private val mPresenter = LoginSdkProfilePresenter()
    private val mApiNewsLatestPresenter = ApiNewsLatestPresenter()

    //お知らせ更新日
    private var apiNotificationUpdatedAt: Long = 0

    /**
     * Created on first access, which must come after the fragment is attached, because the
     * adapter's constructor reads childFragmentManager.
     */
    private val pagerAdapter by lazy { MyPagePagerAdapter() }
    /**
     * The order here must match the adapter's fragmentList and the TAB_INDEX constants: 0
     * favorites, 1 watch later, 2 resume. getCount uses this list's size, so an entry with no
     * matching fragment would send getItem out of bounds.
     */
    private val channels = listOf(
        IconAndTitleRes(R.mipmap.ic_24_like_bk, R.string.my_page_favorite_item, "/mypage/fav"),
        IconAndTitleRes(
            R.mipmap.ic_24_pin_bk,
            R.string.my_page_item_watch_later,
            "/mypage/later"
        ),
        IconAndTitleRes(
            R.mipmap.ver2_ic_24_continue_bk,
            R.string.my_page_playback_continuation,
            "/mypage/resume"
        ),

        )
    /**
     * Last login state recorded by checkLoginState. Starts false, and updatedProfile compares
     * fetched profiles against it to decide whether to reboot.
     */
    private var loginState = false
    /**
     * Scoped to the activity, so the swipe flag and the force-open-favorites signal are shared
     * with anything else that uses this view model in the same activity.
     */
    private val viewModel: MyPagePagerViewModel by activityViewModels {
        viewModelProviderFactoryOf { MyPagePagerViewModel() }
    }
    private val questionnaireViewModel by viewModels<SettingQuestionnaireViewModel>()

    /**
     * Inner so that title can call the fragment's getString; the string is resolved on each read,
     * which needs an attached fragment.
     */
    private inner class IconAndTitleRes(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val screenName: String
    ) {
        val title: String
            get() = getString(titleRes)
    }

    /**
     * Takes the label from the page currently shown. Returns an empty string when that page is not
     * an IMyPage or the index is out of range.
     */
    override val screenName: String get() {
        val fragment = pagerAdapter.getMyPage(mBinding.favoriteAndWatchLaterPager.currentItem)
        return fragment?.screenName ?: ""
    }

    /**
     * Each adapter builds its page fragments once. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the page on screen reaches RESUMED, and the others stay STARTED.
     */
    inner class MyPagePagerAdapter : FragmentStatePagerAdapter(
        childFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        private val fragmentList = listOf<Fragment>(
            MyPageFavoriteFragment.createInstance(),
            MyPageWatchLaterFragment.createInstance(),
            MyPagePlaybackContinuationFragment.createInstance(),
        )

        override fun getCount(): Int {
            return channels.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return channels[position].title
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * Checks the bounds and then does a safe cast, so callers get null rather than an
         * exception for a bad index or a page that is not an IMyPage.
         */
        fun getMyPage(position: Int): IMyPage? {
            return if (position >= 0 && position < fragmentList.size)
                fragmentList[position] as? IMyPage else null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyPagePagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are set before initSdkAfterProcess can run below, so the profile request
        // it makes reports back to this fragment.
        mApiNewsLatestPresenter.setListener(this)
        mPresenter.setListener(this)

        // Only a logged-in profile updates the toolbar here; a logged-out profile leaves it as it
        // is, and the icon changes only when an image URL is present.
        mDisposables.addAll(
            EventBus.subscribe(ProfileUpdateEvent::class.java) { event ->
                if (event.tVerSDKProfile.isLoggedIn()) {
                    mBinding.toolBar.userName = event.tVerSDKProfile.userName
                    mBinding.toolBar.userId = event.tVerSDKProfile.tverId
                    event.tVerSDKProfile.profileImageUrl?.let {
                        mBinding.toolBar.setUserIcon(it)
                    }
                }
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) { initSdkAfterProcess() }
        )
        // Handles an SDK that finished initialising before the subscription above existed;
        // otherwise SdkInitFinishedEvent triggers the same work later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }

        // swipe the ViewPager when the tab is clicked
        val tabLayout = mBinding.favoriteAndWatchLaterLayout
        mBinding.favoriteAndWatchLaterPager.adapter = pagerAdapter
        // Creates one tab per adapter page from getPageTitle. The loop below depends on these tabs
        // already existing.
        tabLayout.setupWithViewPager(mBinding.favoriteAndWatchLaterPager)
        mBinding.favoriteAndWatchLaterPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // The last page the pager settled on. It changes only when an idle state lands on a
            // different page.
            var currentIndex: Int = mBinding.favoriteAndWatchLaterPager.currentItem
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Example: the user drags from page 0 to page 1. DRAGGING sets the swipe flag.
                    // Then at IDLE, index 1 differs from 0, so preScreen is "/mypage/fav" and
                    // nowScreen is "later". A swipe tag and a click event are sent, and
                    // currentIndex becomes 1.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        val index = mBinding.favoriteAndWatchLaterPager.currentItem
                        // A drag that snapped back to the same page only clears the swipe flag and
                        // logs nothing.
                        if (currentIndex == index) {
                            viewModel.isSwipingTag(false)
                            return
                        }

                        // The previous page is logged by its full screen path, while the new page
                        // is logged by its short label in the tabs path below.
                        val preScreen = when (pagerAdapter.getItem(currentIndex)) {
                            is MyPageFavoriteFragment -> "/mypage/fav"
                            is MyPageWatchLaterFragment -> "/mypage/later"
                            is MyPagePlaybackContinuationFragment -> "/mypage/resume"
                            else -> return
                        }
                        val nowScreen =
                            when (pagerAdapter.getItem(index)) {
                                is MyPageFavoriteFragment -> "fav"
                                is MyPageWatchLaterFragment -> "later"
                                is MyPagePlaybackContinuationFragment -> "resume"
                                else -> return
                            }

                        // The swipe tag is sent only when the view model reports a swipe, which
                        // the DRAGGING branch sets. The flag is cleared before logging so the next
                        // settle does not repeat the tag.
                        if (viewModel.isSwiped) {
                            viewModel.isSwipingTag(false)
                            Timber.d("swiped $index")
                            TVerLog.sendTVerTagEvent(
                                preScreen,
                                "app",
                                "swipe",
                                "/0/tabs/$nowScreen"
                            )
                        }

                        currentIndex = index
                        // Sent for every settled page change, whether it came from a swipe or from
                        // a tab.
                        TVerLog.sendEvent(
                            true,
                            false,
                            preScreen,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/0/tabs/$nowScreen"
                        )
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        viewModel.isSwipingTag(true)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
        // Replaces each tab's content with the icon-and-text layout taken from the matching
        // channels entry, with its dot hidden.
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.apply {
                val headerBinding = ItemTabWithDotBinding.inflate(
                    layoutInflater,
                    tabLayout,
                    false
                ).also { header ->
                    val resources = channels[index]
                    header.tabText.setText(resources.title)
                    header.tabIcon.setImageResource(resources.iconRes)
                    header.tabDot.visibility = View.GONE
                    this.customView = header.root
                }
                // A tap on the tab that is already selected sends nothing; any other tap sends a
                // tag event with that page's label.
                this.view.setOnClickListener {
                    if (this.isSelected) return@setOnClickListener
                    (pagerAdapter.getMyPage(index))?.let {
                        this@MyPagePagerFragment.sendTVerTagEvent(
                            "app",
                            "click",
                            "/0/tabs/${it.label}"
                        )
                    }
                }
            }
        }
        // Moves the pager to the page index emitted by the repository, only while the view
        // lifecycle is active.
        DataRepository.needToTransferWatchLater
                .observe(viewLifecycleOwner, EventObserver {
                    mBinding.favoriteAndWatchLaterPager.currentItem = it
                })
        // Ignored unless the fragment is at least STARTED. A true value selects the favorites tab
        // if another tab is selected, and a false value does nothing.
        viewModel
            .isForceOpenMyPageFavoriteTab
            .observe(viewLifecycleOwner) {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    return@observe
                // お気に入りタブを強制的に開く場合はタブを切り替える
                if (it) {
                    if (mBinding.favoriteAndWatchLaterLayout.selectedTabPosition != TAB_INDEX_FAVORITE)
                        mBinding.favoriteAndWatchLaterLayout.getTabAt(TAB_INDEX_FAVORITE)
                            ?.select()
                }
            }
    }

    /**
     * clear, rather than dispose, leaves the CompositeDisposable usable, so a recreated view can
     * add its subscriptions to it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
    }

    /**
     * Detaching both presenters stops late callbacks from reaching a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.setListener(null)
        mApiNewsLatestPresenter.setListener(null)
        mDisposables.clear()
    }

    /**
     * Each time this screen comes to the top, the presenter listener is attached again (it was
     * removed after the previous response) and the profile is fetched again.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (isTopVisible) {
            changeNoticeIcon()
            mPresenter.setListener(this)
            mPresenter.getProfileResponse()
            mPresenter.getErrorProfile()
        }
    }

    override fun onClickLeftIcon() {
    }

    override fun onClickCastIcon() {
    }

    override fun onClickNotificationIcon() {
        addModalFragment(
            HomeNotificationComposeFragment.newInstance(null),
            animation = IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/notification")
    }

    override fun onClickCompleteBtn() {
    }

    override fun onClickCloseIcon() {
    }

    override fun onClickSettingIcon() {
        addModalFragment(SettingTopFragment.createInstance(), animation = IFragmentTransition.eTransition.SLIDE_BOTTOM)
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/config")
    }

    override fun onBackPressed(): Boolean {
        (requireActivity() as? MainActivity)?.toHome()
        return true
    }

    override fun onBackClickedOnErrorDialog() {
        (requireActivity() as? MainActivity)?.toHome()
    }

    /**
     * Removes the listener so that only the first response to a request is handled. The
     * questionnaire update then goes to updatedProfile whether it succeeds or fails.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        Timber.d("mypagepager onLoginSdkProfileResponse")
        mPresenter.setListener(null)
        questionnaireViewModel.setQuestionnaireWhenLogin(
            onFailure = { updatedProfile(tVerSDKProfile = tVerSDKProfile) },
            onSuccess = { updatedProfile(tVerSDKProfile = tVerSDKProfile) },
        )
    }

    /**
     * The error is reported for analysis first, then shown to the user with the common error
     * display.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        Timber.d("mypagepager onLoginSdkProfileError")
        showCommonError(tverSDKError)
    }

    /**
     * Example: loginState is false and the fetched profile is logged in, so the app reboots and
     * the toolbar is not refreshed. When the states match, the toolbar is rebuilt from the SDK's
     * current profile.
     */
    private fun updatedProfile(tVerSDKProfile: TVerSDKProfile) {
        if (loginState != tVerSDKProfile.isLoggedIn()) {
            requireActivity().rebootApp()
            return
        }
        checkLoginState()
    }

    private fun changeNoticeIcon() {
        SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime()
    }

    /**
     * Reads the SDK's current profile, not the profile passed to updatedProfile, and records its
     * login state for later comparison. It also installs the account cell click listener again on
     * every call.
     */
    private fun checkLoginState() {
        val profile = TVer.getCurrentProfile()
        loginState = TVer.isLoggedIn()
        if (loginState == true) {
            // ログインしている場合
            mBinding.toolBar.userName = profile.userName
            mBinding.toolBar.userId = profile.tverId
            mBinding.toolBar.userIdVisible = true
            val userProfileImageUrl = profile.profileImageUrl
            if (userProfileImageUrl != null) {
                mBinding.toolBar.setUserIcon(userProfileImageUrl)
            } else {
                mBinding.toolBar.setUserIconDefault()
            }
        } else {
            // 非ログインの場合
            mBinding.toolBar.setUserName(R.string.has_not_login)
            mBinding.toolBar.userId = null
            mBinding.toolBar.userIdVisible = false
            mBinding.toolBar.setUserIconDefault()
        }

        mBinding.toolBar.setOnAccountCellClickListener {
            // Taps that arrive before the fragment is started are ignored.
            if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@setOnAccountCellClickListener
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/0/profile"
                )
                // The target is worked out at tap time from the SDK, not from the cached
                // loginState.
                val target = when (TVer.isLoggedIn()) {
                    true -> "/0/profile"
                    false -> "/0/login"
                }
                // The selected tab position indexes channels, so the tag uses the full screen path
                // of the tab shown.
                TVerLog.sendTVerTagEvent(
                    channels[mBinding.favoriteAndWatchLaterLayout.selectedTabPosition].screenName,
                    "app",
                    "click",
                    target
                )
                addModalFragment(
                    SettingTopFragment.createInstance(),
                    animation = IFragmentTransition.eTransition.SLIDE_BOTTOM
                )
            }
        }
    }

    /**
     * Public entry point: starts a latest-news request, whose result comes back through
     * onApiNewsLatestResponse or onApiNewsLatestError.
     */
    fun checkNoticeTime() {
        mApiNewsLatestPresenter.callNewsLatest()
    }

    /**
     * Keeps the latest news item's update time in apiNotificationUpdatedAt.
     */
    override fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity) {
        apiNotificationUpdatedAt = response.latestNews.updatedAt
        changeNoticeIcon()
    }

    override fun onApiNewsLatestError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * Requests the profile asynchronously through the presenter, then fills the toolbar at once
     * from the SDK's current profile without waiting for the response.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
        checkLoginState()
    }

    /**
     * The TAB_INDEX values follow the order of channels and of the adapter's fragmentList.
     */
    companion object {
        private const val TAG = "MyPagePagerFragment"

        const val TAB_INDEX_FAVORITE = 0
        const val TAB_INDEX_WATCH_LATER = 1
        const val TAB_INDEX_RESUME = 2
    }
}
