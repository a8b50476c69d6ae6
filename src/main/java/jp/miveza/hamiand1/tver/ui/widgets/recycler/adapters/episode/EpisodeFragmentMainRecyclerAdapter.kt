/*
 * Builds the scrolling list of an episode screen from data passed in at construction: an optional
 * time-limited notice, the episode's top details, one row per season, a margin, a link to the
 * series, a topics section and a recommendations section. getViewType is the single map from
 * adapter position to an ItemViewType, and getItemCount, onBindViewHolder, the Lookup span rule
 * and notifyOrientationChanged all depend on it following the same section order. The adapter
 * keeps its own copies of the episode's good, later and favorite state and counts. These are
 * shared with ActionButtonsApiWrapper through the ActionsData overrides and adjusted by EventBus
 * subscriptions. It observes the owner's lifecycle: onCreate wires the wrapper and the
 * subscriptions into one CompositeDisposable, and onDestroy clears them. On a tablet in landscape,
 * the series link and recommendation rows are left out of the list.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode

import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSeriesContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.fragments.episode.ActionButtonsApiWrapper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.HorizontalActorAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.HorizontalSeasonEpisodeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.VerticalMarginViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeInformationViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeLinkToSeriesViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeSeasonViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeTopDetailsViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeTopicsHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeTopicsViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.TabletEpisodeTopicsViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * The response data is fixed once constructed; afterward only the notice flag, the landscape flag,
 * the registration fields and the two recommend maps change. isLandscape and lifecycleOwner are
 * used only while initializing.
 */
