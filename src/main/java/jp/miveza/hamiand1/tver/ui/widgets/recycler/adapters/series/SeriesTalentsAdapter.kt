/*
 * Shows talent cells with favorite state, name and thumbnail, and reports a tap with its position
 * and the talent entity. Each cell reads one talent, and the click listener is replaced on every
 * bind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesTalentCellViewHolder

/**
 * シリーズ詳細出演者リスト用アダプタ
 */
class SeriesTalentsAdapter(
    private val talents: List<BaseTalentEntity>,
    private val listener: OnTalentSelectedListener
) : RecyclerView.Adapter<SeriesTalentCellViewHolder>() {

    interface OnTalentSelectedListener {
        fun onTalentSelected(position: Int, talent: BaseTalentEntity)
    }

    override fun getItemCount(): Int = talents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesTalentCellViewHolder =
        SeriesTalentCellViewHolder(parent)

    override fun onBindViewHolder(holder: SeriesTalentCellViewHolder, position: Int) {
        val talent = talents[position]
        holder.setFavorite(talent.isFavorite)
        holder.name = talent.content.name
        holder.setThumbnail(talent.content)

        // The lambda keeps the position and talent from this bind, so the listener receives those
        // values and not a position looked up at tap time.
        holder.setOnClickListener { listener.onTalentSelected(position, talent) }
    }
}
