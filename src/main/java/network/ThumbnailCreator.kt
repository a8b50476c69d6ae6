package network

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

private const val THUMBNAIL_SIZE = 200f

object ThumbnailCreator {

    fun createThumbnail(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix().apply {
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }

        val scale: Float
        if (bitmap.width >= bitmap.height) {
            val padding = bitmap.width / 2f - bitmap.height / 2f
            // The shorter side is scaled to THUMBNAIL_SIZE, and padding is half the side
            // difference. For example, 400x300 gives padding 50 and scale 200/300 ≈ 0.67.
            scale = THUMBNAIL_SIZE / bitmap.height.toFloat()
            matrix.postTranslate(padding, 0f)
        } else {
            val padding = bitmap.height / 2f - bitmap.width / 2f
            scale = THUMBNAIL_SIZE / bitmap.width.toFloat()
            matrix.postTranslate(0f, padding)
        }
        matrix.postScale(scale, scale)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).also {
            // The input bitmap is recycled, so callers must not use it after this call.
            bitmap.recycle()
        }
    }
}
