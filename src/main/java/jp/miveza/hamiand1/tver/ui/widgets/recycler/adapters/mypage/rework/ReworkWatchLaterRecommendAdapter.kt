/*
 * Shows a watch-later page list: row 0 is always the "what is watch later" explanation, row 1 is a
 * recommendation header, and rows from 2 on show recommended series, episodes or live items. When
 * there are no recommendations, only row 0 exists. `updateData` and `clear` change the adapter's
 * own copy of the list and then send range notifications worked out from the old and new sizes.
 * The nested view holder fills the text, thumbnail and click action of each row, and moves a
 * resume-bar handle whenever its views are laid out again.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemReworkMypageEpisodeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.ReworkMyPageRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.ReworkWhatIsWatchLaterViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * `listener` receives taps on recommendation rows, with the tapped item and its index in the
 * recommendation list.
 */
class ReworkWatchLaterRecommendAdapter(
    items: List<ApiMyPageRecommendData>,
    private val listener: ReworkWatchLaterRecommendAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NO_ITEM = 1
        const val VIEW_TYPE_RECOMMEND_HEADER_LABEL = 2
        const val VIEW_TYPE_EPISODE = 3
    }

    interface ReworkWatchLaterRecommendAdapterListener {
        fun onClickEpisode(episode: ApiMyPageRecommendData, index: Int)
    }

    /**
     * A mutable copy of `items`, so `updateData` and `clear` can edit it in place without touching
     * the caller's list.
     */
    private val recommends = ArrayList(items)

    /**
     * With 3 recommendations the count is 5 (explanation, header and 3 items); with none it is 1,
     * so the header is hidden while the list is empty.
     */
    override fun getItemCount(): Int {
        return if (recommends.isEmpty()) {
            1
        } else {
            recommends.size + 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NO_ITEM -> ReworkWhatIsWatchLaterViewHolder(parent)
            VIEW_TYPE_RECOMMEND_HEADER_LABEL -> ReworkMyPageRecommendHeaderViewHolder(
                parent,
                R.string.lets_register_watch_later
            )
            VIEW_TYPE_EPISODE -> ReworkMyPageEpisodeItemViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * The type depends on position alone; this holds only because `getItemCount` never reports
     * position 1 or above while `recommends` is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_NO_ITEM
            1 -> VIEW_TYPE_RECOMMEND_HEADER_LABEL
            else -> VIEW_TYPE_EPISODE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Neither the header, whose label is fixed when it is created, nor the explanation row
        // needs anything bound per position.
        when (holder) {
            is ReworkMyPageRecommendHeaderViewHolder -> {
            }
            is ReworkMyPageEpisodeItemViewHolder -> {
                // The first two rows hold no data, so position 2 maps to index 0.
                val index = position - 2
                val data = recommends[index]
                onBindProgramViewHolder(holder, data, index)
            }
            else -> {}
        }
    }

    /**
     * Hides the resume bar on every recommendation row, fills the text fields and thumbnail
     * according to the content type, then attaches a click action.
     */
    private fun onBindProgramViewHolder(holder: ReworkMyPageEpisodeItemViewHolder, content: ApiMyPageRecommendData, index: Int) {
        val id = content.content.id
        val version = content.content.version
        val type = content.type
        val url: String?
        holder.setResumeBarVisible(false)
        // Series rows show only the series title; episode and live rows show the series title with
        // the item title as the subtitle, and only episodes also get a broadcast text and an end
        // date.
        when (ApiContentEntity.Type.getType(type)) {
            ApiContentEntity.Type.SERIES -> {
                holder.setTitle(content.content.title)
                holder.setSubTitle(null)
                holder.setBroadcastingDate(null)
                holder.setEndDate(null)
                url = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }
            ApiContentEntity.Type.EPISODE -> {
                holder.setTitle(content.content.seriesTitle)
                holder.setSubTitle(content.content.title)
                holder.setBroadcastingDate(StringUtil.broadcastInfoString(content.content))
                // An end time on the recommendation itself takes precedence over the content's own
                // one; if both are null the end-date view is hidden.
                val endAt: Long? = content.endAt ?: content.content.endAt
                holder.setEndDate(endAt?.let {
                    DateUtil.getEndAtText(it)
                })
                url = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }
            ApiContentEntity.Type.LIVE -> {
                holder.setTitle(content.content.seriesTitle)
                holder.setSubTitle(content.content.title)
                holder.setBroadcastingDate(null)
                holder.setEndDate(null)
                url = TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }
            else -> {
                // With no URL, `setThumbnail` shows the no-image drawable instead of loading
                // anything.
                url = null
                Timber.w("Unspecified content type $type.")
                holder.setTitle(content.content.seriesTitle)
                holder.setSubTitle(content.content.title)
                holder.setBroadcastingDate(null)
                holder.setEndDate(null)
            }
        }
        holder.setThumbnail(url)
        // `content` and `index` are captured when the row is bound, so the callback reports the
        // item that was shown at that time.
        holder.setOnClickListener {
            Exclusive.normal().tap { listener.onClickEpisode(content, index) }
        }
    }

    /**
     * Updates in place by index, then notifies changed, removed or inserted ranges shifted by the
     * two leading rows, so the header appears or disappears along with the first or last item.
     */
    fun updateData(data: List<ApiMyPageRecommendData>) {
        val previousItemSize = recommends.size
        val newItemSize = data.size
        when {
            // Same size: each entry is replaced; when both sizes are 0 nothing is notified, since
            // only row 0 exists.
            previousItemSize == newItemSize -> {
                (0 until newItemSize).forEach {
                    recommends[it] = data[it]
                }
                if (previousItemSize > 0) {
                    notifyItemRangeChanged(2, newItemSize)
                }
            }
            previousItemSize > newItemSize -> {
                // Walking downward keeps `removeAt` from shifting entries not yet visited. For 5
                // to 2, indexes 4, 3 and 2 are removed and 1 and 0 replaced, so rows 2–3 change
                // and 3 rows from row 4 are removed.
                for (index in previousItemSize - 1 downTo 0) {
                    if (index < newItemSize) {
                        recommends[index] = data[index]
                    } else {
                        recommends.removeAt(index)
                    }
                }
                // Going from 3 items to 0 removes 4 rows starting at row 1, taking the count from
                // 5 to 1.
                if (newItemSize > 0) {
                    notifyItemRangeChanged(2, newItemSize)
                    notifyItemRangeRemoved(2 + newItemSize, previousItemSize - newItemSize)
                } else {
                    // The header row disappears together with the last item
                    notifyItemRangeRemoved(1, previousItemSize + 1)
                }
            }
            else -> {
                (0 until previousItemSize).forEach {
                    recommends[it] = data[it]
                }
                // The entries beyond the old size are collected here and appended after the
                // existing ones have been overwritten.
                val addItems = ArrayList<ApiMyPageRecommendData>(newItemSize - previousItemSize).apply {
                    for (index in 0 until newItemSize - previousItemSize) {
                        add(data[previousItemSize + index])
                    }
                }
                recommends.addAll(addItems)
                if (previousItemSize > 0) {
                    notifyItemRangeChanged(2, previousItemSize)
                    // For 2 to 5, rows 2–3 change and 3 rows are inserted starting at row 4.
                    notifyItemRangeInserted(2 + previousItemSize, addItems.size)
                } else {
                    // Coming from an empty list, the header and all items are inserted after row
                    // 0. For 3 new items, 4 rows are inserted and the count goes from 1 to 5.
                    notifyItemRangeInserted(1, newItemSize + 1)
                }
            }
        }
    }

    /**
     * Returns early when already empty, because rows 1 and above do not exist then.
     */
    fun clear() {
        if (recommends.isEmpty()) {
            return
        }
        // The count also includes the header: 4 items remove 5 rows from row 1, which leaves only
        // the explanation row.
        val itemCount = recommends.size + 1
        recommends.clear()
        notifyItemRangeRemoved(1, itemCount)
    }

    /**
     * Binds one recommendation row: text fields, thumbnail, click action and an optional resume
     * bar whose handle image is placed by hand.
     */
    class ReworkMyPageEpisodeItemViewHolder(private val binding: ListItemReworkMypageEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Puts the centre of the handle on the right edge of `resumeIndicator`, centred
         * vertically, in coordinates relative to `binding.root`.
         */
        private inner class ReworkResumeIndicatorHandleListener : View.OnLayoutChangeListener {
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
                val indicatorWidth = binding.resumeBarHandle.width
                val indicatorHeight = binding.resumeBarHandle.height
                var childView: View = binding.resumeIndicator
                // Example: an indicator 100 wide and 4 high with a 16×16 handle gives x = 92 and y
                // = -6 before the parent offsets are added.
                var x = childView.width - indicatorWidth / 2
                var y = (childView.height - indicatorHeight) / 2
                // Adds each view's offset within its parent until it reaches the root; it stops
                // early if a parent is not a View.
                while (childView !== binding.root) {
                    x += childView.left
                    y += childView.top
                    val parent = childView.parent
                    if (parent is View) {
                        childView = parent
                    } else {
                        break
                    }
                }
                // Sets the handle's bounds directly rather than through layout params, so the
                // handle is not laid out again and this listener is not triggered in a loop.
                binding.resumeBarHandle.setLeftTopRightBottom(x, y, x + indicatorWidth, y + indicatorHeight)
                Timber.d("($x, $y) ${binding.resumeBar.visibility == View.VISIBLE} ${binding.resumeBarHandle.visibility == View.VISIBLE}")
            }
        }

        constructor(parent: ViewGroup) : this(
            ListItemReworkMypageEpisodeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

        /**
         * One listener is attached to the root, the bar and the handle, so a new layout of any of
         * them places the handle again.
         */
        init {
            val layoutChangeListener = ReworkResumeIndicatorHandleListener()
            binding.root.addOnLayoutChangeListener(layoutChangeListener)
            binding.resumeBar.addOnLayoutChangeListener(layoutChangeListener)
            binding.resumeBarHandle.addOnLayoutChangeListener(layoutChangeListener)
        }

        fun getAlpha(): Float {
            return binding.root.alpha
        }

        fun setAlpha(alpha: Float) {
            binding.root.alpha = alpha
        }

        fun getTitle(): CharSequence {
            return binding.title.text
        }

        fun setTitle(text: CharSequence?) {
            binding.title.text = text
        }

        fun getSubTitle(): CharSequence {
            return binding.subTitle.text
        }

        fun setSubTitle(text: CharSequence?) {
            binding.subTitle.text = text
            // A null or empty subtitle hides the view, so no blank line takes up space.
            binding.subTitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun getBroadcastingDate(): CharSequence {
            return binding.broadcastingDate.text
        }

        fun setBroadcastingDate(text: CharSequence?) {
            binding.broadcastingDate.text = text
            binding.broadcastingDate.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun getEndDate(): CharSequence {
            return binding.endDate.text
        }

        fun setEndDate(text: CharSequence?) {
            binding.endDate.text = text
            binding.endDate.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Clearing the Glide request first stops a load that is still running for a recycled row
         * from replacing the placeholder later.
         */
        fun setThumbnail(url: String?) {
            if (url == null) {
                Glide.with(binding.thumbnail).clear(binding.thumbnail)
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage, null)
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        fun getResumeBarVisible(): Boolean {
            return binding.resumeBar.visibility == View.VISIBLE
        }

        /**
         * The bar and its handle are always shown or hidden together.
         */
        fun setResumeBarVisible(visible: Boolean) {
            binding.resumeBar.visibility = if (visible) View.VISIBLE else View.GONE
            binding.resumeBarHandle.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Converts both durations to Int before using them.
         */
        fun setResumeInfo(resume: ResumeEntity) {
            setResumeInfo(resume.lastViewedDuration.toInt(), resume.contentDuration.toInt(), resume.completed)
        }

        /**
         * Sets the indicator's weight as a share of the bar's `weightSum`, capped at `maxWeight`.
         * Example: 30 of 120 watched with `weightSum` 100 gives 25 if `maxWeight` is at least
         * 0.25; a completed item always gets `maxWeight * weightSum`.
         */
        fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
            val res = itemView.resources
            val maxWeight = res.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            var newWeight: Float
            val iconResId: Int
            if (completed) {
                newWeight = maxWeight * binding.resumeBar.weightSum
                iconResId = R.mipmap.ic_16_gage_watched
            } else {
                val score = resume.toFloat() / contentDuration
                newWeight = score.coerceAtMost(maxWeight) * binding.resumeBar.weightSum
                iconResId = R.mipmap.ic_16_gage_watching
            }
            setResumeBarVisible(true)
            binding.resumeBarHandle.setImageResource(iconResId)
            // Assigning the params back requests a new layout, and that new layout runs the handle
            // listener, which moves the handle to the new edge.
            val layoutParams = binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = newWeight
            binding.resumeIndicator.layoutParams = layoutParams
        }
    }
}
