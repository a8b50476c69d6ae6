/*
 * Makes a square thumbnail from a bitmap: the centered square of the shorter side is cut out,
 * rotated per an EXIF orientation and scaled to 200 pixels a side, and the input is recycled.
 */
package network

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

private const val THUMBNAIL_SIZE = 200f

object ThumbnailCreator {

    fun createThumbnail(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix().apply {
            // Any other orientation, including mirrored ones, leaves the crop unrotated.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }

        val scale: Float
        var x = 0
        var y = 0
        val size: Int
        // For a 400x300 bitmap, padding is 50, so the crop starts at x=50, is 300 wide, and scale
        // 200/300 brings it to 200.
        if (bitmap.width >= bitmap.height) {
            val padding = bitmap.width / 2f - bitmap.height / 2f
            scale = THUMBNAIL_SIZE / bitmap.height.toFloat()
            x = padding.toInt()
            size = bitmap.height
        } else {
            val padding = bitmap.height / 2f - bitmap.width / 2f
            scale = THUMBNAIL_SIZE / bitmap.width.toFloat()
            y = padding.toInt()
            size = bitmap.width
        }
        matrix.postScale(scale, scale)

        return Bitmap.createBitmap(bitmap, x, y, size, size, matrix, true).also {
            // The input bitmap is recycled unless it is itself returned, so callers must not use it after this call.
            if (it !== bitmap) bitmap.recycle()
        }
    }
}
