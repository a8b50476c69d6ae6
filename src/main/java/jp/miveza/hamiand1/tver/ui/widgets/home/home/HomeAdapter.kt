/*
 * Drives a vertical RecyclerView of home components: each ApiHomeComponentEntity in
 * apiHomeComponentEntityList gets a numeric view type, is inflated into one of many layout
 * bindings, and is bound by the inner HomeViewHolder, which mostly nests a horizontal child
 * adapter and wires clicks. Navigation always leaves through ShowOnClickListener, either directly
 * or through the child-adapter listener interfaces this class implements and forwards. Click,
 * visibility and request analytics go through the event logger and the tag-event extension, with
 * labels built from component position, type and content id. Adapter-wide state is shared by all
 * holders: later/favorite flag maps, an icon-to-id map, registration flags, per-position
 * transaction ids and the list of attached billboards, whose resume requests are kept mutually
 * exclusive.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import jp.miveza.hamiand1.BR
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeBillboardBinding
import jp.miveza.hamiand1.databinding.ListItemHomeCommonBinding
import jp.miveza.hamiand1.databinding.ListItemHomeEpisodeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteBinding
import jp.miveza.hamiand1.databinding.ListItemHomeHorizonBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNoneBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNoticeBinding
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalBinding
import jp.miveza.hamiand1.databinding.ListItemHomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemHomePlayMoreBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichPortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparatePortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeSpecialFeatureBinding
import jp.miveza.hamiand1.databinding.ListItemHomeSpikeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeTopicPerformersBinding
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsBinding
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.olympic.adapter.HomeOlympicHorizontalProgramAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.CarouselBillboard
import jp.miveza.hamiand1.tver.ui.widgets.home.item.favorite.HomeFavoriteAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.horizonbanner.HomeHorizonBannerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.onairliveepisode.OnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.playmore.HomePlayMoreAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.ranking.HomeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.recommendedforyou.HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent.RichComponentABTestingPattern
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.RichComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.seasonepisode.SeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.soaringpopularity.HomeSoaringPopularityAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.specialfeature.HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.HomeSpikeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingBackgroundImageLoader
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingScrollListener
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingSnapHelper
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers.HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse.HomeTopicsEpisodeCustomView
import jp.miveza.hamiand1.tver.ui.widgets.view.ConfigurationChangeRecyclerView
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import kotlin.Unit
import timber.log.Timber

/**
 * tabId is compared with the tab id delivered through topVisibleObserverRegister, so billboards
 * created by this adapter play only while their own tab is the visible one.
 * topVisibleObserverRegister takes a callback and is expected to invoke it with the current
 * visibility and tab id. The two listener parameters are internal so the inner holder and child
 * adapters can reach them.
 */
