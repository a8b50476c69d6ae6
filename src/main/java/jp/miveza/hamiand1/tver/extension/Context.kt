/*
 * Converts between dp and pixels using the display density, and checks orientation. At density
 * 2.0, dpToPx(8) gives 16f and pxToDp(16) gives 8f; results are unrounded floats.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Context
import android.content.res.Configuration

fun Context.dpToPx(dp: Int) = dp * resources.displayMetrics.density

fun Context.dpToPx(dp: Float) = dp * resources.displayMetrics.density

fun Context.dpToPx(dp: Double) = (dp * resources.displayMetrics.density).toFloat()

fun Context.pxToDp(px: Int) = px / resources.displayMetrics.density

fun Context.isLandscape(): Boolean {
    val configuration = resources.configuration
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
