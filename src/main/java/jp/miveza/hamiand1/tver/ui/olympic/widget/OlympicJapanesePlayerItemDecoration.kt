/*
 * Adds spacing around player cells, choosing offsets by the attached layout manager. In a grid,
 * the first cell of each row gets the wider first-start margin and every cell gets a bottom
 * margin. In a linear list, only the item at position 0 gets the first-start margin and there is
 * no bottom margin.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

class OlympicJapanesePlayerItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    private val startMargin = context.resources.getDimensionPixelSize(R.dimen.olympic_live_japanese_player_list_item_start_margin)
    private val firstStartMargin = context.resources.getDimensionPixelSize(R.dimen.olympic_live_japanese_player_list_first_item_start_margin)
    private val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.olympic_live_japanese_player_list_item_bottom_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildLayoutPosition(view)

        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come first or
        // grids would take the linear branch.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // The modulus of 5 matches the view's five-span grid; for example, position 10
                // gives 0, so it gets firstStartMargin, while position 7 gives 2, so it gets
                // startMargin.
                outRect.set(
                    if (position % 5 == 0) firstStartMargin else startMargin,
                    0,
                    0,
                    bottomMargin,
                )
            }

            is LinearLayoutManager -> {
                outRect.set(
                    if (position == 0) firstStartMargin else startMargin,
                    0,
                    0,
                    0,
                )
            }

            else -> throw IllegalStateException("想定していないLayoutManagerが設定されています。")
        }
    }
}
