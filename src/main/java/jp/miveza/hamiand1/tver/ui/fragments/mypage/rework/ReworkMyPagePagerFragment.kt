/*
 * Hosts the my-page screen: a toolbar that shows the signed-in account, and a three-page ViewPager
 * of favorites, watch-later and playback-continuation lists whose tabs are built from the same
 * channel list. onViewCreated does the setup: it subscribes to profile and SDK-ready events,
 * connects the adapter to the TabLayout, replaces each tab with a custom icon-and-text view, and
 * adds listeners that send analytics when the page settles on a new position or a tab is tapped.
 * checkLoginState fills the toolbar from the SDK's current profile and runs either at once or
 * after the SDK reports it is ready. The news presenter reports back through the listener
 * callbacks, and the event subscriptions are cleared when the view or the fragment is destroyed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkMyPagePagerBinding
import jp.miveza.hamiand1.databinding.ItemReworkTabWithDotBinding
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
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.rebootApp
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * Back presses, toolbar icon taps, top-visibility changes and news results all reach this fragment
 * through the implemented interfaces, and several of the toolbar callbacks are left empty.
 */
@AndroidEntryPoint
class ReworkMyPagePagerFragment : Hilt_ReworkMyPagePagerFragment(), INeedBackKeyView, CustomToolBar.OnClickIconListener, IOnTopVisibleListener, ApiNewsLatestPresenterListener {
    companion object {
        /**
         * Passed with API errors to sendNRErrorAnalysis, so those errors are tagged with this
         * screen.
         */
        private val TAG = "ReworkMyPagePagerFragment"

        /**
         * Must stay the index of the favorites entry in both channels and fragmentList, because
         * the force-open observer selects this tab position.
         */
        private const val TAB_INDEX_FAVORITE = 0
    }

    /**
     * Holds the login result from the last checkLoginState call and stays false until the SDK has
     * been checked.
     */
    private var loginState = false
    /**
     * Assigned in onCreateView. It is lateinit, so reading it earlier, for example through
     * screenName, throws.
     */
    private lateinit var mBinding: FragmentReworkMyPagePagerBinding
    /**
     * This order sets the tab order and must match fragmentList in the adapter. Tab i takes its
     * icon, title and log screen name from entry i, and getCount returns this list's size, so both
     * lists need the same three entries.
     */
    private val channels: List<IconAndTitleRes> =
        listOf(
            IconAndTitleRes(
                R.drawable.core_design_heart_outline,
                R.string.my_page_favorite_item,
                "/mypage/fav"
            ),
            IconAndTitleRes(
                R.drawable.core_design_thumbtack_outline,
                R.string.my_page_item_watch_later,
                "/mypage/later"
            ),
            IconAndTitleRes(
                R.drawable.core_design_history_outline,
                R.string.my_page_playback_continuation,
                "/mypage/resume"
            )
        )
    /**
     * Holds the event bus subscriptions made in onViewCreated. Calling clear, not dispose, keeps
     * it usable when the view is created again.
     */
    private val mDisposables = CompositeDisposable()
    private val mApiNewsLatestPresenter = ApiNewsLatestPresenter()
    /**
     * Holds updatedAt of the latest news from the last successful response, and is 0 until one
     * arrives.
     */
    private var apiNotificationUpdatedAt: Long = 0
    /**
     * Lazy, so childFragmentManager is only read once the view is being set up. Because it is a
     * val, one adapter and one set of page fragments serve the whole life of this fragment.
     */
    private val pagerAdapter by lazy {
        MyPagePagerAdapter()
    }
    /**
     * Scoped to the activity, so the swiping flag and the force-open request are shared with
     * anything else in that activity that gets this view model type.
     */
    private val viewModel: ReworkMyPagePagerViewModel by activityViewModels { viewModelProviderFactoryOf { ReworkMyPagePagerViewModel() } }

