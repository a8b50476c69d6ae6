/*
 * Shows watch-later entries in a RecyclerView, binding each entry to a holder that displays a
 * thumbnail, titles, broadcast and end dates, video length and a resume bar. The adapter keeps its
 * own list. updateData, remove and clear each edit that list first and then send the matching
 * fine-grained notify calls. Only available entries get a click handler, which reports the
 * holder's position at click time to the listener through Exclusive.normal().tap. The holder
 * places the resume handle itself whenever the row, bar or handle is laid out.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.WatchLater
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import kotlin.math.ceil

import timber.log.Timber

class WatchLaterContentAdapter(
    items: List<WatchLater>,
    private val listener: MyPageWatchLaterItemListener
) : RecyclerView.Adapter<WatchLaterContentAdapter.MyPageEpisodeItemViewHolder>() {
    /**
     * Copied, so later edits by updateData, remove and clear never touch the caller's list.
     */
    private val episodes: ArrayList<WatchLater> = ArrayList(items)

    val isEmpty: Boolean
        get() = episodes.isEmpty()

    override fun getItemCount(): Int {
        return this.episodes.size
    }

    interface MyPageWatchLaterItemListener {
        fun onClickAvailableEpisode(episode: WatchLater, index: Int)
        fun onClickMenuButton(episode: WatchLater, index: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyPageEpisodeItemViewHolder {
        return MyPageEpisodeItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MyPageEpisodeItemViewHolder, position: Int) {
        val later = episodes[position]
        val contentId = later.content.id
        val epVersion = later.content.version
        val mediaType = ApiContentEntity.Type.getType(later.type)
        // Only an explicit true counts as available; a null flag is treated as unavailable.
        val isAvailable = later.content.isAvailable == true

        // Picks the thumbnail URL builder by content type. Any other type logs a warning and
        // leaves the URL null, which setThumbnail turns into the placeholder image.
        val thumbnailUrl = when (mediaType) {
            ApiContentEntity.Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(
                contentId,
                epVersion,
                TVerApp.ThumbnailSize.SMALL
            )
            ApiContentEntity.Type.SERIES -> TVerApp.getSeriesThumbnailURL(
                contentId,
                epVersion,
                TVerApp.ThumbnailSize.SMALL
            )
            ApiContentEntity.Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(
                contentId,
                epVersion,
                TVerApp.ThumbnailSize.SMALL
            )
            else -> {
                Timber.w("Unspecified content type ${later.type}.")
                null
            }
        }

        // Unavailable entries are dimmed to 0.2 opacity and show the placeholder even when a URL
        // was built.
        holder.alpha = if (isAvailable) 1f else 0.2f
        holder.setThumbnail(if (isAvailable) thumbnailUrl else null)
        holder.title = later.content.seriesTitle
        holder.subTitle = later.content.title
        holder.broadcastingDate = StringUtil.broadcastInfoString(later.content)
        // Only episodes with a non-null endAt get an end date; everything else gets null, which
        // hides the view.
        holder.endDate =
            when (ApiContentEntity.Type.getType(later.type)) {
                ApiContentEntity.Type.EPISODE -> later.content.endAt?.let {
                    DateUtil.getEndAtText(
                        it
                    )
                }
                else -> null
            }
        holder.setResumeInfo(later.resume)
        holder.setVideoLength(later.resume.contentDuration)

        // Holders are recycled with their old listener, so the else branch must clear it, or an
        // unavailable row could fire a click bound to an earlier entry.
        if (isAvailable) {
            holder.setOnClickListener {
                Exclusive.normal().tap {
                    // The position is read at click time, not captured at bind, because items may
                    // have shifted since then. NO_POSITION means the holder is leaving the list,
                    // so the click is dropped.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        listener.onClickAvailableEpisode(later, currentPosition)
                    }
                }
            }
        } else {
            holder.setOnClickListener(null)
        }
        holder.clearAnnotationBackground()
    }

    /**
     * Edits the list in place so RecyclerView receives change, remove or insert events instead of
     * a full refresh. Example: with 5 old and 3 new items, indices 4 and 3 are removed and 0 to 2
     * are overwritten. Then 3 items from 0 are reported changed and 2 removed at position 3.
     */
    fun updateData(data: List<WatchLater>) {
        val oldSize = this.episodes.size
        val newSize = data.size
        if (oldSize == newSize) {
            for (i in 0 until newSize) {
                this.episodes[i] = data[i]
            }
            notifyItemRangeChanged(0, newSize)
        } else if (oldSize > newSize) {
            // Walking from the end keeps removeAt from shifting indices that are still to be
            // visited.
            for (i in oldSize - 1 downTo 0) {
                if (i < newSize) {
                    this.episodes[i] = data[i]
                } else {
                    this.episodes.removeAt(i)
                }
            }
            notifyItemRangeChanged(0, newSize)
            notifyItemRangeRemoved(newSize, oldSize - newSize)
        } else {
            // Example: with 2 old and 5 new items, indices 0 and 1 are overwritten and 3 items are
            // appended. Then 2 are reported changed from 0 and 3 inserted at 2.
            for (i in 0 until oldSize) {
                this.episodes[i] = data[i]
            }
            val addSize = newSize - oldSize
            val adds = ArrayList<WatchLater>(addSize)
            for (i in 0 until addSize) {
                adds.add(data[oldSize + i])
            }
            this.episodes.addAll(adds)
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, addSize)
        }
    }

    /**
     * Removes only the first entry whose content id matches; an unknown id changes nothing and
     * sends no event. The break is required because the loop range was fixed at the old size, so
     * continuing after removeAt would index past the end.
     */
    fun remove(episodeId: String) {
        for (i in 0 until this.episodes.size) {
            if (this.episodes[i].content.id == episodeId) {
                this.episodes.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    fun clear() {
        // The count is read before clearing, because itemCount reflects the list and would be zero
        // afterwards.
        val itemCount = this.itemCount
        this.episodes.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    class MyPageEpisodeItemViewHolder(private val binding: ListItemMypageEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListItemMypageEpisodeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        companion object {
            // @JvmField exposes the layout id as a static field instead of a getter on the
            // companion.
            @JvmField
            val VIEW_TYPE = R.layout.list_item_mypage_episode
        }

        /**
         * One listener watches all three views, so a layout change to the row, the bar or the
         * handle re-runs handle placement.
         */
        init {
            val listener = ResumeIndicatorHandleListener()
            binding.root.addOnLayoutChangeListener(listener)
            binding.resumeBar.addOnLayoutChangeListener(listener)
            binding.resumeBarHandle.addOnLayoutChangeListener(listener)
        }

        var alpha: Float
            get() = binding.root.alpha
            set(value) {
                binding.root.alpha = value
            }

        fun setThumbnail(thumbnailUrl: String?) {
            if (thumbnailUrl == null) {
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
                return
            }

            binding.thumbnail.loadGlideImage(thumbnailUrl, R.drawable.img_program_noimage)
        }

        var title: CharSequence?
            get() = binding.title.text
            set(title) {
                binding.title.text = title
            }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(subTitle) {
                binding.subTitle.text = subTitle
                // An empty or null subtitle hides the view, so it takes no space in the row; the
                // next two setters follow the same rule.
                binding.subTitle.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var broadcastingDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(broadcastingDate) {
                binding.broadcastingDate.text = broadcastingDate
                binding.broadcastingDate.visibility = if (broadcastingDate.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(date) {
                binding.endDate.text = date
                binding.endDate.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        fun setVideoLength(contentDuration: Long?) {
            if (contentDuration == null) {
                binding.videoLength.text = null
                binding.videoLength.visibility = View.GONE
            } else {
                // Divides by 60 and rounds up, so 61 gives 2 and 60 gives 1.
                val len = ceil(contentDuration / 60.0).toInt()
                binding.videoLength.text =
                    itemView.context.getString(R.string.video_length_ribbon_format, len)
                binding.videoLength.visibility = View.VISIBLE
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * Sets the indicator's layout weight to the viewed fraction times the bar's weightSum,
         * with the fraction capped at maxWeight. Completed entries use the cap directly. Example:
         * 300 of 1200 viewed with a cap of 0.9 and weightSum 1 gives weight 0.25. A zero content
         * duration with positive viewed time divides to infinity and is capped.
         */
        private fun setResumeInfo(
            lastViewedDuration: Int,
            contentDuration: Int,
            isCompleted: Boolean
        ) {
            val res = itemView.resources
            val maxWeight = res.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            var weight: Float
            var icon: Int

            if (isCompleted) {
                weight = binding.resumeBar.weightSum * maxWeight
                icon = R.mipmap.ic_16_gage_watched
            } else {
                weight =
                    (lastViewedDuration.toFloat() / contentDuration.toFloat()).coerceAtMost(maxWeight)
                weight *= binding.resumeBar.weightSum
                icon = R.mipmap.ic_16_gage_watching
            }

            // Visibility depends only on viewed time, so a completed entry with zero viewed time
            // keeps the bar and handle hidden.
            resumeBarVisible = (lastViewedDuration > 0)
            binding.resumeBarHandle.setImageResource(icon)

            val resumeIndicatorLayout =
                binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams
            resumeIndicatorLayout.weight = weight
            // Reassigning the params, rather than only mutating them, makes the new weight take
            // effect on the next layout.
            binding.resumeIndicator.layoutParams = resumeIndicatorLayout
        }

        /**
         * Narrows the entity's durations to Int before the fraction is computed.
         */
        fun setResumeInfo(resume: ResumeEntity) {
            setResumeInfo(
                resume.lastViewedDuration.toInt(),
                resume.contentDuration.toInt(),
                resume.completed
            )
        }

        var resumeBarVisible: Boolean
            get() = binding.resumeBar.visibility == View.VISIBLE

            set(visible) {
                binding.resumeBar.visibility = if (visible) View.VISIBLE else View.GONE
                binding.resumeBarHandle.visibility = if (visible) View.VISIBLE else View.GONE
            }

        fun clearAnnotationBackground() {
            val context = binding.root.context
            binding.annotationBackground.setBackgroundColor(
                context.resources.getColor(
                    R.color.transparent,
                    context.theme
                )
            )
        }


        // Keeps the handle centred on the right end of the resume indicator, in root coordinates.
        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            /**
             * Targets a handle position centred horizontally on the indicator's right edge and
             * vertically on its height. It then adds each ancestor's left and top until it reaches
             * the root, giving root coordinates. Example: an indicator 120 wide and 10 high with a
             * 16 by 16 handle starts at (112, -3) before the offsets are added.
             */
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val handleWidth = binding.resumeBarHandle.width
                val handleHeight = binding.resumeBarHandle.height
                var targetX = binding.resumeIndicator.width - handleWidth / 2
                var targetY = (binding.resumeIndicator.height - handleHeight) / 2
                var target: View = binding.resumeIndicator

                while (target != binding.root) {
                    targetX += target.left
                    targetY += target.top
                    // If the parent chain leaves the view tree before reaching the root, the loop
                    // stops with only the offsets gathered so far.
                    target = target.parent as? View ?: break
                }

                // Sets the handle's bounds directly. A later layout by its parent can move it
                // again, and the listener on the handle then puts it back.
                binding.resumeBarHandle.setLeftTopRightBottom(
                    targetX,
                    targetY,
                    targetX + handleWidth,
                    targetY + handleHeight
                )

                Timber.d(
                    "(%d, %d) %s %s", targetX, targetY,
                    (binding.resumeBar.visibility == View.VISIBLE),
                    (binding.resumeBarHandle.visibility == View.VISIBLE)
                )
            }
        }
    }
}
