/*
 * Builds the rows of a series screen, in this order: a block per season (title row, one row per
 * episode, and an optional "see more" row) or a single empty row when there are no seasons, then
 * an optional SVOD row, then an optional recommendations row. Positions are never stored: getItem
 * walks the visible seasons on every lookup and turns a position into an Item whose layout ID
 * doubles as the view type. The showing and loading arrays are indexed like seasonEpisodes.
 * filter, clearFilter and the notify methods change showing or loading, adjust mItemCount by the
 * same row counts getItem derives, and fire matching range notifications.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.extension.InvalidPositionException
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeasonLiveEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeeMoreSeasonEpisodesViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SVODViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeasonEmptyViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesComponentTitleViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesRecommendsViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * The adapter keeps the seasonEpisodes list it is given and reads each season's episodes.size and
 * hasNext at every lookup, so a season whose episodes grow is only reflected once
 * notifyAddSeasonEpisodes is called.
 */
class SeriesMainRecyclerAdapter(
    private val seriesData: CdnSeriesContentDataEntity,
    private val seasonEpisodes: List<SeasonEpisodes>,
    private val svod: List<SVodData>?,
    private val recommends: ApiRecommendSeriesResponseEntity,
    private val listener: OnItemSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The season blocks come first in the adapter, so position 0 is always the first visible
         * season's title while any season is shown.
         */
        private const val SEASON_EPISODES_START_POSITION = 0
    }

    /**
     * シーズンごとの表示/非表示フラグ
     */
    private val showing = BooleanArray(seasonEpisodes.size) { true }

    /**
     * SeeMore読み込み中フラグ
     */
    private val loading = BooleanArray(seasonEpisodes.size)

    /**
     * This must always equal the number of rows getItem can resolve, or RecyclerView will ask for
     * positions that throw InvalidPositionException; filter, clearFilter and
     * notifyAddSeasonEpisodes keep it in step.
     */
    private var mItemCount: Int

    /**
     * Each position argument is the holder's adapterPosition read at click time, so it stays
     * correct after filtering shifts rows.
     */
    interface OnItemSelectedListener {
        fun onRecommendSelected(
            position: Int,
            index: Int,
            recommend: ApiRecommendSeriesResponseEntity.RecommendContentEntity
        )

        fun onClickEpisodeInformation(
            position: Int,
            seasonIndex: Int,
            episodeIndex: Int,
            season: ApiContentEntity,
            episode: SeasonEpisodesEntity.Episode
        )

        fun onClickSeeMore(
            position: Int,
            seasonIndex: Int,
            episodesCount: Int,
            season: ApiContentEntity,
            episodes: List<SeasonEpisodesEntity.Episode>
        )

        fun onSeasonEpisodeSelected(
            position: Int,
            seasonIndex: Int,
            episodeIndex: Int,
            season: ApiContentEntity,
            episode: SeasonEpisodesEntity.Episode
        )

        fun onSVODSelected(position: Int, index: Int, svod: SVodData)
    }

    init {
        // 項目数
        var itemCount: Int
        // Example: season A with 2 episodes and hasNext, season B with 3 episodes and no hasNext
        // gives (1+2+1)+(1+3) = 8 rows; a non-empty svod and non-empty recommendations make it 10.
        itemCount = if (seasonEpisodes.isEmpty()) {
            1        // Emptyアイテム分
        } else {
            var count = 0
            for (se in seasonEpisodes) {
                count++ // Season title分
                count += se.episodes.size    // シーズン配信回数分
                if (se.hasNext) count++ // さらに表示分
            }
            count
        }
        // A null or empty svod list adds no row, which matches the isNotEmpty check in getItem.
        if (svod != null && svod.isNotEmpty()) itemCount++    // SVOD件数分
        itemCount = if (recommends.contents.isNotEmpty()) (itemCount + 1) else itemCount // おすすめリスト分

        mItemCount = itemCount
    }


    override fun getItemCount(): Int {
        return mItemCount
    }

    /**
     * The view type is the layout resource ID of the resolved Item, so onCreateViewHolder can
     * switch on layout IDs directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_series_recommends -> {
                SeriesRecommendsViewHolder(parent).apply {
                    setTitle(R.string.recommend_for_you_title)
                    // The recommendation and SVOD rows get their data here, at creation, because
                    // their content never changes for this adapter; their bind branches are empty.
                    setRecommendItems(recommends.contents) { horizontalPosition, data ->
                        listener.onRecommendSelected(adapterPosition, horizontalPosition, data)
                    }
                }
            }
            R.layout.list_item_text -> SeriesComponentTitleViewHolder(parent)
            R.layout.list_item_svod_series -> {
                SVODViewHolder(parent).apply {
                    title = seriesData.title
                    setThumbnail(
                        TVerApp.getSeriesThumbnailURL(
                            seriesData.id,
                            seriesData.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    )
                    // The SVOD view type only comes from getItem when svod is non-null and
                    // non-empty, so this assertion holds for that row.
                    val sVod = svod!!
                    setSVOD(sVod) { horizontalPosition, data ->
                        listener.onSVODSelected(adapterPosition, horizontalPosition, data)
                    }
                }
            }
            R.layout.list_item_season_episode -> SeasonEpisodeViewHolder(parent)
            R.layout.list_item_season_empty -> SeasonEmptyViewHolder(parent)
            R.layout.list_item_season_live_episode -> SeasonLiveEpisodeViewHolder(parent)
            R.layout.list_item_see_more_season_episodes -> SeeMoreSeasonEpisodesViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SeriesComponentTitleViewHolder) {
            val component = getItem(position) as Item.SeasonTitle
            holder.text = component.title

            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(holder.itemView.layoutParams).apply {
                    // The wrapping params are assigned back to the view so the margin set below
                    // actually takes effect.
                    holder.itemView.layoutParams = this
                }).apply {
                // Only the title at position 0 gets the extra top margin; every other title is
                // reset to 0 because holders are recycled and may still carry it.
                topMargin = if (position == SEASON_EPISODES_START_POSITION) {
                    holder.itemView.resources.getDimensionPixelSize(R.dimen.series_season_title_first_top_adjust_margin)
                } else {
                    0
                }
            }
        } else if (holder is SeasonEpisodeViewHolder) {
            val item = getItem(position) as Item.SeasonEpisode
            // Item holds indices rather than data, so the season and episode are looked up again
            // on each bind.
            val (season, episode) = getSeasonAndEpisode(item)

            val content = episode.content

            holder.setThumbnail(
                TVerApp.getEpisodeThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            )
            holder.setTitle(content.title)
            holder.setBroadcastingDate(content.broadcastDateLabel)
            holder.setEndDate(content.endAt?.let {
                DateUtil.getEndAtText(it)
            })
            holder.setVideoLength(episode.resume?.contentDuration)
            holder.setupResumeBar(episode.resume)

            holder.changeConstraint(content.title)

            // The listener reads holder.adapterPosition when clicked instead of capturing
            // position, because filtering can move the row after binding.
            holder.setOnClickListener {
                listener.onSeasonEpisodeSelected(
                    holder.adapterPosition,
                    item.seasonIndex,
                    item.episodeIndex,
                    season,
                    episode
                )
            }
        } else if (holder is SeasonLiveEpisodeViewHolder) {
            val item = getItem(position) as Item.SeasonLiveEpisode
            val (season, episode) = getSeasonAndEpisode(item)

            val content = episode.content

            holder.setThumbnail(
                TVerApp.getLiveEpisodeThumbnailURL(
                    content.id, content.version, TVerApp.ThumbnailSize.SMALL
                )
            )
            holder.setTitle(content.title)
            holder.setBroadcastingDate(DateUtil.getLiveStreamingDateText(content))

            // Unset endAt and DVR times count as 0, so an episode with no endAt is never on air.
            // Example: endAt=100, now=150, DVR window 120..200 gives the DVR label; if now=90
            // instead, the episode is on air and gets the special or realtime label.
            val currentTime = TVer.getCurrentTime()
            val onAir = (content.endAt ?: 0L) > currentTime
            val dvr = content.dvr

            if (dvr?.isDVR == true &&
                (content.endAt
                    ?: 0L) < currentTime &&
                (dvr.startAt ?: 0L) < currentTime &&
                (dvr.endAt ?: 0L) > currentTime
            ) {
                holder.setDvrLabel()
            } else if (onAir) {
                if (content.isSpecialLive) {
                    holder.setSpecialLiveLabel()
                } else {
                    holder.setRealtimeLabel()
                }
            } else {
                holder.hideLiveLabel()
            }

            holder.changeConstraint(content.title)

            holder.setOnClickListener {
                listener.onSeasonEpisodeSelected(
                    holder.adapterPosition,
                    item.seasonIndex,
                    item.episodeIndex,
                    season,
                    episode
                )
            }
        } else if (holder is SeasonEmptyViewHolder) {

        } else if (holder is SeeMoreSeasonEpisodesViewHolder) {
            val item = getItem(position) as Item.SeeMoreSeasonEpisode
            val seasonIndex = item.seasonIndex

            // The loading flag lives in the adapter rather than the holder, so a recycled or
            // rebound row still shows the spinner while a request for that season is pending.
            holder.isLoading = loading[seasonIndex]
            holder.setOnClickListener {
                // The flag stays set until notifyAddSeasonEpisodes or notifyFailedToUpdateEpisodes
                // clears it and rebinds the row.
                loading[seasonIndex] = true
                holder.isLoading = true
                val seasonEpisodes = seasonEpisodes[seasonIndex]
                listener.onClickSeeMore(
                    holder.adapterPosition,
                    seasonIndex,
                    seasonEpisodes.episodes.size,
                    seasonEpisodes.season,
                    seasonEpisodes.episodes
                )
            }
        } else if (holder is SVODViewHolder) {

        } else if (holder is SeriesRecommendsViewHolder) {

        } else {
            Timber.w("Undefined ViewHolder type: ${holder::class.java.simpleName}")
        }

    }

    /**
     * Shows only the seasons whose seasonID equals the argument; if several match, all stay
     * visible, and if none match, every season block is removed. pos is the adapter position of
     * the next visible block, and removeCount collects consecutive newly hidden blocks so they are
     * removed in one range before that block. Example with visible blocks A(3 rows), B(4), C(2)
     * and filter on B: remove 0..2, pos becomes 4, then remove 2 rows at 4.
     */
    fun filter(seasonID: String) {
        val length = seasonEpisodes.size
        var pos = 0
        var removeCount = 0
        for (i in 0 until length) {
            val seasonEpisodes = seasonEpisodes[i]
            var seasonLength = 1 + seasonEpisodes.episodes.size  // シーズンタイトル1行 + 配信回数分
            if (seasonEpisodes.hasNext) seasonLength++ // さらに表示があれば1行プラス

            val visible = seasonID == seasonEpisodes.seasonID
            val beforeVisible = showing[i]

            showing[i] = visible
            if (visible) {
                // Hidden blocks before this one are removed at pos, the current start of this
                // block, before pos moves past it.
                if (removeCount > 0) {
                    mItemCount -= removeCount
                    notifyItemRangeRemoved(pos, removeCount)
                    removeCount = 0
                }
                // A block that was hidden and is now shown is inserted at pos.
                if (!beforeVisible) {
                    mItemCount += seasonLength
                    notifyItemRangeInserted(pos, seasonLength)
                }
                pos += seasonLength
            } else if (beforeVisible) {
                removeCount += seasonLength
            }
        }
        // Trailing hidden blocks sit after every kept block, at the final pos.
        if (removeCount > 0) {
            mItemCount -= removeCount
            notifyItemRangeRemoved(pos, removeCount)
        }
        // The row now at position 0 may have moved there, so it is rebound for its top margin.
        if (mItemCount > 0) notifyItemChanged(SEASON_EPISODES_START_POSITION)
    }

    /**
     * Makes every season visible again, collecting consecutive hidden blocks in insertCount and
     * inserting them in one range before the next block that was already shown. Example: A hidden
     * (3 rows), B shown (4), C hidden (2): insert 3 at 0, rebind row 3 (B's title), then insert 2
     * at 7.
     */
    fun clearFilter() {
        val length = seasonEpisodes.size
        var pos = 0
        var insertCount = 0
        for (i in 0 until length) {
            val seasonEpisodes = seasonEpisodes[i]
            var seasonLength = 1 + seasonEpisodes.episodes.size  // シーズンタイトル1行 + 配信回数分
            if (seasonEpisodes.hasNext) seasonLength++ // さらに表示があれば1行プラス

            val beforeVisible = showing[i]

            showing[i] = true
            if (beforeVisible) {
                if (insertCount > 0) {
                    mItemCount += insertCount
                    notifyItemRangeInserted(pos, insertCount)
                    // The title that was at position 0 moved down and must drop its top margin.
                    if (pos == SEASON_EPISODES_START_POSITION) notifyItemChanged(insertCount)
                    pos += insertCount
                    insertCount = 0
                }
                pos += seasonLength
            } else {
                insertCount += seasonLength
            }
        }
        // Hidden blocks at the end are inserted after the last visible block.
        if (insertCount > 0) {
            mItemCount += insertCount
            notifyItemRangeInserted(pos, insertCount)
        }
    }

    /**
     * Expects the season's episodes list to already include the additions, and getItem reads
     * hasNext, so both must already reflect the new state for mItemCount to match. The loop finds
     * the position of that season's old "see more" row. Example: A has 4 rows including see more,
     * and B grew from 3 to 5 episodes (additions=2), so pos = 4+1+5-2 = 8, where B's old see-more
     * row sat.
     */
    fun notifyAddSeasonEpisodes(
        seasonID: String,
        additions: Int,
        needRemoveSeeMore: Boolean
    ) {
        var pos = 0
        val length = seasonEpisodes.size
        for (i in 0 until length) {
            val seasonEpisodes = seasonEpisodes[i]
            if (showing[i]) {
                pos += 1 + seasonEpisodes.episodes.size  // シーズンタイトル1行 + 配信回数分
                // Subtracting the additions turns "after the new last episode" into "after the old
                // last episode".
                if (seasonID == seasonEpisodes.seasonID) {
                    pos -= additions
                    loading[i] = false
                    break
                }
                if (seasonEpisodes.hasNext) pos++ // さらに表示があれば1行プラス
            } else if (seasonID == seasonEpisodes.seasonID) {
                loading[i] = false
                return
            }
        }
        mItemCount += additions
        // The old see-more row is removed at pos before the new episodes are inserted at the same
        // position.
        if (needRemoveSeeMore) {
            mItemCount--
            notifyItemRemoved(pos)
        }
        notifyItemRangeInserted(pos, additions)
        // The kept see-more row has moved to pos + additions and is rebound so it drops the
        // loading spinner.
        if (!needRemoveSeeMore) notifyItemChanged(pos + additions)
    }

    /**
     * Clears the loading flag for the matching season and rebinds its see-more row, found at title
     * + episode rows past the season's start. The loop does not stop at a match, so every season
     * with that ID is handled.
     */
    fun notifyFailedToUpdateEpisodes(seasonID: String) {
        var pos = 0
        val length = seasonEpisodes.size
        for (i in 0 until length) {
            val seasonEpisodes = seasonEpisodes[i]
            // 非表示のシーズンは行を持たない
            if (!showing[i]) {
                if (seasonID == seasonEpisodes.seasonID) loading[i] = false
                continue
            }
            pos += 1 + seasonEpisodes.episodes.size  // シーズンタイトル1行 + 配信回数分
            if (seasonID == seasonEpisodes.seasonID) {
                loading[i] = false
                notifyItemChanged(pos)
            }
            if (seasonEpisodes.hasNext) pos++ // さらに表示があれば1行プラス
        }
    }


    /**
     * Resolves a position by counting down offset through each visible block; the first count that
     * reaches -1 identifies the row. Example: seasons A(2 episodes, hasNext) and B(3 episodes),
     * position 5: title A takes offset to 4, A's episodes to 2, see more to 1, title B to 0, B's
     * episodes to -3, so the row is B's episode 0+... offset -3+3 = 0, i.e. SeasonEpisode(1, 0).
     */
    private fun getItem(position: Int): Item {
        var offset = position

        if (seasonEpisodes.isEmpty()) {
            offset--                    // Emptyアイテム分
            if (offset == -1) {
                return Item.SeasonEmpty
            }
        } else {
            // Hidden seasons are skipped, so they take no positions.
            for (i in seasonEpisodes.indices) {
                if (!showing[i]) continue
                val seasonEpisodes = seasonEpisodes[i]

                offset--            // Season title分
                if (offset == -1) {
                    val title = seasonEpisodes.seasonTitle ?: ""
                    return Item.SeasonTitle(title)
                }

                offset -= seasonEpisodes.episodes.size    // シーズン配信回数分
                if (offset < 0) {
                    // Adding the size back gives the index within this season's episodes.
                    offset += seasonEpisodes.episodes.size
                    val type2 = seasonEpisodes.episodes[offset].contentType
                    return if (type2 == ApiContentEntity.Type.LIVE) {
                        Item.SeasonLiveEpisode(i, offset)
                    } else {
                        Item.SeasonEpisode(i, offset)
                    }
                }

                if (seasonEpisodes.hasNext) {
                    offset--          // さらに表示分
                    if (offset == -1) {
                        return Item.SeeMoreSeasonEpisode(i)
                    }
                }
            }
        }

        // After the seasons, the SVOD row takes one position if the list is non-empty.
        svod?.let { svod ->
            if (svod.isNotEmpty()) {          // SVOD分
                if (--offset == -1) {
                    return Item.SVOD
                }
            }
        }

        // The recommendations row is the last position; whether it exists at all is decided by
        // mItemCount.
        if (offset == 0) {
            return Item.Recommend
        }

        throw InvalidPositionException(position)


    }

    /**
     * Resolves a row's season and episode indices against the current seasonEpisodes list, so the
     * indices must still be valid for it.
     */
    private fun getSeasonAndEpisode(seasonAndEpisode: Item.SeasonItem): Pair<ApiContentEntity, SeasonEpisodesEntity.Episode> {
        val seasonEpisodes = seasonEpisodes[seasonAndEpisode.seasonIndex]
        return Pair(
            seasonEpisodes.season,
            seasonEpisodes.episodes[seasonAndEpisode.episodeIndex]
        )
    }

    /**
     * Each row kind carries its layout resource ID, which getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    private sealed class Item(val itemViewType: Int) {

        object Recommend : Item(R.layout.list_item_series_recommends)
        object SVOD : Item(R.layout.list_item_svod_series)
        class SeasonTitle(val title: String) : Item(R.layout.list_item_text)
        object SeasonEmpty : Item(R.layout.list_item_season_empty)

        class SeeMoreSeasonEpisode(val seasonIndex: Int) : Item(R.layout.list_item_see_more_season_episodes)

        /**
         * Shared by regular and live episode rows so getSeasonAndEpisode can take either.
         */
        sealed class SeasonItem(itemViewType: Int) :
            Item(itemViewType) {
            abstract val seasonIndex: Int
            abstract val episodeIndex: Int
        }

        class SeasonEpisode(
            override val seasonIndex: Int,
            override val episodeIndex: Int
        ) : SeasonItem(R.layout.list_item_season_episode)

        class SeasonLiveEpisode(
            override val seasonIndex: Int,
            override val episodeIndex: Int
        ) : SeasonItem(R.layout.list_item_season_live_episode)
    }
}
