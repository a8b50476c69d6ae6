/*
 * Shows one special feature as a set of swipeable content pages with a matching selection strip,
 * plus title, thumbnail, share, official site, X and favorite controls. Once the SDK is ready, it
 * requests the special's contents and the latest news. The contents response builds both adapters
 * and keeps them in sync through a page-change callback, then asks the CDN presenter for data that
 * wires the action buttons. Favorite state lives in two fields, seeded from the response and then
 * adjusted by an event bus subscription. All subscriptions sit in one CompositeDisposable, which
 * is cleared along with the presenter listeners when the view is destroyed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSpecialFeatureDetailsBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.IOnTopVisibleListener
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialMainContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSpecialRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsLatestPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialContentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialContentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialMainContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialMainContentDataPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails.SpecialContentsSelectionAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails.SpecialFeatureDetailsPagerAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * Acts as the listener for the news, contents and CDN presenters, the toolbar, the sort dialog and
 * top-visibility changes, so most of its work runs as callbacks rather than as calls made from
 * inside.
 */
@AndroidEntryPoint
class SpecialFeatureDetailsFragment : Hilt_SpecialFeatureDetailsFragment(),
    ApiNewsLatestPresenterListener,
    ApiSpecialContentsPresenterListener,
    CustomToolBar.OnClickIconListener,
    CdnSpecialMainContentDataPresenterListener,
    SpecialFeatureDetailsSortDialogFragment.SpecialFeatureDetailsSortDialogListener,
    IOnTopVisibleListener {
    /**
     * Cached so that changeNoticeIcon can run again when the screen returns to the top; while it
     * is null, changeNoticeIcon does nothing.
     */
    private var mApiNewsLatestResponse: ApiNewsLatestResponseEntity? = null

    /**
     * Guards API error dialogs so that only one is shown at a time. The dismiss callback of that
     * dialog and onTopVisible(true) reset it, and showLiveDetail also sets it.
     */
    internal var isShowErrorScreen = false
    internal lateinit var mBinding: FragmentSpecialFeatureDetailsBinding
    /**
     * True from a favorite tap until the presenter's success or error callback runs; further taps
     * are ignored while it is set.
     */
    private var mFavoriteRegistering = false

    /**
     * Lazy, so it is built once from the arguments; with no main special id, Kotlin string
     * concatenation gives "/specials/null".
     */
    override val screenName: String by lazy {
        "/specials/" + mainSpecialId
    }

    /**
     * Both values come from the contents response and then change only through the
     * FavoriteSpecialRegistrationChangedEvent subscription.
     */
    internal var isFavorite = false
    internal var favoriteCount = 0
    /**
     * The presenters live as long as the fragment, not the view; their listeners are attached in
     * onViewCreated and detached in onDestroyView.
     */
    private val mApiSpecialContentsPresenter = ApiSpecialContentsPresenter()
    private val mApiNewsLatestPresenter = ApiNewsLatestPresenter()
    private val mCdnSpecialMainContentDataPresenter =
        CdnSpecialMainContentDataPresenter()
    private val mFavoritePresenter = ApiFavoriteSpecialRegistrationPresenter()
    /**
     * Cleared with clear() rather than disposed, so it can accept new subscriptions if the view is
     * created again.
     */
    private val mDisposable = CompositeDisposable()

    private val mainSpecialId: String? by lazy {
        arguments?.getString(ARG_KEY_MAIN_SPECIAL_ID)
    }

    /**
     * Whether a detail id was passed when the fragment was created decides which logging path runs
     * when no content is selected yet.
     */
    override fun sendScreenViewLogOnResume() {
        val contentId = arguments?.getString(ARG_KEY_DETAIL_ID)
        val isExistDetailId = (contentId != null)
        sendScreenViewLog(isExistDetailId)
    }

    /**
     * Falls back to 0 until the contents response installs the selection adapter, so click labels
     * made before then start with "/0/".
     */
    private val currentContentIndex: Int
        get() = (mBinding.contentsRecycler.adapter as? SpecialContentsSelectionAdapter)?.selectedPosition
            ?: 0

    /**
     * Null until the selection adapter exists, which sends sendScreenViewLog to its fallback
     * branches.
     */
    private val currentContent: ApiSpecialContentsResponseEntity.SpecialContentsEntity?
        get() = (mBinding.contentsRecycler.adapter as? SpecialContentsSelectionAdapter)?.selectedContent



    /**
     * Picks one of three view logs. With selected content "x1" under screenName "/specials/abc",
     * it sends "/specials/abc/x1" with query and entry point. With no selection but a detail id,
     * it sends the bare screenName. Otherwise it sends screenName with query.
     */
    private fun sendScreenViewLog(isExistDetailId: Boolean) {
        currentContent?.content?.id?.let { contentId ->
            val path = screenName + "/" + contentId
            sendScreenViewLogWithQuery(path)
        } ?: run {
            if (isExistDetailId) {
                TVerLog.sendTVerTagView(screenName)
            } else {
                sendScreenViewLogWithQuery(screenName)
            }
        }
    }

    /**
     * Appends any query parameters after a '?' and sends the entry point along with the path; for
     * example, "/specials/abc" with "k=v" becomes "/specials/abc?k=v".
     */
    private fun sendScreenViewLogWithQuery(screenName: String) {
        val entryPoint = popEntryPoint()
        val path = popQueryParams()?.let { "$screenName?$it" } ?: screenName
        TVerLog.sendTVerTagView(path, null, entryPoint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so any access before this point throws; the view is not attached
        // to the container here.
        mBinding = FragmentSpecialFeatureDetailsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before initSdkAfterProcess below, because that call issues the
        // requests whose results they receive.
        mApiNewsLatestPresenter.setListener(this)
        mApiSpecialContentsPresenter.setListener(this)
        mCdnSpecialMainContentDataPresenter.setListener(this)

        mBinding.toolBar.setOnToolBarClickListener(this)
        mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF)

        // Fetches at once if the SDK is already initialized; the subscription below triggers the
        // same fetch when initialization finishes later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        mDisposable.add(
            EventBus.subscribe(
                SdkInitFinishedEvent::class.java
            ) { sdkInitFinishedEvent: SdkInitFinishedEvent -> initSdkAfterProcess() })
        // Reacts only while the lifecycle is at least STARTED, so a fragment that is not on screen
        // does not trigger a back press.
        mDisposable.add(EventBus.subscribe(
            CloseSpecialFeatureDetailEvent::class.java
        ) { closeSpecialFeatureDetailEvent: CloseSpecialFeatureDetailEvent ->
            if (lifecycle!!.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Timber.d("Called onBackPressed by CloseSpecialFeatureDetailEvent")
                requireActivity().onBackPressed()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also disposes the favorite subscription that each contents response adds, and the
        // listeners are nulled so that late responses do not reach this view's binding.
        mDisposable.clear()
        mApiNewsLatestPresenter.setListener(null)
        mApiSpecialContentsPresenter.setListener(null)
        mCdnSpecialMainContentDataPresenter.setListener(null)
        mFavoritePresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val adapter = mBinding.specialsPager.adapter
        if (adapter is SpecialFeatureDetailsPagerAdapter) {
            // Only the pager adapter reacts to rotation; the callback does nothing before the
            // contents response sets that adapter.
            adapter.notifyOrientationChanged()
        }
    }

    override fun onClickCloseIcon() {}
    override fun onClickCompleteBtn() {}
    /**
     * On returning to the top, it clears the error guard and recomputes the notice icon, since the
     * notification read time may have changed while another screen was open.
     */
    override fun onTopVisible(isTopVisible: Boolean) {
        if (isTopVisible) {
            isShowErrorScreen = false
            changeNoticeIcon()
        }
    }

    /**
     * Builds the whole screen from one response. It starts the CDN request, finds the start page,
     * wires both adapters and the page callback, then seeds favorite state, subscribes to favorite
     * changes and sets the thumbnail.
     */
    override fun onApiSpecialContentsResponse(response: ApiSpecialContentsResponseEntity) {
        Timber.d("onApiSpecialContentsResponse: $response")

        mCdnSpecialMainContentDataPresenter.getSpecialContentData(
            response.specialMain.content.id, response.specialMain.content.version
        )

        // Finds the first content whose id matches the detail argument; for ids [a, b, c] and
        // detail "b", index is 1. With no argument or no match, index stays 0.
        val id = arguments?.getString(ARG_KEY_DETAIL_ID)
        var index = 0
        id?.let {
            for (i in response.specialContents.indices) {
                if (response.specialContents[i].content.id == id) {
                    index = i
                    break
                }
            }
        }

        val specialMain = response.specialMain
        val pagerAdapter = SpecialFeatureDetailsPagerAdapter(
            response,
            SpecialsPagerListener(specialMain),
            this,
            viewLifecycleOwner
        )
        // A tap logs a label such as "/0/specialMain/2/<type>/<id>" and smooth-scrolls the pager;
        // the pager callback then updates the selection, so the selection adapter is not changed
        // directly here.
        val adapter = SpecialContentsSelectionAdapter(
            response.specialContents,
            index,
            SpecialContentsSelectionAdapter.OnSelectContentListener { i, content ->
                val path =
                    "/0/specialMain/" + i + "/" + content.type + "/" + content.content.id
                sendTVerTagEvent("app", "click", path)
                mBinding.specialsPager.setCurrentItem(i, true)
            })
        // The selection strip is hidden when there is only one content, since there is nothing to
        // choose between.
        val showListHeader = adapter.itemCount > 1
        val child = mBinding.specialsPager
        // Sets overscroll on the pager's first child view, turning the edge effect off when there
        // is at most one page.
        child[0].overScrollMode =
            if (pagerAdapter.itemCount <= 1) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
        mBinding.titlesView.title = response.specialMain.content.title
        mBinding.contentsRecycler.visibility =
            if (showListHeader) View.VISIBLE else View.GONE
        mBinding.contentsRecycler.adapter = adapter
        mBinding.specialsPager.adapter = pagerAdapter
        // Keeps the strip in step with swipes: it sets the selected position, scrolls the strip to
        // it, and tells the pager adapter. The screen view is logged only while resumed, so page
        // changes during setup are not logged.
        mBinding.specialsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adapter.selectedPosition = position
                mBinding.contentsRecycler.scrollToPosition(position)
                pagerAdapter.onPageSelected(position)
                if (this@SpecialFeatureDetailsFragment.isResumed) {
                    sendScreenViewLogOnResume()
                }
            }
        })
        // The bounds check protects against an empty response; the jump is not animated, and it
        // fires the callback registered above.
        if (pagerAdapter.itemCount > 0 && index < pagerAdapter.itemCount) {
            mBinding.specialsPager.setCurrentItem(index)
        }

        favoriteCount = response.specialMain.favoriteCount
        isFavorite = response.specialMain.isFavorite

        // Matches events by special id; each event sets isFavorite and moves the count by exactly
        // one (10 becomes 11 on register, 9 on unregister) before the button is redrawn.
        mDisposable.add(EventBus.subscribe(
            FavoriteSpecialRegistrationChangedEvent::class.java
        ) { event ->
            if (response.specialMain.content.id == event.specialMainID) {
                isFavorite = event.isFavorite
                if (event.isFavorite) {
                    favoriteCount++
                } else {
                    favoriteCount--
                }
                updateFavoriteButton()
            }
        })

        // Uses the small thumbnail size for the id and version of the main special.
        val thumbnailURL = TVerApp.getSpecialMainThumbnailURL(
            response.specialMain.content.id,
            response.specialMain.content.version,
            TVerApp.ThumbnailSize.SMALL
        )
        mBinding.titlesView.setThumbnail(thumbnailURL)
        // Draws the favorite button only after both fields are seeded, then shows it.
        updateFavoriteButton()
        mBinding.titlesView.favoriteVisible = true
    }

    override fun onApiSpecialContentsError(error: ApiServiceError) {
        // Reports the error for analysis first; the dialog is then shown only if no API error
        // dialog is already open.
        error.sendNRErrorAnalysis(context, TAG)
        Timber.d("onApiSpecialFeatureDetailsError: $error")

        showIsErrorScreenOnApi(error)
    }

    override fun onCdnSpecialMainResponse(
        response: CdnSpecialMainContentDataEntity,
        specialMainID: String
    ) {
        Timber.d("onCdnSpecialMainResponse: $response")
        // Share, official site, X and favorite handlers exist only after this CDN data arrives;
        // before that, taps on those controls have no handler set here.
        setupActionButtons(response)
    }

    override fun onCdnSpecialMainError(error: CdnServiceError) {
        Timber.d("onApiSpecialFeatureDetailError: $error")

        // CDN errors bypass the isShowErrorScreen guard, so each one requests its own dialog.
        showIsErrorScreenOnCdn(error)
    }

    override fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity) {
        Timber.d("onApiNewsLatestResponse: $response")
        // Stored before the icon refresh, because changeNoticeIcon reads it from the field.
        mApiNewsLatestResponse = response
        changeNoticeIcon()
    }

    override fun onApiNewsLatestError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.d("onApiNewsLatestError: $error")

        showIsErrorScreenOnApi(error)
    }

    /**
     * Registration and unregistration only release the tap guard; the displayed state changes
     * through the event subscription.
     */
    internal fun onApiFavoriteSpecialRegistered() {
        onFinishFavoriteRegistration()
    }

    internal fun onApiFavoriteSpecialUnregistered() {
        onFinishFavoriteRegistration()
    }

    /**
     * The guard is released before the dialog request, so the user can retry at once.
     */
    internal fun onApiFavoriteSpecialRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        onFinishFavoriteRegistration()

        showIsErrorScreenOnApi(error)
    }

    /**
     * Sends the same "sort/<key>" action to both logs, then asks the pager adapter to reorder only
     * the page currently shown.
     */
    override fun changeOrderSort(newOrder: ApiContentEntity.AllowOrder) {
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "sort/" + newOrder.key,
            ""
        )
        sendTVerTagEvent("app", "sort/" + newOrder.key)
        val adapter = mBinding.specialsPager.adapter
        if (adapter is SpecialFeatureDetailsPagerAdapter) {
            adapter.notifyChangeOrder(mBinding.specialsPager.currentItem, newOrder)
        }
    }

    override fun onClickLeftIcon() {
        backPressed()
    }

    /**
     * Opens the notification screen as a modal sliding up from the bottom, then logs the header
     * click.
     */
    override fun onClickNotificationIcon() {
        // お知らせ画面OPEN
        addModalFragment(
            HomeNotificationComposeFragment.newInstance(null),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/notification")
    }

    /**
     * Opens settings the same way as notifications and logs "/header/config".
     */
    override fun onClickSettingIcon() {
        // 設定画面OPEN
        addModalFragment(
            SettingTopFragment.createInstance(),
            IFragmentTransition.eTransition.SLIDE_BOTTOM
        )
        TVerLog.sendTVerTagEvent(screenName, "app", "click", "/header/config")
    }

    override fun onClickCastIcon() {
        // キャストボタン
        TVerLog.sendTVerTagEvent(screenName, "app", "cast")
    }

    /**
     * Shows "notification off" only when a read time was stored and it is later than the latest
     * news update. A read time of 200 against an update at 150 gives OFF; equal values or a stored
     * 0 give ON.
     */
    private fun changeNoticeIcon() {
        val response = mApiNewsLatestResponse ?: return

        val prefs = SettingLocalStorageManager.getInstance()
        val alreadyNotificationReadTime = prefs.getAlreadyNotificationReadTime()
        if (alreadyNotificationReadTime != 0L && alreadyNotificationReadTime > response.latestNews.updatedAt) {
            // 通知開封済みの時は通知アイコンを変更
            mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_OFF)
        } else {
            // 通知未開封の時は通知アイコンを変更
            mBinding.toolBar.setToolBarType(null, CustomToolBar.ToolBarType.SERIES_NOTIFICATION_ON)
        }
    }

    /**
     * Share is always shown. The official site and X buttons are hidden, with their listeners
     * removed, when their URL is empty. Each click plays the bounce animation and then runs its
     * action inside Exclusive.normal().tap.
     */
    private fun setupActionButtons(specialMainData: CdnSpecialMainContentDataEntity) {
        mBinding.titlesView.shareVisible = true
        mBinding.titlesView.setOnClickShareListener {
            val animation = AnimationUtils.loadAnimation(
                it.context,
                R.anim.bounce
            )
            it.startAnimation(animation)
            Exclusive.normal()
                .tap {
                    TVerLog.sendEvent(
                        true, false, screenName, TVerLog.GAType.EVENT,
                        "app", "share", "/icons/share"
                    )
                    sendTVerTagEvent("app", "share", "/icons/share")
                    val shareUrl = specialMainData.share.url
                    val shareText = specialMainData.share.text + "\n" + shareUrl
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    intent.type = "text/plain"
                    startActivity(Intent.createChooser(intent, null))
                }
        }

        val siteURL = specialMainData.official.siteURL
        if (siteURL.isEmpty()) {
            Timber.d("setOfficialSiteButton: siteURL is empty")
            mBinding.titlesView.officialSiteVisible = false
            mBinding.titlesView.setOnClickOfficialSiteListener(null)
        } else {
            mBinding.titlesView.officialSiteVisible = true
            // The URI is parsed once, when the buttons are set up, not on every click.
            val uri = siteURL.toUri()
            mBinding.titlesView.setOnClickOfficialSiteListener {
                val animation = AnimationUtils.loadAnimation(
                    it.context,
                    R.anim.bounce
                )
                it.startAnimation(animation)
                Exclusive.normal()
                    .tap {
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/icons/official_url"
                        )
                        sendTVerTagEvent("app", "click", "/icons/official_url")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
            }
        }

        val twitterURL = specialMainData.official.twitterURL
        if (twitterURL.isEmpty()) {
            Timber.d("setOfficialSiteButton: xURL is empty")
            mBinding.titlesView.xVisible = false
            mBinding.titlesView.setOnClickXListener(null)
        } else {
            mBinding.titlesView.xVisible = true
            // Same pattern as the official site button, using the X URL and logging the
            // "/icons/twitter" label.
            val uri = twitterURL.toUri()
            mBinding.titlesView.setOnClickXListener {
                val animation = AnimationUtils.loadAnimation(
                    it.context,
                    R.anim.bounce
                )
                it.startAnimation(animation)
                Exclusive.normal()
                    .tap {
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/icons/twitter"
                        )
                        sendTVerTagEvent("app", "click", "/icons/twitter")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
            }
        }

        // Register or unregister is chosen from the current isFavorite. This handler never changes
        // isFavorite or favoriteCount itself; success only logs and releases mFavoriteRegistering.
        val id = specialMainData.id
        mBinding.titlesView.setOnClickFavoriteListener {
            Exclusive.normal()
                .tap {
                    // Drops taps while a request is in flight, so one tap cannot send two
                    // requests.
                    if (mFavoriteRegistering) {
                        return@tap
                    }
                    mFavoriteRegistering = true
                    if (isFavorite) {
                        mFavoritePresenter.unregisterFavoriteSpecial(
                            id,
                            {
                                sendLogAndTag(this, id, false)
                                onApiFavoriteSpecialUnregistered()
                            },
                            { error ->
                                onApiFavoriteSpecialRegistrationError(
                                    error
                                )
                            })
                    } else {
                        mFavoritePresenter.registerFavoriteSpecial(
                            id,
                            {
                                sendLogAndTag(this, id, true)
                                onApiFavoriteSpecialRegistered()
                            },
                            { error ->
                                onApiFavoriteSpecialRegistrationError(
                                    error
                                )
                            })
                    }
                }
        }
    }

    /**
     * Formats the count with NumberUtil.expressRounded inside a string resource, then sets the
     * filled or empty state from isFavorite.
     */
    internal fun updateFavoriteButton() {
        mBinding.titlesView.setFavoriteButton(isFavorite)
        mBinding.titlesView.favoriteCountText = (
            getString(
                R.string.favorite_count_component_format,
                NumberUtil.expressRounded(favoriteCount)
            )
        )
    }

    /**
     * Opens at most one API error dialog at a time; the guard is released when that dialog's
     * callback runs.
     */
    private fun showIsErrorScreenOnApi(error: ApiServiceError) {
        if (!isShowErrorScreen) {
            isShowErrorScreen = true
            showCommonError(error) {
                isShowErrorScreen = false
            }
        }
    }

    private fun showIsErrorScreenOnCdn(error: CdnServiceError) {
        showCommonError(error)
    }

    private fun onFinishFavoriteRegistration() {
        mFavoriteRegistering = false
    }

    /**
     * Contents are requested only when a main special id was passed, but latest news is always
     * requested.
     */
    private fun initSdkAfterProcess() {
        mainSpecialId?.let { mainSpecialId ->
            mApiSpecialContentsPresenter.getSpecialContents(specialMainID = mainSpecialId)
        }
        mApiNewsLatestPresenter.callNewsLatest()
    }

    /**
     * Holds the main special so that onClickSort can pass its content entity to the sort dialog.
     */
    private inner class SpecialsPagerListener internal constructor(private val specialMain: ApiSpecialContentsResponseEntity.SpecialMainEntity) :
        SpecialFeatureDetailsPagerAdapter.SpecialFeaturePagerListener {
        /**
         * The analytics label always uses the literal "episode", while the tag label uses
         * content.type, for example "/0/specials/3/episode/ep1". It opens the video screen with a
         * slide-in transition.
         */
        override fun showEpisode(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        ) {
            val id = content.content.id
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/" + currentContentIndex + "/specials/" + position + "/episode/" + id
            )
            this@SpecialFeatureDetailsFragment.sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/" + currentContentIndex + "/specials/" + position + "/" + content.type + "/" + id
            )
            startActivity(
                VideoActivity.createEpisodeIntent(
                    context = requireContext(),
                    id = id,
                    version = content.content.version
                )
            )
            activity?.overridePendingTransition(
                R.anim.slide_in_bottom,
                android.R.anim.fade_out
            )
        }

        /**
         * Logs only the tag event, then pushes the series screen with the content's id and
         * version.
         */
        override fun showSeries(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        ) {
            val id = content.content.id
            this@SpecialFeatureDetailsFragment.sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/" + currentContentIndex + "/specials/" + position + "/" + content.type + "/" + id
            )
            addFragment(
                SeriesFragment.createInstance(
                    seriesId = id,
                    version = content.content.version
                )
            )
        }

        /**
         * Checks the live status before opening; a failure shows the unavailable dialog only when
         * no error dialog is already marked as showing.
         */
        override fun showLiveDetail(
            content: ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity,
            position: Int
        ) {
            val id = content.content.id
            this@SpecialFeatureDetailsFragment.sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/" + currentContentIndex + "/specials/" + position + "/" + content.type + "/" + id
            )
            checkLiveEpisodeStatus(
                liveId = id,
                version = content.content.version,
                onError = {
                    if (!isShowErrorScreen) {
                        isShowErrorScreen = true
                        showCustomErrorDialog(R.string.content_not_available)
                    }
                }
            )
        }

        /**
         * Opens the sort dialog on the child fragment manager; the chosen order comes back through
         * changeOrderSort, since this fragment implements the dialog's listener.
         */
        override fun onClickSort(
            current: ApiContentEntity.AllowOrder?
        ) {
            SpecialFeatureDetailsSortDialogFragment.createInstance(
                sortKey = current?.key,
                apiContentEntity = specialMain.content
            ).show(childFragmentManager, null)
        }

        /**
         * Makes the thumbnail open the given URL in an external viewer; a later call replaces the
         * earlier listener.
         */
        override fun setContentMatchAd(contentMatchAD: String) {
            Timber.d("setContentMatchAd(${contentMatchAD})")
            mBinding.titlesView.setOnClickThumbnailListener {
                Exclusive.normal()
                    .tap {
                        val uri = contentMatchAD.toUri()
                        val webIntent = Intent(Intent.ACTION_VIEW, uri)
                        activity?.startActivity(webIntent)
                    }
            }
        }

        override fun showErrorOnApi(error: ApiServiceError) {
            // Reports the error like the fragment's own API errors and shares the same dialog
            // guard.
            error.sendNRErrorAnalysis(context, TAG)
            showIsErrorScreenOnApi(error)
        }

        override fun showErrorOnCdn(error: CdnServiceError) {
            showIsErrorScreenOnCdn(error)
        }

        /**
         * Logs an info tag, then offers a cancellable dialog whose positive button opens this
         * app's settings page.
         */
        override fun onAlarmPermissionDenied() {
            this@SpecialFeatureDetailsFragment.sendTVerTagEvent(
                screenName,
                "log",
                "info",
                "{\"message\": \"onAlarmPermissionDenied)\"}"
            )
            CommonDialog().title(
                getString(R.string.alarm_permission_denied_dialog_title)
            ).message(
                getString(R.string.alarm_permission_denied_dialog_message)
            ).isCancelable(
                true
            ).negativeTitle(
                getString(R.string.alarm_permission_denied_dialog_cancel)
            ).positiveTitle(
                getString(R.string.alarm_permission_denied_dialog_settings)
            ).onPositiveListener { _, _ ->
                startActivity(
                    IntentResolver.createApplicationSettingsPageIntent(requireContext())
                )
            }.showDialog(childFragmentManager)
        }
    }

    companion object {
        /**
         * Used as the source tag when errors are reported for analysis.
         */
        private val TAG = "SpecialFeatureDetailsFragment"
        private const val ARG_KEY_MAIN_SPECIAL_ID = "arg_key_mainSpecialID"
        private const val ARG_KEY_DETAIL_ID = "arg_key_detailId"

        /**
         * A null id leaves the pager on its first page and changes which screen-view log is sent.
         */
        fun createInstance(mainSpecialID: String, id: String?): SpecialFeatureDetailsFragment {
            return SpecialFeatureDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_MAIN_SPECIAL_ID, mainSpecialID)
                    putString(ARG_KEY_DETAIL_ID, id)
                }
            }
        }

        /**
         * Takes the fragment as a parameter because it lives in the companion; both logs get
         * "fav/add" or "fav/remove" with a label such as "/special/abc".
         */
        private fun sendLogAndTag(
            fragment: SpecialFeatureDetailsFragment, specialId: String, registered: Boolean
        ) {
            val action = if (registered) "fav/add" else "fav/remove"
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName = fragment.screenName,
                category = "app",
                action = action,
                label = "/special/${specialId}"
            )
            fragment.sendTVerTagEvent(
                category = "app",
                action = action,
                label = "/special/${specialId}"
            )
        }
    }
}
