/*
 * Fills a list row used as vertical spacing. Its height can be given in pixels, dp or a dimension
 * resource, and all three paths end in the same setHeight extension on the root.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVerticalMarginBinding
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setHeight

class VerticalMarginViewHolder(private val binding: ListItemVerticalMarginBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = R.layout.list_item_vertical_margin
    }

    constructor(parent: ViewGroup) : this(
        ListItemVerticalMarginBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    fun setHeight(height: Int) {
        binding.root.setHeight(height)
    }

    fun setHeightDp(height: Int) {
        // The converted value is truncated toward zero by toInt, not rounded.
        binding.root.setHeight(binding.root.context.dpToPx(height).toInt())
    }

    fun setHeightResource(@DimenRes heightRes: Int) {
        // getDimensionPixelSize rounds to whole pixels and returns at least 1 for a nonzero size,
        // unlike the plain truncation in setHeightDp.
        binding.root.setHeight(binding.root.resources.getDimensionPixelSize(heightRes))
    }

    fun setBackgroundColor(color:Int){
        binding.root.setBackgroundColor(color)
    }

}
