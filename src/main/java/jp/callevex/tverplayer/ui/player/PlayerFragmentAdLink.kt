/*
 * Shows the ad link view for non-null text and hides it for null.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View

/**
 * 詳細リンク文言の変更
 * @param adLinkText 設定する詳細リンク文言
 */
internal fun PlayerFragment.updateAdLink(adLinkText: String?) {
  binding?.adLink?.visibility = if (adLinkText != null) View.VISIBLE else View.GONE
}
