/*
 * Text view whose background is a single GradientDrawable owned by the instance. Each constructor
 * fills it with navy and sets it as the background. setupBackground later changes the color, alpha
 * and corner radius of that same drawable.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import jp.miveza.hamiand1.R

class RadiusTextView : androidx.appcompat.widget.AppCompatTextView{

    companion object {
        private const val BACKGROUND_ALPHA_DEFAULT = 0.9f
    }

    private val drawable = GradientDrawable()

    constructor(context: Context) : super(context) {
        drawable.setColor(getContext().getColor(R.color.navy))
        background = drawable
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        drawable.setColor(getContext().getColor(R.color.navy))
        background = drawable
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        drawable.setColor(getContext().getColor(R.color.navy))
        background = drawable
    }

    fun setupBackground(@ColorRes bgColorId: Int, radius: Float, alpha: Float = BACKGROUND_ALPHA_DEFAULT) {
        drawable.setColor(context.getColor(bgColorId))
        // Alpha is scaled from 0–1 to 0–255 and truncated, so the default 0.9 gives 229.
        drawable.alpha = (255 * alpha).toInt()
        drawable.cornerRadius = radius
        background = drawable
    }
}
