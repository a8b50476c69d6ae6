/*
 * Binds one settings row that shows a title and subtitle and fires a caller-supplied listener when
 * any part of the row is tapped. The secondary constructor inflates the layout. The adapter then
 * sets the text, the listener and the three line visibilities, which read and write the bound
 * views directly, with nothing cached in the holder.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import jp.miveza.hamiand1.databinding.ListItemSettingTopContainerBinding

class SettingTopContainerSimpleViewHolder(private val binding: ListItemSettingTopContainerBinding) :
    SettingTopContainerViewHolder(binding.root) {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemSettingTopContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Setting false makes the view GONE, so it stops taking layout space.
     */
    override var bottomDividerVisible: Boolean
        get() = binding.bottomDivider.isVisible
        set(value) {
            binding.bottomDivider.isVisible = value
        }
    override var topSeparatorVisible: Boolean
        get() = binding.topSeparator.isVisible
        set(value) {
            binding.topSeparator.isVisible = value
        }
    override var bottomSeparatorVisible: Boolean
        get() = binding.bottomSeparator.isVisible
        set(value) {
            binding.bottomSeparator.isVisible = value
        }

    fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun setSubTitle(subtitle: String) {
        binding.subTitle.text = subtitle
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
