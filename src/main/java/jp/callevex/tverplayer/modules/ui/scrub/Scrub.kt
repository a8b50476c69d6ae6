/*
 * A preview frame's millisecond span, plus a bitmap assigned later.
 */
package jp.callevex.tverplayer.modules.ui.scrub

import android.graphics.Bitmap

data class Scrub(

        val startMs: Int,

        val endMs: Int
) {

    var bitmap: Bitmap? = null
}
