/*
 * Concrete SVOD card that maps the base class's thumbnail, title and link container onto its own
 * inflated binding.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSvodSeriesBinding

class SVODViewHolder(private val binding: ListItemSvodSeriesBinding) :
    BaseSVODLinkViewHolder(binding) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_svod_series
    }

    constructor(parent: ViewGroup) : this(
        ListItemSvodSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * These are getters rather than stored values, so each one reads binding at call time instead
     * of during base construction.
     */
    override val thumbnailView: ImageView get() = binding.thumbnail

    override val titleView: TextView get() = binding.title

    override val svodContainer: RecyclerView get() = binding.linkButtonContainer

    init {
        // Uses the default button spacing dimension. It runs after binding is assigned, as the
        // base class requires.
        initContainer()
    }
}
