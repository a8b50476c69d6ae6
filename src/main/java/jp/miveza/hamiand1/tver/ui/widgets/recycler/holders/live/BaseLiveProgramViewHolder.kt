/*
 * Defines the contract the live program adapters bind against, so either row layout can be used
 * through one type. Subclasses map the abstract text, visibility, thumbnail and alarm members onto
 * their own views, while the open members act on the whole item view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseLiveProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract var seriesTitle: CharSequence?
    abstract var episodeTitle: CharSequence?
    abstract var airtimeText: CharSequence?

    abstract var missedDeliveryVisible: Boolean
    abstract var liveDvrDeliveryVisible: Boolean
    abstract var subTitleVisible: Boolean
    abstract var alarmVisible: Boolean

    abstract fun setThumbnail(thumbnailUrl: String)
    abstract fun updateAlarm(id: String)
    abstract fun setOnAlarmClickListener(listener: View.OnClickListener?)


    open var isVisible: Boolean
        get() = itemView.visibility == View.VISIBLE
        set(value) {
            itemView.visibility = if (value) View.VISIBLE else View.GONE
        }

    open var alpha: Float
        get() = itemView.alpha
        set(value) {
            itemView.alpha = value
        }

    open fun setOnClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    open fun setBackgroundColor(color: Int) {
        itemView.setBackgroundColor(color)
    }

    /**
     * Removing the listener as well keeps a recycled row from reacting to taps meant for an
     * earlier program.
     */
    open fun hideAlarm() {
        alarmVisible = false
        setOnAlarmClickListener(null)
    }
}