class HomeAdapter(
    override val screenName: String,
    private val tabId: String?,
    internal val showOnClickListener: ShowOnClickListener,
    internal val horizontalComponentTouchListener: HorizontalHomeComponentTouchListener,
    private val topVisibleObserverRegister: (((visibility: Boolean, tabId: String?) -> Unit) -> Unit)
) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(),
    HomePlayMoreAdapter.PlayMoreAdapterListener,
    HomeTopicPerformersAdapter.AddTopPerformersListener,
    HomeRankingAdapter.ItemSelectedListener,
    HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener,
    HomeSoaringPopularityAdapter.AddSeriesFragmentListener,
    HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    OnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener,
    HomeHorizonBannerAdapter.ItemSelectedListener,
    HomeFavoriteAdapter.ItemSelectedListener,
    SeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    RichComponentAdapter.RichComponentAdapterListener,
    IHasScreenName {

    /**
     * When true, getItemCount adds one trailing row and getItemViewType reports
     * INDICATOR_VIEW_TYPE for it. Only startLoading and finishLoading change the flag, and each
     * notifies the single affected position.
     */
    var isLoading = false
        private set

    /**
     * Host-side navigation and error callbacks; the adapter never changes screens itself, it only
     * decides which of these to call and with which ids.
     */
    interface ShowOnClickListener {
        /**
         * Reached only through deleteResume, which child adapters call with their own component
         * and content positions.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: ApiHomeComponentEntity.ContentsEntity
        )

        fun addRankingFragment(
            rankingId: String,
            rankingApiType: HomeRankingChartPagerFragment.RankingApiType
        )

        fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String)

        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addSeriesFragment(seriesId: String, version: Int)

        fun addTalentFragment(talentId: String)

        fun addTopicsFragment()

        fun addSpecialFragment()

        fun addLiveDetailFragment(id: String, version: Int)

        fun addNewerEnderFragment(
            pagerType: HomeNewerEnderChartPagerFragment.PagerType,
            genreId: String?
        )

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)

        fun addSpecialFeatureDetailsFragment(
            specialMainID: String,
            id: String?
        )

        fun apiLaterRegistrationError(error: ApiServiceError)
    }

    /**
     * Adapter-wide flags, not per content: while one is true, updateLaterState or
     * updateFavoriteState disables every icon mapped to the content id being refreshed.
     * onLaterOrFavoriteTapped sets them to true before a registration request starts.
     */
    var mLaterRegistering = false
    var mFavoriteRegistering = false

    /**
     * Index in this list equals adapter position for every row except the optional trailing
     * loading row. Code outside the adapter that edits it directly must follow up with a matching
     * notify call.
     */
    val apiHomeComponentEntityList: MutableList<ApiHomeComponentEntity> = ArrayList()
    /**
     * Keyed by content id. Type 5 binds seed an entry from the server value only when the id is
     * not yet present, so a later bind never overwrites a value the user toggled. The favorite
     * registration callbacks also write here.
     */
    val isLaterList: HashMap<String, Boolean> = HashMap()
    val isFavoriteList: HashMap<String, Boolean> = HashMap()
    /**
     * Filled by onRequest with one UUID per component of the list it receives, in the same order;
     * onRequest and sendVisibleRecommendTVerTag both read it by component position, so onRequest
     * has to run before visibility events for those positions.
     */
    val transactionIdList: MutableList<UUID> = ArrayList()

    /**
     * Maps each bound icon view to the content id it currently shows. Only type 5 binds add
     * entries; a recycled icon gets its id overwritten, and several icons can share one id, which
     * is why the update methods scan all entries.
     */
    private val iconAndIdMap: HashMap<ImageView, String> =
        HashMap()
    /**
     * Index of the first MAIN_VISUAL component, or -1 when there is none. updateComponents
     * recomputes it from scratch; addComponents fills it only while it is still negative.
     */
    private var mFirstBillboardPosition = -1
    /**
     * Holds the billboard views currently attached to the window; filled and emptied by
     * onViewAttachedToWindow and onViewDetachedFromWindow.
     */
    private val mBillboardViews = ArrayList<CarouselBillboard>(1)

    /**
     * Returns the same ArrayList instance, not a copy, so callers see attach and detach changes as
     * they happen.
     */
    val billboards: List<CarouselBillboard>
        get() = mBillboardViews

    /**
     * Resources come from the application context, so the tablet flag and orientation reflect the
     * app-wide configuration at the moment of each read.
     */
    private val appResources
        get() = TVerApplication.getInstance().applicationContext.resources

    private val isTablet: Boolean
        get() = appResources.getBoolean(R.bool.is_tablet)

    /**
     * Read on every call, so a rich component's view type computed after a rotation can differ
     * from the one computed before it.
     */
    private val isLandscape: Boolean
        get() = appResources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Missing components, components without contents and unknown types get view type 0
    override fun getItemViewType(position: Int): Int =
        when {
            // Example: 10 components while loading; position 10 is past the list and maps to 99.
            // When not loading, a position past the end falls through to getOrNull, yields null
            // and ends as 0.
            apiHomeComponentEntityList.size <= position && isLoading -> INDICATOR_VIEW_TYPE
            // Only components with at least one content get a real type, which lets the bind
            // branches index contents[0] without a size check. Empty or unknown components return
            // 0 and get the empty layout with no bind branch.
            apiHomeComponentEntityList.getOrNull(position)?.contents?.isNotEmpty() == true -> {
                Timber.d("HomeAdapter getItemViewType = ${apiHomeComponentEntityList[position].type}")
                when (ApiHomeComponentEntity.getType(apiHomeComponentEntityList[position].type)) {
                    ComponentType.MAIN_VISUAL -> BILLBOARD_VIEW_TYPE
                    ComponentType.PLAY_MORE -> PLAY_MORE_VIEW_TYPE
                    ComponentType.RANKING -> RANKING_VIEW_TYPE
                    ComponentType.RECOMMEND_CARD -> RECOMMEND_CARD_VIEW_TYPE
                    ComponentType.TOPIC_PERFORMERS -> TOPIC_PERFORMERS_VIEW_TYPE
                    ComponentType.EPISODE_RANKING -> EPISODE_RANKING_VIEW_TYPE
                    ComponentType.SPECIAL_FEATURE -> SPECIAL_FEATURE_VIEW_TYPE
                    ComponentType.TOPICS -> TOPICS_VIEW_TYPE
                    ComponentType.INFO -> INFO_VIEW_TYPE
                    ComponentType.RECOMMENDED_FOR_YOU -> RECOMMENDED_FOR_YOU_VIEW_TYPE
                    // A banner with more than one content becomes the horizontal list (17);
                    // exactly one becomes the single image banner (12).
                    ComponentType.BANNER ->
                        if (apiHomeComponentEntityList[position].contents.size > 1)
                            BANNER_HORIZON_VIEW_TYPE
                        else
                            BANNER_VIEW_TYPE
                    ComponentType.NEWER ->
                        NEWER_VIEW_TYPE
                    ComponentType.ENDER ->
                        ENDER_VIEW_TYPE
                    ComponentType.SPECIAL_CONTENTS -> SPECIAL_CONTENTS_VIEW_TYPE
                    ComponentType.FAVORITE -> MY_FAVORITE_VIEW_TYPE
                    ComponentType.SPIKE_RANKING -> SPIKE_RANKING_VIEW_TYPE
                    ComponentType.ON_AIR_LIVE_EPISODE -> ON_AIR_LIVE_EPISODE_VIEW_TYPE
                    ComponentType.SEASON_EPISODE -> SEASON_EPISODE_VIEW_TYPE
                    // The rich type depends on content count, device class and orientation; see
                    // getRichComponentSubViewType for the arithmetic.
                    ComponentType.RICH -> {
                        getRichComponentSubViewType(apiHomeComponentEntityList[position])
                    }
                    ComponentType.RECOMMEND -> RECOMMEND_VIEW_TYPE
                    ComponentType.OLYMPIC -> OLYMPIC_VIEW_TYPE
                    else -> 0
                }
            }
            else -> 0
        }

    /**
     * Registered on each attached billboard's resume-request observable by
     * billboardResumeRequestRegister, so at most one billboard keeps its request set to true.
     */
    private val mResumeBillboardListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // ObservableBoolean.set reports its change through notifyChange, which delivers
                // BR._all rather than a specific id, so both ids must pass this filter.
                if (propertyId != BR.billboardResumeRequest && propertyId != BR._all) {
                    return
                }
                // 各ビルボードコンポーネントのresumeRequestを監視し、true検出時は他のtrueをfalseに上書きさせる
                (sender as? ObservableBoolean)
                    ?.let {
                        it.get()
                            .takeIf { value -> value }
                            ?.let { _ ->
                                for (carouselBillboard in mBillboardViews) {
                                    // Every other billboard is forced to false. Those writes
                                    // re-enter this callback, but with a false value takeIf yields
                                    // null and the loop does not run again, so there is no
                                    // recursion.
                                    if (it != carouselBillboard.billboardResumeRequest) {
                                        carouselBillboard.setBillboardResumeRequest(
                                            false
                                        )
                                    }
                                }
                            }
                    }
            }
        }

    /**
     * Picks the layout from the view type number; the numeric cases equal the companion constants.
     * View types without a case, including 0 and INDICATOR_VIEW_TYPE 99, fall to the else branch
     * and get the empty none layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            1 -> {
                // Billboard
                val billboardBinding = ListItemHomeBillboardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Each created billboard holder registers its own callback. The pager resumes only
                // when the host reports visibility for this adapter's tabId; any other tab id, or
                // visibility false, pauses it.
                topVisibleObserverRegister { isVisible, visibleTabId ->
                    val mainVisualViewPager = billboardBinding.mainVisual
                    if (isVisible && tabId == visibleTabId) {
                        mainVisualViewPager.resume()
                    } else {
                        mainVisualViewPager.pause()
                    }
                }
                billboardBinding
            }
            2 -> {
                ListItemHomePlayMoreBinding.inflate(inflater, parent, false)
            }
            // View type 1000 is produced by getItemViewType for one special component type and is
            // bound by settingOlympicHorizontal.
            1000 -> {
                // オリンピック用コンポーネント
                ListItemHomeOlympicHorizontalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            5 -> {
                ListItemHomeRecommendBinding.inflate(inflater, parent, false)
            }
            6 -> {
                // TopPerformers（注目の出演者）
                ListItemHomeTopicPerformersBinding.inflate(inflater, parent, false)
            }
            7 -> {
                // 番組ランキング
                val rankingBinding =
                    ListItemHomeRankingBinding.inflate(inflater, parent, false)
                (rankingBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        // On tablets the see-all click area is anchored at the see-all label, so
                        // only that part of the header is tappable; on phones it is anchored at
                        // the title, so it stretches across the header. The same adjustment is
                        // repeated for types 8, 13, 14–16 and 18.
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            rankingBinding.seeAll.id
                        } else {
                            rankingBinding.title.id
                        }
                    }
                rankingBinding
            }
            8 -> {
                // 特集
                val topicAngleBinding =
                    ListItemHomeSpecialFeatureBinding.inflate(inflater, parent, false)
                (topicAngleBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            topicAngleBinding.seeAll.id
                        } else {
                            topicAngleBinding.title.id
                        }
                    }
                topicAngleBinding
            }
            9 -> {
                // Topics
                ListItemHomeTopicsBinding.inflate(inflater, parent, false)
            }
            10 -> {
                // Notice
                ListItemHomeNoticeBinding.inflate(inflater, parent, false)
            }
            // 11 and 22 share one layout but bind differently: 11 through settingRecommendedForYou
            // and 22 through settingRecommendComponent, which also sends a tag event on clicks.
            11,
            22 -> {
                // RecommendedForYou バリエーション
                ListItemHomeRecommendedForYouBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            12 -> {
                // Banner
                ListItemHomeBannerBinding.inflate(inflater, parent, false)
            }
            13 -> {
                // 視聴ランキング
                val episodeRankingBinding =
                    ListItemHomeEpisodeRankingBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                (episodeRankingBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart =
                            if (parent.resources.getBoolean(R.bool.is_tablet)) {
                                episodeRankingBinding.seeAll.id
                            } else {
                                episodeRankingBinding.title.id
                            }
                    }
                episodeRankingBinding
            }
            // Newer, ender and special contents components share one layout; settingViewHolder
            // chooses the see-all destination by view type.
            14,
            15,
            16 -> {
                val commonBinding =
                    ListItemHomeCommonBinding.inflate(inflater, parent, false)
                (commonBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            commonBinding.seeAll.id
                        } else {
                            commonBinding.title.id
                        }
                    }
                commonBinding
            }
            17 -> {
                // 横長Banner
                ListItemHomeHorizonBannerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            18 -> {
                // マイ番組
                val favoriteBinding =
                    ListItemHomeFavoriteBinding.inflate(inflater, parent, false)
                (favoriteBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            favoriteBinding.seeAll.id
                        } else {
                            favoriteBinding.title.id
                        }
                    }
                favoriteBinding
            }
            19 -> {
                // 放送中
                ListItemHomeOnAirLiveEpisodeBinding.inflate(inflater, parent, false)
            }
            20 -> {
                // 急上昇
                ListItemHomeSpikeRankingBinding.inflate(inflater, parent, false)
            }
            21 -> {
                // 季節エピソード
                ListItemSeasonEpisodeComponentBinding.inflate(inflater, parent, false)
            }
            // The three single-content rich layouts depend on the A/B pattern read from remote
            // config at this moment; the bind step reads the pattern again and expects the binding
            // class that matches it.
            2001 -> { // 単一Rich
                getRichComponentSingleBinding(inflater, parent)
            }
            2002 -> {
                getRichComponentSinglePortBinding(inflater, parent)
            }
            2003 -> {
                getRichComponentSingleLandBinding(inflater, parent)

            }

            2004 -> {
                ListItemHomeRichSeparateBinding.inflate(inflater, parent, false)
            }
            2005 -> {
                ListItemHomeRichSeparatePortBinding.inflate(inflater, parent, false)
            }
            2006 -> {
                ListItemHomeRichSeparateLandBinding.inflate(inflater, parent, false)
            }
            2007 -> {
                ListItemHomeRichHorizontalRichBinding.inflate(inflater, parent, false)
            }
            2008 -> {
                ListItemHomeRichHorizontalRichPortBinding.inflate(inflater, parent, false)
            }
            2009 -> {
                ListItemHomeRichHorizontalRichLandBinding.inflate(inflater, parent, false)
            }
            // 2010 is the rich component drawn as a plain recommended list, so it reuses the
            // recommended-for-you layout and binds through bindRichComponentHorizontalRichOff.
            2010 -> {
                ListItemHomeRecommendedForYouBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            else -> ListItemHomeNoneBinding.inflate(inflater, parent, false)
        }
        // The binding is stored on the holder; each bind branch casts it back to the class this
        // method inflated for the same view type.
        return HomeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HomeViewHolder,
        position: Int
    ) {
        // All binding work happens in the holder, which dispatches on its own itemViewType.
        holder.settingViewHolder(position)
    }

    override fun getItemCount(): Int {
        // Example: 10 components while loading gives 11; the last position is the indicator row.
        return apiHomeComponentEntityList.size + if (isLoading) 1 else 0
    }

    /**
     * Only billboards attached at the moment of the call are registered. A billboard attached
     * later is not covered until this method runs again, so call it after the list has been laid
     * out.
     */
    fun billboardResumeRequestRegister() {
        for (carouselBillboard in mBillboardViews) {
            carouselBillboard.billboardResumeRequest.addOnPropertyChangedCallback(
                mResumeBillboardListener
            )
        }
    }

    /**
     * Removes the callback only from billboards still attached; a billboard that was detached in
     * the meantime keeps the callback it was given.
     */
    fun billboardResumeRequestRemove() {
        for (carouselBillboard in mBillboardViews) {
            carouselBillboard.billboardResumeRequest.removeOnPropertyChangedCallback(
                mResumeBillboardListener
            )
        }
    }

    /**
     * The check is on the root view's class, so only layouts whose root is a CarouselBillboard are
     * tracked.
     */
    override fun onViewAttachedToWindow(holder: HomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.binding.root
        if (view is CarouselBillboard) {
            mBillboardViews.add(view)
        }
    }

    override fun onViewDetachedFromWindow(holder: HomeViewHolder) {
        super.onViewDetachedFromWindow(holder)

        val view = holder.binding.root

        // Dropping a detached billboard keeps the mutual-exclusion loop in the resume listener
        // limited to views on screen.
        if (view is CarouselBillboard) {
            mBillboardViews.remove(view)
        }

        // Type 20's front background image can carry a running animation. Its listener is removed
        // before the animation is cleared, so clearing does not fire callbacks on a view that has
        // left the window.
        if (holder.itemViewType == 20) {
            val binding = holder.binding as? ListItemHomeSpikeRankingBinding ?: return
            binding.backgroundFrontThumbnailImage.apply { animation?.setAnimationListener(null); clearAnimation() }
        }
    }

    // Base type 2001 (one item), 2004 (two items) or 2007 (more), plus 0 for phone,
    // 1 for tablet portrait and 2 for tablet landscape; 2010 when not shown as a rich view.
    private fun getRichComponentSubViewType(entityList: ApiHomeComponentEntity): Int {
        // Device offset: 0 on phones, 1 on tablets in portrait, 2 on tablets in landscape.
        // Example: a tablet in landscape with two contents gives 2004 + 2 = 2006, the landscape
        // separate layout.
        val portLandAbtestingRate = if (isTablet) {
            if (isLandscape) {
                2
            } else {
                1
            }
        } else {
            0
        }
        var viewType = 2010
        // A missing isRichView counts as rich; only an explicit false, or no optional block at
        // all, keeps 2010. A count of zero also ends at 2010, although getItemViewType never calls
        // this for empty components.
        if (entityList.optional != null && entityList.optional!!.isRichView != false) {
            viewType = if (entityList.contents.size > 2) {
                2007 + portLandAbtestingRate
            } else if (entityList.contents.size == 2) {
                2004 + portLandAbtestingRate
            } else if (entityList.contents.size == 1) {
                2001 + portLandAbtestingRate
            } else {
                2010
            }
        }
        return viewType
    }

    /**
     * The binding class encodes the A/B pattern, but the view type does not. If the pattern read
     * at bind time differs from the one read here, the cast in the bind step fails and that row
     * stays unbound.
     */
    private fun getRichComponentSingleBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )) {
            RichComponentABTestingPattern.PatternB -> {
                ListItemHomeRichSingleAbtestingBBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternC -> {
                ListItemHomeRichSingleAbtestingCBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternD -> {
                ListItemHomeRichSingleAbtestingDBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternE -> {
                ListItemHomeRichSingleAbtestingEBinding.inflate(inflater, parent, false)
            }
            // Not testing and pattern A share the default layouts; B to E each have their own.
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemHomeRichSingleBinding.inflate(inflater, parent, false)
            }
        }
    }

    private fun getRichComponentSinglePortBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )) {
            RichComponentABTestingPattern.PatternB ->
                ListItemHomeRichSinglePortAbtestingBBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternC ->
                ListItemHomeRichSinglePortAbtestingCBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternD ->
                ListItemHomeRichSinglePortAbtestingDBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternE ->
                ListItemHomeRichSinglePortAbtestingEBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA ->
                ListItemHomeRichSinglePortBinding.inflate(inflater, parent, false)
        }
    }

    private fun getRichComponentSingleLandBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )) {
            RichComponentABTestingPattern.PatternB ->
                ListItemHomeRichSingleLandAbtestingBBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternC ->
                ListItemHomeRichSingleLandAbtestingCBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternD ->
                ListItemHomeRichSingleLandAbtestingDBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternE ->
                ListItemHomeRichSingleLandAbtestingEBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA ->
                ListItemHomeRichSingleLandBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Re-reads the pattern and dispatches by view type to the matching extractor. Any view type
     * other than 2001–2003 does nothing.
     */
    private fun onBindRichComponentSingle(
        viewType: Int,
        binding: ViewBinding,
        onBind: (
            backGroundImageView: FitUpperRightImageView,
            titleImageView: ImageView,
            descriptionLeft: TextView,
            descriptionRight: TextView,
            contentsImageView: ImageView,
            titleTextView: TextView
        ) -> Unit
    ) {
        val abTestingPattern = HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        when (viewType) {
            2001 ->
                onBindRichComponentSingleBinding(abTestingPattern, binding, onBind)
            2002 ->
                onBindRichComponentSingleBindingPort(abTestingPattern, binding, onBind)
            2003 ->
                onBindRichComponentSingleBindingLand(abTestingPattern, binding, onBind)
        }
    }

    /**
     * Each branch casts the binding to the class getRichComponentSingleBinding inflates for the
     * same pattern and passes the six views to onBind in the same fixed order; a mismatched class
     * returns without calling onBind.
     */
    private fun onBindRichComponentSingleBinding(
        abTestingPattern: RichComponentABTestingPattern,
        binding: ViewBinding,
        onBind: (
            backGroundImageView: FitUpperRightImageView,
            titleImageView: ImageView,
            descriptionLeft: TextView,
            descriptionRight: TextView,
            contentsImageView: ImageView,
            titleTextView: TextView
        ) -> Unit
    ) {
        when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                val singleBinding = binding as? ListItemHomeRichSingleBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternB -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingBBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternC -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingCBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternD -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingDBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternE -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingEBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
        }
    }

    /**
     * ABテストのパターンに合った縦向きのバインディングから各Viewを取り出してonBindに渡す
     * バインディングの型が合わない場合は何もしない
     */
    private fun onBindRichComponentSingleBindingPort(
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewBinding,
        onBind: (
            portFitUpperRightImageView: FitUpperRightImageView,
            landFitUpperRightImageView: ImageView,
            descriptionTextView: TextView,
            titleDescription: TextView,
            keyVisualImageView: ImageView,
            titleImage: TextView,
        ) -> Unit,
    ) {
        when (abTestingPattern) {
            // The parameter names in this onBind signature differ from the single variant, but the
            // order is the same: background, title image, first and second description, contents
            // image, title text.
            HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                val portBinding = binding as? ListItemHomeRichSinglePortBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingBBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingCBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingDBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingEBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            else -> return
        }
    }

    /**
     * ABテストのパターンに合った横向きのバインディングから各Viewを取り出してonBindに渡す
     * バインディングの型が合わない場合は何もしない
     */
    private fun onBindRichComponentSingleBindingLand(
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewBinding,
        onBind: (
            portFitUpperRightImageView: FitUpperRightImageView,
            landFitUpperRightImageView: ImageView,
            descriptionTextView: TextView,
            titleDescription: TextView,
            keyVisualImageView: ImageView,
            titleImage: TextView,
        ) -> Unit,
    ) {
        when (abTestingPattern) {
            // Same order of views as the portrait extractor, taken from the landscape binding
            // classes.
            HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                val landBinding = binding as? ListItemHomeRichSingleLandBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingBBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingCBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingDBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingEBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            else -> return
        }
    }

    // region 計測用

    fun sendVisibleRecommendTVerTag(position: Int, x: Double, y: Double) {
        // Reads transactionIdList by the same position, so onRequest must already have filled it
        // for a list at least this long; otherwise the index lookup throws.
        val targetComponent = apiHomeComponentEntityList[position]
        val transactionID = transactionIdList[position]
        val screenName = this.screenName
        // The label has the form "/position/type/componentID/transactionId". In the custom JSON,
        // v_pos comes from y and h_pos from x, each with two decimals, for example x = 1.5 and y =
        // 0.8 give "h_pos":"1.50" and "v_pos":"0.80".
        TVerLog.sendTVerTagView(
            screenName,
            "app",
            "recommend/visible",
            "/$position/${targetComponent.type}/${targetComponent.componentID}/$transactionID",
            String.format("{\"v_pos\":\"%.2f\",\"h_pos\":\"%.2f\"}", y, x),
        )
    }

    // endregion

    /**
     * ローディングを開始
     */
    fun startLoading() {
        // Example: 10 components; after the flag flips itemCount is 11, and position 10, the new
        // indicator row, is notified as inserted. The early return keeps a second call from
        // notifying a row that was already counted.
        if (isLoading) return
        isLoading = true
        notifyItemInserted(itemCount - 1)
    }

    /**
     * ローディングをストップ
     */
    fun finishLoading() {
        // Example: 10 components; after the flag clears itemCount is 10, which is exactly the
        // index the indicator occupied, so position 10 is notified as removed.
        if (!isLoading) return
        isLoading = false
        notifyItemRemoved(itemCount)
    }

    /**
     * データを更新するメソッド
     */
    fun updateComponents(newComponents: List<ApiHomeComponentEntity>) {
        // Replaces the whole list and recomputes the first billboard index. notifyDataSetChanged
        // rebinds every row, and transaction ids are untouched; they change only when onRequest
        // runs.
        mFirstBillboardPosition =
            newComponents.indexOfFirst { it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type }
        apiHomeComponentEntityList.clear()
        apiHomeComponentEntityList.addAll(newComponents)
        notifyDataSetChanged()
    }

    /**
     * 指定したcomponentを削除します
     */
    fun removeComponent(componentPosition: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list. Only this list
        // shrinks; the flag maps and transactionIdList keep their entries.
        apiHomeComponentEntityList.removeAt(componentPosition)
        notifyItemRemoved(componentPosition)
    }

    /**
     * 対象のcomponentを入替えます
     */
    fun changeComponent(componentPosition: Int, component: ApiHomeComponentEntity) {
        // Replaces the entry in place and rebinds that one row, which can also change its view
        // type when the new component differs.
        apiHomeComponentEntityList[componentPosition] = component
        notifyItemChanged(componentPosition)
    }

    /**
     * 指定したコンポーネントデータを追加します
     */
    fun addComponents(components: List<ApiHomeComponentEntity>) {
        // Example: 5 components already present, no billboard yet, and the new batch has
        // MAIN_VISUAL at index 2; the stored index becomes 5 + 2 = 7. A batch without one leaves
        // -1.
        if (mFirstBillboardPosition < 0) {
            mFirstBillboardPosition =
                components.indexOfFirst { it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type }
                    .let { if (it < 0) it else apiHomeComponentEntityList.size + it }
        }
        // itemCount is read before the list grows; the notified range starts there and spans
        // components.size items.
        val previousSize = itemCount
        apiHomeComponentEntityList.addAll(components)
        notifyItemRangeInserted(previousSize, components.size)
    }

    private fun initializeTransactionId(apiHomeComponentEntityList: List<ApiHomeComponentEntity>) {
        transactionIdList.clear()
        // One new random UUID per component, in list order, so index i of this list pairs with
        // component i of the list onRequest received.
        transactionIdList.addAll(apiHomeComponentEntityList.map { UUID.randomUUID() })
    }

    /**
     * recommend 要求イベントを一括に送信する関数
     */
    fun onRequest(apiHomeComponentEntityList: List<ApiHomeComponentEntity>) {
        // The parameter shadows the adapter's own list, so ids and events follow the list passed
        // in, not apiHomeComponentEntityList.
        this.initializeTransactionId(apiHomeComponentEntityList)
        for ((componentPosition, componentEntity) in apiHomeComponentEntityList.withIndex()) {
            when (componentEntity.type) {
                ApiHomeComponentEntity.ComponentType.RECOMMEND.type -> {
                    // recommendTestID を取り出す
                    val recommendTestID = componentEntity.optional?.recommendTestID

                    // Contents lacking an id or a type map to null and are dropped. Example: a
                    // test id "t" and one episode content "e" give
                    // {"contents":[{"type":"episode","id":"e","recommend_test_id":"t"}]}; a
                    // missing test id is written as the text null.
                    val recommend = componentEntity.contents
                        .map { content ->
                            content.content?.id?.run {
                                content.type?.let { type ->
                                    """{"type":"$type","id":"$this","recommend_test_id":"$recommendTestID"}"""
                                }
                            }
                        }.filterNotNull().joinToString(",")

                    val customJson = """{"contents":[${recommend}]}"""


                    // The id comes from the same index that initializeTransactionId just filled,
                    // so request and later visibility events for a component share one transaction
                    // id.
                    val transactionId = transactionIdList[componentPosition]

                    TVerLog.sendTVerTagView(
                        screenName = this.screenName,
                        category = "app",
                        action = "recommend/request",
                        label = "/$componentPosition/${componentEntity.type}/${componentEntity.componentID}/${transactionId}",
                        custom = customJson
                    )
                }
                else -> {
                    // NOP
                }
            }
        }
    }

    /**
     * Looks up the id of the given icon, then updates every mapped icon that shows the same id,
     * since one content can appear in several cards. An icon not in the map yields a null id,
     * which no stored value equals, so nothing changes.
     */
    internal fun updateLaterState(iv: ImageView) {
        val id = iconAndIdMap[iv]
        Timber.d("isLaterList: ${isLaterList[id]}")

        // While a later registration is running, all icons for the id are only disabled; their
        // image is kept.
        if (mLaterRegistering) {
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = false
                }
            }
        } else {
            // A missing entry counts as not registered and shows the plain pin image.
            val isFlag = isLaterList[id]
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = true
                    it.key.setImageResource(if (isFlag == true) jp.miveza.hamiand1.R.mipmap.ic_40_btn_pin_active_on else jp.miveza.hamiand1.R.mipmap.ic_40_btn_pin_active)
                }
            }
        }
    }

    internal fun updateFavoriteState(iv: ImageView) {
        val id = iconAndIdMap[iv]
        Timber.d("isFavoriteList: ${isFavoriteList[id]}")

        // Favorite icons follow the favorite-registration flag. While it is set they are
        // disabled and show the inactive image.
        if (mFavoriteRegistering) {
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = false
                    it.key.setImageResource(jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_inactive)
                }
            }
        } else {
            // Same lookup as updateLaterState, with the favorite images; a missing entry shows the
            // not-registered image.
            val isFlag = isFavoriteList[id]
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = true
                    it.key.setImageResource(if (isFlag == true) jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_active_on else jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_active)
                }
            }
        }
    }

    /**
     * Takes the content type and id from the content entity and delegates; a missing content
     * object is logged with a null id.
     */
    internal fun itemClickGALog(homeComponentposition: Int, homeComponent: ApiHomeComponentEntity, componentPosition: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        val contentType = content.type
        val contentId = content.content?.id

        itemClickGALog(position = homeComponentposition, component = homeComponent, posInner = componentPosition, contentType = contentType, contentId = contentId)
    }

    /**
     * Sends the same click twice, to the event logger and to the tag-event extension. Example:
     * position 3, type "talent", inner 1, content type "talent", id "x" gives
     * "/3/talent/1/talent/x" for the event logger and "/3/talents/1/talent/x" for the tag event.
     */
    internal fun itemClickGALog(position: Int, component: ApiHomeComponentEntity, posInner: Int, contentType: String?, contentId: String?) {
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = screenName,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/$position/${component.type}/$posInner/$contentType/$contentId"
        )

        // Only the tag-event label gets the plural component type; the event-logger label above
        // keeps the raw value.
        var componentType = component.type
        if (componentType == "talent") {
            componentType = "talents"
        }

        val componentId = component.componentID
        // The tag-event custom field is a small JSON object carrying only the component id.
        val customJson = """{"component_id": "$componentId"}"""

        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/$position/$componentType/$posInner/$contentType/$contentId",
            custom = customJson
        )
    }

    /**
     * When A/B testing is enabled and a pattern other than not-testing is active, the label names
     * the test and the case; otherwise it carries the component id and the rich flag as a string.
     * trimIndent strips the shared indentation from either JSON block.
     */
    private fun makeRichComponentCustomLabel(
        component: ApiHomeComponentEntity,
        isRich: Boolean,
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ): String {
        return if (enabledAbTesting && abTestingPattern != HomeRichComponent.RichComponentABTestingPattern.NotTesting) {
            """
                    {
                        "ab_testing": [
                            {
                                "test_id": "android_rich_component_ab_testing",
                                "case_id": "${abTestingPattern.patternName}"
                            }
                        ]
                    }            
                """.trimIndent()
        } else {
            """
                    {
                        "component_id": "${component.componentID}",
                        "isRich": "$isRich"
                    }            
                """.trimIndent()
        }
    }

    // リッチコンポーネント用のクリックログを送信する
    internal fun itemClickGALogForRichComponent(
        homeComponentposition: Int,
        homeComponent: ApiHomeComponentEntity,
        componentPosition: Int,
        content: ApiHomeComponentEntity.ContentsEntity,
        isRich: Boolean,
        patternPattern: HomeRichComponent.RichComponentABTestingPattern,
        // true のとき A/B テスト用のラベルを送信する
        enabledAbTesting: Boolean,
    ) {
        // Unlike itemClickGALog, the component type is not pluralised here, so both labels are
        // identical and only the custom JSON differs.
        val contentType = content.type
        val contentId = content.content?.id

        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = screenName,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/$homeComponentposition/${homeComponent.type}/$componentPosition/$contentType/$contentId"
        )

        // Rich clicks from the separate layouts pass not-testing and false, so they always get the
        // component id form.
        val customJson = makeRichComponentCustomLabel(homeComponent, isRich, patternPattern, enabledAbTesting)
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/$homeComponentposition/${homeComponent.type}/$componentPosition/$contentType/$contentId",
            custom = customJson
        )

        Timber.d("### ZZZ custom = $customJson")
    }

    /**
     * Chooses a destination from the content type string. Unknown or null types do nothing, and a
     * SPECIAL content without specialMainID also does nothing.
     */
    internal fun showOnItemClick(contentType: String?, content: ApiContentEntity, componentType: String? = null) {
        when (ApiContentEntity.Type.getType(contentType)) {
            ApiContentEntity.Type.SERIES -> {
                showOnClickListener.addSeriesFragment(content.id, content.version)
            }
            ApiContentEntity.Type.EPISODE -> {
                when (ApiHomeComponentEntity.getType(componentType)) {
                    ApiHomeComponentEntity.ComponentType.OLYMPIC -> {
                        // For the OLYMPIC component type an episode sends its own id as the last
                        // argument, while a live item below sends gameUnitCode; a missing value in
                        // either becomes an empty string.
                        showOnClickListener.addOlympicEpisodeFragment(
                            content.id,
                            contentType,
                            content.id ?: ""
                        )
                    }
                    else -> {
                        showOnClickListener.addEpisodeFragment(content.id, content.version)
                    }
                }
            }
            ApiContentEntity.Type.SPECIAL -> {
                content.specialMainID?.run {
                    showOnClickListener.addSpecialFeatureDetailsFragment(this, content.id)
                }
            }
            ApiContentEntity.Type.SPECIAL_MAIN -> {
                showOnClickListener.addSpecialFeatureDetailsFragment(content.id, null)
            }
            ApiContentEntity.Type.LIVE -> {
                when (ApiHomeComponentEntity.getType(componentType)) {
                    ApiHomeComponentEntity.ComponentType.OLYMPIC -> {
                        showOnClickListener.addOlympicEpisodeFragment(
                            content.id,
                            contentType,
                            content.gameUnitCode ?: ""
                        )
                    }
                    else -> {
                        showOnClickListener.addLiveDetailFragment(content.id, content.version)
                    }
                }
            }
            else -> {
                // NOP
            }
        }
    }

    /**
     * 横スクロールコンポーネントにタッチリスナーを付け直す
     */
    private fun fixHorizontalComponent(
        recyclerView: RecyclerView,
        viewType: Int,
    ) {
        // Removing first keeps the shared touch listener registered once, even when the same
        // RecyclerView is bound again after recycling. The viewType argument is not read.
        recyclerView.removeOnItemTouchListener(horizontalComponentTouchListener)
        recyclerView.addOnItemTouchListener(horizontalComponentTouchListener)
    }

    /**
     * The child-adapter callbacks in this group forward their arguments to ShowOnClickListener
     * without change.
     */
    override fun addEpisodeFragment(episodeId: String, version: Int) {
        showOnClickListener.addEpisodeFragment(episodeId, version)
    }

    override fun deleteResume(componentPosition: Int, componentType: String, contentPosition: Int, contentEntity: ApiHomeComponentEntity.ContentsEntity) {
        showOnClickListener.deleteResumeEpisode(componentPosition, componentType, contentPosition, contentEntity)
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        showOnClickListener.addLiveDetailFragment(id, version)
    }

    override fun addTalentFragment(talentId: String) {
        showOnClickListener.addTalentFragment(talentId)
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        showOnClickListener.addSeriesFragment(seriesId, version)
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * Routes to the same details screen as addSpecialFeatureDetailsFragment.
     */
    override fun addSpecialFutureFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * externalBrowser is passed through unchanged, including null.
     */
    override fun onClickBanner(targetUrl: String, externalBrowser: Boolean?) {
        Timber.d("bannerClick targetUrl:$targetUrl")

        showOnClickListener.moveLink(targetUrl, externalBrowser)
    }

    /**
     * Inner class, so its methods read the adapter's list, maps, flags and listeners directly.
     */
    inner class HomeViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position argument is captured by the click lambdas set here, so those handlers log
         * and index the position the row had when it was bound.
         */
        fun settingViewHolder(position: Int) {
            // 1000 is the Olympic horizontal list, 2001-2010 are the rich component layouts
            when (itemViewType) {
                1 -> {
                    val viewBinding = binding as ListItemHomeBillboardBinding
                    val mainVisual = viewBinding.mainVisual

                    // A billboard click logs the click, sends one more event with both logger
                    // flags false, then navigates by the content type the pager reports.
                    mainVisual.setOnItemClickListener { index, type, content ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], index, type, content.id)
                        TVerLog.sendEvent(false, false, screenName)
                        showOnItemClick(type, content)
                    }

                    viewBinding.mainVisual.setContents(apiHomeComponentEntityList[position], tabId)
                }

                2 -> {
                    val viewBinding = binding as ListItemHomePlayMoreBinding
                    viewBinding.title.text = apiHomeComponentEntityList[position].label
                    // The child adapter receives the component's position and type, its contents
                    // and this adapter as listener, and reports clicks back as (index, content)
                    // for logging.
                    viewBinding.recyclerView.adapter = HomePlayMoreAdapter(
                        position,
                        apiHomeComponentEntityList[position].type,
                        apiHomeComponentEntityList[position].contents,
                        this@HomeAdapter,
                    ) { index, contentsEntity ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)
                }

                1000 -> settingOlympicHorizontal(position)

                5 -> {
                    val viewBinding = binding as ListItemHomeRecommendBinding
                    val component = apiHomeComponentEntityList[position]
                    // A recommend card always shows the first content only; getItemViewType
                    // guarantees at least one.
                    val contentsEntity = component.contents[0]
                    val id = contentsEntity.content?.id ?: ""
                    val version = contentsEntity.content?.version ?: 0
                    val recommendCell = viewBinding.recommendCell
                    val thumbnail = viewBinding.thumbnail
                    val seriesTitle = viewBinding.seriesTitle
                    val episodeTitle = viewBinding.episodeTitle
                    val airtime = viewBinding.airtime
                    val numberOfLikesMarginStart = viewBinding.numberOfLikesMarginStart
                    val iconImage = viewBinding.iconImage
                    val numberOfLikesText = viewBinding.numberOfLikesText
                    val tag = viewBinding.tag

                    // When this content flag is true the icon turns INVISIBLE, keeping its space,
                    // while the like count and its spacer are GONE; otherwise all three are shown.
                    if (contentsEntity.content?.isNHKContent == true) {
                        iconImage.visibility = View.INVISIBLE
                        numberOfLikesText.visibility = View.GONE
                        numberOfLikesMarginStart.visibility = View.GONE
                    } else {
                        iconImage.visibility = View.VISIBLE
                        numberOfLikesText.visibility = View.VISIBLE
                        numberOfLikesMarginStart.visibility = View.VISIBLE
                    }

                    // Server values seed the maps only the first time an id is seen, so a toggle
                    // made in this session survives rebinding.
                    if (isLaterList[id] == null) {
                        isLaterList[id] = contentsEntity.isLater ?: false
                    }
                    if (isFavoriteList[id] == null) {
                        isFavoriteList[id] = contentsEntity.isFavorite ?: false
                    }
                    // Registers this icon for the state-update methods; a recycled icon is
                    // re-keyed to the new id.
                    iconAndIdMap[iconImage] = id

                    // The content type decides the thumbnail URL, the visible texts, the icon
                    // image and the screen a tap opens. Series and live cards show the favorite
                    // icon; episode cards show the pin icon.
                    when (ApiHomeComponentEntity.getType(contentsEntity.type)) {
                        ApiHomeComponentEntity.ComponentType.SERIES -> {
                            val seriesThumbnailURL = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                            // Memory cache is skipped and disk caching is off, so every bind
                            // requests the image again; failures show the no-image placeholder.
                            Glide.with(thumbnail).load(seriesThumbnailURL)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.img_episode_noimage)
                                .into(thumbnail)
                            Timber.d("testURL: " + seriesThumbnailURL)
                            seriesTitle.text = contentsEntity.content?.title
                            episodeTitle.visibility = View.GONE
                            airtime.visibility = View.GONE
                            numberOfLikesMarginStart.visibility = View.GONE
                            tag.visibility = View.GONE
                            if (isFavoriteList[id] == true) {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_fav_active_on)
                            } else {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_fav_active)
                            }
                            recommendCell.setOnClickListener {
                                Exclusive.normal().tap {
                                    showOnClickListener.addSeriesFragment(id, version)
                                    itemClickGALog(position, component, 0, contentsEntity.type, id)
                                }
                            }
                        }

                        ApiHomeComponentEntity.ComponentType.EPISODE -> {
                            val episodeThumbnailURL = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                            Glide.with(thumbnail).load(episodeThumbnailURL)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.img_episode_noimage)
                                .into(thumbnail)
                            Timber.d("testURL: " + episodeThumbnailURL)
                            seriesTitle.text = contentsEntity.content?.seriesTitle
                            episodeTitle.text = contentsEntity.content?.title
                            val broadcastDateLabel = contentsEntity.content?.broadcastDateLabel
                            // Example: provider "A" and date "B" give "A B"; provider only gives
                            // "A"; date only gives "B"; neither gives an empty string.
                            airtime.text = contentsEntity.content?.productionProviderName?.let { providerName ->
                                providerName + (broadcastDateLabel?.let { " $it" } ?: "")
                            } ?: broadcastDateLabel ?: ""
                            episodeTitle.visibility = View.VISIBLE
                            airtime.visibility = View.VISIBLE
                            // The spacer copies the like count's visibility, which the content
                            // flag check above already decided.
                            numberOfLikesMarginStart.visibility = numberOfLikesText.visibility
                            tag.visibility = View.GONE
                            if (isLaterList[id] == true) {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_pin_active_on)
                            } else {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_pin_active)
                            }
                            recommendCell.setOnClickListener {
                                Exclusive.normal().tap {
                                    showOnClickListener.addEpisodeFragment(id, version)
                                    itemClickGALog(position, component, 0, contentsEntity.type, id)
                                }
                            }
                        }

                        ApiHomeComponentEntity.ComponentType.LIVE -> {
                            val liveEpisodeThumbnailURL = TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                            Glide.with(thumbnail).load(liveEpisodeThumbnailURL)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.img_episode_noimage)
                                .into(thumbnail)
                            Timber.d("testURL: " + liveEpisodeThumbnailURL)
                            seriesTitle.text = contentsEntity.content?.seriesTitle
                            episodeTitle.text = contentsEntity.content?.title
                            val broadcastDateLabel = contentsEntity.content?.broadcastDateLabel
                            airtime.text = contentsEntity.content?.productionProviderName?.let { providerName ->
                                providerName + (broadcastDateLabel?.let { " $it" } ?: "")
                            } ?: broadcastDateLabel ?: ""
                            episodeTitle.visibility = View.VISIBLE
                            airtime.visibility = View.VISIBLE
                            numberOfLikesMarginStart.visibility = numberOfLikesText.visibility
                            // Live cards hide the tag only when the content is marked as a special
                            // live.
                            tag.visibility = if (contentsEntity.content?.isSpecialLive == true) View.GONE else View.VISIBLE
                            if (isFavoriteList[id] == true) {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_fav_active_on)
                            } else {
                                iconImage.setImageResource(R.mipmap.ic_40_btn_fav_active)
                            }
                            recommendCell.setOnClickListener {
                                Exclusive.normal().tap {
                                    showOnClickListener.addLiveDetailFragment(id, version)
                                    itemClickGALog(position, component, 0, contentsEntity.type, id)
                                }
                            }
                        }

                        else -> {}
                    }

                    numberOfLikesText.text = NumberUtil.expressRounded(contentsEntity.favoriteCount ?: 0)
                    // An episode tap flips the later flag; any other type flips the favorite flag.
                    // This branch only changes the in-memory map and the icon image, then logs the
                    // click at inner position 0; it calls no registration presenter.
                    iconImage.setOnClickListener {
                        Exclusive.normal().tap {
                            if (ApiHomeComponentEntity.getType(contentsEntity.type) == ApiHomeComponentEntity.ComponentType.EPISODE) {
                                val isLater = isLaterList[id] != true
                                isLaterList[id] = isLater
                                iconImage.setImageResource(if (isLater) R.mipmap.ic_40_btn_pin_active_on else R.mipmap.ic_40_btn_pin_active)
                            } else {
                                val isFavorite = isFavoriteList[id] != true
                                isFavoriteList[id] = isFavorite
                                iconImage.setImageResource(if (isFavorite) R.mipmap.ic_40_btn_fav_active_on else R.mipmap.ic_40_btn_fav_active)
                            }
                            itemClickGALog(position, component, 0, contentsEntity.type, id)
                        }
                    }
                }

                6 -> {
                    val viewBinding = binding as ListItemHomeTopicPerformersBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    // Titles come from the component label, and the child adapter gets the whole
                    // component plus this adapter as listener.
                    viewBinding.recyclerView.adapter = HomeTopicPerformersAdapter(component, this@HomeAdapter) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)
                }

                7 -> {
                    val viewBinding = binding as ListItemHomeRankingBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    // Ranking and episode ranking (13) share HomeRankingAdapter and differ only in
                    // the AdapterType and the RankingApiType passed on see-all.
                    viewBinding.recyclerView.adapter = HomeRankingAdapter(
                        HomeRankingAdapter.AdapterType.RANKING,
                        component.contents,
                        this@HomeAdapter,
                    ) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    // See-all opens the ranking chart with the optional id or an empty string,
                    // then sends matching event and tag labels.
                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            showOnClickListener.addRankingFragment(
                                component.optional?.id ?: "",
                                HomeRankingChartPagerFragment.RankingApiType.RANKING,
                            )

                            // Example label for position 4 and type "ranking": "/4/ranking/all".
                            // The tag event adds the component id as custom JSON.
                            TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                            )

                            this@HomeAdapter.sendTVerTagEvent(
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                                "{\"component_id\": \"" + component.componentID + "\"}",
                            )
                        }
                    }
                }

                8 -> {
                    val viewBinding = binding as ListItemHomeSpecialFeatureBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    // The see-all area opens the special feature list and logs the same
                    // "/position/type/all" labels as the other see-all handlers.
                    viewBinding.recyclerView.adapter = HomeSpecialFeatureAdapter(component, this@HomeAdapter) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        showOnClickListener.addSpecialFragment()
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                        )

                        this@HomeAdapter.sendTVerTagEvent(
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                            "{\"component_id\": \"" + component.componentID + "\"}",
                        )
                    }
                }

                9 -> {
                    val viewBinding = binding as ListItemHomeTopicsBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label

                    val topEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.topEpisode
                    val centerEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.centerEpisode
                    val bottomEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.bottomEpisode

                    // Contents fill three fixed episode views by index; contents beyond index 2
                    // are ignored. Each view's click listener logs the matching inner index 0, 1
                    // or 2.
                    for (i in 0 until component.contents.size) {
                        val contents = component.contents[i]

                        when (i) {
                            0 -> {
                                topEpisodeCustomView.itemClickGAListener = {
                                    itemClickGALog(position, component, 0, contents.type, contents.content?.id ?: "")
                                }

                                topEpisodeCustomView.settingView(contents)
                            }
                            1 -> {
                                centerEpisodeCustomView.itemClickGAListener = {
                                    itemClickGALog(position, component, 1, contents.type, contents.content?.id ?: "")
                                }

                                centerEpisodeCustomView.settingView(contents)
                            }
                            2 -> {
                                bottomEpisodeCustomView.itemClickGAListener = {
                                    itemClickGALog(position, component, 2, contents.type, contents.content?.id ?: "")
                                }

                                bottomEpisodeCustomView.settingView(contents)
                            }
                        }
                    }

                    // The elvis operator implies the click area is nullable in this binding, since
                    // it is not present in every layout variant; the see-all view is the fallback
                    // target.
                    val seeAll: View = viewBinding.seeAllClickableArea ?: viewBinding.seeAll
                    seeAll.setOnClickListener {
                        showOnClickListener.addTopicsFragment()
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                        )

                        this@HomeAdapter.sendTVerTagEvent(
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                            "{\"component_id\": \"" + component.componentID + "\"}",
                        )
                    }

                    // Also absent in some layout variants. When present it is scrolled back to the
                    // start on every bind, and its pager-input switch is forwarded to the touch
                    // listener.
                    viewBinding.horizontalScrollView?.let { scrollView ->
                        scrollView.scrollTo(0, 0)
                        scrollView.setIsUserInputEnablePager { isEnabled ->
                            horizontalComponentTouchListener.isUserInputEnablePager.invoke(isEnabled)
                        }
                    }
                }

                10 -> {
                    val viewBinding = binding as ListItemHomeNoticeBinding
                    val component = apiHomeComponentEntityList[position]
                    // A notice shows the first content's title, body and link text; a missing
                    // target URL is passed to moveLink as an empty string.
                    val content = component.contents[0].content

                    viewBinding.title.text = content?.title
                    viewBinding.body.text = content?.body
                    viewBinding.details.text = content?.anchorText
                    viewBinding.details.setOnClickListener {
                        showOnClickListener.moveLink(content?.targetURL ?: "", content?.externalBrowser)
                    }
                }

                // false is passed on as the child adapter's on-air flag.
                11 -> settingRecommendedForYou(false)

                12 -> {
                    val viewBinding = binding as ListItemHomeBannerBinding
                    // Only the listed ratio strings are handled, and each shows exactly one of the
                    // five image views; "9:16" shows the 16:9 view. A null or any other ratio
                    // leaves all five views as they were.
                    var aspectRatio: String? = null
                    val component = apiHomeComponentEntityList[position]
                    val contents = component.contents[0].content
                    val aspectRatioNullable = contents?.aspectRatio
                    val externalBrowser = contents?.externalBrowser
                    Timber.d("aspectRatio " + contents?.aspectRatio)
                    Timber.d("bannerURL: " + contents?.imageURL)
                    Timber.d("externalBrowser: " + contents?.externalBrowser)

                    if (aspectRatioNullable != null) {
                        aspectRatio = aspectRatioNullable
                    }

                    if (aspectRatio != null) {
                        when (aspectRatio) {
                            "9:16" -> {
                                viewBinding.bannerImage1To1.visibility = View.GONE
                                viewBinding.bannerImage16To9.visibility = View.VISIBLE
                                viewBinding.bannerImage1To5.visibility = View.GONE
                                viewBinding.bannerImage1To6.visibility = View.GONE
                                viewBinding.bannerImage1To12.visibility = View.GONE
                                Glide.with(viewBinding.bannerImage16To9).load(contents?.imageURL)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.img_actor_none)
                                    .into(viewBinding.bannerImage16To9)
                                viewBinding.bannerImage16To9.setOnClickListener {
                                    contents?.let { onClickBannerImage(position, it, externalBrowser) }
                                }
                            }
                            "1:1" -> {
                                viewBinding.bannerImage1To1.visibility = View.VISIBLE
                                viewBinding.bannerImage16To9.visibility = View.GONE
                                viewBinding.bannerImage1To5.visibility = View.GONE
                                viewBinding.bannerImage1To6.visibility = View.GONE
                                viewBinding.bannerImage1To12.visibility = View.GONE
                                Glide.with(viewBinding.bannerImage1To1).load(contents?.imageURL)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.img_actor_none)
                                    .into(viewBinding.bannerImage1To1)
                                viewBinding.bannerImage1To1.setOnClickListener {
                                    contents?.let { onClickBannerImage(position, it, externalBrowser) }
                                }
                            }
                            "1:5" -> {
                                viewBinding.bannerImage1To1.visibility = View.GONE
                                viewBinding.bannerImage16To9.visibility = View.GONE
                                viewBinding.bannerImage1To5.visibility = View.VISIBLE
                                viewBinding.bannerImage1To6.visibility = View.GONE
                                viewBinding.bannerImage1To12.visibility = View.GONE
                                Glide.with(viewBinding.bannerImage1To5).load(contents?.imageURL)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.img_actor_none)
                                    .into(viewBinding.bannerImage1To5)
                                viewBinding.bannerImage1To5.setOnClickListener {
                                    contents?.let { onClickBannerImage(position, it, externalBrowser) }
                                }
                            }
                            "1:6" -> {
                                viewBinding.bannerImage1To1.visibility = View.GONE
                                viewBinding.bannerImage16To9.visibility = View.GONE
                                viewBinding.bannerImage1To5.visibility = View.GONE
                                viewBinding.bannerImage1To6.visibility = View.VISIBLE
                                viewBinding.bannerImage1To12.visibility = View.GONE
                                Glide.with(viewBinding.bannerImage1To6).load(contents?.imageURL)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.img_actor_none)
                                    .into(viewBinding.bannerImage1To6)
                                viewBinding.bannerImage1To6.setOnClickListener {
                                    contents?.let { onClickBannerImage(position, it, externalBrowser) }
                                }
                            }
                            "1:12" -> {
                                viewBinding.bannerImage1To1.visibility = View.GONE
                                viewBinding.bannerImage16To9.visibility = View.GONE
                                viewBinding.bannerImage1To5.visibility = View.GONE
                                viewBinding.bannerImage1To6.visibility = View.GONE
                                viewBinding.bannerImage1To12.visibility = View.VISIBLE
                                Glide.with(viewBinding.bannerImage1To12).load(contents?.imageURL)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.img_actor_none)
                                    .into(viewBinding.bannerImage1To12)
                                viewBinding.bannerImage1To12.setOnClickListener {
                                    contents?.let { onClickBannerImage(position, it, externalBrowser) }
                                }
                            }
                        }
                    }
                }

                // Same structure as the ranking branch, with the episode ranking adapter type and
                // API type.
                13 -> {
                    val viewBinding = binding as ListItemHomeEpisodeRankingBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRankingAdapter(
                        HomeRankingAdapter.AdapterType.EPISODE_RANKING,
                        component.contents,
                        this@HomeAdapter,
                    ) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            showOnClickListener.addRankingFragment(
                                component.optional?.id ?: "",
                                HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING,
                            )

                            TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                            )

                            this@HomeAdapter.sendTVerTagEvent(
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                                "{\"component_id\": \"" + component.componentID + "\"}",
                            )
                        }
                    }
                }

                14, 15 -> {
                    val viewBinding = binding as ListItemHomeCommonBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    // Newer, ender and special contents all use HomeRecommendedForYouAdapter; they
                    // differ only in what see-all opens.
                    viewBinding.recyclerView.adapter = HomeRecommendedForYouAdapter(component, screenName, this@HomeAdapter) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    // 14 opens the newer chart, 15 the ender chart
                    val pagerType = if (itemViewType == 14) {
                        HomeNewerEnderChartPagerFragment.PagerType.NEWER
                    } else {
                        HomeNewerEnderChartPagerFragment.PagerType.ENDER
                    }

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            // The optional id, or an empty string, becomes the chart's genre id.
                            showOnClickListener.addNewerEnderFragment(pagerType, component.optional?.id ?: "")

                            TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                            )

                            this@HomeAdapter.sendTVerTagEvent(
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                                "{\"component_id\": \"" + component.componentID + "\"}",
                            )
                        }
                    }
                }

                16 -> {
                    val viewBinding = binding as ListItemHomeCommonBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRecommendedForYouAdapter(component, screenName, this@HomeAdapter) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    // Special contents see-all opens the details screen of the optional block's
                    // special main id and passes the optional id as the item id; missing values
                    // become empty strings.
                    val specialMainId = component.optional?.specialContent?.content?.specialMainID
                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            showOnClickListener.addSpecialFeatureDetailsFragment(specialMainId ?: "", component.optional?.id ?: "")

                            TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                            )

                            this@HomeAdapter.sendTVerTagEvent(
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                                "{\"component_id\": \"" + component.componentID + "\"}",
                            )
                        }
                    }
                }

                // Banners with more than one content come here; the touch listener is attached
                // before the adapter is set.
                17 -> {
                    val viewBinding = binding as ListItemHomeHorizonBannerBinding
                    val component = apiHomeComponentEntityList[position]

                    component.label.let {
                        viewBinding.title.text = it
                        // An empty label hides the title row completely.
                        viewBinding.title.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    val viewRecyclerView = viewBinding.recyclerView

                    fixHorizontalComponent(viewRecyclerView, itemViewType)
                    viewRecyclerView.adapter =
                        HomeHorizonBannerAdapter(
                            component.contents,
                            this@HomeAdapter,
                        ) { index, contentsEntity ->
                            itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                        }
                }

                18 -> {
                    val viewBinding = binding as ListItemHomeFavoriteBinding
                    val component = apiHomeComponentEntityList[position]
                    val title = viewBinding.title
                    val recyclerView = viewBinding.recyclerView

                    // Clears the title and adapter and returns before the see-all listener is set.
                    // See-all in this component only logs; it opens no screen.
                    if (component.contents.isEmpty()) {
                        title.text = null
                        recyclerView.adapter = null
                        return
                    }

                    title.text = component.label
                    recyclerView.adapter = HomeFavoriteAdapter(
                        component.contents,
                        this@HomeAdapter,
                    ) { index, contentsEntity ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(recyclerView, itemViewType)

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                        )
                        this@HomeAdapter.sendTVerTagEvent(
                            "app",
                            "click",
                            "/" + position + "/" + component.type + "/" + "all",
                            "{\"component_id\": \"" + component.componentID + "\"}",
                        )
                    }
                }

                19 -> settingOnAirLiveEpisode()

                20 -> {
                    (binding as ListItemHomeSpikeRankingBinding).let { viewBinding ->
                        val component = apiHomeComponentEntityList[position]
                        viewBinding.description.text = component.optional?.description ?: ""
                        viewBinding.title.text = component.label

                        val backgroundBackThumbnailImage = viewBinding.backgroundBackThumbnailImage
                        val backgroundFrontThumbnailImage = viewBinding.backgroundFrontThumbnailImage

                        // The front background gets a color filter; on API 31 and later both
                        // background images also get a 25 px blur with CLAMP edges.
                        backgroundFrontThumbnailImage.setColorFilter(
                            ContextCompat.getColor(
                                this.itemView.context,
                                R.color.spike_ranking_background_filter_color,
                            ),
                        )

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val blurEffect = RenderEffect.createBlurEffect(25.0f, 25f, Shader.TileMode.CLAMP)
                            backgroundBackThumbnailImage.setRenderEffect(blurEffect)
                            backgroundFrontThumbnailImage.setRenderEffect(blurEffect)
                        }

                        // Both background images are scaled to 130% on each axis, so a 100 px wide
                        // view draws 130 px of image around its center.
                        backgroundBackThumbnailImage.scaleY = 1.3f
                        backgroundBackThumbnailImage.scaleX = 1.3f
                        backgroundFrontThumbnailImage.scaleX = 1.3f
                        backgroundFrontThumbnailImage.scaleY = 1.3f

                        val recyclerView: ConfigurationChangeRecyclerView = viewBinding.recyclerView
                        // first() throws on an empty list; getItemViewType only assigns type 20 to
                        // components with contents. The first content's image fills the background
                        // at bind, with true as the last loader argument, while later loads from
                        // scrolling pass false.
                        component.contents.first().content?.let { content ->
                            SpikeRankingBackgroundImageLoader(
                                this.itemView.context,
                                backgroundBackThumbnailImage,
                                backgroundFrontThumbnailImage,
                                true,
                            ).load(content)
                        }

                        // A new snap helper, adapter, layout manager and scroll listener are made
                        // on every bind, which is why the old listeners are cleared below.
                        val snapHelper = SpikeRankingSnapHelper()

                        // This child adapter reports clicks as (content, index), the reverse order
                        // of the other child adapters.
                        val adapter = HomeSpikeRankingAdapter(component.contents) { contentsEntity, index ->
                            itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                        }

                        val layoutManager = LinearLayoutManager(
                            this.itemView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false,
                        )

                        // Swaps the blurred background to the content that scrolled into place
                        val scrollListener = SpikeRankingScrollListener(snapHelper, component.contents) { contentsEntity ->
                            contentsEntity.content?.let { content ->
                                SpikeRankingBackgroundImageLoader(
                                    this.itemView.context,
                                    backgroundBackThumbnailImage,
                                    backgroundFrontThumbnailImage,
                                    false,
                                ).load(content)
                            }
                        }

                        recyclerView.adapter = adapter
                        recyclerView.layoutManager = layoutManager

                        // attachToRecyclerView throws an IllegalStateException when an
                        // OnFlingListener is already set, so the previous bind's snap helper is
                        // detached by nulling it. Clearing scroll and configuration listeners
                        // stops callbacks from earlier binds from piling up.
                        recyclerView.clearOnScrollListeners()
                        recyclerView.onFlingListener = null
                        recyclerView.clearOnConfigurationChangedListener()

                        fixHorizontalComponent(recyclerView, itemViewType)

                        recyclerView.apply {
                            addOnScrollListener(scrollListener)
                            // After a configuration change the next pre-draw pass finds the
                            // snapped child and scrolls by the remaining distance, so the centered
                            // item stays centered at the new width.
                            addOnConfigurationChangedListener {
                                OneShotPreDrawListener.add(recyclerView) {
                                    val snapView = snapHelper.findSnapView(layoutManager) ?: return@add
                                    val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView) ?: return@add
                                    recyclerView.scrollBy(distance[0], distance[1])
                                }
                            }
                        }

                        snapHelper.attachToRecyclerView(recyclerView)
                        // The jump to the adapter's initial position happens first so that view
                        // exists at the next pre-draw.
                        layoutManager.scrollToPosition(adapter.initialPosition)

                        // Centers the initial item once it has been measured. Example: a 1080 px
                        // list and a 600 px item give an offset of (1080 − 600) / 2 = 240.
                        OneShotPreDrawListener.add(recyclerView) {
                            val initialView = layoutManager.findViewByPosition(adapter.initialPosition) ?: return@add
                            layoutManager.scrollToPositionWithOffset(
                                adapter.initialPosition,
                                (recyclerView.width - initialView.width) / 2,
                            )
                        }
                    }
                }

                21 -> {
                    // getOrNull returns silently when the position is out of range instead of
                    // throwing.
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    bindSeasonEpisodeComponent(binding, component, position)
                }

                // View type 22 binds through settingRecommendComponent.
                22 -> settingRecommendComponent()

                // The actual drawing is shared by bindRichComponentSingle; the extractor only
                // picks the right views out of the pattern-specific binding.
                2001, 2002, 2003 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    onBindRichComponentSingle(itemViewType, binding) { backGroundImage, titleImage, description, description2, contentsImage, title ->
                        bindRichComponentSingle(component, position, backGroundImage, titleImage, description, description2, contentsImage, title)
                    }
                }

                2004 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    // A binding of another class returns silently; 2004–2006 are assigned only
                    // when the component has exactly two contents, which bindRichComponentSeparate
                    // relies on.
                    val it = binding as? ListItemHomeRichSeparateBinding ?: return
                    bindRichComponentSeparate(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsImage1,
                        it.contentsImage2,
                        it.title1,
                        it.title2,
                    )
                }

                2005 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichSeparatePortBinding ?: return
                    bindRichComponentSeparate(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsImage1,
                        it.contentsImage2,
                        it.title1,
                        it.title2,
                    )
                }

                2006 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichSeparateLandBinding ?: return
                    bindRichComponentSeparate(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsImage1,
                        it.contentsImage2,
                        it.title1,
                        it.title2,
                    )
                }

                2007 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichHorizontalRichBinding ?: return
                    // 2007–2009 cover three or more contents, shown as a horizontal list instead
                    // of fixed views.
                    bindRichComponentHorizontal(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsList,
                    )
                }

                2008 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichHorizontalRichPortBinding ?: return
                    bindRichComponentHorizontal(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsList,
                    )
                }

                2009 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichHorizontalRichLandBinding ?: return
                    bindRichComponentHorizontal(
                        component,
                        position,
                        it.backGroundImage,
                        it.titleImage,
                        it.description,
                        it.description2,
                        it.contentsList,
                    )
                }

                // Rich components that are not drawn as rich fall back to the recommended list
                // layout.
                2010 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    bindRichComponentHorizontalRichOff(component)
                }
            }
        }

        /**
         * Each click/tapped pair here wraps the tapped body in Exclusive.normal().tap, and the
         * View parameter of the click methods is not read.
         */
        private fun onSeriesClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onSeriesTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        /**
         * Navigates with the given id and itemPosition, then logs the click at inner index 0.
         */
        private fun onSeriesTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addSeriesFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
        }

        private fun onEpisodeClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onEpisodeTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        /**
         * After logging the click it sends one more event with both logger flags false.
         */
        private fun onEpisodeTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addEpisodeFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
            TVerLog.sendEvent(false, false, screenName)
        }

        private fun onLiveClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onLiveTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        private fun onLiveTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addLiveDetailFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
        }

        /**
         * The bounce animation starts on every click, before Exclusive.normal().tap decides
         * whether the tapped logic runs.
         */
        private fun onLaterOrFavoriteClick(content: ApiHomeComponentEntity.ContentsEntity, homeAdapter: HomeAdapter, iconIV: AppCompatImageView, id: String, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
            Exclusive.normal().tap {
                onLaterOrFavoriteTapped(content, homeAdapter, iconIV, id, itemPosition, component)
            }
        }
        private fun onLaterOrFavoriteTapped(content: ApiHomeComponentEntity.ContentsEntity, homeAdapter: HomeAdapter, iconIV: AppCompatImageView, id: String, itemPosition: Int, component: ApiHomeComponentEntity) {
            // Episodes use the later list; every other content type uses the favorite series list.
            if (ApiHomeComponentEntity.getType(content.type) == ApiHomeComponentEntity.ComponentType.EPISODE) {
                // あとでみるに登録・解除
                val presenter = ApiLaterRegistrationPresenter()
                // The presenter's result handling is left to LaterRegistrationListener, which gets
                // the adapter, the id and the icon. This method only sets mLaterRegistering;
                // clearing it is left to that listener.
                presenter.setListener(LaterRegistrationListener(homeAdapter, id, iconIV))
                // The flag is set before the refresh call, so every icon for the id is disabled
                // while the request runs.
                mLaterRegistering = true
                homeAdapter.updateLaterState(iconIV)
                // The current map value decides the request: true unregisters, anything else
                // registers. Example label for item 2 and episode "e": "/2/card/0/episode/e".
                if (homeAdapter.isLaterList.get(id) == true) {
                    presenter.unregisterEpisode(id)
                    TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "later/remove",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    this@HomeAdapter.sendTVerTagEvent(
                            "app",
                            "later/remove",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id,
                            "{\"component_id\": \"" + component.componentID + "\"}")
                } else {
                    presenter.registerEpisode(id)
                    TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "later/add",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    this@HomeAdapter.sendTVerTagEvent(
                            "app",
                            "later/add",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id,
                            "{\"component_id\": \"" + component.componentID + "\"}")
                }
            } else {
                // お気に入りに登録・登録解除
                val presenter = ApiFavoriteSeriesRegistrationPresenter()
                // Setting the flag first makes updateFavoriteState disable all icons for the id
                // and show the inactive image while the request runs.
                homeAdapter.mFavoriteRegistering = true
                homeAdapter.updateFavoriteState(iconIV)
                if (homeAdapter.isFavoriteList.get(id) == true) {
                    // On success the map is flipped, the flag cleared and icons refreshed before
                    // logging. On failure only the flag is cleared, so the refresh restores the
                    // image of the unchanged map value.
                    presenter.unregisterFavoriteSeries(id, {
                        isFavoriteList.put(id, false)
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                        TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "favorite/remove",
                                "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    }, {
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                    })
                } else {
                    presenter.registerFavoriteSeries(id, {
                        isFavoriteList.put(id, true)
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                        TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "favorite/add",
                                "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    }, {
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                    })
                }
            }
        }

        private fun onSpecialClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onSpecialTapped(homeAdapter, itemPosition, component)
            }
        }
        /**
         * Opens the special feature list, then sends the tag event and an extra event call with
         * both logger flags false.
         */
        private fun onSpecialTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            showOnClickListener.addSpecialFragment()
            this@HomeAdapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
            TVerLog.sendEvent(false, false, screenName)
        }

        private fun onTopicsClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onTopicsTapped(homeAdapter, itemPosition, component)
            }
        }
        /**
         * The topics labels use a fixed "topics" segment instead of the component type.
         */
        private fun onTopicsTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            showOnClickListener.addTopicsFragment()
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/topics/all")
            this@HomeAdapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/"+itemPosition+"/topics/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }

        private fun onInfoClick(homeAdapter: HomeAdapter, itemPosition: Int, infoContentsEntity: ApiContentEntity?, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onInfoTapped(homeAdapter, itemPosition, infoContentsEntity, component)
            }
        }
        /**
         * Both labels are logged before navigating; without a target URL nothing opens, and a
         * missing content object is logged as null.
         */
        private fun onInfoTapped(homeAdapter: HomeAdapter, itemPosition: Int, infoContentsEntity: ApiContentEntity?, component: ApiHomeComponentEntity) {
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/info/0/info/"+infoContentsEntity?.id)
            this@HomeAdapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/"+itemPosition+"/info/0/info/"+infoContentsEntity?.id,
                    "{\"component_id\": \"" + component.componentID + "\"}")
            infoContentsEntity?.targetURL?.let {
                showOnClickListener.moveLink(it, infoContentsEntity.externalBrowser)
            }
        }

        /**
         * A null special main id skips both the navigation and the logging.
         */
        private fun onDetailsClick(specialMainID: String?, homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            specialMainID?.let {
                Exclusive.normal().tap {
                    onDetailsTapped(homeAdapter, it, itemPosition, component)
                }
            }
        }
        private fun onDetailsTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, component: ApiHomeComponentEntity) {
            showOnClickListener.addSpecialFeatureDetailsFragment(id, null)
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all")
            this@HomeAdapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }

        private fun onFavoriteLinkClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onFavoriteLinkTapped(homeAdapter, itemPosition, component)
            }
        }
        private fun onFavoriteLinkTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            // Opens a fixed in-app link with the external-browser flag set to false.
            showOnClickListener.moveLink("tverapp://renmeto.jp/mypage/fav", false)
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all")
            this@HomeAdapter.sendTVerTagEvent(
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }


        /**
         * 放送中のライブエピソード
         */
        private fun settingOnAirLiveEpisode() {

            // Reads the holder's own position property instead of a parameter, and the child
            // adapter reports clicks as (contentPosition, content), logged as
            // "/position/contentPosition".
            val binding = this.binding as ListItemHomeOnAirLiveEpisodeBinding
            binding.title.setText(apiHomeComponentEntityList[position].label)

            val recyclerView = binding.recyclerView
            recyclerView.adapter = OnAirLiveEpisodeAdapter(
                apiHomeComponentEntityList[position],
                this@HomeAdapter
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/$contentPosition"
                )
            }
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * おすすめ
         */
        private fun settingRecommendedForYou(onAir: Boolean) {

            // The onAir argument becomes the child adapter's isOnAirLive flag; view type 11 always
            // passes false.
            val binding = this.binding as ListItemHomeRecommendedForYouBinding
            val entity = apiHomeComponentEntityList[position]
            binding.title.setText(entity.label)

            val recyclerView = binding.recyclerView
            recyclerView.adapter = HomeRecommendedForYouAdapter(
                apiHomeComponentEntityList[position],
                this@HomeAdapter.screenName,
                this@HomeAdapter,
                onAir
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/$contentPosition"
                )
            }
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * Same layout as view type 11, but each click is also sent as a tag event, with the
         * component type in the label, for example "/5/recommend/2".
         */
        private fun settingRecommendComponent() {

            val binding = this.binding as ListItemHomeRecommendedForYouBinding
            val entity = apiHomeComponentEntityList[position]
            binding.title.setText(entity.label)

            val recyclerView = binding.recyclerView
            recyclerView.adapter = HomeRecommendedForYouAdapter(
                entity,
                this@HomeAdapter.screenName,
                this@HomeAdapter,
                false
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/$contentPosition"
                )
                this@HomeAdapter.sendTVerTagEvent("app", "click", "/$position/${entity.type}/$contentPosition")
            }
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * シーズンエピソードコンポーネント
         * list_item_season_episode_component.xml
         */
        private fun bindSeasonEpisodeComponent(
            dataBinding: ViewBinding,
            entity: ApiHomeComponentEntity,
            position: Int
        ) {
            // The cast is checked with as?, so a binding of another class binds nothing.
            Timber.d("bind data $entity")

            (dataBinding as? ListItemSeasonEpisodeComponentBinding)?.also { binder ->

                fixHorizontalComponent(binder.contents, itemViewType)
                binder.label.text = entity.label
                // Tapping the label opens the series of the first content, using its seriesID or
                // an empty string; with no contents the tap does nothing, not even logging.
                binder.labelFrame.setOnClickListener {
                    entity.contents.firstOrNull()?.content?.also { content ->
                        TVerLog.sendEvent(
                            true, false, screenName,
                            TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/all"
                        )
                        this@HomeAdapter.sendTVerTagEvent("app", "click", "/$position/${entity.type}/all")
                        showOnClickListener.addSeriesFragment(content.seriesID ?: "", content.version)
                    }
                }
                binder.contents.apply {
                    // Item clicks go to this adapter as listener, and the GA callback logs
                    // "/position/type/contentPosition" to both the event logger and the tag
                    // events.
                    adapter = SeasonEpisodeComponentAdapter(
                        contentsList = entity.contents,
                        itemClickListener = this@HomeAdapter,
                        itemClickGAListener = { contentPosition, _ ->
                            TVerLog.sendEvent(
                                true, false, screenName,
                                TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/$contentPosition"
                            )
                            this@HomeAdapter.sendTVerTagEvent("app", "click", "/$position/${entity.type}/$contentPosition")
                        }
                    )
                }
            }
        }

        /**
         * リッチコンポーネントScreen
         */
        fun bindRichComponentSingle(
            entity: ApiHomeComponentEntity,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsImage: ImageView,
            title: TextView
        ) {

            // 背景画像
            backGroundImage.loadImage(entity.optional?.backgroundImageURL ?: "")

            // A single rich component shows its first content only; getItemViewType assigns
            // 2001–2003 only when exactly one content exists.
            val content = entity.contents[0]

            // タイトル画像
            loadGlideImage(
                titleImage,
                entity.optional?.titleImageURL ?: "",
                null,
                R.mipmap.img_episode_noimage_medium
            )
            // 説明文章
            description.text = entity.optional?.descriptions?.getOrNull(0) ?: ""
            // Up to two description lines come from the optional list, and missing entries become
            // empty strings.
            description2.text = entity.optional?.descriptions?.getOrNull(1) ?: ""
            // リッチコンテントサムネイル
            val thumbnailUrl = content.getRichContentImage()
            // The pattern is read again here; it decides both the extra argument 4 passed to the
            // image load for pattern A or not-testing and the analytics label sent on tap.
            val isAbTestingFlag = AppRemoteConfig.enabledRichComponentAbTesting
            val abTestingPattern = HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                isAbTestingFlag,
                AppRemoteConfig.richComponentAfterPattern
            )
            when (abTestingPattern) {
                HomeRichComponent.RichComponentABTestingPattern.PatternA, HomeRichComponent.RichComponentABTestingPattern.NotTesting -> {
                    loadGlideImage(
                        contentsImage,
                        thumbnailUrl,
                        null,
                        R.mipmap.img_episode_noimage_medium,
                        4
                    )
                }

                else -> {
                    loadGlideImage(
                        contentsImage,
                        thumbnailUrl,
                        null,
                        R.mipmap.img_episode_noimage_medium
                    )
                }
            }
            // リッチコンテントサブタイトル
            title.text = content.getRichTitle()

            // Only the contents image is clickable; it reports inner position 0 with the pattern
            // and the testing flag read above.
            contentsImage.setOnClickListener {
                onClickRichContent(content, entity, position, 0, abTestingPattern, isAbTestingFlag)
            }
        }

        /**
         * Series and special feature items show their own title; episodes and live items show
         * their series title; other types and missing content show an empty string.
         */
        private fun ApiHomeComponentEntity.ContentsEntity.getRichTitle(): String {
            val type = ApiHomeComponentEntity.getType(this.type)
            return when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES,
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE,
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN -> this.content?.title
                ApiHomeComponentEntity.ComponentType.EPISODE,
                ApiHomeComponentEntity.ComponentType.LIVE -> this.content?.seriesTitle
                else -> null
            } ?: ""
        }

        /**
         * Picks the small thumbnail URL builder by content type; a missing id becomes an empty
         * string with version 0, and unknown types get an empty URL.
         */
        private fun ApiHomeComponentEntity.ContentsEntity.getRichContentImage(): String {
            val type = ApiHomeComponentEntity.getType(this.type)
            val contentID = this.content?.id ?: ""
            val version = this.content?.version ?: 0
            return when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    TVerApp.getSeriesThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    TVerApp.getEpisodeThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.LIVE -> {
                    TVerApp.getLiveEpisodeThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE -> {
                    TVerApp.getSpecialThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    TVerApp.getSpecialMainThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }
                else -> ""
            }
        }


        /**
         * RICHコンポーネントコンテンツクリック時
         */
        private fun onClickRichContent(
            content: ApiHomeComponentEntity.ContentsEntity,
            component: ApiHomeComponentEntity,
            position: Int,
            posInner: Int,
            abTestingSampling: HomeRichComponent.RichComponentABTestingPattern,
            enabledAbTesting: Boolean
        ) {

            // GAログ送信
            itemClickGALogForRichComponent(
                homeComponentposition = position,
                homeComponent = component,
                componentPosition = posInner,
                content = content,
                isRich = true,
                abTestingSampling,
                enabledAbTesting
            )
            // Like the billboard click, the rich click sends one more event with both logger flags
            // false after the labelled click.
            TVerLog.sendEvent(
                false, false, screenName
            )

            // Navigation goes through this adapter's own listener overrides, which forward to
            // ShowOnClickListener.
            val type = ApiHomeComponentEntity.getType(content.type)
            val contentID = content.content?.id ?: ""
            val version = content.content?.version ?: 0

            //アクション判定
            when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    // シリーズ詳細画面へ遷移
                    addSeriesFragment(contentID, version)
                }

                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    // エピソード詳細画面へ遷移
                    addEpisodeFragment(contentID, version)
                }

                ApiHomeComponentEntity.ComponentType.LIVE -> {
                    // ライブエピソード詳細画面へ遷移
                    addLiveDetailFragment(contentID, version)
                }

                // A special feature item opens the details of its main feature with its own id as
                // the item; a main feature opens with no item id.
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE -> {
                    val specialMainId = content.content?.specialMainID ?: ""
                    addSpecialFutureFragment(specialMainId, contentID)
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    addSpecialFutureFragment(contentID, null)
                }
                else -> {}
            }
        }


        /**
         * Indexes contents 0 and 1 directly, relying on view types 2004–2006 being assigned only
         * to components with exactly two contents.
         */
        private fun bindRichComponentSeparate(
            entity: ApiHomeComponentEntity,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsImage1: ImageView,
            contentsImage2: ImageView,
            titleContents1: TextView,
            titleContents2: TextView,
        ) {
            backGroundImage.loadImage(
                entity.optional?.backgroundImageURL.orEmpty()
            )
            titleImage.loadGlideImage(
                entity.optional?.titleImageURL.orEmpty(),
                null,
                errorRes = R.mipmap.img_episode_noimage_medium,
            )
            description.text = entity.optional?.descriptions?.getOrNull(0).orEmpty()
            description2.text = entity.optional?.descriptions?.getOrNull(1).orEmpty()

            // Local helper so both slots share loading, title and click wiring; each slot reports
            // its own index as the inner position.
            fun bindContent(
                imageView: ImageView,
                textView: TextView,
                contentPosition: Int,
            ) {
                val content = entity.contents[contentPosition]
                val thumbnail = content.getRichContentImage()
                imageView.loadGlideImage(
                    thumbnail,
                    null,
                    errorRes = R.mipmap.img_episode_noimage_medium,
                )
                textView.text = content.getRichTitle()
                // These clicks pass not-testing and false, so their custom label always takes the
                // component id form.
                imageView.setOnClickListener {
                    onClickRichContent(
                        content,
                        entity,
                        position,
                        contentPosition,
                        HomeRichComponent.RichComponentABTestingPattern.NotTesting,
                        false,
                    )
                }
            }

            bindContent(contentsImage1, titleContents1, 0)
            bindContent(contentsImage2, titleContents2, 1)
        }

        /**
         * Same header binding as the separate layout; items are delegated to RichComponentAdapter,
         * whose clicks are logged through the plain itemClickGALog rather than the rich variant.
         */
        private fun bindRichComponentHorizontal(
            entity: ApiHomeComponentEntity,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsList: RecyclerView,
        ) {
            fixHorizontalComponent(contentsList, itemViewType)
            backGroundImage.loadImage(
                entity.optional?.backgroundImageURL.orEmpty(),
            )
            titleImage.loadGlideImage(
                entity.optional?.titleImageURL.orEmpty(),
                null,
                errorRes = R.mipmap.img_episode_noimage_medium,
            )
            description.text = entity.optional?.descriptions?.getOrNull(0).orEmpty()
            description2.text = entity.optional?.descriptions?.getOrNull(1).orEmpty()
            contentsList.adapter = RichComponentAdapter(
                entity.contents,
                this@HomeAdapter,
                { posInner, content ->
                    itemClickGALog(position, entity, posInner, content)
                },
            )
        }

        /**
         * The unchecked cast on binding smart-casts it for the rest of this method; a binding of
         * another class throws ClassCastException.
         */
        private fun bindRichComponentHorizontalRichOff(
            entity: ApiHomeComponentEntity,
        ) {
            binding as ListItemHomeRecommendedForYouBinding
            binding.title.text = entity.label
            // Unlike the other branches, the click logger reads bindingAdapterPosition at tap
            // time, so it reports the row's current position; for a holder no longer bound to the
            // adapter that value is RecyclerView.NO_POSITION (-1).
            binding.recyclerView.adapter =
                HomeRecommendedForYouAdapter(
                    apiHomeComponentEntity = entity,
                    screenName = screenName,
                    homeRecommendedForYouAdapterListener = this@HomeAdapter,
                    isOnAirLive = false,
                    itemClickGAListener = { posInner, content ->
                        itemClickGALog(bindingAdapterPosition, entity, posInner, content)
                    },
                )
            fixHorizontalComponent(
                binding.recyclerView,
                itemViewType,
            )
        }

        /**
         * The detail controls depend on the optional target URL: the text label needs a URL and a
         * tablet, while the image and click area need only the URL.
         */
        private fun settingOlympicHorizontal(position: Int) {
            binding as ListItemHomeOlympicHorizontalBinding

            val entity = apiHomeComponentEntityList[position]

            val targetUrl = entity.optional?.targetURL
            binding.showDetailText.isVisible =
                targetUrl != null && binding.root.resources.getBoolean(R.bool.is_tablet)
            binding.showDetailImg.isVisible = targetUrl != null
            binding.showDetailClickableArea.isVisible = targetUrl != null
            // The tag event is sent on every tap of the area, and navigation follows only when a
            // target URL exists; the area is hidden when it does not.
            binding.showDetailClickableArea.setOnClickListener {
                sendTVerTagEvent(
                    "app",
                    "click",
                    "/$position/${entity.type}/all",
                    "{\"component_id\": \"${entity.componentID}\"}",
                )
                targetUrl?.let {
                    showOnClickListener.moveLink(targetUrl, false)
                }
            }
            binding.title.text = entity.label

            fixHorizontalComponent(binding.recyclerView, itemViewType)
            // The item click handler is given this adapter and the bound position.
            binding.recyclerView.adapter =
                HomeOlympicHorizontalProgramAdapter(
                    apiHomeComponentEntityList[position],
                    SettingOlympicHorizontalItemClick(this@HomeAdapter, position),
                )
        }

        /**
         * The click is logged with the component's first content at inner position 0, whichever
         * banner image was tapped; only then is the target URL opened.
         */
        private fun onClickBannerImage(
            position: Int,
            apiContentsEntity: ApiContentEntity,
            alwaysLaunchOpInBrowser: Boolean?,
        ) {
            Exclusive.normal().tap {
                itemClickGALog(
                    position,
                    apiHomeComponentEntityList[position],
                    0,
                    apiHomeComponentEntityList[position].contents[0],
                )
                apiContentsEntity.targetURL?.let { url ->
                    showOnClickListener.moveLink(url, alwaysLaunchOpInBrowser)
                }
            }
        }

        /**
         * Only view type 22 is measured; getGlobalVisibleRect is true when any part of its inner
         * list is on screen. Every other type reports false.
         */
        private fun isContentGlobalVisible(): Boolean {
            return when (itemViewType) {
                // 22: おすすめコンポーネント（ListItemHomeRecommendedForYouBinding）のViewType
                22 -> {
                    val bindingRecommendedForYou =
                        binding as ListItemHomeRecommendedForYouBinding
                    return bindingRecommendedForYou.recyclerView
                        .getGlobalVisibleRect(Rect())
                }

                else -> {
                    return false
                }
            }
        }

        /**
         * Cached result, so updateContentGlobalVisible must run before visibleComponentTVerTag or
         * the tag uses a stale or initial false value.
         */
        private var isContentGlobalVisible = false

        fun updateContentGlobalVisible() {
            isContentGlobalVisible = isContentGlobalVisible()
        }

        // コンポーネント毎の可視領域の横幅と高さから表示率を算出
        fun visibleComponentTVerTag(
            position: Int
        ) {
            // Rows that were not visible at the last update send nothing.
            if (!isContentGlobalVisible) return

            // コンポーネント毎の可視領域の横幅と高さから表示率を算出してTverTag送信
            when (itemViewType) {
                22 -> {
                    val bindingRecommendedForYou =
                        binding as ListItemHomeRecommendedForYouBinding

                    // RecyclerViewのレイアウトマネージャがない場合はnull。
                    val recyclerViewLayoutManager =
                        bindingRecommendedForYou.recyclerView.layoutManager
                    // Without a LinearLayoutManager, or when the first visible child has no
                    // holder, the method returns without sending.
                    val layoutManager = recyclerViewLayoutManager as? LinearLayoutManager ?: return
                    // RecyclerViewを横スクロールしても最初にヒットする子のaddapterPositionを使う
                    val firstVisibleItem =
                        layoutManager.findFirstVisibleItemPosition()
                    // 表示しているアイテムのうち、一番後のアイテムを取得
                    val lastVisibleItem =
                        layoutManager.findLastVisibleItemPosition()
                    val findViewHolderForAdapterPosition =
                        bindingRecommendedForYou.recyclerView
                            .findViewHolderForAdapterPosition(
                                firstVisibleItem
                            )
                    // Width and height of the first visible item serve as the unit for both
                    // ratios.
                    val coverImageViewWidth =
                        (findViewHolderForAdapterPosition
                            ?: return
                                ).itemView.width
                    val coverImageViewHeight = findViewHolderForAdapterPosition.itemView.height

                    val firstItemGlobalVisibleRect = Rect()
                    bindingRecommendedForYou.recyclerView.getGlobalVisibleRect(
                        firstItemGlobalVisibleRect,
                    )

                    // A zero-sized rectangle means the list has no visible area, so nothing is
                    // sent.
                    if (firstItemGlobalVisibleRect.width() == 0 &&
                        firstItemGlobalVisibleRect.height() == 0
                    ) return

                    // The scrolled-off width is added to the visible width, so the ratio counts
                    // items reached from the start of the list, not only those on screen.
                    val hideX =
                        bindingRecommendedForYou.recyclerView.computeHorizontalScrollOffset()
                    val visibleWidth =
                        (
                                hideX + firstItemGlobalVisibleRect.width()
                                ).toDouble() / coverImageViewWidth.toDouble()

                    // Example: item 300 px, visible width 1080, offset 150 gives (150 + 1080) /
                    // 300 = 4.1; the cap is last visible index + 1, here 4 + 1 = 5, so 4.1 is
                    // kept.
                    val percentX = kotlin.math.min(
                        (visibleWidth),
                        (lastVisibleItem + 1).toDouble(),
                    )
                    // Example: 300 px visible height over a 400 px item gives 0.75; values above
                    // one are clamped to 1.0.
                    val percentY = kotlin.math.min(
                        (
                                firstItemGlobalVisibleRect.height().toDouble() /
                                        coverImageViewHeight.toDouble()
                                ),
                        1.0,
                    )
                    // percentX is sent as x and percentY as y; sendVisibleRecommendTVerTag writes
                    // them as h_pos and v_pos.
                    sendVisibleRecommendTVerTag(position, percentX, percentY)
                }
            }
        }
    }

    /**
     * View type numbers must stay in step with the literal cases in onCreateViewHolder and
     * settingViewHolder, which compare numbers rather than these names.
     */
    private companion object {

        /**
         * Match the literal indices 0, 1 and 2 used by the topics branch.
         */
        private const val TOP_EPISODE_POSITION = 0
        private const val CENTER_EPISODE_POSITION = 1
        private const val BOTTOM_EPISODE_POSITION = 2

        /**
         * Each constant is returned by getItemViewType for the component type of the same name.
         */
        private const val RECOMMEND_CARD_VIEW_TYPE = 5
        private const val TOPIC_PERFORMERS_VIEW_TYPE = 6
        private const val RANKING_VIEW_TYPE = 7
        private const val SPECIAL_FEATURE_VIEW_TYPE = 8
        private const val TOPICS_VIEW_TYPE = 9
        private const val INFO_VIEW_TYPE = 10
        private const val RECOMMENDED_FOR_YOU_VIEW_TYPE = 11
        private const val BANNER_VIEW_TYPE = 12
        private const val BANNER_HORIZON_VIEW_TYPE = 17
        private const val EPISODE_RANKING_VIEW_TYPE = 13
        private const val NEWER_VIEW_TYPE = 14
        private const val ENDER_VIEW_TYPE = 15
        private const val SPECIAL_CONTENTS_VIEW_TYPE = 16
        private const val MY_FAVORITE_VIEW_TYPE = 18
        private const val ON_AIR_LIVE_EPISODE_VIEW_TYPE = 19
        private const val SPIKE_RANKING_VIEW_TYPE = 20
        private const val SEASON_EPISODE_VIEW_TYPE = 21
        private const val BILLBOARD_VIEW_TYPE = 1
        private const val PLAY_MORE_VIEW_TYPE = 2
        private const val RECOMMEND_VIEW_TYPE = 22
        /**
         * No case in onCreateViewHolder handles 99, so the loading row gets the empty none layout.
         */
        private const val INDICATOR_VIEW_TYPE = 99

        private const val OLYMPIC_VIEW_TYPE = 1000
        /**
         * Rich sub types are 2000 plus 1, 4 or 7 by content count, plus the device offset, with
         * 2010 when the component is not drawn as rich.
         */
        private const val SUB_VIEW_TYPE = 2000
        private const val SUB_VIEW_TYPE_RICH_SINGLE = 2001
        private const val SUB_VIEW_TYPE_RICH_SINGLE_PORT = 2002
        private const val SUB_VIEW_TYPE_RICH_SINGLE_LAND = 2003
        private const val SUB_VIEW_TYPE_RICH_SEPARATE = 2004
        private const val SUB_VIEW_TYPE_RICH_SEPARATE_PORT = 2005
        private const val SUB_VIEW_TYPE_RICH_SEPARATE_LAND = 2006
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL = 2007
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL_PORT = 2008
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL_LAND = 2009
        private const val SUB_VIEW_TYPE_RICH_OFF = 2010

        /**
         * Same key as the one written literally in the custom JSON labels.
         */
        private const val CUSTOM_PARAM_NAME_COMPONENT_ID = "component_id"

        /**
         * Both equal the index of the first content, which the notice and recommend card branches
         * read as contents[0].
         */
        private const val INFO_CONTENT = 0
        private const val RECOMMEND_CONTENT = 0

    }

}
