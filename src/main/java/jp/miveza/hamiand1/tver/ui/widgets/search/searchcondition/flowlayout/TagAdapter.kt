/*
 * Holds the tags for a FlowLayout together with a separate working list. The constructor fills
 * that list with a copy() of each tag, so selection can be edited on the copies, and
 * saveSelectedTags later writes each copy's isSelected back onto the original with the same id.
 * Subclasses supply the view for each position.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.flowlayout

import android.view.View
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag

abstract class TagAdapter(data: List<ApiSearchFilterTag>?) {
    private val tagDataList: List<ApiSearchFilterTag>? = data

    // Working copies of the tags; written back to tagDataList by saveSelectedTags()
    private var tempTagDataList: MutableList<ApiSearchFilterTag>? = null

    var onSelectedChangeListener: OnSelectedChangeListener? = null

    /**
     * count and getItem read the originals, while getTempItem reads the copies; both getters throw
     * for a position outside the list and return null when no data was given.
     */
    val count: Int
        get() = this.tagDataList?.size ?: 0

    fun getItem(position: Int): ApiSearchFilterTag? = this.tagDataList?.get(position)
    fun getTempItem(position: Int): ApiSearchFilterTag? = this.tempTagDataList?.get(position)

    init {
        // With null data tempTagDataList stays null, and saveSelectedTags then does nothing.
        if (data != null) {
            tempTagDataList = mutableListOf()
            data.forEach {
                tempTagDataList?.add(it.copy())
            }
        }
    }

    abstract fun getView(parent: FlowLayout?, position: Int, t: ApiSearchFilterTag?): View

    fun saveSelectedTags() {
        if (tempTagDataList != null) {
            for (tempTag in tempTagDataList!!) {
                // Matches by id, not by position. A copy whose id has no original is skipped, and
                // for repeated ids only the first original is updated, with the last such copy
                // winning.
                tagDataList?.firstOrNull { it.id == tempTag.id }?.let {
                    it.isSelected = tempTag.isSelected
                }
            }
        }
    }

    interface OnSelectedChangeListener {
        fun onSelectedChange(checked: Boolean, position: Int, view: View)
    }
}
