/*
 * Shows a list of recommended contents as a grid of recommend cards, and sets up each card by its
 * content type: episodes get a watch-later toggle, series a favorite toggle, and live items an
 * alarm toggle plus a status label. At construction it records where each series and episode entry
 * sits and registers itself as a lifecycle observer. onCreate then subscribes to
 * registration-changed events, which patch the matching entry's flag in the response list and
 * rebind that row, and onDestroy clears every subscription. Later and favorite taps only call the
 * registration presenters; the alarm tap changes the holder's state directly. Card taps are logged
 * and then passed to the listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity.RecommendContentEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * The event handlers change recommends in place (isFavorite/isLater). lifecycleOwner is used only
 * in init to register this adapter as an observer.
 */
class LTSeriesRightColumnAdapter(
    private val recommends: ApiRecommendSeriesResponseEntity,
    private val hasScreenName: IHasScreenName,
    private val listener: LTSeriesRightColumnAdapterInterface,
    lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    /**
     * Declares no members of its own; onClickRecommendContent from the parent listener receives
     * the tapped content entity.
     */
    interface LTSeriesRightColumnAdapterInterface : EpisodeRecommendViewHolder.OnClickRecommendListener

    /**
     * One presenter instance is shared by all episode rows of this adapter.
     */
    private val mRecommendsLaterPresenter = ApiLaterRegistrationPresenter()
    private val mRecommendsFavoritePresenter = ApiFavoriteSeriesRegistrationPresenter()
    /**
     * Holds both the bus subscriptions from onCreate and the two disposables returned by every
     * holder made in onCreateViewHolder. It is cleared only in onDestroy, so holder subscriptions
     * build up with each holder created until then.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Pairs each SERIES entry with its adapter position so the favorite event handler scans only
     * series rows. Positions are captured once, so they stay valid only while recommends.contents
     * keeps its order.
     */
    private val favoriteContents = ArrayList<Pair<RecommendContentEntity, Int>>(recommends.contents.size)
    private val laterContents = ArrayList<Pair<RecommendContentEntity, Int>>(recommends.contents.size)

    init {
        // Example: types [EPISODE, SERIES, LIVE, EPISODE] give favoriteContents [(series, 1)] and
        // laterContents [(episode, 0), (episode, 3)]. LIVE and unrecognised entries go in neither
        // list, so events never refresh them.
        recommends.contents.forEachIndexed { position, entity ->
            when (ApiContentEntity.Type.getType(entity.type)) {
                ApiContentEntity.Type.SERIES -> favoriteContents.add(Pair(entity, position))
                ApiContentEntity.Type.EPISODE -> laterContents.add(Pair(entity, position))
                else -> {}
            }
        }
        // If the owner is already past CREATED, the lifecycle library replays onCreate to the new
        // observer, so the bus subscriptions start either way.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** グリッドのスパン数を決める */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        /**
         * getItemViewType always returns the recommend layout, so every position takes one column;
         * spanCount would apply only to some other view type.
         */
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                R.layout.list_item_video_top_recommend -> 1  // 1列
                else -> spanCount
            }

        }
    }

    /**
     * Counts every entry, including unrecognised types, which still get a card.
     */
    override fun getItemCount() = recommends.contents.size
    /**
     * The layout resource id doubles as the single view type key that onCreateViewHolder matches.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_video_top_recommend
    }

    // 縦並びsticky header関連
    val decoration = object : StickyHeaderDecoration(this) {}

    /**
     * The favorite icon starts hidden and each bind sets visibility again for its type. The
     * holder's own event subscriptions are added to the shared composite.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_video_top_recommend -> {
                EpisodeRecommendViewHolder(parent).apply {
                    setFavoriteIconVisible(false)
                    mDisposable.addAll(
                        registerLaterEvent(),
                        registerFavoriteEvent()
                    )
                }
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * Holders are recycled across content types, so each branch sets or nulls ids, icons and
     * listeners that another type may have left behind. thumbnailUrl is assigned once in every
     * branch and applied after the when.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EpisodeRecommendViewHolder -> {
                // Read fresh on each bind, so flags patched by the event handlers show up when the
                // row is rebound.
                val item = recommends.contents[position]
                val id = item.content.id
                val thumbnailUrl: String?
                when (ApiContentEntity.Type.getType(item.type)) {
                    ApiContentEntity.Type.EPISODE -> {
                        holder.seriesId = null
                        holder.episodeId = id
                        thumbnailUrl = TVerApp.getEpisodeThumbnailURL(id, item.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = item.content.seriesTitle
                        holder.episodeTitle = item.content.title
                        // updateIcons takes (later, favorite); comparing with true treats a null
                        // flag as not registered.
                        holder.updateIcons(item.isLater == true, false)
                        holder.laterIconVisible = true
                        holder.favoriteIconVisible = false
                        holder.alarmIconVisible = false
                        holder.hideStimulateText()
                        holder.broadcastTimeText = StringUtil.broadcastInfoString(item.content)
                        // The broadcast line is shown only when the built text is non-empty.
                        holder.broadcastTimeVisible = !(holder.broadcastTimeText.isNullOrEmpty())
                        holder.endTimeText = item.content.endAt?.let { DateUtil.getEndAtText(it) }
                        // Drops any favorite listener left by a series row that used this holder
                        // before.
                        holder.setOnClickFavoriteListener(null)
                        holder.setOnClickLaterListener { v ->
                            v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                            // item is the same object as recommends.contents[position], so an
                            // event that changed isLater also decides what the next tap does.
                            val isLater = item.isLater ?: false
                            // The action string follows the current state: "later/remove" when
                            // already registered, "later/add" otherwise, sent both as an analytics
                            // event and as a tag event.
                            TverLog.sendEvent(true, true, false, hasScreenName.screenName,
                                TverLog.GAType.EVENT,
                                "app",
                                if (isLater) "later/remove" else "later/add",
                                "/episode/$id",
                                if (isLater) "\u3010\u30bf\u30c3\u30d7\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u3042\u3068\u3067\u898b\u308b\u524a\u9664" else "\u3010\u5b8c\u4e86\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u3042\u3068\u3067\u898b\u308b")
                            TverLog.sendTVerTagEvent(hasScreenName, "app",
                                if (isLater) "later/remove" else "later/add",
                                "/episode/$id")
                            // Only the presenter is called here; the row's isLater changes when a
                            // LaterRegistrationChangedEvent reaches the onCreate subscription.
                            with(mRecommendsLaterPresenter) {
                                if (isLater) {
                                    unregisterEpisode(id)
                                } else {
                                    registerEpisode(id)
                                }
                            }
                        }
                    }
                    // For a series the content's own title is the series title and there is no
                    // episode title.
                    ApiContentEntity.Type.SERIES -> {
                        holder.seriesId = id
                        holder.episodeId = null
                        thumbnailUrl = TVerApp.getSeriesThumbnailURL(id, item.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = item.content.title
                        holder.episodeTitle = null
                        // Only the favorite state is passed; a null isFavorite counts as false.
                        holder.updateIcons(false, item.isFavorite == true)
                        holder.laterIconVisible = false
                        holder.favoriteIconVisible = true
                        holder.alarmIconVisible = false
                        holder.hideStimulateText()
                        holder.broadcastTimeVisible = false
                        holder.endTimeText = null
                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener { v ->
                            v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                            // Same pattern as the later toggle: the state read at tap time picks
                            // unregister or register, and the row is refreshed only through the
                            // favorite event.
                            val isFavorite = item.isFavorite ?: false
                            with(mRecommendsFavoritePresenter) {
                                if (isFavorite) {
                                    unregisterFavoriteSeries(id)
                                } else {
                                    registerFavoriteSeries(id)
                                }
                            }
                        }
                    }
                    // A live entry stores its id as seriesId and shows only the alarm icon.
                    ApiContentEntity.Type.LIVE -> {
                        holder.seriesId = id
                        holder.episodeId = null
                        thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(id, item.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = item.content.seriesTitle
                        holder.episodeTitle = item.content.title
                        holder.updateIcons(false, item.isFavorite == true)
                        holder.laterIconVisible = false
                        holder.favoriteIconVisible = false
                        holder.alarmIconVisible = true
                        holder.broadcastTimeText = DateUtil.getLiveStreamingDateText(item.content)
                        holder.broadcastTimeVisible = !(holder.broadcastTimeText.isNullOrEmpty())

                        // ラベルを表示
                        val currentTime = TVer.getCurrentTime()
                        val hasDvr = item.content.dvr?.isDVR == true
                        val isSpecialLive = item.content.isSpecialLive
                        // Example: endAt 100, dvr.startAt 50, dvr.endAt 200, now 150 gives isDvr
                        // true. A missing endAt counts as 0, which satisfies the first time check.
                        val isDvr = hasDvr
                                && (item.content.endAt ?: 0L) < currentTime
                                && (item.content.dvr?.startAt ?: 0L) < currentTime
                                && (item.content.dvr?.endAt ?: 0L) > currentTime
                        // Because isDvr needs endAt < now and isAlarm needs endAt > now, at most
                        // one holds; at endAt == now neither does, and the label is hidden.
                        val isAlarm = (item.content.endAt ?: 0L) > currentTime

                        // The catch-up playback label wins; otherwise a live item that has not
                        // ended shows the special-live or realtime label.
                        if (isDvr) {
                            holder.setStimulateText(R.string.chasing_playback_text, Color.rgb(74, 195, 112))
                        } else if (isAlarm) {
                            holder.setStimulateText(
                                if (isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text,
                                Color.rgb(244, 145, 59)
                            )
                        } else {
                            holder.hideStimulateText()
                        }

                        // 通知予約があるかを検査
                        val queryCallback = fun (isExist: Boolean) {
                            holder.isAlarm = isExist
                            holder.updateAlarmIcon(holder.isAlarm)
                        }
                        LocalNotificationUtil.queryLocalNotificationIsExist(item.content.id, queryCallback)

                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener(null)
                        // The toggle runs inside Exclusive.normal().tap.
                        holder.setOnClickAlarmListener { v ->
                            v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                            Exclusive.normal().tap {
                                // ローカル通知のOnOff
                                if (holder.isAlarm) {
                                    LocalNotificationUtil.removeLocalNotification(
                                        holder.itemView.context,
                                        item.content.seriesTitle ?: "",
                                        id,
                                        item.content.version.toString(),
                                        item.content.onairStartAt ?: 0,
                                        item.content.onairEndAt ?: 0,
                                        item.content.broadcasterName ?: "",
                                        item.content.isSpecialLive
                                    )
                                    TverLog.sendEvent(
                                        false, true, false, hasScreenName.screenName,
                                        tverTagName = "\u3010\u30bf\u30c3\u30d7\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u901a\u77e5\u524a\u9664"
                                    )
                                    // The flag flips at once rather than waiting for another
                                    // reservation query.
                                    holder.isAlarm = false
                                } else {
                                    LocalNotificationUtil.setLocalNotification(
                                        holder.itemView.context,
                                        item.content.seriesTitle ?: "",
                                        id,
                                        item.content.version.toString(),
                                        item.content.onairStartAt ?: 0,
                                        item.content.onairEndAt ?: 0,
                                        item.content.broadcasterName ?: "",
                                        item.content.isSpecialLive
                                    )
                                    TverLog.sendEvent(
                                        false, true, false, hasScreenName.screenName,
                                        tverTagName = "\u3010\u5b8c\u4e86\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u901a\u77e5"
                                    )
                                    holder.isAlarm = true
                                }
                                // Redraws the icon from the flag that was just changed.
                                holder.updateAlarmIcon(holder.isAlarm)
                            }
                        }
                    }
                    else -> {
                        // An unrecognised type still gets a card, with no thumbnail and no later
                        // or favorite listener.
                        Timber.w("Unspecified content type: ${item.type}.")
                        holder.seriesId = null
                        holder.episodeId = null
                        thumbnailUrl = null
                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener(null)
                    }
                }
                // Applied for every type after the branch picks the URL; it is null only for
                // unrecognised types.
                holder.setThumbnail(thumbnailUrl)
                // The label embeds the bind-time position, type and id; position 3 gives
                // "/0/recommends/3/<type>/<id>".
                holder.setOnClickListener { view ->
                    TverLog.sendEvent(
                        true,
                        true,
                        false,
                        hasScreenName.screenName,
                        TverLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0/recommends/$position/${item.type}/${item.content.id}",
                        "\u3010\u30bf\u30c3\u30d7\u3011\u30b7\u30ea\u30fc\u30ba\u8a73\u7d30_\u304a\u3059\u3059\u3081"
                    )
                    TverLog.sendTVerTagEvent(
                        hasScreenName,
                        "app",
                        "click",
                        "/0/recommends/$position/${item.type}/${item.content.id}",
                    )
                    // Runs after both log calls.
                    listener.onClickRecommendContent(item)
                }
            }
            else -> {
                // onCreateViewHolder only creates EpisodeRecommendViewHolder, so this runs only
                // for holders from elsewhere.
                Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
            }
        }
    }

    /**
     * Each handler finds the first entry with a matching id, writes the new flag into recommends,
     * and rebinds that row; break means a duplicate id later in the list is not updated.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mDisposable.addAll(
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                for ((item, pos) in favoriteContents) {
                    if (item.content.id == it.seriesId) {
                        recommends.contents[pos].isFavorite = it.isFavorite
                        // The false payload is not read by this adapter, so the row gets a full
                        // onBindViewHolder pass.
                        notifyItemChanged(pos, false)
                        break
                    }
                }
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                // Example: an event for episode id e1 stored at position 3 sets
                // contents[3].isLater and rebinds row 3.
                for ((item, pos) in laterContents) {
                    if (item.content.id == it.episodeId) {
                        recommends.contents[pos].isLater = it.isLater
                        notifyItemChanged(pos, false)
                        break
                    }
                }
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // clear disposes the bus and holder subscriptions but leaves the composite usable, unlike
        // dispose.
        mDisposable.clear()
    }

}
