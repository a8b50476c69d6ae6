/*
 * Reports which content has settled in the snapped slot after the carousel stops scrolling. Only
 * the idle state is handled. The snapped view is found with the same SnapHelper attached to the
 * list, and its adapter position is wrapped into contents by remainder. onSnapped fires only when
 * that content's id differs from the one last reported.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

/**
 * スパイクランキング用のスクロールリスナー
 * スクロール時にスナップした場所を教えてもらう
 */
class SpikeRankingScrollListener(
    private val snapHelper: SnapHelper,
    private val contents: List<ApiHomeComponentEntity.ContentsEntity>,
    private val onSnapped: (contents: ApiHomeComponentEntity.ContentsEntity) -> Unit
) :
    RecyclerView.OnScrollListener() {
    /**
     * Starts at 0, so a first stop on a position that maps to contents[0] does not fire onSnapped.
     */
    private var snapPosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollStateIdle(recyclerView)
            }
        }
    }

    /**
     * センターに来たViewを取得して背景画像を更新
     */
    private fun onScrollStateIdle(recyclerView: RecyclerView) {
        val snappedPosition = getSnapPosition(recyclerView)
        if (snappedPosition == RecyclerView.NO_POSITION) return
        val lastSnappedContents = if (snapPosition == RecyclerView.NO_POSITION) {
            null
        } else {
            contents[snapPosition.rem(contents.size)]
        }
        val nextSnappedContents = contents[snappedPosition.rem(contents.size)]
        // Entries whose content is null both compare as a null id, so moving between them fires
        // nothing.
        if (lastSnappedContents?.content?.id != nextSnappedContents.content?.id) {
            onSnapped.invoke(nextSnappedContents)
            snapPosition = snappedPosition
        }
    }

    /**
     * 呼び出し元と同じSnapHelperを使う
     */
    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
