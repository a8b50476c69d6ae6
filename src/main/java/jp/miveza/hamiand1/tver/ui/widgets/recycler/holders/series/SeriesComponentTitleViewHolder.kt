/*
 * Restyles the shared text row holder into a bold, single-line section title that is cut off with
 * an ellipsis at the end. Its size and padding come from their own dimensions, and all of this is
 * set once at construction.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.TextViewHolder

class SeriesComponentTitleViewHolder(parent: ViewGroup) : TextViewHolder(parent) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_text
    }

    init {
        textView.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            typeface = Typeface.DEFAULT_BOLD
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.series_season_title_text_size)
            )
            val horizontal = resources.getDimensionPixelSize(R.dimen.series_season_title_horizontal_padding)
            val top = resources.getDimensionPixelSize(R.dimen.series_season_title_top_padding)
            val bottom = resources.getDimensionPixelSize(R.dimen.series_season_title_bottom_padding)
            // The same horizontal value is used on both sides, while top and bottom come from
            // separate dimensions.
            setPadding(horizontal, top, horizontal, bottom)
        }
    }
}
