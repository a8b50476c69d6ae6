/*
 * Plays an IMA ad tag through ExoPlayer over a silent content source, and puts a mute toggle and a
 * remaining-time overlay in place of the standard controller. The constructor builds the player,
 * two companion ad slots and an ImaAdsLoader.Builder, with this view as both the ad event and ad
 * error listener. requestAds releases any earlier loader, then on the message queue builds a fresh
 * loader and prepares an AdsMediaSource. Ad events then drive the overlay and the thumbnail
 * companion, and either listener is told of the outcome. Player work in requestAds, play, pause
 * and release is posted, so it runs in queue order after the calls return.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.thv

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
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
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
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewThvAdOverlayBinding
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import timber.log.Timber

/**
 * ExoPlayerでIMA広告を再生するビュー
 *
 * 使い方<br/>
 *
 * 1. setEventListener()でコールバックをセットする
 * 2. requestAdsを呼んで広告をリクエストする
 */
class TopHeadViewPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private val player: SimpleExoPlayer
    private val adsLoaderBuilder: ImaAdsLoader.Builder
    private val thvAdOverlay: ViewThvAdOverlayBinding
    private val sdkFactory: ImaSdkFactory
    /**
     * Uses the http.agent system property as user agent; it is null when that property is absent,
     * and requestAds then returns false without loading anything.
     */
    private val dataSourceFactory: DefaultDataSourceFactory?
    private val canOverrideSetting by lazy {
        AppRemoteConfig.thvWebViewScaleSetting
    }
    /**
     * Gets its container from the companionAdContainer setter; until then the slot has none.
     */
    private val companionAdSlot: CompanionAdSlot
    private val thumbnailSlot: CompanionAdSlot
    private val thumbnailContainer: CompanionAdFrameLayout
    /**
     * Set in the block posted by requestAds and cleared by release, so it is null between those
     * two steps.
     */
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Starts muted; the onChangeMuteState call in init applies volume 0 and the inactive icon.
     */
    private var mute = true
    private var mLoadedListener: THVAdLoadedListener? = null
    private var mEventListener: THVEventListener? = null

    init {
        player = SimpleExoPlayer.Builder(context).build()
        thvAdOverlay =
            ViewThvAdOverlayBinding.inflate(LayoutInflater.from(context), this, false)
        sdkFactory = ImaSdkFactory.getInstance()
        @Suppress("DEPRECATION")
        dataSourceFactory = System.getProperty("http.agent")?.let {
            DefaultDataSourceFactory(context, it)
        }
        companionAdSlot = sdkFactory.createCompanionAdSlot()
        thumbnailSlot = sdkFactory.createCompanionAdSlot()
        thumbnailContainer = CompanionAdFrameLayout(context, canOverrideSetting)

        val sdkSettings: ImaSdkSettings = sdkFactory.createImaSdkSettings()
        sdkSettings.setPlayerType("tver/and-sdk-player")
        sdkSettings.language = "ja"

        thumbnailContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // IMA matches companion creatives against these slot sizes, so the thumbnail slot only
        // takes a 1280x720 companion.
        companionAdSlot.setSize(300, 60)
        thumbnailSlot.setSize(1280, 720)
        thumbnailSlot.setContainer(thumbnailContainer)

        adsLoaderBuilder = ImaAdsLoader.Builder(context)
        adsLoaderBuilder.setImaSdkSettings(sdkSettings)
        adsLoaderBuilder.setCompanionAdSlots(listOf(companionAdSlot, thumbnailSlot))
        adsLoaderBuilder.setAdEventListener(this)
        adsLoaderBuilder.setAdErrorListener(this)

        controllerShowTimeoutMs = CONTROLLER_DISPLAY_TIME
        controllerAutoShow = false
        // The controller slot holds the ad overlay, so it must not be hidden while an ad plays.
        setControllerHideDuringAds(false)

        player.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA).build(), false
        )

        thvAdOverlay.toggleMuteButton.setOnClickListener {
            setMute(!mute)
        }
        // Hidden until the STARTED ad event makes it visible.
        thvAdOverlay.root.visibility = View.GONE

        onChangeMuteState()
        removeView(adViewGroup)
        // 広告表示中はThvAdOverlayが表示される
        val container = findViewById<ViewGroup>(R.id.exo_controller)!!
        // The default controller children are replaced, so exo_controller shows only the overlay;
        // the !! throws if the layout has no view with that id.
        container.removeAllViews()
        container.addView(thvAdOverlay.root)
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    /**
     * CompanionAdContainerの操作をラップ
     *
     * @return CompanionAdSlotに設定している広告コンテナを返す
     */
    var companionAdContainer: ViewGroup?
        get() = companionAdSlot.container
        set(container) {
            val oldcontainer = companionAdContainer
            // Setting the same container again does nothing, so views are never moved onto
            // themselves.
            if (oldcontainer == container) {
                return
            }
            if (oldcontainer != null && container != null) {
                // 上書きされる前の古い広告を引き継ぐ
                oldcontainer.children.toList().forEach { it ->
                    oldcontainer.removeView(it)
                    container.addView(it)
                }
            }
            // Passing null leaves the slot's current container in place, so the getter keeps
            // returning the old one.
            if (container != null) {
                companionAdSlot.setContainer(container)
            }
        }

    private fun setMute(mute: Boolean) {
        if (this.mute == mute) {
            return
        }
        this.mute = mute
        onChangeMuteState()
    }

    override fun onAdEvent(event: AdEvent) {
        // AD_PROGRESS fires repeatedly during playback, so it is left out of the debug log.
        if (AdEvent.AdEventType.AD_PROGRESS != event.type) {
            Timber.d("onAdEvent: " + event.type)
        }
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                mLoadedListener?.onAdLoaded()
                // The thumbnail companion stays off screen while ads play; ALL_ADS_COMPLETED adds
                // it back.
                removeView(thumbnailContainer)
            }

            AdEvent.AdEventType.STARTED -> {
                updateDuration()
                thvAdOverlay.root.visibility = View.VISIBLE
            }

            AdEvent.AdEventType.AD_PROGRESS -> updateDuration()

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                thvAdOverlay.root.visibility = View.GONE
                addView(thumbnailContainer)
                clearDurationText()
                // Passes false so the thumbnail and the banner companion stay visible after the
                // ads end.
                release(false)
                mEventListener?.onAdFinished()
            }

            else -> {}
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        when (event.error.errorType) {
            // Load errors go only to the loaded listener and do not release the player or loader.
            AdError.AdErrorType.LOAD -> {
                mLoadedListener?.onAdLoadingError(event)
            }
            else -> {
                Timber.e(event.error, "onAdError")
                release(false)
                mEventListener?.onAdError(event)
            }
        }

    }

    fun setAdLoadedListener(listener: THVAdLoadedListener?) {
        mLoadedListener = listener
    }

    fun setEventListener(listener: THVEventListener?) {
        mEventListener = listener
    }

    fun requestAds(url: String): Boolean {
        // This release is posted before the block below, so the old loader is freed before the new
        // one is built.
        release()

        if (dataSourceFactory == null) {
            return false
        }
        post {
            val adTagUri = Uri.parse(url)
            // A new loader is built for each request, because release discards the previous one.
            val adsLoader = adsLoaderBuilder.build()
            setPlayer(player)
            adsLoader!!.setPlayer(player)
            this.adsLoader = adsLoader
            // A zero-length silent source stands in as content, so only the ads play; the view id
            // serves as the ads id and this view as the ad view provider.
            val mediaSource = AdsMediaSource(
                SilenceMediaSource(0),
                DataSpec(adTagUri),
                id, DefaultMediaSourceFactory(dataSourceFactory), adsLoader, this
            )
            player.prepare(mediaSource)
        }
        return true
    }

    fun play() {
        // This checks the current state, but playWhenReady is set only when the posted block runs.
        if (isPlaying()) {
            return
        }
        post {
            player.playWhenReady = true
        }
    }

    fun pause() {
        post {
            player.playWhenReady = false
        }
    }

    fun mute() {
        setMute(true)
    }

    /**
     * プレーヤーと広告ローダーを解放する
     */
    fun release(removeCompanionAds: Boolean = true): Boolean {
        // Returns the result of post, which is false when the runnable could not be queued.
        return post {
            // Defaults to true, which also clears the companion views; the ad event handlers pass
            // false to keep them.
            if (removeCompanionAds) {
                removeView(thumbnailContainer)
                companionAdContainer?.removeAllViews()
            }
            setPlayer(null)
            if (adsLoader != null) {
                adsLoader!!.release()
                adsLoader!!.setPlayer(null)
                adsLoader = null
            }
            clearDurationText()
        }
    }

    private fun onChangeMuteState() {
        player.volume = if (mute) 0f else 1f
        thvAdOverlay.toggleMuteButton.setImageResource(if (mute) R.mipmap.ic_32_sound_inactive else R.mipmap.ic_32_sound_active)
        Timber.d(if (mute) "muted" else "unmuted")
    }

    private fun updateDuration() {
        // Milliseconds are turned into whole seconds, with the fraction dropped.
        val duration = player.duration / 1000
        val currentPosition = player.currentPosition / 1000
        setDurationText(duration, currentPosition)
    }

    private fun setDurationText(duration: Long, currentPosition: Long) {
        // For example, duration 95 and position 30 give remainder 65, shown as "1:05"; with
        // duration 650 and position 600 the minute field is two digits wide, shown as "00:50".
        val remainder = duration - currentPosition
        val min = remainder / 60
        val sec = remainder % 60
        thvAdOverlay.thvAdDuration.text =
            String.format("%0" + (if (duration / 60 < 10) "1" else "2") + "d:%02d", min, sec)
    }

    private fun clearDurationText() {
        thvAdOverlay.thvAdDuration.text = null
    }

    /**
     * Reports the outcome of loading, through setAdLoadedListener.
     */
    interface THVAdLoadedListener {
        fun onAdLoaded()
        fun onAdLoadingError(event: AdErrorEvent)
    }


    /**
     * Reports the end of ad playback or a non-load error, through setEventListener.
     */
    interface THVEventListener {
        fun onAdError(event: AdErrorEvent)
        fun onAdFinished()
    }

    companion object {
        private const val CONTROLLER_DISPLAY_TIME = 2500 // 2.5 seconds
    }
}
