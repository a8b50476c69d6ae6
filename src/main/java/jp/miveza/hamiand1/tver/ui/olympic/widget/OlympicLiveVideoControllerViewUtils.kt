/*
 * Helpers for the Olympic live player: clock-style text from milliseconds, and the playback
 * monitor settings.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import java.util.concurrent.TimeUnit
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter
import jp.melrovio.streaksplayer.monitor.MonitorLoader

/**
 * Sub-second parts are dropped, and hours appear only when nonzero. For example, 3,723,000 ms is
 * 3723 s, which gives 1 h with 123 s left, then 2 min 3 s, so "1:02:03". 83,000 ms gives "1:23".
 */
internal fun Long.formatMilliSeconds(): String {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this)
    val hours = TimeUnit.SECONDS.toHours(seconds)
    val remainder = (seconds - TimeUnit.HOURS.toSeconds(hours).toInt())
    val minutes = TimeUnit.SECONDS.toMinutes(remainder)
    val newRemainder = remainder - TimeUnit.MINUTES.toSeconds(minutes).toInt()
    return when {
        hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, newRemainder)
        else -> String.format("%d:%02d", minutes, newRemainder)
    }
}

/**
 * Settings of the Streaks playback monitor for the Olympic live player: the SDK's defaults.
 */
internal fun createPlayerMonitorInfoAdapter(context: Context): MonitorLoader.MonitorInfoAdapter =
    DefaultInfoAdapter(context)
