package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBillboardBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeCommonBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeHorizonBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoneBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoticeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomePlayMoreBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichPortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparatePortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpikeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard
import jp.miveza.hamiand1.feature.home.widgets.home.item.braze.BrazeRichHorizontalAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.favorite.V6HomeFavoriteAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner.V6HomeHorizonBannerAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode.V6HomeOnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.playmore.V6HomePlayMoreAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent.RichComponentABTestingPattern
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingBackgroundImageLoader
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingScrollListener
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingSnapHelper
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * Implements each nested-list listener interface it declares by forwarding to showOnClickListener,
 * so every child adapter receives this adapter as its listener. screenName is exposed through
 * IHasScreenName and passed to the recommended-style child adapters. topVisibleObserverRegister is
 * called once for each created billboard row, with a callback that takes a visibility flag and a
 * tab id. tabletDetector is asked for tablet and landscape every time a RICH component's view type
 * is computed.
 */
class V6HomeAdapter(
    override val screenName: String,
    private val tabId: String?,
    private val showOnClickListener: ShowOnClickListener,
    private val tabletDetector: TabletDetector,
    private val horizontalComponentTouchListener: V6HorizontalHomeComponentTouchListener,
    private val topVisibleObserverRegister: (((Boolean, String?) -> Unit) -> Unit),
) : RecyclerView.Adapter<V6HomeAdapter.HomeViewHolder>(),
    V6HomePlayMoreAdapter.PlayMoreAdapterListener,
    V6HomeTopicPerformersAdapter.AddTopPerformersListener,
    V6HomeRankingAdapter.ItemSelectedListener,
    V6HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener,
    V6HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    V6HomeOnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener,
    V6HomeHorizonBannerAdapter.ItemSelectedListener,
    V6HomeFavoriteAdapter.ItemSelectedListener,
    V6HomeSeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    V6HomeRichComponentAdapter.RichComponentAdapterListener,
    IHasScreenName {
    /**
     * View type IDs. onCreateViewHolder and HomeViewHolder.settingViewHolder switch on the same
     * numbers written as literals, so a value changed here must also be changed in both of those
     * switches. Types below 100 stand for one component kind each, 99 marks the loading row, and
     * 2001 to 2010 are the RICH layouts.
     */
    private companion object {
        /**
         * Base of the RICH range. Adding 1 to 10 to it gives the same 2001 to 2010 values as the
         * HOME_COMPONENT_SUB_VIEW_TYPE_* constants below.
         */
        private const val SUB_VIEW_TYPE = 2000
        private const val INFO_VIEW_TYPE = 10
        private const val BILLBOARD_VIEW_TYPE = 1
        private const val PLAY_MORE_VIEW_TYPE = 2
        private const val SUB_VIEW_TYPE_RICH_SINGLE = SUB_VIEW_TYPE + 1
        private const val SUB_VIEW_TYPE_RICH_SINGLE_PORT = SUB_VIEW_TYPE + 2
        private const val SUB_VIEW_TYPE_RICH_SINGLE_LAND = SUB_VIEW_TYPE + 3
        private const val SUB_VIEW_TYPE_RICH_SEPARATE = SUB_VIEW_TYPE + 4
        private const val SUB_VIEW_TYPE_RICH_SEPARATE_PORT = SUB_VIEW_TYPE + 5
        private const val SUB_VIEW_TYPE_RICH_SEPARATE_LAND = SUB_VIEW_TYPE + 6
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL = SUB_VIEW_TYPE + 7
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL_PORT = SUB_VIEW_TYPE + 8
        private const val SUB_VIEW_TYPE_RICH_HORIZONTAL_LAND = SUB_VIEW_TYPE + 9
        private const val SUB_VIEW_TYPE_RICH_OFF = SUB_VIEW_TYPE + 10
        private const val TOPIC_PERFORMERS_VIEW_TYPE = 6
        private const val RANKING_VIEW_TYPE = 7
        private const val SPECIAL_FEATURE_VIEW_TYPE = 8
        private const val RECOMMENDED_FOR_YOU_VIEW_TYPE = 11
        private const val EPISODE_RANKING_VIEW_TYPE = 13
        private const val NEWER_VIEW_TYPE = 14
        private const val ENDER_VIEW_TYPE = 15
        private const val SPECIAL_CONTENTS_VIEW_TYPE = 16
        private const val BANNER_VIEW_TYPE = 12
        private const val MY_FAVORITE_VIEW_TYPE = 18
        private const val ON_AIR_LIVE_EPISODE_VIEW_TYPE = 19
        private const val SPIKE_RANKING_VIEW_TYPE = 20
        private const val SEASON_EPISODE_VIEW_TYPE = 21
        private const val BANNER_HORIZON_VIEW_TYPE = 17
        private const val BRAZE_RICH_VIEW_TYPE = 23
        /**
         * Returned for positions past the component list while loading. onCreateViewHolder has no
         * case for 99, so it inflates the none layout, and settingViewHolder binds nothing for it.
         */
        private const val INDICATOR_VIEW_TYPE = 99
        private const val RECOMMEND_CONTENT = 0
        private const val INFO_CONTENT = 0
        private const val CUSTOM_PARAM_NAME_COMPONENT_ID = "component_id"
        /**
         * Adapter position at which the extra brazeComponentList row is inserted whenever any
         * entry has contentCard.horizontalArea equal to 2. getActualIndex writes the same value as
         * the literal 7, so both must change together.
         */
        private const val BRAZE_RICH_POSITION = 7
        /**
         * 表示に使うviewType
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE = 2001
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_PORT = 2002
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_LAND = 2003
        /**
         * The double layouts are this base plus the orientation offset from
         * getRichComponentSubViewType: 2004 for a phone, 2005 for tablet portrait and 2006 for
         * tablet landscape. onCreateViewHolder maps these to the separate, separate port and
         * separate land bindings.
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_DOUBLE = 2004
        /**
         * Triple base: 2007, 2008 and 2009 for phone, tablet portrait and tablet landscape, all
         * bound as horizontal rich lists.
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_TRIPLE = 2007
        /**
         * Used when a RICH component is not rich, or when a rich one has no contents. It reuses
         * the recommended-for-you layout.
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH = 2010
    }

    /**
     * Component index of the first MAIN_VISUAL entry, or -1 when there is none. Only
     * updateComponents recomputes it.
     */
    private var mFirstBillboardPosition: Int = -1
    /**
     * Billboard views currently attached to the window, kept up to date by onViewAttachedToWindow
     * and onViewDetachedFromWindow. getBillboards returns this same list rather than a copy, so
     * callers see later additions and removals.
     */
    private val mBillboardViews: ArrayList<V6HomeCarouselBillboard> = ArrayList(1)

    fun getBillboards(): List<V6HomeCarouselBillboard> {
        return mBillboardViews
    }

    /**
     * Component index, not adapter position, of the first BANNER component, or -1.
     * updateComponents, removeComponent and changeComponent recompute it after each change, so it
     * keeps matching the indices that settingHorizonView receives.
     */
    private var firstBannerPosition: Int = -1

    /**
     * While true, getItemCount adds one row after the components, and getItemViewType returns
     * INDICATOR_VIEW_TYPE for positions whose component index is past the list.
     */
    private var _isLoading: Boolean = false
    val isLoading: Boolean get() = _isLoading

    /**
     * The adapter's own copy of the list given to setBrazeComponentList. Whether any entry has
     * contentCard.horizontalArea equal to 2 decides the extra row in getItemCount,
     * getItemViewType, getActualIndex and toAdapterPosition. Its first entry also feeds the first
     * horizontal banner row.
     */
    private var brazeComponentList: MutableList<BrazeComponent> = mutableListOf()
    /**
     * Components in component-index order. Every setting* method indexes it with
     * getActualIndex(position), never with the raw adapter position. Changing it directly skips
     * the notify call and the firstBannerPosition refresh that updateComponents, removeComponent
     * and changeComponent perform.
     */
    internal val apiHomeComponentEntityList: MutableList<HomeComponent> = ArrayList()

    /**
     * Implemented outside this adapter. Every navigation request and the resume-delete request
     * leave the adapter through it, either from the listener overrides below or directly from row
     * bindings.
     */
    interface ShowOnClickListener {
        fun addSeriesFragment(seriesId: String, version: Int)

        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)

        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?)

        fun addRankingFragment(
            rankingId: String,
            rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType,
        )

        fun addTalentFragment(talentId: String)

        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents,
        )

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)

        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String?)

        fun addSpecialFragment()

        fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String)
    }

    /**
     * The checks run in a fixed order: first the extra row at position 7, then the loading
     * indicator, then the component type. For example, with an area-2 card in brazeComponentList
     * and 12 components, position 7 is the extra row and position 8 maps to component 7. A missing
     * component, or one with empty contents, yields 0, which inflates the none layout and binds
     * nothing. Later binding code therefore relies on contents being non-empty.
     */
    override fun getItemViewType(position: Int): Int {
        // Braze横型の表示が必要かどうかを確認
        val isBrazeRich =
            brazeComponentList.any { brazeComponent ->
                brazeComponent.contentCard?.horizontalArea == 2
            }
        // Position 7 is claimed before any index lookup, so no component is ever drawn at that
        // position while the extra row exists.
        if (isBrazeRich && position == BRAZE_RICH_POSITION) {
            // 横型のリッチを表示するため、特別なViewTypeを返す
            return BRAZE_RICH_VIEW_TYPE
        }

        // From here on everything works in component-index space.
        val actualIndex = getActualIndex(position)

        // 中身がロードされていない場合はインジケーターを表示
        if (apiHomeComponentEntityList.size <= actualIndex && isLoading) {
            return INDICATOR_VIEW_TYPE
        }
        // Empty contents are treated like a missing component, so no row layout is ever bound with
        // zero items.
        val entity = apiHomeComponentEntityList.getOrNull(actualIndex)?.let {
            if (it.contents.isEmpty()) null else it
        }
        return entity?.let {
            Timber.d("HomeAdapter getItemViewType = ${it.type}")
            // Component types without a case here, OLYMPIC for example, get 0 and therefore the
            // none layout.
            when (it.type) {
                HomeComponent.ComponentType.TALENT -> TOPIC_PERFORMERS_VIEW_TYPE
                HomeComponent.ComponentType.MAIN_VISUAL -> BILLBOARD_VIEW_TYPE
                HomeComponent.ComponentType.RANKING -> RANKING_VIEW_TYPE
                HomeComponent.ComponentType.SPECIAL_FEATURE -> SPECIAL_FEATURE_VIEW_TYPE
                HomeComponent.ComponentType.RECOMMENDED_FOR_YOU -> RECOMMENDED_FOR_YOU_VIEW_TYPE
                HomeComponent.ComponentType.EPISODE_RANKING -> EPISODE_RANKING_VIEW_TYPE
                HomeComponent.ComponentType.NEWER -> NEWER_VIEW_TYPE
                HomeComponent.ComponentType.ENDER -> ENDER_VIEW_TYPE
                // A BANNER with more than one content becomes a horizontal banner list (17).
                // Exactly one content uses the single banner layout (12).
                HomeComponent.ComponentType.BANNER ->
                    if (apiHomeComponentEntityList[actualIndex].contents.size > 1) BANNER_HORIZON_VIEW_TYPE else BANNER_VIEW_TYPE
                // RICH picks one of 2001 to 2010 from its content count and the device form
                // factor.
                HomeComponent.ComponentType.RICH -> getRichComponentSubViewType(it)
                HomeComponent.ComponentType.SPECIAL_CONTENTS -> SPECIAL_CONTENTS_VIEW_TYPE
                HomeComponent.ComponentType.INFO -> INFO_VIEW_TYPE
                HomeComponent.ComponentType.FAVORITE -> MY_FAVORITE_VIEW_TYPE
                HomeComponent.ComponentType.ON_AIR_LIVE_EPISODE -> ON_AIR_LIVE_EPISODE_VIEW_TYPE
                HomeComponent.ComponentType.SPIKE_RANKING -> SPIKE_RANKING_VIEW_TYPE
                HomeComponent.ComponentType.SEASON_EPISODE -> SEASON_EPISODE_VIEW_TYPE
                HomeComponent.ComponentType.RESUME -> PLAY_MORE_VIEW_TYPE
                else -> 0
            }
        } ?: 0
    }

    /**
     * Inflates the binding for the view type with attachToParent false, so RecyclerView attaches
     * it later. Several layouts get their layout-param tweaks here, once per holder rather than on
     * every bind. Numbers not listed, including 0 and 99, get the none layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBinding: ViewDataBinding = when (viewType) {
            // Every billboard row that is created registers its own callback through
            // topVisibleObserverRegister. The callback pauses the carousel whenever the reported
            // tab id differs from this adapter's tabId, even if the top is visible.
            1 -> ListItemV6HomeBillboardBinding.inflate(layoutInflater, parent, false).apply {
                // Resume the billboard only while this tab's top is visible
                topVisibleObserverRegister { isTopVisible, target ->
                    if (isTopVisible && tabId == target) {
                        mainVisual.resume()
                    } else {
                        mainVisual.pause()
                    }
                }
            }
            2 -> ListItemV6HomePlayMoreBinding.inflate(layoutInflater, parent, false)
            6 -> ListItemV6HomeTopicPerformersBinding.inflate(layoutInflater, parent, false)
            // When the v6_home_is_tablet resource is true, the tappable see-all area starts at the
            // see-all label. Otherwise it starts at the title, which stretches the tap target
            // across the header. The same adjustment is repeated for types 8, 13, 14 to 16 and 18.
            // The as? cast leaves the layout unchanged when its params are not ConstraintLayout
            // params.
            7 -> ListItemV6HomeRankingBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            8 -> ListItemV6HomeSpecialFeatureBinding.inflate(
                layoutInflater,
                parent,
                false
            ).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            10 -> ListItemV6HomeNoticeBinding.inflate(layoutInflater, parent, false)
            11 -> ListItemV6HomeRecommendedForYouBinding.inflate(layoutInflater, parent, false)
            12 -> ListItemV6HomeBannerBinding.inflate(layoutInflater, parent, false)
            13 -> ListItemV6HomeEpisodeRankingBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            // Newer, ender and special-contents rows share one layout, and settingViewHolder tells
            // them apart by view type.
            14, 15, 16 -> ListItemV6HomeCommonBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            17 -> ListItemV6HomeHorizonBannerBinding.inflate(layoutInflater, parent, false)
            18 -> ListItemV6HomeFavoriteBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            19 -> ListItemV6HomeOnAirLiveEpisodeBinding.inflate(layoutInflater, parent, false)
            20 -> ListItemV6HomeSpikeRankingBinding.inflate(layoutInflater, parent, false)
            21 -> ListItemV6HomeSeasonEpisodeComponentBinding.inflate(layoutInflater, parent, false)
            // The extra brazeComponentList row reuses the common layout, and
            // settingBrazeRichComponent hides its see-all views.
            23 -> ListItemV6HomeCommonBinding.inflate(layoutInflater, parent, false)
            // The three single RICH layouts depend on the remote-config A/B pattern, which is
            // resolved here at creation time.
            2001 -> getRichComponentSingleBinding(layoutInflater, parent)
            2002 -> getRichComponentSinglePortBinding(layoutInflater, parent)
            2003 -> getRichComponentSingleLandBinding(layoutInflater, parent)
            2004 ->
                ListItemV6HomeRichSeparateBinding.inflate(layoutInflater, parent, false)
            2005 ->
                ListItemV6HomeRichSeparatePortBinding.inflate(layoutInflater, parent, false)
            2006 ->
                ListItemV6HomeRichSeparateLandBinding.inflate(layoutInflater, parent, false)
            2007 ->
                ListItemV6HomeRichHorizontalRichBinding.inflate(layoutInflater, parent, false)
            2008 ->
                ListItemV6HomeRichHorizontalRichPortBinding.inflate(layoutInflater, parent, false)
            2009 ->
                ListItemV6HomeRichHorizontalRichLandBinding.inflate(layoutInflater, parent, false)
            // Non-rich RICH components reuse the recommended-for-you layout and are bound by
            // bindRichComponentHorizontalRichOff.
            2010 -> ListItemV6HomeRecommendedForYouBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> ListItemV6HomeNoneBinding.inflate(layoutInflater, parent, false)
        }
        // The holder keeps the binding, and its itemViewType is what settingViewHolder later
        // switches on.
        return HomeViewHolder(dataBinding)
    }

    /**
     * Binds with the component index, so every setting* method reads apiHomeComponentEntityList
     * with the value it receives.
     */
    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        holder.settingViewHolder(getActualIndex(position))
    }

    /**
     * Counts the components, plus one for the extra row and one for the loading row. For example,
     * 10 components, an area-2 card in brazeComponentList and loading set to true give 12.
     */
    override fun getItemCount(): Int {
        val expandsFeature =
            brazeComponentList.find { it.contentCard?.horizontalArea == 2 } != null
        val isExpandsFeature = if (expandsFeature) 1 else 0

        val isLoading = if (_isLoading) 1 else 0
        return apiHomeComponentEntityList.size + isExpandsFeature + isLoading
    }

    /**
     * Records billboard rows only while they are attached, so getBillboards lists only rows
     * currently attached to the window.
     */
    override fun onViewAttachedToWindow(holder: HomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.binding.root
        if (view is V6HomeCarouselBillboard) {
            mBillboardViews.add(view)
        }
    }

    override fun onViewDetachedFromWindow(holder: HomeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view = holder.binding.root
        if (view is V6HomeCarouselBillboard) {
            mBillboardViews.remove(view)
        }
        when (holder.itemViewType) {
            // Spike-ranking rows stop the front background animation and drop its listener when
            // they leave the window, so no animation callback runs for a detached row.
            20 -> (holder.binding as? ListItemV6HomeSpikeRankingBinding)?.let {
                it.backgroundFrontThumbnailImage.animation?.setAnimationListener(null)
                it.backgroundFrontThumbnailImage.clearAnimation()
            }
        }
    }

    /**
     * Copies the list into the adapter's own list and refreshes everything. Adding or removing an
     * area-2 card inserts or removes the row at position 7 and shifts every later position by one.
     */
    fun setBrazeComponentList(brazeComponentList: List<BrazeComponent>) {
        this.brazeComponentList.clear()
        this.brazeComponentList.addAll(brazeComponentList)
        notifyDataSetChanged()
    }

    /**
     * Maps an adapter position to a component index. While the extra row exists, positions after 7
     * move back by one: position 8 reads component 7 and position 12 reads component 11. Positions
     * 0 to 7 pass through unchanged. For position 7 itself, getItemViewType answers with the extra
     * row before this index is used.
     */
    private fun getActualIndex(adapterPosition: Int): Int {
        return if (brazeComponentList.isNotEmpty() && brazeComponentList.any { it.contentCard?.horizontalArea == 2 } && adapterPosition > 7) {
            // adapterPosition が 8 以上の場合は -1
            adapterPosition - 1
        } else {
            // それ以外はそのまま
            adapterPosition
        }
    }

    /**
     * A null optional, or isRichView equal to false, gives NOT_RICH. A null isRichView takes the
     * rich path. For example, a tablet in landscape with two contents gives 2004 + 2 = 2006, the
     * separate land layout, and one content on a phone gives 2001.
     */
    private fun getRichComponentSubViewType(entityList: HomeComponent): Int {
        // スマホ: 0, タブレット縦: 1, タブレット横: 2
        val position = if (tabletDetector.isTablet()) {
            if (tabletDetector.isLandscape()) {
                2
            } else {
                1
            }
        } else {
            0
        }
        return if (entityList.optional == null || entityList.optional?.isRichView == false) {
            HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH
        } else {
            when {
                // More than two contents select the horizontal list layout, however many there
                // are.
                entityList.contents.size > 2 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_TRIPLE + position
                entityList.contents.size == 2 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_DOUBLE + position
                entityList.contents.size == 1 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE + position
                else -> HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH
            }

        }
    }

    /**
     * Chooses among five single layouts from the A/B pattern, with NotTesting and PatternA sharing
     * the default layout. onBindRichComponentSingle reads the pattern again at bind time and casts
     * to the layout matching its own read, so binding only succeeds when both reads agree.
     */
    private fun getRichComponentSingleBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSingleBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSingleAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSingleAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSingleAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSingleAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Tablet portrait counterpart of getRichComponentSingleBinding, with the same pairing of
     * pattern and layout.
     */
    private fun getRichComponentSinglePortBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSinglePortBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSinglePortAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSinglePortAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSinglePortAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSinglePortAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Tablet landscape counterpart of getRichComponentSingleBinding, with the same pairing of
     * pattern and layout.
     */
    private fun getRichComponentSingleLandBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSingleLandBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSingleLandAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSingleLandAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSingleLandAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSingleLandAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Resolves the A/B pattern once more and routes to the phone, portrait or landscape extractor
     * according to the view type. Any other view type binds nothing. Each extractor takes the six
     * views from the concrete binding and hands them to onBind in a fixed order: background, title
     * image, first description, second description, contents image and title text.
     */
    private fun onBindRichComponentSingle(
        viewType: Int,
        holder: ViewDataBinding,
        onBind: (
            backgroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            desc: TextView,
            desc2: TextView,
            descImage: ImageView,
            desc3: TextView,
        ) -> Unit
    ) {
        val abTestingPattern =
            V6HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                AppRemoteConfig.enabledRichComponentAbTesting,
                AppRemoteConfig.richComponentAfterPattern
            )
        when (viewType) {
            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE -> {
                onBindRichComponentSingleBinding(abTestingPattern, holder, onBind)
            }

            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_PORT -> {
                onBindRichComponentSingleBindingPort(abTestingPattern, holder, onBind)
            }

            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_LAND -> {
                onBindRichComponentSingleBindingLand(abTestingPattern, holder, onBind)
            }
        }
    }

    private fun onBindRichComponentSingleBinding(
        abTestingPattern: RichComponentABTestingPattern,
        holder: ViewDataBinding,
        onBind: (
            backgroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            desc: TextView,
            desc2: TextView,
            descImage: ImageView,
            desc3: TextView,
        ) -> Unit
    ) {
        // Each branch casts with as?, so a binding inflated for a different pattern than the one
        // read now is skipped and onBind is not called.
        when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                (holder as? ListItemV6HomeRichSingleBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternB -> {
                (holder as? ListItemV6HomeRichSingleAbtestingBBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternC -> {
                (holder as? ListItemV6HomeRichSingleAbtestingCBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternD -> {
                (holder as? ListItemV6HomeRichSingleAbtestingDBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternE -> {
                (holder as? ListItemV6HomeRichSingleAbtestingEBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }
        }
    }

    // ABテストのパターンに応じたバインディング（ポートレート）から各Viewを取り出してonBindへ渡す
    private fun onBindRichComponentSingleBindingPort(
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (FitUpperRightImageView, ImageView, TextView, TextView, ImageView, TextView) -> Unit,
    ) {
        // Same rule as the phone variant: a failed as? cast returns without calling onBind.
        when (abTestingPattern) {
            V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            V6HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                val bd = binding as? ListItemV6HomeRichSinglePortBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingBBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingCBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingDBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingEBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            else -> {}
        }
    }

    // ABテストのパターンに応じたバインディング（ランドスケープ）から各Viewを取り出してonBindへ渡す
    private fun onBindRichComponentSingleBindingLand(
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (FitUpperRightImageView, ImageView, TextView, TextView, ImageView, TextView) -> Unit,
    ) {
        // Same rule again: a binding of another pattern returns early and binds nothing.
        when (abTestingPattern) {
            V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            V6HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                val bd = binding as? ListItemV6HomeRichSingleLandBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingBBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingCBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingDBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingEBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            else -> {}
        }
    }

    /**
     * Replaces the whole component list and refreshes every row. The first billboard index is
     * computed from the new list before the old list is cleared. The banner index is computed
     * afterwards from the stored copy. Both are component indices.
     */
    fun updateComponents(newComponents: List<HomeComponent>) {
        mFirstBillboardPosition = newComponents.indexOfFirst { it.type == HomeComponent.ComponentType.MAIN_VISUAL }
        apiHomeComponentEntityList.clear()
        apiHomeComponentEntityList.addAll(newComponents)
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        notifyDataSetChanged()
    }

    /**
     * Removes one component by component index and notifies a single removal at its adapter
     * position, so the rows below move up without being rebound. An index outside the list makes
     * removeAt throw IndexOutOfBoundsException. Rows bound earlier keep any position they captured
     * at bind time.
     */
    fun removeComponent(componentPosition: Int) {
        apiHomeComponentEntityList.removeAt(componentPosition)
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        notifyItemRemoved(toAdapterPosition(componentPosition))
    }

    private fun toAdapterPosition(index: Int): Int {
        // Inverse of getActualIndex: indices from 7 on sit one row lower while the Braze row is shown.
        val hasBrazeRich = brazeComponentList.any { it.contentCard?.horizontalArea == 2 }
        // For example, with the extra row shown, component 9 sits at adapter position 10 and
        // component 6 stays at 6. The test here is index >= 7, while getActualIndex tests position
        // > 7, so index 7 pairs with position 8.
        return if (hasBrazeRich && index >= BRAZE_RICH_POSITION) index + 1 else index
    }

    /**
     * Replaces one component in place and asks for that one row to be rebound. getItemViewType is
     * consulted again, so a component whose type or content count changed can switch layout. The
     * same index rules as in removeComponent apply.
     */
    fun changeComponent(componentPosition: Int, component: HomeComponent) {
        apiHomeComponentEntityList[componentPosition] = component
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        notifyItemChanged(toAdapterPosition(componentPosition))
    }

    /**
     * Public entry point for child adapters and rows. It takes the content's type string and id
     * and passes them to the private logger.
     */
    fun itemClickGALog(position: Int, component: HomeComponent, posInner: Int, content: HomeComponent.Contents) {
        itemClickGALog(position, component, posInner, content.type?.type, content.content?.id)
    }

    /**
     * Sends one click tag event. The label is /position/componentType/posInner/type/id, where
     * position is the component index the caller passes. A null type or id is rendered as the text
     * null by the string template. Components other than TALENT use the enum's string form. The
     * custom label is a JSON object holding component_id.
     */
    private fun itemClickGALog(position: Int, component: HomeComponent, posInner: Int, type: String?, id: String?) {
        // タレントコンポーネントはtypeの代わりに"talents"を送る
        val componentType: Any? = if (component.type == HomeComponent.ComponentType.TALENT) "talents" else component.type
        sendTVerTagEvent(
            "app",
            "click",
            "/$position/$componentType/$posInner/$type/$id",
            "{\"component_id\": \"${component.componentID}\"}",
        )
    }

    // ABテスト中はテストケースを、それ以外はコンポーネント情報をカスタムラベルにする
    private fun makeRichComponentCustomLabel(
        component: HomeComponent,
        isRich: Boolean,
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ): String {
        // The A/B form reports only the pattern name under a fixed test id and leaves out
        // component_id. The other form reports component_id, and isRich as the string true or
        // false. trimIndent strips the shared indentation and the blank first and last lines.
        return if (enabledAbTesting && abTestingPattern != V6HomeRichComponent.RichComponentABTestingPattern.NotTesting) {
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

    /**
     * Rich-component variant of the click event. The label path is the same, except that the
     * component type is never replaced by talents, and the custom label comes from
     * makeRichComponentCustomLabel. onClickRichContent calls it with isRich set to true.
     */
    fun itemClickGALogForRichComponent(
        position: Int,
        component: HomeComponent,
        posInner: Int,
        content: HomeComponent.Contents,
        isRich: Boolean,
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ) {
        val itemType = content.type
        val contentId = content.content?.id
        val customLabel = makeRichComponentCustomLabel(component, isRich, abTestingPattern, enabledAbTesting)

        sendTVerTagEvent(
            "app",
            "click",
            "/$position/${component.type}/$posInner/$itemType/$contentId",
            customLabel,
        )

        Timber.d("### ZZZ custom = $customLabel")
    }

    /**
     * Opens a detail screen for a tapped content, choosing by the type string parsed with
     * ContentResponse.Type.getType. Episodes and lives go to addOlympicEpisodeFragment only when
     * componentType is OLYMPIC, and the early return keeps the normal route from also running.
     * SPECIAL contents without specialMainID, and types with no branch, do nothing.
     */
    fun showOnItemClick(
        type: String,
        content: ContentResponse,
        componentType: HomeComponent.ComponentType? = null
    ) {
        when (ContentResponse.Type.getType(type)) {
            ContentResponse.Type.SERIES -> {
                showOnClickListener.addSeriesFragment(content.id, content.version)
            }

            ContentResponse.Type.EPISODE -> {
                when (componentType) {
                    HomeComponent.ComponentType.OLYMPIC -> {
                        // For olympic episodes, content.id fills both the first and the last
                        // argument, with an empty string as the fallback for the last one. Olympic
                        // lives pass gameUnitCode instead.
                        showOnClickListener.addOlympicEpisodeFragment(content.id, type, content.id ?: "")
                        return
                    }

                    else -> {}
                }
                showOnClickListener.addEpisodeFragment(content.id, content.version)
            }

            ContentResponse.Type.LIVE -> {
                when (componentType) {
                    HomeComponent.ComponentType.OLYMPIC -> {
                        showOnClickListener.addOlympicEpisodeFragment(content.id, type, content.gameUnitCode ?: "")
                        return
                    }

                    else -> {}
                }
                showOnClickListener.addLiveDetailFragment(content.id, content.version)
            }

            ContentResponse.Type.SPECIAL_MAIN -> {
                showOnClickListener.addSpecialFeatureDetailsFragment(content.id, null)
            }

            ContentResponse.Type.SPECIAL -> {
                content.specialMainID?.let {
                    showOnClickListener.addSpecialFeatureDetailsFragment(it, content.id)
                }
            }

            else -> {}
        }
    }

    // Re-registers the touch listener so it is attached exactly once
    private fun fixHorizontalComponent(recyclerView: RecyclerView, viewType: Int) {
        // removeOnItemTouchListener does nothing when the listener is not registered, so this
        // works for new and recycled rows alike. The same listener instance is shared by every
        // nested list in the adapter.
        recyclerView.removeOnItemTouchListener(horizontalComponentTouchListener)
        recyclerView.addOnItemTouchListener(horizontalComponentTouchListener)
    }

    /**
     * The overrides below satisfy the child adapters' listener interfaces and forward straight to
     * showOnClickListener with unchanged arguments.
     */
    override fun addEpisodeFragment(
        episodeId: String,
        version: Int
    ) {
        showOnClickListener.addEpisodeFragment(episodeId, version)
    }

    /**
     * Passes the component index, the type string, the inner position and the content through to
     * the host. This adapter removes nothing itself.
     */
    override fun deleteResume(
        componentPosition: Int,
        componentType: String,
        contentPosition: Int, contentEntity:  HomeComponent.Contents) {
        showOnClickListener.deleteResumeEpisode(componentPosition, componentType, contentPosition, contentEntity)
    }

    override fun addLiveDetailFragment(
        id: String,
        version: Int
    ) {
        showOnClickListener.addLiveDetailFragment(id, version)
    }

    override fun addTalentFragment(talentId: String) {
        showOnClickListener.addTalentFragment(talentId)
    }

    override fun addSeriesFragment(
        seriesId: String,
        version: Int
    ) {
        showOnClickListener.addSeriesFragment(seriesId, version)
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * Routes to the same details screen as addSpecialFeatureDetailsFragment. The rich-component
     * click handler calls it under this name.
     */
    override fun addSpecialFutureFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * Writes the URL to the debug log, then hands it to the host together with the externalBrowser
     * flag, unchanged.
     */
    override fun onClickBanner(targetUrl: String, externalBrowser: Boolean?) {
        Timber.d("bannerClick targetUrl:" + targetUrl)
        showOnClickListener.moveLink(targetUrl, externalBrowser)
    }


    /**
     * An inner class, so bindings can read the adapter's lists, tabId, screenName and listener
     * directly. binding is the one onCreateViewHolder created for this holder's view type. The
     * setting* methods cast it with as, which throws ClassCastException if a view type and its
     * binding ever stop matching.
     */
    inner class HomeViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * position is the component index from onBindViewHolder. Each case must use the same
         * number that onCreateViewHolder inflated for. 0 and 99 have no case and stay unbound, and
         * a new view type needs an entry in both switches. Every bind builds fresh child adapters
         * and listeners, replacing those left from the row's previous use.
         */
        fun settingViewHolder(position: Int) {
            when (itemViewType) {
                1 -> {
                    settingBillBoard(position)
                }

                2 -> {
                    settingPlayMoreView(position)
                }

                6 -> {
                    settingTopicPerformersView(position)
                }

                7 -> {
                    settingRankingView(position)
                }

                20 -> {
                    settingSpikeRanking(position)
                }

                13 -> {
                    settingEpisodeRankingView(position)
                }

                8 -> {
                    settingSpecialFeatureView(position)
                }

                14 -> {
                    settingNewerView(position)
                }

                15 -> {
                    settingEnderView(position)
                }

                16 -> {
                    settingSpecialContentsView(position)
                }

                12 -> {
                    settingBanner(position)
                }

                17 -> {
                    settingHorizonView(position)
                }

                19 -> {
                    settingOnAirLiveEpisode(position)
                }

                18 -> {
                    settingFavoriteView(position)
                }

                11 -> {
                    settingRecommendedForYou(false, position)
                }

                10 -> {
                    settingInfoView(position)
                }

                21 -> {
                    bindSeasonEpisodeComponent(binding, position)
                }

                // The extra row ignores position and reads brazeComponentList directly.
                23 -> {
                    settingBrazeRichComponent()
                }

                // All three single layouts share one binder, which picks the view extractor by
                // itemViewType.
                2001,
                2002,
                2003,
                -> {
                    settingRichSingle(position)
                }
                2004 -> {
                    settingRichSeparate(position)
                }

                2005 -> {
                    settingRichSeparatePort(position)
                }

                2006 -> {
                    settingRichSeparateLand(position)
                }

                2007 -> {
                    settingRichHorizontal(position)
                }

                2008 -> {
                    settingRichHorizontalPort(position)
                }

                2009 -> {
                    settingRichHorizontalLand(position)
                }

                2010 -> {
                    bindRichComponentHorizontalRichOff(position)
                }
            }
        }


        /**
         * ビルボード
         */
        private fun settingBillBoard(position: Int) {
            (binding as ListItemV6HomeBillboardBinding).mainVisual.apply {
                // The click logs the analytics event first and then navigates. The component
                // index is read at click time, so removals after the bind are taken into account.
                setOnItemClickListener { posInner, type, content ->
                    val index = getActualIndex(bindingAdapterPosition)
                    // getOrNull skips only the log, not the navigation below, when the row's
                    // current index is no longer in the list.
                    apiHomeComponentEntityList.getOrNull(index)?.let { itemClickGALog(index, it, posInner, type, content.id) }
                    showOnItemClick(type, content)
                }
                // The contents come from the index captured at bind time, while the listener above
                // recomputes the index on each tap.
                setContents(apiHomeComponentEntityList[position], tabId)
            }
        }


        /**
         * The play-more child adapter gets the bind-time component index, the component type
         * string and the contents, with this adapter as its navigation and delete listener. The
         * click log recomputes the index from bindingAdapterPosition at tap time, so it follows
         * rows shifted by removeComponent.
         */
        private fun settingPlayMoreView(position: Int) {
            (binding as ListItemV6HomePlayMoreBinding).apply {
                title.text = apiHomeComponentEntityList[position].label

                val playMoreAdapter = V6HomePlayMoreAdapter(
                    position,
                    apiHomeComponentEntityList[position].type.type,
                    apiHomeComponentEntityList[position].contents,
                    this@V6HomeAdapter,
                    { posInner, content ->
                        val index = getActualIndex(bindingAdapterPosition)
                        apiHomeComponentEntityList.getOrNull(index)?.let { itemClickGALog(index, it, posInner, content) }
                    }
                )
                recyclerView.adapter = playMoreAdapter

                fixHorizontalComponent(this.recyclerView, itemViewType)
            }
        }


        /**
         * Builds the child adapter from the whole component. The click log uses the position
         * captured at bind time, unlike the billboard and play-more rows, which recompute it at
         * tap time.
         */
        private fun settingTopicPerformersView(position: Int) {
            (binding as ListItemV6HomeTopicPerformersBinding).apply {
                val component = apiHomeComponentEntityList[position]
                title.text = component.label

                val adapter =
                    V6HomeTopicPerformersAdapter(
                        component,
                        this@V6HomeAdapter,
                        { posInner, content ->
                            itemClickGALog(position, component, posInner, content)
                        }
                    )

                this.recyclerView.adapter = adapter

                fixHorizontalComponent(this.recyclerView, itemViewType)
            }
        }


        /**
         * ランキング
         */
        private fun settingRankingView(position: Int) {
            (binding as ListItemV6HomeRankingBinding).apply {
                val component = apiHomeComponentEntityList[position]
                title.text = component.label
                // The RANKING adapter type reports taps to this adapter through
                // ItemSelectedListener, and this adapter forwards them to showOnClickListener.
                val adapter = V6HomeRankingAdapter(
                    V6HomeRankingAdapter.AdapterType.RANKING,
                    component.contents,
                    this@V6HomeAdapter,
                    { posInner, content ->
                        itemClickGALog(position, component, posInner, content)
                    }
                )
                this.recyclerView.adapter = adapter

                fixHorizontalComponent(this.recyclerView, itemViewType)

                // The see-all tap opens the ranking chart with optional.id, or with an empty id
                // when optional or its id is null. It then logs /position/type/all with the
                // component_id label. Both the component and the position are the ones captured at
                // this bind.
                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        showOnClickListener.addRankingFragment(component.optional?.id?:"", V6HomeRankingChartPagerFragment.RankingApiType.RANKING)

                        sendTVerTagEvent(
                            this@V6HomeAdapter,
                            "app",
                            "click",
                            "/$position/${component.type}/all",
                            "{\"component_id\": \"" + component.componentID + "\"}"
                        )
                    }
                }
            }
        }


        /**
         * エピソードランキング
         */
        private fun settingEpisodeRankingView(position: Int) {
            (binding as ListItemV6HomeEpisodeRankingBinding).apply {
                val component = apiHomeComponentEntityList[position]
                title.text = component.label
                // Unlike settingRankingView, the listener is an anonymous object that calls
                // showOnClickListener directly instead of going through this adapter's overrides.
                // The resulting calls are the same.
                val adapter = V6HomeRankingAdapter(
                    V6HomeRankingAdapter.AdapterType.EPISODE_RANKING,
                    component.contents,
                    object : V6HomeRankingAdapter.ItemSelectedListener {
                        override fun addEpisodeFragment(episodeId: String, version: Int) {
                            showOnClickListener.addEpisodeFragment(episodeId, version)
                        }

                        override fun addSeriesFragment(seriesId: String, version: Int) {
                            showOnClickListener.addSeriesFragment(seriesId, version)
                        }
                    },
                    { posInner, content ->
                        itemClickGALog(position, component, posInner, content)
                    }
                )
                this.recyclerView.adapter = adapter

                fixHorizontalComponent(this.recyclerView, itemViewType)

                // Same see-all handling as the ranking row, but with the EPISODE_RANKING API type.
                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        showOnClickListener.addRankingFragment(component.optional?.id?:"", V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING)

                        sendTVerTagEvent(
                            this@V6HomeAdapter,
                            "app",
                            "click",
                            "/$position/${component.type}/all",
                            "{\"component_id\": \"" + component.componentID + "\"}"
                        )
                    }
                }
            }
        }


        /**
         * 特集
         */
        private fun settingSpecialFeatureView(position: Int) {
            (binding as ListItemV6HomeSpecialFeatureBinding).apply {
                val component = apiHomeComponentEntityList[position]

                title.text = component.label

                val adapter =
                    V6HomeSpecialFeatureAdapter(
                        component,
                        this@V6HomeAdapter,
                        { posInner, content ->
                            itemClickGALog(position, component, posInner, content)
                        }
                    )
                this.recyclerView.adapter = adapter

                fixHorizontalComponent(this.recyclerView, itemViewType)

                // See-all opens the special list screen with no argument and then logs the tap.
                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        showOnClickListener.addSpecialFragment()

                        sendTVerTagEvent(
                            this@V6HomeAdapter,
                            "app",
                            "click",
                            "/$position/${component.type}/all",
                            "{\"component_id\": \"" + component.componentID + "\"}"
                        )
                    }
                }
            }
        }



        /**
         * isOnAirLive is passed through to the child adapter, and settingViewHolder always passes
         * false. Item taps here only produce a debug log, with no tag event.
         */
        private fun settingRecommendedForYou(isOnAirLive: Boolean, position: Int) {
            val dataBinding = binding as ListItemV6HomeRecommendedForYouBinding

            dataBinding.title.text = apiHomeComponentEntityList[position].label

            dataBinding.recyclerView.also {
                it.adapter = V6HomeRecommendedForYouAdapter(
                    apiHomeComponentEntityList[position],
                    screenName,
                    this@V6HomeAdapter,
                    isOnAirLive,
                    { contentPosition, content ->
                        Timber.d("recommendedForYou: [$position] $contentPosition $content")
                    }
                )
                fixHorizontalComponent(it, itemViewType)
            }
        }


        /**
         * Same shape as the recommended row, with its own adapter. Taps again reach only the debug
         * log.
         */
        private fun settingOnAirLiveEpisode(position: Int) {
            val dataBinding = binding as ListItemV6HomeOnAirLiveEpisodeBinding

            dataBinding.title.text = apiHomeComponentEntityList[position].label

            dataBinding.recyclerView.also {
                it.adapter = V6HomeOnAirLiveEpisodeAdapter(
                    apiHomeComponentEntityList[position],
                    this@V6HomeAdapter,
                    { contentPosition, content ->
                        Timber.d("OnAirLiveEpisode: [$position] $contentPosition $content")
                    }
                )
                fixHorizontalComponent(it, itemViewType)
            }
        }


        /**
         * Single-content banner. contents holds exactly one entry, because getItemViewType returns
         * 12 only for a non-empty component with at most one content. The content's aspectRatio
         * picks which of the five image views is shown.
         */
        private fun settingBanner(position: Int) {
            val dataBinding = binding as ListItemV6HomeBannerBinding
            val tmpBannerEntity = apiHomeComponentEntityList[position].contents[0].content
            val isExternalBrowser = tmpBannerEntity?.externalBrowser
            Timber.d("aspectRatio ${tmpBannerEntity?.aspectRatio}")
            Timber.d("bannerURL: ${tmpBannerEntity?.imageURL}")
            Timber.d("externalBrowser: ${tmpBannerEntity?.externalBrowser}")
            // A null or unlisted aspect ratio hides all five banner views, so nothing from the
            // recycled row's previous bind can be seen or tapped.
            when (tmpBannerEntity?.aspectRatio) {
                "1:1" -> {
                    // Each ratio branch makes exactly one of the five banner views visible and
                    // hides the other four.
                    dataBinding.bannerImage1To1.visibility = View.VISIBLE
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                    // Glide skips both the memory and the disk cache, so the image is fetched
                    // again on every bind. A failed load shows core_design_avatar. Every ratio
                    // branch loads its image this way.
                    GlideApp.with(dataBinding.bannerImage1To1)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage1To1)

                    // The listener captures this bind's content and externalBrowser flag.
                    // onClickBannerImage reads the component index at tap time for the log.
                    dataBinding.bannerImage1To1.setOnClickListener {
                        onClickBannerImage(tmpBannerEntity, isExternalBrowser)
                    }
                }

                "1:5" -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.VISIBLE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                    GlideApp.with(dataBinding.bannerImage1To5)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage1To5)

                    dataBinding.bannerImage1To5.setOnClickListener {
                        onClickBannerImage(tmpBannerEntity, isExternalBrowser)
                    }
                }

                "1:6" -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.VISIBLE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                    GlideApp.with(dataBinding.bannerImage1To6)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage1To6)

                    dataBinding.bannerImage1To6.setOnClickListener {
                        onClickBannerImage(tmpBannerEntity, isExternalBrowser)
                    }
                }

                "1:12" -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.VISIBLE
                    GlideApp.with(dataBinding.bannerImage1To12)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage1To12)

                    dataBinding.bannerImage1To12.setOnClickListener {
                        onClickBannerImage(tmpBannerEntity, isExternalBrowser)
                    }
                }

                "9:16" -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    // The 9:16 ratio shows the view named bannerImage16To9.
                    dataBinding.bannerImage16To9.visibility = View.VISIBLE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                    GlideApp.with(dataBinding.bannerImage16To9)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage16To9)

                    dataBinding.bannerImage16To9.setOnClickListener {
                        onClickBannerImage(tmpBannerEntity, isExternalBrowser)
                    }
                }

                else -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                }
            }
        }


        /**
         * Multi-content banner row. A null label sets the TextView text to empty, so the title is
         * hidden both for a null label and for an empty one.
         */
        private fun settingHorizonView(position: Int) {
            val dataBinding = binding as ListItemV6HomeHorizonBannerBinding
            val apiEntity = apiHomeComponentEntityList[position]

            dataBinding.title.apply {
                text = apiEntity.label
                visibility = if (text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            dataBinding.recyclerView.also {
                fixHorizontalComponent(it, itemViewType)
                // brazeBanner is the first entry of brazeComponentList, whatever its
                // horizontalArea. card and campaignId are read from it only for the debug log.
                val brazeBanner = brazeComponentList.firstOrNull()
                // The Braze content card only goes into the first banner row, and only for horizontal area 1
                val tmpBannerEntity = if (position == firstBannerPosition &&
                    brazeBanner?.contentCard?.horizontalArea == 1
                ) {
                    brazeBanner.contentCard
                } else {
                    null
                }
                val card = brazeBanner?.card
                val campaignId = brazeBanner?.campaignId ?: ""
                // position and firstBannerPosition are both component indices. firstBannerPosition
                // counts BANNER components of any size. When the first BANNER has a single
                // content, it is bound by settingBanner, and no row here receives the card. With
                // components [MAIN_VISUAL, BANNER with 3 items], the card goes to component 1.
                it.adapter = V6HomeHorizonBannerAdapter(
                    tmpBannerEntity,
                    apiEntity.contents,
                    this@V6HomeAdapter,
                    { contentPosition, content ->
                        Timber.d("horizonBanner: [$position] ${apiEntity.type} $contentPosition $content")
                    },
                    {
                        Timber.d("horizonBanner braze: [$position] $campaignId $card")
                    }
                )
            }
        }


        /**
         * Reuses the recommended-for-you adapter on the common layout, and item taps are only
         * debug-logged. See-all opens the newer chart pager with optional.id as the genre id, or
         * with an empty id.
         */
        private fun settingNewerView(position: Int) {
            val newerBinding = binding as ListItemV6HomeCommonBinding

            val itemData = apiHomeComponentEntityList[position]
            newerBinding.title.text = itemData.label

            newerBinding.recyclerView.also {
                it.adapter = V6HomeRecommendedForYouAdapter(
                    apiHomeComponentEntityList[position],
                    screenName,
                    this@V6HomeAdapter
                ) { contentPosition, content ->
                    Timber.d("newer: [$position] ${itemData.type} $contentPosition $content")
                }
                fixHorizontalComponent(it, itemViewType)
            }

            newerBinding.seeAllClickableArea.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    showOnClickListener.addNewerEnderFragment(
                        V6HomeNewerEnderChartPagerFragment.PagerType.NEWER,
                        itemData.optional?.id ?: ""
                    )
                    sendTVerTagEvent(
                        this@V6HomeAdapter,
                        "app", "click",
                        "/$position/${itemData.type}/all",
                        "{\"component_id\": \"${itemData.componentID}\"}"
                    )
                }
            }
        }


        /**
         * Ender counterpart of settingNewerView, opening the pager with PagerType.ENDER.
         */
        private fun settingEnderView(position: Int) {
            val enderBinding = binding as ListItemV6HomeCommonBinding

            val itemData = apiHomeComponentEntityList[position]
            enderBinding.title.text = itemData.label

            enderBinding.recyclerView.also {
                it.adapter = V6HomeRecommendedForYouAdapter(
                    apiHomeComponentEntityList[position],
                    screenName,
                    this@V6HomeAdapter
                ) { contentPosition, content ->
                    Timber.d("ender: [$position] ${itemData.type} $contentPosition $content")
                }
                fixHorizontalComponent(it, itemViewType)
            }

            enderBinding.seeAllClickableArea.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    showOnClickListener.addNewerEnderFragment(
                        V6HomeNewerEnderChartPagerFragment.PagerType.ENDER,
                        itemData.optional?.id ?: ""
                    )
                    sendTVerTagEvent(
                        this@V6HomeAdapter,
                        "app", "click",
                        "/$position/${itemData.type}/all",
                        "{\"component_id\": \"${itemData.componentID}\"}"
                    )
                }
            }
        }



        /**
         * スペシャルコンテンツボタンView設定.
         *
         * @param position position
         */
        private fun settingSpecialContentsView(position: Int) {
            // Shadows the holder's binding with the cast binding for the rest of the method.
            val binding = binding as ListItemV6HomeCommonBinding
            val component = apiHomeComponentEntityList[position]
            binding.title.text = component.label
            val recyclerView = binding.recyclerView
            recyclerView.adapter =
                V6HomeRecommendedForYouAdapter(
                    component,
                    screenName,
                    this@V6HomeAdapter,
                ) { _, _ -> }
            fixHorizontalComponent(recyclerView, itemViewType)

            // Read once at bind time. When it is null, the see-all tap does nothing, not even the
            // tag event. Inside run, this is the id string passed to
            // addSpecialFeatureDetailsFragment.
            val specialMainID = component.optional?.specialContent?.content?.specialMainID
            binding.seeAllClickableArea.setOnClickListener {
                specialMainID?.run {
                    V6HomeExclusive
                        .normal()
                        .tap {
                            showOnClickListener.addSpecialFeatureDetailsFragment(this, null)
                            sendTVerTagEvent(
                                this@V6HomeAdapter,
                                "app",
                                "click",
                                "/$position/${component.type}/all",
                                """{"component_id": "${component.componentID}"}""",
                            )
                        }
                }
            }
        }


        /**
         * インフォメーション設定.
         *
         * @param position position
         */
        private fun settingInfoView(position: Int) {
            val binding = binding as ListItemV6HomeNoticeBinding
            val component = apiHomeComponentEntityList[position]
            // contents[0] exists because INFO rows are never created for empty components. content
            // may still be null, which leaves the three texts empty.
            val content = component.contents[0].content
            binding.run {
                title.text = content?.title
                body.text = content?.body
                details.text = content?.anchorText
                details.setOnClickListener {
                    V6HomeExclusive
                        .normal()
                        .tap {
                            // The tag event is sent before the link check, so a notice without
                            // targetURL still logs the tap. The path uses the fixed segments info,
                            // 0 and info around the content id.
                            sendTVerTagEvent(
                                this@V6HomeAdapter,
                                "app",
                                "click",
                                "/$position/info/0/info/${content?.id}",
                                """{"component_id": "${component.componentID}"}""",
                            )
                            content?.targetURL?.let { url ->
                                showOnClickListener.moveLink(url, content.externalBrowser)
                            }
                        }
                }
            }
        }


        /**
         * お気に入り設定.
         *
         * @param position position
         */
        private fun settingFavoriteView(position: Int) {
            val binding = binding as ListItemV6HomeFavoriteBinding
            val component = apiHomeComponentEntityList[position]
            binding.run {
                val recyclerView = this.recyclerView
                // With no contents, the row clears its title and adapter and returns before the
                // see-all listener is set.
                if (component.contents.isEmpty()) {
                    title.text = null
                    recyclerView.adapter = null
                    return
                }
                title.text = component.label
                recyclerView.adapter =
                    V6HomeFavoriteAdapter(
                        component.contents,
                        this@V6HomeAdapter,
                        { _, _ -> },
                    )
                fixHorizontalComponent(recyclerView, itemViewType)

                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive
                        .normal()
                        .tap {
                            // See-all opens a fixed app link with externalBrowser set to false.
                            showOnClickListener.moveLink("sampleapp://app.example/mypage/fav", false)
                            sendTVerTagEvent(
                                this@V6HomeAdapter,
                                "app",
                                "click",
                                "/$position/${component.type}/all",
                                """{"component_id": "${component.componentID}"}""",
                            )
                        }
                }
            }
        }


        /**
         * Builds a row of two stacked background images behind a snapping horizontal list, where
         * the background follows the snapped item. The snap helper, layout manager and listeners
         * are rebuilt on every bind, so the ones left by a previous bind are cleared first.
         */
        @Suppress("LongMethod")
        private fun settingSpikeRanking(position: Int) {
            val binding = binding as ListItemV6HomeSpikeRankingBinding
            val component = apiHomeComponentEntityList[position]
            binding.run {
                title.text = component.label
                description.text = component.optional?.description ?: ""
                val backgroundBackThumbnailImage2 = backgroundBackThumbnailImage
                val backgroundFrontThumbnailImage2 = backgroundFrontThumbnailImage
                val context = itemView.context
                backgroundFrontThumbnailImage2.setColorFilter(
                    ContextCompat.getColor(context, R.color.spike_ranking_background_filter_color),
                )

                // RenderEffect は API31 以上でのみ利用可能
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The same blur, radius 25 in both directions with CLAMP edges, goes on both
                    // images. Below API 31 the images are not blurred.
                    val effect =
                        RenderEffect.createBlurEffect(
                            25.0f,
                            25.0f,
                            Shader.TileMode.CLAMP,
                        )
                    backgroundBackThumbnailImage2.setRenderEffect(effect)
                    backgroundFrontThumbnailImage2.setRenderEffect(effect)
                }
                // Both images are drawn at 130 percent of their size around their pivot.
                backgroundBackThumbnailImage2.scaleX = 1.3f
                backgroundBackThumbnailImage2.scaleY = 1.3f
                backgroundFrontThumbnailImage2.scaleX = 1.3f
                backgroundFrontThumbnailImage2.scaleY = 1.3f

                // first() throws on an empty list, but SPIKE_RANKING rows exist only for non-empty
                // components. The initial background comes from the first content, and the
                // loader's last argument is true here, while the snap updates below pass false.
                val viewport = component.contents.first()
                viewport.content?.let {
                    val loader =
                        V6HomeSpikeRankingBackgroundImageLoader(
                            context,
                            backgroundBackThumbnailImage2,
                            backgroundFrontThumbnailImage2,
                            true,
                        )
                    loader.load(it)
                }
                val recyclerView = recyclerView
                // A new snap helper is created for each bind and paired with the scroll listener
                // that reads it.
                val snapHelper = V6HomeSpikeRankingSnapHelper()
                val adapter =
                    V6HomeSpikeRankingAdapter(
                        component.contents,
                    ) { _, _ -> }
                // A new horizontal LinearLayoutManager replaces any previous one, dropping the
                // recycled row's scroll position before the initial position is applied.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The scroll listener reports the content whose item the snap helper settles on,
                // and a new loader then swaps the background to that content.
                val scrollListener =
                    V6HomeSpikeRankingScrollListener(
                        snapHelper,
                        component.contents,
                    ) { contents ->
                        // スナップしたアイテムの画像を背景に反映
                        contents.content?.let {
                            V6HomeSpikeRankingBackgroundImageLoader(
                                itemView.context,
                                backgroundBackThumbnailImage2,
                                backgroundFrontThumbnailImage2,
                                false,
                            ).load(it)
                        }
                    }

                recyclerView.adapter = adapter
                recyclerView.layoutManager = layoutManager

                // Clears what a previous bind of this recycled row left behind. onFlingListener
                // must be null, because attaching a new SnapHelper to a RecyclerView that already
                // has a fling listener throws IllegalStateException. clearOnScrollListeners also
                // removes the old scroll listener.
                recyclerView.clearOnScrollListeners()
                recyclerView.onFlingListener = null
                recyclerView.clearOnConfigurationChangedListener()
                fixHorizontalComponent(recyclerView, itemViewType)
                recyclerView.addOnScrollListener(scrollListener)
                // After a configuration change the current snap may no longer be aligned. On the
                // next pre-draw, the row therefore scrolls by the distance the snap helper
                // computes, and no snap view or no distance means no scroll.
                recyclerView.addOnConfigurationChangedListener {
                    // 構成変更後にスナップ位置を補正
                    recyclerView.doOnPreDraw {
                        val snapView = snapHelper.findSnapView(layoutManager) ?: return@doOnPreDraw
                        val distance =
                            snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView) ?: return@doOnPreDraw
                        recyclerView.scrollBy(distance[0], distance[1])
                    }
                }
                // Attached only after onFlingListener was cleared above.
                snapHelper.attachToRecyclerView(recyclerView)
                // Jumps to the adapter's initial item, then on the next pre-draw scrolls again
                // with an offset that centers it. For example, a 1080 px wide list and a 600 px
                // item give an offset of (1080 - 600) / 2 = 240. If the item is not laid out yet,
                // the centering step is skipped.
                layoutManager.scrollToPosition(adapter.getInitialPosition())
                // 初期位置のアイテムを中央に配置
                recyclerView.doOnPreDraw {
                    val initialView = layoutManager.findViewByPosition(adapter.getInitialPosition()) ?: return@doOnPreDraw
                    layoutManager.scrollToPositionWithOffset(
                        adapter.getInitialPosition(),
                        (recyclerView.width - initialView.width) / 2,
                    )
                }
            }
        }


        /**
         * Fills the extra row at position 7 from the brazeComponentList entries whose
         * contentCard.horizontalArea is 2, and titles the row with the first entry's
         * horizontalName. getItemViewType returns 23 only when this filter matches at least one
         * entry, so the early return is reached only if no such entry remains when the holder
         * binds.
         */
        private fun settingBrazeRichComponent() {
            val binding = binding as? ListItemV6HomeCommonBinding ?: return
            val componentList =
                brazeComponentList
                    .mapNotNull { component ->
                        component.contentCard
                            ?.takeIf {
                                it.horizontalArea != null &&
                                    it.horizontalArea == 2
                            }?.let { component }
                    }
            if (componentList.isEmpty()) return
            val title = componentList.first().contentCard?.horizontalName
            binding.run {
                this.title.text = title
                seeAll.visibility = View.GONE
                seeAllClickableArea.visibility = View.GONE
                val recyclerView = binding.recyclerView
                recyclerView.adapter =
                    BrazeRichHorizontalAdapter(
                        componentList,
                        this@V6HomeAdapter,
                        { _, _ -> },
                    )
                fixHorizontalComponent(recyclerView, itemViewType)
            }
        }



        // region コンポーネントをバインド
        // シーズンエピソードコンポーネント
        private fun bindSeasonEpisodeComponent(
            binding: ViewDataBinding,
            position: Int,
        ) {
            // Returns without binding when the index is past the list.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return
            Timber.d("bind data $entity")

            (binding as? ListItemV6HomeSeasonEpisodeComponentBinding)?.run {

                // The touch listener goes on the nested list named contents.
                fixHorizontalComponent(contents, itemViewType)

                // コンポーネント名
                label.text = entity.label

                // コンポーネント名・・・タップで「全て表示」
                labelFrame.setOnClickListener {

                    // Tapping the label opens the series of the first content, with an empty
                    // series id when seriesID is null, and logs /position/type/all without a
                    // custom label. With no first content, or a null content, the tap does
                    // nothing.
                    entity.contents.firstOrNull()?.content?.run {

                        this@V6HomeAdapter.sendTVerTagEvent("app", "click", "/$position/${entity.type}/all")
                        showOnClickListener.addSeriesFragment(seriesID.orEmpty(), version)

                    }
                }

                // アダプター
                contents.adapter = V6HomeSeasonEpisodeComponentAdapter(
                    entity.contents,
                    this@V6HomeAdapter,
                    { contentPosition, _ ->
                        this@V6HomeAdapter.sendTVerTagEvent("app", "click", "/$position/${entity.type}/$contentPosition")
                    }
                )
            }
        }

        // endregion

        // region リッチコンポーネント
        /**
         * リッチコンポーネント シングル
         */
        private fun settingRichSingle(position: Int) {

            // The entity captured here reaches bindRichComponentSingle through the onBind lambda,
            // together with the views that the pattern-specific extractor finds.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            onBindRichComponentSingle(
                viewType = itemViewType,
                holder = binding,
                onBind = { backGroundImage, titleImage, description, description2, contentsImage, title ->
                    bindRichComponentSingle(
                        entity,
                        position,
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            )
        }


        /**
         * リッチコンポーネント セパレート
         */
        private fun settingRichSeparate(position: Int) {

            // Separate layouts expect exactly two contents, which getRichComponentSubViewType
            // guarantees for 2004 to 2006. The three separate variants differ only in their
            // binding class.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichSeparateBinding)?.run {
                bindRichComponentSeparate(
                    entity,
                    position,
                    backGroundImage,
                    titleImage,
                    description,
                    description2,
                    contentsImage1,
                    contentsImage2,
                    title1,
                    title2
                )
            }
        }


        /**
         * リッチコンポーネント セパレート ・・・ 縦
         */
        private fun settingRichSeparatePort(position: Int) {

            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichSeparatePortBinding)?.run {
                bindRichComponentSeparate(
                    entity,
                    position,
                    backGroundImage,
                    titleImage,
                    description,
                    description2,
                    contentsImage1,
                    contentsImage2,
                    title1,
                    title2
                )
            }
        }


        /**
         * リッチコンポーネント セパレート ・・・ 横
         */
        private fun settingRichSeparateLand(position: Int) {

            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichSeparateLandBinding)?.run {
                bindRichComponentSeparate(
                    entity,
                    position,
                    backGroundImage,
                    titleImage,
                    description,
                    description2,
                    contentsImage1,
                    contentsImage2,
                    title1,
                    title2
                )
            }
        }


        /**
         * リッチコンポーネント ホリゾンタル
         */
        private fun settingRichHorizontal(position: Int) {

            // Horizontal rich layouts, with three or more contents, pass their own nested list to
            // bindRichComponentHorizontal. The port and land variants differ only in their binding
            // class.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichHorizontalRichBinding)?.run {
                bindRichComponentHorizontal(
                    entity = entity,
                    position = position,
                    backGroundImage = backGroundImage,
                    titleImage = titleImage,
                    description = description,
                    description2 = description2,
                    contentsList = contentsList
                )
            }
        }


        /**
         * リッチコンポーネント ホリゾンタル ・・・ 縦
         */
        private fun settingRichHorizontalPort(position: Int) {

            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichHorizontalRichPortBinding)?.run {
                bindRichComponentHorizontal(
                    entity = entity,
                    position = position,
                    backGroundImage = backGroundImage,
                    titleImage = titleImage,
                    description = description,
                    description2 = description2,
                    contentsList = contentsList
                )
            }
        }


        /**
         * リッチコンポーネント ホリゾンタル ・・・ 横
         */
        private fun settingRichHorizontalLand(position: Int) {

            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            (binding as? ListItemV6HomeRichHorizontalRichLandBinding)?.run {
                bindRichComponentHorizontal(
                    entity = entity,
                    position = position,
                    backGroundImage = backGroundImage,
                    titleImage = titleImage,
                    description = description,
                    description2 = description2,
                    contentsList = contentsList
                )
            }
        }


        /**
         * Fills a single rich row: background and logo from optional, up to two description lines,
         * and the thumbnail and title of the only content. contents[0] exists because view types
         * 2001 to 2003 require exactly one content. Missing URLs or descriptions become empty
         * strings.
         */
        fun bindRichComponentSingle(
            entity: HomeComponent,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsImage: ImageView,
            label: TextView,
        ) {

            // 背景画像
            backGroundImage.loadImage(entity.optional?.backgroundImageURL.orEmpty())

            // 番組要素・・・とりあえず１つ目の要素取得
            val content = entity.contents[0]

            // ロゴ画像(左側上段にロゴ画像など)
            val seriesLogoImageURL = entity.optional?.titleImageURL.orEmpty()
            titleImage.loadGlideImage(
                seriesLogoImageURL,
                null,
                R.mipmap.img_v6_home_episode_noimage_medium
            )

            // 左側中段テキスト・・・説明１行目
            description.text = entity.optional?.descriptions?.getOrNull(0).orEmpty()

            // 左側中段テキスト・・・説明２行目
            description2.text = entity.optional?.descriptions?.getOrNull(1).orEmpty()

            // コンテンツ画像
            val contentURL = getRichContentImage(content)

            // リッチコンポーネントのA/B テスト種類
            val enabledAbTesting = AppRemoteConfig.enabledRichComponentAbTesting
            // Read again at bind time. The same pattern decides the image call below and goes into
            // the click log, so the logged case matches the image loading done here.
            val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                enabledAbTesting,
                AppRemoteConfig.richComponentAfterPattern
            )

            when (abTestingPattern) {

                // NotTesting and PatternA pass a fourth argument, 4, to loadGlideImage, and the
                // other patterns leave it at its default.
                V6HomeRichComponent.RichComponentABTestingPattern.PatternA,
                V6HomeRichComponent.RichComponentABTestingPattern.NotTesting -> contentsImage.loadGlideImage(
                    contentURL,
                    null,
                    R.mipmap.img_v6_home_episode_noimage_medium,
                    4
                )

                else -> contentsImage.loadGlideImage(
                    contentURL,
                    null,
                    R.mipmap.img_v6_home_episode_noimage_medium
                )
            }

            // タイトル
            label.text = content.getRichTitle()

            // Single rows log their click with inner position 0.
            contentsImage.setOnClickListener {
                onClickRichContent(content, entity, position, 0, abTestingPattern, enabledAbTesting)
            }
        }


        /**
         * Episode, special main and live take title, while special feature and series take
         * seriesTitle. Any other type, or a null content, yields an empty string rather than null.
         */
        private fun HomeComponent.Contents.getRichTitle(): String = when (this.type) {
            HomeComponent.ComponentType.EPISODE -> this.content?.title
            HomeComponent.ComponentType.SPECIAL_FEATURE,
            HomeComponent.ComponentType.SERIES -> this.content?.seriesTitle
            HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN,
            HomeComponent.ComponentType.LIVE -> this.content?.title
            else -> null
        }.orEmpty()


        /**
         * Builds a SMALL thumbnail URL from the content's type, id and version, falling back to an
         * empty id and version 0 when content is null. Types without a thumbnail builder get an
         * empty string.
         */
        private fun getRichContentImage(content: HomeComponent.Contents) =
            when (content.type) {
                HomeComponent.ComponentType.SERIES -> {
                    TVerApp.getSeriesThumbnailURL(
                        content.content?.id ?: "",
                        content.content?.version ?: 0,
                        TVerApp.ThumbnailSize.SMALL,
                    )
                }
                HomeComponent.ComponentType.EPISODE -> {
                    TVerApp.getEpisodeThumbnailURL(
                        content.content?.id ?: "",
                        content.content?.version ?: 0,
                        TVerApp.ThumbnailSize.SMALL,
                    )
                }
                HomeComponent.ComponentType.LIVE -> {
                    TVerApp.getLiveEpisodeThumbnailURL(
                        content.content?.id ?: "",
                        content.content?.version ?: 0,
                        TVerApp.ThumbnailSize.SMALL,

                    )
                }
                HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                    TVerApp.getSpecialThumbnailURL(
                        content.content?.id ?: "",
                        content.content?.version ?: 0,
                        TVerApp.ThumbnailSize.SMALL,
                    )
                }
                HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    TVerApp.getSpecialMainThumbnailURL(
                        content.content?.id ?: "",
                        content.content?.version ?: 0,
                        TVerApp.ThumbnailSize.SMALL,
                    )
                }
                else -> ""
            }


        /**
         * Logs the click as a rich-component event first, then navigates by content type through
         * this adapter's listener overrides. SPECIAL_FEATURE opens its specialMainID, or an empty
         * id, with its own id as the detail. SPECIAL_FEATURE_MAIN opens its own id with no detail.
         * Other types are logged but open nothing.
         */
        private fun onClickRichContent(
            content: HomeComponent.Contents,
            entity: HomeComponent,
            position: Int,
            posInner: Int,
            abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
            enabledAbTesting: Boolean,
        ) {
            itemClickGALogForRichComponent(position, entity, posInner, content, true, abTestingPattern, enabledAbTesting)
            val id = content.content?.id ?: ""
            val version = content.content?.version ?: 0
            val specialMainID = content.content?.specialMainID ?: ""
            when (content.type) {
                HomeComponent.ComponentType.SERIES -> {
                    addSeriesFragment(id, version)
                }
                HomeComponent.ComponentType.EPISODE -> {
                    addEpisodeFragment(id, version)
                }
                HomeComponent.ComponentType.LIVE -> {
                    addLiveDetailFragment(id, version)
                }
                HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                    addSpecialFutureFragment(specialMainID, id)
                }
                HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    addSpecialFutureFragment(id, null)
                }
                else -> {}
            }
        }


        /**
         * Fills the shared header as bindRichComponentSingle does, then binds contents 0 and 1
         * into the two slots. It passes this holder so the slots can reach getRichContentImage.
         */
        private fun bindRichComponentSeparate(
            entity: HomeComponent,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsImage1: ImageView,
            contentsImage2: ImageView,
            title1: TextView,
            title2: TextView,
        ) {
            val optional = entity.optional
            backGroundImage.loadImage(optional?.backgroundImageURL ?: "")
            titleImage.loadGlideImage(optional?.titleImageURL ?: "", placeholderRes = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium)
            description.text = optional?.descriptions?.getOrNull(0) ?: ""
            description2.text = optional?.descriptions?.getOrNull(1) ?: ""
            bindRichComponentSeparateContent(
                entity,
                this,
                position,
                contentsImage1,
                title1,
                0,
            )
            bindRichComponentSeparateContent(
                entity,
                this,
                position,
                contentsImage2,
                title2,
                1,
            )
        }


        /**
         * index is both the content index and the inner position in the click log.
         * component.contents[index] throws IndexOutOfBoundsException when there are fewer than
         * index + 1 contents. Separate slots always log as NotTesting with A/B testing off, so
         * their custom label is the component_id and isRich form, whatever the remote config
         * holds.
         */
        private fun bindRichComponentSeparateContent(
            component: HomeComponent,
            holder: HomeViewHolder,
            position: Int,
            contentsImage: ImageView,
            title: TextView,
            index: Int,
        ) {
            val contents = component.contents[index]
            contentsImage.loadGlideImage(
                holder.getRichContentImage(contents),
                placeholderRes = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium,
                bottomLeftCornerRadiusDp = 16,
            )
            title.text = contents.getRichTitle()

            contentsImage.setOnClickListener {
                onClickRichContent(contents, component, position, index, V6HomeRichComponent.RichComponentABTestingPattern.NotTesting, false)
            }
        }


        /**
         * fixHorizontalComponent runs on the nested list first. The child adapter's taps are
         * logged with itemClickGALog rather than the rich variant, using the bind-time position.
         */
        private fun bindRichComponentHorizontal(
            entity: HomeComponent,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsList: RecyclerView,
        ) {
            val optional = entity.optional
            fixHorizontalComponent(contentsList, itemViewType)

            backGroundImage.loadImage(optional?.backgroundImageURL ?: "")
            titleImage.loadGlideImage(optional?.titleImageURL ?: "", placeholderRes = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium)
            description.text = optional?.descriptions?.getOrNull(0) ?: ""
            description2.text = optional?.descriptions?.getOrNull(1) ?: ""
            // Each child item reports to this adapter as its RichComponentAdapterListener, so its
            // navigation goes through the overrides above.
            contentsList.adapter = V6HomeRichComponentAdapter(
                entity.contents,
                this@V6HomeAdapter,
                { posInner, content -> itemClickGALog(position, entity, posInner, content) },
            )
        }


        /**
         * Non-rich RICH rows use the recommended-for-you adapter. Unlike settingRecommendedForYou,
         * they send a tag event for every item tap.
         */
        private fun bindRichComponentHorizontalRichOff(position: Int) {
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return
            // The cast matches onCreateViewHolder, which inflates the recommended-for-you binding
            // for 2010.
            val binding = binding as ListItemV6HomeRecommendedForYouBinding
            binding.title.text = entity.label
            val recyclerView = binding.recyclerView
            recyclerView.adapter = V6HomeRecommendedForYouAdapter(
                entity,
                screenName,
                this@V6HomeAdapter,
                isOnAirLive = false,
                itemClickGAListener = { posInner, content -> itemClickGALog(position, entity, posInner, content) },
            )
            fixHorizontalComponent(recyclerView, itemViewType)
        }


        // バナーをタップされたときの処理
        private fun onClickBannerImage(apiContentsEntity: ContentResponse, externalBrowser: Boolean?) = V6HomeExclusive.normal().tap {
            // The component index is read at tap time, so removals after the bind are taken into
            // account. The tap is always logged as inner position 0 with the first content.
            val index = getActualIndex(bindingAdapterPosition)
            apiHomeComponentEntityList.getOrNull(index)?.let { itemClickGALog(index, it, 0, it.contents[0]) }
            // Navigation runs only when the banner has a targetURL, while the log above is sent
            // either way.
            apiContentsEntity.targetURL?.let { targetUrl ->
                showOnClickListener.moveLink(targetUrl, externalBrowser)
            }
        }
    }
}
