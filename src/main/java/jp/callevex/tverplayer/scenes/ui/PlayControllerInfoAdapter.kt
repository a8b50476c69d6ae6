/*
 * Reports background as disabled while keeping the player's default info adapter behaviour
 * otherwise.
 */
package jp.callevex.tverplayer.scenes.ui

import android.content.Context
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter

class PlayControllerInfoAdapter internal constructor(context: Context) :
    DefaultInfoAdapter(context) {
    override fun isBackgroundEnabled(): Boolean {
        return false
    }
}
