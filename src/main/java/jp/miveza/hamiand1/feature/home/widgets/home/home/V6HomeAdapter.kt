package jp.miveza.hamiand1.feature.home.widgets.home.home

import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard
import jp.miveza.hamiand1.feature.home.widgets.home.item.favorite.V6HomeFavoriteAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner.V6HomeHorizonBannerAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode.V6HomeOnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.playmore.V6HomePlayMoreAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import timber.log.Timber

/**
 * This is the adapter for the home screen list, with one row per HomeComponent. It implements the
 * child adapters' listener interfaces so their events come back to this class.
 */
class V6HomeAdapter(
    override val screenName: String,
    private val tabId: String?,
    private val showOnClickListener: ShowOnClickListener,
    private val tabletDetector: TabletDetector,
    private val horizontalComponentTouchListener: V6HorizontalHomeComponentTouchListener,
    private val topVisibleObserverRegister: (((Boolean, String) -> Unit) -> Unit),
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
     * View type ids must stay distinct. The plain types all sit below 100, and the rich subtypes
     * are offsets from SUB_VIEW_TYPE, so 2000 + 1 through 2000 + 10 give 2001 to 2010. Using
     * SUB_VIEW_TYPE before its declaration compiles because these are compile-time constants.
     */
    private companion object {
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
        private const val INDICATOR_VIEW_TYPE = 99
        private const val SUB_VIEW_TYPE = 2000
        private const val RECOMMEND_CONTENT = 0
        private const val INFO_CONTENT = 0
        private const val CUSTOM_PARAM_NAME_COMPONENT_ID = "component_id"
        /**
         * This is an adapter position, not an index into apiHomeComponentEntityList.
         */
        private const val BRAZE_RICH_POSITION = 7
    }

    /**
     * -1 equals RecyclerView.NO_POSITION, so it never matches a real row.
     */
    private var mFirstBillboardPosition: Int = -1
    private val mBillboardViews: ArrayList<V6HomeCarouselBillboard> = ArrayList(1)

    /**
     * This returns the backing list itself, so callers see later additions and removals.
     */
    fun getBillboards(): List<V6HomeCarouselBillboard> {
        return mBillboardViews
    }

    /**
     * Starts at -1 for the same reason as mFirstBillboardPosition.
     */
    private var firstBannerPosition: Int = -1

    private var _isLoading: Boolean = false
    val isLoading: Boolean get() = _isLoading

    private var brazeComponentList: List<BrazeComponent> = mutableListOf()
    internal val apiHomeComponentEntityList: MutableList<HomeComponent> = ArrayList()

    /**
     * Navigation requests raised by rows. deleteResumeEpisode carries both the component position
     * and the content position within that component.
     */
    interface ShowOnClickListener {
        fun addSeriesFragment(seriesId: String, version: Int)

        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)

        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String)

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

        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String)

        fun addSpecialFragment()

        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)
    }

    /**
     * The Braze list is scanned again on every call, so a change to brazeComponentList shows up on
     * the next layout pass.
     */
    override fun getItemViewType(position: Int): Int {
        // Braze横型の表示が必要かどうかを確認
        val isBrazeRich =
            brazeComponentList.any { brazeComponent ->
                brazeComponent.contentCard?.horizontalArea == 2
            }
        // Position 7 is claimed by the horizontal Braze row before any list lookup, so whatever
        // component would map to that position is not consulted here.
        if (isBrazeRich && position == BRAZE_RICH_POSITION) {
            // 横型のリッチを表示するため、特別なViewTypeを返す
            return BRAZE_RICH_VIEW_TYPE
        }

        val actualIndex = getActualIndex(position)

        // 中身がロードされていない場合はインジケーターを表示
        if (apiHomeComponentEntityList.size <= actualIndex && isLoading) {
            return INDICATOR_VIEW_TYPE
        }
        // A component whose contents are empty is treated the same as a missing one, so it falls
        // through to type 0 instead of getting a row type.
        val entity = apiHomeComponentEntityList.getOrNull(actualIndex)?.let {
            if (it.contents.isEmpty()) null else it
        }
        // Type 0 is the shared fallback for an unlisted component type, a component with empty
        // contents, and an index past the end of the list while not loading.
        return entity?.let {
            Timber.d("HomeAdapter getItemViewType = ${it.type}")
            when (it.type) {
                HomeComponent.ComponentType.TALENT -> TOPIC_PERFORMERS_VIEW_TYPE
                HomeComponent.ComponentType.MAIN_VISUAL -> BILLBOARD_VIEW_TYPE
                HomeComponent.ComponentType.RANKING -> RANKING_VIEW_TYPE
                HomeComponent.ComponentType.SPECIAL_FEATURE -> SPECIAL_FEATURE_VIEW_TYPE
                HomeComponent.ComponentType.RECOMMENDED_FOR_YOU -> RECOMMENDED_FOR_YOU_VIEW_TYPE
                HomeComponent.ComponentType.EPISODE_RANKING -> EPISODE_RANKING_VIEW_TYPE
                HomeComponent.ComponentType.NEWER -> NEWER_VIEW_TYPE
                HomeComponent.ComponentType.ENDER -> ENDER_VIEW_TYPE
                // A banner with more than one content item uses the horizontal banner row, and a
                // single item uses the plain banner row.
                HomeComponent.ComponentType.BANNER ->
                    if (apiHomeComponentEntityList[position].contents.size > 1) BANNER_HORIZON_VIEW_TYPE else BANNER_VIEW_TYPE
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
}
