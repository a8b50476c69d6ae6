/*
 * Inflates the live-player control layout into this FrameLayout and drives an
 * STRPlayBackController in response to lifecycle, scroll and beacon events. A host calls setup
 * first to hand over the seek-bar views, companion ad slots and log tag, which also registers the
 * view as a lifecycle observer; attach then links a beacon handler whose uuid callback feeds
 * vrUuid. During horizontal zapping, onScrollStateChanged and onScroll combine the visible
 * percentage, the nearest-to-center flag and the private State to decide whether to load, play or
 * pause. mVideoType value 3 marks DVR: the value is mirrored to DataRepository and the listener,
 * changes how the forward buttons are enabled, and, with the listener's viewType, selects the
 * beacon config category.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(context: Context) :
    FrameLayout(context),
    DefaultLifecycleObserver {

    /**
     * Read back through mListener?.viewType: DETAIL and DETAIL_FROM_SPECIAL_LIVE select the
     * Simul/Dvr config categories and the DVR rule that ignores the EPG event, while TIME_LINE or
     * a null listener falls into the else branches.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE,
    }

    /**
     * Scroll handlers start a load only from IDLE and call play only in READY, so a view in
     * LOADING is left untouched by both.
     */
    private enum class State {
        IDLE,
        LOADING,
        READY,
    }

    /**
     * The callback is a suspend function, so whoever invokes it must do so from a coroutine.
     */
    interface PlaybackControllerConfigListener {
        suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory)
    }

    val gestureableViews: List<LivePlaybackControllerView>
        get() = listOf(this,)
    /**
     * The getter builds a fresh list on every access.
     */
    private val _gestureableViews: List<View>
        get() = listOf(
            mBinding.loadingLayout.loadingLayout,
            mBinding.livePauseLayout.livePauseLayout,
            mBinding.dvrEndLayout.dvrEndLayout,
            mBinding.broadcastSuspendLayout.broadcastSuspendLayout,
            mBinding.root
        )

    var settingLocalStorageManager: CommonSettingLocalStorageManager? = null

    /**
     * Inflated with attachToParent = true, so the layout's children already belong to this view at
     * construction time, before setup runs.
     */
    private val mBinding: ViewLivePlaybackControllerBinding =
        ViewLivePlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)
    internal var mPlayBackController: STRPlayBackController? = null

    private var mSimulPlayData: TVerAppLivePlayer? = null

    internal var mListener: PlaybackControllerListener? = null

    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    private var videoVisiblePercent: Float = 0f
    private var isNearestToCenter: Boolean = false
    private var isInBackground = false
    private var needSendLogInBackground = false
    private var horizontalScrolling = false
    private var mIsResumed: Boolean = false
    private var mIsFullScreen: Boolean = false
    private var mSeekBar: SeekBar? = null
    private var mSeekBarDvrNone: View? = null
    private var mSeekBarVisibilityGroup: Group? = null
    private var currentEvent: STREPGEvent? = null
    /**
     * Starts as a default-constructed DVR so canDvr can read allow, startAt and endAt without a
     * null check on the object itself.
     */
    private var mDvr: CdnLiveEpisodeContentDataEntity.DVR = CdnLiveEpisodeContentDataEntity.DVR()
    private var isNoUseEPG: Boolean = false
    private var enableEpgEvent: Boolean = false
    private var hasTimelineUpdate: Boolean = false
    private var mIsFromSpecial: Boolean = false
    private var isDVRAllowPlatformSPLive: Boolean = false

    private var beaconHandler: STRBeaconHandler? = null

    private var vrUuid: MutableLiveData<String> = MutableLiveData()
    internal var configListener: PlaybackControllerConfigListener? = null

    /**
     * Cleared when a partly visible view stops scrolling and its video is stopped.
     */
    private var currentPosAsUtcTextForOnDestroy: String? = null

    private var state: State = State.IDLE

    /**
     * Only a value of 3 is treated as DVR; every assignment writes that flag to
     * DataRepository.isDVR and notifies the listener, even when the value is unchanged.
     */
    internal var mVideoType: Int = 0
        private set(it) {
            field = it
            DataRepository.isDVR = (it == 3)
            mListener?.onVideoTypeChanged(it == 3)
        }
    internal var mTag: String = ""
        private set

    /**
     * Set to true when scrolling ends while the view is less than fully visible and its video has
     * been stopped.
     */
    var shouldPlayAtNextResume = false
    var isInvisibleWhenChangePage: Boolean = false
    var isIntentionalPause: Boolean = false

    /**
     * The setter pushes the flag straight onto the rewind and forward buttons, including their
     * repeatable variants.
     */
    private var enabledSeekButton = false
        set(value) {
            field = value
            mBinding.dvrController.rewind.isEnabled = value
            mBinding.rewindRepeatable.isEnabled = value
            // In DVR mode the forward buttons ignore the value and follow the live edge instead:
            // with value = false but the player behind the edge, forward stays enabled while
            // rewind is disabled.
            if (mVideoType == 3) {
                val atEdge = atLiveEdge(mPlayBackController)
                mBinding.dvrController.forward.isEnabled = !atEdge
                mBinding.forwardRepeatable.isEnabled = !atEdge
            } else {
                mBinding.dvrController.forward.isEnabled = value
                mBinding.forwardRepeatable.isEnabled = value
            }
        }
    /**
     * Loaded from R.anim.bounce on first use, then reused.
     */
    private val bounceAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.bounce) }
    /**
     * Any write while the seek buttons are disabled throws, including a write of null.
     */
    private var nextSeekButtonAction: String? = null
        set(value) {
            if (!enabledSeekButton) {
                throw IllegalStateException(
                    "10秒送る/10秒戻るのボタンが無効になっています。実装に問題があります(current: " +
                            "$field, value: $value)",
                )
            }
            // Only one pending action is allowed: a non-null value must be cleared to null before
            // another non-null value can be stored.
            if (field != null && value != null) {
                throw IllegalStateException(
                    "$field をnull以外の値($value)で上書きしようとしています。実装に問題があります",
                )
            }
            field = value
        }
    /**
     * Follows the same two rules as nextSeekButtonAction: writes need enabled seek buttons, and a
     * non-null value must be cleared before it is replaced.
     */
    private var nextSeekButtonViewPoint: Long? = null
        set(value) {
            if (!enabledSeekButton) {
                throw IllegalStateException(
                    "10秒送る/10秒戻るのボタンが無効になっています。実装に問題があります(current: " +
                            "$field, value: $value)",
                )
            }
            if (field != null && value != null) {
                throw IllegalStateException(
                    "$field をnull以外の値($value)で上書きしようとしています。実装に問題があります",
                )
            }
            field = value
        }

    /**
     * Entering zapping mode hides the repeatable seek buttons and leaving it shows them again, on
     * every assignment.
     */
    private var mIsInZappingMode: Boolean = false
        set(isInZappingMode) {
            field = isInZappingMode
            if (isInZappingMode) {
                hideRepeatable()
            } else {
                showRepeatable()
            }
        }

    val isFullScreen: Boolean
        get() {
            return mIsFullScreen
        }

    /**
     * Also true while the player is stopped, as long as the user paused on purpose.
     */
    val isPlayingOrPausing: Boolean
        get() = (mPlayBackController?.isPlaying == true) || isIntentionalPause

    /**
     * A null controller counts as not playing an ad, so only full screen and a pending timeline
     * update are then required.
     */
    private val isTimelineUpdateVisible: Boolean
        get() = isFullScreen && hasTimelineUpdate && mPlayBackController?.isPlayingAd != true

    // DVR is available from 60 seconds after the start until the end
    private val canDvr: Boolean
        get() {
            // Detail screens and special-live views rely on the platform DVR flag, while timeline
            // views instead require the current EPG event to carry a non-empty archivedMediaId.
            val isDVR = if (mIsFromSpecial || mListener?.viewType == ViewType.DETAIL ||
                mListener?.viewType == ViewType.DETAIL_FROM_SPECIAL_LIVE
            ) {
                mDvr.allow && isDVRAllowPlatformSPLive
            } else {
                currentEvent?.archivedMediaId?.isNotEmpty() == true &&
                        mDvr.allow
            }
            if (isDVR) {
                val current = TVer.getCurrentTime()
                // A null startAt becomes 0 and a null endAt becomes 0, which leaves the range
                // empty, so DVR is then unavailable.
                val startAt = mDvr.startAt?.plus(60L) ?: 0L
                val endAt = mDvr.endAt ?: 0L
                // Both bounds are strict: with startAt 1000 and endAt 5000 the window is 1061 to
                // 4999 in the units of TVer.getCurrentTime().
                return current in (startAt + 1)..<endAt
            }
            return false
        }

    /**
     * The cached visibilities stay in step with the subtitle frames only when they are written
     * through the two setters below.
     */
    private var mLiveSubtitleButtonVisibility: Int = View.VISIBLE
    private var mDvrSubtitleButtonVisibility: Int = View.VISIBLE

    private val repeatCountSuffix: String by lazy { context.getString(R.string.repeat_count_suffix) }

    private fun setMLiveSubtitleButtonVisibility(value: Int) {
        mBinding.liveController.subtitleFrame.visibility = value
        mLiveSubtitleButtonVisibility = value
    }

    private fun setMDvrSubtitleButtonVisibility(value: Int) {
        mBinding.dvrController.subtitleFrame.visibility = value
        mDvrSubtitleButtonVisibility = value
    }

    fun setControllerListener(controllerEventListener: PlaybackControllerListener?) {
        mListener = controllerEventListener
    }

    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun unregisterLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun setup(
        lifecycleOwner: LifecycleOwner,
        seekBar: SeekBar,
        seekBarDvrNone: View,
        seekBarGroup: Group,
        companionAdSlots: List<CompanionAdSlotParams>?,
        tag: String? = "",
        backToLiveVisibilityCondition: BackToLiveVisibilityCondition,
        isFromSpecial: Boolean = false,
    ) {
        // A null or missing tag yields "[]"; the bracketed tag prefixes every log line from this
        // view.
        mTag = "[${tag ?: ""}]"
        Timber.d("$mTag setup")
        mSeekBar = seekBar
        mSeekBarDvrNone = seekBarDvrNone
        mSeekBarVisibilityGroup = seekBarGroup
        this.companionAdSlots = companionAdSlots
        mIsFromSpecial = isFromSpecial
        // From here on this view receives the owner's lifecycle callbacks as a
        // DefaultLifecycleObserver.
        registerLifecycle(lifecycleOwner)
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition)

        // The special-live flag chooses both the live label and the back-to-live text.
        mBinding.liveController.liveLabel.setText(
            if (isFromSpecial) {
                R.string.special_live_label_text
            } else {
                R.string.realtime_label_text
            },
        )
        mBinding.dvrController.backToLiveText.setText(
            if (isFromSpecial) {
                R.string.video_back_to_live_sp
            } else {
                R.string.video_back_to_live
            },
        )
    }

    fun attach(fragment: Fragment) {
        // Each uuid reported by the beacon handler is published through vrUuid.
        beaconHandler = STRBeaconManager.attach(fragment).apply {
            setBeaconListener { uuid: String ->
                Timber.d("$mTag set uuid: $uuid")
                vrUuid.value = uuid
            }
        }
    }

    /**
     * Does nothing before attach has set beaconHandler; after that it resets both EPG flags to
     * false.
     */
    private fun initEPGFlag() {
        beaconHandler?.run {
            isNoUseEPG = false
            enableEpgEvent = false
        }
    }

    fun setConfigListener(listener: PlaybackControllerConfigListener?) {
        configListener = listener
    }

    /**
     * Video types 1 and 4 map to Simul on detail screens and to SpLive elsewhere; any other type
     * maps to Dvr or SpDvr respectively.
     */
    internal fun getConfigCategory(): BeaconConfigHelper.ConfigCategory = when (mListener?.viewType) {
        ViewType.DETAIL, ViewType.DETAIL_FROM_SPECIAL_LIVE ->
            if (mVideoType == 1 ||
                mVideoType == 4
            ) {
                BeaconConfigHelper.ConfigCategory.Simul
            } else {
                BeaconConfigHelper.ConfigCategory.Dvr
            }

        else ->
            if (mVideoType == 1 ||
                mVideoType == 4
            ) {
                BeaconConfigHelper.ConfigCategory.SpLive
            } else {
                BeaconConfigHelper.ConfigCategory.SpDvr
            }
    }

    fun onScrollStateChanged(scrollStart: Boolean) {
        Timber.d("$mTag onScrollStateChanged: scrolling=$scrollStart")
        horizontalScrolling = scrollStart

        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        Timber.d("$mTag onScrollStateChanged: isLand=$isLand")
        // Only a fully visible view (percent ≥ 1.0) plays or pauses in place; a partly visible one
        // is parked instead.
        if (videoVisiblePercent >= 1.0f) {
            if (scrollStart) {
                cancelVrUuiChangedSequence()
                Timber.d("$mTag onScrollStateChanged: playBackController.pause")
                mPlayBackController?.pause()
            } else {
                mSimulPlayData?.let {
                    Timber.d("$mTag onScrollStateChanged: playBackController.play")
                    // With an episode but no load yet, scrolling end triggers loadLiveMedia
                    // instead of play; a LOADING state does neither.
                    if (state == State.IDLE && mListener?.getCurrentLiveEpisode() != null) {
                        loadLiveMedia()
                        return@let
                    }
                    if (state == State.READY) {
                        mPlayBackController?.play()
                    }
                }
            }
            updateVideoPlayingOrPausing()
        } else {
            // Scroll start only raises the loading overlay; scroll end cancels the uuid sequence,
            // fetches preview URLs, stops the video and defers playback to the next resume.
            if (scrollStart) {
                mBinding.loadingParent.visibility = View.VISIBLE
            } else {
                Timber.d("$mTag onScrollStateChanged: stopVideo")
                cancelVrUuiChangedSequence()
                getPreviewUrls()
                currentPosAsUtcTextForOnDestroy = null
                stopVideo()
                shouldPlayAtNextResume = true
            }
        }
    }

    /**
     * Returns true only on the scroll step that moves this view into the playable zone, whether
     * that step starts a load or resumes playback.
     */
    fun onScroll(percent: Float, nearestToCenter: Boolean): Boolean {
        val old = videoVisiblePercent
        videoVisiblePercent = percent
        val wasNearestToCenter = this.isNearestToCenter
        if (wasNearestToCenter != nearestToCenter) {
            Timber.d("$mTag isNearestToCenter $wasNearestToCenter -> $nearestToCenter")
        }
        // Stored before the unchanged-percent check, so a change in nearest-to-center alone, with
        // the same percent, starts or pauses nothing.
        this.isNearestToCenter = nearestToCenter

        if (old == videoVisiblePercent) return false

        // canZappingLoad accepts any non-negative percent, so while horizontally scrolling, a
        // resumed, idle view with an episode preloads as soon as its percent changes.
        if (canZappingLoad(percent) && mIsResumed && state == State.IDLE) {
            Timber.d("$mTag onScroll: startZappingPreLoad. percent=$old -> $percent")
            if (mListener?.getCurrentLiveEpisode() != null) {
                loadVideo(mSimulPlayData)
            }
        }

        // Compares the zone before and after using the old values; for example, 0.5 → 0.9 while
        // nearest to center and scrolling enters the zone and triggers load or play.
        if (!canZappingPlay(old, wasNearestToCenter) && canZappingPlay()) {
            Timber.d(
                "$mTag onScroll: startZappingPlaying. percent=$old -> $percent" +
                        " nearestCenter=$wasNearestToCenter -> $nearestToCenter, state=$state",
            )
            when (state) {
                State.IDLE -> {
                    if (mListener?.getCurrentLiveEpisode() != null) {
                        loadVideo(mSimulPlayData)
                    }
                }

                State.READY -> {
                    mPlayBackController?.play()
                    mBinding.loadingParent.visibility = View.GONE
                }

                else -> {}
            }
            return true
        }
        // Leaving the zone, for example 0.9 → 0.7, pauses only when the player is READY.
        if (canZappingPlay(old, wasNearestToCenter) && !canZappingPlay()) {
            Timber.d(
                "$mTag onScroll: pauseZappingPlaying. percent=$old -> $percent" +
                        " nearestCenter=$wasNearestToCenter -> $nearestToCenter",
            )
            if (state == State.READY) {
                mPlayBackController?.pause()
            }
        }
        return false
    }

    private fun canZappingLoad(
        percent: Float = videoVisiblePercent,
    ) = horizontalScrolling && percent >= 0f

    /**
     * Playback needs horizontal scrolling, at least 80% visibility and being the view nearest the
     * center, all at once.
     */
    private fun canZappingPlay(
        percent: Float = videoVisiblePercent,
        nearestToCenterView: Boolean = isNearestToCenter,
    ) = horizontalScrolling && percent >= 0.8f &&
            nearestToCenterView

    @Suppress("UNUSED")
    fun onBackToForeground() {
        isInBackground = false
        // isInBackground is always cleared, but the foreground log is sent only when
        // needSendLogInBackground is set.
        if (needSendLogInBackground) {
            sendAudienceAndEventLog("foreground")
        }
    }

    @Suppress("UNUSED")
    fun onGoToBackground() {
        if (needSendLogInBackground) {
            // Unlike onBackToForeground, the background flag is set only when a log is due, so it
            // stays false otherwise.
            isInBackground = true
            sendAudienceAndEventLog("background")
        }
    }
}
