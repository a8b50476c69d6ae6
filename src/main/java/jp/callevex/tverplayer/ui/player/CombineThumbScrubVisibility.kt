/*
 * Thumbnail scrubbing is visible only when finished, a main thumbnail bitmap exists, and enabled
 * is true.
 */
package jp.callevex.tverplayer.ui.player

import android.graphics.Bitmap

private suspend fun PlayerViewModel.combineThumbScrubVisibility(
    isFinished: Boolean,
    mainThumb: Bitmap?,
    enabled: Boolean,
): Boolean = isFinished && mainThumb != null && enabled
