/*
 * Presents one horizontal content item with a title, a thumbnail loaded by Glide, a selection look
 * and a click listener on the whole row. An adapter builds it from a parent ViewGroup and then
 * assigns title, isSelected and the thumbnail URL on each bind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsHorizontalContentBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class SpecialContentsSelectionViewHolder(private val binding: ListItemSpecialFeatureDetailsHorizontalContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val SELECTED_ITEM_ALPHA = 1.0f
        private const val UNSELECTED_ITEM_ALPHA = 0.4f

        /**
         * The layout resource id doubles as the adapter view type, so it cannot clash with any
         * other layout-based view type.
         */
        const val VIEW_TYPE = R.layout.list_item_special_feature_details_horizontal_content
    }


    constructor(parent: ViewGroup) : this(ListItemSpecialFeatureDetailsHorizontalContentBinding
        .inflate(LayoutInflater.from(parent.context), parent, false))

    var title: CharSequence?
        get() = binding.contentTitle.text
        set(value) {
            binding.contentTitle.text = value
        }

    /**
     * A property initializer does not run the custom setter, so the layout's own typeface and
     * alpha stay until isSelected is first assigned.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            binding.contentTitle.typeface = if (value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A selected item has a bold title and a fully opaque thumbnail; an unselected one has
            // a 40 percent thumbnail.
            binding.contentThumbnail.alpha = if (value) SELECTED_ITEM_ALPHA else UNSELECTED_ITEM_ALPHA
        }

    /**
     * Both the memory and disk caches are skipped, so each call fetches the URL again; one image
     * shows while loading and a different one shows on failure.
     */
    fun setThumbnail(url: String) {
        GlideApp.with(binding.contentThumbnail)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.contentThumbnail)
    }

    // OnClick
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
