/*
 * Reports a new item each time scrolling comes to rest on a card whose content id differs from the
 * last one reported. When the list goes idle, the snap helper's chosen view gives an adapter
 * position. That position is reduced modulo the content count to match the adapter's looping.
 * snapPosition starts at 0, so settling first on an entry with the same id as contents[0] fires no
 * callback.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

class V6HomeSpikeRankingScrollListener(
    private val snapHelper: SnapHelper,
    private val contents: List<HomeComponent.Contents>,
    private val onSnapped: (HomeComponent.Contents) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * previous snap position of the content
     */
    private var snapPosition = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the settled state is checked, so drags and flings in progress never report.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStateIdle(recyclerView)
        }
    }

    private fun onScrollStateIdle(recyclerView: RecyclerView) {

        // snap position
        val newPosition = getSnapPosition(recyclerView)
        if (newPosition == RecyclerView.NO_POSITION) return
        val previousContent = if (this.snapPosition == RecyclerView.NO_POSITION) {
            null
        } else {
            contents[this.snapPosition % contents.size]
        }
        // With 10 entries, positions 1073741820 and 1073741830 both give index 0.
        val newContent = contents[newPosition % contents.size]

        // checking snap changed
        if (previousContent?.content?.id != newContent.content?.id) {
            onSnapped(newContent)
            // The stored position changes only when the callback fires.
            this.snapPosition = newPosition
        }
    }

    // Gets the position of the snapped view
    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView: View = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
