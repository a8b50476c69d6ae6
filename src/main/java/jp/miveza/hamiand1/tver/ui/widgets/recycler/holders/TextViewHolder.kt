/*
 * Wraps a list row whose root is itself a TextView and exposes that view and its text for binding.
 * The class is open so other holders can build on the same row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTextBinding

open class TextViewHolder(private val binding: ListItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The layout resource id also serves as the adapter view type.
         */
        const val VIEW_TYPE = R.layout.list_item_text
    }
    constructor(parent: ViewGroup) : this(
        ListItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    val textView: TextView get() = binding.root

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }
}
