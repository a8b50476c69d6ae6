/*
 * Lists watch-later entries, one row per entry, held in the adapter's own mutable copy of the
 * list. onBindViewHolder dims entries whose content is unavailable, hides their thumbnail and
 * disables row clicks, while every row keeps its trash icon. Click handlers read the holder's
 * current adapter position at tap time and pass it to the listener along with the entry.
 * updateData, remove and clear edit the list in place and send position-level change
 * notifications.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.Type
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class WatchLaterHasDataAdapter(items: List<WatchLater>, private val listener: MyPageWatchLaterItemListener) : RecyclerView.Adapter<MyPageEpisodeItemViewHolder>() {
    /**
     * ArrayList(items) copies the list, so updateData and remove can edit it without touching the
     * caller's list.
     */
    private val episodes: ArrayList<WatchLater> = ArrayList(items)
    val isEmpty get() = episodes.isEmpty()
    override fun getItemCount() = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyPageEpisodeItemViewHolder(parent)

    override fun onBindViewHolder(holder: MyPageEpisodeItemViewHolder, position: Int) {
        val episode = episodes[position]
        val id   = episode.content.id
        val version = episode.content.version
        val isAvailable = episode.content.isAvailable == true
        // Unknown types log a warning and give a null URL.
        val type = Type.getType(episode.type)
        val url = when(type) {
            Type.SERIES -> TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            else -> {
                Timber.w("Unspecified content type ${episode.type}.")
                null
            }
        }
        // Unavailable entries are drawn at 20% opacity.
        holder.alpha = if(isAvailable) 1.0f else 0.2f
        holder.setThumbnail(if(isAvailable) url else null)
        holder.title = episode.content.seriesTitle
        holder.subTitle = episode.content.title
        holder.broadcastingDate = StringUtil.broadcastInfoString(episode.content)
        // End-date text is set only for EPISODE entries with a non-null endAt; every other row
        // gets null.
        holder.setEndDate(if(Type.getType(episode.type) == Type.EPISODE) {
            episode.content.endAt?.let {
                DateUtil.getEndAtText(it)
            }
        }else {
            null
        })
        holder.resumeBarVisible = false
        holder.setIcon(R.mipmap.ic_32_trash)
        // ゴミ箱ボタンイベント
        holder.setOnIconClickListener {
            Exclusive.normal().tap {
                // adapterPosition is read at tap time instead of the bound position, because
                // earlier removals shift rows without rebinding them. NO_POSITION, seen while an
                // update is pending, makes the tap do nothing.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) listener.onClickTrash(episode, current)
            }
        }
        // episodeクリックイベント
        if (isAvailable) {
            holder.setOnClickListener {
                Exclusive.normal().tap {
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) listener.onClickAvailableEpisode(episode, current)
                }
            }
        } else {
            // The listener must be cleared because a recycled holder may still carry the click
            // handler of an available entry.
            holder.setOnClickListener(null)
        }
    }

    /**
     * Overwrites the overlapping indices in place, then trims or appends the rest. For example,
     * going from 5 to 3 replaces indices 0 to 2, removes 4 then 3, and notifies a change of 0 to 2
     * and a removal of 2 rows from index 3.
     */
    fun updateData(data: List<WatchLater>) {
        val count = episodes.size
        val size  = data.size
        when {
            count == size -> {
                for(i in 0 until size) {
                    episodes[i] = data[i]
                }
                notifyItemRangeChanged(0, size)
            }
            count > size -> {
                // Walking backward keeps removeAt from shifting indices that have not been visited
                // yet.
                for (i in count - 1 downTo 0) {
                    if (i < size) {
                        episodes[i] = data[i]
                    } else {
                        episodes.removeAt(i)
                    }
                }
                notifyItemRangeChanged(0, size)
                notifyItemRangeRemoved(size, count - size)
            }
            else -> {
                for (i in 0 until count) {
                    episodes[i] = data[i]
                }
                // For example, going from 2 to 5 copies data[2] to data[4] here, then notifies a
                // change of rows 0 to 1 and an insert of 3 rows at index 2.
                val sub = ArrayList<WatchLater>(size - count).apply {
                    for (i in 0 until size - count) {
                        add(data[count + i])
                    }
                }
                episodes.addAll(sub)
                notifyItemRangeChanged(0, count)
                notifyItemRangeInserted(count, size - count)
            }
        }
    }

    /**
     * Only the first entry with a matching content id is removed; if none matches, nothing changes
     * and no notification is sent.
     */
    fun remove(episodeId: String) {
        for(i in episodes.indices) {
            if(episodes[i].content.id == episodeId) {
                episodes.removeAt(i)
                notifyItemRemoved(i)
                return
            }
        }
    }

    fun clear() {
        // The count is taken before clearing because itemCount reads the list's size.
        val count = itemCount
        episodes.clear()
        notifyItemRangeRemoved(0, count)
    }

    interface MyPageWatchLaterItemListener {
        fun onClickTrash(episode: WatchLater, index: Int)
        fun onClickAvailableEpisode(episode: WatchLater, index: Int)
    }
}
