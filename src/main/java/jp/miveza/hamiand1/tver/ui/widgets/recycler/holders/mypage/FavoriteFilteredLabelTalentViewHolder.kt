/*
 * Row holder for a talent entry in a filtered favorites list, with setters that write straight
 * into the bound views. setTitle sets the name, setThumbnail passes the whole talent entity to
 * setTalentThumbnail, and setOnClickListener attaches to the row root. It keeps no data of its
 * own, so a reused holder keeps old values until each setter is called again.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilterLabelTalentBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail

class FavoriteFilteredLabelTalentViewHolder(
    private val binding: ListItemMypageFavoriteFilterLabelTalentBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemMypageFavoriteFilterLabelTalentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * A null name leaves the title empty.
     */
    fun setTitle(name: String?) {
        binding.title.text = name
    }

    fun setThumbnail(talent: ApiContentEntity) {
        binding.thumbnail.setTalentThumbnail(talent)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
