/*
 * A spacer row with optional top and bottom dividers. Its height, divider visibility, background
 * and vertical margins are set through properties. The dividers switch between VISIBLE and
 * INVISIBLE, so they keep their place in the layout. The getters count any state but INVISIBLE,
 * GONE included, as visible.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemDividerSpaceBinding
import jp.miveza.hamiand1.tver.extension.setHeight

class DividerSpaceViewHolder(private val binding: ListItemDividerSpaceBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemDividerSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    var spaceHeight: Int
        /**
         * Reads the laid-out height, so it is 0 until layout has run. It is not necessarily the
         * last value set.
         */
        @Px
        get() = binding.space.height
        set(value) {
            binding.space.setHeight(value)
        }

    var topDividerVisible: Boolean
        get() = binding.topDivider.visibility != View.INVISIBLE
        set(visible) {
            binding.topDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

    var bottomDividerVisible: Boolean
        get() = binding.bottomDivider.visibility != View.INVISIBLE
        set(visible) {
            binding.bottomDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

    var shiftDivider: Boolean = false
        set(shift) {
            field = shift
            val root: View = binding.root
            // Requires the parent to have given MarginLayoutParams; otherwise the cast throws
            // ClassCastException.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams

            val shiftHeight = if (!shift) 0 else
                itemView.resources.getDimensionPixelSize(R.dimen.list_divider_height)
            // Both margins become minus the divider height, so the row reaches past its neighbours
            // by that much on each side. Passing false sets both margins to 0 and overwrites any
            // earlier margins.
            params.topMargin = -shiftHeight
            params.bottomMargin = -shiftHeight

            // Assigning the params again makes the view request layout, so the new margins take
            // effect.
            root.layoutParams = params
        }

    fun setBackgroundResource(@DrawableRes res: Int) {
        binding.root.setBackgroundResource(res)
    }

    companion object {

        /**
         * The layout resource id doubles as the view type value.
         */
        @LayoutRes
        const val VIEW_TYPE = R.layout.list_item_divider_space
    }
}
