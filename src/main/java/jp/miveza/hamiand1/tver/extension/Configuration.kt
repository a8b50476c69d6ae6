/*
 * True only for landscape orientation; portrait and undefined orientations give false.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.res.Configuration

val Configuration.isLandscape: Boolean
    get() = this.orientation == Configuration.ORIENTATION_LANDSCAPE
