/*
 * Binds a settings row with a title and an on/off switch. The secondary constructor inflates the
 * layout. The adapter sets the title, the switch state, the change callback and the three line
 * visibilities, each read or written directly on the bound views.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import jp.miveza.hamiand1.databinding.ListItemSettingTopSwitchBinding

class SettingTopSwitchViewHolder(private val binding: ListItemSettingTopSwitchBinding) :
    SettingTopContainerViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemSettingTopSwitchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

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

    /**
     * Changing the checked state fires any listener already attached. When rebinding, call this
     * before setOnSwitchListener so the callback does not see the programmatic change.
     */
    fun setSwitch(isChecked: Boolean) {
        binding.switchButton.isChecked = isChecked
    }

    /**
     * Replaces any earlier listener and passes on only the new checked value, dropping the button
     * argument.
     */
    fun setOnSwitchListener(callback: (Boolean) -> Unit) {
        binding.switchButton.setOnCheckedChangeListener { _, checked ->
            callback.invoke(checked)
        }
    }
}
