/*
 * Plays a single VAST video ad over a silent zero-length content source, using ExoPlayer with the
 * IMA ads loader, and manages a companion slot and a post-roll thumbnail slot. `init` configures
 * the IMA settings, the loader builder, audio and the controller, which it replaces with the
 * mute/remaining-time overlay. `requestAds` posts a release and then posts a fresh loader build
 * and `prepare`, so both run in queue order on the view's thread. IMA callbacks arrive in
 * `onAdEvent` and `onAdError`, which show or hide the overlay, refresh the remaining time, add the
 * thumbnail and forward results to the two listeners. The player, the overlay binding and the mute
 * flag are shared by all of these paths.
 */
package jp.miveza.hamiand1.tver.player.thv.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.player.databinding.FeaturePlayerViewThvOverlayBinding
import timber.log.Timber

/**
 * THV広告を再生するためのPlayerViewです.
 */
class TopHeadViewPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * 広告読み込み完了イベントを受け取るリスナ
     */
    interface THVAdLoadedListener {
        /**
         * `onAdLoaded` follows a LOADED event, and `onAdLoadingError` is called only for errors of
         * type LOAD.
         */
        fun onAdLoaded()
        fun onAdLoadingError(event: AdErrorEvent)
    }

    /**
     * 広告再生完了とエラーイベントを受け取るリスナ
     */
    interface THVEventListener {
        /**
         * `onAdFinished` follows ALL_ADS_COMPLETED and `onAdError` follows any non-LOAD error;
         * both are called after `release(false)` has been posted.
         */
        fun onAdFinished()
        fun onAdError(event: AdErrorEvent)
    }

    companion object {
        /**
         * 再生時のコントロールバーの表示時間
         */
        private const val CONTROLLER_DISPLAY_TIME = 2500
    }

    /**
     * One player serves the view's whole lifetime; each request reattaches it to the view and to a
     * newly built loader.
     */
    private val player = SimpleExoPlayer.Builder(context).build()

    private var mEventListener: THVEventListener? = null
    private var mLoadedListener: THVAdLoadedListener? = null
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

    /**
     * THV広告用のViewを保持する
     */
    private val thvAdOverlay: FeaturePlayerViewThvOverlayBinding =
        FeaturePlayerViewThvOverlayBinding.inflate(LayoutInflater.from(context), this, false)

    private var adsLoader: ImaAdsLoader? = null
    /**
     * Stays null when the `http.agent` system property is absent, and then `requestAds` returns
     * false without requesting anything.
     */
    private val dataSourceFactory: DefaultDataSourceFactory?
    private val canOverrideSetting: Boolean by lazy { AppRemoteConfig.thvWebViewScaleSetting }

    init {
        dataSourceFactory = System.getProperty("http.agent")?.let { userAgent ->
            DefaultDataSourceFactory(context, userAgent)
        }
    }

    /**
     * 広告要素用のCompanionAdSlot
     */
    private val companionAdSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot().apply {
        setSize(300, 60)
    }

    /**
     * サムネイル広告用のCompanionAdSlot。再生終了後のサムネイル
     */
    private val thumbnailSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot().apply {
        // This container is given to the slot in `init`, but it is added to this view only after
        // ALL_ADS_COMPLETED.
        setSize(1280, 720)
    }

    /**
     * サムネイル広告用のContainer
     */
    private val thumbnailContainer = CompanionAdFrameLayout(context, canOverrideSetting)

    /**
     * 音声のミュート状態
     */
    private var mute = true
        set(value) {
            // Assigning the same value does nothing, so the volume and icon change only on a real
            // toggle.
            if (field == value) {
                return
            }
            field = value
            onChangeMuteState()
        }

    /**
     * 然るべきタイミングで[ImaAdsLoader]を生成するためのインスタンス
     */
    private val adsLoaderBuilder: ImaAdsLoader.Builder

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * `companionAdSlot`, `thumbnailSlot` and `thumbnailContainer`, which it uses.
     */
    init {
        // IMA SDKのSettingを生成
        val settings = sdkFactory.createImaSdkSettings()
        settings.setPlayerType("tver/and-sdk-player")
        settings.language = "ja"

        // サムネイルのContainerを初期化
        thumbnailContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // サムネイル広告用のAdSlotにContainerをセット
        thumbnailSlot.setContainer(thumbnailContainer)

        adsLoaderBuilder = ImaAdsLoader.Builder(context).apply {
            setImaSdkSettings(settings)
            setCompanionAdSlots(listOf(companionAdSlot, thumbnailSlot))
            // This view receives every IMA ad event and error from loaders built here.
            setAdEventListener(this@TopHeadViewPlayerView)
            setAdErrorListener(this@TopHeadViewPlayerView)
        }

        controllerShowTimeoutMs = CONTROLLER_DISPLAY_TIME
        // The controller is not shown automatically and is not hidden during ads, so the overlay
        // that replaces its content stays usable while an ad plays.
        controllerAutoShow = false
        setControllerHideDuringAds(false)
        // `handleAudioFocus` is false, so the player does not request audio focus.
        player.setAudioAttributes(
            AudioAttributes.Builder().run {
                setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                setUsage(C.USAGE_MEDIA)
                build()
            },
            /* handleAudioFocus = */ false
        )
        thvAdOverlay.toggleMuteButton.setOnClickListener {
            mute = !mute
        }
        thvAdOverlay.root.visibility = View.GONE
        // The initial `mute = true` never runs the setter, so the muted volume and icon are
        // applied here directly.
        onChangeMuteState()

        // IMA SDK のAdViewがPlayerViewに存在するが、これをRemoveしておく。
        removeView(adViewGroup)

        // コントローラの中身を広告のオーバーレイに置き換える
        findViewById<ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_controller).apply {
            // The default controls are dropped, so the controller shows only the mute button and
            // the remaining-time text.
            removeAllViews()
            addView(thvAdOverlay.root)
        }
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * コンパニオン広告の広告素材を挿し込むViewGroup
     */
    var companionAdContainer: ViewGroup?
        get() = companionAdSlot.container
        set(value) {
            val currentContainer = companionAdContainer
            if (currentContainer === value) {
                // 同じ参照の場合は処理しない
                return
            }

            // 現在のコンテナを移譲先のコンテナにコピー
            if (currentContainer != null && value != null) {
                // `toList()` snapshots the children first, because removing views while iterating
                // the live sequence would change it.
                for (child in currentContainer.children.toList()) {
                    currentContainer.removeView(child)
                    value.addView(child)
                }
            }

            // コンテナをAdSlotにセット
            if (value != null) {
                // A null value leaves the slot on its current container, so setting null neither
                // detaches nor clears it.
                companionAdSlot.setContainer(value)
            }
        }

    /**
     * 広告読み込みリスナをセットする
     */
    fun setAdLoadedListener(listener: THVAdLoadedListener?) {
        mLoadedListener = listener
    }

    fun setEventListener(listener: THVEventListener?) {
        mEventListener = listener
    }

    /**
     * VAST XMLを指定して動画広告をリクエストする。
     *
     * @param url リクエストするVAST XMLのURL
     * @return 広告読み込みリクエストに成功したか。失敗の場合は`false`を返し、リクエストは行われない。
     */
    fun requestAds(url: String): Boolean {
        // `release` is itself posted, so it runs before the block posted below.
        release()
        if (dataSourceFactory == null) {
            return false
        }

        // Runs later on the view's queue, so any caller's `release` posted earlier completes
        // first.
        post {
            val vastUri = Uri.parse(url)
            val loader = adsLoaderBuilder.build()
            setPlayer(player)
            loader.setPlayer(player)
            this.adsLoader = loader
            // The content is a zero-length silent source, so only the ad is played; the view's
            // `id` serves as the ads identifier and the view itself as the ad view provider.
            val adsMediaSource = AdsMediaSource(
                SilenceMediaSource(0L),
                DataSpec(vastUri),
                id,
                DefaultMediaSourceFactory(dataSourceFactory),
                loader,
                this
            )
            player.prepare(adsMediaSource)
        }
        return true
    }

    fun play() {
        // `isPlaying` is read now, while `playWhenReady` changes only when the posted block runs.
        if (!isPlaying) {
            post { player.playWhenReady = true }
        }
    }

    fun pause() {
        post { player.playWhenReady = false }
    }

    fun mute() {
        mute = true
    }

    /**
     * Playerや [ImaAdsLoader] を解放する
     * @param removeCompanionAds CompanionAdSlotを解放するならtrue
     */
    fun release(removeCompanionAds: Boolean = true) = post {
        // Passing false keeps the thumbnail and companion views on screen, which the completion
        // and error paths rely on.
        if (removeCompanionAds) {
            removeView(thumbnailContainer)
            companionAdContainer?.removeAllViews()
        }
        setPlayer(null)
        adsLoader?.apply {
            release()
            setPlayer(null)
        }
        adsLoader = null
        clearDurationText()
    }

    // region IMA Ad / AdError callback

    override fun onAdEvent(event: AdEvent) {
        // AD_PROGRESS is not logged because it repeats throughout playback.
        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            Timber.d("onAdEvent: ${event.type}")
        }
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                // A new load drops any thumbnail left over from a previous completion.
                mLoadedListener?.onAdLoaded()
                // サムネイルを削除
                this.removeView(thumbnailContainer)
            }
            AdEvent.AdEventType.AD_PROGRESS -> {
                updateDuration()
            }
            AdEvent.AdEventType.STARTED -> {
                updateDuration()
                thvAdOverlay.root.visibility = View.VISIBLE
            }
            // Hides the overlay, shows the thumbnail, clears the time text, posts a release that
            // keeps companions, and then notifies the listener.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                thvAdOverlay.root.visibility = View.GONE
                // サムネイルを表示
                this.addView(thumbnailContainer)
                clearDurationText()
                release(false)
                mEventListener?.onAdFinished()
            }
            else -> Unit
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        when (event.error.errorType) {
            // A LOAD error is only forwarded; no release is posted here.
            AdError.AdErrorType.LOAD -> mLoadedListener?.onAdLoadingError(event)
            else -> {
                Timber.e(event.error, "onAdError")
                release(false)
                mEventListener?.onAdError(event)
            }
        }
    }

    // endregion

    private fun onChangeMuteState() {
        // Muting sets the player volume to 0, so playback continues silently.
        player.volume = if (mute) 0f else 1f
        thvAdOverlay.toggleMuteButton.setImageResource(
            if (mute) {
                jp.miveza.hamiand1.tver.player.R.mipmap.ic_32_sound_inactive
            } else {
                jp.miveza.hamiand1.tver.player.R.mipmap.ic_32_sound_active
            }
        )
        Timber.d(if (mute) "muted" else "unmuted")
    }

    /**
     * 残り再生時間表示を更新する
     */
    private fun updateDuration() {
        // Integer division truncates to whole seconds, e.g. 15900 ms gives 15.
        val duration = player.duration / 1000
        val nowPosition = player.currentPosition / 1000
        setDurationText(duration, nowPosition)
    }

    /**
     * 再生時間を表示するTextViewに文字列を渡す
     */
    private fun setDurationText(duration: Long, nowPosition: Long) {
        // With duration 95 and position 30, 65 seconds remain, giving minute 1 and second 5, shown
        // as "1:05".
        val durationToEnd = duration - nowPosition
        val minute = durationToEnd / 60
        val second = durationToEnd % 60

        // The minute width depends on the total duration, not the time remaining: a 700-second ad
        // uses "%02d", so 65 seconds remaining shows as "01:05".
        val isUnder10Minutes = duration / 60 < 10
        thvAdOverlay.thvAdDuration.text = String.format(
            "%0${if (isUnder10Minutes) "1" else "2"}d:%02d",
            minute,
            second
        )
    }

    /**
     * 再生時間表示を消す
     */
    private fun clearDurationText() {
        // A null text leaves the label empty between ads.
        thvAdOverlay.thvAdDuration.text = null
    }
}
