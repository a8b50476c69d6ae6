/*
 * Slows flings by scaling the horizontal velocity by 0.65 and capping it at ±5000 before
 * LinearSnapHelper picks the target. For example, 10000 becomes 6500 and is then capped to 5000.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking

import androidx.recyclerview.widget.LinearSnapHelper

class V6HomeSpikeRankingSnapHelper : LinearSnapHelper() {
    companion object {
        private const val SPEED_RATE = 0.65f
        private const val MAX_SPEED = 5000

        fun calculateFlingDistance(velocityX: Int): Int {
            // Does the reverse of the fling scaling, so 650 gives 1000.
            return (velocityX / SPEED_RATE).toInt()
        }
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        return super.onFling((velocityX * SPEED_RATE).toInt().coerceIn(-MAX_SPEED, MAX_SPEED), velocityY)
    }
}
