/*
 * Builds a span that applies a given Typeface. From API 28 it uses the platform
 * TypefaceSpan(Typeface) constructor; below that it uses an inner span that sets the typeface on
 * both the drawing paint and the measuring paint, so measured widths match the drawn text.
 */
package jp.miveza.hamiand1.tver.util

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

class CustomTypefaceSpan {
    companion object {
        fun span(typeface: Typeface): MetricAffectingSpan =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpan(typeface)
            } else {
                CustomTypefaceSpanImpl(typeface)
            }
    }

    private class CustomTypefaceSpanImpl(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint?) {
            tp?.typeface = typeface
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.typeface = typeface
        }
    }
}
