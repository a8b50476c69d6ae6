/*
 * Renders one row of the home shortcut editor, with a title, an optional new badge, a check icon
 * driven by isSelected and a drag handle. The adapter sets the properties while binding and
 * attaches the click and touch listeners that feed selection and dragging back to it. A layout
 * listener registered at construction widens the clickable area after each layout so that it
 * reaches the end of the title text.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeShortcutEditorBinding

class ShortcutSelectableItemViewHolder(
    private val binding: ListItemHomeShortcutEditorBinding
) : RecyclerView.ViewHolder(binding.root),
    View.OnLayoutChangeListener {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_home_shortcut_editor
    }

    constructor(parent: ViewGroup) : this(
        ListItemHomeShortcutEditorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var handleVisible: Boolean
        get() = binding.dragHandle.visibility == View.VISIBLE
        set(value) {
            binding.dragHandle.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isSelected: Boolean = false
        set(value) {
            // Skipping equal values avoids reloading the check image on every rebind.
            if (field == value) return

            field = value
            updateCheckIcon()
        }
    var isNew: Boolean = false
        set(value) {
            if (field == value) return

            field = value

            // Null clears the end badge, but the call replaces all four compound drawables, so any
            // other drawable on the title is dropped too.
            val drawableResId = if (value) binding.title.context.getDrawable(R.mipmap.ic_16_batch_new) else null
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableResId, null)
        }

    init {
        binding.root.addOnLayoutChangeListener(this)
        // The setter returns early for the default false, so without this call the check icon
        // would stay as the layout left it.
        updateCheckIcon()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Stretch the clickable area so it ends where the title text ends
        val clickWidth = binding.frameTextField.left + binding.title.right - binding.clickableArea.left
        // applyTo requests a new layout, which calls this method again, and returning once the
        // width matches ends that loop. Example: frame left 40, title right 120 and area left 16
        // give a width of 144, which is applied once and then matches on the next pass.
        if (clickWidth == binding.clickableArea.width) return

        val constraintSet = ConstraintSet()
        constraintSet.run {
            binding.root.run {
                clone(this)
                constrainWidth(binding.clickableArea.id, clickWidth)
                applyTo(this)
            }
        }
    }

    fun setOnClickCheckListener(listener: View.OnClickListener) {
        binding.clickableArea.setOnClickListener(listener)
    }

    fun setOnTouchDragHandleListener(listener: View.OnTouchListener) {
        binding.dragHandle.setOnTouchListener(listener)
    }

    private fun updateCheckIcon() {
        binding.checkIcon.setImageResource(if (isSelected) R.mipmap.ic_32_btn_check_active else R.mipmap.ic_32_btn_check_inactive_01)
    }
}
