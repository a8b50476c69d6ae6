/*
 * Draws the same countdown ring as a classic View: a filled translucent disc inside a white arc
 * whose sweep follows a Timer's progress. Layout records the view size, and drawing takes the
 * centre and radius from it. refresh resets the arc to a full circle, starts the timer if needed
 * and collects its progress in the view tree's lifecycle scope, invalidating after each value.
 * Both refresh and detaching cancel the previous job, so one collection is kept at a time.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import jp.miveza.hamiand1.tver.domainModel.Timer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CircularAnimationView : View {

    private var _width = 0
    private var _height = 0

    private val arcPaint : Paint = Paint().apply {
        color =  Color.parseColor("#FFFFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 10f
        isAntiAlias = true
    }

    private val circlePaint : Paint = Paint().apply {
        color =  Color.parseColor("#B2202837")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Degrees of arc still shown, from 360 down to 0; drawing negates this value so the arc sweeps
     * counterclockwise.
     */
    internal var sweepAngle = START_ANGLE

    private var job : Job? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        _width = right - left
        _height = bottom - top
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout both sizes are 0, so the radius is 0.
        val radius = _width.coerceAtMost(_height) / 2f
        drawOnCanvas(canvas = canvas, _width / 2f, _height / 2f, radius)
    }

    private fun drawOnCanvas(canvas: Canvas, cx: Float, cy: Float, radius: Float)  {
        // The disc sits a full stroke width (10) inside the radius. The arc oval is inset by half
        // a stroke, so the stroke spans radius - 10 to radius and just touches the disc. The arc
        // starts at -90 degrees, the top.
        canvas.drawCircle(cx, cy, radius - arcPaint.strokeWidth, circlePaint)
        val offsetSize : Float = arcPaint.strokeWidth / 2
        canvas.drawArc(cx - radius + offsetSize, cy - radius + offsetSize, cx + radius - offsetSize, cy + radius - offsetSize, -START_ANGLE.toFloat() / 4, -sweepAngle, false, arcPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun refresh(timer: Timer? = null) {
        sweepAngle = START_ANGLE

        job?.cancel()
        timer?.run {
            // Degrees removed per unit of progress, spread over the duration minus 100; for
            // example, a duration of 1100 gives 0.36, so progress 500 leaves 360 - 180 = 180
            // degrees.
            val unit_angle = START_ANGLE.toFloat() / (this.duration() - 100L)
            if (!isStarted()) {
                start()

            }
            this.let{timer ->
                job = this@CircularAnimationView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    timer.progress().collect{progress ->
                        val newAngle = START_ANGLE - unit_angle * progress
                        // Once progress runs past the end, the timer is stopped and the angle is
                        // clamped at 0.
                        if (newAngle < 0) {
                            stop()
                            sweepAngle = 0F
                        } else {
                            sweepAngle = newAngle
                        }
                        invalidate()
                    }
                }
            }
        } ?: run {
            // Without a timer, only the reset to a full circle is redrawn.
            invalidate()
        }
    }

    companion object {
        private const val START_ANGLE = 360f
    }
}
