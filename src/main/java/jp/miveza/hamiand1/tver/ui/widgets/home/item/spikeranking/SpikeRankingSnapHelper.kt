/*
 * Slows and caps fling speed for the carousel before LinearSnapHelper picks the target item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking

import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs

/**
 * 慣性スクロールをする際の速度を調整する
 */
class SpikeRankingSnapHelper : LinearSnapHelper() {
    companion object {
        // 慣性スクロールをする場合の最大スピード
        private const val MAX_SPEED = 5000
        // 慣性スクロールをする場合の速度調整・Rate指定
        private const val SPEED_RATE = 0.65f

        /**
         * 移動距離を計算する
         */
        fun calculateFlingDistance(velocityX: Int): Int {
            // Divides by the same rate onFling multiplies with; for example, 650 becomes 1000.
            return (velocityX / SPEED_RATE).toInt()
        }
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // 速度を落とし、最大スピードで制限する
        val adjustingVelocityX = (velocityX * SPEED_RATE).toInt()
        // For example, 10000 px/s becomes 6500 and is clamped to 5000, while -3000 becomes -1950
        // and is kept.
        val finalVelocityX = if (abs(adjustingVelocityX) < MAX_SPEED) {
            adjustingVelocityX
        } else {
            if (adjustingVelocityX > 0) MAX_SPEED else -MAX_SPEED
        }
        return super.onFling(finalVelocityX, velocityY)
    }
}
