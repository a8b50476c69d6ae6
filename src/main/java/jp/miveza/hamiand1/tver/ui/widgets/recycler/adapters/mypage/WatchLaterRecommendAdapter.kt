/*
 * Shows recommended contents in a list with a fixed shape. Position 0 is always an explanatory
 * no-item view, position 1 is a header label, and every position from 2 on is one recommendation
 * row. The adapter keeps its own copy of the data, and updateData and clear change it in place.
 * Each of those changes sends range notifications whose offsets match getItemCount and
 * getItemViewType. onBindProgramViewHolder fills a row by content type and sends taps to the
 * listener with the data index. The nested holder keeps a resume handle pinned to the end of a
 * weighted progress indicator through layout-change listeners.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.WhatIsWatchLaterViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class WatchLaterRecommendAdapter(
    items: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
    private val listener: WatchLaterRecommendAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are chosen by position alone in getItemViewType, never by the data itself.
     */
    companion object {
        const val VIEW_TYPE_NO_ITEM = 1
        const val VIEW_TYPE_RECOMMEND_HEADER_LABEL = 2
        const val VIEW_TYPE_EPISODE = 3
    }

    /**
     * The list is copied so later updates change only the adapter's own list, not the caller's.
     */
    private val recommends = ArrayList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>(items)

    override fun getItemCount(): Int {
        // With three recommendations there are five rows: no-item view, header, then three
        // episodes. With none there is one row, so the header is hidden.
        return if (recommends.isEmpty()) 1 else recommends.size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NO_ITEM -> WhatIsWatchLaterViewHolder(parent)
            VIEW_TYPE_RECOMMEND_HEADER_LABEL ->
                MyPageRecommendHeaderViewHolder(
                    parent,
                    R.string.lets_register_watch_later
                )
            VIEW_TYPE_EPISODE -> MyPageEpisodeItemViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyPageRecommendHeaderViewHolder -> {
                // no action
            }
            is MyPageEpisodeItemViewHolder -> {
                // The two fixed rows are skipped, so position 4 binds recommends[2].
                val index = position - 2
                onBindProgramViewHolder(holder, recommends[index], index)
            }
        }
    }

    private fun onBindProgramViewHolder(
        holder: MyPageEpisodeItemViewHolder,
        content: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
        index: Int
    ) {
        val id = content.content.id
        val version = content.content.version
        val type = content.type
        var thumbnailURL: String? = null
        // Holders are recycled and no branch below turns the bar on, so it is reset for every row.
        holder.resumeBarVisible = false
        // Each branch sets all four text fields, so values left from a recycled row never survive.
        when (ApiContentEntity.Type.getType(type)) {
            ApiContentEntity.Type.SERIES -> {
                thumbnailURL = TVerApp.getSeriesThumbnailURL(
                    id,
                    version,
                    TVerApp.ThumbnailSize.SMALL
                )
                holder.title = content.content.title
                holder.subTitle = null
                // A null value makes the setters hide these views, so series rows show only a
                // title.
                holder.broadcastingDate = null
                holder.endDate = null
            }
            ApiContentEntity.Type.EPISODE -> {
                thumbnailURL = TVerApp.getEpisodeThumbnailURL(
                    id,
                    version,
                    TVerApp.ThumbnailSize.SMALL
                )
                holder.title = content.content.seriesTitle
                holder.subTitle = content.content.title
                holder.broadcastingDate = StringUtil.broadcastInfoString(content.content)
                // The recommendation's own endAt takes precedence over the content's. If both are
                // null, the end date stays hidden.
                holder.endDate = (content.endAt ?: content.content.endAt)?.let {
                    DateUtil.getEndAtText(it)
                }
            }
            ApiContentEntity.Type.LIVE -> {
                thumbnailURL = TVerApp.getLiveEpisodeThumbnailURL(
                    id,
                    version,
                    TVerApp.ThumbnailSize.SMALL
                )
                holder.title = content.content.seriesTitle
                holder.subTitle = content.content.title
                holder.broadcastingDate = null
                holder.endDate = null
            }
            else -> {
                // The thumbnail URL stays null here, so setThumbnail shows the placeholder image.
                Timber.w("Unspecified content type $type.")
                holder.title = content.content.seriesTitle
                holder.subTitle = content.content.title
                holder.broadcastingDate = null
                holder.endDate = null
            }
        }
        holder.setThumbnail(thumbnailURL)
        // The index is captured at bind time and is the data index, not the adapter position.
        holder.setOnClickListener { Exclusive.normal().tap { listener.onClickEpisode(content, index) } }
    }

    /**
     * The new data is compared by size with the current data. Matching slots are replaced in
     * place, then only the difference is notified. Every range starts at 2 to skip the fixed rows.
     */
    fun updateData(data: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>) {
        val oldSize = recommends.size
        val newSize = data.size

        // 新データの件数が既存データと一致する場合は、既存データとの差分を更新する
        if (oldSize == newSize) {
            // 既存データを新データで更新
            for (index in 0 until newSize) {
                recommends[index] = data[index]
            }
            // 変更部分のみRecyclerViewに通知
            if (oldSize > 0) {
                // If both lists are empty there is nothing to notify. With four items each,
                // positions 2 to 5 are marked changed.
                notifyItemRangeChanged(2, newSize)
            }
        // 新データの件数が既存データより少ない場合
        } else if (oldSize > newSize) {
            // 既存データと新データを同じ件数分まで更新する
            for (index in oldSize - 1 downTo 0) {
                if (index < newSize) {
                    recommends[index] = data[index]
                } else {
                    recommends.removeAt(index)
                }
            }
            // For example, going from 5 to 2 items changes positions 2 and 3 and removes positions
            // 4 to 6.
            if (newSize > 0) {
                // 更新した件数分を変更通知する
                notifyItemRangeChanged(2, newSize)
                // 余った既存データは削除する
                notifyItemRangeRemoved(2 + newSize, oldSize - newSize)
            } else {
                // 空状態になる場合はヘッダー部分も削除する
                notifyItemRangeRemoved(1, oldSize + 1)
            }
        // 新データの件数が既存データより多い場合
        } else {
            // 既存データの件数分は更新する
            for (index in 0 until oldSize) {
                recommends[index] = data[index]
            }
            // 新データと既存データとの差分を計算する
            val addCount = newSize - oldSize
            // 既存データとの差分をAddする
            recommends.addAll(ArrayList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>(addCount).apply {
                for (index in 0 until addCount) {
                    add(data[oldSize + index])
                }

            })
            // Going from 0 to 2 items inserts 3 rows at position 1, the header plus two rows, so
            // the count goes from 1 to 4.
            if (oldSize > 0) {
                // 更新した件数分を変更通知する
                notifyItemRangeChanged(2, oldSize)
                // 追加件数分をInsertする
                notifyItemRangeInserted(2 + oldSize, addCount)
            } else {
                // 空状態の背景部分も追加する
                notifyItemRangeInserted(1, newSize + 1)
            }
        }
    }

    /**
     * Clearing an already empty adapter returns early and sends no notification.
     */
    fun clear() {
        if (recommends.isEmpty()) {
            return
        }
        // The header is counted too. Three items remove four rows from position 1, leaving only
        // the no-item view.
        val oldSize = recommends.size + 1
        recommends.clear()
        notifyItemRangeRemoved(1, oldSize)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_NO_ITEM
            1 -> VIEW_TYPE_RECOMMEND_HEADER_LABEL
            else -> VIEW_TYPE_EPISODE
        }
    }

    class MyPageEpisodeItemViewHolder : RecyclerView.ViewHolder {
        private val binding: ListItemMypageEpisodeBinding

        constructor(parent: ViewGroup) : this(
            ListItemMypageEpisodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        constructor(
            binding: ListItemMypageEpisodeBinding
        ) : super(binding.root) {
            this.binding = binding
            // One listener is shared by the root, the bar and the handle, so a layout change in
            // any of them moves the handle again.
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

        var title: CharSequence?
            get() = binding.title.text
            set(value) {
                binding.title.text = value
            }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                // Empty or null text hides the view, so the view takes no space in the row.
                binding.subTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var broadcastingDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility =
                    if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(value) {
                binding.endDate.text = value
                binding.endDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        /**
         * The getter reads only the bar. The setter changes the bar and the handle together.
         */
        var resumeBarVisible: Boolean
            get() = binding.resumeBar.visibility == View.VISIBLE
            set(value) {
                binding.resumeBar.visibility = if (value) View.VISIBLE else View.GONE
                binding.resumeBarHandle.visibility = if (value) View.VISIBLE else View.GONE
            }

        fun setThumbnail(url: String?) {
            // For a null URL, any pending Glide load on the view is cleared first, so a recycled
            // view does not show an old image later.
            url?.let {
                binding.thumbnail.loadGlideImage(it, R.drawable.img_program_noimage)
            } ?: run {
                Glide.with(binding.thumbnail).clear(binding.thumbnail)
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            }
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            binding.root.setOnClickListener(listener)
        }

        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            @Suppress("LocalVariableName")
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The indicator's offset inside the root is found by adding up left and top
                // through each parent. The handle is then placed so its center sits on the
                // indicator's right edge. For example, an indicator at X 10 with width 100 and a
                // handle 16 wide gives a left of 102.
                val handleW = binding.resumeBarHandle.width
                val handleH = binding.resumeBarHandle.height
                var X = 0
                var Y = 0
                var child: View? = binding.resumeIndicator
                val hW_2 = handleW / 2
                val bWHH_2 = (child?.width ?: 0) - hW_2
                // handle is centered vertically on the indicator
                val bHHH_2 = ((child?.height ?: 0) - handleH) / 2
                while (child != binding.root) {
                    X += child!!.left
                    Y += child.top
                    // The walk also ends at any parent that is not a View, keeping the sum reached
                    // so far.
                    child = child.parent as? View ?: break
                }
                val centX = X + bWHH_2
                val centY = Y + bHHH_2
                // The handle's bounds are set directly instead of through layout params. This
                // places it without asking its parent to lay it out again.
                binding.resumeBarHandle.setLeftTopRightBottom(
                    centX,
                    centY,
                    handleW + centX,
                    handleH + centY
                )
                Timber.d(
                    "($centX, $centY) ${binding.resumeBar.visibility == View.VISIBLE} ${binding.resumeBarHandle.visibility== View.VISIBLE}"
                )
            }
        }

        fun setResumeInfo(resumePoint: Int, duration: Int, completed: Boolean) {
            val resources = this.itemView.resources
            // The resource value is the highest share of the bar the indicator may take.
            val maxResumeRate =
                resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            var resumeRate: Float
            val resourceId: Int
            if (completed) {
                // 視聴済み
                resourceId = R.mipmap.ic_16_gage_watched
                // A completed item always fills to the maximum, whatever its resume point.
                resumeRate = maxResumeRate * binding.resumeBar.weightSum
            } else {
                // 視聴途中
                resumeRate = resumePoint * 1.0f / duration
                if (resumeRate > maxResumeRate) {
                    resumeRate = maxResumeRate
                }
                resourceId = R.mipmap.ic_16_gage_watching
                resumeRate *= binding.resumeBar.weightSum
            }
            this.resumeBarVisible = true
            binding.resumeBarHandle.setImageResource(resourceId)
            with(binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams) {
                weight = resumeRate
                // Setting the params again applies the new weight in the next layout pass. The
                // layout listeners then move the handle to the indicator's new end.
                binding.resumeIndicator.layoutParams = this
            }
        }

        /**
         * The entity's durations are converted with toInt before the rate is worked out.
         */
        fun setResumeInfo(resume: ResumeEntity) {
            setResumeInfo(
                resume.lastViewedDuration.toInt(),
                resume.contentDuration.toInt(),
                resume.completed
            )
        }
    }

    interface WatchLaterRecommendAdapterListener {
        /**
         * index is the position in the recommendation list, which is the adapter position minus 2.
         */
        fun onClickEpisode(episode: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData, index: Int)
    }
}
