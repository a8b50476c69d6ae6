/*
 * Feeds a RecyclerView with each season's title, episodes and optional see-more row, then an SVOD
 * row, recommended contents and a genre tag block, all built from data passed in at construction.
 * Every position is resolved on demand by getItem, which walks the per-season showing flags and
 * each season's row count. mItemCount must equal what that walk can produce, so filter,
 * clearFilter, notifyOrientationChanged and the two episode-loading callbacks change it together
 * with their notify calls. Taps go out through OnClickItemListener. After a see-more tap, the
 * caller reports back through notifyAddSeasonEpisodes or notifyFailedToUpdateEpisodes, which clear
 * the per-season loading flag. Recommend and genre rows are left out on landscape tablets, and
 * Lookup gives recommend items one grid span while every other row spans the full width.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.extension.InvalidPositionException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendPortraitViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.GenresViewHolder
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
 * isLandscape is read only once, to seed mIsLandscapeTablet; later rotations arrive through
 * notifyOrientationChanged.
 */
class EpisodeMainRecyclerAdapter(
    private val apiEpisode: ApiEpisodeResponseEntity,
    private val seasonEpisodes: List<SeasonEpisodes>,
    private val svod: List<SVodData>?,
    private val recommends: ApiRecommendEpisodeResponseEntity,
    private val genres: ApiEpisodeGenresResponseEntity,
    private val listener: OnClickItemListener,
    private val isTablet: Boolean,
    isLandscape: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        private const val SEASON_EPISODES_START_POSITION = 0
    }

    /**
     * Each row kind carries its layout resource id, which doubles as the RecyclerView view type:
     * getItemViewType returns it and onCreateViewHolder switches on the same ids. Kinds that hold
     * indices point back into seasonEpisodes or recommends.contents instead of holding the data
     * itself.
     */
    private sealed class ItemViewType(@LayoutRes val viewType: Int) {
        object SeasonEmpty : ItemViewType(R.layout.list_item_season_empty)
        class SeasonTitle(val title: String) : ItemViewType(R.layout.list_item_text)
        object SVOD : ItemViewType(R.layout.list_item_svod_episode)

        /**
         * Groups both episode row kinds so getSeasonAndEpisode can resolve either one to its
         * season and episode.
         */
        sealed class SeasonItem(@LayoutRes viewType: Int) : ItemViewType(viewType) {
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

        /**
         * Produced by getItem after a season's episodes only while that season's hasNext is true.
         */
        class SeeMoreSeasonEpisode(val seasonIndex: Int) :
            ItemViewType(R.layout.list_item_see_more_season_episodes)

        object RecommendsHeader : ItemViewType(R.layout.list_item_episode_recommend_component_title)
        class RecommendItem(val index: Int) : ItemViewType(R.layout.list_item_episode_recommand_item)
        object Genres : ItemViewType(R.layout.list_item_portrait_genre_tags)
    }

    /**
     * Per-season visibility, read by getItem and changed by filter and clearFilter; starting all
     * true matches the count computed in init.
     */
    private val showing = BooleanArray(seasonEpisodes.size) { true }
    /**
     * Per-season flag set when see-more is tapped and cleared by notifyAddSeasonEpisodes or
     * notifyFailedToUpdateEpisodes, so a rebound see-more row shows the current state.
     */
    private val loading =
        BooleanArray(seasonEpisodes.size) { _ -> false }
    /**
     * Cached row count that getItem's walk must agree with; any change to showing, to a season's
     * episodes or hasNext, or to orientation has to adjust it alongside the matching notify call.
     */
    private var mItemCount: Int
    private var mIsLandscapeTablet: Boolean

    init {
        // An empty season list still yields one SeasonEmpty row. Otherwise there is one title per
        // season plus its episodes plus a see-more row where hasNext is true; e.g. a season of 3
        // episodes with hasNext and one of 2 without gives 2 + (3 + 1) + 2 = 8.
        var itemCount = if (seasonEpisodes.isEmpty()) {
            1
        } else {
            seasonEpisodes.size + seasonEpisodes.sumOf { e -> e.episodes.size + (if (e.hasNext) 1 else 0) }
        }
        itemCount++ // for svod
        mIsLandscapeTablet = isTablet && isLandscape
        if (!mIsLandscapeTablet) {
            // Recommend and genre rows exist only off landscape tablets, and they sit at the very
            // end so orientation changes can remove or append them as one range.
            itemCount += getRecommendComponentCount() + getGenresContainerCount()
        }
        mItemCount = itemCount
    }

    private fun getRecommendComponentCount(): Int {
        // A header plus one row per content, or nothing at all when empty; e.g. 6 contents give 7
        // rows.
        return if (recommends.contents.isEmpty()) {
            0
        } else {
            recommends.contents.size + 1
        }
    }

    private fun getGenresContainerCount(): Int {
        // One genre block appears if either genres or sub-genres is non-empty.
        return if (genres.genres.isEmpty() && genres.subGenres.isEmpty()) {
            0
        } else {
            1
        }
    }

    /**
     * Besides the methods declared here, the adapter also calls onClickRecommend and onClickGenre
     * on the listener.
     */
    interface OnClickItemListener : LTEpisodeRightColumnAdapter.OnClickItemListener {

        fun onClickEpisodeInformation(
            position: Int,
            seasonIndex: Int,
            episodeIndex: Int,
            season: ApiContentEntity,
            episode: SeasonEpisodesEntity.Episode
        )

        /**
         * episodesCount receives the number of episodes the season holds so far, which is the
         * offset of the next page.
         */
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

        fun onSVODSelected(
            position: Int,
            index: Int,
            svod: SVodData
        )

        fun onClickSeriesTop(position: Int, seriesID: String, version: Int)

    }

    /**
     * SpanSizeLookupの実装。エピソード一覧とおすすめエピソードのview typeを区別します。
     */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Only recommend items share a row; with spanCount 3, three recommends fit per row while
         * every other kind takes the whole row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (getItem(position).viewType == R.layout.list_item_episode_recommand_item) {
                1 // おすすめエピソードはspanSize=1
            } else {
                spanCount // エピソード系はspanSize=max
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Gives the item negative side margins equal to the parent's padding so it stretches edge
        // to edge. When the existing params are not MarginLayoutParams, new ones are built from
        // them and assigned to the view first.
        fun fillParent(holder: RecyclerView.ViewHolder) = holder.also { h ->
            val params = (h.itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?: ViewGroup.MarginLayoutParams(h.itemView.layoutParams).also { h.itemView.layoutParams = it }
            params.leftMargin = -parent.paddingLeft
            params.rightMargin = -parent.paddingRight
        }
        return when (viewType) {
            R.layout.list_item_season_empty -> fillParent(SeasonEmptyViewHolder(parent))

            R.layout.list_item_season_episode -> fillParent(SeasonEpisodeViewHolder(parent))

            R.layout.list_item_season_live_episode -> fillParent(SeasonLiveEpisodeViewHolder(parent))

            R.layout.list_item_text -> fillParent(SeriesComponentTitleViewHolder(parent))

            R.layout.list_item_see_more_season_episodes -> fillParent(SeeMoreSeasonEpisodesViewHolder(parent))

            // The SVOD row is set up completely at creation, since its data never changes after
            // construction and onBindViewHolder leaves it alone. Its click lambdas read
            // adapterPosition at click time.
            R.layout.list_item_svod_episode -> fillParent(
                SVODViewHolder(parent).also { holder ->
                    holder.title = apiEpisode.series.content.title
                    val seriesId = apiEpisode.series.content.id
                    val version = apiEpisode.series.content.version

                    val url = TVerApp.getSeriesThumbnailURL(
                        seriesId,
                        apiEpisode.series.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                    holder.setThumbnail(url)
                    holder.setSVOD(svod.orEmpty()) { index, svodData ->
                        listener.onSVODSelected(holder.adapterPosition, index, svodData)
                    }
                    holder.setLinkToSeriesListener(seriesId, version) { id, ver ->
                        listener.onClickSeriesTop(
                            holder.adapterPosition,
                            id,
                            ver
                        )
                    }
                }
            )
            R.layout.list_item_episode_recommend_component_title -> fillParent(
                EpisodeRecommendHeaderViewHolder(parent)
            )
            // Recommend items skip fillParent, so the grid cells stay inside the parent's padding.
            R.layout.list_item_episode_recommand_item -> EpisodeRecommendPortraitViewHolder(parent)
            R.layout.list_item_portrait_genre_tags -> fillParent(GenresViewHolder(parent))
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun getItemCount(): Int = mItemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts getItem(position) to the kind matching the holder. This holds because
        // getItemViewType picked the holder's layout from the same position.
        if (holder is SeasonEpisodeViewHolder) {
            val seasonItem = getItem(position) as ItemViewType.SeasonEpisode

            val (season, episode) = getSeasonAndEpisode(seasonItem)

            holder.setTitle(episode.content.title)
            holder.setBroadcastingDate(episode.content.broadcastDateLabel)
            // Passes null when the episode has no endAt.
            holder.setEndDate(episode.content.endAt?.let { DateUtil.getEndAtText(it) })

            val url = TVerApp.getEpisodeThumbnailURL(
                episode.content.id,
                episode.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            holder.setThumbnail(url)

            holder.setVideoLength(episode.resume?.contentDuration)

            holder.setupResumeBar(episode.resume)
            holder.changeConstraint(episode.content.title)

            // The tap reports the position captured at bind time, together with the season and
            // episode indices this row was built from.
            holder.setOnClickListener {
                Exclusive.normal().tap {
                    listener.onSeasonEpisodeSelected(
                        position,
                        seasonItem.seasonIndex,
                        seasonItem.episodeIndex,
                        season,
                        episode
                    )
                }
            }
        } else if (holder is SeasonLiveEpisodeViewHolder) {
            val seasonItem = getItem(position) as ItemViewType.SeasonLiveEpisode

            val (season, episode) = getSeasonAndEpisode(seasonItem)

            val content = episode.content

            val url = TVerApp.getLiveEpisodeThumbnailURL(
                content.id,
                content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            holder.setThumbnail(url)
            holder.setTitle(content.title)
            holder.setBroadcastingDate(DateUtil.getLiveStreamingDateText(content))

            // Live status compares times against TVer.getCurrentTime(). A missing endAt counts as
            // 0, so such an item never reads as on air.
            val serverTime = TVer.getCurrentTime()
            val onAir = (content.endAt ?: 0) > serverTime
            // The DVR label needs the broadcast to have ended and now to lie inside the DVR
            // window; e.g. endAt 100, now 150 and a DVR window of 90 to 200 give the DVR label.
            // DVR needs endAt below now and onAir needs it above, so the two never hold together.
            val isDvrOnAir = content.dvr?.let { dvr ->
                dvr.isDVR == true &&
                    ((content.endAt ?: 0) < serverTime) &&
                    ((dvr.startAt ?: 0) < serverTime) &&
                    ((dvr.endAt ?: 0) > serverTime)
            } ?: false

            if (isDvrOnAir) {
                // 追いかけ再生
                holder.setDvrLabel()
            } else if (onAir) {
                // isSpecialLive only picks which on-air label is shown.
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
                    position,
                    seasonItem.seasonIndex,
                    seasonItem.episodeIndex,
                    season,
                    episode
                )
            }
        } else if (holder is SeasonEmptyViewHolder) {
            // do nothing
        } else if (holder is EpisodeRecommendHeaderViewHolder) {
            // do nothing
        } else if (holder is EpisodeRecommendPortraitViewHolder) {
            val recommendItem = getItem(position)
            recommendItem as ItemViewType.RecommendItem
            val i = recommendItem.index
            // The index comes from getItem, which only returns RecommendItem for indices inside
            // recommends.contents.
            val item = recommends.contents[i]
            val id = item.content.id
            // The content type picks both the thumbnail URL builder and the text fields to fill.
            // Series and special rows null out the episode-level fields, because a recycled holder
            // may still show a previous item's values.
            val type = ApiContentEntity.Type.getType(item.type)
            val url = when (type) {
                ApiContentEntity.Type.SERIES -> {
                    val thumUrl = TVerApp.getSeriesThumbnailURL(
                        id,
                        item.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )

                    holder.seriesTitle = item.content.title
                    holder.episodeTitle = null
                    holder.broadcastTimeText = null
                    holder.endTimeText = null

                    thumUrl
                }

                ApiContentEntity.Type.EPISODE -> {
                    val thumUrl = TVerApp.getEpisodeThumbnailURL(
                        id,
                        item.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )

                    holder.seriesTitle = item.content.seriesTitle
                    holder.episodeTitle = item.content.title
                    holder.broadcastTimeText = StringUtil.broadcastInfoString(item.content)
                    holder.endTimeText = item.content.endAt?.let { DateUtil.getEndAtText(it) }

                    thumUrl
                }

                ApiContentEntity.Type.LIVE -> {
                    val thumUrl = TVerApp.getLiveEpisodeThumbnailURL(
                        id,
                        item.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )

                    holder.seriesTitle = item.content.seriesTitle
                    holder.episodeTitle = item.content.title
                    holder.broadcastTimeText = DateUtil.getLiveStreamingDateText(item.content)

                    val serverTime = TVer.getCurrentTime()
                    // These are the same DVR and on-air checks as the season live rows, but the
                    // result is shown as coloured text rather than a label.
                    val isDvrOnAir = item.content.dvr?.let { dvr ->
                        (dvr.isDVR == true) &&
                                ((item.content.endAt ?: 0) < serverTime) &&
                                ((dvr.startAt ?: 0) < serverTime) &&
                                ((dvr.endAt ?: 0) > serverTime)
                    } ?: false
                    val onAir = (item.content.endAt ?: 0) > serverTime

                    if (isDvrOnAir) {
                        // 追いかけ再生
                        holder.setStimulateText(
                            R.string.chasing_playback_text,
                            holder.itemView.context.getColor(R.color.dvr_label_text_color)
                        )
                    } else if (onAir) {
                        val resId = if (item.content.isSpecialLive) {
                            R.string.special_live_label
                        } else {
                            R.string.realtime_delivery_text
                        }
                        holder.setStimulateText(
                            resId,
                            holder.itemView.context.getColor(R.color.realtime_label_text_color)
                        )
                    } else {
                        holder.hideStimulateText()
                    }

                    thumUrl
                }

                ApiContentEntity.Type.SPECIAL -> {
                    val thumUrl = TVerApp.getSpecialThumbnailURL(
                        id,
                        item.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                    holder.seriesTitle = item.content.specialMainTitle
                    holder.episodeTitle = null
                    holder.broadcastTimeText = null
                    holder.endTimeText = null
                    thumUrl
                }

                else -> {
                    // Unknown types are logged and get a null thumbnail URL.
                    Timber.w("Unspecified content type: ${item.type}.")
                    holder.seriesTitle = null
                    holder.episodeTitle = null
                    holder.broadcastTimeText = null
                    null
                }
            }
            holder.setThumbnail(url)
            holder.setOnClickListener {
                // i indexes recommends.contents, while position is the adapter position at bind
                // time.
                listener.onClickRecommend(position, i, item)
            }
        } else if (holder is SeriesComponentTitleViewHolder) {
            val seasonItem = getItem(position)
            seasonItem as ItemViewType.SeasonTitle
            holder.text = seasonItem.title
            val params = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?: ViewGroup.MarginLayoutParams(holder.itemView.layoutParams).also { holder.itemView.layoutParams = it }
            // A recycled title holder may still carry the first-row margin, so every other
            // position resets it to 0. After filter, the first visible season's title is also at
            // position 0 and gets the adjustment.
            if (position == 0) {
                // 先頭のシーズンタイトルのみ上マージンを調整する
                params.topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.episode_season_title_first_top_adjust_margin)
            } else {
                params.topMargin = 0
            }
        } else if (holder is SeeMoreSeasonEpisodesViewHolder) {
            val seeMoreItem = getItem(position) as ItemViewType.SeeMoreSeasonEpisode
            val seasonIndex = seeMoreItem.seasonIndex
            // Restores the loading look from the per-season array, since this holder may have been
            // recycled while a load was running.
            holder.isLoading = loading[seasonIndex]
            holder.setOnClickListener {
                // The flag is set before calling out, so a rebind during the request keeps the
                // loading look. With 20 episodes loaded, nextOffset is 20.
                loading[seasonIndex] = true
                holder.isLoading = true

                val season = seasonEpisodes[seasonIndex]
                val nextOffset = season.episodes.size // これまでのエピソード数
                listener.onClickSeeMore(
                    position,
                    seasonIndex,
                    nextOffset,
                    season.season,
                    season.episodes
                )
            }
        } else if (holder is SVODViewHolder) {
            // do nothing
        } else if (holder is GenresViewHolder) {
            // The genre block is rebuilt on every bind and forwards each tap's type, id and append
            // flag to the listener.
            holder.setGenreListData(genres) { type, id, append ->
                listener.onClickGenre(type, id, append)
            }
        } else {
            // Unknown holder kinds are only logged and stay unbound.
            Timber.w("Undefined ViewHolder type: ${holder::class.java.simpleName}")
        }
    }

    /**
     * Only tablets react, and only when the new orientation differs from the stored flag. The flag
     * is updated before the counts are taken, so getItem already matches the new layout when the
     * notifications arrive.
     */
    fun notifyOrientationChanged(isLandscape: Boolean) {
        if (isTablet && mIsLandscapeTablet != isLandscape) {
            val oldCount = itemCount
            mIsLandscapeTablet = isLandscape
            // e.g. oldCount 30 with 5 recommends plus a genre block gives removeCount 6 + 1 = 7.
            // Going landscape removes positions 23 to 29; going back appends 7 rows at 30.
            val removeCount = getRecommendComponentCount() + getGenresContainerCount()
            if (removeCount == 0) return
            if (isLandscape) {
                mItemCount -= removeCount
                notifyItemRangeRemoved(oldCount - removeCount, removeCount)
            } else {
                mItemCount += removeCount
                notifyItemRangeInserted(oldCount, removeCount) // 末尾に追加で表示する
            }
        }
    }

    /**
     * 表示シーズンを絞り込む
     */
    fun filter(seasonID: String) {
        // removedPosition tracks where the next season starts in the list as it stands after the
        // changes already announced. removeOffset counts rows of formerly shown seasons that are
        // now hidden; those rows sit together at that position.
        var removeOffset = 0
        var removedPosition = 0
        // e.g. seasons A (5 rows), B (4) and C (3) are all shown, and filter is called for B. A
        // adds 5 to removeOffset. At B, range (0, 5) is removed and removedPosition becomes 4. C
        // adds 3, and the tail removes (4, 3), leaving 8 fewer rows.
        for (i in 0 until seasonEpisodes.size) {
            ///////////////////////////////////////////////////////////////////////////////////////
            // 現在index=iのseasonに所属するEpisodeの数を取得(childCount).
            // childCountには以下が含まれる:
            //  - Season Title (1つ)
            //  - seasonのEpisodes.size
            //  - next (1つ or 0)
            // 例: seasonのEpisodes.size=3の場合、childCountは1 + 3 + 1 = 5 (Season Title, Episode, Episode, Episode, next)
            ///////////////////////////////////////////////////////////////////////////////////////
            val season = seasonEpisodes[i]
            val childCount = 1 + season.episodes.size + if (season.hasNext) {
                1 // next
            } else {
                0 // nothing
            }

            ///////////////////////////////////////////////////////////////////////////////////////
            // index == iのseasonを表示するか否か
            ///////////////////////////////////////////////////////////////////////////////////////
            val isShow = seasonID == season.seasonID
            val selfOriginShowing = showing[i]

            if (isShow) {
                showing[i] = true
                // 表示対象のseasonに到達したので、これまでに溜めた非表示アイテムをまとめて削除する
                // もともと非表示だった場合は、このseasonのアイテムを挿入する
                if (removeOffset > 0) {
                    mItemCount -= removeOffset
                    notifyItemRangeRemoved(removedPosition, removeOffset)
                    removeOffset = 0
                }
                // A season that was hidden is inserted at removedPosition only after the pending
                // removals, so that position already reflects them.
                if (!selfOriginShowing) {
                    mItemCount += childCount
                    notifyItemRangeInserted(removedPosition, childCount)
                }
                removedPosition += childCount
            } else {
                // A season that was already hidden adds nothing, since its rows are not in the
                // list.
                showing[i] = false
                if (selfOriginShowing) {
                    removeOffset += childCount
                }
            }
        }
        // Flushes hidden seasons after the last matching one; when no season ID matches, every
        // shown season is removed here in one range starting at 0.
        if (removeOffset > 0) {
            mItemCount -= removeOffset
            notifyItemRangeRemoved(removedPosition, removeOffset)
        }
    }

    /**
     * 絞り込みを解除して全データを表示する
     */
    fun clearFilter() {
        // This mirrors filter. addedPosition follows the list as updated so far, and rows of
        // hidden seasons are held in addOffset until a shown season or the end fixes where they
        // go. e.g. A hidden (5 rows), B shown (4) and C hidden (3): A is held, at B (0, 5) is
        // inserted and addedPosition becomes 9, and the tail inserts (9, 3).
        var addOffset = 0
        var addedPosition = 0
        for (i in 0 until seasonEpisodes.size) {
            ///////////////////////////////////////////////////////////////////////////////////////
            // 現在index=iのseasonに所属するEpisodeの数を取得(childCount).
            // childCountには以下が含まれる:
            //  - Season Title (1つ)
            //  - seasonのEpisodes.size
            //  - next (1つ or 0)
            // 例: seasonのEpisodes.size=3の場合、childCountは1 + 3 + 1 = 5 (Season Title, Episode, Episode, Episode, next)
            ///////////////////////////////////////////////////////////////////////////////////////
            val season = seasonEpisodes[i]
            val childCount = 1 + season.episodes.size + if (season.hasNext) {
                1 // next
            } else {
                0 // nothing
            }

            val selfOriginShowing = showing[i]

            showing[i] = true
            if (selfOriginShowing) {
                // すでに表示中のseasonなので、これまでに溜めた非表示アイテムをまとめて表示する
                if (addOffset > 0) {
                    mItemCount += addOffset
                    notifyItemRangeInserted(addedPosition, addOffset)
                    // The inserted block now sits before this season, so the position moves past
                    // it before adding this season's own rows.
                    addedPosition += addOffset
                    addOffset = 0
                }
                addedPosition += childCount
            } else {
                // 非表示だったseason。表示中のseasonが見つかるか、すべて処理し終わるまで挿入を保留する
                addOffset += childCount
            }
        }
        if (addOffset > 0) {
            mItemCount += addOffset
            notifyItemRangeInserted(addedPosition, addOffset)
        }
    }

    /**
     * Expects the season's episodes to already include the additions and its hasNext to already
     * agree with needRemoveSeeMore. The offset subtracts additions, and getItem reads hasNext. The
     * offset ends at the first new episode, which is where see-more stood before the load.
     */
    fun notifyAddSeasonEpisodes(seasonID: String, additions: Int, needRemoveSeeMore: Boolean) {
        // 追加位置を計算: NOTE: 追加位置はindexではなくpositionで指定する
        var offset = 0
        for (i in 0 until seasonEpisodes.size) {
            val season = seasonEpisodes[i]
            if (showing[i]) {
                offset += 1 + season.episodes.size
                if (seasonID == season.seasonID) {
                    // e.g. 6 rows before the season and 30 episodes after adding 10 give 6 + 1 +
                    // 30 - 10 = 27, the old see-more position.
                    offset -= additions
                    loading[i] = false
                    break
                } else if (season.hasNext) {
                    offset++ // next
                }
            } else if (seasonID == season.seasonID) {
                // A hidden season only gets its loading flag cleared, since its rows are not in
                // the list.
                loading[i] = false
                return
            }
        }

        // needRemoveSeeMore の場合は see more を削除する.
        mItemCount += additions
        // Removing see-more at offset first lets the inserted range start at that same position.
        if (needRemoveSeeMore) {
            mItemCount--
            notifyItemRemoved(offset)
        }
        notifyItemRangeInserted(offset, additions)
        if (!needRemoveSeeMore) {
            // The see-more row now sits after the new episodes and is rebound, so the loading flag
            // cleared above shows.
            notifyItemChanged(offset + additions)
        }
    }

    /**
     * Walks the shown seasons the same way as notifyAddSeasonEpisodes. For the matching season it
     * clears the loading flag and rebinds the row just past its title and episodes, the see-more
     * row, so the loading look goes away. A hidden season only gets its flag cleared.
     */
    fun notifyFailedToUpdateEpisodes(seasonID: String) {
        var offset = 0
        for (i in 0 until seasonEpisodes.size) {
            val season = seasonEpisodes[i]
            if (!showing[i]) {
                if (seasonID == season.seasonID) loading[i] = false
                continue
            }
            offset += 1 + season.episodes.size
            if (seasonID == season.seasonID) {
                loading[i] = false
                notifyItemChanged(offset)
            }
            if (season.hasNext) {
                offset++ // next
            }
        }
    }

    /**
     * Maps a position to its row kind. It walks the shown seasons and subtracts each one's rows;
     * whatever remains indexes the fixed tail of SVOD, recommend header, recommend items and
     * genres. e.g. one season of 2 episodes with hasNext gives: 0 title, 1 and 2 episodes, 3
     * see-more, 4 SVOD, 5 header.
     */
    private fun getItem(position: Int): ItemViewType {
        val index: Int
        if (seasonEpisodes.isEmpty()) {
            // With no seasons, position 0 is the empty row and the tail starts at 1.
            if (position == 0) return ItemViewType.SeasonEmpty
            index = position - 1
        } else {
            var x = position
            for (i in seasonEpisodes.indices) {
                if (showing[i]) {
                    val episodes = seasonEpisodes[i]
                    if (x == 0) {
                        return ItemViewType.SeasonTitle(episodes.seasonTitle ?: "")
                    }
                    x--

                    if (x < episodes.episodes.size) {
                        // LIVE episodes get their own row kind and layout; every other type uses
                        // the plain episode row.
                        return when (episodes.episodes[x].contentType) {
                            ApiContentEntity.Type.LIVE -> ItemViewType.SeasonLiveEpisode(

                                i,
                                x
                            )

                            else -> ItemViewType.SeasonEpisode(i, x)
                        }
                    } else {
                        x -= episodes.episodes.size
                    }

                    if (episodes.hasNext) {
                        if (x == 0) {
                            return ItemViewType.SeeMoreSeasonEpisode(i)
                        }
                        x--
                    }
                }
            }
            // The remainder left after all shown seasons is the index into the tail.
            index = x
        }
        if (index == 0) return ItemViewType.SVOD
        // Landscape tablets have nothing after SVOD, so any later position is rejected.
        if (mIsLandscapeTablet) {
            throw InvalidPositionException(position)
        } else {
            var i = index - 1
            if (!recommends.contents.isEmpty()) {
                if (i == 0) return ItemViewType.RecommendsHeader
                i--
            }
            // With e.g. 6 recommends, tail indices 2 to 7 map to items 0 to 5, and index 8 is the
            // genre block if one exists.
            if (i in recommends.contents.indices) return ItemViewType.RecommendItem(i)
            i -= recommends.contents.size
            if (getGenresContainerCount() != 0) {
                if (i == 0) return ItemViewType.Genres
            }
            throw InvalidPositionException(position)
        }
    }

    /**
     * Turns the indices stored by getItem back into the season content and the episode they refer
     * to.
     */
    private fun getSeasonAndEpisode(
        item: ItemViewType.SeasonItem
    ): Pair<ApiContentEntity, SeasonEpisodesEntity.Episode> {
        return seasonEpisodes[item.seasonIndex].let { season ->
            Pair(
                season.season,
                season.episodes[item.episodeIndex]
            )
        }
    }

}
