/*
 * Contract for a player that attaches its view to a parent ViewGroup, loads media by id and
 * reports position, rate and ad playback. Screen mode is held as state, while events are broadcast
 * through a shared flow. Lifecycle callbacks come from DefaultLifecycleObserver.
 */
package jp.miveza.hamiand1.tver.player

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface Player
    : DefaultLifecycleObserver {

    val duration: Long

    val position: Long

    val rate: Double

    // Being a StateFlow, it always holds one current mode, and a new collector receives that mode
    // at once.
    val screenMode: StateFlow<ScreenMode>

    val playerEvent: SharedFlow<PlayerEvent>

    val isInPlaying: Boolean

    val isPlaying: Boolean

    val isPlayingAd: Boolean

    fun attachTo(parent: ViewGroup)

    suspend fun load(mediaId: String)

    suspend fun onCastSessionStarted()

    suspend fun onCastSessionEnding(mediaId: String, resumeTime: Int)

    suspend fun changeFavoriteState(state: FavoriteState)

    suspend fun changeGoodState(state: GoodState)

    fun changeScreen(screenMode: ScreenMode)

    suspend fun onForeground()

    suspend fun onBackground()

    suspend fun onScreenOff()

    enum class FavoriteState {
        REGISTERED,
        UNREGISTERED,
        WAITING_API,
    }

    enum class GoodState {
        REGISTERED,
        UNREGISTERED,
        WAITING_API,
    }

    enum class ScreenMode {
        FULL_SCREEN,
        FULL_SCREEN_ON_PORTRAIT_TABLET,
        EMBED_SCREEN,
        EMBED_SCREEN_ON_PORTRAIT_TABLET,
        EMBED_SCREEN_ON_LANDSCAPE_TABLET,
    }
}
