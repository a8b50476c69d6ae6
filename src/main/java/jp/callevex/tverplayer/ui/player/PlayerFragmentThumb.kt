/*
 * Sets a thumbnail bitmap as this image view's content.
 */
package jp.callevex.tverplayer.ui.player

import android.graphics.Bitmap
import android.widget.ImageView

internal fun ImageView.setThumbBitmap(bitmap: Bitmap) {
  this.setImageBitmap(bitmap)
}
