/*
 * Text view for a video's length, drawn on a navy rounded rectangle whose corners scale with the
 * view's height. Every constructor colours the shared GradientDrawable and sets it as the
 * background, and onSizeChanged recomputes the corner radius whenever the layout size changes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jp.miveza.hamiand1.R

class VideoLengthView : androidx.appcompat.widget.AppCompatTextView {
    private val drawable = GradientDrawable()

    companion object {
        private const val CORNER_RADIUS_RATIO = 0.1F
    }

    constructor(context: Context) : super(context) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resizeView(h)
    }

    @Suppress("SameParameterValue")
    private fun resizeView(height: Int) {
        // Only the height is used, so a 40 px tall view gets 0.1 × 40 = 4 px corners whatever its
        // width.
        drawable.cornerRadius = CORNER_RADIUS_RATIO * height
        background = drawable
    }
}
