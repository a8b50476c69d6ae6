package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition

import android.content.Context
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.BaseHorizontalTagAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.TextTagViewHolder

/**
 * One chip per filter type of the search filter response. A chip shows as selected while any tag
 * of its type is selected, and a tap passes the type id to onClickType.
 *
 * tagId is the tag a tag search is based on: the type holding it gets no chip, as the all
 * condition dialog leaves it out too.
 */
class HorizontalSearchTagAdapter(
    private val tagId: String? = null,
    private val onClickType: (typeId: String) -> Unit
) : BaseHorizontalTagAdapter() {

    /**
     * Every filter type of the last response, including the one holding tagId. The condition
     * dialogs change the isSelected flags of its tags.
     */
    var tagList: List<ApiSearchFilterContent> = emptyList()
        private set

    private var chipList: List<ApiSearchFilterContent> = emptyList()

    val selectedTags: List<ApiSearchFilterTag>
        get() = tagList.flatMap { it.tags }.filter { it.isSelected }

    /**
     * Takes the filter types of a new response. With selectedTagIds, exactly those tags are
     * selected; without, the tags selected so far stay selected.
     */
    fun updateTagList(response: ApiSearchFilterResponseEntity, vararg selectedTagIds: String) {
        val selectedIds = if (selectedTagIds.isEmpty()) {
            selectedTags.map { it.id }.toSet()
        } else {
            selectedTagIds.toSet()
        }
        tagList = response.contents
        tagList.forEach { content ->
            content.tags.forEach { tag -> tag.isSelected = tag.id in selectedIds }
        }
        notifyTagListChanged()
    }

    fun notifyTagListChanged() {
        chipList = tagList.filterNot { content ->
            tagId != null && content.tags.any { tag -> tag.id == tagId }
        }
        notifyDataSetChanged()
    }

    fun clearFilters() {
        tagList.forEach { content ->
            content.tags.forEach { tag -> tag.isSelected = false }
        }
        notifyTagListChanged()
    }

    override fun getItemCount(): Int = chipList.size

    override fun isSelected(position: Int): Boolean = chipList[position].tags.any { it.isSelected }

    override fun getText(position: Int, context: Context): CharSequence = chipList[position].name

    override fun onBindViewHolder(holder: TextTagViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val typeId = chipList[position].id
        holder.setOnClickListener { onClickType(typeId) }
    }
}
