/*
 * Row holder for a series entry in a filtered favorites list. title is a read-write property
 * backed directly by the title view, setThumbnail hands the URL to loadGlideImage, and the click
 * listener is attached to the whole row. The holder stores nothing beyond its binding, so a reused
 * holder shows the previous item's values until all three are set again.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilterLabelSeriesBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class FavoriteFilteredLabelSeriesViewHolder(
    private val binding: ListItemMypageFavoriteFilterLabelSeriesBinding
) : RecyclerView.ViewHolder(binding.root) {

    var title: CharSequence?
        get() = binding.title.text
        set(v) {
            binding.title.text = v
        }

    constructor(parent: ViewGroup) : this(
        ListItemMypageFavoriteFilterLabelSeriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    fun setThumbnail(thumbnailUrl: String) {
        binding.thumbnail.loadGlideImage(thumbnailUrl)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
