/*
 * Loads a bitmap by URL with Glide and draws it itself, scaled to cover the view and pinned to its
 * top right corner. loadImage clears any earlier Glide target first, and the callbacks store or
 * drop the bitmap and then redraw. Until a bitmap has arrived, onDraw falls back to the normal
 * ImageView drawing.
 */
package jp.miveza.hamiand1.tver.core.common.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

import kotlin.math.max

/**
 * Fill src image first. Then fit the filled image into boundaries, aligned to the upper right.
 * No image resource trimming applied.
 */
class FitUpperRightImageView : AppCompatImageView {
    // this constructor call super(context, null, 0) instead of super(context)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val paint = Paint()
    private val matrix = Matrix()
    private var bitmap: Bitmap? = null
    /**
     * This is the Glide target for the current load, kept so the next loadImage can cancel it.
     */
    private var target: CustomTarget<Bitmap>? = null

    fun loadImage(url: String) {
        target?.let { GlideApp.with(context).clear(it) }
        target = GlideApp
            .with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    invalidate()
                }

                // When Glide clears the target, the bitmap reference is dropped so onDraw falls
                // back to the super drawing.
                override fun onLoadCleared(placeholder: Drawable?) {
                    bitmap = null
                    invalidate()
                }
            })
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.also { bitmap ->
            val viewWidth = width
            val viewHeight = height
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // The larger of the two ratios makes the bitmap cover both dimensions. For example, a
            // 200x100 bitmap in a 100x100 view gives max(0.5, 1) = 1.
            val scale =
                max(
                    viewWidth.toFloat() / bitmapWidth.toFloat(),
                    viewHeight.toFloat() / bitmapHeight.toFloat()
                )
            matrix.reset()
            matrix.setScale(scale, scale)
            // This shift aligns the right edges and keeps the top at 0, so overflow is cropped on
            // the left and bottom. In the example above it is 100 - 200 = -100.
            matrix.postTranslate(viewWidth - (bitmapWidth * scale), 0f)
            canvas.drawBitmap(bitmap, matrix, paint)
        } ?: super.onDraw(canvas)
    }
}
