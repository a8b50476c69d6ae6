/*
 * Defines three cubic Bezier timing curves for animations, each built on first access; the NONE
 * lazy mode takes no lock on that first access.
 */
package jp.miveza.hamiand1.tver.extension

import android.animation.TimeInterpolator

import androidx.core.view.animation.PathInterpolatorCompat

/** < [-- bezier  0.4,  0,0.2,  1 --] */
internal val FAST_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    // Control points (0.4,0) and (0.2,1): it starts fast and eases into the end.
    PathInterpolatorCompat.create(0.4F, 0F, 0.2F, 1F)
}

/**
 * < [-- bezier  0,  0,0.2,  1 --]
 *
 * 最後に減速して着地。
 */
internal val LINEAR_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    PathInterpolatorCompat.create(0F, 0F, 0.2F, 1F)
}

/**
 * < [-- bezier  0.4,  0,  1,  1 --]
 *
 * 最初に加速し、減速せずに終わる。
 */
internal val FAST_OUT_LINEAR_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    PathInterpolatorCompat.create(0.4F, 0F, 1F, 1F)
}
