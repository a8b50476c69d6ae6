/*
 * Binds one row of the search history list: a title, one of two thumbnail slots, a delete control
 * and a search icon. The thumbnail setters set the image and scale type where they use one, then
 * call setContentType, which decides which image view shows. Because holders are recycled, each
 * setter resets the state it owns, so a row never keeps the look of its previous item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSearchHistoryContentBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class SearchKeywordItemViewHolder(private val binding: ListItemSearchHistoryContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_search_history_content

        enum class Type {
            SERIES,
            TALENT,
            KEYWORD
        }
    }

    constructor(parent: ViewGroup) : this(
        ListItemSearchHistoryContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    private var contentType = Type.SERIES

    var text: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    /**
     * SERIES shows thumbnail and makes talentThumbnail INVISIBLE so it keeps its space. TALENT
     * does the reverse. KEYWORD makes both GONE, so neither takes any space.
     */
    private fun setContentType(value: Type) {
        contentType = value
        when (value) {
            Type.SERIES -> {
                binding.thumbnail.isVisible = true
                binding.talentThumbnail.isInvisible = true
            }

            Type.TALENT -> {
                binding.thumbnail.isInvisible = true
                binding.talentThumbnail.isVisible = true
            }

            Type.KEYWORD -> {
                binding.thumbnail.isVisible = false
                binding.talentThumbnail.isVisible = false
            }
        }
    }

    /**
     * Nothing in this class hides these two views again, so on a recycled holder they stay visible
     * once this has been called.
     */
    fun showDeleteAndSearchIconAlways() {
        binding.delete.isVisible = true
        binding.searchThumbnail.isVisible = true
    }

    fun setDefaultThumbnail() {
        // CENTER draws the icon at its own size instead of scaling it to fill the view.
        binding.thumbnail.scaleType = ImageView.ScaleType.CENTER
        binding.thumbnail.setImageResource(R.mipmap.ic_32_search)
        setContentType(Type.SERIES)
    }

    fun setSearchThumbnail() {
        // Only hides both image views; whatever image thumbnail last held stays set but is not
        // shown.
        setContentType(Type.KEYWORD)
    }

    fun setSeriesThumbnail(url: String, isShowThumbnail: Boolean) {
        // Resets the scale type, which setDefaultThumbnail may have left as CENTER on a recycled
        // holder.
        binding.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
        if (isShowThumbnail) {
            binding.thumbnail.loadGlideImage(url, R.mipmap.img_episode_noimage_medium)
        } else {
            binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
        }
        setContentType(Type.SERIES)
    }

    fun setTalentThumbnail(url: String, isShowThumbnail: Boolean) {
        binding.talentThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
        if (isShowThumbnail) {
            binding.talentThumbnail.loadGlideImage(url, R.drawable.core_design_avatar)
        } else {
            binding.talentThumbnail.setImageResource(R.drawable.core_design_avatar)
        }
        setContentType(Type.TALENT)
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setOnDeleteClickListener(listener: View.OnClickListener?) {
        binding.delete.setOnClickListener(listener)
    }
}
