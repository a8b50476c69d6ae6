/*
 * Shows or hides the root of the video playback controller binding; GONE also frees its layout
 * space.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View
import jp.callevex.tverplayer.vodplayer.mobile.databinding.LibViewVodVideoPlaybackControllerPortBinding

/**
 * 動画再生中コントローラーの独自UI部分の表示・非表示変更
 * @param visibility true: 表示 false: 非表示
 */
internal fun LibViewVodVideoPlaybackControllerPortBinding.updateVisibility(visibility: Boolean) {
  this.root.visibility = if (visibility) View.VISIBLE else View.GONE
}
