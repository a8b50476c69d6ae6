/*
 * Gives a text view a GradientDrawable background that each constructor paints solid navy.
 * setupBackground later recolors that same drawable and sets its opacity and corner radius.
 */
package jp.miveza.hamiand1.feature.home.widgets.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

import jp.miveza.hamiand1.feature.home.R

class V6HomeRadiusTextView: AppCompatTextView {
    companion object {
        /**
         * Default opacity as a fraction. Scaled by 255 and truncated, 0.9 gives alpha 229.
         */
        private const val BACKGROUND_ALPHA_DEFAULT = 0.9F
    }

    private val drawable = GradientDrawable()

    constructor(context: Context) : super(context) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        drawable.setColor(context.getColor(R.color.navy))
        background = drawable
    }

    /**
     * Reuses the one shared drawable, so each call replaces the color, alpha and radius from
     * earlier calls. Alpha is a fraction meant for 0 to 1, and radius is in pixels.
     */
    fun setupBackground(@ColorRes bgColorId: Int, radius: Float, alpha: Float = BACKGROUND_ALPHA_DEFAULT) {
        drawable.setColor(context.getColor(bgColorId))
        drawable.alpha = (255 * alpha).toInt()
        drawable.cornerRadius = radius
        background = drawable
    }
}
