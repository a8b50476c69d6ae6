/*
 * Runnable that scrolls the list so the adapter's initial item sits centred horizontally.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.HomeSpikeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.view.ConfigurationChangeRecyclerView

class ScrollToInitialPositionOnPreDraw(
    private val targetView: View,
    private val layoutManager: LinearLayoutManager,
    private val adapter: HomeSpikeRankingAdapter,
    private val recyclerView: ConfigurationChangeRecyclerView
) : Runnable {
    override fun run() {
        val viewParent = layoutManager.findViewByPosition(adapter.initialPosition)
        // Centre the initial item horizontally within the list
        val offset = (recyclerView.width - (viewParent?.width ?: 0)) / 2
        layoutManager.scrollToPositionWithOffset(adapter.initialPosition, offset)
    }
}
