/*
 * Binds the home tab's vertical list of server-provided components, one row per HomeComponent, and
 * turns taps inside those rows into navigation requests for a host. Each HomeViewHolder picks a
 * bind routine from its numeric itemViewType, casts its data binding to the matching generated
 * layout class, and usually installs a nested horizontal adapter for the row's contents. Those
 * nested adapters receive this outer adapter as their listener, so their callbacks land in the
 * overrides at the bottom, which forward to ShowOnClickListener. Direct taps, such as billboard
 * items, go through showOnItemClick instead. Nested horizontal lists share one touch listener
 * instance created at construction.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBillboardBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomePlayMoreBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersBinding
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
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
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import timber.log.Timber

/**
 * Every bind routine indexes apiHomeComponentEntityList directly by adapter position, so a
 * position outside its range throws. tabId is handed to the billboard, and showOnClickListener is
 * where navigation and resume deletion requests leave this class.
 */
class V6HomeAdapter(
    private val tabId: String,
    private val showOnClickListener: ShowOnClickListener,
    internal val apiHomeComponentEntityList: List<HomeComponent>
) :
    RecyclerView.Adapter<V6HomeAdapter.HomeViewHolder>(),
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

    private companion object

    /**
     * Receives the navigation and deletion requests that leave this adapter. In the code here,
     * each handled tap ends in a call to one of these methods or in no action at all.
     */
    interface ShowOnClickListener {
        fun addEpisodeFragment(
            episodeId: String,
            version: Int
        )

        /**
         * Carries the row index, the row's type string, the item index inside that row and the
         * item itself, so the receiver can locate the entry to remove.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents
        )

        fun addLiveDetailFragment(
            id: String,
            version: Int
        )

        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String)
        /**
         * For OLYMPIC episodes, contentId receives the episode id. For OLYMPIC live items it
         * receives gameUnitCode, or an empty string when that is null. type is the raw type string
         * that was tapped.
         */
        fun addOlympicEpisodeFragment(
            id: String,
            type: String,
            contentId: String
        )

        /**
         * rankingId can arrive as an empty string when the component has no optional id.
         */
        fun addRankingFragment(rankingId: String, rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType)

        fun addSeriesFragment(
            seriesId: String,
            version: Int
        )

        /**
         * Takes no arguments; the special feature row's see-all tap calls it.
         */
        fun addSpecialFragment()
        fun addTalentFragment(talentId: String)
        fun addSpecialFeatureDetailsFragment(
            specialMainID: String,
            id: String?
        )

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
    }

    /**
     * A single instance shared by every nested horizontal RecyclerView this adapter binds;
     * fixHorizontalComponent attaches it to each one.
     */
    private val horizontalComponentTouchListener: V6HorizontalHomeComponentTouchListener

    init {
        horizontalComponentTouchListener = V6HorizontalHomeComponentTouchListener()
    }

    /**
     * Resolves the raw type string with ContentResponse.Type.getType and requests the matching
     * screen. componentType matters only for OLYMPIC rows; its null default sends episodes and
     * live items down the normal path. Types other than the five handled here fall into the empty
     * else branch, so such a tap does nothing.
     */
    private fun showOnItemClick(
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
                        // The return skips the addEpisodeFragment call after this when block, so
                        // an OLYMPIC episode requests only the Olympic screen.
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
                        // Live items in an OLYMPIC row pass gameUnitCode rather than the id as
                        // contentId, with an empty string when the code is missing.
                        showOnClickListener.addOlympicEpisodeFragment(content.id, type, content.gameUnitCode ?: "")
                        return
                    }

                    else -> {}
                }
                showOnClickListener.addLiveDetailFragment(content.id, content.version)
            }

            ContentResponse.Type.SPECIAL_MAIN -> {
                // A SPECIAL_MAIN item is itself the feature, so its id serves as the main id and
                // no child id is sent.
                showOnClickListener.addSpecialFeatureDetailsFragment(content.id, null)
            }

            ContentResponse.Type.SPECIAL -> {
                // A SPECIAL item needs its parent's id. When specialMainID is null, the tap is
                // dropped without any call.
                content.specialMainID?.let {
                    showOnClickListener.addSpecialFeatureDetailsFragment(it, content.id)
                }
            }

            else -> {}
        }
    }

    // Re-registers the touch listener so it is attached exactly once
    private fun fixHorizontalComponent(recyclerView: RecyclerView, viewType: Int) {
        // Removing a listener that is not registered is harmless, so this also runs on first bind.
        // Without the removal, every rebind of a recycled row would add another copy of the shared
        // listener.
        recyclerView.removeOnItemTouchListener(horizontalComponentTouchListener)
        recyclerView.addOnItemTouchListener(horizontalComponentTouchListener)
    }

    /**
     * Holds the generated binding for whichever layout its view type uses. The bind routines cast
     * it to a concrete binding class, so a holder whose layout does not match its view type would
     * throw ClassCastException.
     */
    inner class HomeViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Dispatches on itemViewType, not on the data at position, so the type fixed when the
         * holder was created must agree with the component now at position. For example, a holder
         * of type 7 runs settingRankingView. Codes 2001 to 2003 share one routine, and a code not
         * listed leaves the row unbound.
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
                    // This branch passes the binding in explicitly instead of letting the routine
                    // read the holder's property.
                    bindSeasonEpisodeComponent(binding, position)
                }

                23 -> {
                    // Unlike the other branches, this one passes no position.
                    settingBrazeRichComponent()
                }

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
                // posInner is the tapped item's index inside the billboard, while position is the
                // row index captured at bind time. Both go to itemClickGALog before navigation is
                // requested.
                setOnItemClickListener { posInner, type, content ->
                    itemClickGALog(position, apiHomeComponentEntityList[position], posInner, type, content.id)
                    // No componentType is passed, so billboard episodes and live items always take
                    // the non-Olympic path.
                    showOnItemClick(type, content)
                }
                setContents(apiHomeComponentEntityList[position], tabId)
            }
        }

        private fun settingPlayMoreView(position: Int) {
            (binding as ListItemV6HomePlayMoreBinding).apply {
                title.text = apiHomeComponentEntityList[position].label

                // The nested adapter gets the outer position and the type string alongside the
                // contents. deleteResume below receives a component position and type of the same
                // shape and forwards them to the host.
                val playMoreAdapter = V6HomePlayMoreAdapter(
                    position,
                    apiHomeComponentEntityList[position].type.type,
                    apiHomeComponentEntityList[position].contents,
                    this@V6HomeAdapter,
                    { posInner, content ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], posInner, content)
                    }
                )
                recyclerView.adapter = playMoreAdapter

                fixHorizontalComponent(this.recyclerView, itemViewType)
            }
        }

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
                // The same adapter class serves both ranking rows. This row passes RANKING and
                // uses this adapter as listener, while the episode ranking row passes
                // EPISODE_RANKING and its own listener.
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

                // The see-all tap runs its work inside V6HomeExclusive.normal().tap, which
                // requests the ranking chart and then sends a click tag.
                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        // A missing optional block or missing id becomes an empty ranking id; the
                        // call is still made.
                        showOnClickListener.addRankingFragment(component.optional?.id?:"", V6HomeRankingChartPagerFragment.RankingApiType.RANKING)

                        // The path is built from the row index and type. For example, position 4
                        // gives "/4/<component.type>/all". The payload is plain concatenation, so
                        // component id c1 gives {"component_id": "c1"}.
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

                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        // Matches the ranking row except that the chart is requested with
                        // EPISODE_RANKING.
                        showOnClickListener.addRankingFragment(component.optional?.id?:"", V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING)

                        // Path and payload follow the same format as the ranking row's tag.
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

                seeAllClickableArea.setOnClickListener {
                    V6HomeExclusive.normal().tap {
                        val contentsList = component.contents
                        // Unlike the ranking rows, see-all here takes nothing from the component,
                        // so every special feature row sends the same screen request.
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

    }

    /**
     * The overrides from here down satisfy the nested adapters' listener interfaces. Each one
     * hands its arguments to showOnClickListener, so nested taps reach the host with their values
     * unchanged.
     */
    override fun addEpisodeFragment(
        episodeId: String,
        version: Int
    ) {
        showOnClickListener.addEpisodeFragment(episodeId, version)
    }

    /**
     * The callback name changes on the way out, deleteResume becoming deleteResumeEpisode, while
     * all four arguments pass through in order.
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
     * Forwards to the same host call as addSpecialFeatureDetailsFragment, so both callback names
     * lead to one screen request.
     */
    override fun addSpecialFutureFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * Logs the URL at debug level through Timber before forwarding; externalBrowser is passed on
     * as given, null included.
     */
    override fun onClickBanner(targetUrl: String, externalBrowser: Boolean?) {
        Timber.d("bannerClick targetUrl:" + targetUrl)
        showOnClickListener.moveLink(targetUrl, externalBrowser)
    }
}
