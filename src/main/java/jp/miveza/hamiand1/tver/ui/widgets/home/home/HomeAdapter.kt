package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.content.res.Configuration
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.CarouselBillboard
import jp.miveza.hamiand1.tver.ui.widgets.home.item.favorite.HomeFavoriteAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.horizonbanner.HomeHorizonBannerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.onairliveepisode.OnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.playmore.HomePlayMoreAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.ranking.HomeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.recommendedforyou.HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.RichComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.seasonepisode.SeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.soaringpopularity.HomeSoaringPopularityAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.specialfeature.HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers.HomeTopicPerformersAdapter
import timber.log.Timber

class HomeAdapter(
    override val screenName: String,
    private val tabId: String?,
    private val showOnClickListener: ShowOnClickListener,
    private val horizontalComponentTouchListener: HorizontalHomeComponentTouchListener,
    private val topVisibleObserverRegister: (((visibility: Boolean, tabId: String) -> Unit) -> Unit)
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
     * Only this class can change this flag. getItemViewType reads it to decide whether rows past
     * the end are loading indicators.
     */
    var isLoading = false
        private set

    interface ShowOnClickListener {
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

        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)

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
            specialMainID: String?,
            id: String
        )

        fun apiLaterRegistrationError(error: ApiServiceError?)
    }

    var mLaterRegistering = false
    var mFavoriteRegistering = false

    /**
     * A row position is used directly as an index into this list. Any change to the list must be
     * matched by the matching notify call so the positions stay in step.
     */
    val apiHomeComponentEntityList: MutableList<ApiHomeComponentEntity> = ArrayList()
    val isLaterList: HashMap<String, Boolean> = HashMap()
    val isFavoriteList: HashMap<String, Boolean> = HashMap()
    val transactionIdList: MutableList<UUID> = ArrayList()

    private val iconAndIdMap: HashMap<ImageView, String> =
        HashMap()
    /**
     * -1 means no billboard position has been recorded yet.
     */
    private var mFirstBillboardPosition = -1
    /**
     * Starts with room for one, since the first billboard position is tracked as a single index.
     */
    private val mBillboardViews = ArrayList<CarouselBillboard>(1)

    /**
     * This exposes the backing list itself, so it shows later additions to the billboard views.
     */
    val billboards: List<CarouselBillboard>
        get() = mBillboardViews

    /**
     * Resources are fetched from the application each time they are read. The tablet and
     * orientation checks below therefore reflect the current configuration, not the one at
     * construction.
     */
    private val appResources
        get() = TVerApplication.getInstance().applicationContext.resources

    private val isTablet: Boolean
        get() = appResources.getBoolean(R.bool.is_tablet)

    private val isLandscape: Boolean
        get() = appResources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Missing components, components without contents and unknown types get view type 0
    override fun getItemViewType(position: Int): Int =
        when {
            // Positions past the end of the list show the loading indicator only while isLoading
            // is true. Otherwise they fall through to view type 0.
            apiHomeComponentEntityList.size <= position && isLoading -> INDICATOR_VIEW_TYPE
            // getOrNull keeps an out-of-range position from throwing. A component whose contents
            // list is empty gets view type 0 even if its type is known.
            apiHomeComponentEntityList.getOrNull(position)?.contents?.isNotEmpty() == true -> {
                // This logs once for every row whose type is looked up.
                Timber.d("HomeAdapter getItemViewType = ${apiHomeComponentEntityList[position].type}")
                when (ApiHomeComponentEntity.getType(apiHomeComponentEntityList[position].type)) {
                    ComponentType.BILLBOARD -> BILLBOARD_VIEW_TYPE
                    ComponentType.PLAY_MORE -> PLAY_MORE_VIEW_TYPE
                    ComponentType.RANKING -> RANKING_VIEW_TYPE
                    ComponentType.RECOMMEND -> RECOMMEND_CARD_VIEW_TYPE
                    ComponentType.TOPIC_PERFORMERS -> TOPIC_PERFORMERS_VIEW_TYPE
                    ComponentType.EPISODE_RANKING -> EPISODE_RANKING_VIEW_TYPE
                    ComponentType.SPECIAL_FEATURE -> SPECIAL_FEATURE_VIEW_TYPE
                    ComponentType.TOPICS -> TOPICS_VIEW_TYPE
                    ComponentType.INFO_CONTENT -> INFO_VIEW_TYPE
                    ComponentType.RECOMMENDED_FOR_YOU -> RECOMMENDED_FOR_YOU_VIEW_TYPE
                    // One banner type has two layouts. More than one content gives the horizontal
                    // row (17); exactly one gives the single banner (12).
                    ComponentType.BANNER_HORIZONTAL ->
                        if (apiHomeComponentEntityList[position].contents.size > 1)
                            BANNER_HORIZON_VIEW_TYPE
                        else
                            BANNER_VIEW_TYPE
                    ComponentType.NEWER ->
                        NEWER_VIEW_TYPE
                    ComponentType.ENDER ->
                        ENDER_VIEW_TYPE
                    ComponentType.SPECIAL_CONTENTS -> SPECIAL_CONTENTS_VIEW_TYPE
                    ComponentType.MY_FAVORITE -> MY_FAVORITE_VIEW_TYPE
                    ComponentType.SPIKE_RANKING -> SPIKE_RANKING_VIEW_TYPE
                    ComponentType.ON_AIR_LIVE_EPISODE -> ON_AIR_LIVE_EPISODE_VIEW_TYPE
                    ComponentType.SEASON_EPISODE -> SEASON_EPISODE_VIEW_TYPE
                    // RICH is the only type whose view type is worked out from the whole component
                    // rather than from its type alone.
                    ComponentType.RICH -> {
                        getRichComponentSubViewType(apiHomeComponentEntityList[position])
                    }
                    ComponentType.RICH_RECOMMEND -> RECOMMEND_VIEW_TYPE
                    ComponentType.OLYMPIC -> OLYMPIC_VIEW_TYPE
                    else -> 0
                }
            }
            else -> 0
        }

    private companion object {

        /**
         * Fixed slots 0, 1 and 2 for the top, center and bottom episode.
         */
        private const val TOP_EPISODE_POSITION = 0
        private const val CENTER_EPISODE_POSITION = 1
        private const val BOTTOM_EPISODE_POSITION = 2

        /**
         * Every view type must be a distinct value, because RecyclerView uses it to choose the
         * view holder. Value 0 is kept for rows with nothing to show, so no constant here uses 0.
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
        private const val INDICATOR_VIEW_TYPE = 99

        /**
         * Olympic rows and the rich sub-types (2000 to 2010) use values far above the regular
         * types (1 to 22) and the indicator (99), so they cannot collide.
         */
        private const val OLYMPIC_VIEW_TYPE = 1000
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

        private const val CUSTOM_PARAM_NAME_COMPONENT_ID = "component_id"

        private const val INFO_CONTENT = 0
        private const val RECOMMEND_CONTENT = 0

    }

}