    /**
     * Serves the three page fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page is moved to RESUMED.
     */
    inner class MyPagePagerAdapter : androidx.fragment.app.FragmentStatePagerAdapter(
        childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Built once per adapter. getItem hands out these same instances instead of creating new
         * ones on each call.
         */
        private val fragmentList: List<TVerBaseFragment> = listOf(
                ReworkMyPageFavoriteFragment.createInstance(),
                ReworkMyPageWatchLaterFragment.createInstance(),
                ReworkMyPagePlaybackContinuationFragment.createInstance()
        )

        override fun getCount(): Int = channels.size

        /**
         * Resolves the string resource on every call, so the fragment must be attached.
         */
        override fun getPageTitle(position: Int): CharSequence? = channels[position].title

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return fragmentList[position]
        }

        /**
         * Returns null for an index outside 0..2 or for a page that does not implement
         * ReworkIMyPage, where getItem would throw or return the page.
         */
        fun getMyPage(position: Int) : ReworkIMyPage? {
            return fragmentList.getOrNull(position) as? ReworkIMyPage
        }
    }

    /**
     * Follows the visible page: with page 1 showing, it is that page's screenName, and it is an
     * empty string when the page gives none.
     */
    override val screenName: String get() = pagerAdapter.getMyPage(mBinding.favoriteAndWatchLaterPager.currentItem)?.screenName.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentReworkMyPagePagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any request, so results from checkNoticeTime reach
        // onApiNewsLatestResponse or onApiNewsLatestError.
        mApiNewsLatestPresenter.setListener(this)

        mDisposables.addAll(
            EventBus.subscribe(ProfileUpdateEvent::class.java) {
                val profile = it.tVerSDKProfile
                // Only a signed-in profile updates the toolbar. A signed-out profile leaves the
                // previous name, id and icon in place until checkLoginState runs.
                if (it.tVerSDKProfile.isLoggedIn()) {
                    profile.let { p ->
                        mBinding.toolBar.userName = p.userName
                        mBinding.toolBar.userId = p.tverId
                        // A null image URL keeps whatever icon is already shown.
                        p.profileImageUrl?.let {
                            mBinding.toolBar.setUserIcon(it)
                        }
                    }
                }

            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java){
                initSdkAfterProcess()
            }
        )
        // Handles the case where the SDK finished before this subscription existed. If the SDK is
        // not ready yet, the SdkInitFinishedEvent handler runs the same step later.
        if(TVerApplication.isInitSdk()){
            initSdkAfterProcess()
        }

        mBinding.favoriteAndWatchLaterPager.adapter = pagerAdapter
        // Creates one tab per adapter page, titled with getPageTitle. The loop below replaces each
        // tab's content with a custom view.
        mBinding.favoriteAndWatchLaterLayout.setupWithViewPager(mBinding.favoriteAndWatchLaterPager)

        mBinding.favoriteAndWatchLaterPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            // Index of the page last logged, compared with the settled position to detect a real
            // change.
            private var currentIndex = mBinding.favoriteAndWatchLaterPager.currentItem
            override fun onPageScrollStateChanged(state: Int) {
                when(state) {
                    // Logging happens only once scrolling has fully stopped. A drag that snaps
                    // back to the same page sends nothing and only resets the swiping flag.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        val pos = mBinding.favoriteAndWatchLaterPager.currentItem
                        if (currentIndex == pos) {
                            viewModel.isSwipingTag(false)
                            return
                        }
                        // The previous page supplies the full path used as the screen name, and
                        // the new page only a short name used in the label. For example, moving
                        // from page 0 to page 1 gives "/mypage/fav" and "/0/tabs/later". An
                        // unknown page type returns early and leaves currentIndex unchanged.
                        val preScreenName = when(pagerAdapter.getItem(currentIndex)) {
                            is ReworkMyPageFavoriteFragment -> {
                                "/mypage/fav"
                            }

                            is ReworkMyPageWatchLaterFragment -> {
                                "/mypage/later"
                            }

                            is ReworkMyPagePlaybackContinuationFragment -> {
                                "/mypage/resume"
                            }

                            else -> {
                                return
                            }
                        }
                        val newScreenName = when(pagerAdapter.getItem(pos)) {
                            is ReworkMyPageFavoriteFragment -> {
                                "fav"
                            }

                            is ReworkMyPageWatchLaterFragment -> {
                                "later"
                            }

                            is ReworkMyPagePlaybackContinuationFragment -> {
                                "resume"
                            }

                            else -> {
                                return
                            }
                        }
                        // The DRAGGING branch calls isSwipingTag(true), and this branch resets the
                        // flag to false before sending the swipe event.
                        if (viewModel.isSwiped) {
                            viewModel.isSwipingTag(false)
                            Timber.d("swiped $pos")
                            TVerLog.sendTVerTagEvent(preScreenName, "app", "swipe", "/0/tabs/$newScreenName")
                        }
                        // Updated before the click event, so the next settle is compared with this
                        // page. The click event is sent for every page change, whether it was
                        // swiped or not.
                        currentIndex = pos
                        TVerLog.sendEvent(
                            useGA = true,
                            useAdjust = false,
                            screenName= preScreenName,
                            gaType = TVerLog.GAType.EVENT,
                            category = "app",
                            action = "click",
                            label = "/0/tabs/$newScreenName"
                        )
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {

                    }
                    // Marks that a drag has started. The idle branch then checks the view model to
                    // decide whether to log a swipe.
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        viewModel.isSwipingTag(true)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

        })

        mBinding.favoriteAndWatchLaterLayout.let { tabLayout ->
            val layoutInflater = layoutInflater

            // Relies on setupWithViewPager having created one tab per channels entry;
            // channels[index] would throw if the adapter had more pages.
            for (index in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(index) ?: continue

                val binding = ItemReworkTabWithDotBinding.inflate(layoutInflater, tabLayout, false)
                channels[index].let {

                    binding.tabText.text = it.title
                    binding.tabIcon.setImageResource(it.iconRes)
                    // The dot starts hidden on every tab.
                    binding.tabDot.visibility = View.GONE
                }
                tab.customView = binding.root
                // Logs only taps on a tab that is not already selected, so tapping the current tab
                // again sends nothing.
                tab.view.setOnClickListener {
                    if(tab.isSelected){
                        return@setOnClickListener
                    }
                    val page = pagerAdapter.getMyPage(index) ?: return@setOnClickListener
                    sendTVerTagEvent("app", "click", "/0/tabs/${page.label}")
                }
            }
        }

        // The emitted value is used directly as the page index; for example, 1 moves to the
        // watch-later page.
        DataRepository.needToTransferWatchLater.observe(viewLifecycleOwner, EventObserver {
            mBinding.favoriteAndWatchLaterPager.currentItem = it
        })

        viewModel.isForceOpenMyPageFavoriteTab.observe(viewLifecycleOwner) {
            // Ignored while the fragment is below STARTED or when the value is false. The
            // favorites tab is selected only if it is not already the current one.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && it) {
                if (mBinding.favoriteAndWatchLaterLayout.selectedTabPosition != TAB_INDEX_FAVORITE) {
                    mBinding.favoriteAndWatchLaterLayout.getTabAt(TAB_INDEX_FAVORITE)?.select()
                }
            }
        }
    }

    /**
     * Removing the presenter listener stops late API results from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mApiNewsLatestPresenter.setListener(null)
        mDisposables.clear()
    }

    /**
     * The subscriptions touch mBinding, so they are dropped together with the view. onViewCreated
     * adds new ones if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
    }

    /**
     * Acts only when the fragment becomes visible; becoming hidden does nothing.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (!isTopVisible) {
            return
        }
        changeNoticeIcon()
    }

    /**
     * Opens the notification list as a modal that slides in from the bottom, then logs the tap
     * against the current page's screen name.
     */
    override fun onClickNotificationIcon() {
        addModalFragment(
            HomeNotificationComposeFragment.newInstance(null),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/notification")
    }

    override fun onClickSettingIcon() {
        addModalFragment(
            SettingTopFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/config")
    }

    override fun sendScreenViewLogOnResume() {}

    /**
     * Always reports the back press as handled, even when the activity is not MainActivity and no
     * navigation happens.
     */
    override fun onBackPressed(): Boolean {
        (requireActivity() as? MainActivity)?.toHome()
        return true
    }

    override fun onBackClickedOnErrorDialog() {
        (requireActivity() as? MainActivity)?.toHome()
    }

    /**
     * Stores the timestamp before changeNoticeIcon runs.
     */
    override fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity) {
        apiNotificationUpdatedAt = response.latestNews.updatedAt
        changeNoticeIcon()
    }

    /**
     * Reports the error under TAG, then shows the shared error UI.
     */
    override fun onApiNewsLatestError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    private fun updatedProfile(profile: TVerSDKProfile) {
        if (loginState == profile.isLoggedIn()) {
            checkLoginState()
        } else {
            requireActivity().rebootApp()
        }
    }

    private fun changeNoticeIcon() {
        SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime()
    }

    /**
     * Reads the login state and profile from the SDK and is reached through initSdkAfterProcess
     * once the SDK is initialized.
     */
    private fun checkLoginState() {
        val currentProfile = TVer.getCurrentProfile()
        loginState = TVer.isLoggedIn()
        if (loginState) {
            mBinding.toolBar.let {
                it.userName = currentProfile.userName
                it.userId = currentProfile.tverId
                it.userIdVisible = true
                // Falls back to the default icon when the profile has no image URL.
                currentProfile.profileImageUrl?.let { url -> it.setUserIcon(url) }
                    ?: it.setUserIconDefault()
            }
        } else {
            mBinding.toolBar.apply {
                setUserName(R.string.has_not_login)
                userId = null
                userIdVisible = false
                setUserIconDefault()
            }
        }
        // Set again on every call. The handler reads TVer.isLoggedIn() at tap time, so the tag
        // follows the login state at that moment rather than at setup.
        mBinding.toolBar.setOnAccountCellClickListener {
            // Taps while the fragment is below STARTED are ignored.
            if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                return@setOnAccountCellClickListener
            }
            Exclusive.normal().tap {
                // アカウント情報の画面遷移のパスを設定する
                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = this.screenName,
                    gaType = TVerLog.GAType.EVENT,
                    category = "app",
                    action = "click",
                    label = "/0/profile"
                )
                // Signed-in users are logged as opening the profile and everyone else as opening
                // login. In both cases the settings modal opens next.
                val tagMode = if (TVer.isLoggedIn()) "/0/profile" else "/0/login"
                // The screen name is taken from channels by the selected tab (tab 2 gives
                // "/mypage/resume"), not from this.screenName as in the GA event above.
                TVerLog.sendTVerTagEvent(channels[mBinding.favoriteAndWatchLaterLayout.selectedTabPosition].screenName, "app", "click", tagMode)
                addModalFragment(
                    SettingTopFragment.createInstance(),
                    IFragmentTransition.eTransition.SLIDE_BOTTOM
                )
            }
        }
    }

    /**
     * Public entry point that requests the latest news. The result comes back through
     * onApiNewsLatestResponse or onApiNewsLatestError.
     */
    fun checkNoticeTime() {
        mApiNewsLatestPresenter.callNewsLatest()
    }

    private fun initSdkAfterProcess(){
        checkLoginState()
    }

    override fun onClickCastIcon() {}
    override fun onClickCloseIcon() {}
    override fun onClickCompleteBtn() {}
    override fun onClickLeftIcon() {}
    /**
     * Inner, so that title can call the fragment's getString. screenName is the log path that the
     * account-cell tap sends.
     */
    private inner class IconAndTitleRes(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val screenName: String
    ) {
        val title: String get() = getString(titleRes)
    }
}
