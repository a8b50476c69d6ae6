/*
 * Makes an inline image sit centred on the text's vertical centre. getSize stretches the line's
 * font metrics so the line is tall enough for the image around that centre. draw then shifts the
 * canvas to the same centre before painting.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the line's text instead of on its baseline.
 */
class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        fm?.let {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val center = fontMetrics.ascent + fontHeight / 2
            // For example, with ascent -20, descent 6 and a 30 px image, the text centre is -7, so
            // ascent becomes -22 and descent 8. The line grows only when the image is taller than
            // the text.
            it.ascent = center - rect.height() / 2
            it.top = it.ascent
            it.descent = center + rect.height() / 2
            it.bottom = it.descent
        }
        // The span's width is the right edge of the drawable's bounds. fm is null when only the
        // width is asked for.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fontMetrics = paint.fontMetricsInt
        // The text's centre line, measured from the baseline y.
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.bounds.height() / 2
        // save and restore keep the translation from leaking into whatever is drawn on this canvas
        // after the span.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
