/*
 * Shared cubic Bézier timing curves built from the given control points. LazyThreadSafetyMode.NONE
 * creates each one on first read without locking, so first access is expected on a single thread.
 */
package jp.miveza.hamiand1.feature.home.extention

import android.animation.TimeInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

internal val FAST_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1f)
}

internal val LINEAR_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1f)
}

internal val FAST_OUT_LINEAR_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) {
    PathInterpolatorCompat.create(0.4f, 0.0f, 1f, 1f)
}
