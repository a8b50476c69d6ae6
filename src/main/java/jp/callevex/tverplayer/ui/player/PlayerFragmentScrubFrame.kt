/*
 * Moves the thumbnail scrub window for a seek position, using the view model's current duration;
 * either view may be null.
 */
package jp.callevex.tverplayer.ui.player

/**
 * サムネイルシークWindowの位置更新
 * @param position シークバー位置 ミリ秒
 */
internal fun PlayerFragment.updateScrubFrame(position: Long) {
  val scrubFrame = thumbScrubFrame?.get()
  val scrubPosition = thumbScrubPosition?.get()
  val duration = playerViewModel.duration.value
  moveScrubFrame(scrubFrame, scrubPosition, position, duration)
}
