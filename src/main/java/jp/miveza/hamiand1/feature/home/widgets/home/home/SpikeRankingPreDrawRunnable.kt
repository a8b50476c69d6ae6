/*
 * Scrolls the spike ranking list so that the adapter's initial position is centred horizontally in
 * the RecyclerView. It uses the current width of that item's view to work out the offset.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeConfigurationChangeRecyclerView

/**
 * [V6HomeSpikeRankingAdapter]の初期offset設定のためのRunnable
 */
class SpikeRankingPreDrawRunnable(
    private val doOnPreDrawView: View,
    private val layoutManager: LinearLayoutManager,
    private val adapter: V6HomeSpikeRankingAdapter,
    private val recyclerView: V6HomeConfigurationChangeRecyclerView,
) : Runnable {

    override fun run() {
        //初期位置のアイテムが中央に表示されるようにスクロール位置を移動させる。
        val initialSnapItem = layoutManager.findViewByPosition(adapter.getInitialPosition())
        // If the item view is not laid out yet, its width counts as 0 and the offset becomes half
        // the list width. For example, a 1080-wide list and a 600-wide item give (1080 - 600) / 2
        // = 240.
        val offset = (recyclerView.width - (initialSnapItem?.width ?: 0)) / 2
        layoutManager.scrollToPositionWithOffset(adapter.getInitialPosition(), offset)
    }
}
