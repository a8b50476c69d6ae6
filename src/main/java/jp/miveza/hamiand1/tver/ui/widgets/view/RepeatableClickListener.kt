/*
 * Passes each click to a VideoRepeatSeek built with a main-looper Handler, the interval (600 by
 * default) and this class's three abstract callbacks. That object decides when subclasses get
 * single, repeating and repeatEnd calls.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

abstract class RepeatableClickListener(interval: Long = 600) : View.OnClickListener {
    private val repeatSeek: VideoRepeatSeek = VideoRepeatSeek(Handler(Looper.getMainLooper()), interval, this::single, this::repeating, this::repeatEnd)

    abstract fun single(payload: Bundle?)
    abstract fun repeating(count: Int, payload: Bundle?)
    abstract fun repeatEnd(count: Int, payload: Bundle?)

    /**
     * Every click goes to repeatSeek with a null payload.
     */
    final override fun onClick(v: View) = repeatSeek.seek(null)
}
