/*
 * Lists a season's episodes in a horizontal RecyclerView. A list longer than 20 starts collapsed,
 * showing the first 20 episodes followed by a read-more cell. Tapping read-more logs analytics and
 * shows a loading state for 300 ms. The adapter then expands in place: the read-more slot becomes
 * an episode and the remaining episodes are inserted after it. Each episode cell picks its
 * thumbnail, airtime and status label depending on whether the episode is live, and a tap logs
 * analytics before passing the episode to the listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.HorizontalSeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.ReadMoreSeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

class HorizontalSeasonEpisodeAdapter(
        private val episodes: List<ApiSeasonEpisodesResponseEntity.Episode>,
        private val listener: OnSeasonEpisodeSelectedListener,
        private val hasScreenName: IHasScreenName
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * False only while the list is collapsed. Read-more sets it to true, and nothing sets it back.
     */
    private var isShowingAll: Boolean = false

    init {
        // A list of 20 or fewer episodes starts fully shown, so no read-more cell ever exists; 21
        // or more start collapsed.
        isShowingAll = episodes.size <= EXPANDABLE_EPISODE_COUNT
    }

    interface OnSeasonEpisodeSelectedListener {
        fun onSelectSeasonEpisode(episode: ApiSeasonEpisodesResponseEntity.Episode)
    }

    override fun getItemCount(): Int {
        // A collapsed list always has 21 items, 20 episodes plus read-more, so 25 episodes show as
        // 21 items until expanded.
        return if (isShowingAll) episodes.size else EXPANDABLE_EPISODE_COUNT + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource IDs serve as view types, and only position 20 of a collapsed list gets
        // the read-more layout.
        return if (!isShowingAll && position >= EXPANDABLE_EPISODE_COUNT) R.layout.view_list_item_season_episode_horizon_read_more else R.layout.list_item_home_recommended_for_you_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_home_recommended_for_you_item -> {
                // The live tag is hidden on every episode cell here; live state is shown through
                // the status text set in onBindViewHolder.
                HorizontalSeasonEpisodeViewHolder(parent).apply { setLiveTagVisible(false) }
            }
            R.layout.view_list_item_season_episode_horizon_read_more -> {
                ReadMoreSeasonEpisodeViewHolder(parent).apply {
                    setOnClickReadMoreListener {
                        // The read-more cell stays in its loading state until the delayed
                        // expansion clears it.
                        isLoading = true
                        TverLog.sendEvent(
                                true,
                                false,
                                false,
                                hasScreenName.screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                "view",
                                "/episode/more"
                        )
                        TverLog.sendTVerTagEvent(hasScreenName, "app", "click", "/episode/more", null)
                        // The expansion runs after LOADING_ANIMATION_MILLISECOND, so the loading
                        // state stays visible for 300 ms.
                        postDelayed({
                            isLoading = false
                            isShowingAll = true

                            // With 25 episodes the read-more cell at position 20 becomes an
                            // episode and positions 21–24 are inserted after it.
                            notifyItemChanged(EXPANDABLE_EPISODE_COUNT)
                            // itemCount is read after isShowingAll becomes true, so it already
                            // returns the full episode count.
                            notifyItemRangeInserted(EXPANDABLE_EPISODE_COUNT + 1, itemCount - EXPANDABLE_EPISODE_COUNT - 1)

                        }, LOADING_ANIMATION_MILLISECOND)
                    }
                }
            }
            else -> {
                // Only the two layout IDs returned by getItemViewType are valid view types.
                throw IllegalArgumentException("Invalid viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalSeasonEpisodeViewHolder -> {
                // Episode holders only occupy positions below the read-more slot or belong to an
                // expanded list, so this index stays within episodes.
                val episode = episodes[position]
                holder.seriesTitle = episode.content.seriesTitle
                holder.episodeTitle = episode.content.title

                val thumbnailUrl = if (episode.type == ApiContentEntity.Type.LIVE) {
                    holder.airtimeText = DateUtil.getLiveStreamingDateText(episode.content)
                    holder.airtimeVisible = !holder.airtimeText.isNullOrEmpty()
                    val timeStamp = TVer.getCurrentTime()
                    // A missing endAt counts as 0, so the episode is never treated as
                    // broadcasting.
                    val isBroadcasting = (episode.content.endAt ?: 0) > timeStamp
                    // Chasing means DVR is on, the broadcast has ended, and now lies inside the
                    // DVR window; for example, endAt 100, now 150 and a DVR window of 120 to 200
                    // is chasing. A missing DVR endAt counts as 0, which rules chasing out.
                    val isChasing =
                            episode.content.dvr?.isDVR == true && episode.content.endAt ?: 0 < timeStamp && episode.content.dvr?.startAt ?: 0 < timeStamp && episode.content.dvr?.endAt ?: 0 > timeStamp
                    // Chasing is checked before broadcasting, and the label is hidden when neither
                    // applies.
                    when {
                        isChasing -> holder.setStimulateText(R.string.chasing_playback_text, Color.rgb(74, 195, 112))
                        isBroadcasting -> holder.setStimulateText(if (episode.content.isSpecialLive) {
                            R.string.special_live_label
                        } else {
                            R.string.realtime_delivery_text
                        }, Color.rgb(244, 145, 59))
                        else -> holder.hideStimulateText()
                    }

                    // Live episodes use the live thumbnail URL and all others the regular one,
                    // both at small size.
                    TVerApp.getLiveEpisodeThumbnailURL(episode.content.id, episode.content.version, TVerApp.ThumbnailSize.SMALL)
                } else {
                    holder.airtimeText = StringUtil.broadcastInfoString(episode.content)
                    holder.airtimeVisible = holder.airtimeText.isNullOrEmpty().not()
                    // endTimeText becomes null when endAt is absent.
                    holder.endTimeText = episode.content.endAt?.let { DateUtil.getEndAtText(it) }
                    TVerApp.getEpisodeThumbnailURL(episode.content.id, episode.content.version, TVerApp.ThumbnailSize.SMALL)
                }

                holder.setThumbnail(thumbnailUrl)
                holder.setOnClickListener {
                    Exclusive.normal().tap {
                        // The event path embeds the bound position and episode ID; for example,
                        // position 3 gives /0/episode/3/episode/<id>. The label depends on
                        // DataRepository.isDVR().
                        TverLog.sendEvent(
                                true,
                                true,
                                false,
                                hasScreenName.screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                "click",
                                "/0/episode/$position/episode/${episode.content.id}",
                                if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_エピソード" else "【タップ】エピソード詳細_エピソード"
                        )
                        TverLog.sendTVerTagEvent(hasScreenName, "app", "click", "/0/episode/$position/episode/${episode.content.id}", null)
                        // The listener is called only after both analytics events have been sent.
                        listener.onSelectSeasonEpisode(episode)
                    }
                }
            }
            is ReadMoreSeasonEpisodeViewHolder -> {

            }
        }
    }

    companion object {
        private const val LOADING_ANIMATION_MILLISECOND = 300L
        /**
         * This is both the number of episodes shown while collapsed and the position of the
         * read-more cell.
         */
        private const val EXPANDABLE_EPISODE_COUNT = 20
    }
}
