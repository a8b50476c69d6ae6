/*
 * Shows a list of setting rows, using a switch row for switch action types and a plain row for all
 * others, and passes each tap or toggle to the listener with that row's action type. Rows are
 * bound purely from their position and action type, so separators and dividers depend on where the
 * row sits in the list. The dark mode row's subtitle comes from the stored dark mode value when a
 * storage manager is given. After that value changes, refresh() rebinds only the dark mode row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.setting

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment.ActionType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.SettingTopContainerSimpleViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.SettingTopContainerViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.SettingTopSwitchViewHolder

class SettingTopRecyclerAdapter(
    private val contents: List<ActionType>,
    private val listener: OnClickListener,
    private val localStorageManager: SettingLocalStorageManager? = null
) :
    RecyclerView.Adapter<SettingTopContainerViewHolder>() {
    companion object {
        private const val SIMPLE_CONTAINER_VIEW_TYPE = 1
        private const val SWITCH_VIEW_TYPE = 2
    }

    interface OnClickListener {
        fun onClickSettingTopItem(actionType: ActionType)
        fun onSwitchSettingTopItem(actionType: ActionType, isChecked: Boolean)
    }

    override fun getItemCount() = contents.size

    /**
     * Only switch action types get the switch layout, and every other item maps to the simple
     * container.
     */
    override fun getItemViewType(position: Int): Int =
        when (contents[position]) {
            is ActionType.SwitchActionType -> SWITCH_VIEW_TYPE
            else -> SIMPLE_CONTAINER_VIEW_TYPE
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingTopContainerViewHolder =
        when (viewType) {
            SIMPLE_CONTAINER_VIEW_TYPE -> SettingTopContainerSimpleViewHolder(parent)
            SWITCH_VIEW_TYPE -> SettingTopSwitchViewHolder(parent)
            else -> throw IllegalStateException("Unknown ViewHolder viewtype: $viewType")
        }

    override fun onBindViewHolder(holder: SettingTopContainerViewHolder, position: Int) {
        // The first row shows the top separator, every row but the last shows the inner divider,
        // and only the last shows the bottom separator. For example, with 3 items, rows 0 and 1
        // get dividers and row 2 gets the bottom separator.
        holder.topSeparatorVisible = position == 0
        holder.bottomDividerVisible = position < itemCount - 1
        holder.bottomSeparatorVisible = position >= itemCount - 1

        val type = contents[position]
        // The holder class follows getItemViewType for this position, so each cast matches the
        // item's action type subclass.
        when (holder) {
            is SettingTopContainerSimpleViewHolder ->
                bindSimpleContainer(holder, type as ActionType.SimpleActionType)
            is SettingTopSwitchViewHolder ->
                bindSwitchContainer(holder, type as ActionType.SwitchActionType)
        }
    }

    private fun bindSimpleContainer(
        holder: SettingTopContainerSimpleViewHolder,
        actionType: ActionType.SimpleActionType
    ) {
        holder.setTitle(actionType.titleRes)

        // Only the dark mode row gets a subtitle, and only when a storage manager was passed in.
        // Every other row is cleared to an empty string, so a recycled holder does not show an old
        // subtitle.
        holder.setSubTitle(
            if (localStorageManager != null
                && actionType == ActionType.SimpleActionType.DARK_MODE
            ) {
                holder.itemView.context.getString(getDarkModeResId(localStorageManager.getDarkMode()))
            } else ""
        )

        holder.setOnClickListener { listener.onClickSettingTopItem(actionType) }
    }

    private fun bindSwitchContainer(
        holder: SettingTopSwitchViewHolder,
        actionType: ActionType.SwitchActionType
    ) {
        holder.setTitle(actionType.titleRes)
        holder.setSwitch(actionType.isChecked)
        // The callback captures this bind's action type, so a recycled holder reports the type of
        // the row it now shows.
        holder.setOnSwitchListener { isChecked ->
            listener.onSwitchSettingTopItem(actionType, isChecked)
        }
    }

    // Stored dark mode value: 0 = light, 1 = dark, anything else = default
    private fun getDarkModeResId(mode: Int): Int =
        when (mode) {
            0 -> R.string.dark_mode_lite
            1 -> R.string.dark_mode_dark
            else -> R.string.dark_mode_default
        }

    fun refresh() {
        // indexOf gives -1 when this list has no dark mode row, and then nothing is notified.
        val position = contents.indexOf(ActionType.SimpleActionType.DARK_MODE)
        if (position != -1) notifyItemChanged(position)
    }
}
