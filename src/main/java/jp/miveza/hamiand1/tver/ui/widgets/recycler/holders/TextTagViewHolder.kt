/*
 * Binds a selectable text tag in a RecyclerView. Text comes from a string resource or a char
 * sequence. Clicks are taken by the root. The selected flag is stored on the tag view itself.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutTagViewBinding

class TextTagViewHolder(
    private val binding: LayoutTagViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context
        get() = binding.root.context

    constructor(parent: ViewGroup) : this(
        LayoutTagViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    fun setText(@StringRes resId: Int) {
        binding.tagView.setText(resId)
    }

    var text: CharSequence?
        get() = binding.tagView.text
        set(value) {
            binding.tagView.text = value
        }

    /**
     * Passing null clears the listener on the root.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * Selection lives only on the tag view, so a recycled holder keeps its old value until the
     * adapter sets it again.
     */
    var isSelected: Boolean
        get() = binding.tagView.isSelected
        set(value) {
            binding.tagView.isSelected = value
        }

    companion object {
        /**
         * The layout resource id also serves as the adapter view type, so it cannot clash with
         * other holders keyed by their own layouts.
         */
        const val VIEW_TYPE = R.layout.layout_tag_view
    }
}