class EpisodeFragmentMainRecyclerAdapter(
    private val apiEpisode: ApiEpisodeResponseEntity,
    private val cdnEpisode: CdnEpisodeContentDataEntity,
    private val apiTalents: ApiEpisodeTalentsResponseEntity,
    private val apiSeriesSeasons: ApiSeriesSeasonsResponseEntity,
    private val apiTopics: ApiTopicsEpisodeResponseEntity,
    private val apiRecommend: ApiRecommendEpisodeResponseEntity,
    private val cdnSeries: CdnSeriesContentDataEntity,
    private val apiSeasonEpisodes: Map<String, ApiSeasonEpisodesResponseEntity>,
    private val listener: EpisodeFragmentMainAdapterInterface,
    private val hasScreenName: IHasScreenName,
    private val isNhk: Boolean,
    private val isTablet: Boolean,
    isLandscape: Boolean,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver, ActionButtonsApiWrapper.ActionsData {

    /**
     * Local copies of the episode's registration state and counts, seeded from apiEpisode; the
     * ActionsData overrides below expose them to actionsApiWrapper, and the EventBus handlers in
     * onCreate adjust the two counts.
     */
    private var isGood = apiEpisode.isGood
    private var isLater = apiEpisode.isLater
    private var isFavorite = apiEpisode.isFavorite
    private var goodCount = apiEpisode.goodCount
    private var favoriteCount = apiEpisode.favoriteCount
    /**
     * Whether the notice row occupies position 0; set in init and turned off only by the notice's
     * close button, which shifts every later position down by one in getViewType.
     */
    private var showInformation : Boolean
    /**
     * True only on a tablet held in landscape; in that state the series link and recommendation
     * rows are dropped. After construction it changes only through notifyOrientationChanged.
     */
    private var mIsLandscapeTablet = isTablet && isLandscape

    /**
     * Built with this adapter as its ActionsData, so the wrapper reads and writes the fields above
     * through the getter and setter overrides.
     */
    private val actionsApiWrapper: ActionButtonsApiWrapper = ActionButtonsApiWrapper(apiEpisode, this, listener)
    /**
     * Presenters used by the recommendation rows' later and favorite buttons, separate from the
     * wrapper that handles the episode's own buttons.
     */
    private val mRecommendsLaterPresenter: ApiLaterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private val mRecommendsFavoritePresenter: ApiFavoriteSeriesRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
    /**
     * Holds every subscription that this adapter, the wrapper or the created holders add; cleared
     * in onDestroy.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Registration state per recommended content id. An entry is seeded from the response the
     * first time its row binds and afterward changes only through EventBus events, so a rebind
     * shows the latest known state rather than the response's.
     */
    private val recommendsLaterMap: MutableMap<String, Boolean> = HashMap()
    private val recommendsFavoriteMap: MutableMap<String, Boolean> = HashMap()

    init {
        // The notice shows only when information exists and now lies in startAt..endAt with both
        // ends included; e.g. startAt 100 and endAt 200 give true at now 200 and false at now 201.
        // Null information gives false.
        showInformation = cdnEpisode.information?.let {
            val now = TVer.getCurrentTime()
            return@let !(now > it.endAt || it.startAt > now)
        } ?: false
        // Registering ties onCreate and onDestroy to the owner's lifecycle; if the owner is
        // already created, the registry dispatches onCreate right away.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * ActionsData overrides: plain accessors over the fields above, read and written by
     * actionsApiWrapper.
     */
    override fun isGood(): Boolean {
        return isGood
    }

    override fun setGood(isGood: Boolean) {
        this.isGood = isGood
    }

    override fun isLater(): Boolean {
        return isLater
    }

    override fun setLater(isLater: Boolean) {
        this.isLater = isLater
    }

    override fun isFavorite(): Boolean {
        return isFavorite
    }

    override fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }

    override fun getGoodCount(): Long {
        return goodCount
    }

    override fun setGoodCount(goodCount: Long) {
        this.goodCount = goodCount
    }

    override fun getFavoriteCount(): Int {
        return favoriteCount
    }

    override fun setFavoriteCount(favoriteCount: Int) {
        this.favoriteCount = favoriteCount
    }

    private fun getHasDescription(): Boolean {
        return !cdnEpisode.description.isNullOrBlank() ||
                apiTalents.contents.isNotEmpty() ||
                cdnEpisode.copyright.isNotEmpty()
    }

    /**
     * Rows in the recommendations section: a header plus one row per item, or none when the list
     * is empty; 3 items give 4.
     */
    private fun getRecommendComponentCount(): Int {
        return if (apiRecommend.contents.isEmpty()) 0 else (1 + apiRecommend.contents.size)
    }

    /**
     * Sums the same sections that getViewType walks. Example: notice shown, 2 seasons, 3 topics on
     * a phone and 4 recommendations in portrait give 4 + 1 + 5 + 1 + 5 = 16. On a tablet the
     * topics collapse into one row, and in tablet landscape the link and recommendation rows are
     * not counted.
     */
    override fun getItemCount(): Int {
        var count = 1 + 1 + apiSeriesSeasons.contents.size  // top details + seasons + top margin
        if (showInformation) {
            count++
        }
        if (apiTopics.contents.isNotEmpty()) {
            if (isTablet) {
                count++  // 1 item: list of topics
            } else {
                count += (1 + apiTopics.contents.size + 1) // header + contents + footer
            }
        }

        if (!mIsLandscapeTablet) {
            count += (1 + getRecommendComponentCount())  // link to series + recommend component
        }
        return count
    }

    /**
     * View types are layout resource ids taken from ItemViewType, and onCreateViewHolder switches
     * on those same ids.
     */
    override fun getItemViewType(position: Int): Int = getViewType(position).viewType

    /**
     * Rows that appear at most once (notice, top details, series link, tablet topics) get their
     * data here at creation; repeated rows are filled in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.list_item_series_details_top_notification -> {
                EpisodeInformationViewHolder(parent).also { holder ->
                    with (cdnEpisode.information) {
                        holder.text = this?.text
                        // The guard keeps a second tap from removing row 0 again, and clearing the
                        // flag before notifying means getViewType already counts positions without
                        // the notice.
                        holder.setOnClickCloseListener {
                            if (!showInformation) return@setOnClickCloseListener
                            showInformation = false
                            notifyItemRemoved(0)
                        }
                    }
                }
            }

            R.layout.list_item_episode_top_details -> {
                // listener is an EpisodeFragmentMainAdapterInterface, which extends
                // OnTalentSelectedListener, so this cast always succeeds.
                EpisodeTopDetailsViewHolder(parent, apiEpisode, apiTalents, actionsApiWrapper, hasScreenName,
                    listener as HorizontalActorAdapter.OnTalentSelectedListener).also { holder ->
                    if (isNhk) {
                        // With isNhk set, the action buttons and favorite count are hidden and
                        // their components are never initialized, so no subscriptions are added
                        // for them.
                        holder.actionButtonsVisible = false
                        holder.favoriteCountVisible = false
                    } else {
                        holder.actionButtonsVisible = true
                        holder.favoriteCountVisible = true
                        // Both components add their subscriptions to mDisposable, so onDestroy
                        // releases them.
                        holder.initActionsButtonComponent(mDisposable)
                        holder.initFavoriteComponent(mDisposable)
                    }

                    if (isTablet) {
                        // Tablets show provider and date in one horizontal line built by
                        // StringUtil; phones stack them vertically in two separate texts.
                        holder.providerOrientation = LinearLayout.HORIZONTAL
                        holder.broadcasterText = StringUtil.broadcastInfoString(cdnEpisode.broadcastProviderLabel, cdnEpisode.broadcastDateLabel)
                        holder.onAirDateText = null
                    } else {
                        holder.providerOrientation = LinearLayout.VERTICAL
                        holder.broadcasterText = cdnEpisode.broadcastProviderLabel
                        holder.onAirDateText = cdnEpisode.broadcastDateLabel
                    }

                    holder.deadlineText = DateUtil.getEndAtText(cdnEpisode.viewStatus.endAt)
                    holder.setSubtitlesVisible(cdnEpisode.isSubtitle)
                    holder.setFavoriteCountThumbnail(apiEpisode.series.content.version)
                    holder.descriptionVisible = getHasDescription()
                    holder.description = cdnEpisode.description
                    holder.copyright = cdnEpisode.copyright
                }
            }

            R.layout.list_item_episode_horizontal_season_episodes -> EpisodeSeasonViewHolder(parent)

            R.layout.list_item_episode_svod_component -> {
                // Built from the episode's series id and version; the svod state comes from
                // cdnSeries.
                EpisodeLinkToSeriesViewHolder(parent, apiEpisode.series.content.id, apiEpisode.series.content.version,
                    listener as EpisodeLinkToSeriesViewHolder.OnClickSeriesTopListener
                ).also { holder ->
                    holder.seriesTitle = apiEpisode.series.content.title
                    holder.setSVod(cdnSeries.svod, hasScreenName)
                }
            }

            // Margin rows get only their background color here; their height depends on the
            // position, so it is set in onBindViewHolder.
            R.layout.list_item_vertical_margin -> {
                VerticalMarginViewHolder(parent).also { viewHolder ->
                    viewHolder.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.base_color))
                }
            }
            R.layout.list_item_episode_topics_component_title -> EpisodeTopicsHeaderViewHolder(parent)
            R.layout.list_item_video_top_topic -> EpisodeTopicsViewHolder(parent)
            R.layout.list_item_tablet_episode_topics -> {
                // On tablets all topics go into this one row, which is given apiTopics for its own
                // adapter.
                TabletEpisodeTopicsViewHolder(parent).also { holder ->
                    holder.setAdapter(apiTopics, hasScreenName)
                }
            }
            R.layout.list_item_episode_recommend_component_title -> EpisodeRecommendHeaderViewHolder(parent)
            R.layout.list_item_video_top_recommend -> {
                // Each created recommendation holder adds its two event subscriptions to
                // mDisposable, where they stay until onDestroy.
                EpisodeRecommendViewHolder(parent).also { holder ->
                    mDisposable.addAll(
                        holder.registerLaterEvent(),
                        holder.registerFavoriteEvent()
                    )
                }
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * Dispatches on holder class. Indexed rows recover their index by calling getViewType for the
     * same position, so each cast relies on the position and the holder type agreeing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EpisodeInformationViewHolder -> holder.setShownBottomSpace(mIsLandscapeTablet)

            is EpisodeTopDetailsViewHolder -> {
                // The top padding here and the notice's bottom space both depend on
                // mIsLandscapeTablet, which is why notifyOrientationChanged refreshes the first
                // one or two rows. The three notify calls run on every bind, since the EventBus
                // handlers in onCreate only change fields and call no notify method.
                holder.setShownTopPadding(!mIsLandscapeTablet)
                holder.notifyGoodCountChanged()
                holder.notifyLaterStateChanged()
                holder.notifyFavoriteCountChanged()
            }

            is EpisodeSeasonViewHolder -> {
                // Seasons are looked up by index. If apiSeasonEpisodes has no entry for the season
                // id, null is passed to the holder.
                val index = (getViewType(position) as ItemViewType.SeasonEpisodes).index
                (apiSeriesSeasons.contents[index] as ApiSeriesSeasonsResponseEntity.Season).content.also { season ->
                    holder.title = season.title
                    holder.setSeasonEpisodes(
                        apiSeasonEpisodes[season.id]?.contents,
                        listener as HorizontalSeasonEpisodeAdapter.OnSeasonEpisodeSelectedListener,
                        hasScreenName
                    )
                }
            }

            is TabletEpisodeTopicsViewHolder -> {
                // Hidden in tablet landscape; notifyOrientationChanged refreshes this row when
                // that state flips.
                holder.topMarginVisible = !mIsLandscapeTablet
            }

            is EpisodeTopicsViewHolder -> {
                val index = (getViewType(position) as ItemViewType.TopicsItem).index
                apiTopics.contents[index].content.also { epTopics ->
                    epTopics.content.also { topics ->
                        holder.descriptionText = epTopics.title

                        // type_2 decides the badges: episodes show the missed-delivery mark, live
                        // items the live label, and series neither. Any other or null type also
                        // clears the title, so the following check hides the title view.
                        when (topics?.type_2) {
                            ApiContentEntity.Type.EPISODE -> {
                                holder.missedDeliveryVisible = true
                                holder.liveLabelVisible = false
                                holder.title = topics?.content?.seriesTitle
                            }
                            ApiContentEntity.Type.LIVE -> {
                                holder.missedDeliveryVisible = false
                                holder.liveLabelVisible = true
                                holder.title = topics?.content?.seriesTitle
                            }
                            ApiContentEntity.Type.SERIES -> {
                                holder.missedDeliveryVisible = false
                                holder.liveLabelVisible = false
                                holder.title = topics?.content?.seriesTitle
                            }
                            else -> {
                                holder.missedDeliveryVisible = false
                                holder.liveLabelVisible = false
                                holder.title = null
                            }
                        }

                        holder.titleVisible = !holder.title.isNullOrBlank()
                        holder.setTopicThumbnail(epTopics.id, epTopics.version)
                        // The click sends an analytics event and a tag event with a path built
                        // from the topic's list index and id, e.g. index 2 and id T1 give
                        // /0/topics/2/topic/T1, then opens targetURL in a Custom Tab. The event
                        // label switches on DataRepository.isDVR().
                        holder.setOnClickListener { _ ->
                            val path = "/0/topics/$index/topic/${epTopics.id}"
                            TverLog.sendEvent(
                                true, true, false, hasScreenName.screenName, TverLog.GAType.EVENT, "app", "click", path,
                                if (DataRepository.isDVR())
                                    "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30DVR_\u30c8\u30d4\u30c3\u30af\u30b9\u4e00\u89a7"
                                else
                                    "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30_\u30c8\u30d4\u30c3\u30af\u30b9\u4e00\u89a7"
                            )
                            TverLog.sendTVerTagEvent(hasScreenName, "app", "click", path)
                            CustomTabsIntent.Builder().build().launchUrl(holder.context, Uri.parse(epTopics.targetURL))
                        }
                    }
                }
            }

            is VerticalMarginViewHolder -> {
                // The height comes from the VerticalMargin instance, since one view type serves
                // both the series-link margin and the topics bottom margin.
                holder.setHeightResource((getViewType(position) as ItemViewType.VerticalMargin).heightRes)
            }

            is EpisodeRecommendViewHolder -> {
                // Chosen per content type; stays null for an unknown type, and that null is then
                // passed to setThumbnail.
                var thumbnailUrl: String? = null
                val index = (getViewType(position) as ItemViewType.RecommendItem).index
                val content = apiRecommend.contents[index] as ApiRecommendEpisodeResponseEntity.RecommendContentEntity
                val contentId = content.content.id

                // Every branch sets both ids and both click listeners, because a recycled holder
                // may come from a row of another type.
                when (ApiContentEntity.Type.getType(content.type)) {
                    ApiContentEntity.Type.EPISODE -> {
                        // The later state is seeded from the response only once per id; after that
                        // the map, updated by LaterRegistrationChangedEvent, takes precedence.
                        if (recommendsLaterMap[content.content.id] == null) {
                            recommendsLaterMap[content.content.id] = content.isLater ?: false
                        }

                        val registered = recommendsLaterMap[content.content.id] == true
                        holder.seriesId = null
                        holder.episodeId = contentId
                        thumbnailUrl = TVerApp.getEpisodeThumbnailURL(contentId, content.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = content.content.seriesTitle
                        holder.episodeTitle = content.content.title
                        holder.updateIcons(registered, false)
                        holder.laterIconVisible = true
                        holder.favoriteIconVisible = false
                        holder.hideStimulateText()
                        holder.broadcastTimeText = StringUtil.broadcastInfoString(content.content)
                        holder.setEndTimeText(content.content.endAt?.let { endAt ->
                            DateUtil.getEndAtText(endAt)
                        })
                        holder.setOnClickFavoriteListener(null)
                        // The handler reads the map at click time rather than the bind-time
                        // registered value, so it follows any event that arrived since binding;
                        // the map itself is not written here.
                        holder.setOnClickLaterListener { view ->
                            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))
                            val isRegistered = recommendsLaterMap[content.content.id] == true
                            val label = if (DataRepository.isDVR())
                                "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30DVR_\u304a\u3059\u3059\u3081_\u30d4\u30f3\u7559\u3081"
                            else
                                "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30_\u304a\u3059\u3059\u3081_\u30d4\u30f3\u7559\u3081"
                            // The analytics action mirrors the presenter call below: later/remove
                            // when currently registered, later/add otherwise.
                            val action = if (isRegistered) "later/remove" else "later/add"
                            TverLog.sendEvent(
                                true, true, false, hasScreenName.screenName, TverLog.GAType.EVENT, "app", action,
                                "/episode/$contentId", label
                            )
                            TverLog.sendTVerTagEvent(hasScreenName, "app", action, "/episode/$contentId")
                            if (isRegistered) {
                                mRecommendsLaterPresenter.unregisterEpisode(contentId)
                            } else {
                                mRecommendsLaterPresenter.registerEpisode(contentId)
                            }
                        }
                    }

                    // Series rows use only the favorite map and the favorite button; the later
                    // listener is cleared.
                    ApiContentEntity.Type.SERIES -> {
                        if (recommendsFavoriteMap[content.content.id] == null) {
                            recommendsFavoriteMap[content.content.id] = content.isFavorite ?: false
                        }

                        val registered = recommendsFavoriteMap[content.content.id] == true
                        holder.seriesId = contentId
                        holder.episodeId = null
                        thumbnailUrl = TVerApp.getSeriesThumbnailURL(contentId, content.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = content.content.title
                        holder.episodeTitle = null
                        holder.updateIcons(false, registered)
                        holder.laterIconVisible = false
                        holder.favoriteIconVisible = true
                        holder.broadcastTimeText = null
                        holder.endTimeText = null
                        holder.hideStimulateText()
                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener { view ->
                            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))
                            // The state is read from the map at click time, as in the later
                            // handler, and the map is not written here.
                            if (recommendsFavoriteMap[content.content.id] == true) {
                                mRecommendsFavoritePresenter.unregisterFavoriteSeries(contentId)
                            } else {
                                mRecommendsFavoritePresenter.registerFavoriteSeries(contentId)
                            }
                        }
                    }

                    // Live rows share recommendsFavoriteMap with series rows and register the live
                    // content id through the favorite-series presenter.
                    ApiContentEntity.Type.LIVE -> {
                        if (recommendsFavoriteMap[content.content.id] == null) {
                            recommendsFavoriteMap[content.content.id] = content.isFavorite ?: false
                        }
                        val registered = recommendsFavoriteMap[content.content.id] == true
                        holder.seriesId = contentId
                        holder.episodeId = null
                        thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(contentId, content.content.version, TVerApp.ThumbnailSize.SMALL)
                        holder.seriesTitle = content.content.seriesTitle
                        holder.episodeTitle = content.content.title
                        holder.updateIcons(false, registered)
                        holder.laterIconVisible = false
                        holder.favoriteIconVisible = true
                        holder.broadcastTimeText = DateUtil.getLiveStreamingDateText(content.content)
                        holder.endTimeText = null

                        // A missing time counts as 0. isInDVR needs the DVR flag, a live end that
                        // has already passed, and now strictly inside the DVR window; e.g. endAt
                        // 100, DVR 50..300 and now 150 give true. isOnAir needs endAt after now,
                        // so both cannot hold at once, and a live with no endAt is not on air for
                        // any positive current time.
                        val now = TVer.getCurrentTime()
                        val isInDVR = (content.content.dvr?.isDVR == true) && (
                                ((content.content.endAt ?: 0L) < now) &&
                                        ((content.content.dvr?.startAt ?: 0L) < now) &&
                                        ((content.content.dvr?.endAt ?: 0L) > now))
                        val isOnAir = ((content.content.endAt ?: 0L) > now)

                        // The catch-up label takes priority; for an on-air item, isSpecialLive
                        // swaps the realtime text for the special-live label.
                        if (isInDVR) {
                            holder.setStimulateText(R.string.chasing_playback_text, Color.rgb(74, 195, 112))
                        } else if (isOnAir) {
                            holder.setStimulateText(
                                if (content.content.isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text,
                                Color.rgb(244, 145, 59)
                            )
                        } else {
                            holder.hideStimulateText()
                        }
                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener { view ->
                            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))
                            if (recommendsFavoriteMap[content.content.id] == true) {
                                mRecommendsFavoritePresenter.unregisterFavoriteSeries(contentId)
                            } else {
                                mRecommendsFavoritePresenter.registerFavoriteSeries(contentId)
                            }
                        }
                    }

                    else -> {
                        // For unknown types, a warning is logged and only the ids and click
                        // listeners are cleared.
                        Timber.w("Unspecified content type: ${content.type}.")
                        holder.seriesId = null
                        holder.episodeId = null
                        holder.setOnClickLaterListener(null)
                        holder.setOnClickFavoriteListener(null)
                    }
                }

                // Runs after the branch for every type, so this provider-and-date text replaces
                // any broadcastTimeText a branch set, and its visibility follows it.
                holder.broadcastTimeText = StringUtil.broadcastInfoString(content.content.productionProviderName, content.content.broadcastDateLabel)
                holder.broadcastTimeVisible = !holder.broadcastTimeText.isNullOrEmpty()
                holder.setThumbnail(thumbnailUrl)
                // The row click logs a path made of the list index, raw type and id, then hands
                // the content to listener.onClickRecommendContent.
                holder.setOnClickListener { _ ->
                    val path = "/0/recommends/$index/${content.type}/${content.content.id}"
                    TverLog.sendEvent(
                        true, true, false, hasScreenName.screenName, TverLog.GAType.EVENT, "app", "click", path,
                        if (DataRepository.isDVR())
                            "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30DVR_\u304a\u3059\u3059\u3081"
                        else
                            "\u3010\u30bf\u30c3\u30d7\u3011\u30a8\u30d4\u30bd\u30fc\u30c9\u8a73\u7d30_\u304a\u3059\u3059\u3081"
                    )
                    TverLog.sendTVerTagEvent(hasScreenName, "app", "click", path)
                    listener.onClickRecommendContent(content)
                }
            }

            is EpisodeLinkToSeriesViewHolder,
            is EpisodeTopicsHeaderViewHolder,
            is EpisodeRecommendHeaderViewHolder -> {
                // do nothing
            }

            else -> Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    /**
     * Wires the wrapper's listeners and event observers, then three EventBus subscriptions, all
     * into mDisposable. The good and favorite handlers change a count by one only when the event's
     * episode or series matches the wrapper's. The favorite handler also records every series id,
     * and the later handler every episode id, in the recommend maps. None of them notifies the
     * adapter.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        actionsApiWrapper.setListeners()
        actionsApiWrapper.setEventObservers(mDisposable)

        mDisposable.addAll(
            EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
                if (it.episodeId == actionsApiWrapper.episodeId) {
                    if (it.isGood) {
                        this.goodCount++
                    } else {
                        this.goodCount--
                    }
                }
            },
            EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
                recommendsFavoriteMap[it.seriesId] = it.isFavorite
                if (it.seriesId == actionsApiWrapper.seriesId) {
                    if (it.isFavorite) {
                        this.favoriteCount++
                    } else {
                        this.favoriteCount--
                    }
                }
            },
            EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
                recommendsLaterMap[it.episodeId] = it.isLater
            }
        )
    }

    /**
     * clear() disposes every held subscription while leaving the container usable, and the
     * wrapper's listeners are released.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        actionsApiWrapper.clearListeners()
        mDisposable.clear()
    }

    /**
     * Only tablets react, and only when the landscape state actually flips. oldCount is read
     * before the flag changes, so it is the old layout's count. Going to landscape, the
     * recommendation rows at the end are removed first, then the series link at notifyIndex. Going
     * back, the link is reinserted and the recommendation rows are appended at oldCount + 1, the
     * count once the link is back.
     */
    fun notifyOrientationChanged(isLandscape: Boolean) {
        if (isTablet && mIsLandscapeTablet != isLandscape) {
            val oldCount = itemCount
            mIsLandscapeTablet = isLandscape
            if (showInformation) {
                notifyItemRangeChanged(0, 2)  // update info, top-details
            } else {
                notifyItemChanged(0)  // update top-details
            }

            // Position of the series link: the notice if shown, top details, seasons and margin;
            // with the notice and 2 seasons that is 1 + 1 + 2 + 1 = 5.
            val notifyIndex = 1 + 1 + apiSeriesSeasons.contents.size + (if (showInformation) 1 else 0)  // if showInformation
            val newCount = getRecommendComponentCount()
            if (isLandscape) {
                if (newCount > 0) {
                    notifyItemRangeRemoved(oldCount - newCount, newCount)
                }
                notifyItemRemoved(notifyIndex)
                // After the removal, the tablet topics row moves up to notifyIndex and is
                // refreshed because its top margin depends on the landscape flag; the bounds check
                // covers lists with nothing after the link.
                if ((notifyIndex < itemCount) && (getItemViewType(notifyIndex) == R.layout.list_item_tablet_episode_topics)) {
                    notifyItemChanged(notifyIndex)
                }
            } else {
                notifyItemInserted(notifyIndex)
                notifyItemRangeInserted(oldCount + 1, newCount)
                // After the insertion, the topics row sits one past the link.
                if ((notifyIndex + 1 < itemCount) && (getItemViewType(notifyIndex + 1) == R.layout.list_item_tablet_episode_topics)) {
                    notifyItemChanged(notifyIndex + 1)
                }
            }
        }
    }

    /**
     * Walks the sections in display order, subtracting each section's size from the position until
     * one contains it. Example with the notice, 2 seasons and phone layout: position 5 gives
     * refPosition 4, bottomPosition 1, check 0, and so the series link. Positions past the last
     * section throw.
     */
    private fun getViewType(position: Int): ItemViewType {
        // informationの有無
        val refPosition = if (showInformation) position - 1 else position
        // A negative value occurs only at position 0, and only while the notice is shown.
        if (refPosition < 0) return ItemViewType.Information

        when(refPosition) {
            // get top details
            0 -> return ItemViewType.TopDetails
        }

        // get season episodes
        val seasonEpisodePosition = refPosition - 1   // apiSeriesSeasons.contentsの該当位置
        if (seasonEpisodePosition in 0 until apiSeriesSeasons.contents.size) {
            return ItemViewType.SeasonEpisodes(seasonEpisodePosition)
        }

        // svod component top margin
        val bottomPosition = refPosition - apiSeriesSeasons.contents.size - 1
        if (bottomPosition == 0) {
            return ItemViewType.VerticalMargin(R.dimen.episode_svod_component_top_margin)
        }

        // check now counts rows after the series-link margin; each section below moves it past its
        // own rows.
        var check = bottomPosition - 1
        if (!mIsLandscapeTablet) {
            if (check == 0) {
                return ItemViewType.LinkToSeries
            }
            check--
        }

        // The tablet list takes one row; on phones the section is a header, the items and a bottom
        // margin. Either way check ends up past the section's last row.
        if (apiTopics.contents.isNotEmpty()) {
            if (isTablet) {
                if (check == 0) {
                    return ItemViewType.TabletTopicsList
                }
            } else {
                if (check == 0) {
                    return ItemViewType.TopicsHeader
                }
                check--
                if (check in 0 until apiTopics.contents.size) {
                    return ItemViewType.TopicsItem(check)
                }
                check -= apiTopics.contents.size
                if (check == 0) {
                    return ItemViewType.VerticalMargin(R.dimen.episode_topics_components_bottom_margin)
                }
            }
            check--
        }

        // recommend component
        if (!mIsLandscapeTablet) {
            // The header exists only when there are items, matching getRecommendComponentCount.
            if (apiRecommend.contents.isNotEmpty() && check == 0) {
                return ItemViewType.RecommendsHeader
            }
            check--
            if (check in 0 until apiRecommend.contents.size) {
                return ItemViewType.RecommendItem(check)
            }
            val size = apiRecommend.contents.size  // do nothing
        }

        throw IllegalArgumentException("Invalid position: $position, itemCount=$itemCount")
    }

    /**
     * The listener type supplied by the host. Because it extends these, casting listener to
     * HorizontalActorAdapter.OnTalentSelectedListener or
     * HorizontalSeasonEpisodeAdapter.OnSeasonEpisodeSelectedListener always succeeds.
     */
    interface EpisodeFragmentMainAdapterInterface :
        ActionButtonsApiWrapper.ActionsListener,
        HorizontalActorAdapter.OnTalentSelectedListener,
        HorizontalSeasonEpisodeAdapter.OnSeasonEpisodeSelectedListener,
        LTEpisodeRightColumnAdapter.LTEpisodeRightColumnAdapterInterface {
    }

    /**
     * Each row kind paired with its layout id. Indexed kinds carry the offset into their response
     * list, and VerticalMargin carries its height, since these vary per position while the view
     * type does not.
     */
    private sealed class ItemViewType(val viewType: Int) {
        object Information : ItemViewType(R.layout.list_item_series_details_top_notification)
        object TopDetails : ItemViewType(R.layout.list_item_episode_top_details)
        class SeasonEpisodes(val index: Int) : ItemViewType(R.layout.list_item_episode_horizontal_season_episodes)
        class VerticalMargin(@DimenRes val heightRes: Int) : ItemViewType(R.layout.list_item_vertical_margin)
        object LinkToSeries : ItemViewType(R.layout.list_item_episode_svod_component)
        object TopicsHeader : ItemViewType(R.layout.list_item_episode_topics_component_title)
        class TopicsItem(val index: Int) : ItemViewType(R.layout.list_item_video_top_topic)
        object TabletTopicsList : ItemViewType(R.layout.list_item_tablet_episode_topics)
        object RecommendsHeader : ItemViewType(R.layout.list_item_episode_recommend_component_title)
        class RecommendItem(val index: Int) : ItemViewType(R.layout.list_item_video_top_recommend)
    }

    /**
     * Span rule for a GridLayoutManager: recommendation items take one column each, and every
     * other row spans all spanCount columns, so with spanCount 2 recommendations lie two per line.
     * Being an inner class, it reads the adapter's current state on each call.
     */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (getViewType(position).viewType != R.layout.list_item_video_top_recommend) {
                spanCount
            } else {
                1
            }
        }
    }
}
