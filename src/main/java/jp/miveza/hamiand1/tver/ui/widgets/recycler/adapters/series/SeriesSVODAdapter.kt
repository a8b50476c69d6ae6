/*
 * Lists at most two SVOD services by name and reports a tap with its index and item. getItemCount
 * caps the count, so entries after the second are never bound.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SVODLinkViewHolder

/**
 * シリーズ詳細SVOD再生リスト用アダプタ
 */
class SeriesSVODAdapter(
    private val svod: List<SVodData>,
    private val listener: OnClickSVODListener
) : RecyclerView.Adapter<SVODLinkViewHolder>() {

    fun interface OnClickSVODListener {
        fun onClickSVOD(index: Int, svod: SVodData)
    }

    /**
     * Examples: five entries give 2 rows, one entry gives 1 row, and an empty list gives 0 rows.
     */
    override fun getItemCount(): Int = svod.size.coerceAtMost(MAX_DISPLAY_COUNT)   // 2件まで表示する

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SVODLinkViewHolder =
        SVODLinkViewHolder(parent)

    override fun onBindViewHolder(holder: SVODLinkViewHolder, position: Int) {
        val data = svod[position]
        holder.text = data.name
        holder.setOnClickListener { listener.onClickSVOD(position, data) }
    }

    private companion object {
        private const val MAX_DISPLAY_COUNT = 2    // 最大表示数
    }
}
