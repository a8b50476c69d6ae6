/*
 * Shows a favorites list where row 0 is always the no-favorites card and, when recommendations
 * exist, row 1 is a header and rows 2 onward are items. getItemCount and getItemViewType work only
 * from position, and onBindViewHolder subtracts 2 to reach the items list, so these three must
 * change together. Each item row picks a series, episode or live thumbnail URL from its content
 * type. A tap logs an analytics event and passes index, type, id and version to the listener.
 * RecommendItemViewHolder also holds a layout listener that keeps the progress handle on the end
 * of the filled bar.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteNoDataViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * items is replaced only through update; screenName is sent as the screen name of every click
 * event.
 */
class FavoriteRecommendAdapter(
    private var items: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
    private val listener: FavoriteRecommendItemListener,
    private val screenName: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_NO_ITEM = 1
        const val VIEW_TYPE_RECOMMEND_HEADER_LABEL = 2
        const val VIEW_TYPE_RECOMMEND_ITEM = 3
    }

    /**
     * Receives the zero-based index into items, the raw type string, the content id and the
     * content version of the tapped recommendation.
     */
    interface FavoriteRecommendItemListener {
        fun onClickRecommendItem(index: Int, type: String, seriesId: String, version: Int)
    }

    /**
     * For example, an empty list gives 1 row, and three items give 5 rows: card, header and items
     * 0 to 2.
     */
    override fun getItemCount(): Int {
        // アイテムが空なら未登録カードのみ、それ以外は未登録カード・ヘッダー・アイテムを表示
        return if (items.isEmpty()) 1 else items.size + 2
    }

    /**
     * Each type matches the position mapping in getItemViewType; any other value throws
     * InvalidViewTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_NO_ITEM -> {
            FavoriteNoDataViewHolder(parent)
        }
        VIEW_TYPE_RECOMMEND_HEADER_LABEL -> {
            MyPageRecommendHeaderViewHolder(parent, R.string.lets_register_favorite)
        }
        VIEW_TYPE_RECOMMEND_ITEM -> {
            RecommendItemViewHolder(parent)
        }
        else -> {
            throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is RecommendItemViewHolder -> {
                // Rows 0 and 1 are the card and header, so row 2 maps to items[0]; an item holder
                // is only bound when items is non-empty, because getItemCount then gives a single
                // row.
                val index = position - 2
                val item = items[index]
                val id = item.content.id
                val version = item.content.version
                val type = item.type
                holder.title = item.content.title
                // getType turns the raw type string into an enum, but the raw string, not the
                // enum, is what goes into the log label and the listener.
                when (ApiContentEntity.Type.getType(item.type)) {
                    ApiContentEntity.Type.SERIES -> {
                        holder.setThumbnail(
                            TVerApp.getSeriesThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        // Series rows allow a four-line title and clear the subtitle and both
                        // dates, whose setters also hide the emptied views.
                        holder.titleMaxLines = 4
                        holder.subTitle = null
                        holder.broadcastingDate = null
                        holder.endDate = null
                    }
                    ApiContentEntity.Type.EPISODE -> {
                        holder.setThumbnail(
                            TVerApp.getEpisodeThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                    }
                    ApiContentEntity.Type.LIVE -> {
                        holder.setThumbnail(
                            TVerApp.getLiveEpisodeThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                    }
                    else -> {
                        // An unknown type still gets its title and click handler; the
                        // thumbnail shows the placeholder.
                        holder.setThumbnail(null)
                        Timber.w("Unspecified content type ${item.type}.")
                    }
                }
                // The click closure captures index, type, id and version from this bind, so a tap
                // reports the values most recently bound to this holder.
                holder.setOnClickListener {
                    // With index 1 the label reads /0/recommends/1/ followed by the raw type and
                    // the id; the event goes to GA only, not Adjust.
                    TVerLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName = this.screenName,
                        category = "app",
                        action = "click",
                        label = "/0/recommends/$index/$type/$id"
                    )
                    // Only the listener call runs inside Exclusive.normal().tap; the log event
                    // above is sent on every tap before it.
                    Exclusive.normal().tap {
                        listener.onClickRecommendItem(index, type, id, version)
                    }
                }
            }
            is FavoriteNoDataViewHolder -> {
                // do nothing
            }
            else -> {
                Timber.w("Undefined ViewHolder type: ${holder::class.java.simpleName}")
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, including card and header, and covers the list
     * switching between empty and non-empty, which changes the row count by more than one.
     */
    fun update(newItems: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    /**
     * Positions 0 and 1 are fixed; every later position is an item, which relies on getItemCount
     * never exposing position 1 or beyond when items is empty.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VIEW_TYPE_NO_ITEM
        1 -> VIEW_TYPE_RECOMMEND_HEADER_LABEL
        else -> VIEW_TYPE_RECOMMEND_ITEM
    }

    /**
     * Wraps one ListItemMypageEpisodeBinding; its setters write straight to the views, and each
     * view keeps its last value until it is set again.
     */
    class RecommendItemViewHolder(private val binding: ListItemMypageEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListItemMypageEpisodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * One listener instance is shared by the root, the bar and the handle, so a layout change
         * in any of them re-positions the handle.
         */
        init {
            ResumeIndicatorHandleListener().also {
                binding.root.addOnLayoutChangeListener(it)
                binding.resumeBar.addOnLayoutChangeListener(it)
                binding.resumeBarHandle.addOnLayoutChangeListener(it)
            }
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

        var titleMaxLines: Int
            get() = binding.title.maxLines
            set(value) {
                binding.title.maxLines = value
            }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                // Null and empty text both hide the view with GONE, so it takes no space in the
                // row.
                binding.subTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var broadcastingDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(value) {
                binding.endDate.text = value
                binding.endDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        /**
         * The getter reads only the bar's visibility; the setter shows or hides bar and handle
         * together.
         */
        var resumeBarVisible: Boolean
            get() = binding.resumeBar.visibility == View.VISIBLE
            set(value) {
                binding.resumeBar.visibility = if (value) View.VISIBLE else View.GONE
                binding.resumeBarHandle.visibility = if (value) View.VISIBLE else View.GONE
            }

        /**
         * A null URL shows the no-image drawable at once; otherwise loadGlideImage is given the
         * same drawable as its fallback.
         */
        fun setThumbnail(thumbnailURL: String?) {
            if (thumbnailURL == null) {
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.thumbnail.loadGlideImage(
                    thumbnailURL,
                    R.drawable.img_program_noimage
                )
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * Sets resumeIndicator's layout weight as a share of resumeBar's weightSum. For example,
         * with weightSum 1, a cap of 0.9 and 300 of 1200 watched, the weight is 0.25; at 1150 of
         * 1200 the ratio 0.96 is capped to 0.9. Completed content always takes the capped width
         * and the watched handle icon.
         */
        fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean){
            val res = itemView.resources
            val maxWidthRatio = res.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            val ratio: Float
            val handleImage: Int
            if (completed) {
                ratio = binding.resumeBar.weightSum * maxWidthRatio
                handleImage = R.mipmap.ic_16_gage_watched
            } else {
                // A zero contentDuration with a positive resume divides to infinity, which
                // coerceAtMost caps to the maximum.
                ratio =
                    (resume.toFloat() / contentDuration.toFloat()).coerceAtMost(
                        maxWidthRatio
                    ) * binding.resumeBar.weightSum
                handleImage = R.mipmap.ic_16_gage_watching
            }
            // Calling this always shows the bar and handle; hiding them again is done only through
            // resumeBarVisible.
            resumeBarVisible = true
            binding.resumeBarHandle.setImageResource(handleImage)
            binding.resumeIndicator.let {
                // The cast requires resumeIndicator to sit in a LinearLayout; reassigning
                // layoutParams requests a new layout pass with the new weight.
                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = ratio
                it.layoutParams = layoutParams
            }
        }

        /**
         * The durations are narrowed with toInt before the same calculation.
         */
        fun setResumeInfo(resume: ResumeEntity) {
            setResumeInfo(
                resume.lastViewedDuration.toInt(),
                resume.contentDuration.toInt(),
                resume.completed
            )
        }

        /**
         * Places the handle so its centre sits on the right edge of resumeIndicator and it is
         * centred vertically on the indicator.
         */
        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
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
                val w = binding.resumeBarHandle.width
                val h = binding.resumeBarHandle.height

                var l: Int
                var t: Int

                // Offsets start relative to the indicator and are moved into root coordinates by
                // adding each ancestor's left and top; for example, indicator width 100 and handle
                // width 16 give l = 92 before the ancestors' offsets.
                binding.resumeIndicator.also {
                    l = it.width - w / 2
                    t = (it.height - h) / 2
                    var view: View = it
                    while (view != binding.root) {
                        l += view.left
                        t += view.top

                        // Stops early if a parent is not a View, so the loop ends even when the
                        // indicator is not under root.
                        view = view.parent as? View ?: break
                    }
                }

                // Sets the handle's bounds directly without requesting layout; because the handle
                // carries this listener too, the bounds are set again after any later layout of
                // the handle.
                binding.resumeBarHandle.setLeftTopRightBottom(l, t, l + w, t + h)

                Timber.d(
                    "(%d, %d) %s %s",
                    l,
                    t,
                    binding.resumeBar.isVisible,
                    binding.resumeBarHandle.isVisible
                )
            }
        }
    }
}
