/*
 * Plays an IMA ad tag in ExoPlayer inside a PlayerView and swaps the stock controller for a mute
 * toggle and a remaining-time countdown. requestAds first posts a release, then posts the build of
 * a fresh ImaAdsLoader and an AdsMediaSource that wraps zero-length silence, so only the ad breaks
 * play. IMA callbacks then drive the view: progress and start refresh the countdown, load tells
 * the loaded listener, and completion hides the overlay, shows the thumbnail companion and
 * releases the player. Player work runs through post, so it happens after the caller returns and
 * in the order it was queued.
 */
package jp.miveza.hamiand1.feature.home.presenters.thv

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
import jp.miveza.hamiand1.feature.home.databinding.ViewV6HomeThvAdOverlayBinding
import jp.miveza.hamiand1.feature.home.widgets.home.item.thv.V6HomeCompanionAdFrameLayout
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import timber.log.Timber

class V6HomeTopHeadViewPlayer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : PlayerView(context, attrs, defStyleAttr), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

  //region private
  private var adsLoader: ImaAdsLoader? = null
  private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
  private val thvAdOverlay: ViewV6HomeThvAdOverlayBinding
  private var adLoadedListener: THVAdLoadedListener? = null
  private var eventListener: THVEventListener? = null
  private val sdkFactory = ImaSdkFactory.getInstance()
  /**
   * Null when the http.agent system property is absent, in which case requestAds returns false
   * after queuing only the release.
   */
  private val dataSourceFactory: DefaultDataSourceFactory? =
    System.getProperty("http.agent")?.let {
      DefaultDataSourceFactory(context, it)
    }
  private val canOverrideSetting by lazy {
    AppRemoteConfig.thvWebViewScaleSetting
  }
  private val companionAdSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot()
  private val thumbnailSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot()
  /**
   * Container for the 1280x720 companion slot; it is added to this view when all ads complete and
   * removed when a new ad loads or on a full release.
   */
  private val thumbnailContainer: V6HomeCompanionAdFrameLayout = V6HomeCompanionAdFrameLayout(context, canOverrideSetting)
  private val adsLoaderBuilder: ImaAdsLoader.Builder
  /**
   * Starts muted, and init applies it at once, so playback begins at volume 0 with the inactive
   * icon.
   */
  private var mute = true
  //endregion

  init {
    val imaSdkSettings = sdkFactory.createImaSdkSettings()
    imaSdkSettings.setPlayerType("tver/and-sdk-player")
    imaSdkSettings.language = "ja"
    thumbnailContainer.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    // The 300x60 slot renders into the caller's companionAdContainer, while the 1280x720 slot
    // renders into thumbnailContainer.
    companionAdSlot.setSize(300, 60)
    thumbnailSlot.setSize(1280, 720)
    thumbnailSlot.setContainer(thumbnailContainer)
    adsLoaderBuilder = ImaAdsLoader.Builder(context)
      .setImaSdkSettings(imaSdkSettings)
      .setCompanionAdSlots(listOf(companionAdSlot, thumbnailSlot))
      .setAdEventListener(this)
      .setAdErrorListener(this)
    controllerShowTimeoutMs = CONTROLLER_DISPLAY_TIME
    controllerAutoShow = false
    setControllerHideDuringAds(false)
    player.setAudioAttributes(
      AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build(),
      false
    )
    // Inflated without attaching; its root later replaces every child of the stock controller.
    thvAdOverlay = ViewV6HomeThvAdOverlayBinding.inflate(LayoutInflater.from(context), this, false)
    thvAdOverlay.toggleMuteButton.setOnClickListener {
      setMute(!mute)
    }
    thvAdOverlay.root.visibility = View.GONE
    onChangeMuteState()
    removeView(adViewGroup)
    // Throws if the PlayerView layout has no exo_controller view.
    val controlView = findViewById<ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_controller)!!
    controlView.removeAllViews()
    controlView.addView(thvAdOverlay.root)
  }

  //region public method/property
  val isPlaying: Boolean get() = player.isPlaying
  var companionAdContainer: ViewGroup?
    get() = companionAdSlot.container
    set(value) {
      // Moving the old container's children keeps companion views that were already rendered; if
      // either side is null nothing moves, and a null value leaves the slot's container as it was.
      val oldContainer = companionAdContainer
      if (oldContainer == value) {
        return
      } else if (oldContainer == null || value == null) {
        //do nothing
      } else {
        // Copy first: removing views while iterating the live children would skip some
        val views = oldContainer.children.toList()
        for (view in views) {
          oldContainer.removeView(view)
          value.addView(view)
        }
      }
      if (value != null) {
        companionAdSlot.setContainer(value)
      }
    }

  private fun setMute(value: Boolean) {
    // A repeated value returns here, so the icon is not reset and nothing is logged.
    if (mute == value) return
    mute = value
    onChangeMuteState()
  }

  fun setAdLoadedListener(listener: THVAdLoadedListener?) {
    adLoadedListener = listener
  }

  fun setEventListener(listener: THVEventListener?) {
    eventListener = listener
  }

  /**
   * True only means the load was queued; whether ads load is reported later through the listeners.
   */
  fun requestAds(url: String): Boolean {
    release()
    if (dataSourceFactory == null) {
      return false
    }
    post {
      val adTagUri = Uri.parse(url)
      // A new loader on each request, because the queued release discards and nulls the previous
      // one.
      val adsLoader = adsLoaderBuilder.build()
      setPlayer(player)
      adsLoader.setPlayer(player)
      this.adsLoader = adsLoader
      // Zero-length silent content, so the ad breaks are all that plays.
      val contentMediaSource = SilenceMediaSource(0L)
      val adsMediaSource = AdsMediaSource(
        contentMediaSource,
        DataSpec(adTagUri),
        id,
        DefaultMediaSourceFactory(dataSourceFactory),
        adsLoader,
        this
      )
      player.prepare(adsMediaSource)
    }
    return true
  }

  fun play() {
    // isPlaying is read now, but playWhenReady changes only when the posted block runs.
    if (isPlaying) return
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
   * Returns whether the block was queued; passing false keeps the thumbnail and companion views on
   * screen, as done after completion and errors.
   */
  fun release(removeCompanionAds: Boolean = true): Boolean {
    return post {
      if (removeCompanionAds) {
        removeView(thumbnailContainer)
        companionAdContainer?.removeAllViews()
      }
      setPlayer(null)
      adsLoader?.release()
      adsLoader?.setPlayer(null)
      adsLoader = null
      clearDurationText()
    }
  }
  //endregion

  interface THVEventListener {
    fun onAdFinished()

    fun onAdError(event: AdErrorEvent)
  }

  interface THVAdLoadedListener {
    fun onAdLoaded()

    fun onAdLoadingError(event: AdErrorEvent)
  }

  companion object {
    private const val CONTROLLER_DISPLAY_TIME = 2500
  }

  //region override method/property
  override fun onAdEvent(event: AdEvent) {
    // Progress events are left out of the log because they fire over and over during playback.
    if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
      Timber.d("onAdEvent: ${event.type}")
    }
    when (event.type) {
      AdEvent.AdEventType.AD_PROGRESS -> {
        updateDuration()
      }
      AdEvent.AdEventType.LOADED -> {
        adLoadedListener?.onAdLoaded()
        // Taking the previous thumbnail off the view makes room for the new ad.
        removeView(thumbnailContainer)
      }
      AdEvent.AdEventType.STARTED -> {
        updateDuration()
        thvAdOverlay.root.visibility = View.VISIBLE
      }
      AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
        thvAdOverlay.root.visibility = View.GONE
        addView(thumbnailContainer)
        clearDurationText()
        release(false)
        eventListener?.onAdFinished()
      }
      else -> {}
    }
  }

  override fun onAdError(event: AdErrorEvent) {
    // Load errors only go to the loaded listener, and the player is not released; any other error
    // releases it and goes to the event listener.
    when(event.error.errorType) {
      AdError.AdErrorType.LOAD -> {
        adLoadedListener?.onAdLoadingError(event)
      }
      else -> {
        Timber.e(event.error, "onAdError")
        release(false)
        eventListener?.onAdError(event)
      }
    }
  }
  //endregion

  private fun onChangeMuteState() {
    player.volume = if (mute) 0f else 1f
    thvAdOverlay.toggleMuteButton
      .setImageResource(
        if (mute) jp.miveza.hamiand1.feature.home.R.mipmap.ic_v6_home_32_sound_inactive
        else jp.miveza.hamiand1.feature.home.R.mipmap.ic_v6_home_32_sound_active
      )
    Timber.d(if (mute) "muted" else "unmuted")
  }

  private fun updateDuration() {
    // Player times are in milliseconds, so integer division yields whole seconds.
    setDurationText(player.duration / 1000, player.currentPosition / 1000)
  }

  /**
   * Duration 95 and position 30 give 65 left, which is 1 minute 5 seconds; 95/60 = 1 is below 10,
   * so the pattern is "%01d:%02d" and the text reads "1:05". Duration 700 and position 100 give
   * "10:00". The width comes from the total duration, so the text keeps its width while counting
   * down.
   */
  private fun setDurationText(duration: Long, currentTime: Long) {
    val timeRemaining = duration - currentTime
    val minutesRemaining = timeRemaining / 60
    val secondRemaining = timeRemaining % 60
    thvAdOverlay.thvAdDuration.text = String.format(
      "%0${if (duration / 60 < 10) 1 else 2}d:%02d",
      minutesRemaining,
      secondRemaining
    )
  }

  private fun clearDurationText() {
    thvAdOverlay.thvAdDuration.text = null
  }

}
