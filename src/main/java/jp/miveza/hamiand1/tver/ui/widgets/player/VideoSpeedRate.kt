/*
 * Lists the supported playback speeds in ascending order and converts them to and from the player
 * library's TPPlaybackRate; fromSpeed snaps an arbitrary speed to one of them.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs.TPPlaybackRate

enum class VideoSpeedRate(val value: Float) {
    SPEED_RATE_1_00(1.00f),
    SPEED_RATE_1_25(1.25f),
    SPEED_RATE_1_50(1.50f),
    SPEED_RATE_1_75(1.75f);

    companion object {
        /**
         * Built once, on first use; fromSpeed relies on the declaration order being ascending.
         */
        private val rates by lazy { entries.toTypedArray() }

        /**
         * Rounds up to the next supported step: 1.3 gives SPEED_RATE_1_50, and 1.0 or 0.5 give
         * SPEED_RATE_1_00. Anything above 1.75, such as 2.0, finds no match and also falls back to
         * SPEED_RATE_1_00.
         */
        fun fromSpeed(speed: Double): VideoSpeedRate {
            return rates.firstOrNull { speed.toFloat() <= it.value } ?: SPEED_RATE_1_00
        }

        fun convertToTPPlaybackRate(rate: VideoSpeedRate): TPPlaybackRate {
            return when (rate) {
                SPEED_RATE_1_00 -> TPPlaybackRate.Type10
                SPEED_RATE_1_25 -> TPPlaybackRate.Type125
                SPEED_RATE_1_50 -> TPPlaybackRate.Type15
                SPEED_RATE_1_75 -> TPPlaybackRate.Type175
            }
        }

        /**
         * Any rate type not listed maps to normal speed.
         */
        fun convertToSpeedRate(type: TPPlaybackRate): VideoSpeedRate {
            return when (type) {
                TPPlaybackRate.Type10 -> SPEED_RATE_1_00
                TPPlaybackRate.Type125 -> SPEED_RATE_1_25
                TPPlaybackRate.Type15 -> SPEED_RATE_1_50
                TPPlaybackRate.Type175 -> SPEED_RATE_1_75
                else -> SPEED_RATE_1_00
            }
        }
    }
}
