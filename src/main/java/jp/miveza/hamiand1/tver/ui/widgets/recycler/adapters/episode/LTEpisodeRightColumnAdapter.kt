/*
 * Builds the landscape-tablet right column from one recommend response and one genre response.
 * Positions 0 to n-1 are recommend cells and position n is the genre row. Lookup gives each
 * recommend cell one grid column and the genre row the full width. The sticky decoration places a
 * single header over the recommend positions only. Tapping an icon calls a presenter. Cells are
 * redrawn only through EventBus registration events, which are subscribed while attached and
 * cleared on detach. The companion functions are also used by the live detail adapter.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.LTEpisodeRecommendViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.LTGenresViewHolder
import jp.renmeto.appsdk.TVerApp

/**
 * Right column of the episode screen on a landscape tablet: the recommended contents in a grid
 * under a sticky header, then the genre tags.
 */
class LTEpisodeRightColumnAdapter(
    private val recommends: ApiRecommendEpisodeResponseEntity,
    private val genres: ApiEpisodeGenresResponseEntity,
    private val listener: OnClickItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<EpisodeRecommendHeaderViewHolder> {

    /**
     * Extends the genre tag listener so that the same listener object can be handed to the genre
     * row when it is bound.
     */
    interface OnClickItemListener : LTGenresViewHolder.OnClickGenreTagListener {
        fun onClickRecommend(position: Int, index: Int, content: ApiContentAndTypeEntity)
    }

    /**
     * No members of its own; it only exposes the recommend holder's click callback.
     */
    interface LTEpisodeRightColumnAdapterInterface : EpisodeRecommendViewHolder.OnClickRecommendListener

    /**
     * One pair of presenters serves every cell. The composite holds the registration subscription
     * between attach and detach.
     */
    private val mLaterPresenter = ApiLaterRegistrationPresenter()
    private val mFavoritePresenter = ApiFavoriteSeriesRegistrationPresenter()
    private val mDisposable = CompositeDisposable()

    /** グリッドのスパン数を決める */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        // For example, with spanCount 3 and five recommends, positions 0 to 4 fill rows of one
        // column each, and position 5 takes a whole row.
        override fun getSpanSize(position: Int): Int {
            // Calls the adapter's own getItemViewType, which is why Lookup is an inner class.
            return when (getItemViewType(position)) {
                LTEpisodeRecommendViewHolder.VIEW_TYPE -> 1
                else -> spanCount
            }
        }
    }

    // おすすめの見出しを縦並びsticky headerで表示する
    val decoration = object : StickyHeaderDecoration(this) {}

    // The genre row is always last.
    override fun getItemCount() = recommends.contents.size + 1

    /**
     * Position contents.size is the genre row. With no recommends, the only item is position 0,
     * the genre row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < recommends.contents.size) LTEpisodeRecommendViewHolder.VIEW_TYPE else LTGenresViewHolder.VIEW_TYPE

    /**
     * Any view type other than the two returned by getItemViewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LTEpisodeRecommendViewHolder.VIEW_TYPE -> LTEpisodeRecommendViewHolder(parent)
            LTGenresViewHolder.VIEW_TYPE -> LTGenresViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses the binding by the holder's class rather than by the view type.
        when (holder) {
            is LTEpisodeRecommendViewHolder -> {
                val item = recommends.contents[position]
                bindRecommend(holder, item, mLaterPresenter, mFavoritePresenter)
                // Recommend cells start at adapter position 0, so the same position is passed as
                // both position and index.
                holder.setOnClickListener { listener.onClickRecommend(position, position, item) }
            }
            is LTGenresViewHolder -> holder.setGenreListData(recommends.contents.isNotEmpty(), genres, listener)
        }
    }

    /**
     * Each attach adds a fresh subscription.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mDisposable.add(subscribeRegistrationEvents(recommends, this))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // clear disposes the subscriptions but keeps the composite usable, so the adapter can be
        // attached again and resubscribe.
        mDisposable.clear()
    }

    // Only the recommended contents share the one header; the genre row has none.
    override fun getHeaderId(position: Int): Long = if (position < recommends.contents.size) 0L else -1L

    /**
     * The header interface allows a null parent; requireNotNull throws IllegalArgumentException if
     * one arrives.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): EpisodeRecommendHeaderViewHolder =
        EpisodeRecommendHeaderViewHolder(requireNotNull(parent))

    /**
     * The header layout is static, so there is nothing to bind.
     */
    override fun onBindHeaderViewHolder(holder: EpisodeRecommendHeaderViewHolder, position: Int) {}

    /**
     * Internal so that LTLiveDetailRightColumnAdapter can reuse the same binding and event
     * handling.
     */
    companion object {
        /**
         * Keeps the later and favourite flags of the recommended contents in step with
         * registrations made anywhere, and redraws the changed cells.
         */
        internal fun subscribeRegistrationEvents(
            recommends: ApiRecommendEpisodeResponseEntity,
            adapter: RecyclerView.Adapter<*>
        ): Disposable = CompositeDisposable(
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) { event ->
                recommends.contents.forEachIndexed { index, item ->
                    if (item.content.id == event.episodeId) {
                        // The flag is changed on the shared entity, so a later bind and the click
                        // handler read the new value. The list index equals the adapter position
                        // only because recommends start at position 0. Every item with a matching
                        // id is updated.
                        item.isLater = event.isLater
                        adapter.notifyItemChanged(index)
                    }
                }
            },
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) { event ->
                recommends.contents.forEachIndexed { index, item ->
                    if (item.content.id == event.seriesId) {
                        // Series favourites match on content.id in the same way. Any item whose id
                        // equals the series id is redrawn.
                        item.isFavorite = event.isFavorite
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        )

        /**
         * Fills a recommend cell: titles, thumbnail and the action icon, which is the watch-later
         * pin for an episode and the favourite for a series.
         */
        internal fun bindRecommend(
            holder: LTEpisodeRecommendViewHolder,
            item: ApiRecommendEpisodeResponseEntity.RecommendContentEntity,
            laterPresenter: ApiLaterRegistrationPresenter,
            favoritePresenter: ApiFavoriteSeriesRegistrationPresenter
        ) {
            // id and version feed both the thumbnail URL and the register calls.
            val id = item.content.id
            val version = item.content.version
            // Holders are recycled. Because the LIVE and fallback branches set no listener,
            // clearing first stops a reused cell from keeping the previous item's action.
            holder.setOnClickActionIconListener(null)
            // Any type that getType does not map to one of the three cases falls to the last
            // branch.
            when (ApiContentEntity.Type.getType(item.type)) {
                ApiContentEntity.Type.EPISODE -> {
                    holder.seriesId = null
                    holder.episodeId = id
                    holder.seriesTitle = item.content.seriesTitle
                    holder.episodeTitle = item.content.title
                    holder.actionIconVisible = true
                    // A null isLater counts as not registered.
                    holder.updateLaterIcon(item.isLater == true)
                    holder.setThumbnail(TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL))
                    // The tap reads isLater when it happens, not at bind time, so it follows the
                    // latest event. The tap itself never changes the flag.
                    holder.setOnClickActionIconListener { v ->
                        v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                        if (item.isLater == true) laterPresenter.unregisterEpisode(id) else laterPresenter.registerEpisode(id)
                    }
                }
                ApiContentEntity.Type.SERIES -> {
                    // A series cell shows its own title as the series title and has no episode
                    // title.
                    holder.seriesId = id
                    holder.episodeId = null
                    holder.seriesTitle = item.content.title
                    holder.episodeTitle = null
                    holder.actionIconVisible = true
                    // A null isFavorite counts as not favourited.
                    holder.updateFavoriteIcon(item.isFavorite == true)
                    holder.setThumbnail(TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL))
                    holder.setOnClickActionIconListener { v ->
                        v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                        if (item.isFavorite == true) favoritePresenter.unregisterFavoriteSeries(id) else favoritePresenter.registerFavoriteSeries(id)
                    }
                }
                // Live items get no action icon and therefore no icon listener.
                ApiContentEntity.Type.LIVE -> {
                    holder.seriesId = null
                    holder.episodeId = null
                    holder.seriesTitle = item.content.seriesTitle
                    holder.episodeTitle = item.content.title
                    holder.actionIconVisible = false
                    holder.setThumbnail(TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL))
                }
                else -> {
                    // Unknown types show only the title, with no thumbnail.
                    holder.seriesId = null
                    holder.episodeId = null
                    holder.seriesTitle = item.content.title
                    holder.episodeTitle = null
                    holder.actionIconVisible = false
                    holder.setThumbnail(null)
                }
            }
            // When favoriteCount is null, the count text is set to null.
            holder.goodCountText = item.favoriteCount?.toString()
        }
    }
}
