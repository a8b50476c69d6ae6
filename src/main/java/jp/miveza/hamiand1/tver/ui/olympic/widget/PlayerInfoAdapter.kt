/*
 * Playback monitor settings that keep the SDK defaults but report background playback as disabled.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter

class PlayerInfoAdapter(context: Context) : DefaultInfoAdapter(context) {
    override fun isBackgroundEnabled(): Boolean {
        return false
    }
}
