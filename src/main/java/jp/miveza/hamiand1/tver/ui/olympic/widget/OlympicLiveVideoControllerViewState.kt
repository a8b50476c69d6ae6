/*
 * Immutable UI state for an Olympic live video controller. It combines player lifecycle flags,
 * play and EPG data, ad positions, quality and screen mode. Derived members gate controller
 * visibility and, given a current time in milliseconds, decide whether DVR and seeking are
 * allowed. Hand-written equality and hashing replace the data-class defaults so that two states
 * holding equal ad arrays compare equal. initialize() supplies the empty starting state.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.melrovio.streaksplayer.model.STREPGEvent

data class OlympicLiveVideoControllerViewState(
    val isResumed: Boolean,
    val _showController: Boolean,
    val isSeeking: Boolean,
    val playData: VideoPlayData?,
    val epgEvent: STREPGEvent?,
    val adInfo: Array<LongArray>?,
    val videoQuality: VideoQuality,
    val videoType: VideoType,
    val enabledAdLink: Boolean,
    val liveToDvrStartPosition: Long,
    val isFullScreen: Boolean,
    val isShowThumbnail: Boolean,
) {
    /**
     * Controls are offered only once playData exists and videoType reports playing, pausing or
     * playing an ad.
     */
    private val enabledShowController: Boolean
        get() = (playData != null) && (videoType.isPlaying || videoType.isPausing || videoType.isPlayingAd)

    /**
     * A requested _showController of true is masked while enabledShowController is false.
     */
    val showController: Boolean
        get() = enabledShowController && _showController

    /**
     * With no playData, DVR availability rests only on an EPG event being present. Otherwise
     * isDvrOnAir must hold and the time must lie strictly between dvrStartDate + 60 and
     * dvrEndDate. For example, with start 1000 and end 5000, 1060 gives false, 1061 gives true and
     * 5000 gives false.
     */
    fun canDVR(currentTimeMs: Long): Boolean {
        val playData = playData
        if (playData == null) {
            return epgEvent != null
        }
        if (!playData.isDvrOnAir(currentTimeMs)) {
            return false
        }
        return playData.dvrStartDate + 60 < currentTimeMs && currentTimeMs < playData.dvrEndDate
    }

    fun isSeekable(currentTimeMs: Long): Boolean {
        return if (videoType.isLive) {
            if (!this.canDVR(currentTimeMs)) {
                return false
            }
            // Live seeking also needs a reference start: either an EPG event or a non-zero
            // onAirStartDate, with null playData counting as 0.
            if (epgEvent == null && (playData?.onAirStartDate ?: 0L) == 0L) {
                return false
            }
            true
        } else if (videoType.isDvr) {
            true
        } else {
            false
        }
    }

    // adInfo is compared by content; isShowThumbnail takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OlympicLiveVideoControllerViewState

        if (isResumed != other.isResumed) return false
        if (_showController != other._showController) return false
        if (isSeeking != other.isSeeking) return false
        if (playData != other.playData) return false
        if (epgEvent != other.epgEvent) return false
        if (adInfo != null) {
            if (other.adInfo == null) return false
            if (!adInfo.contentDeepEquals(other.adInfo)) return false
        } else if (other.adInfo != null) return false
        if (videoQuality != other.videoQuality) return false
        if (videoType != other.videoType) return false
        if (enabledAdLink != other.enabledAdLink) return false
        if (liveToDvrStartPosition != other.liveToDvrStartPosition) return false
        return isFullScreen == other.isFullScreen
    }

    /**
     * Mirrors equals: adInfo is hashed by content and isShowThumbnail is skipped, so equal states
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = isResumed.hashCode()
        result = 31 * result + _showController.hashCode()
        result = 31 * result + isSeeking.hashCode()
        result = 31 * result + (playData?.hashCode() ?: 0)
        result = 31 * result + (epgEvent?.hashCode() ?: 0)
        result = 31 * result + (adInfo?.contentDeepHashCode() ?: 0)
        result = 31 * result + videoQuality.hashCode()
        result = 31 * result + videoType.hashCode()
        result = 31 * result + enabledAdLink.hashCode()
        result = 31 * result + liveToDvrStartPosition.hashCode()
        result = 31 * result + isFullScreen.hashCode()
        return result
    }

    companion object {
        /**
         * Starting state with nothing loaded, AUTO quality, liveToDvrStartPosition of -1 and the
         * thumbnail shown.
         */
        fun initialize(): OlympicLiveVideoControllerViewState =
            OlympicLiveVideoControllerViewState(
                isResumed = false,
                _showController = false,
                isSeeking = false,
                playData = null,
                epgEvent = null,
                adInfo = null,
                videoQuality = VideoQuality.AUTO,
                videoType = VideoType(),
                enabledAdLink = false,
                liveToDvrStartPosition = -1L,
                isFullScreen = false,
                isShowThumbnail = true,
            )
    }
}
