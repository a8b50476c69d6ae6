/*
 * Nudges the spike ranking list onto its snap point. It asks the snap helper for the view to snap
 * to and its remaining distance, then flings the RecyclerView with a velocity that
 * calculateFlingDistance derives from that distance.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingSnapHelper
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeConfigurationChangeRecyclerView

/**
 * [V6HomeSpikeRankingSnapHelper]のSnap位置までの距離に応じて
 * flingで位置を調整するRunnable
 */
class SpikeRankingSnapPreDrawRunnable(
    private val doOnPreDrawView: View,
    private val snapHelper: V6HomeSpikeRankingSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: V6HomeConfigurationChangeRecyclerView,
) : Runnable {

    override fun run() {
        //Snap位置までの距離を求め、その距離に応じてflingさせる処理
        val centerView = snapHelper.findSnapView(layoutManager) ?: return
        val dist =
            snapHelper.calculateDistanceToFinalSnap(layoutManager, centerView) ?: return

        // Only the first element of the distance array is used. A null snap view, a null distance
        // or an empty array each end run without scrolling.
        val result = dist.getOrNull(0) ?: return
        val initialVelocity = V6HomeSpikeRankingSnapHelper.calculateFlingDistance(result)
        // The velocity is negated and applied on the x axis only, with 0 vertical velocity.
        recyclerView.fling(-initialVelocity, 0)
    }
}
