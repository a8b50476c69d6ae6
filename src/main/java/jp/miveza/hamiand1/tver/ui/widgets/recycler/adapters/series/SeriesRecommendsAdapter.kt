/*
 * Shows recommended content as cards and picks one of two layouts per item: live items get the
 * live card and all others get the regular card. The layout resource ID is used as the view type,
 * and onCreateViewHolder maps it back to a holder. onBindViewHolder fills the thumbnail, titles,
 * dates and live label according to the kind of item. Taps are passed to the listener with the
 * bound position and item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity.RecommendContentEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesRecommendCardViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesRecommendLiveCardViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * シリーズ詳細レコメンドリスト用アダプタ
 */
class SeriesRecommendsAdapter(
    private val recommends: List<RecommendContentEntity>,    // レコメンドデータリスト
    private val listener: OnClickRecommendListener           // コールバックリスナー
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnClickRecommendListener {
        fun onClickRecommend(index: Int, recommend: RecommendContentEntity)
    }

    override fun getItemCount(): Int = recommends.size

    override fun getItemViewType(position: Int): Int {
        // The layout choice reads contentType, while the regular card's binding later branches on
        // type through ApiContentEntity.Type.getType.
        return if (recommends[position].contentType == ApiContentEntity.Type.LIVE) {
            R.layout.list_item_series_recommend_live_card
        } else {
            R.layout.list_item_series_recommend_card
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two layout IDs returned by getItemViewType are accepted; any other view type
        // throws InvalidViewTypeException.
        return when (viewType) {
            R.layout.list_item_series_recommend_card ->
                SeriesRecommendCardViewHolder(parent)
            R.layout.list_item_series_recommend_live_card ->
                SeriesRecommendLiveCardViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommend = recommends[position]
        val content = recommend.content

        if (holder is SeriesRecommendCardViewHolder) {
            // 動画データ設定

            when (ApiContentEntity.Type.getType(recommend.type)){
                // Special and series cards set episode title and date to empty and endDate to
                // null, so a recycled holder does not keep an episode's values.
                ApiContentEntity.Type.SPECIAL -> {
                    // 特別版
                    holder.setThumbnail(
                        TVerApp.getSpecialThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    )
                    holder.seriesTitle = content.specialMainTitle
                    holder.episodeTitle = ""
                    holder.broadcastingDate = ""
                    holder.endDate = null
                }
                ApiContentEntity.Type.SERIES -> {
                    // シリーズ
                    holder.setThumbnail(
                        TVerApp.getSeriesThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    )
                    holder.seriesTitle = content.title
                    holder.episodeTitle = ""
                    holder.broadcastingDate = ""
                    holder.endDate = null
                }
                else -> {
                    // エピソード
                    holder.setThumbnail(
                        TVerApp.getEpisodeThumbnailURL(
                            content.id,
                            content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    )
                    holder.seriesTitle = content.seriesTitle
                    holder.episodeTitle = content.title
                    holder.broadcastingDate = StringUtil.broadcastInfoString(content)
                    // The end date text is built only when endAt is present; otherwise endDate is
                    // null.
                    holder.endDate = content.endAt?.let { DateUtil.getEndAtText(it) }
                }
            }

            // クリック処理設定
            holder.setOnClickListener { listener.onClickRecommend(position, recommend) }
        } else if (holder is SeriesRecommendLiveCardViewHolder) {
            // ライブ配信動画
            holder.setThumbnail(
                TVerApp.getLiveEpisodeThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            )
            holder.seriesTitle = content.seriesTitle
            holder.episodeTitle = content.title
            holder.broadcastingDate = DateUtil.getLiveStreamingDateText(content)

            val currentTime = TVer.getCurrentTime()
            // A missing endAt counts as 0, so such an item is never on air. For example, with
            // endAt 1000 and current time 900 the item is on air, and with endAt 900 and current
            // time 1000 it is not.
            val isOnAir = (recommend.content.endAt ?: 0L) > currentTime

            // ラベル設定
            recommend.content.dvr?.let { dvr ->
                if (dvr.isDVR == true
                    && (recommend.content.endAt ?: 0L) < currentTime
                    && (dvr.startAt ?: 0L) < currentTime
                    && (dvr.endAt ?: 0L) > currentTime) {
                    // The DVR label needs all of these: isDVR is true, the live end has passed,
                    // and the current time is strictly inside the DVR window. Missing DVR times
                    // count as 0, so a missing dvr.endAt never qualifies.
                    holder.setDvrLabel()
                } else if (isOnAir) {
                    if (recommend.content.isSpecialLive) {
                        holder.setSpecialLiveLabel()
                    } else {
                        holder.setRealtimeLabel()
                    }
                } else {
                    holder.hideLiveLabel()
                }
            } ?: if (isOnAir) {
                // This branch runs only when dvr is null, because the let block above always
                // produces Unit. The same on-air rule then chooses the special live label, the
                // realtime label or no label.
                if (recommend.content.isSpecialLive) {
                    holder.setSpecialLiveLabel()
                } else {
                    holder.setRealtimeLabel()
                }
            } else {
                holder.hideLiveLabel()
            }

            // クリック処理設定
            holder.setOnClickListener { listener.onClickRecommend(position, recommend) }
        } else {
            // 想定外のViewHolderの場合
            Timber.d("Undefined ViewHolder type: ${holder::class.java.simpleName}")
        }
    }
}
