/*
 * Holds one row of an area choice list: a text label, a check icon and a whole-row click target,
 * all reached through the inflated binding. The parent-taking constructor inflates the layout
 * without attaching it to the parent, as RecyclerView requires.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.programschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.ViewChoiceAreaItemBinding

class PopupAreaItemViewHolder(private val binding: ViewChoiceAreaItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ViewChoiceAreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    var text: CharSequence?
        get() = binding.textArea.text
        set(value) {
            binding.textArea.text = value
        }

    var checkIconVisible: Boolean
        get() = binding.checkIcon.isVisible
        set(value) {
            // Hiding sets INVISIBLE rather than GONE, so the check icon keeps its space whether or
            // not the row is checked.
            binding.checkIcon.isInvisible = !value
        }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
