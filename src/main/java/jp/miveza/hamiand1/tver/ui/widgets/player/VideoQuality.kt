/*
 * Names the player's quality levels, each with a string value, and converts them one to one to and
 * from the player library's TPPlaybackQualityType.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackQualityType

enum class VideoQuality(val value: String) {
    LOW("low"),
    MIDDLE("mid"),
    HIGH("high"),
    AUTO("auto"),
    NONE("none");

    companion object {
        fun convertToTPPlaybackQualityType(videoQuality: VideoQuality): TPPlaybackQualityType {
            return when (videoQuality) {
                AUTO -> TPPlaybackQualityType.Auto
                HIGH -> TPPlaybackQualityType.High
                MIDDLE -> TPPlaybackQualityType.Mid
                LOW -> TPPlaybackQualityType.Low
                NONE -> TPPlaybackQualityType.None
            }
        }

        /**
         * Any type outside the five listed falls back to AUTO rather than failing.
         */
        fun convertToVideoQuality(type: TPPlaybackQualityType): VideoQuality {
            return when (type) {
                TPPlaybackQualityType.Auto -> AUTO
                TPPlaybackQualityType.High -> HIGH
                TPPlaybackQualityType.Mid -> MIDDLE
                TPPlaybackQualityType.Low -> LOW
                TPPlaybackQualityType.None -> NONE
                else -> AUTO
            }
        }
    }
}
