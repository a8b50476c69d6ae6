/*
 * Provides a blank spacer row for the shortcut editor, whose height and bottom divider are set by
 * the adapter while binding.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeShortcutEditorSpaceBinding
import jp.miveza.hamiand1.tver.extension.setHeight

class ShortcutSpaceViewHolder(
    private val binding: ListItemHomeShortcutEditorSpaceBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_home_shortcut_editor_space
    }

    constructor(parent: ViewGroup) : this(
        ListItemHomeShortcutEditorSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The getter returns the height from the last layout pass, so it reads 0 before the first
     * layout and still shows the old value right after a set.
     */
    var height: Int
        get() = binding.space.height
        set(value) {
            binding.space.setHeight(value)
        }

    var bottomDividerVisible: Boolean
        get() = binding.bottomDivider.visibility == View.VISIBLE
        set(value) {
            binding.bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }
}
