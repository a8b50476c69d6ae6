/*
 * Hosts a live, DVR or VOD player, building simulcast play data from a media ID, API key and
 * project ID through TVerApp.getSimulPlayData. Loading runs at once only when the view is resumed
 * or zapping permits it; otherwise the private loadVideo keeps a Runnable in mPendingLoadVideo.
 * Pausing and stopping destroy the tracks checker, and optionally the playback API caller, then
 * release the player and return state to IDLE. The two episode-update methods each clear the
 * other's data before refreshing the favourite, subtitle and suspend-overlay views. A suspension
 * hides the controls and shows either an ended overlay or a scheduled-restart overlay.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller
import jp.melrovio.streaksplayer.streaks_api.TracksChecker
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import timber.log.Timber

/**
 * Acts as a DefaultLifecycleObserver; the mIsResumed flag decides whether a load runs now or is
 * deferred.
 */
class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Read through mListener?.viewType. TIME_LINE changes where live playback starts, whether the
     * pre-roll is skipped, and whether a live load is skipped when there is no current episode.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    /**
     * Used by the update and suspend methods; touching it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ViewLivePlaybackControllerBinding

    /**
     * tag for调试
     */
    var mTag: String = ""

    var mPlayBackController: STRPlayBackController? = null
    var mListener: PlaybackControllerListener? = null

    /**
     * Non-null while a video is loading or loaded, as isVideoLoadingOrLoaded reports;
     * notifyLiveStreamingSuspended sets it back to null.
     */
    private var mSimulPlayData: TVerAppLivePlayer? = null

    private var mIsFullScreen = false
    private var mIsInZappingMode = false

    private enum class State { IDLE, LOADING, READY }

    private var mIsResumed = false

    /**
     * Set to LOADING by an immediate load and to IDLE by stopVideo; a deferred Runnable does not
     * change it.
     */
    private var state = State.IDLE
    private var isOnlyDvr = false
    /**
     * Holds a deferred load and is set to null once a load runs immediately.
     */
    private var mPendingLoadVideo: Runnable? = null

    /**
     * Only values 1 and 4 matter here: they make shouldSkipPreRoll return true in portrait on
     * TIME_LINE.
     */
    var mVideoType = 0
    private var mNextLiveEpisodeId: String? = null
    private var mIsFavoriteRegistered = false
    var mCdnLiveEpisode: CdnLiveEpisode? = null
    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null
    private var needSendLogVideoChangeByClickBtn = false
    private var needSendLogVideoChangeByGrab = false

    private var mIsFromSpecial = false
    private var isPlayFromBeginning = false

    private var shouldPlayAtNextResume = false
    private var playbackApiCaller: PlaybackApiCaller? = null
    private var tracksChecker: TracksChecker? = null
    /**
     * mLiveVideo and mDvrVideo must be assigned before loadVideoInDetail selects one of them, or
     * that call throws.
     */
    private lateinit var mDvrVideo: CdnLiveEpisodeContentDataEntity.Video
    private lateinit var mLiveVideo: CdnLiveEpisodeContentDataEntity.Video
    /**
     * Both callbacks must be assigned before pauseVideo or stopVideo pass them to
     * destroyStreaksApiCaller.
     */
    private lateinit var tracksCallback: StreaksApiCallback.TracksCallback
    private lateinit var playbackApiCallback: StreaksApiCallback.PlaybackApiCallback

    fun loadVideo(
        mediaID: String?,
        apiKey: String?,
        projectID: String?,
        isLiveStreaming: Boolean = true,
    ) {
        Timber.d("$mTag loadVideo: mediaID=$mediaID projectID=$projectID")

        // The flags are set before the argument check, so a rejected call still changes them; the
        // live branch leaves isOnlyDvr as it was.
        if (!isLiveStreaming) {
            //VOD
            isPlayFromBeginning = true
            isOnlyDvr = true
        } else {
            //LIVE
            isPlayFromBeginning = mListener?.viewType != ViewType.TIME_LINE
        }

        // Any null argument aborts the call, and the earlier mSimulPlayData is left untouched.
        if (apiKey == null || mediaID == null || projectID == null) {
            Timber.e("$mTag loadVideo: mediaId, apiKey and projectId is mandatory")
            return
        }
        mSimulPlayData = TVerApp.getSimulPlayData(
            simulPlayObject = TVerAppVideoObject(
                mediaId = mediaID,
                apiKey = apiKey,
                projectId = projectID
            )
        )

        getPreviewUrls()

        // When the view is not resumed, only the play data is stored and no load is attempted from
        // here.
        if (mIsResumed) {
            loadVideo(mSimulPlayData, isLiveStreaming = isLiveStreaming)
        }
    }

    /**
     * Use in Detail with CDN
     */
    fun loadVideoInDetail(
        hasLive:Boolean = false,
        hasDvr:Boolean = false
    ) {
        if (!hasLive && !hasDvr ) {
            Timber.d("$mTag loadVideoInDetail Fail! no live/dvr Video")
            return
        }

        // For example, hasLive=true and hasDvr=true picks mLiveVideo as a live stream with
        // isOnlyDvr=false, while hasLive=false and hasDvr=true picks mDvrVideo with
        // isOnlyDvr=true.
        val playableVideo = if (hasLive) mLiveVideo else mDvrVideo
        val isLiveStreaming = hasLive

        isPlayFromBeginning = true
        isOnlyDvr = !hasLive && hasDvr

        val apiKey = playableVideo.apiKey
        val mediaID = playableVideo.mediaID
        val projectID = playableVideo.projectID

        Timber.d("$mTag loadVideo: mediaID=$mediaID projectID=$projectID")

        // This check is stricter than the public loadVideo's: empty strings are rejected as well
        // as nulls.
        if (apiKey.isNullOrEmpty() || mediaID.isNullOrEmpty() || projectID.isNullOrEmpty()) {
            Timber.e("$mTag loadVideo: mediaId, apiKey and projectId is mandatory")
            return
        }

        mSimulPlayData = TVerApp.getSimulPlayData(
            simulPlayObject = TVerAppVideoObject(
                mediaId = mediaID,
                apiKey = apiKey,
                projectId = projectID
            )
        )

        // Called whether or not the view is resumed; the private overload decides whether to
        // defer.
        loadVideo(
            simulPlayData = mSimulPlayData,
            isLiveStreaming = isLiveStreaming
        )
    }

    private fun loadVideo(simulPlayData: TVerAppLivePlayer?, isLiveStreaming: Boolean = true) {

        Timber.d("$mTag loadVideo: SimulPlayData=$mSimulPlayData")
        if (simulPlayData == null) {
            Timber.w("$mTag loadVideo: SimulPlayData is null")
            return
        }

        // Defers the load unless the view is resumed or canZappingLoad allows it. The Runnable
        // repeats the same loading steps but never sets state to LOADING.
        if (!mIsResumed && !canZappingLoad()) {
            Timber.d("$mTag loadVideo: Pended until next onResume")
            mPendingLoadVideo = Runnable {
                makePlaybackApiCaller()
                if (isLiveStreaming) {
                    // On TIME_LINE with no current live episode, the deferred live load stops
                    // after the playback API caller is built.
                    if (mListener?.viewType == ViewType.TIME_LINE && mListener?.getCurrentLiveEpisode() == null) return@Runnable
                    loadLiveMedia()
                } else {
                    loadDvrVodMedia()
                }
            }
            return
        }

        Timber.d("$mTag loadVideo: changeState $state -> ${State.LOADING}")
        state = State.LOADING
        makePlaybackApiCaller()
        if (isLiveStreaming) {
            // This condition is the negation of the one inside the Runnable, so both paths skip a
            // live load in the same case.
            if (mListener?.viewType != ViewType.TIME_LINE || mListener?.getCurrentLiveEpisode() != null) {
                loadLiveMedia()
            }
        } else {
            loadDvrVodMedia()
        }
        mPendingLoadVideo = null

    }


    /**
     * 暂停vedio
     */
    private fun pauseVideo() {

        // Hides the controllers and repeat UI, stops progress updates and destroys the tracks
        // checker, while keeping the player.
        Timber.d("$mTag pauseVideo: isPlaying=${mPlayBackController?.isPlaying}")

        hideControllers()

        hideRepeatable()

        stopUpdateProgress()

        destroyStreaksApiCaller(tracksChecker, tracksCallback)
        tracksChecker = null
    }

    /**
     * video停止
     */
    private fun stopVideo(isFromStop: Boolean = false) {

        // Only a stop flagged isFromStop also destroys the playback API caller; otherwise it
        // survives the stop.
        if (isFromStop) {
            destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
            playbackApiCaller = null
        }

        pauseVideo()

        Timber.d("$mTag stopVideo")

        Timber.d("$mTag STRPlayBackController release")

        releasePlayer()

        Timber.d("$mTag stopVideo: changeState $state -> ${State.IDLE}")
        state = State.IDLE

    }

    fun updateCdnLiveEpisodeData(
        cdnLiveEpisode: CdnLiveEpisodeContentDataEntity,
        isFavorite: Boolean?,
        seriesTitle: String,
        episodeCcType: ApiContentEntity.EpisodeCcType
    ) {
        // Storing CDN data clears the API episode data and both pending video-change log flags.
        mCdnLiveEpisode = CdnLiveEpisode(cdnLiveEpisode, episodeCcType)
        // A missing end time becomes 0 before the visibility condition is updated.
        updateBackToVisibilityCondition(endAt = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0)
        mLiveEpisodeData = null
        needSendLogVideoChangeByClickBtn = false
        needSendLogVideoChangeByGrab = false
        mBinding.liveController.apply {
            episodeTitle.text = seriesTitle
        }
        mBinding.dvrController.apply {
            episodeTitle.text = seriesTitle
        }

        // A null favourite flag is treated as not registered.
        mIsFavoriteRegistered = isFavorite ?: false
        updateFavoriteStateView()

        updateSubtitleVisibility(mVideoType)
    }


    fun isVideoLoadingOrLoaded(): Boolean = mSimulPlayData != null

    /**
     * The order of checks matters: zapping mode always skips the pre-roll, even in landscape.
     * Landscape never skips it. In portrait, only TIME_LINE with mVideoType 1 or 4 skips it; for
     * example TIME_LINE with type 2, DETAIL, or a null listener gives false.
     */
    private fun shouldSkipPreRoll(): Boolean {

        if (mIsInZappingMode) {
            Timber.d("$mTag shouldSkipPreRoll: true. ZappingMode")
            return true
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Timber.d("$mTag shouldSkipPreRoll: false. ORIENTATION_LANDSCAPE")
            return false
        } else {
            val result = when (mListener?.viewType) {
                ViewType.TIME_LINE -> {
                    val res = mVideoType == 1 || mVideoType == 4
                    Timber.d("$mTag shouldSkipPreRoll: $res." + "videoType=$mVideoType viewType=${mListener?.viewType}")
                    mVideoType == 1 || mVideoType == 4

                }
                else -> {
                    Timber.d("$mTag shouldSkipPreRoll: false. videoType=$mVideoType viewType=${mListener?.viewType}")
                    false
                }
            }


            return result
        }
    }


    fun notifyLiveStreamingSuspended(
        nextLiveContent: ApiLiveTimelineResponseEntity.LiveEpisodeContent?,
        forceUpdateThumbnail: Boolean
    ) {
        Timber.d("$mTag notifyLiveStreamingSuspended")
        hideControllers()
        hideRepeatable()
        // Clears the play data and CDN episode and disables resume playback before releasing the
        // player, so isVideoLoadingOrLoaded then returns false.
        shouldPlayAtNextResume = false
        mSimulPlayData = null
        mCdnLiveEpisode = null

        releasePlayer()
        mNextLiveEpisodeId = nextLiveContent?.content?.id
        val restartTime: String
        val broadcastState: String?

        if (nextLiveContent == null) {
            broadcastState = context.resources.getString(R.string.live_ended)
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = GONE
            mBinding.broadcastSuspendLayout.liveRestartTime.visibility = GONE
            mBinding.broadcastSuspendLayout.thumbnail.visibility = GONE
            restartTime = ""
        } else {
            broadcastState = context.resources.getString(R.string.live_scheduled)
            val startAt = DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", nextLiveContent.content.onairStartAt ?: 0L)
            // Outside the special-live flow, the start text is followed by the end time; from
            // special, only the start text is shown.
            restartTime = if(!mIsFromSpecial) startAt + DateUtil.formatUnixTime(" H:mm", nextLiveContent.content.onairEndAt ?: 0L) else startAt
            // The title row above the suspend label is shown only in full screen.
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = if (!isFullScreen()) GONE else VISIBLE
            mBinding.broadcastSuspendLayout.liveRestartTime.visibility = VISIBLE
            mBinding.broadcastSuspendLayout.thumbnail.visibility = VISIBLE
            // A missing content ID falls back to "" and a missing version to 1 for the thumbnail
            // request.
            getNextLiveThumbnail(
                mBinding.broadcastSuspendLayout.thumbnail,
                nextLiveContent.content.id ?: "",
                nextLiveContent.content.version ?: 1,
                forceUpdateThumbnail
            )
        }

        mBinding.broadcastSuspendParent.visibility = VISIBLE
        mBinding.broadcastSuspendLayout.liveSuspendLabel.text = broadcastState
        mBinding.broadcastSuspendLayout.liveRestartTime.text = restartTime

        setTimelineUpdateLayoutOnReleased()
    }

    fun updateLiveEpisodeData(liveEpisodeData: ApiLiveEpisodeResponseEntity?) {
        mLiveEpisodeData = liveEpisodeData
        // Storing API data clears the CDN episode, so the two sources of data never stay set
        // together.
        mCdnLiveEpisode = null

        mIsFavoriteRegistered = liveEpisodeData?.isFavorite ?: false
        updateFavoriteStateView()

        updateSubtitleVisibility(mVideoType)

        mBinding.broadcastSuspendLayout.liveSuspendTop.text = liveEpisodeData?.series?.content?.title ?: ""
        // This visibility is overwritten just below; the full-screen block decides the final state
        // of liveSuspendTop.
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility =
            if (liveEpisodeData?.series?.content?.title == null || !mIsFullScreen) GONE else VISIBLE

        // Full screen with non-null data shows both the favourite frame and the title, even if the
        // title is empty text; any other case hides both.
        if (mIsFullScreen && mLiveEpisodeData != null) {
            mBinding.broadcastSuspendLayout.favoriteFrame.visibility = VISIBLE
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = VISIBLE
        } else {
            mBinding.broadcastSuspendLayout.favoriteFrame.visibility = GONE
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = GONE
        }

        // The restart time is shown whenever episode data is present and hidden when it is null.
        mBinding.broadcastSuspendLayout.liveRestartTime.visibility =
            if (mLiveEpisodeData == null) GONE else VISIBLE
    }

}
