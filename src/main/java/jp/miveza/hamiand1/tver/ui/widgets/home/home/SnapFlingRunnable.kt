/*
 * Flings the horizontal list so that it settles on the snap target. The snap helper finds the
 * target view and its distance, and that distance is turned into a fling velocity.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingSnapHelper
import jp.miveza.hamiand1.tver.ui.widgets.view.ConfigurationChangeRecyclerView

internal class SnapFlingRunnable(
    private val anchorView: View,
    private val snapHelper: SpikeRankingSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: ConfigurationChangeRecyclerView,
) : Runnable {
    override fun run() {
        // If no snap view exists, for example in an empty list, nothing happens.
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
        // Only the first element, the horizontal distance, is used.
        val xDistance = distances.firstOrNull() ?: return

        val flingVelocity = SpikeRankingSnapHelper.calculateFlingDistance(xDistance)
        // The velocity is negated and the vertical velocity is zero.
        recyclerView.fling(-flingVelocity, 0)
    }
}
