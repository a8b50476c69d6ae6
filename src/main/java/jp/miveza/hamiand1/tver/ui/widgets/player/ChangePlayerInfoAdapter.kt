/*
 * Reuses DefaultInfoAdapter unchanged except for isBackgroundEnabled, which this subclass always
 * answers with false.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context

import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter

/**
 * バックグラウンドを無効にした [DefaultInfoAdapter]
 */
class ChangePlayerInfoAdapter(context: Context) : DefaultInfoAdapter(context) {
    override fun isBackgroundEnabled(): Boolean {
        return false
    }
}
