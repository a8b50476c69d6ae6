/*
 * Shows a season's episodes in a RecyclerView, showing at most 20 episode rows plus a read-more
 * row until the user asks for the rest. The isShowingAll flag drives both getItemCount and
 * getItemViewType. onCreateViewHolder turns those view types, which are layout resource ids, into
 * holders and wires the read-more click. That click flips the flag after a short delay and tells
 * the adapter which rows changed. onBindViewHolder fills each episode row from the episode at the
 * same position, and on tap sends two log events tagged with the host's screen name before passing
 * the episode to the listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters

import android.graphics.Color
import android.view.View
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
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * Adapter positions index the episodes list directly, so episode rows always sit at positions 0 to
 * 19 while collapsed and 0 to size minus 1 once expanded.
 */
class SeasonEpisodeAdapter(
    private val episodes: List<ApiSeasonEpisodesResponseEntity.Episode>,
    private val listener: OnSeasonEpisodeSelectedListener,
    private val hasScreenName: IHasScreenName
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * エピソードを展開して保持しているかどうかを示す
     */
    private var isShowingAll = episodes.size <= EXPANDABLE_EPISODE_COUNT

    /**
     * Collapsed, the count is fixed at 21 whatever the list size: with 35 episodes there are 21
     * rows. With 20 or fewer episodes the flag starts true, so a 20-episode season shows 20 rows
     * and no read-more row.
     */
    override fun getItemCount(): Int {
        return if (isShowingAll) episodes.size else EXPANDABLE_EPISODE_COUNT + 1 /* +readmoreBtn */
    }

    /**
     * Returning layout ids as view types lets onCreateViewHolder switch on them directly. Because
     * the collapsed count is 21, only position 20 meets this test.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!isShowingAll && position >= EXPANDABLE_EPISODE_COUNT) {
            /* show "more" */
            R.layout.view_list_item_season_episode_horizon_read_more
        } else {
            R.layout.list_item_season_episode
        }
    }

    /**
     * Any view type other than the listed layout ids throws, so getItemViewType must only return
     * ids handled here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_season_episode -> SeasonEpisodeViewHolder(parent);
            R.layout.list_item_home_recommended_for_you_item ->
                HorizontalSeasonEpisodeViewHolder(parent).apply { setLiveTagVisible(false) }
            R.layout.view_list_item_season_episode_horizon_read_more ->
                ReadMoreSeasonEpisodeViewHolder(parent).apply {
                    // The listener is attached once, when the holder is created, so it is not
                    // rebound on each onBindViewHolder call.
                    setOnClickReadMoreListener(View.OnClickListener {
                        // The holder's loading flag is raised at once and is cleared in the
                        // delayed Runnable just before the list expands.
                        isLoading = true
                        // Records the read-more action as a view event under the host's screen
                        // name, alongside the tag event below.
                        TverLog.sendEvent(
                            true,
                            false,
                            false,
                            hasScreenName.screenName,
                            TverLog.GAType.EVENT,
                            "app", "view", "/episode/more"
                        )

                        TverLog.sendTVerTagEvent(
                            hasScreenName,
                            "app", "click", "/episode/more",
                        )

                        // The expansion waits LOADING_ANIMATION_MILLISECOND, 300 ms, after the
                        // tap, so during that time the row keeps its loading state and the list
                        // stays collapsed.
                        postDelayed(Runnable {
                            isLoading = false
                            isShowingAll = true
                            // Runs after isShowingAll is set, so itemCount is already
                            // episodes.size. With 35 episodes the read-more row at 20 becomes an
                            // episode and positions 21 to 34, a count of 14, are inserted.
                            notifyItemChanged(EXPANDABLE_EPISODE_COUNT)
                            notifyItemRangeInserted(EXPANDABLE_EPISODE_COUNT + 1, itemCount - EXPANDABLE_EPISODE_COUNT - 1)
                        }, LOADING_ANIMATION_MILLISECOND)
                    })
                }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * The binding path is chosen by holder class, and a branch indexes episodes only after its
     * holder type matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalSeasonEpisodeViewHolder) {
            val episode = episodes[position]
            with(holder) {
                seriesTitle = episode.content.seriesTitle
                episodeTitle = episode.content.title

                val thumbnailUrl: String
                if (episode.type_2 == ApiContentEntity.Type.LIVE) {
                    airtimeText = DateUtil.getLiveStreamingDateText(episode.content)
                    airtimeVisible = !airtimeText.isNullOrEmpty()

                    val currentTime = TVer.getCurrentTime()

                    val isOnLive = (episode.content.endAt ?: 0L) > currentTime
                    val isChasingPlayback = episode.content.dvr != null &&
                            episode.content.dvr.isDVR() == true && (
                            (episode.content.endAt ?: 0L) < currentTime &&
                                    (episode.content.dvr.startAt ?: 0L) < currentTime &&
                                    (episode.content.dvr.endAt ?: 0L) > currentTime
                            )
                    if (isChasingPlayback) {
                        setStimulateText(R.string.chasing_playback_text, Color.rgb(74, 195, 112))
                    } else if (isOnLive) {
                        setStimulateText(
                            if (episode.content.isSpecialLive) {
                                R.string.special_live_label
                            } else {
                                R.string.realtime_delivery_text
                            },
                            Color.rgb(244, 145, 59)
                        )
                    } else {
                        hideStimulateText()
                    }

                    thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                } else {
                    airtimeText = StringUtil.broadcastInfoString(episode.content)
                    airtimeVisible = !airtimeText.isNullOrEmpty()
                    setEndTimeText(
                        if (episode.content.endAt != null) {
                            DateUtil.getEndAtText(episode.content.endAt)
                        } else {
                            null
                        }
                    )

                    thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                setThumbnail(thumbnailUrl)
                setOnClickListener(View.OnClickListener {
                    Exclusive.normal()
                        .tap(Runnable {
                            TverLog.sendEvent(
                                true, true, false,
                                hasScreenName.screenName,
                                TverLog.GAType.EVENT,
                                "app", "click",
                                "/0/episode/$position/episode/" + episode.content.id,
                                if (DataRepository.isDVR()) {
                                    "【タップ】エピソード詳細DVR_エピソード"
                                } else {
                                    "【タップ】エピソード詳細_エピソード"
                                }
                            )

                            TverLog.sendTVerTagEvent(
                                hasScreenName,
                                "app", "click",
                                "/0/episode/$position/episode/" + episode.content.id,
                            )

                            listener.onSelectSeasonEpisode(episode)
                        })
                })
            }
        } else if (holder is SeasonEpisodeViewHolder) {
            // This indexing stays in range because this branch only receives holders created for
            // episode view types, and those exist only at positions below the current item count.
            val episode = episodes[position]
            with(holder) {
                setTitle(episode.content.title)

                val thumbnailUrl: String
                // Live episodes get a streaming date text and the live thumbnail URL, and every
                // other type gets the broadcast info text, an end date and the regular thumbnail
                // URL. Both URLs use the episode's id and version at SMALL size.
                if (episode.type_2 == ApiContentEntity.Type.LIVE) {
                    setBroadcastingDate(DateUtil.getLiveStreamingDateText(episode.content))

                    val currentTime = TVer.getCurrentTime()

                    val isOnLive = (episode.content.endAt ?: 0L) > currentTime

                    val isChasingPlayback = episode.content.dvr != null &&
                            episode.content.dvr.isDVR() == true && (
                            (episode.content.endAt ?: 0L) < currentTime &&
                                    (episode.content.dvr.startAt ?: 0L) < currentTime &&
                                    (episode.content.dvr.endAt ?: 0L) > currentTime
                            )

                    thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                } else {
                    setBroadcastingDate(StringUtil.broadcastInfoString(episode.content))
                    // The end date is built only when endAt is present. Otherwise null is passed
                    // on, so the holder gets no end date text.
                    setEndDate(
                        if (episode.content.endAt != null) {
                            DateUtil.getEndAtText(episode.content.endAt)
                        } else {
                            null
                        }
                    )

                    thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                // The URL from whichever branch ran is applied here, so both branches must assign
                // thumbnailUrl before this line.
                setThumbnail(thumbnailUrl)
                // The logging and the listener call live inside the Runnable given to
                // Exclusive.normal().tap, so they happen only when that call runs it.
                setOnClickListener(View.OnClickListener {
                    Exclusive.normal()
                        .tap(Runnable {
                            // The path combines the position captured at bind time with the
                            // content id: position 3 with id "abc" gives
                            // "/0/episode/3/episode/abc". The label switches to the DVR variant
                            // when DataRepository.isDVR() is true.
                            TverLog.sendEvent(
                                true, true, false,
                                hasScreenName.screenName,
                                TverLog.GAType.EVENT,
                                "app", "click",
                                "/0/episode/$position/episode/" + episode.content.id,
                                if (DataRepository.isDVR()) {
                                    "【タップ】エピソード詳細DVR_エピソード"
                                } else {
                                    "【タップ】エピソード詳細_エピソード"
                                }
                            )

                            // Sends the same path as a tag event, using the host object itself
                            // rather than only its screen name.
                            TverLog.sendTVerTagEvent(
                                hasScreenName,
                                "app", "click",
                                "/0/episode/$position/episode/" + episode.content.id,
                            )

                            // The listener is called last, after both log events have been sent
                            // for this tap.
                            listener.onSelectSeasonEpisode(episode)
                        })
                })
            }
        } else if (holder is ReadMoreSeasonEpisodeViewHolder) {
            holder.apply { }
        }
    }

    /**
     * Implemented by the host, it receives the tapped episode from either episode row type.
     */
    interface OnSeasonEpisodeSelectedListener {
        fun onSelectSeasonEpisode(episode: ApiSeasonEpisodesResponseEntity.Episode)
    }

    companion object {
        /**
         * Collapsing only applies to seasons with more than this many episodes, and the read-more
         * row takes the position equal to this value.
         */
        private const val EXPANDABLE_EPISODE_COUNT = 20
        /**
         * Delay in milliseconds between a read-more tap and the list expanding.
         */
        private const val LOADING_ANIMATION_MILLISECOND = 300L
    }
}
