/*
 * Shows the playback position, converted from milliseconds to text, in the video controller's
 * label if the binding exists.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.util.TimeUtil

/**
 * 動画再生位置を設定する
 * @param position 動画再生位置 ミリ秒
 */
internal fun PlayerFragment.updatePosition(position: Long) {
  binding?.playbackController?.videoController?.position?.text = TimeUtil.formatMilliSeconds(position.toInt())
}
