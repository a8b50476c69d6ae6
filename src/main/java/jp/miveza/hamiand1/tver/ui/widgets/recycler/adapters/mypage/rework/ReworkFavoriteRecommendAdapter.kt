/*
 * Shows recommended content in a RecyclerView as a fixed no-data row at position 0, a header row
 * at position 1, and one row per recommendation from position 2 on; when the list is empty only
 * the no-data row exists. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills recommendation rows by
 * reading items at position minus 2. Each recommendation row picks its thumbnail URL from the
 * content type. A click sends an analytics event and then calls the listener with the item's
 * index, type, id and version. The nested holder also sizes a watch-progress bar and keeps its
 * handle centered on the bar's filled end through a layout change listener, and update swaps the
 * list and rebinds every row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.ReworkFavoriteNoDataViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.ReworkMyPageRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * お気に入りおすすめリスト
 * おすすめ表示用アダプタ
 */
class ReworkFavoriteRecommendAdapter(
    private var items: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
    private val listener: ReworkFavoriteRecommendItemListener,
    private val screenName: String
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder maps to holders; any other
     * value makes onCreateViewHolder throw InvalidViewTypeException.
     */
    companion object {
        const val VIEW_TYPE_NO_ITEM = 1
        const val VIEW_TYPE_RECOMMEND_HEADER_LABEL = 2
        const val VIEW_TYPE_RECOMMEND_ITEM = 3
    }

    // おすすめリスト項目数アクセサ
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size + 2

    // Viewホルダーアクセサ
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            VIEW_TYPE_NO_ITEM -> ReworkFavoriteNoDataViewHolder(parent)
            // The header holder receives its label as a string resource id rather than as text.
            VIEW_TYPE_RECOMMEND_HEADER_LABEL -> ReworkMyPageRecommendHeaderViewHolder(
                parent, R.string.lets_register_favorite)
            VIEW_TYPE_RECOMMEND_ITEM -> ReworkRecommendItemViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }

    // Viewホルダーバインド処理
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatch is on the holder's class, not on the view type: the no-data row needs no
        // binding, and the header holder falls into the else branch, which only logs a warning.
        when (holder) {
            is ReworkFavoriteNoDataViewHolder -> {
            }
            is ReworkRecommendItemViewHolder -> {
                // Rows 0 and 1 are the no-data and header rows, so position 2 maps to items[0] and
                // position 5 maps to items[3]; this index is also what the click event and the
                // listener receive.
                val tmpPosition = position - 2
                val data = items[tmpPosition]
                val id = data.content.id
                val version = data.content.version
                val type = data.type
                with(holder) {
                    title = data.content.title
                    // The type string picks the thumbnail URL builder; an unrecognized type logs a
                    // warning and shows the placeholder.
                    when (ApiContentEntity.Type.getType(data.type)) {
                        ApiContentEntity.Type.SERIES -> {
                            setThumbnail(
                                TVerApp.getSeriesThumbnailURL(
                                    id, version, TVerApp.ThumbnailSize.SMALL))
                            // Only series rows set the line limit from a resource and clear the
                            // subtitle and both dates, which hides those views through their
                            // setters; episode and live rows leave these fields as they were.
                            titleMaxLines = holder
                                .itemView.context.resources.getInteger(
                                    R.integer.rework_mypage_recommend_title_lines)
                            subTitle = null
                            broadcastingDate = null
                            endDate = null
                        }
                        ApiContentEntity.Type.EPISODE -> {
                            setThumbnail(
                                TVerApp.getEpisodeThumbnailURL(
                                    id, version, TVerApp.ThumbnailSize.SMALL))
                        }
                        ApiContentEntity.Type.LIVE -> {
                            setThumbnail(
                                TVerApp.getLiveEpisodeThumbnailURL(
                                    id, version, TVerApp.ThumbnailSize.SMALL))
                        }
                        else -> {
                            setThumbnail(null)
                            Timber.w("Unspecified content type ${data.type}.")
                        }
                    }
                    // The analytics path embeds the item index, raw type string and id, so a click
                    // at position 5 logs /0/recommends/3/{type}/{id}.
                    setOnClickListener {
                        TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "click", "/0/recommends/$tmpPosition/$type/$id")
                        // The listener call runs inside Exclusive.normal().tap, while the
                        // analytics event above is sent outside it.
                        Exclusive.normal().tap {
                            listener.onClickRecommendItem(tmpPosition, type, id, version)
                        }
                    }
                }
            }
            else -> {
                Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
            }
        }
    }

    /**
     * おすすめリスト項目のViewTypeを取得します。
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            // The position alone decides the type, matching getItemCount, which returns 1 for an
            // empty list and size + 2 otherwise: with three items, positions 0 to 4 exist and
            // positions 2 to 4 are recommendations.
            0 -> VIEW_TYPE_NO_ITEM
            1 -> VIEW_TYPE_RECOMMEND_HEADER_LABEL
            else -> VIEW_TYPE_RECOMMEND_ITEM
        }

    /**
     * おすすめリストを更新します。
     */
    fun update(newItems: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>) {
        // The row count and every row's position can change, so the whole list is rebound rather
        // than single rows.
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Receives the zero-based index into items, the raw type string, the content id (passed as
     * seriesId for every content type) and the version.
     */
    interface ReworkFavoriteRecommendItemListener {
        fun onClickRecommendItem(index: Int, type: String, seriesId: String, version: Int)
    }

    /**
     * お気に入りおすすめ項目 ビューホルダー
     */
    class ReworkRecommendItemViewHolder : ViewHolder {

        /**
         * One listener instance is attached to the root, the progress bar and the handle, so a
         * layout change in any of them recomputes where the handle sits.
         */
        constructor(binding: ListItemMypageEpisodeBinding)
            : super(binding.root) {
            this.binding = binding
            val listener = ReworkResumeIndicatorHandleListener()
            binding.root.addOnLayoutChangeListener(listener)
            binding.resumeBar.addOnLayoutChangeListener(listener)
            binding.resumeBarHandle.addOnLayoutChangeListener(listener)
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        constructor(parent: ViewGroup)
            : this(
            ListItemMypageEpisodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))

        /**
         * Assigned in the primary constructor before any accessor below can run.
         */
        private val binding: ListItemMypageEpisodeBinding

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

        var titleMaxLines: Int
            get() = binding.title.maxLines
            set(value) {
                binding.title.maxLines = value
            }

        /**
         * Null or empty text hides the view with GONE so it takes no space; broadcastingDate and
         * endDate follow the same rule.
         */
        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                binding.subTitle.visibility =
                    if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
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
                binding.endDate.visibility =
                    if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        /**
         * Shows or hides the bar and its handle together, while the getter reads only the bar's
         * visibility.
         */
        var resumeBarVisible: Boolean
            get() = binding.resumeBar.visibility == View.VISIBLE
            set(visible) {
                binding.resumeBar.visibility =
                    if (visible) View.VISIBLE else View.GONE
                binding.resumeBarHandle.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }

        /**
         * A null URL shows the no-image drawable directly; otherwise the same drawable is passed
         * to loadGlideImage as the fallback.
         */
        fun setThumbnail(url: String?) {
            if (url == null) {
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * 視聴進捗情報を表示
         *
         * @param resume        視聴済み秒数
         * @param duration      映像時間
         * @param isWatchComplete   視聴済みフラグ
         */
        fun setResumeInfo(resume: Int, duration: Int, isWatchComplete: Boolean) {

            // The cap is read with getFloat from a resource in the integer namespace and bounds
            // the filled fraction of the bar.
            val resumeIndicatorWidthMax = itemView.resources
                .getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            val indicatorWidth: Float
            val resumeHandleResourceId: Int

            // Completed items fill the bar up to the cap, whatever the resume and duration values
            // are.
            if (isWatchComplete) {
                // 視聴済み時
                indicatorWidth = resumeIndicatorWidthMax * binding.resumeBar.weightSum
                resumeHandleResourceId = R.mipmap.ic_16_gage_watched
            } else {
                // 視聴済み以外の場合
                val percent = Math.min(
                    resume.toFloat() / duration, resumeIndicatorWidthMax)
                // The fraction resume/duration is capped and then scaled by weightSum: 300 of 1200
                // seconds with a cap of 0.9 and weightSum 1 gives weight 0.25, while 1200 of 1200
                // gives 0.9. With duration 0, a positive resume divides to infinity and is capped,
                // but 0/0 yields NaN, which Math.min passes through.
                indicatorWidth = percent * binding.resumeBar.weightSum
                resumeHandleResourceId = R.mipmap.ic_16_gage_watching
            }

            // Set resume bar indicator width
            resumeBarVisible = true
            // Completed and in-progress items use different handle icons.
            binding.resumeBarHandle.setImageResource(resumeHandleResourceId)

            // The result is applied as a LinearLayout weight, and layoutParams is reassigned so
            // the view requests a layout with the new weight.
            val resumeBarParams = binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams
            resumeBarParams.weight = indicatorWidth
            binding.resumeIndicator.layoutParams = resumeBarParams
        }

        /**
         * Both durations are converted with toInt before delegating to the overload above.
         */
        fun setResumeInfo(entity: ResumeEntity) {
            setResumeInfo(
                entity.lastViewedDuration.toInt(),
                entity.contentDuration.toInt(),
                entity.completed
            )
        }

        /**
         * 視聴進捗バーハンドル位置変更リスナ
         */
        private inner class ReworkResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            /**
             * All parameters are ignored; the handle position is recomputed from the current view
             * sizes, whichever of the three views changed.
             */
            override fun onLayoutChange(
                ignore1: View,
                ignore2: Int,
                ignore3: Int,
                ignore4: Int,
                ignore5: Int,
                ignore6: Int,
                ignore7: Int,
                ignore8: Int,
                ignore9: Int
            ) {
                val barHandleWidth = binding.resumeBarHandle.width
                val barHandleHeight = binding.resumeBarHandle.height

                // Centers the handle horizontally on the indicator's right edge and vertically on
                // its middle, in the indicator's own coordinates: an indicator of 100 by 20 px and
                // a 16 by 16 handle give left 92 and top 2.
                var left = binding.resumeIndicator.width - barHandleWidth / 2
                var top = (binding.resumeIndicator.height - barHandleHeight) / 2

                // Walks up the parent chain, adding each view's left and top to turn those
                // coordinates into the root's; the loop stops at the root or at a parent that is
                // not a View.
                var view: View = binding.resumeIndicator
                while (view != binding.root) {
                    left += view.left
                    top += view.top
                    view = view.parent as? View ?: break
                }

                // Positions the handle by setting its bounds directly rather than through its
                // layout params.
                binding.resumeBarHandle.setLeftTopRightBottom(
                    left, top, left + barHandleWidth, top + barHandleHeight)

                Timber.d(
                    "(%d, %d) %s %s", left, top,
                    binding.resumeBar.visibility == View.VISIBLE,
                    binding.resumeBarHandle.visibility == View.VISIBLE
                )
            }
        }
    }
}
