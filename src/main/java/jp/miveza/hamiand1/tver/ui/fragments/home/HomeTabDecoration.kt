package jp.miveza.hamiand1.tver.ui.fragments.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

/**
 * Margins of the home tab's list: a top margin above the first row (none on phones whose first
 * row is the billboard) and a bottom margin below the last row.
 */
class HomeTabDecoration(private val context: Context, private val isRemoveTopMargin: Boolean) :
    RecyclerView.ItemDecoration() {

    companion object {
        fun build(
            context: Context,
            isTablet: Boolean,
            isTopBillboard: Boolean
        ): HomeTabDecoration {
            // The top margin is removed only on phones with a top billboard.
            return HomeTabDecoration(context, isTablet.not() && isTopBillboard)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val firstView = parent.layoutManager?.findViewByPosition(0)
        val lastView = parent.layoutManager?.findViewByPosition(adapter.itemCount - 1)

        if (view == firstView) {
            val top = if (isRemoveTopMargin) 0 else context.resources.getDimensionPixelOffset(R.dimen.home_tab_margin_top)
            outRect.set(0, top, 0, 0)
        } else if (view == lastView) {
            outRect.set(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.home_component_margin_bottom))
        }
    }
}
