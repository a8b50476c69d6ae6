/*
 * Shows the video length as formatted text in the given controller and hands the raw milliseconds
 * to the seek bar when one is available.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.util.TimeUtil
import jp.callevex.tverplayer.vodplayer.mobile.databinding.LibViewVodVideoPlaybackControllerPortBinding

/**
 * 動画の長さを設定する
 * @param duration 動画の長さ ミリ秒
 */
internal fun PlayerFragment.updateDuration(
  videoController: LibViewVodVideoPlaybackControllerPortBinding,
  duration: Long
) {
  videoController.duration.text = TimeUtil.formatMilliSeconds(duration.toInt())
  seekBar?.get()?.setDuration(duration)
}
