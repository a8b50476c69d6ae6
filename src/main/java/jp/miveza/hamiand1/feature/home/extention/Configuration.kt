/*
 * Reports whether a Configuration's orientation is landscape; portrait, square or undefined
 * orientations give false.
 */
package jp.miveza.hamiand1.feature.home.extention

import android.content.res.Configuration

fun Configuration.isLandscape(): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE
