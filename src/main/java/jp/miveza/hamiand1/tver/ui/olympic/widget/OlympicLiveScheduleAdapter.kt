/*
 * Shows live schedule rows in a RecyclerView by binding each view-data item to one row.
 * ListAdapter compares every submitted list with the current one through ItemComparison. Rows are
 * matched by id and rebound only when some field differs. On each bind, every field goes through
 * the holder's setters. A blank phase hides its label, and the channel code is turned into a
 * drawable or cleared.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemOlympicLiveScheduleBinding

class OlympicLiveScheduleAdapter :
    ListAdapter<OlympicLiveScheduleViewData, OlympicLiveScheduleAdapter.OlympicLiveScheduleViewHolder>(
        ItemComparison
    ) {

    class OlympicLiveScheduleViewHolder(
        val binding: ListItemOlympicLiveScheduleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun isLive(isVisible: Boolean) {
            binding.liveIcon.isVisible = isVisible
        }

        fun hasMedal(isVisible: Boolean) {
            binding.medalIcon.isVisible = isVisible
        }

        fun setGameName(name: String?) {
            binding.gameName.text = name
        }

        fun setGamePhase(phase: String?) {
            binding.gamePhase.text = phase
            // A null or blank phase sets the label to GONE, so an empty phase takes no room in the
            // row.
            binding.gamePhase.isVisible = !phase.isNullOrBlank()
        }

        fun setAirTime(dateTime: String) {
            binding.broadcastingDatetime.text = dateTime
        }

        fun setChannel(@OlympicLiveScheduleViewData.Companion.OlympicChannelType channel: String) {
            // Any code other than the five known channels, UNKNOWN included, gives null. That
            // clears the icon, so a reused holder does not keep the previous row's image.
            val icon = when (channel) {
                OlympicLiveScheduleViewData.CX -> R.drawable.olympic_img_channel_fuji
                OlympicLiveScheduleViewData.EX -> R.drawable.olympic_img_channel_ex
                OlympicLiveScheduleViewData.NTV -> R.drawable.olympic_img_channel_ntv
                OlympicLiveScheduleViewData.TBS -> R.drawable.olympic_img_channel_tbs
                OlympicLiveScheduleViewData.TX -> R.drawable.olympic_img_channel_tx
                else -> null
            }
            binding.channelIcon.setImageDrawable(
                icon?.let { ResourcesCompat.getDrawable(binding.root.context.resources, it, binding.root.context.theme) }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OlympicLiveScheduleViewHolder =
        ListItemOlympicLiveScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            OlympicLiveScheduleViewHolder(it)
        }

    override fun onBindViewHolder(holder: OlympicLiveScheduleViewHolder, position: Int) {
        // Every view is set on each bind because holders are reused, and a skipped setter would
        // leave the previous row's value showing.
        getItem(position).run {
            holder.isLive(isLive)
            holder.setGameName(gameName)
            holder.setGamePhase(gamePhase)
            // The two strings are joined as they are, with no formatting: a start of "19:00" and
            // an end of "21:00" show as "19:00〜21:00".
            holder.setAirTime("$startDate〜$endDate")
            holder.setChannel(channel)
            holder.hasMedal(hasMedal)
        }
    }

    object ItemComparison : DiffUtil.ItemCallback<OlympicLiveScheduleViewData>() {
        /**
         * Identity rests on id alone, so an item that keeps its id but changes other fields
         * updates in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: OlympicLiveScheduleViewData,
            newItem: OlympicLiveScheduleViewData
        ): Boolean = oldItem.id == newItem.id

        /**
         * Data class equality compares every constructor field, and since hasMedal follows from
         * medalType, a medal change is caught too.
         */
        override fun areContentsTheSame(
            oldItem: OlympicLiveScheduleViewData,
            newItem: OlympicLiveScheduleViewData
        ): Boolean = oldItem == newItem
    }
}
