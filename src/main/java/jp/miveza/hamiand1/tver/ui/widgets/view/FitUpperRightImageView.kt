/*
 * Loads a bitmap from a URL with Glide and draws it scaled to cover the whole view, pinned to the
 * top-right corner. Any overflow is cropped from the left and the bottom. The target callbacks
 * store or drop the bitmap and redraw, and onDraw falls back to normal drawing while no bitmap is
 * held.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class FitUpperRightImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val paint = Paint()
    private val matrix = Matrix()
    private var target: CustomTarget<Bitmap>? = null

    override fun onDraw(canvas: Canvas) {
        val bitmap = this.bitmap
        if (bitmap != null) {
            val width = width
            val height = height
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // The larger ratio makes the bitmap cover both sides. For example, a 100x300 view with
            // a 100x100 bitmap gives max(1,3)=3, so the bitmap is drawn 300x300.
            val scale = maxOf(
                width.toFloat() / bitmapWidth.toFloat(),
                height.toFloat() / bitmapHeight.toFloat()
            )
            matrix.reset()
            matrix.setScale(scale, scale)
            // This aligns the right edges: 100-100*3=-200, so the left 200 pixels fall outside the
            // view.
            matrix.postTranslate((width - bitmapWidth * scale), 0f)
            canvas.drawBitmap(bitmap, matrix, paint)
        } else {
            super.onDraw(canvas)
        }
    }

    fun loadImage(url: String) {
        // Clearing the earlier target stops its request, so an older image cannot replace the
        // newer one.
        target?.let { Glide.with(context).clear(it) }
        target = Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmap = resource
                    invalidate()
                }

                // After clearing, Glide may reuse the bitmap, so the reference is dropped before
                // the next draw.
                override fun onLoadCleared(placeholder: Drawable?) {
                    bitmap = null
                    invalidate()
                }
            })
    }
}
