/*
 * Wraps a full-size TopHeadViewPlayerView and reports load and playback outcomes as events on a
 * shared flow. load() fetches the ad URI through the use case and requests ads. On success it
 * registers the loaded listener, and onAdLoaded then registers the event listener, so finish and
 * error callbacks arrive only after both steps. Those callbacks clear the listeners again, and
 * detach() releases the view fully.
 */
package jp.miveza.hamiand1.tver.player.thv.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jp.miveza.hamiand1.tver.player.R
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TopHeadViewPlayer @AssistedInject constructor(
    @Assisted private val context: Context,
    private val getTHVAdUriUseCase: GetTHVAdUriUseCase
) : TopHeadViewPlayerView.THVEventListener,
    TopHeadViewPlayerView.THVAdLoadedListener {
    enum class Event {
        ON_AD_FINISHED,
        ON_AD_ERROR,
        ON_AD_LOAD_SUCCESS,
        ON_AD_LOAD_ERROR
    }

    private var isFinishedPlayingTHV: Boolean = false
    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped, so
     * collection of event must start before load() is called.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: Flow<Event> = _event

    private val thvPlayer: TopHeadViewPlayerView =
        TopHeadViewPlayerView(context).also {
            it.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }

    /**
     * 再生する。
     */
    fun play() {
        thvPlayer.play()
    }

    /**
     * 再生中の広告をミュートして停止させる。
     */
    fun stop() {
        thvPlayer.mute()
        thvPlayer.pause()
    }

    fun changeVisibility(visibility: Int) {
        thvPlayer.visibility = visibility
    }

    /**
     * プレイヤーの表示を行うビューにTHVのViewを付与する。
     *
     * @param playerContainer 対象となるViewのContainerを指定する
     */
    fun attachTo(playerContainer: ViewGroup) {
        if (playerContainer.indexOfChild(thvPlayer) != -1) return

        // post defers the move to the UI queue. The view is removed from any earlier parent first
        // because addView throws for a child that already has one.
        playerContainer.post {
            (thvPlayer.parent as? ViewGroup)?.removeView(thvPlayer)
            thvPlayer.id = R.id.thv_player
            playerContainer.addView(thvPlayer)
        }
    }

    /**
     * 視聴終了後のリソース解放のために呼び出す。
     */
    fun detach() {
        thvPlayer.pause()
        thvPlayer.mute()
        thvPlayer.setAdLoadedListener(null)
        thvPlayer.setEventListener(null)
        thvPlayer.release(true)
        thvPlayer.companionAdContainer?.removeAllViews()
    }

    suspend fun load(
        refId: String?,
        tabId: String?
    ) {
        // Any exception from the use case is captured here and reported as ON_AD_LOAD_ERROR
        // instead of being thrown to the caller.
        val result =
            runCatching {
                getTHVAdUriUseCase.execute(
                    context = context,
                    refId,
                    tabId
                )
            }
        if (result.isSuccess) {
            val adUri = result.getOrThrow()
            // The loaded listener is attached only when the request was accepted, so a rejected
            // request leaves no callback chain behind.
            if (thvPlayer.requestAds(adUri)) {
                thvPlayer.setAdLoadedListener(this)
                _event.emit(Event.ON_AD_LOAD_SUCCESS)
            } else {
                // 広告のロードリクエストに失敗した場合
                _event.emit(Event.ON_AD_LOAD_ERROR)
            }
        }
        if (result.isFailure) {
            // Adのリクエストの準備に失敗した場合
            _event.emit(Event.ON_AD_LOAD_ERROR)
        }
    }

    fun setCompanionAdContainer(container: FrameLayout?) {
        thvPlayer.companionAdContainer = container
    }

    override fun onAdFinished() {
        isFinishedPlayingTHV = true
        thvPlayer.setAdLoadedListener(null)
        thvPlayer.setEventListener(null)
        thvPlayer.release(false)

        // Callbacks are not suspending, so the emission is launched on a new Default-dispatcher
        // scope, and its order relative to other emissions is not fixed.
        CoroutineScope(Dispatchers.Default).launch {
            _event.emit(Event.ON_AD_FINISHED)
        }
    }

    /**
     * Unlike a normal finish, an error performs the full detach, which releases with true and
     * clears the companion container.
     */
    override fun onAdError(event: AdErrorEvent) {
        detach()
        CoroutineScope(Dispatchers.Default).launch {
            _event.emit(Event.ON_AD_ERROR)
        }
    }

    override fun onAdLoaded() {
        thvPlayer.setEventListener(this)
    }

    /**
     * A loading error reports ON_AD_ERROR rather than ON_AD_LOAD_ERROR and leaves the view
     * attached.
     */
    override fun onAdLoadingError(event: AdErrorEvent) {
        CoroutineScope(Dispatchers.Default).launch {
            _event.emit(Event.ON_AD_ERROR)
        }
    }
}
