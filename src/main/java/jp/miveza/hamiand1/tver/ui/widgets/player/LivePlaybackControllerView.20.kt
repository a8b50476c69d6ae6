/*
 * Handles the streaming SDK's EPG, track and player callbacks for live playback. The EPG callback
 * finds the event at the player's current position and replaces the stored EPG. From that event it
 * sets the current media, tells the listener and updates the UI. The track callback then reports
 * the download to the listener, using the event and media that the EPG callback stored. The player
 * listener ignores its events and answers 0 for the last valid position.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRTracks
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback

class LivePlaybackControllerView {
    private val epgCallback: StreaksApiCallback.EPGCallback = object : StreaksApiCallback.EPGCallback {
        override fun error(errCode: String, errMsg: String) {
        }

        override fun progress(progress: Double) {
        }

        override fun complete(
            programCode: String,
            channel: String,
            programTitle: String,
            events: List<STREPGEvent>
        ) {
            // Without a player there is no position to look an event up by, so the callback
            // returns early and the stored EPG stays as it was.
            if (mPlayBackController.getPlayer() == null) {
                return
            }
            val currentEventIndex =
                STREPG.getCurrentEventIndex(events, mPlayBackController.getCurrentPosition())
            // Where back to live is supported, the controller is set to hide after
            // AUTO_HIDE_MILLIS only when the position falls on the first event; on any other event
            // a pending hide is cancelled.
            if (playbackApiCaller.supportBackToLive()) {
                if (currentEventIndex == 0) {
                    mControllerAutoHideHandler.postDelayed(
                        mControllerAutoHideRunnable,
                        AUTO_HIDE_MILLIS
                    )
                } else {
                    mControllerAutoHideHandler.removeCallbacks(mControllerAutoHideRunnable)
                }
            }

            // DVRのEvent一覧を取得
            dvrAdInfos = calculateDvrAdInfo(events!!, channel)

            // Worked out before mEpg is replaced: it is true when no EPG was held or when the
            // program code differs, and it is only logged.
            val isSwitchToNext = mEpg == null || mEpg.code != programCode
            STLog.e(
                "llLivePlaybackControllerView $mTag",
                "LivePlaybackControllerView.onEpgCallback:" + isSwitchToNext
            )

            mEpg = STREPG()
            mEpg.code = programCode
            mEpg.channel = channel
            mEpg.events = events?.toMutableList()

            // When the position falls outside every event, the new EPG stays stored but the
            // previous current event, media and UI are kept.
            if (currentEventIndex == -1) {
                return
            }
            val event = events[currentEventIndex]
            val media = event.media
            // The media is marked as used by the EPG for both content and ads before it becomes
            // the current media; an event without media keeps the previous one.
            if (media != null) {
                media.epgUsed = true
                media.epgAdUsed = true
                mMedia = media
            }
            currentEvent = event
            showingEvent = event
            mListener.onEpgCallback(events, currentEventIndex)

            mIsSeeking = true

            //channel and media
            setDataForUI(event)

            // CDNの番組に紐づいたイベントでない場合
            if (mCdnLiveEpisode == null) {
                playbackApiCaller.notifyEpgCallback()
            }
        }
    }

    private val tracksCallback: StreaksApiCallback.TracksCallback =
        object : StreaksApiCallback.TracksCallback {
            override fun complete(tracks: List<STRTracks>, mediaPosition: Long) {
                // Passes the event and media from the latest EPG callback that found an event at
                // the position.
                mListener.onDRMContentDownloaded(
                    true,
                    null,
                    null,
                    null,
                    null,
                    currentEvent,
                    mMedia,
                    true
                )
            }

            override fun error(errCode: String, errMsg: String) {
            }
        }

    private val mSTRPlayerListener = object : STRPlayerListener {
        override fun onFirstFrameRenderedListener() {
        }

        override fun onVideoChange(format: STRMediaFormat?) {
        }

        override fun onPositionDiscontinuity(oldPosition: STRPlayerPositionInfo) {
        }

        override fun onFinishFirstLoading() {

        }

        override fun onControllerVisibilityChanged(visibility: Int) {
        }

        override fun onPlaybackNotFound() {
        }

        override fun onPlaybackNotAvailable() {
        }

        override fun onPlaybackNotAvailableWithNearestEventList(nearestEvents: Array<STREPGEvent>) {
        }

        override fun onPlaybackNotAvailableWithNoAccessAuthority(payableInfo: String, isUrlOpenable: Boolean) {
        }

        override fun onPlaybackUnavailableFromCloudPlay() {
        }

        override fun onSetPlayBackParam(url: Map<String, String>) {
        }

        override fun onAdStarted() {
        }

        override fun enableButtonOnCompanionAd(isEnableButtonOnCompanionAd: Boolean) {
        }

        override fun onLastValidPositionRequested(): Long {
            // Returns 0 for every request.
            return 0
        }
    }

    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback
}
