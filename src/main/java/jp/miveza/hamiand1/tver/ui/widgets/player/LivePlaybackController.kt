/*
 * Defines playback speed rates as float multipliers, from normal speed up to 1.75 in steps of
 * 0.25. The interface itself declares no members.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

interface LivePlaybackController {

    companion object {
        /**
         * 再生速度 1.0x
         */
        const val SPEED_RATE_1_00 = 1.0f

        /**
         * 再生速度 1.25x
         */
        const val SPEED_RATE_1_25 = 1.25f

        /**
         * 再生速度 1.50x
         */
        const val SPEED_RATE_1_50 = 1.5f

        /**
         * 再生速度 1.75x
         */
        const val SPEED_RATE_1_75 = 1.75f
    }

}
