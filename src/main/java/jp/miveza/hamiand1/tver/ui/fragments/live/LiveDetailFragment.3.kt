/*
 * Shows the detail screen for a live episode: it drives the playback controller through the
 * fragment lifecycle, switches between full-screen and embedded layouts on rotation and back
 * presses, and fills the top detail header from API and CDN episode data. Two flags carry state
 * between callbacks. mBeforeStartOfBroadcasting decides whether resuming prepares playback again
 * and whether pausing clears the scheduled-load handler. mIsFullScreen decides how rotation and
 * the back key behave. onDestroyView detaches every view listener and clears the shared
 * disposables, so a later view starts with no pending subscriptions.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableStart
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.extensions.getSubtitleResId
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.launch

/**
 * Implements many listener interfaces so the fragment itself can be passed as the callback to the
 * playback controller, adapters, modals, the login guide dialog, alarm-permission handling and the
 * speed-setting fragment.
 */
@AndroidEntryPoint
class LiveDetailFragment : TVerBaseFragment(),
    LivePlaybackControllerView.PlaybackControllerListener,
    INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener,
    AlarmPermissionDeniedListener,
    PlayerSpeedSettingFragment.Callback {

    companion object {
        /**
         * Passed as the label when an API error is reported in handleErrorResponseIfFirstError.
         */
        private val TAG = LiveDetailFragment::class.java.simpleName
    }

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException; onDestroyView keeps using it and does not reset it.
     */
    internal lateinit var mBinding: FragmentLiveDetailBinding
    /**
     * Read by onConfigurationChanged and onBackPressed to choose between staying full-screen and
     * leaving it.
     */
    private var mIsFullScreen = false
    /**
     * When true, sendScreenViewLogOnResume sends no screen-view tag.
     */
    private var isFirstFetch = false

    /**
     * Gates both the replay setup in onResume and the handler cleanup in onPause.
     */
    private var mBeforeStartOfBroadcasting: Boolean = false
    /**
     * Bound to the main looper, so anything posted runs on the UI thread; onPause removes all of
     * its callbacks and messages by passing a null token.
     */
    private val mLoadVideoScheduleHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * onDestroyView calls clear rather than dispose, so the container stays usable for
     * subscriptions made for a later view.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Playback is prepared again only when the SDK is initialised and the broadcast had not
     * started; the orientation manager start is paired with the stop in onPause and is skipped if
     * the activity is not a BaseActivity.
     */
    override fun onResume() {
        super.onResume()
        if (TVerApplication.isInitSdk() && mBeforeStartOfBroadcasting) {
            setupReadyToPlay()
        }
        (activity as? BaseActivity)?.startOrientationManager()
    }

    /**
     * Builds the logged name from screenName plus any query parameters, e.g. screenName "live"
     * with params "a=1" gives "live?a=1", and a null params value gives just "live".
     */
    override fun sendScreenViewLogOnResume() {
        if (isFirstFetch) {
            return
        }
        val entryPoint = this.popEntryPoint()
        val queryParams = this.popQueryParams()
        val screenNameWithQuery = if (queryParams == null) screenName else screenName + "?" + queryParams
        TVerLog.sendTVerTagView(screenNameWithQuery, entryPoint = entryPoint)
    }

    override fun onPause() {
        super.onPause()
        if (mBeforeStartOfBroadcasting) {
            mLoadVideoScheduleHandler.removeCallbacksAndMessages(null)
        }
        (activity as? BaseActivity)?.stopOrientationManager()
    }

    /**
     * Removes every touch and click listener so the destroyed views hold no references back to
     * this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.playbackController.setControllerListener(null)
        mBinding.playbackController.setConfigListener(null)
        mBinding.playbackController.gestureableViews.forEach {
            it.setOnTouchListener(null)
        }
        mBinding.beforePlayLayout.beforePlayLayout.setOnTouchListener(null)
        mBinding.videoScheduledLayout.setOnTouchListener(null)
        mBinding.liveDetailClose.setOnClickListener(null)
        mBinding.beforePlayLayout.root.setOnClickListener(null)
        mBinding.beforePlayLayout.close.setOnClickListener(null)
        mBinding.loginBtn.setOnClickListener(null)
        mBinding.root.setOnClickListener(null)
        mDisposables.clear()
    }

    override fun onGoToBackgroundCallback() {
        mBinding.playbackController.onGoToBackground()
    }

    /**
     * Phones go full-screen in landscape and embed in portrait. On tablets, an already full-screen
     * player stays full-screen and only the adapter learns the new orientation. Otherwise
     * landscape uses the tablet-specific embedded layout. For example, a tablet that is not
     * full-screen and is rotated to landscape calls notifyOrientationChanged(true) and then
     * embedScreenOnLandscapeTablet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val adapter = mBinding.liveDetailRecycler.adapter as? LiveDetailMainRecyclerAdapter
        if (isTablet()) {
            if (mIsFullScreen) {
                adapter?.notifyOrientationChanged(isLandscape)
                fullScreen()
            } else if (isLandscape) {
                adapter?.notifyOrientationChanged(true)
                embedScreenOnLandscapeTablet()
            } else {
                adapter?.notifyOrientationChanged(false)
                embedScreen()
            }
        } else if (isLandscape) {
            fullScreen()
        } else {
            adapter?.notifyOrientationChanged(false)
            embedScreen()
        }
    }

    /**
     * Always returns true, so the key is consumed here: full-screen is left through onClickResize;
     * otherwise every modal is asked to close through the event bus.
     */
    override fun onBackPressed(): Boolean {
        if (mIsFullScreen) {
            onClickResize()
        } else {
            EventBus.publish(CloseAllModalEvent())
        }
        return true
    }

    /**
     * A null error shows the generic error with an empty callback; a non-null error is first
     * reported for analysis with TAG and then shown.
     */
    internal fun handleErrorResponseIfFirstError(error: ApiServiceError? = null) {
        if (error == null) {
            showCommonError {}
        } else {
            error.sendNRErrorAnalysis(this.context, TAG)
            showCommonError(error)
        }
    }

    private fun setupDetailView(
        apiLiveEpisode: ApiLiveEpisodeResponseEntity,
        cdnLiveEpisode: CdnLiveEpisodeContentDataEntity,
        apiTalents: ApiEpisodeTalentsResponseEntity
    ) {
        val isDisplaySeriesDetailMoreArea = !cdnLiveEpisode.description.isNullOrBlank() ||
                apiTalents.contents.isEmpty().not() ||
                cdnLiveEpisode.copyright.isNotEmpty()

        mBinding.liveDetailTopDetail.seriesTitle.text = apiLiveEpisode.episode.content.seriesTitle
        mBinding.liveDetailTopDetail.episodeTitle.text = apiLiveEpisode.episode.content.title

        // Reservation is only offered before the broadcast starts
        val currentTime = TVer.getCurrentTime()
        // The comparison is strict, so when the current time equals startAt the reservation area
        // is hidden.
        val showReservationArea =
            currentTime < cdnLiveEpisode.viewStatus.startAt

        mBinding.liveDetailTopDetail.reservationContainer.isVisible = showReservationArea
        if (showReservationArea) {
            setReservationButtonListener(cdnLiveEpisode)
            // The result is handled through lifecycleScope on the main thread, and the isAdded and
            // view checks keep a late answer from touching the binding once the view is gone.
            LocalNotificationUtil.queryLocalNotificationIsExist(cdnLiveEpisode.id) {
                lifecycleScope.launch {
                    if (isAdded && view != null) {
                        mBinding.liveDetailTopDetail.reservationButton.apply {
                            if (it) {
                                text = getString(R.string.reservation_reserved)
                                setCompoundDrawableStart(R.mipmap.ic_reservation_reserved)
                            } else {
                                text = getString(R.string.reservation_unreserved)
                                setCompoundDrawableStart(R.mipmap.ic_reservation_unreserved)
                            }
                        }
                    }
                }
            }
        } else {
            removeReservationButtonListener()
        }

        initFavoriteComponent(apiLiveEpisode)

        mBinding.liveDetailTopDetail.broadcaster.text = cdnLiveEpisode.broadcastProviderLabel
        // The broadcaster label is hidden when the provider label is null or empty.
        mBinding.liveDetailTopDetail.broadcaster.isVisible =
            !mBinding.liveDetailTopDetail.broadcaster.text.isNullOrEmpty()
        // A special live event with a non-empty announcement uses that text; otherwise the date
        // text is formatted from the start and end times, with a missing time passed as 0L.
        mBinding.liveDetailTopDetail.onAirDate.text = if (
            apiLiveEpisode.episode.content.isSpecialLive() && !cdnLiveEpisode.openAnnounceDescription.isNullOrEmpty()
        ) {
            cdnLiveEpisode.openAnnounceDescription
        } else {
            DateUtil.getLiveStreamingDateText(
                apiLiveEpisode.episode.content.onairStartAt ?: 0L,
                apiLiveEpisode.episode.content.onairEndAt ?: 0L,
                apiLiveEpisode.episode.content.isSpecialLive()
            )
        }
        mBinding.liveDetailTopDetail.onAirDate.isVisible =
            !mBinding.liveDetailTopDetail.onAirDate.text.isNullOrEmpty()
        mBinding.liveDetailTopDetail.onAirDate.setCompoundDrawableEnd(
            getSubtitleResId(apiLiveEpisode.episode.content)
        )

        // Loads through the application instance rather than the fragment, and skips both memory
        // and disk caching, so every call fetches the thumbnail again. The same no-image drawable
        // serves as placeholder and error image.
        GlideApp.with(TVerApplication.sInstance).load(
            TVerApp.getSeriesThumbnailURL(
                apiLiveEpisode.series.content.id,
                apiLiveEpisode.series.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
        ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(mBinding.liveDetailTopDetail.favSeriesThumbnail)

        mBinding.liveDetailTopDetail.collapsibleDetails.isVisible = isDisplaySeriesDetailMoreArea
        // Description and sponsor are joined by a blank line when both are present, e.g. "Desc"
        // and "Spon" give "Desc\n\nSpon". Without a description, the sponsor text alone is passed,
        // even when it is null.
        mBinding.liveDetailTopDetail.collapsibleDetails.setDescription(
            if (!cdnLiveEpisode.description.isNullOrEmpty()) {
                if (!cdnLiveEpisode.episodeSponsor.isNullOrEmpty()) {
                    cdnLiveEpisode.description + "\n\n" + cdnLiveEpisode.episodeSponsor
                } else {
                    cdnLiveEpisode.description
                }
            } else {
                cdnLiveEpisode.episodeSponsor
            }
        )
        mBinding.liveDetailTopDetail.collapsibleDetails.setCopyright(cdnLiveEpisode.copyright)
        mBinding.liveDetailTopDetail.collapsibleDetails.setHorizontalRecyclerAdapter(
            SeriesTalentsAdapter(apiTalents.contents, this)
        )
        // When opened is true the action logged is "description/close" and the app bar is
        // expanded. When it is false the action is "description/open" and a further event is sent
        // with screenName.
        mBinding.liveDetailTopDetail.collapsibleDetails.setOnChangeCollapsingListener { opened ->
            TVerLog.sendEvent(
                isTVer = true,
                screenName = screenNameForEvent,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = if (opened) "description/close" else "description/open"
            )
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                if (opened) "description/close" else "description/open",
                "/0/live/${cdnLiveEpisode.id}"
            )
            if (opened) {
                mBinding.appBarLayout.setExpanded(true)
            } else {
                TVerLog.sendEvent(
                    false,
                    false,
                    screenName
                )
            }
        }
        // This label uses viewModel.liveID, whereas the collapse events above use
        // cdnLiveEpisode.id.
        mBinding.liveDetailTopDetail.share.setOnClickListener {
            it.startAnimation(
                AnimationUtils.loadAnimation(
                    it.context, R.anim.bounce
                )
            )
            TVerLog.sendEvent(
                isTVer = true,
                screenName = screenNameForEvent,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = "share",
                label = "/0/live/${viewModel.liveID}"
            )
            TVerLog.sendTVerTagEvent(
                screenNameForEvent,
                "app",
                "share",
                "/0/live/${viewModel.liveID}"
            )
            showShareSheet()
        }
        // The header is made visible only after every field above has been filled.
        mBinding.liveDetailTopDetail.root.visibility = View.VISIBLE
    }

}
