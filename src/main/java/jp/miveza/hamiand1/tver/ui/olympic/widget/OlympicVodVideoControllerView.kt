/*
 * Connects a BCVideoPlayerFragment to an on-screen controller overlay for VOD playback. setup
 * wires the buttons and the seek bar and registers videoPlayerListener. loadVideo then builds a
 * parameter Bundle of demographic and ad-tracking values, going through a cast-session dialog
 * first when a cast session is active, and hands it to the fragment. Player video and ad events
 * come back through videoPlayerListener into the onVideo and onAd handlers, which update time
 * labels, the seek bar, the ad overlay and the two flags isVideoPlaying and canShowController.
 * Those flags gate the controller, which a Handler hides again after a delay. Quality and speed
 * choices are persisted as enum ordinals and reapplied on each load. onDetachedFromWindow drops
 * every listener and the fragment, so setup must run again before the view is reused.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener
import jp.co.zenneno.videoplayerlib.model.AdInfo
import jp.co.zenneno.videoplayerlib.model.BCAdEvent
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent
import jp.co.zenneno.videoplayerlib.model.ErrorCode
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.zenneno.videoplayerlib.model.VideoInfo
import jp.co.zenneno.videoplayerlib.model.VideoType
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewOlympicVodVideoControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OlympicVodVideoControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks to the host: companion ad containers (null means clear them), end of playback, and
     * the resize, share and quality buttons. onClickQuality receives the player's current level
     * mapped to VideoQuality.
     */
    interface OlympicVodControllerEventListener {
        fun notifyCompanionAdView(companionAdViewGroup: ViewGroup?)
        fun notifyCompanionAdViewLandscapeTablet(companionAdViewGroup: ViewGroup?)
        fun onVideoPlayCompleted()
        fun onClickResize()
        fun onClickShare()
        fun onClickQuality(videoQuality: VideoQuality)
    }

    companion object {
        private val TAG = OlympicVodVideoControllerView::class.java.name

        /**
         * Step in milliseconds passed to rewind and fastForward on each tap of back or forward.
         */
        private const val FORWARD_REWIND_MILLISECONDS = 10000
        /**
         * Default delay before the controller hides itself. It is also the fade-out length when
         * hideController runs from that timer.
         */
        private const val AUTO_HIDE_MILLISECONDS = 2000L
        /**
         * Sent in place of most demographic values when personalized ads are not accepted.
         */
        private const val OPT_OUT = "optout"

        /**
         * Passed as channelId in every video parameter Bundle.
         */
        private const val CHANNEL_ID = "gorin"

        // vrUidタイプ19番
        private const val VR_OPT_TYPE19 = 19
        // 最大配列数
        private const val VR_OPT_MAX = 32
    }

    /**
     * Inflated with attachToParent true, so the controller layout becomes a child of this
     * LinearLayout at construction time.
     */
    private val binding: ViewOlympicVodVideoControllerBinding =
        ViewOlympicVodVideoControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Main-looper handler that holds only the pending auto-hide. showController and hideController
     * both remove all its callbacks, so at most one hide is queued at a time.
     */
    private val controllerAutoHideHandler = Handler(Looper.getMainLooper())

    /**
     * Exposes the touch area and the loading overlay to callers as a read-only list.
     */
    val gestureToCloseViews: List<View> = listOf(binding.touchArea, binding.loading.loadingLayout)

    /**
     * The player this view drives. It is set in setup or setupBCVideoFragment and nulled on
     * detach, so every use goes through a safe call.
     */
    private var videoPlayerFragment: BCVideoPlayerFragment? = null
    private var listener: OlympicVodControllerEventListener? = null

    // SeekBar
    private var seekBarGroup: Group? = null
    /**
     * Progress and max are kept in milliseconds: onVideoLoaded sets max to the duration and
     * onVideoProgress sets progress to the player position.
     */
    private var seekBar: SeekBar? = null

    // Video再生中か
    private var isVideoPlaying = false

    // control表示が許可されているか
    private var canShowController = false

    /**
     * Releases everything setup installed: the click listeners, the host listener, the seek bar
     * references, and the player after clearVideo and listener removal. After a detach, neither
     * taps nor player events reach this view until setup is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.let {
            it.adControllerArea.resize.setOnClickListener(null)
            it.resize.setOnClickListener(null)
            it.speed.setOnClickListener(null)
            it.share.setOnClickListener(null)
            it.quality.setOnClickListener(null)
            it.playPause.setOnClickListener(null)
            it.back.setOnClickListener(null)
            it.forward.setOnClickListener(null)
        }
        listener = null
        seekBar?.setOnSeekBarChangeListener(null)
        seekBar = null
        seekBarGroup = null

        videoPlayerFragment?.clearVideo()
        videoPlayerFragment?.setBCVideoPlayerListener(null)
        videoPlayerFragment = null
    }

    /**
     * BCVideoPlayerFragmentとOlympicVodVideoControllerViewの紐づけを行う.
     * BCVideoPlayerFragmentのリスナで様々モデル変更を行うため
     * このControllerViewとFragmentは1:1 の関係を維持する
     */
    fun setup(
        videoPlayerFragment: BCVideoPlayerFragment,
        listener: OlympicVodControllerEventListener,
        seekBarGroup: Group,
        seekBar: SeekBar
    ) {
        this.videoPlayerFragment = videoPlayerFragment
        this.listener = listener

        this.seekBarGroup = seekBarGroup
        this.seekBar = seekBar

        // Tapping the open area toggles the controller. Hiding passes 0, so the controller
        // vanishes without a visible fade. Showing restarts the auto-hide countdown.
        binding.touchArea.setOnClickListener {
            Exclusive.normal().tap {
                if (binding.controllerArea.isVisible) {
                    hideController(0)
                } else {
                    showController()
                }
            }
        }
        // Every button first calls showController, so the controller stays up and its countdown
        // restarts while the user interacts. Each lambda captures the listener parameter itself
        // rather than the field.
        binding.resize.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                listener.onClickResize()
            }
        }
        binding.speed.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                // Cycles the rate from 1.0 to 1.25 to 1.5 to 1.75 and back to 1.0. Any other
                // current value falls back to 1.0, including null when no player is set. Example:
                // at 1.5 a tap selects 1.75, and the next tap selects 1.0.
                val nextPlaybackRateType = when (this.videoPlayerFragment?.playbackRate) {
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_0 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_25
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_5
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_75
                    else -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
                }
                setVideoSpeed(nextPlaybackRateType)
            }
        }
        binding.share.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                listener.onClickShare()
            }
        }
        binding.quality.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                // Maps the player's current QualityType to VideoQuality, using AUTO for null or
                // unmatched values, and reports it to the listener without changing the player.
                val videoQuality = when (this.videoPlayerFragment?.qualityType) {
                    QualityType.HIGH -> VideoQuality.HIGH
                    QualityType.MID -> VideoQuality.MIDDLE
                    QualityType.LOW -> VideoQuality.LOW
                    else -> VideoQuality.AUTO
                }
                listener.onClickQuality(videoQuality)
            }
        }
        binding.playPause.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                // The branch follows isVideoPlaying, which only player events set. Any ad event
                // forces it to false, so a tap during an ad calls playVideo.
                if (isVideoPlaying) {
                    pauseVide()
                } else {
                    playVideo()
                }
            }
        }
        binding.back.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                this.videoPlayerFragment?.rewind(FORWARD_REWIND_MILLISECONDS)
            }
        }
        binding.forward.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                this.videoPlayerFragment?.fastForward(FORWARD_REWIND_MILLISECONDS)
            }
        }
        // The ad overlay has its own resize button, wired to the same callback so resizing still
        // works while an ad plays.
        binding.adControllerArea.resize.setOnClickListener {
            Exclusive.normal().tap {
                showController()
                listener.onClickResize()
            }
        }

        // Only user drags reach the player; see seekBarChangeListener.
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener)

        // ControllerにVideoPlayerListenerを登録する
        // 動画や広告の再生イベントをControllerViewのイベントに変換し
        // ControllerViewの表示状態の切り替えをする
        this.videoPlayerFragment?.setBCVideoPlayerListener(videoPlayerListener)
    }

    /**
     * 保存していたBCVideoPlayerFragmentから新たなインスタンスに差し替え
     * 前回VideoPlayerで登録したリソースの解放を行う
     */
    fun setupBCVideoFragment(videoPlayerFragment: BCVideoPlayerFragment) {
        // 今まで設定していたフラグメントを破棄
        this.videoPlayerFragment?.clearVideo()

        // フラグメント設定
        this.videoPlayerFragment = videoPlayerFragment

        // リスナ設定
        this.videoPlayerFragment?.setBCVideoPlayerListener(videoPlayerListener)
    }

    /**
     * Converts the host's VideoQuality into the library's QualityType, treating NONE like AUTO. It
     * then applies, displays and persists the value through the private overload.
     */
    fun setVideoQuality(videoQuality: VideoQuality) {
        val qualityType = when (videoQuality) {
            VideoQuality.AUTO, VideoQuality.NONE -> QualityType.AUTO
            VideoQuality.HIGH -> QualityType.HIGH
            VideoQuality.MIDDLE -> QualityType.MID
            VideoQuality.LOW -> QualityType.LOW
        }
        setVideoQuality(qualityType)
    }

    /**
     * The title is shown at once, even if loading is later cancelled at the cast dialog.
     */
    fun loadVideo(
        videoId: String,
        title: String?,
        adHiddenIntervalSecond: Int
    ) {
        binding.title.text = title

        // The dialog cannot be dismissed without a choice. OK stops casting and continues to
        // setupVideo. Cancel hides the loading overlay and loads nothing.
        if (ChromeCastManager.hasCastSessionStarted()) {
            binding.loading.root.isVisible = true
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.video_cast_not_allowed)
                .setPositiveButton(R.string.ok) { _, _ ->
                    ChromeCastManager.stopCastSession()
                    setupVideo(videoId, adHiddenIntervalSecond)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    binding.loading.root.isVisible = false
                }
                .show()
        } else {
            setupVideo(videoId, adHiddenIntervalSecond)
        }
    }

    // ##################################################
    // Video Setup

    private fun setupVideo(
        videoId: String,
        adHiddenIntervalSecond: Int
    ) {
        // If the player library is not ready, initialization starts with this same call as its
        // completion callback, and this pass returns. Loading therefore only runs once
        // initialization has finished.
        if (!TVerApplication.isBCVideoPlayerInitialized()) {
            TVerApplication.initializeBCVideoPlayer { setupVideo(videoId, adHiddenIntervalSecond) }
            return
        }

        // The loading overlay stays up until onVideoLoaded hides it.
        binding.loading.root.isVisible = true

        // Building the parameters suspends for the advertising-ID lookup, so it runs in the
        // lifecycle scope found in the view tree. If no lifecycle owner is found, the scope is
        // null, nothing is launched and the loading overlay stays visible.
        getLifecycleCoroutineScope()?.launch {
            val videoParams =
                createVideoParam(videoId = videoId, adHiddenIntervalSecond = adHiddenIntervalSecond)

            // 少し待ってから動画をロードする
            binding.root.postDelayed({ videoPlayerFragment?.loadVideo(videoParams) }, 200L)

            // Switches to the pause icon before playback begins, matching the autoPlay flag in the
            // Bundle.
            binding.playPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.mipmap.ic_40_pause_wh
                )
            )
        }
    }

    /**
     * 動画のパラメータ
     */
    private suspend fun createVideoParam(videoId: String, adHiddenIntervalSecond: Int): Bundle {
        // Reads the storage managers, privacy settings and current profile once, then fills the
        // key/value Bundle that the player's loadVideo consumes.
        val settingLocalStorage = SettingLocalStorageManager.getInstance()
        val privacySettings = getPrivacySettings(context)
        // True unless personalized ads are explicitly accepted. Example: null privacy settings, or
        // a false flag, both give isLat true, which replaces the demographics with OPT_OUT and
        // blanks the identifiers below.
        val isLat = privacySettings?.acceptPersonalizedAd != true
        val currentProfile = TVer.getCurrentProfile()
        val encryptLocalStorageManager = EncryptLocalStorageManager.instance
        return Bundle().apply {
            // Brightcove
            putString("accountId", "YOUR_BRIGHTCOVE_ACCOUNT_ID")
            putString("policyKey", "YOUR_BRIGHTCOVE_POLICY_KEY")
            putString("videoId", videoId)
            putSerializable("videoType", VideoType.VOD)
            putString("channelId", CHANNEL_ID)
            putSerializable("bitrateMode", QualityType.AUTO)
            putFloat("volume", 1.0f)
            putSerializable(
                "playbackStartType",
                PlaybackStartType.NORMAL
            )
            // Ads are enabled only once the interval has passed since the last recorded ad
            // completion. Example: completion at 1000, interval 600 and current time 1500 give
            // 1600 < 1500, which is false, so no ads; at current time 1700 the check is true.
            putBoolean("autoPlay", true)

            // 広告非表示タイマー
            putBoolean(
                "adEnabled",
                (settingLocalStorage.getOlympicAdWatchCompleteTime() + adHiddenIntervalSecond)
                        < TVer.getCurrentTime()
            )

            // # Demographic Params
            // 性別: 未取得 空文字
            putString(
                "genderCode", when {
                    // Gender falls back in order: OPT_OUT under isLat, then the logged-in
                    // profile's value, then the stored questionnaire answer, then an empty string.
                    isLat -> OPT_OUT
                    TVer.isLoggedIn() -> currentProfile.profileGender?.toString() ?: ""
                    else -> encryptLocalStorageManager.getQuestionAnswerGender()?.toString() ?: ""
                })

            // 生年月: yyyymmのフォーマット 未取得 空文字
            val birthYyyyMm = run {
                // Logged-in users take the profile birthday; everyone else takes the stored
                // answer, with an empty string when it is absent.
                val birthday = if (TVer.isLoggedIn()) {
                    currentProfile.birthday
                } else {
                    encryptLocalStorageManager.getQuestionAnswerBirthday() ?: ""
                }
                // Dashes are stripped before parsing. Example: "1990-04-15" becomes "19900415",
                // parses as yyyyMMdd, and is reformatted as year plus one-based month, "199004".
                val birthdayReplaced = birthday?.replace("-", "")
                when {
                    // Null or blank birthdays skip parsing and give an empty string.
                    birthday.isNullOrBlank() -> ""
                    else -> {
                        try {
                            val yyyyMMddFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
                            val date = yyyyMMddFormat.parse(birthdayReplaced ?: "")
                            if (date != null) {
                                val calendar = Calendar.getInstance()
                                calendar.time = date
                                "%04d%02d".format(
                                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1
                                )
                            } else {
                                ""
                            }
                        } catch (e: Throwable) {
                            // Parse failures are logged and give an empty string, so parameter
                            // creation continues.
                            Timber.e(e, "Unexpected birthday $birthday")
                            ""
                        }
                    }
                }
            }

            // The birth month is computed even under isLat, but OPT_OUT is what gets sent in that
            // case.
            putString("birthYyyymm", if (isLat) OPT_OUT else birthYyyyMm)

            // 郵便番号: 未取得 空文字
            putString(
                "postCode", when {
                    // The postcode uses the same fallback order as gender: OPT_OUT, then profile,
                    // then stored answer, then empty.
                    isLat -> OPT_OUT
                    TVer.isLoggedIn() -> currentProfile.profileZipCode ?: ""
                    else -> encryptLocalStorageManager.getQuestionAnswerZipCode() ?: ""
                }
            )

            // 都道府県コード : 2ケタの整数 文字列型 未取得 空文字
            val prefCode = when {
                isLat -> OPT_OUT
                // Profile prefecture codes are zero-padded to two digits, so 1 becomes "01".
                // Stored answers go through StringUtil.padPrefCode instead.
                TVer.isLoggedIn() -> currentProfile.profilePrefCode?.let { "%02d".format(it) } ?: ""
                else -> StringUtil.padPrefCode(encryptLocalStorageManager.getQuestionAnswerPrefCode())
            }
            putString("prefCode", prefCode)

            // 市区町村コード
            val cityCode = when {
                // The city code has no profile branch; outside isLat it comes only from the stored
                // answer via StringUtil.paddedCityCode.
                isLat -> OPT_OUT
                else -> StringUtil.paddedCityCode(encryptLocalStorageManager.getQuestionAnswerCityCode())
            }
            putString("cityCode", cityCode)

            // TVer APIのUUID、空の場合はプラットフォーム広告UUIDを設定
            val tverApiUUID = when {
                // Unlike the demographic fields, isLat blanks this identifier rather than sending
                // OPT_OUT.
                isLat -> ""
                settingLocalStorage.getTverApiUUID().isEmpty() -> currentProfile.platformAdUUID ?: ""
                else -> settingLocalStorage.getTverApiUUID()
            }
            putString("tverIuId", tverApiUUID)

            // Prefers the tutorial interest selection and falls back to the stored questionnaire
            // answer when that selection is null or empty.
            val interest = when {
                isLat -> OPT_OUT
                else -> {
                    settingLocalStorage.getTutorialInterestId().let {
                        if (it.isNullOrEmpty()) {
                            encryptLocalStorageManager.getQuestionAnswerInterest()
                        } else {
                            it
                        }
                    }
                }
            }
            putString("interest", interest)

            // The profile identifiers (platform UID, member hash and platform ad UUID) are all
            // sent empty under isLat.
            val platformUid = if (isLat) "" else currentProfile.platformUid
            putString("platformUid", platformUid)

            val memberId = if (isLat) "" else currentProfile.memberIdHash
            putString("memberId", memberId)

            val platformAdUid = if (isLat) "" else currentProfile.platformAdUUID
            putString("platformAdUid", platformAdUid)

            // Affinity parameters are sent as expansion. personalIsLat carries the isLat flag
            // itself.
            val expansion = if (isLat) OPT_OUT else settingLocalStorage.getAffinityParams()
            putString("expansion", expansion)
            putBoolean("personalIsLat", isLat)

            // The advertising-ID lookup runs on the IO dispatcher, because the Play services
            // client refuses main-thread calls. Any exception yields null.
            val adid = withContext(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch (e: Throwable) {
                    null
                }
            }
            // With no lookup result, devicesId is left out of the Bundle entirely. With a result,
            // isLat still replaces the ID with OPT_OUT.
            adid?.let {
                putString("devicesId", if (isLat) OPT_OUT else it.id)
            }
            // This isLat key reflects the device's limit-ad-tracking setting, independent of
            // personalIsLat. It is false when the lookup failed.
            val isAdidLat = adid?.isLimitAdTrackingEnabled ?: false
            putBoolean("isLat", isAdidLat)

            // Each partner flag is true unless that consent is explicitly true, so null settings
            // count as not consented.
            val isContentPartnerLat = privacySettings?.acceptProviding3rdContentPartner != true
            putBoolean(
                "contentPartnerIsLat", isContentPartnerLat
            )

            val isResearchPartnerLat = privacySettings?.acceptProviding3rdResearchPartner != true
            putBoolean(
                "researchPartnerIsLat", isResearchPartnerLat
            )

            // VRUID
            val platformVRUID = TVer.getCurrentProfile().platformVRUID
            // Builds an array of VR_OPT_MAX entries, all null except index VR_OPT_TYPE19 - 1 (19 -
            // 1 = 18), which holds the profile's platformVRUID. The same value is also sent on its
            // own as vrUid2.
            val dai = arrayOfNulls<String>(VR_OPT_MAX)
            dai.forEachIndexed { index, _ -> if (index == VR_OPT_TYPE19 - 1) dai[index] = platformVRUID }
            putStringArray("vrOptValues", dai)
            putString("vrUid2", platformVRUID)
        }
    }

    // ##################################################
    // Video Listeners

    /**
     * Brightcove VideoPlayerのイベントリスナ
     * これによりVideoControllerViewへのイベントのラッチや、その他動作を行う
     */
    private val videoPlayerListener = object : BCVideoPlayerLibListener() {
        // Routes the six handled video events to their onVideo handlers. Every other event is only
        // logged.
        override fun onVideoEvent(bcVideoEvent: BCVideoEvent?, videoInfo: VideoInfo?) {
            super.onVideoEvent(bcVideoEvent, videoInfo)
            Timber.d("$TAG onVideoEvent $bcVideoEvent videInfo: $videoInfo")

            when (bcVideoEvent) {
                BCVideoEvent.LOADED -> onVideoLoaded(videoInfo)
                BCVideoEvent.START -> onVideoStart(videoInfo)
                BCVideoEvent.PROGRESS -> onVideoProgress(videoInfo)
                BCVideoEvent.PAUSE -> onVideoPause(videoInfo)
                BCVideoEvent.RESUME -> onVideoResume(videoInfo)
                BCVideoEvent.COMPLETED -> onVideoCompleted(videoInfo)
                else -> {}
            }
        }

        // Every ad event, including the ones not dispatched below, clears isVideoPlaying.
        override fun onAdEvent(bcAdEvent: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            super.onAdEvent(bcAdEvent, videoInfo, adInfo)
            Timber.d("$TAG onAdEvent $bcAdEvent adInfo: $adInfo")

            // 広告イベント中は動画再生中フラグをfalseにする
            isVideoPlaying = false

            when (bcAdEvent) {
                BCAdEvent.START -> onAdStart(videoInfo, adInfo)
                BCAdEvent.PROGRESS -> onAdProgress(videoInfo, adInfo)
                BCAdEvent.COMPLETED -> onAdCompleted(videoInfo, adInfo)
                else -> {}
            }
        }

        // Picks the two companion containers by size key and passes each to the host. A missing
        // key or a null map passes null.
        override fun notifyCompanionAdView(companionAdViews: MutableMap<String?, ViewGroup?>?) {
            Timber.d("$TAG companionAdViews $companionAdViews")
            listener?.notifyCompanionAdView(companionAdViews?.get("companionAdViewSize300x60"))
            listener?.notifyCompanionAdViewLandscapeTablet(companionAdViews?.get("companionAdViewSize300x250"))
        }

        // Errors are only logged; no controller state changes.
        override fun onError(errorCode: ErrorCode?) {
            super.onError(errorCode)
            Timber.d("$TAG onError $errorCode")
        }
    }

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Only user-driven changes seek the player and refresh the position label from the
        // player's reported position. Programmatic updates from onVideoProgress arrive with
        // fromUser false, so they are not fed back into the player.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            seekBar?.let {
                if (fromUser) {
                    videoPlayerFragment?.seekValueChange(it.progress)
                    val time = videoPlayerFragment?.position ?: 0
                    binding.videoPosition.text = formatMilliSeconds(time)
                }
            }
        }

        // The start and end of a drag are reported with the bar's progress, bracketing the
        // seekValueChange calls made in onProgressChanged.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let { videoPlayerFragment?.seekStart(it.progress) }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let { videoPlayerFragment?.seekStop(it.progress) }
        }
    }

    // ##################################################
    // Video Event

    private fun onVideoLoaded(videoInfo: VideoInfo?) {
        // The bar range becomes the duration in milliseconds, or 0 with no player, and progress
        // resets to the start.
        val videoDuration = videoPlayerFragment?.duration ?: 0
        binding.videoTime.text = formatMilliSeconds(videoDuration)
        binding.videoPosition.text = formatMilliSeconds(videoDuration)
        seekBar?.max = videoDuration
        seekBar?.progress = 0

        val settingLocalStorageManager = SettingLocalStorageManager.getInstance()
        // Reapplies the last persisted quality and speed. Out-of-range ordinals fall back to AUTO
        // and 1.0. Applying them also writes the values back to storage.
        setVideoQuality(getQualityTypeByOrdinal(settingLocalStorageManager.getEpisodeSelectedQuality()))
        setVideoSpeed(getBCPlaybackRateTypeByOrdinal(settingLocalStorageManager.getEpisodeSelectedPlaybackRate()))

        // After loading, the controller may be shown. isVideoPlaying stays false until a START or
        // RESUME event.
        binding.loading.root.isVisible = false
        isVideoPlaying = false
        canShowController = true
    }

    /**
     * Shows the video controls in place of the ad overlay and marks playback as running.
     */
    private fun onVideoStart(videoInfo: VideoInfo?) {
        binding.videoControllerArea.isVisible = true
        binding.adControllerArea.root.isVisible = false
        isVideoPlaying = true
        canShowController = true
    }

    /**
     * Mirrors the player position into the bar and the label. The bar change arrives with fromUser
     * false, so no seek is issued.
     */
    private fun onVideoProgress(videoInfo: VideoInfo?) {
        val position = videoPlayerFragment?.position ?: 0
        seekBar?.progress = position
        binding.videoPosition.text = formatMilliSeconds(position)
    }

    private fun onVideoPause(videoInfo: VideoInfo?) {
        isVideoPlaying = false
    }

    private fun onVideoResume(videoInfo: VideoInfo?) {
        isVideoPlaying = true
        canShowController = true
    }

    /**
     * The host is notified first. Afterwards canShowController is false, so touch-area taps no
     * longer show the controller until a load, start or resume event.
     */
    private fun onVideoCompleted(videoInfo: VideoInfo?) {
        // 動画終了の通知
        listener?.onVideoPlayCompleted()

        isVideoPlaying = false
        canShowController = false
    }

    // ##################################################
    // Ad Event

    private fun onAdStart(videoInfo: VideoInfo?, adInfo: AdInfo?) {
        // Fills the ad count string with the library's currentAdIndex and totalAds as given. With
        // no ad info the previous text stays.
        adInfo?.let {
            binding.adControllerArea.adCount.text = resources.getString(
                R.string.olympic_vod_ad_count,
                it.currentAdIndex,
                it.totalAds
            )
        }
        // The video controls become invisible rather than gone, so they keep their layout space.
        // The controller is hidden at once.
        binding.adControllerArea.root.isVisible = true
        binding.videoControllerArea.isInvisible = true
        hideController(0)
        // タッチエリアを動画広告の説明文よりしたにする
        val descriptionClickMargin =
            resources.getDimensionPixelSize(R.dimen.olympic_vod_ad_description_click_margin)
        // onAdCompleted resets this top margin to 0.
        binding.touchArea.setMargins(top = descriptionClickMargin)
    }

    private fun onAdProgress(videoInfo: VideoInfo?, adInfo: AdInfo?) {
        // Remaining ad time is duration minus current position, with missing values counting as 0.
        // Example: 30000 - 12000 = 18000, shown as "0:18".
        val time = (adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0)
        binding.adControllerArea.adPosition.text = formatMilliSeconds(time)
    }

    private fun onAdCompleted(videoInfo: VideoInfo?, adInfo: AdInfo?) {
        binding.videoControllerArea.isVisible = true
        binding.adControllerArea.root.isVisible = false
        // タッチエリアを画面全体
        binding.touchArea.setMargins(top = 0)
        // createVideoParam compares this stored time, plus adHiddenIntervalSecond, against the
        // current time on the next load to decide adEnabled.
        SettingLocalStorageManager.getInstance()
            .putOlympicAdWatchCompleteTime(TVer.getCurrentTime())
        // 広告のcompanion広告表示を消す
        listener?.notifyCompanionAdView(null)
        // Passing null asks the host to clear both companion containers.
        listener?.notifyCompanionAdViewLandscapeTablet(null)
    }

    // ##################################################
    // Screen Mode

    /**
     * Embed表示用にVideoControllerのボタンのマージンとリサイズアイコンを置き換える
     */
    fun changeEmbedScreen() {
        // Clones the current constraints of the video controller area, so only the margins set
        // below change and everything else is kept.
        val videoControllerConstraintSet = ConstraintSet()
        videoControllerConstraintSet.clone(binding.videoControllerArea)

        val qualityMarginTop =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_top)
        val qualityMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_end)
        val shareMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_share_margin_end)
        val speedMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_speed_margin_end)
        val titleMarginStart =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_title_margin_start)
        val titleMarginEnd =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_title_margin_end)
        val resizeMarginBottom =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_bottom)
        val videoPositionMarginStart =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_start)
        val videoPositionMarginBottom =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_bottom)

        val playPauseMarginHorizontal =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_pause_margin_horizontal)

        videoControllerConstraintSet.setMargin(binding.quality.id, ConstraintSet.END, qualityMarginRight)
        videoControllerConstraintSet.setMargin(binding.quality.id, ConstraintSet.TOP, qualityMarginTop)
        videoControllerConstraintSet.setMargin(binding.share.id, ConstraintSet.END, shareMarginRight)
        videoControllerConstraintSet.setMargin(binding.speed.id, ConstraintSet.END, speedMarginRight)
        videoControllerConstraintSet.setMargin(binding.title.id, ConstraintSet.START, titleMarginStart)
        videoControllerConstraintSet.setMargin(binding.title.id, ConstraintSet.END, titleMarginEnd)
        videoControllerConstraintSet.setMargin(binding.resize.id, ConstraintSet.BOTTOM, resizeMarginBottom)
        videoControllerConstraintSet.setMargin(
            binding.videoPosition.id, ConstraintSet.START, videoPositionMarginStart
        )
        videoControllerConstraintSet.setMargin(
            binding.videoPosition.id, ConstraintSet.BOTTOM, videoPositionMarginBottom
        )
        videoControllerConstraintSet.setMargin(binding.back.id, ConstraintSet.END, playPauseMarginHorizontal)
        videoControllerConstraintSet.setMargin(binding.forward.id, ConstraintSet.START, playPauseMarginHorizontal)

        // The embed layout shows the enlarge resize icon on both the video controls and the ad
        // overlay.
        binding.resize.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_big_wh))
        binding.adControllerArea.resize.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.mipmap.ic_32_resize_big_wh
            )
        )

        // Nothing changes on screen until applyTo runs with the edited set.
        videoControllerConstraintSet.applyTo(binding.videoControllerArea)
    }

    /**
     * フルスクリーン表示用にVideoControllerのボタンのマージンとリサイズアイコンを置き換える
     */
    fun changeFullScreen() {
        // Same steps as changeEmbedScreen, using the fullscreen dimension resources. Because each
        // method clones the current layout, both must edit the same margins, or values from the
        // other mode would remain after switching.
        val videoControllerConstraintSet = ConstraintSet()
        videoControllerConstraintSet.clone(binding.videoControllerArea)

        val qualityMarginTop =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_top_fullscreen)
        val qualityMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_quality_margin_end_fullscreen)
        val shareMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_share_margin_end_fullscreen)
        val speedMarginRight =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_speed_margin_end_fullscreen)
        val titleMarginStart =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_title_margin_start_fullscreen)
        val titleMarginEnd =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_title_margin_end_fullscreen)
        val resizeMarginBottom =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_resize_margin_bottom_fullscreen)
        val videoPositionMarginStart =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_start_fullscreen)
        val videoPositionMarginBottom =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_video_position_margin_bottom_fullscreen)

        val playPauseMarginHorizontal =
            resources.getDimensionPixelSize(R.dimen.olympic_video_controller_play_pause_margin_horizontal_fullscreen)

        videoControllerConstraintSet.setMargin(binding.quality.id, ConstraintSet.END, qualityMarginRight)
        videoControllerConstraintSet.setMargin(binding.quality.id, ConstraintSet.TOP, qualityMarginTop)
        videoControllerConstraintSet.setMargin(binding.share.id, ConstraintSet.END, shareMarginRight)
        videoControllerConstraintSet.setMargin(binding.speed.id, ConstraintSet.END, speedMarginRight)
        videoControllerConstraintSet.setMargin(binding.title.id, ConstraintSet.START, titleMarginStart)
        videoControllerConstraintSet.setMargin(binding.title.id, ConstraintSet.END, titleMarginEnd)
        videoControllerConstraintSet.setMargin(binding.resize.id, ConstraintSet.BOTTOM, resizeMarginBottom)
        videoControllerConstraintSet.setMargin(
            binding.videoPosition.id, ConstraintSet.START, videoPositionMarginStart
        )
        videoControllerConstraintSet.setMargin(
            binding.videoPosition.id, ConstraintSet.BOTTOM, videoPositionMarginBottom
        )
        videoControllerConstraintSet.setMargin(binding.back.id, ConstraintSet.END, playPauseMarginHorizontal)
        videoControllerConstraintSet.setMargin(binding.forward.id, ConstraintSet.START, playPauseMarginHorizontal)

        // Fullscreen shows the shrink resize icon on both overlays.
        binding.resize.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_small_wh))
        binding.adControllerArea.resize.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.mipmap.ic_32_resize_small_wh
            )
        )

        videoControllerConstraintSet.applyTo(binding.videoControllerArea)
    }

    // ##################################################
    // Controller

    private fun showController(autoHideMilliSeconds: Long = AUTO_HIDE_MILLISECONDS) {
        // Taps do nothing here before the first load or start event and after playback completes.
        if (!canShowController) {
            return
        }
        (seekBarGroup?.parent as? ViewGroup)?.let {
            // Ends any running fade on the seek bar group's parent, so an unfinished fade-out does
            // not override the visibility set below.
            TransitionManager.endTransitions(it)
        }

        binding.let {
            it.controllerArea.isVisible = true
            // Every call restarts the countdown: pending hides are dropped and a new one is
            // posted. With the default, a tap at time t hides the controller at t + 2000 ms.
            controllerAutoHideHandler.removeCallbacksAndMessages(null)
            controllerAutoHideHandler.postDelayed(
                { hideController() }, autoHideMilliSeconds
            )
        }

        // The seek bar group lives outside this view and copies the video controls' visibility.
        // During an ad the video controls are invisible, so the seek bar stays hidden even while
        // the controller shows.
        seekBarGroup?.visibility = binding.videoControllerArea.visibility
    }

    /**
     * With the default argument the fade lasts 2000 ms. With 0, running transitions are ended
     * first and the fade has zero length, so the controller disappears at once.
     */
    private fun hideController(autoHideMilliSeconds: Long = AUTO_HIDE_MILLISECONDS) {
        (seekBarGroup?.parent as? ViewGroup)?.let {
            if (autoHideMilliSeconds == 0L) {
                TransitionManager.endTransitions(it)
            }
            val fade = Fade(Fade.OUT)
            fade.duration = autoHideMilliSeconds
            TransitionManager.beginDelayedTransition(it, fade)
        }
        // INVISIBLE keeps the layout space. The pending auto-hide is then dropped because hiding
        // has already happened.
        binding.controllerArea.isInvisible = true
        controllerAutoHideHandler.removeCallbacksAndMessages(null)

        // The seek bar group follows controllerArea and becomes invisible with it.
        seekBarGroup?.visibility = binding.controllerArea.visibility
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping any fractional second; hours
     * appear only when at least one. Examples: 65000 gives "1:05". 3725000 gives 3725 s, which is
     * 1 hour with 125 s left, then 2 minutes and 5 s, so "1:02:05".
     */
    private fun formatMilliSeconds(milliSeconds: Int): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds.toLong())
        val hours = TimeUnit.SECONDS.toHours(seconds)
        // This value holds the seconds left after removing whole hours, not minutes.
        val remainMinutes = seconds - TimeUnit.HOURS.toSeconds(hours).toInt()
        val minutes = TimeUnit.SECONDS.toMinutes(remainMinutes)
        val remainSeconds = remainMinutes - TimeUnit.MINUTES.toSeconds(minutes).toInt()
        return if (hours <= 0) {
            "%d:%02d".format(minutes, remainSeconds)
        } else {
            "%d:%02d:%02d".format(hours, minutes, remainSeconds)
        }
    }

    // ##################################################
    // Interaction

    private fun playVideo() {
        // Sends the command and swaps the icon immediately. isVideoPlaying changes only when the
        // matching player event arrives.
        videoPlayerFragment?.play()
        binding.playPause.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_40_pause_wh))
    }

    /**
     * Mirrors playVideo: pauses the player and shows the play icon.
     */
    private fun pauseVide() {
        videoPlayerFragment?.pause()
        binding.playPause.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_40_play))
    }

    // ##################################################
    // Quality

    private fun getVideoQualityDrawable(qualityType: QualityType): Drawable? {
        // The when covers all four quality types, each with its own icon.
        return ContextCompat.getDrawable(
            context, when (qualityType) {
                QualityType.AUTO -> R.mipmap.ic_32_quality_auto
                QualityType.HIGH -> R.mipmap.ic_32_quality_high
                QualityType.MID -> R.mipmap.ic_32_quality_middle
                QualityType.LOW -> R.mipmap.ic_32_quality_low
            }
        )
    }

    /**
     * Applies the quality to the player, updates the icon and stores the ordinal. onVideoLoaded
     * reads that ordinal back through getQualityTypeByOrdinal.
     */
    private fun setVideoQuality(qualityType: QualityType) {
        videoPlayerFragment?.setQualityType(qualityType)
        binding.quality.setImageDrawable(getVideoQualityDrawable(qualityType))
        SettingLocalStorageManager.getInstance().putEpisodeSelectedQuality(qualityType.ordinal)
    }

    // ##################################################
    // Speed

    private fun getVideoSpeedDrawable(playbackRateType: BCPlaybackRateType): Drawable? {
        // Rates without a mapped icon return null, which clears the speed button's image.
        return ContextCompat.getDrawable(
            context,
            when (playbackRateType) {
                BCPlaybackRateType.BC_PLAYBACK_RATE_1_0 -> R.mipmap.ic_32_time_10
                BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> R.mipmap.ic_32_time_125
                BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> R.mipmap.ic_32_time_15
                BCPlaybackRateType.BC_PLAYBACK_RATE_1_75 -> R.mipmap.ic_32_time_175
                else -> return null
            }
        )
    }

    private fun getQualityTypeByOrdinal(ordinal: Int): QualityType {
        // Guards stored ordinals: anything below 0 or at or past the enum size, such as -1,
        // becomes AUTO.
        return if (ordinal < 0 || ordinal >= QualityType.values().size) QualityType.AUTO
        else QualityType.values()[ordinal]
    }

    private fun getBCPlaybackRateTypeByOrdinal(ordinal: Int): BCPlaybackRateType {
        // Same guard for playback rates, falling back to 1.0.
        return if (ordinal < 0 || ordinal >= BCPlaybackRateType.values().size) BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
        else BCPlaybackRateType.values()[ordinal]
    }

    /**
     * Follows the same apply, display and persist sequence as setVideoQuality. The stored ordinal
     * is restored on the next onVideoLoaded.
     */
    private fun setVideoSpeed(playbackRateType: BCPlaybackRateType) {
        videoPlayerFragment?.setPlaybackRate(playbackRateType)
        binding.speed.setImageDrawable(getVideoSpeedDrawable(playbackRateType))
        SettingLocalStorageManager.getInstance().putEpisodeSelectedPlaybackRate(playbackRateType.ordinal)
    }

    // ##################################################
    // Coroutine Scope

    /**
     * binding.rootのLifecycleScopeを取得する
     */
    private fun getLifecycleScope(): LifecycleCoroutineScope? =
        binding.root.findViewTreeLifecycleOwner()?.lifecycleScope

    /**
     * このViewのLifecycleScopeを取得する
     */
    private fun getLifecycleCoroutineScope(): LifecycleCoroutineScope? =
        this.findViewTreeLifecycleOwner()?.lifecycleScope
}
