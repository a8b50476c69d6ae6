package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsTopSummaryBinding
import jp.miveza.hamiand1.tver.ui.widgets.view.OnChangeCollapsingListener

class SpecialFeatureDetailDescriptionViewHolder(private val binding: ListItemSpecialFeatureDetailsTopSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The layout resource id also serves as the view type, so an adapter can compare against
         * it; JvmField makes it a static field when read from Java.
         */
        @JvmField
        @LayoutRes
        val VIEW_TYPE = R.layout.list_item_special_feature_details_top_summary
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the parent is passed
     * only so layout params are resolved.
     */
    constructor(parent : ViewGroup)
            : this(
        binding = ListItemSpecialFeatureDetailsTopSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    // 概要
    var description: CharSequence?
        get() = binding.collapsibleDescription.description
        set(value) {
            binding.collapsibleDescription.description = value
        }

    // 著作権表記
    var copyright: CharSequence?
        get() = binding.collapsibleDescription.copyright
        set(value) {
            binding.collapsibleDescription.copyright = value
        }
    // ソートタイトル
    var sortTitle: CharSequence?
        get() = binding.sortTitle.text
        set(value) {
            binding.sortTitle.text = value
        }
    // タイトル
    var contentTitle: CharSequence?
        get() = binding.contentTitle.text
        set(value) {
            binding.contentTitle.text = value
        }
    // タイトルの可視設定
    var contentTitleVisible: Boolean
        get() = binding.contentTitle.visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden title takes up no space in the layout.
            binding.contentTitle.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setOnClickSortListener(listener: View.OnClickListener?) {
        binding.sortTitle.setOnClickListener(listener)
    }

    var collapsed: Boolean
        get() = binding.collapsibleDescription.collapsed
        set(value) {
            // Setting has no effect when the description does not need collapsing, or when it is
            // already in the requested state, so collapse() or expand() is called only for a real
            // change.
            if (binding.collapsibleDescription.needCollapsing.not()) return
            if (binding.collapsibleDescription.collapsed == value) return
            if (value) {
                binding.collapsibleDescription.collapse()
            } else {
                binding.collapsibleDescription.expand()
            }
        }
    fun setOnChangeCollapsingListener(listener: (Boolean) -> Unit) {
        // Adapts the Kotlin lambda to the widget's listener interface and passes the new collapsed
        // flag straight through.
        binding.collapsibleDescription.setOnChangeCollapsingListener(object : OnChangeCollapsingListener {
            override fun onChangeCollapsing(collapsed: Boolean) {
                listener(collapsed)
            }
        })
    }
}
