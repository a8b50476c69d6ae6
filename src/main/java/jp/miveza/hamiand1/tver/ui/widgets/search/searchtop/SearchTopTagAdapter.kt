/*
 * Turns one search filter content into a list of tappable tag rows. Every row in one adapter
 * shares a single tag type, derived once from the content id. That type picks the row height and,
 * for sub-genres, the text size. Taps report the tag and its bound position to the supplied
 * callback.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchtop

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSearchTopTagBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag

class SearchTopTagAdapter(
    private val content: ApiSearchFilterContent,
    private val onClickTagItem: (Int, ApiSearchFilterTag) -> Unit
) : RecyclerView.Adapter<SearchTopTagAdapter.SearchTopTagItemViewHolder>() {

    inner class SearchTopTagItemViewHolder(val binding: ListItemSearchTopTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListItemSearchTopTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Computed once per adapter, so every row here gets the same styling, and contents of
     * different types need separate adapter instances.
     */
    val type: SearchTagType = SearchTagType.getType(content.id)

    override fun getItemCount(): Int = content.tags.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchTopTagItemViewHolder = SearchTopTagItemViewHolder(parent)

    override fun onBindViewHolder(holder: SearchTopTagItemViewHolder, position: Int) {
        val tag = content.tags[position]
        val binding = holder.binding
        binding.root.setOnClickListener { onClickTagItem(position, tag) }
        binding.tagName.text = tag.name

        @DimenRes
        val height = when (type) {
            SearchTagType.GENRE -> R.dimen.search_top_item_genre_height
            SearchTagType.SUB_GENRE -> R.dimen.search_top_item_sub_genre_height
            SearchTagType.WEEKDAY,
            SearchTagType.OTHER -> R.dimen.search_top_item_other_height
        }

        // Because type never changes within one adapter, recycled holders never need their text
        // size reset for the other types.
        if (type == SearchTagType.SUB_GENRE) {
            binding.tagName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.itemView.resources.getDimension(R.dimen.search_tag_sub_genre_text_size)
            )
        }

        // The mutated params are assigned back, not just edited, so the view requests a new layout
        // and recycled rows pick up the height.
        binding.tagName.layoutParams.also {
            it.height = binding.root.resources.getDimensionPixelSize(height)
            binding.tagName.layoutParams = it
        }

        // Applies pending binding changes now, so the row is measured with this tag's values.
        binding.executePendingBindings()
    }
}
