/*
 * Presents a live episode's detail list in a RecyclerView. Each season gets a block of a title
 * row, episode or live-episode rows and an optional see-more row; with no seasons there is a
 * single empty row instead. After that come one SVOD row, then a recommendation header and items
 * unless the screen is a landscape tablet. No per-row list is stored: getItem recomputes what sits
 * at a position from seasonEpisodes, the per-season showing flags and the landscape-tablet flag,
 * and mItemCount must agree with that walk. filter, clearFilter, notifyAddSeasonEpisodes and
 * notifyOrientationChanged change flags or rely on grown episode lists, then adjust mItemCount and
 * send matching range notifications. Lookup gives recommendation items one grid span and every
 * other row the full width.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.extension.InvalidPositionException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendPortraitViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SVODViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeasonEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeasonLiveEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.SeeMoreSeasonEpisodesViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeasonEmptyViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series.SeriesComponentTitleViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * isLandscape is read only here to seed mIsLandscapeTablet; afterwards notifyOrientationChanged
 * keeps that flag current.
 */
class LiveDetailMainRecyclerAdapter(
    private val apiLiveEpisode: ApiLiveEpisodeResponseEntity,
    private val seasonEpisodes: List<SeasonEpisodes>,
    private val svod: List<SVodData>?,
    private val recommends: ApiRecommendEpisodeResponseEntity,
    private val listener: OnClickItemListener,
    private val isTablet: Boolean,
    isLandscape: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    /**
     * True only on a tablet in landscape; while true, recommendation rows are left out of both
     * mItemCount and getItem.
     */
    private var mIsLandscapeTablet = isLandscape && isTablet
    /**
     * Number of rows RecyclerView sees. It is kept by hand: every method that shows or hides rows
     * changes it before notifying, so it matches the rows getItem can resolve.
     */
    private var mItemCount: Int

    /**
     * Per season index, whether that season's rows are in the list; filter and clearFilter change
     * it, and getItem and the notify methods skip hidden seasons when counting positions.
     */
    private val showing: BooleanArray
    /**
     * Per season index, whether a see-more request is pending; set by a see-more tap, cleared only
     * by notifyAddSeasonEpisodes or notifyFailedToUpdateEpisodes, and read when the see-more row
     * binds.
     */
    private val loading: BooleanArray

    init {
        showing = BooleanArray(seasonEpisodes.size) { true }
        loading = BooleanArray(this.seasonEpisodes.size) { false }

        // Worked count: seasons with 2 episodes plus hasNext and 1 episode without give 2 + (2+1)
        // + (1+0) = 6 season rows; with no seasons the single empty row counts as 1.
        val season = if (seasonEpisodes.isEmpty()) {
            1
        } else {
            seasonEpisodes.size +
                    seasonEpisodes.sumBy { season ->
                        season.episodes.size + if (season.hasNext) 1 else 0
                    }
        }

        // One more row for SVOD. With 3 recommendations that makes 6 + 1 + 4 = 11 rows in
        // portrait, or 7 on a landscape tablet.
        val tmp = season + 1
        mItemCount = if (!mIsLandscapeTablet) tmp + getRecommendComponentCount() else tmp
    }

    /**
     * Header plus one row per recommended content, or nothing when there are no contents, so an
     * empty recommendation block never shows a lone header.
     */
    private fun getRecommendComponentCount(): Int {
        return when (recommends.contents.isEmpty()) {
            true -> 0
            else -> recommends.contents.size + 1
        }
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    /**
     * The view type is the layout resource id carried by the ItemViewType, so onCreateViewHolder
     * switches on layout ids directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Unknown view types throw, so every id here has to match one produced by ItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The SVOD row is filled once at creation rather than in onBindViewHolder; there is
            // only one such row and its data comes from constructor vals.
            R.layout.list_item_svod_episode -> SVODViewHolder(parent).apply {
                fillParent(this, parent)
                title = apiLiveEpisode.series.content.title
                val id = apiLiveEpisode.series.content.id
                val version = apiLiveEpisode.series.content.version
                setThumbnail(
                    TVerApp.getSeriesThumbnailURL(
                        id,
                        apiLiveEpisode.series.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                )
                // adapterPosition is read at click time, so it reflects the row's current position.
                setSVOD(svod.orEmpty()) { index, svOdData -> listener.onSVODSelected(adapterPosition, index, svOdData) }
                setLinkToSeriesListener(id, version) { seriesID, index ->
                    listener.onClickSeriesTop(adapterPosition, seriesID, index)
                }
            }
            R.layout.list_item_episode_recommend_component_title -> {
                EpisodeRecommendHeaderViewHolder(parent).also { fillParent(it, parent) }
            }
            R.layout.list_item_episode_recommand_item -> EpisodeRecommendPortraitViewHolder(parent)
            R.layout.list_item_text -> SeriesComponentTitleViewHolder(parent).also { fillParent(it, parent) }
            R.layout.list_item_season_episode -> SeasonEpisodeViewHolder(parent).also { fillParent(it, parent) }
            R.layout.list_item_season_live_episode -> SeasonLiveEpisodeViewHolder(parent).also { fillParent(it, parent) }
            R.layout.list_item_see_more_season_episodes -> SeeMoreSeasonEpisodesViewHolder(parent).also {
                fillParent(it, parent)
            }
            R.layout.list_item_season_empty -> SeasonEmptyViewHolder(parent).also { fillParent(it, parent) }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * Each branch re-reads what the position holds via getItem and casts to the variant the holder
     * type implies; they agree because both derive from the same layout id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeriesComponentTitleViewHolder -> {
                val item = getItem(position) as ItemViewType.SeasonTitle
                holder.text = item.title
                // The title needs MarginLayoutParams; plain params are wrapped and assigned back
                // so the margin set below takes effect.
                val layoutParams = holder.itemView.layoutParams
                val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams
                } else {
                    ViewGroup.MarginLayoutParams(layoutParams).also { holder.itemView.layoutParams = it }
                }
                // Only the row at position 0 gets the extra top offset; other rows are reset to 0
                // because a recycled holder may still carry it.
                params.topMargin = if (position == 0) {
                    holder.itemView.resources
                        .getDimensionPixelSize(R.dimen.episode_season_title_first_top_adjust_margin)
                } else 0
            }
            is SeasonEpisodeViewHolder -> {
                // The item holds only indices; season and episode are looked up now from the
                // current lists.
                val getSeasonAndEpisode = getItem(position) as ItemViewType.SeasonEpisode
                val (season, episode) = getSeasonAndEpisode(getSeasonAndEpisode)
                holder.setTitle(episode.content.title)
                holder.setBroadcastingDate(episode.content.broadcastDateLabel)
                holder.setEndDate(episode.content.endAt?.let { DateUtil.getEndAtText(it) })
                holder.setThumbnail(
                    TVerApp.getEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                )
                holder.setVideoLength(episode.resume?.contentDuration)
                holder.setupResumeBar(episode.resume)
                holder.changeConstraint(episode.content.title)
                // The tap is routed through Exclusive.normal().tap, while the live-episode row
                // below calls the listener directly; the position passed is the one from this
                // bind.
                holder.setOnClickListener {
                    Exclusive.normal().tap {
                        listener.onSeasonEpisodeSelected(
                            position,
                            getSeasonAndEpisode.seasonIndex, getSeasonAndEpisode.episodeIndex,
                            season, episode
                        )
                    }
                }
            }
            is SeasonLiveEpisodeViewHolder -> {
                // Live episodes use the live thumbnail URL and a DVR, on-air or no label instead
                // of length and resume data.
                val getSeasonAndEpisode = getItem(position) as ItemViewType.SeasonLiveEpisode
                val (season, episode) = getSeasonAndEpisode(getSeasonAndEpisode)
                val content = episode.content
                holder.setThumbnail(
                    TVerApp.getLiveEpisodeThumbnailURL(
                        content.id,
                        content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                )
                holder.setTitle(content.title)
                holder.setBroadcastingDate(DateUtil.getLiveStreamingDateText(content))
                // A missing endAt counts as 0, so such content is never treated as on air.
                val now = TVer.getCurrentTime()
                val onAir: Boolean = (content.endAt ?: 0L) > now
                val dvr = content.dvr
                // The DVR label wins when DVR is enabled, the broadcast has ended and now lies
                // strictly between dvr.startAt and dvr.endAt; e.g. endAt 100 with a DVR window
                // 90..200 gives the DVR label at now 150, while now 50 gives an on-air label
                // instead.
                when {
                    dvr != null
                            && (dvr.isDVR == true)
                            && ((content.endAt ?: 0L) < now)
                            && ((dvr.startAt ?: 0L) < now)
                            && ((dvr.endAt ?: 0L) > now) -> {
                        holder.setDvrLabel()
                    }
                    // Still before endAt: special-live content gets its own label, the rest the
                    // realtime label.
                    onAir -> {
                        if (content.isSpecialLive) {
                            holder.setSpecialLiveLabel()
                        } else {
                            holder.setRealtimeLabel()
                        }
                    }
                    else -> {
                        holder.hideLiveLabel()
                    }
                }
                holder.changeConstraint(content.title)
                holder.setOnClickListener {
                    listener.onSeasonEpisodeSelected(
                        position,
                        getSeasonAndEpisode.seasonIndex, getSeasonAndEpisode.episodeIndex,
                        season, episode
                    )
                }
            }
            is SeeMoreSeasonEpisodesViewHolder -> {
                // The loading state is restored from the loading array, so a see-more row rebound
                // during a pending request still shows loading.
                val item = getItem(position) as ItemViewType.SeeMoreSeasonEpisode
                val seasonIndex = item.seasonIndex
                holder.isLoading = loading[seasonIndex]
                // The season is marked loading before calling out, and stays so until the
                // request's result is reported back through one of the two notify methods.
                holder.setOnClickListener {
                    loading[seasonIndex] = true
                    holder.isLoading = true
                    val seasonEpisode = seasonEpisodes[seasonIndex]
                    val episodesCount = seasonEpisode.episodes.size
                    // episodesCount is the number of episodes already held for that season.
                    listener.onClickSeeMore(position, seasonIndex, episodesCount, seasonEpisode.season, seasonEpisode.episodes)
                }
            }
            is SeasonEmptyViewHolder -> {

            }
            is EpisodeRecommendHeaderViewHolder -> {

            }
            is EpisodeRecommendPortraitViewHolder -> {
                // RecommendItem.index points into recommends.contents; the when below sets texts
                // per content type and yields the thumbnail URL, or null for an unknown type,
                // which is then handed to setThumbnail.
                val item = getItem(position) as ItemViewType.RecommendItem
                val index = item.index
                val episode = recommends.contents[index]
                val id = episode.content.id
                when (ApiContentEntity.Type.getType(episode.type)) {
                    ApiContentEntity.Type.SERIES -> {
                        holder.seriesTitle = episode.content.title
                        holder.episodeTitle = null
                        holder.broadcastTimeText = null
                        holder.endTimeText = null
                        TVerApp.getSeriesThumbnailURL(
                            id,
                            episode.content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    }
                    ApiContentEntity.Type.EPISODE -> {
                        holder.seriesTitle = episode.content.seriesTitle
                        holder.episodeTitle = episode.content.title
                        holder.broadcastTimeText = StringUtil.broadcastInfoString(episode.content)
                        holder.endTimeText = episode.content.endAt?.let { DateUtil.getEndAtText(it) }
                        TVerApp.getEpisodeThumbnailURL(
                            id,
                            episode.content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    }
                    ApiContentEntity.Type.LIVE -> {
                        holder.seriesTitle = episode.content.seriesTitle
                        holder.episodeTitle = episode.content.title
                        holder.broadcastTimeText = DateUtil.getLiveStreamingDateText(episode.content)

                        val now = TVer.getCurrentTime()
                        // Same rule as the live-episode row. The elvis operator binds tighter than
                        // &&, so a null isDVR makes the whole test false.
                        val endAtIsChasePlay = episode.content.dvr?.isDVR ?: false &&
                                ((episode.content.endAt ?: 0L) < now) &&
                                ((episode.content.dvr?.startAt ?: 0L) < now) &&
                                ((episode.content.dvr?.endAt ?: 0L) > now)
                        val onAir: Boolean = (episode.content.endAt ?: 0L) > now
                        if (endAtIsChasePlay) {
                            holder.setStimulateText(
                                R.string.chasing_playback_text,
                                holder.itemView.context.getColor(R.color.dvr_label_text_color)
                            )
                        } else {
                            if (onAir) {
                                val test = if (episode.content.isSpecialLive) {
                                    R.string.special_live_label
                                } else R.string.realtime_delivery_text

                                holder.setStimulateText(
                                    test,
                                    holder.itemView.context.getColor(R.color.realtime_label_text_color)
                                )
                            } else {
                                holder.hideStimulateText()
                            }
                        }

                        TVerApp.getLiveEpisodeThumbnailURL(
                            id,
                            episode.content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    }
                    ApiContentEntity.Type.SPECIAL -> {
                        holder.seriesTitle = episode.content.specialMainTitle
                        holder.episodeTitle = null
                        holder.broadcastTimeText = null
                        holder.endTimeText = null
                        TVerApp.getSpecialThumbnailURL(
                            id,
                            episode.content.version,
                            TVerApp.ThumbnailSize.SMALL
                        )
                    }
                    else -> {
                        Timber.w("Unspecified content type: ${episode.type}.")
                        holder.seriesTitle = null
                        holder.episodeTitle = null
                        holder.broadcastTimeText = null
                        null
                    }
                }.let(holder::setThumbnail)

                // index and episode are captured at bind time along with position.
                holder.setOnClickListener { listener.onClickRecommend(position, index, episode) }
            }
            is SVODViewHolder -> {

            }
            else -> {
                Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
            }
        }
    }

    /**
     * Only tablets react, and only on a real change. Recommendation rows are always the last rows,
     * so they are removed from or appended at the old end.
     */
    fun notifyOrientationChanged(isLandscape: Boolean) {
        if (!isTablet || mIsLandscapeTablet == isLandscape) return
        // Captured before mItemCount changes; e.g. 11 rows with 4 recommendation rows: landscape
        // removes positions 7..10, and a later portrait switch inserts 4 rows at 7.
        val itemCount = itemCount
        mIsLandscapeTablet = isLandscape
        val count = getRecommendComponentCount()
        // The flag is already updated, so with no recommendations nothing needs to move.
        if (count == 0) return

        if (isLandscape) {
            mItemCount -= count
            notifyItemRangeRemoved(itemCount - count, count)
        } else {
            mItemCount += count
            notifyItemRangeInserted(itemCount, count)
        }
    }

    /**
     * Rebinds whatever getItem puts at position 0, normally the first visible season title. Only
     * the two-argument onBindViewHolder is overridden, so the false payload still leads to a full
     * rebind.
     */
    fun updateTitleComponents() = notifyItemChanged(0, false)

    /**
     * Shows only seasons whose seasonID equals the given one. start is where the next kept season
     * begins once earlier changes apply. Runs of previously shown seasons that are now hidden
     * collect into one removal range starting at start, flushed before any insertion so later
     * positions stay right. Example: shown seasons of 3, 4 and 2 rows, filtering on the second,
     * gives remove(0,3), keeps rows 0..3, then remove(4,2).
     */
    fun filter(seasonID: String) {
        var start = 0
        var removeStart = 0
        var removeCount = 0
        val end = seasonEpisodes.size
        for (i in 0 until end) {
            val seasonEpisode = seasonEpisodes[i]
            // Rows a season occupies while shown: title, episodes, and see-more when hasNext,
            // matching the count in init.
            val itemCount = 1 + seasonEpisode.episodes.size +
                    if (seasonEpisode.hasNext) 1 else 0
            val isTargetSeason = seasonEpisode.seasonID == seasonID
            val wasShow = showing[i]
            showing[i] = isTargetSeason
            when {
                isTargetSeason -> {
                    if (removeCount > 0) {
                        mItemCount -= removeCount
                        notifyItemRangeRemoved(removeStart, removeCount)
                        removeCount = 0
                    }
                    if (!wasShow) {
                        mItemCount += itemCount
                        notifyItemRangeInserted(start, itemCount)
                    }
                    start += itemCount
                }
                // Only seasons visible before are removed; already hidden non-targets fall through
                // the when, occupy no rows and leave start unchanged.
                wasShow -> {
                    if (removeCount == 0) removeStart = start
                    removeCount += itemCount
                }
            }
        }
        // Removes a trailing run that no later target season flushed.
        if (removeCount > 0) {
            mItemCount -= removeCount
            notifyItemRangeRemoved(removeStart, removeCount)
        }
    }

    /**
     * Shows every season again. start walks the current list, hidden seasons gather into insertion
     * runs beginning at start, and a run is flushed when the next already-shown season is reached.
     * Example: seasons of 3, 4 and 2 rows with only the middle one shown give insert(0,3), then
     * insert(7,2).
     */
    fun clearFilter() {
        var start = 0
        var insertStart = 0
        var insertCount = 0
        val end = seasonEpisodes.size
        for (i in 0 until end) {
            val seasonEpisode = seasonEpisodes[i]
            val itemCount = 1 + seasonEpisode.episodes.size +
                    if (seasonEpisode.hasNext) 1 else 0
            // A hidden season's rows are counted from its current episode list, which is how
            // episodes loaded while it was hidden reach mItemCount.
            val wasShow = showing[i]
            showing[i] = true
            when {
                wasShow -> {
                    if (insertCount > 0) {
                        mItemCount += insertCount
                        notifyItemRangeInserted(insertStart, insertCount)
                        // The inserted rows now come before the current season, so start moves
                        // past them too.
                        start += insertCount
                        insertCount = 0
                    }
                    start += itemCount
                }
                else -> {
                    if (insertCount == 0) insertStart = start
                    insertCount += itemCount
                }
            }
        }
        if (insertCount > 0) {
            mItemCount += insertCount
            notifyItemRangeInserted(insertStart, insertCount)
        }
    }

    /**
     * Expects the season's episode list to already include the additions, since start is derived
     * from episodes.size. indexOfFirst only serves to stop the walk at the matching shown season.
     * For a hidden season it just clears loading and returns, because its rows are counted when
     * clearFilter shows it again.
     */
    fun notifyAddSeasonEpisodes(seasonID: String, additions: Int, needRemoveSeeMore: Boolean) {
        var start = 0
        val end = seasonEpisodes.size
        (0 until end).indexOfFirst { i ->
            val seasonEpisode = seasonEpisodes[i]
            when {
                // start adds title plus episodes for each shown season, and one see-more row for
                // seasons passed over that have hasNext.
                showing[i] -> {
                    start += seasonEpisode.episodes.size + 1
                    when {
                        seasonID == seasonEpisode.seasonID -> {
                            // Backs off the new episodes, leaving start at the row after the old
                            // last episode, where the see-more row sits for RecyclerView; e.g. a
                            // season at 0 with 2 old and 3 new episodes gives 0 + 5 + 1 - 3 = 3.
                            start -= additions
                            loading[i] = false
                            true
                        }
                        seasonEpisode.hasNext -> {
                            ++start
                            false
                        }
                        else -> false
                    }
                }
                seasonID == seasonEpisode.seasonID -> {
                    loading[i] = false
                    return
                }
                else -> false
            }
        }
        mItemCount += additions
        // Dropping the see-more row lowers the count by one; getItem stops producing that row only
        // if the season's hasNext is already false by then.
        if (needRemoveSeeMore) {
            --mItemCount
            notifyItemRemoved(start)
        }
        notifyItemRangeInserted(start, additions)
        // The kept see-more row has moved to start + additions and is rebound so it reads the
        // cleared loading flag.
        if (!needRemoveSeeMore) notifyItemChanged(start + additions)
    }

    /**
     * Clears the pending flag for the season and, if it is shown, rebinds its see-more row so the
     * loading state goes away; hidden seasons only get the flag cleared. The loop does not stop at
     * the first match.
     */
    fun notifyFailedToUpdateEpisodes(seasonID: String) {
        var start = 0
        val end = seasonEpisodes.size
        for (i in 0 until end) {
            val seasonEpisode = seasonEpisodes[i]
            if (!showing[i]) {
                if (seasonID == seasonEpisode.seasonID) loading[i] = false
                continue
            }
            // After title and episodes, start points at this season's see-more row.
            start += seasonEpisode.episodes.size + 1
            if (seasonID == seasonEpisode.seasonID) {
                loading[i] = false
                notifyItemChanged(start)
            }
            if (seasonEpisode.hasNext) ++start
        }
    }

    /**
     * Maps a position to its row by walking the layout: p is reduced by each shown season's rows
     * until it falls inside one, then p == 0 is SVOD and, off landscape tablets, the header and
     * recommendation items follow. Example with one season of 2 episodes and hasNext: 0 title, 1-2
     * episodes, 3 see-more, 4 SVOD, 5 header, 6 onward items.
     */
    private fun getItem(position: Int): ItemViewType {
        var p = position
        // With no seasons, position 0 is the empty row and p drops by one so SVOD lands at
        // position 1.
        if (seasonEpisodes.isEmpty()) {
            if (p == 0) return ItemViewType.SeasonEmpty
            p -= 1
        } else {
            seasonEpisodes.indices.forEach { seasonIndex ->
                val seasonEpisode = seasonEpisodes[seasonIndex]
                if (showing[seasonIndex]) {
                    when {
                        // A null seasonTitle is shown as an empty title.
                        p == 0 -> return ItemViewType.SeasonTitle(seasonEpisode.seasonTitle ?: "")
                        p - 1 < seasonEpisode.episodes.size -> {
                            val sub = p - 1
                            // Rows whose contentType is LIVE use the live layout; every other type
                            // uses the regular episode layout.
                            return when (seasonEpisode.episodes[sub].contentType) {
                                ApiContentEntity.Type.LIVE -> ItemViewType.SeasonLiveEpisode(seasonIndex, sub)
                                else -> ItemViewType.SeasonEpisode(seasonIndex, sub)
                            }
                        }
                        else -> {
                            // Past this season's title and episodes; position 3 in the example
                            // gives p = 3 - 3 = 0, the see-more row when hasNext is set.
                            p -= seasonEpisode.episodes.size + 1
                            when {
                                !seasonEpisode.hasNext -> {

                                }
                                p - 1 < 0 -> {
                                    return ItemViewType.SeeMoreSeasonEpisode(seasonIndex)
                                }
                                else -> {
                                    // Skips the see-more row before the next season; position 4 in
                                    // the example leaves the loop with p = 0, the SVOD row.
                                    --p
                                }
                            }
                        }
                    }
                }
            }
        }
        when {
            p - 1 < 0 -> return ItemViewType.SVOD
            // Landscape tablets have no recommendation rows, so anything past SVOD falls through
            // to the exception.
            mIsLandscapeTablet -> {

            }
            getRecommendComponentCount() > 0 -> {
                // Offsets by the SVOD row and header: p of 1 becomes -1 for the header, and p of 2
                // becomes recommendation 0.
                p -= 2
                when {
                    p + 1 == 0 -> return ItemViewType.RecommendsHeader
                    p in 0 until recommends.contents.size -> return ItemViewType.RecommendItem(p)
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
        // Reached for positions beyond the rows this walk can produce.
        throw InvalidPositionException(position)
    }

    /**
     * Serves both SeasonEpisode and SeasonLiveEpisode through their shared SeasonItem base.
     */
    private fun getSeasonAndEpisode(item: ItemViewType.SeasonItem):
            Pair<ApiContentEntity, SeasonEpisodesEntity.Episode> {
        with(seasonEpisodes[item.seasonIndex]) {
            return Pair(season, episodes[item.episodeIndex])
        }
    }

    // Stretches the item over the parent's horizontal padding.
    private fun fillParent(holder: RecyclerView.ViewHolder, parent: ViewGroup) {
        val layoutParams = holder.itemView.layoutParams
        val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            ViewGroup.MarginLayoutParams(layoutParams).also { holder.itemView.layoutParams = it }
        }
        // Negative margins equal to the parent's padding pull the item out to the parent's edges;
        // the recommendation item holder is not stretched this way.
        params.leftMargin = -parent.paddingLeft
        params.rightMargin = -parent.paddingRight
    }

    /**
     * Each variant carries its layout resource id, which doubles as the RecyclerView view type;
     * variants with indices point into seasonEpisodes or recommends.contents rather than holding
     * the data.
     */
    private sealed class ItemViewType(val viewType: Int) {
        object SVOD : ItemViewType(R.layout.list_item_svod_episode)
        object RecommendsHeader : ItemViewType(R.layout.list_item_episode_recommend_component_title)
        class RecommendItem(val index: Int) : ItemViewType(R.layout.list_item_episode_recommand_item)
        class SeasonTitle(val title: String) : ItemViewType(R.layout.list_item_text)
        class SeeMoreSeasonEpisode(val seasonIndex: Int) : ItemViewType(R.layout.list_item_see_more_season_episodes)
        class SeasonEpisode(
            override val seasonIndex: Int,
            override val episodeIndex: Int
        ) : SeasonItem(R.layout.list_item_season_episode)

        class SeasonLiveEpisode(
            override val seasonIndex: Int,
            override val episodeIndex: Int
        ) : SeasonItem(R.layout.list_item_season_live_episode)
        object SeasonEmpty : ItemViewType(R.layout.list_item_season_empty)

        abstract class SeasonItem(viewType: Int) : ItemViewType(viewType) {
            abstract val seasonIndex: Int
            abstract val episodeIndex: Int
        }
    }

    /**
     * Inner so it can call this adapter's getItemViewType. Recommendation items take one span
     * each, so spanCount of them share a row, while all other rows take spanCount.
     */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Goes through getItem, so a position outside the list throws
            // InvalidPositionException.
            return when (getItemViewType(position)) {
                R.layout.list_item_episode_recommand_item -> 1
                else -> spanCount
            }
        }
    }

    /**
     * Callbacks receive the position from bind time, or adapterPosition for the SVOD row, plus the
     * indices and data of the tapped item.
     */
    interface OnClickItemListener: LTLiveDetailRightColumnAdapter.OnClickItemListener {
        fun onSVODSelected(position: Int, index: Int, svod: SVodData)
        fun onClickSeriesTop(position: Int, seriesID: String, version: Int)
        fun onClickSeeMore(
            position: Int,
            seasonIndex: Int,
            episodesCount: Int,
            season: ApiContentEntity,
            episodes: List<SeasonEpisodesEntity.Episode>
        )
        fun onSeasonEpisodeSelected(
            position: Int,
            seasonIndex: Int, episodeIndex: Int,
            season: ApiContentEntity, episode: SeasonEpisodesEntity.Episode
        )
        fun onClickEpisodeInformation(
            position: Int,
            seasonIndex: Int, episodeIndex: Int,
            season: ApiContentEntity,
            episode: SeasonEpisodesEntity.Episode
        )

    }

    companion object {
        private const val SEASON_EPISODES_START_POSITION = 0
    }
}
