/*
 * Binds a single SVOD link button whose layout root is itself the view that shows the text.
 * Because of that, the text and the click listener both apply to the whole item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSvodButtonBinding

class SVODLinkViewHolder(private val binding: ListItemSvodButtonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_svod_button
    }

    constructor(parent: ViewGroup) : this(
        ListItemSvodButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    var text: CharSequence?
        get() = binding.root.text
        set(value) {
            binding.root.text = value
        }

    /**
     * Passing null removes a listener left by an earlier binding.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
