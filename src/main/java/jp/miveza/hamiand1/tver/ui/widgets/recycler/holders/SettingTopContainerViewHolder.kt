/*
 * Gives settings-top row holders shared divider and separator visibility flags, so an adapter can
 * set them without knowing the concrete row type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SettingTopContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract var bottomDividerVisible: Boolean
    abstract var topSeparatorVisible: Boolean
    abstract var bottomSeparatorVisible: Boolean
}
