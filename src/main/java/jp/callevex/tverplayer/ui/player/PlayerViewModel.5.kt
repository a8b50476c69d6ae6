package jp.callevex.tverplayer.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// This file shows part 5 of 9 of the PlayerViewModel class. This part holds the user-action
// handlers (favorite, share, cast, subtitles, screen change, speed), the resume and dialog
// checks, and the start of playback. It uses these members declared in the other parts:
//   val tpPlayerProxy: TPPlayerProxy?
//   val isNhk: Boolean
//   val resume: TPPlayerResume?
//   val currentRate: StateFlow<PlayerTypeDefs.TPPlaybackRate>
//   val screenMode: StateFlow<PlayerProxy.ScreenMode>?
//   suspend fun startVideo(player: TPPlayerProxy, shouldResume: Boolean, castSessionStarted: Boolean?)
//   fun callBackPlayerEvent(event: PlayerProxy.PlayerEvent)
//   private fun startVideo(media: STRMedia, proxy: TPPlayerProxy, playerType: PlayerTypeDefs.PlayerType, archivedMediaStartMs: Long)
//   fun sendTVerTagEventExcludeNhk(s: String, s1: String, s2: String, s3: String? = null)
//   private fun getPlayerPositionSec(): Long
class PlayerViewModel : ViewModel() {

    fun toggleSubtitle() {
        viewModelScope.launch {
            // Flips the visibility read when the coroutine runs. The player is updated before the
            // stored state and the saved setting.
            val enabled = !_subtitleVisibility.value
            tpPlayerProxy?.setVisibleSubtitle(enabled)
            _subtitleVisibility.value = enabled
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnSaveSubtitle(enabled))
            sendTVerTagEventExcludeNhk("player", "caption/${if (enabled) "on" else "off"}", getPlayerPositionSec().toString())
        }
    }

    fun handleShare() {
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickShare)
        }
        // The tag is sent synchronously, without waiting for the share event coroutine.
        sendTVerTagEventExcludeNhk("player", "share", getPlayerPositionSec().toString())
    }

    fun handleFavorite() {
        val seriesId = apiEpisode?.series?.content?.id
        // The action reflects the state before the click is dispatched. REGISTERED means this
        // click removes the favorite.
        val action = if (favoriteState.value == PlayerProxy.FavoriteState.REGISTERED) "fav/remove" else "fav/add"
        // A missing series id makes the path "/series/null".
        sendTVerTagEventExcludeNhk("player", action, "/series/${seriesId}")
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnClickFavorite)
        }
    }

    fun handleCast() {
        // Only FULL_SCREEN is tagged as "player". FULL_SCREEN_ON_PORTRAIT_TABLET and a null
        // screenMode are tagged as "app".
        val location = if (screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN) "player" else "app"
        sendTVerTagEventExcludeNhk(location, "cast", getPlayerPositionSec().toString())
    }

    /** スクリーンモードを切り替え、全画面と埋め込みが切り替わった時にタグを送信する */
    fun changeScreen(screenMode: PlayerProxy.ScreenMode) {
        viewModelScope.launch {
            changeScreenBody(screenMode, this@PlayerViewModel)
        }

        // Both full-screen variants count as full, so moving between them sends no tag. A null
        // lastScreenMode counts as embedded.
        val isCurrentFullScreen = playerProxy?.lastScreenMode == PlayerProxy.ScreenMode.FULL_SCREEN || playerProxy?.lastScreenMode == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
        val isTargetFullScreen = screenMode == PlayerProxy.ScreenMode.FULL_SCREEN || screenMode == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
        if (isCurrentFullScreen != isTargetFullScreen) {
            val action = if (isTargetFullScreen) "screen/full" else "screen/embed"
            sendTVerTagEventExcludeNhk("player", action, getPlayerPositionSec().toString())
        }
    }

    private fun judgeShowResumeDialog(): Boolean {
        // NHK content never shows the resume dialog.
        if (isNhk) return false
        resume?.let {
            if (!it.completed && it.lastViewedDuration > 0) {
                // Loading is cleared before the dialog event is dispatched.
                _isLoading.value = false
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowResumeDialog)
                }
                return true
            }
        }
        return false
    }

    private fun judgeShowDialog(): Boolean {
        // Returns true only when a dialog event was dispatched.
        return when (showDialogType) {
            PlayerProxy.ShowDialogType.QUESTIONNAIRE -> {
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowQuestionnaireDialog)
                }
                true
            }

            PlayerProxy.ShowDialogType.TAG_QUESTION -> {
                viewModelScope.launch {
                    playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowTagQuestionDialog)
                }
                true
            }

            PlayerProxy.ShowDialogType.NONE -> false
        }
    }

    private fun judgeResume(): Boolean {
        resume?.let {
            // A saved, unfinished resume point wins over the time fields. Unlike
            // judgeShowResumeDialog, NHK is not excluded here.
            if (!it.completed && it.lastViewedDuration > 0) {
                return true
            }
        }
        // resumeTimeSec must exceed 1, so 1 second or less starts from the beginning. Any positive
        // castResumeTimeSec resumes.
        return resumeTimeSec > 1 || castResumeTimeSec > 0
    }

    fun startSequence(autoPlay: Boolean) {
        if (autoPlay) {
            viewModelScope.launch {
                playerProxy?.startVideo(judgeResume(), castSessionStarted)
            }
        } else {
            // The dialog check's result is ignored. When no dialog is needed, this branch starts
            // nothing.
            this.judgeShowResumeDialog()
        }
    }

    /** 再生速度ダイアログ用 */
    fun onClickSpeed() {
        viewModelScope.launch {
            playerProxy?.callBackPlayerEvent(PlayerProxy.PlayerEvent.OnShowRateSetting(currentRate.value))
        }
    }
}
