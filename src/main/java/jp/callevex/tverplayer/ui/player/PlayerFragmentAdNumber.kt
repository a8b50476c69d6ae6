package jp.callevex.tverplayer.ui.player

/**
 * 広告番号の文字列を更新
 * @param adNumberText 設定する広告番号文字列 nullable
 */
internal fun PlayerFragment.updateAdNumber(adNumberText: String?) {
  // Null clears the label, and nothing happens while the binding is unset.
  binding?.playbackController?.adController?.adNumber?.text = adNumberText
}
