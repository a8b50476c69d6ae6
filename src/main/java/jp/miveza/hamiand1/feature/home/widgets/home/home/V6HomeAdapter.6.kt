/*
 * Binds the rows of a home screen from a list of HomeComponent entries, one entry per adapter
 * position. Each bind casts the holder's generic data binding to the layout for that row and fills
 * it from the entry at the position. Rows with a horizontal list get a new child adapter built
 * from that entry, with this adapter as the child's listener and a lambda that logs content
 * events; fixHorizontalComponent is then applied with the row's view type. "See all" taps go to
 * the ShowOnClickListener given at construction, and horizontal banner rows read the shared Braze
 * state held in brazeComponentList and firstBannerPosition.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeCommonBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeHorizonBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouBinding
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
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import timber.log.Timber

/**
 * Adapter for the home screen's rows, indexed straight into apiHomeComponentEntityList. It
 * implements every child adapter's listener interface, so it can pass itself to each nested
 * adapter it builds. As an IHasScreenName it is also the source given to sendTVerTagEvent.
 */
class V6HomeAdapter(
    private val showOnClickListener: ShowOnClickListener,
    internal val apiHomeComponentEntityList: List<HomeComponent>
) : RecyclerView.Adapter<V6HomeAdapter.HomeViewHolder>(),
    V6HomePlayMoreAdapter.PlayMoreAdapterListener,
    V6HomeTopicPerformersAdapter.AddTopPerformersListener, V6HomeRankingAdapter.ItemSelectedListener,
    V6HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener,
    V6HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    V6HomeOnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener,
    V6HomeHorizonBannerAdapter.ItemSelectedListener, V6HomeFavoriteAdapter.ItemSelectedListener,
    V6HomeSeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    V6HomeRichComponentAdapter.RichComponentAdapterListener, IHasScreenName {

    private companion object

    /**
     * Callbacks the host supplies to open screens or links; the adapter only calls into it and
     * never holds navigation state itself.
     */
    interface ShowOnClickListener {
        fun addSpecialFragment()
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String)
        fun addTalentFragment(talentId: String)
        fun addRankingFragment(rankingId: String, rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType)
        fun addLiveDetailFragment(id: String, version: Int)
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String?)
        fun addSeriesFragment(seriesId: String, version: Int)
        /**
         * Names a resume-list item by its component position and type, then by its content
         * position and entity, so the host can find and remove that exact item.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents
        )
        /**
         * The see-all handlers pass NEWER or ENDER here, with the row's optional id or an empty
         * string when the row has no optional block.
         */
        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String)

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
    }

    /**
     * Only the first element is ever read, in settingHorizonView; while the list is empty,
     * brazeBanner is null, no card is placed and the logged campaign id is "".
     */
    private var brazeComponentList: List<BrazeComponent> = emptyList()
    /**
     * Adapter positions start at 0, so the default -1 matches no row and no banner row gets the
     * Braze card until this is set.
     */
    private var firstBannerPosition = -1

    /**
     * The binding is held as a plain ViewDataBinding and each setting method casts it to one
     * layout class, so calling a method for a row inflated with a different layout throws
     * ClassCastException.
     */
    inner class HomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * isOnAirLive is forwarded unchanged to the child adapter; this method only fills the
         * title and the list.
         */
        private fun settingRecommendedForYou(isOnAirLive: Boolean, position: Int) {
            val dataBinding = binding as ListItemV6HomeRecommendedForYouBinding

            dataBinding.title.text = apiHomeComponentEntityList[position].label

            dataBinding.recyclerView.also {
                // A new child adapter is made on every bind, so a recycled row never keeps the
                // previous entry's items. The child gets the whole entry, not just its contents.
                it.adapter = V6HomeRecommendedForYouAdapter(
                    apiHomeComponentEntityList[position],
                    screenName,
                    this@V6HomeAdapter,
                    isOnAirLive,
                    { contentPosition, content ->
                        Timber.d("recommendedForYou: [$position] $contentPosition $content")
                    }
                )
                // Runs after the child adapter is attached; the row's view type lets the helper
                // tell this row kind apart from others.
                fixHorizontalComponent(it, itemViewType)
            }
        }

        /**
         * Same shape as settingRecommendedForYou, but the child adapter takes no screen name and
         * no on-air flag.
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
         * Only the first content of the entry is used, and an entry with empty contents throws
         * IndexOutOfBoundsException at contents[0]. The aspect ratio string picks which of the
         * five fixed-ratio image views shows the banner.
         */
        private fun settingBanner(position: Int) {
            val dataBinding = binding as ListItemV6HomeBannerBinding
            val tmpBannerEntity = apiHomeComponentEntityList[position].contents[0].content
            // Read once here so every click listener below sends the same value; it stays null
            // when the content is null.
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
                    // Inside each ratio branch tmpBannerEntity is non-null, since its aspectRatio
                    // just matched a string, which is why imageURL is read without a safe call.
                    dataBinding.bannerImage16To9.visibility = View.GONE
                    dataBinding.bannerImage1To5.visibility = View.GONE
                    dataBinding.bannerImage1To6.visibility = View.GONE
                    dataBinding.bannerImage1To12.visibility = View.GONE
                    // The image is loaded with memory cache skipped and no disk cache, so each
                    // bind fetches it again; a failed load shows the core_design_avatar drawable
                    // instead.
                    GlideApp.with(dataBinding.bannerImage1To1)
                        .load(tmpBannerEntity.imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.core_design_avatar)
                        .into(dataBinding.bannerImage1To1)

                    // The listener captures this bind's position and entity, so a tap reports the
                    // row and banner as they were when bound.
                    dataBinding.bannerImage1To1.setOnClickListener {
                        onClickBannerImage(position, tmpBannerEntity, isExternalBrowser)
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
                        onClickBannerImage(position, tmpBannerEntity, isExternalBrowser)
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
                        onClickBannerImage(position, tmpBannerEntity, isExternalBrowser)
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
                        onClickBannerImage(position, tmpBannerEntity, isExternalBrowser)
                    }
                }

                "9:16" -> {
                    dataBinding.bannerImage1To1.visibility = View.GONE
                    // The "9:16" ratio is drawn in the view named bannerImage16To9; the names of
                    // the ratio and the view do not match, so renaming either one must keep this
                    // pairing.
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
                        onClickBannerImage(position, tmpBannerEntity, isExternalBrowser)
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
         * Shows a horizontal banner list whose first row may also carry a Braze content card.
         */
        private fun settingHorizonView(position: Int) {
            val dataBinding = binding as ListItemV6HomeHorizonBannerBinding
            val apiEntity = apiHomeComponentEntityList[position]

            dataBinding.title.apply {
                text = apiEntity.label
                // The title is hidden when the label leaves it empty, so the row takes no space
                // for an empty heading.
                visibility = if (text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            dataBinding.recyclerView.also {
                // Here the helper runs before the child adapter is set, while the other setting
                // methods call it after.
                fixHorizontalComponent(it, itemViewType)
                val brazeBanner = brazeComponentList.firstOrNull()
                // The Braze content card only goes into the first banner row, and only for horizontal area 1
                val tmpBannerEntity = if (position == firstBannerPosition &&
                    brazeBanner?.contentCard?.horizontalArea == 1
                ) {
                    // brazeBanner is non-null here, since its horizontalArea just compared equal
                    // to 1. For example, with firstBannerPosition 3 and horizontalArea 1, row 3
                    // gets the card and row 5 gets null; with horizontalArea 2, no row gets it.
                    brazeBanner.contentCard
                } else {
                    null
                }
                // card and campaignId are read for every row, even when no card is placed; they
                // are used only in the Braze log lambda below.
                val card = brazeBanner?.card
                val campaignId = brazeBanner?.campaignId ?: ""
                // The child adapter gets the card or null, the entry's contents, this adapter as
                // its listener, a logger for content events and a logger for Braze events.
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
         * Fills a common-layout row with a titled horizontal list and a "see all" area that opens
         * the NEWER pager.
         */
        private fun settingNewerView(position: Int) {
            val newerBinding = binding as ListItemV6HomeCommonBinding

            val itemData = apiHomeComponentEntityList[position]
            newerBinding.title.text = itemData.label

            newerBinding.recyclerView.also {
                // The same child adapter class as recommended-for-you rows, built without the
                // on-air flag, with a trailing lambda that logs under the "newer" tag.
                it.adapter = V6HomeRecommendedForYouAdapter(
                    apiHomeComponentEntityList[position],
                    screenName,
                    this@V6HomeAdapter
                ) { contentPosition, content ->
                    Timber.d("newer: [$position] ${itemData.type} $contentPosition $content")
                }
                fixHorizontalComponent(it, itemViewType)
            }

            // The listener is set on every bind, so a recycled row's area always opens the pager
            // for the entry bound last.
            newerBinding.seeAllClickableArea.setOnClickListener {
                // Both the navigation and the tag event run only inside the block given to tap.
                V6HomeExclusive.normal().tap {
                    showOnClickListener.addNewerEnderFragment(
                        V6HomeNewerEnderChartPagerFragment.PagerType.NEWER,
                        itemData.optional?.id ?: ""
                    )
                    // Sends a click event with this adapter as the screen-name source, a path
                    // built from the position and component type, and a JSON body that holds the
                    // component id. For example, position 4 gives the path "/4/<type>/all".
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
         * Same as settingNewerView except that it logs under "ender" and opens the ENDER pager
         * type.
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

            // As in the newer row, the path sent with the event is built from the position and
            // type, so both row kinds share one path format and differ only by type.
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

    }

}
