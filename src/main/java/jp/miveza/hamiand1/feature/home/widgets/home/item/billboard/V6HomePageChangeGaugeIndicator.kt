/*
 * Draws a gauge bar that fills from the left edge across the view's width over three seconds with
 * eased progress, then reports when it has reached full. The bar is a single rectangle:
 * onSizeChanged fixes its height, the inner animation moves its right edge on each frame, and
 * onDraw paints it in a colour taken from resources. When the animation ends, the listener is
 * called only if the last recorded progress reached 1, and the bar is emptied in either case.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import jp.miveza.hamiand1.feature.home.R

class V6HomePageChangeGaugeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()

    /**
     * Top and left stay at 0, bottom follows the view height, and right follows animation
     * progress.
     */
    private val rect = RectF(0f, 0f, 0f, 0f)

    private var listener: OnMaxIndicationListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(rect, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the height is stored, because the right edge is recomputed from the current width
        // on each animation frame.
        rect.bottom = h.toFloat()
    }

    fun setOnMaxIndicationListener(l: OnMaxIndicationListener?) {
        listener = l
    }

    /**
     * インジケータアニメーションをスタートします
     */
    fun startAnimation() {
        // Cancelling first lets the single shared animation object restart from its beginning.
        cancelAnimation()
        startAnimation(indicatorAnimation)
    }

    /**
     * インジケータアニメーションをキャンセルします
     */
    fun cancelAnimation() {
        indicatorAnimation.cancel()
        clearAnimation()
    }

    fun reset() {
        cancelAnimation()
        // Empties the bar immediately instead of waiting for an animation end callback.
        rect.right = 0f
        invalidate()
    }

    /**
     * A single instance is reused for every run, so its recorded progress carries over between
     * runs.
     */
    private val indicatorAnimation = IndicatorAnimation()
    private inner class IndicatorAnimation : Animation(), Animation.AnimationListener {
        // The last progress seen, read on end to tell a run that reached full from one that
        // stopped early.
        private var interpolatedTime = 0f

        init {
            setAnimationListener(this)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 3000L
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            this.interpolatedTime = interpolatedTime
            // With a width of 300 and progress 0.5, the right edge is at 150.
            rect.right = width * interpolatedTime
            invalidate()
        }

        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // A run that stopped before progress reached 1 ends without calling the listener.
            if (interpolatedTime >= 1f) {
                listener?.onMaxIndication()
            }
            rect.right = 0f
            invalidate()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }

    fun interface OnMaxIndicationListener {
        fun onMaxIndication()
    }

    init {
        paint.color = context.getColor(R.color.billboard_seek_bar_color)
        paint.style = Paint.Style.FILL
    }
}
