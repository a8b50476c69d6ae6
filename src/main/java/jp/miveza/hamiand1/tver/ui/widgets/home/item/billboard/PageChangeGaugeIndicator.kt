/*
 * Draws a filled bar that grows from the left edge to the full width over 3000 ms with
 * accelerate-decelerate timing, then empties. The inner animation writes its progress into the
 * shared rect's right edge and invalidates, and onDraw paints that rect, while onSizeChanged keeps
 * its bottom at the view height. When a run ends at full progress, the registered listener is
 * notified.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

import jp.miveza.hamiand1.R

class PageChangeGaugeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : View(context, attrs, defStyleAttr) {
    interface OnMaxIndicationListener {
        fun onMaxIndication()
    }


    private val paint = Paint()
    private val rect = RectF(0f, 0f, 0f, 0f)

    private var listener: OnMaxIndicationListener? = null
    private val indicatorAnimation = IndicatorAnimation()

    init {
        this.paint.color = context.getColor(R.color.billboard_seek_bar_color)
        this.paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(this.rect, this.paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.rect.bottom = h.toFloat()
    }

    fun setOnMaxIndicationListener(listener: OnMaxIndicationListener?) {
        this.listener = listener
    }

    fun startAnimation() {
        this.cancelAnimation()
        // Cancelling first ends any running pass, so each call restarts the bar from zero.
        this.startAnimation(this.indicatorAnimation)
    }

    fun cancelAnimation() {
        this.indicatorAnimation.cancel()
        this.clearAnimation()
    }

    fun reset() {
        this.cancelAnimation()
        // Collapses the bar to zero width so the next draw shows it empty.
        this.rect.right = 0f
        this.invalidate()
    }

    private inner class IndicatorAnimation : Animation(), Animation.AnimationListener {
        private var interpolatedTime = 0f

        init {
            this.setAnimationListener(this)
            this.setInterpolator(AccelerateDecelerateInterpolator())
            this.setDuration(3000)
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            this.interpolatedTime = interpolatedTime
            // Width times progress: on a 300px view, progress 0.5 puts the right edge at 150px.
            rect.right = width * interpolatedTime
            invalidate()
        }

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // Progress below 1 means the run was cut short, as by cancel, so the listener is told
            // only after the bar has filled.
            if (this.interpolatedTime >= 1f) {
                listener?.onMaxIndication()
            }
            rect.right = 0f
            invalidate()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
