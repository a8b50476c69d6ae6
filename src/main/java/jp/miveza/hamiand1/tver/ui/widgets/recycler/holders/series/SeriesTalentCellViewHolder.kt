/*
 * Grid or list cell holder for one talent entry, with name text, a thumbnail loaded from the
 * talent entity, an optional favourite icon after the name, and a click listener on the whole
 * cell. The margins are fixed once in init from dimension resources, because they do not depend on
 * bound data.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentCellBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.extension.setMargins

class SeriesTalentCellViewHolder(private val binding: ListItemTalentCellBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = R.layout.list_item_talent_cell
    }

    constructor(parent: ViewGroup) : this(
        ListItemTalentCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    var name: CharSequence?
        get() = binding.name.text
        set(value) {
            binding.name.text = value
        }

    fun setThumbnail(talent: ApiContentEntity) {
        binding.thumbnail.setTalentThumbnail(talent)
    }

    fun setFavorite(isFavorite: Boolean) {
        // Passes the favourite icon resource, or 0 in place of a resource id when the talent is
        // not a favourite.
        binding.name.setCompoundDrawableEnd(if (isFavorite) R.mipmap.ic_16_fav else 0)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes on the root, so a tap anywhere in the cell counts. Passing null clears
        // it.
        binding.root.setOnClickListener(listener)
    }

    init {
        // Runs once per holder, so recycled cells keep these margins without being set again on
        // every bind.
        val resources = itemView.resources

        val horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.series_talent_cell_horizontal_margin)
        binding.root.setMargins(horizontalMargin, 0, horizontalMargin, 0)

        binding.name.setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.series_talent_cell_name_top_margin),
            0,
            0
        )
    }
}
