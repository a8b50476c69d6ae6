/*
 * Click listener that sorts clicks into one single call, or a run of repeating calls ended by
 * repeatEnd, using a VideoRepeatSeek on the main looper.
 */
package jp.callevex.tverplayer.ui.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

abstract class RepeatableClickListener(interval: Long = VideoRepeatSeek.INTERVAL_LONG)
    : View.OnClickListener {

    private val videoRepeatSeek = VideoRepeatSeek(
        Handler(Looper.getMainLooper()),
        interval,
        ::single, ::repeating, ::repeatEnd)

    override fun onClick(v: View) {
        // No payload is passed, so the subclass callbacks always receive null.
        videoRepeatSeek.seek(null)
    }

    abstract fun single(payload: Bundle?)
    abstract fun repeating(count: Int, payload: Bundle?)
    abstract fun repeatEnd(count: Int, payload: Bundle?)
}
