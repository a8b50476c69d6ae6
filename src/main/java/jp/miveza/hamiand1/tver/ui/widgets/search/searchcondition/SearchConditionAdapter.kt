/*
 * Shows filter sections, each with a nested list of tags, and keeps a working copy of every tag's
 * selection so the user can change choices without touching the source data. The working copy
 * (tempList) is built once in init and is shared, object for object, with the inner tag adapters,
 * so their toggles write straight into it. clearSelectedItem resets the copy, and applySelection
 * copies it back onto tagList, so the source changes only when applySelection is called.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import jp.miveza.hamiand1.databinding.ItemSearchConditionBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag

internal class SearchConditionAdapter(
    private val tagList: List<ApiSearchFilterContent> = emptyList(),
    private val isSingleType: Boolean = false
) : RecyclerView.Adapter<SearchConditionAdapter.SearchConditionViewHolder>() {
    /**
     * Indexed [section][tag] to match tagList[section].tags; applySelection relies on both having
     * the same shape.
     */
    private val tempList: List<List<FilterTag>>

    inner class SearchConditionViewHolder(val binding: ItemSearchConditionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemSearchConditionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        init {
            (binding.conditionRecycler.itemAnimator as? SimpleItemAnimator)?.let {
                // Turning off change animations keeps the notifyItemChanged call on each toggle
                // from cross-fading the cell.
                it.supportsChangeAnimations = false
            }
        }
    }

    data class FilterTag(
        val name: String,
        var isSelected: Boolean
    ) {

        /**
         * Copies the API tag's name and current selection, so toggling this copy leaves the API
         * tag unchanged.
         */
        constructor(tag: ApiSearchFilterTag) : this(
            name = tag.name,
            isSelected = tag.isSelected
        )
    }

    init {
        tempList = tagList.map {
            it.tags.map { tagInfo ->
                FilterTag(tagInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchConditionViewHolder {
        return SearchConditionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchConditionViewHolder, position: Int) {
        tagList[position].also {
            holder.binding.sectionTitle.text = it.name

            // A weekday section becomes a 4-column grid of chips unless isSingleType is set; for
            // example, 6 tags fill two rows, 4 and then 2.
            if (it.id == "weekday" && !isSingleType) {
                val layoutManager =
                    GridLayoutManager(holder.binding.root.context, 4)
                holder.binding.conditionRecycler.layoutManager = layoutManager
                // A new inner adapter is created on every bind, but it is given the same FilterTag
                // objects from tempList, so selections made earlier stay in place.
                val adapter = VerticalSearchConditionTagAdapter(tempList[position], true)
                holder.binding.conditionRecycler.adapter = adapter
            } else {
                holder.binding.conditionRecycler.layoutManager =
                    LinearLayoutManager(holder.binding.root.context)
                val adapter = VerticalSearchConditionTagAdapter(tempList[position], false)
                holder.binding.conditionRecycler.adapter = adapter
            }

        }
    }

    override fun getItemCount(): Int = tagList.size

    /**
     * すべてのアイテムの選択状態をクリアする
     */
    fun clearSelectedItem() {
        for (itemList in tempList) {
            itemList.forEach { item ->
                item.isSelected = false
            }
        }
        // Rebinding every section builds new inner adapters that read the cleared flags.
        notifyDataSetChanged()
    }

    /**
     * 選択された条件の状態を伝達する
     *
     * @return 状態に変化があった場合は `true` 、なかった場合は `false`
     */
    fun applySelection(): Boolean {
        // Becomes true as soon as any tag differs, even if only one tag does.
        var isDiff = false
        for (sectionIndex in tagList.indices) {
            val sectionList = tagList[sectionIndex]
            for (index in sectionList.tags.indices) {
                // Example: source false and copy true means the source is set to true and the
                // method returns true. After clearSelectedItem on tags that were all unselected,
                // nothing differs and it returns false.
                if (sectionList.tags[index].isSelected != tempList[sectionIndex][index].isSelected) {
                    sectionList.tags[index].isSelected = tempList[sectionIndex][index].isSelected
                    isDiff = true
                }
            }
        }
        return isDiff
    }
}
