/*
 * Adds vertical spacing to a home tab RecyclerView: a top offset above the item at adapter
 * position 0 and a bottom offset below the last item, with no offset for the rest. build removes
 * the top margin only on a non-tablet with a top billboard.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R

class V6HomeTabDecoration(private val context: Context, isRemoveTopMargin: Boolean) :
    RecyclerView.ItemDecoration() {

    companion object {
        fun build(
            context: Context,
            isTablet: Boolean,
            isTopBillboard: Boolean
        ): V6HomeTabDecoration {
            // For example, a phone with a billboard gives true and spacing 0, while a tablet
            // always gives false and spacing 16.
            val isRemoveTopMargin = isTablet.not() && isTopBillboard
            return V6HomeTabDecoration(context = context, isRemoveTopMargin = isRemoveTopMargin)
        }
    }

    @DimenRes
    private val topMarginResId: Int =
        if (isRemoveTopMargin) R.dimen.v6_home_spacing_0
        else R.dimen.v6_home_spacing_16

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        // findViewByPosition returns null for positions not laid out, so those comparisons simply
        // fail.
        val firsView = parent.layoutManager?.findViewByPosition(0)
        val lastView = parent.layoutManager?.findViewByPosition(adapter.itemCount - 1)

        // With a single item it is both first and last, and only the top offset applies because of
        // the else-if.
        if (view == firsView) {
            outRect.set(0, context.resources.getDimensionPixelOffset(topMarginResId), 0, 0)
        } else if (view == lastView) {
            outRect.set(
                0,
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.v6_home_margin_bottom)
            )
        }
    }
}
