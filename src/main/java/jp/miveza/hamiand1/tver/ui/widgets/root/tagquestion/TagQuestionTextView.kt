/*
 * A tag chip that fixes its own size, padding, centering, bold text, color state list and
 * background in code, so it works with or without XML attributes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.root.tagquestion

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.extension.dpToPx

class TagQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val MIN_WIDTH_DP = 84
        private const val HEIGHT_DP = 32
        private const val TEXT_SIZE = 13f
        private const val LEFT_RIGHT_PADDING_DP = 20
    }

    init {
        // Assigning height pins both minimum and maximum height to the converted pixels, while
        // minWidth below only sets a floor so a longer tag widens the chip.
        height = context.dpToPx(HEIGHT_DP).toInt()
        minWidth = context.dpToPx(MIN_WIDTH_DP).toInt()
        // Padding is horizontal only. Vertical centering comes from the fixed height together with
        // Gravity.CENTER.
        context.dpToPx(LEFT_RIGHT_PADDING_DP).toInt().let {
            setPadding(it, 0, it, 0)
        }
        gravity = Gravity.CENTER
        // Because the size is in dip rather than sp, the text does not grow with the user's
        // font-scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE)
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColorStateList(context, R.color.tag_text_color))
        background = ContextCompat.getDrawable(context, R.drawable.tag_background_color)
    }
}
