/*
 * Holds the state of the episode player as StateFlows. Once startUpdateProgress runs, it polls the
 * player proxy every 500 ms to track the playback position and sends audience logs at whole-minute
 * marks. The position is read from tpPlayerProxy through playerProxy, so while playerProxy is null
 * the computed position is 0. Helpers turn quality values and episode content into label strings.
 */
package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.melrovio.streaksplayer.model.STRMedia
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.util.TimeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlayerViewModel : ViewModel() {

    sealed class MediaStatus {
        data class Loaded(val media: STRMedia) : MediaStatus()
        data object Loading : MediaStatus()
        data object None : MediaStatus()
        data object Fail : MediaStatus()
    }

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None,
    }

    private var apiEpisode: TPPlayerApiEpisode? = null

    private var playerProxy: PlayerProxyImpl? = null

    private val tpPlayerProxy: TPPlayerProxy?
        get() = playerProxy?.tpPlayerProxy

    private val _currentPositionMs = MutableStateFlow(0L)

    val isPlaying: StateFlow<Boolean> = MutableStateFlow(false)

    private val _isPlayingAd = MutableStateFlow(false)

    /**
     * While true, the polling loop skips both the position update and the audience log.
     */
    private val seeking = MutableStateFlow(false)

    private var updateProgressJob: Job? = null

    private fun startUpdateProgress(
        playerType: PlayerTypeDefs.PlayerType,
        archivedMediaStartMs: Long
    ) {
        // Runs until viewModelScope is cancelled; each call replaces the previous loop.
        updateProgressJob?.cancel()
        updateProgressJob = viewModelScope.launch {
            while (isActive) {
                if (!seeking.value && isPlaying.value) {
                    var playerUtc = 0L
                    // DVR uses position() directly. Other types subtract archivedMediaStartMs from
                    // the UTC position, e.g. 1,000,120,000 minus 1,000,000,000 gives 120,000 ms.
                    // If archivedMediaStartMs is zero or negative, the position stays 0.
                    if (playerType == PlayerTypeDefs.PlayerType.DVR) {
                        playerUtc = tpPlayerProxy?.position() ?: 0L
                    } else {
                        val utc = archivedMediaStartMs.takeIf { it > 0L }?.let {
                            (tpPlayerProxy?.currentPositionAsUTC() ?: 0L) - it
                        } ?: 0L
                        playerUtc += utc
                    }
                    // マイナス秒対策
                    playerUtc = playerUtc.coerceAtLeast(0L)
                    // 現在の秒と保存されている再生時間のsecが違うときに視聴ログを送る
                    val playingSec = TimeUtil.convertTimeToSec(playerUtc)
                    val savedSec =
                        TimeUtil.convertTimeToSec(_currentPositionMs.value)
                    // A log needs the position in seconds to be a multiple of 60 and to differ
                    // from the stored value. Two polls in the same second at 120 s therefore send
                    // one log, because the second poll finds savedSec equal.
                    if (!seeking.value &&
                        playerUtc != 0L &&
                        playingSec % 60 == 0L &&
                        savedSec != playingSec &&
                        !_isPlayingAd.value
                    ) {
                        sendAudienceLog("loop")
                    }
                    // Stored after the check so the next poll compares against this position.
                    _currentPositionMs.value = playerUtc
                }
                delay(500)
            }
        }
    }

    /**
     * Quality values not listed map to an empty string.
     */
    private fun createQualityLabelForTVerTag(quality: PlayerTypeDefs.TPPlaybackQualityType): String {
        return when (quality) {
            PlayerTypeDefs.TPPlaybackQualityType.Low -> "low"
            PlayerTypeDefs.TPPlaybackQualityType.Mid -> "mid"
            PlayerTypeDefs.TPPlaybackQualityType.High -> "high"
            PlayerTypeDefs.TPPlaybackQualityType.Auto -> "auto"
            else -> ""
        }
    }

    /**
     * Joins the two titles with " / ". Returns an empty string if either is missing.
     */
    private fun getEpisodeTitle(): String {
        val seriesTitle = apiEpisode?.episode?.content?.seriesTitle
        val title = apiEpisode?.episode?.content?.title
        return if (seriesTitle != null && title != null) {
            "$seriesTitle / $title"
        } else {
            ""
        }
    }

    /**
     * プレイヤーの現在秒数を取得
     */
    private fun getPlayerPositionSec(): Long = TimeUtil.convertTimeToSec(
        playerProxy?.position()
    )

    companion object
}
