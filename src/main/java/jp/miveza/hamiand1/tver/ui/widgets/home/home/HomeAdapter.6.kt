/*
 * Binds the home tab's vertical list of server-defined components, one row per entry of
 * apiHomeComponentEntityList, each row's layout picked by its integer view type.
 * HomeViewHolder.settingViewHolder switches on that type, casts the holder's data binding to the
 * matching layout class and fills titles, images and click handlers. Carousel rows install a child
 * adapter that reports back through the listener interfaces HomeAdapter implements. Taps end in
 * ShowOnClickListener navigation calls plus analytics events labelled with the row position and
 * component type. The later and favorite flag maps and the icon-to-id map belong to the caller and
 * are read and mutated in place.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeBillboardBinding
import jp.miveza.hamiand1.databinding.ListItemHomeCommonBinding
import jp.miveza.hamiand1.databinding.ListItemHomeEpisodeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteBinding
import jp.miveza.hamiand1.databinding.ListItemHomeHorizonBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNoticeBinding
import jp.miveza.hamiand1.databinding.ListItemHomePlayMoreBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichHorizontalRichPortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparateLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSeparatePortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeSpecialFeatureBinding
import jp.miveza.hamiand1.databinding.ListItemHomeSpikeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeTopicPerformersBinding
import jp.miveza.hamiand1.databinding.ListItemHomeTopicsBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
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
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.HomeSpikeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingBackgroundImageLoader
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingScrollListener
import jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking.SpikeRankingSnapHelper
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers.HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse.HomeTopicsEpisodeCustomView
import jp.miveza.hamiand1.tver.ui.widgets.view.ConfigurationChangeRecyclerView
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * The list and the three HashMaps are held by reference, so entries written here (seeded
 * later/favorite flags, user toggles, icon-to-id pairs) are seen by whoever passed them in and
 * survive rebinding. The many implemented interfaces let each nested adapter be given
 * this@HomeAdapter as its callback target. IHasScreenName supplies getScreenName for every
 * analytics call below. tabId is passed only to the billboard row.
 */
class HomeAdapter(
    private val screenName: String,
    private val tabId: String,
    private val showOnClickListener: ShowOnClickListener,
    private val apiHomeComponentEntityList: MutableList<ApiHomeComponentEntity>,
    private val isLaterList: HashMap<String, Boolean>,
    private val iconAndIdMap: HashMap<ImageView, String>,
    private val isFavoriteList: HashMap<String, Boolean>,
) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(),
    HomePlayMoreAdapter.PlayMoreAdapterListener, HomeTopicPerformersAdapter.AddTopPerformersListener,
    HomeRankingAdapter.ItemSelectedListener, HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener,
    HomeSoaringPopularityAdapter.AddSeriesFragmentListener,
    HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener, OnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener,
    HomeHorizonBannerAdapter.ItemSelectedListener, HomeFavoriteAdapter.ItemSelectedListener, SeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    RichComponentAdapter.RichComponentAdapterListener, IHasScreenName {
    private companion object

    /**
     * Inner, so each branch can read the adapter's list, maps and listener directly. The binding
     * is kept as the generic ViewDataBinding and cast per branch, so whoever creates a holder must
     * pair each view type with the layout class its branch expects.
     */
    inner class HomeViewHolder(itemView: View, private val binding: ViewDataBinding) : RecyclerView.ViewHolder(itemView) {

        /**
         * position indexes apiHomeComponentEntityList and is captured by every click lambda, so a
         * later tap logs and navigates with the bind-time value even if the list has changed
         * since. Most branches index the list directly and throw on an out-of-range position.
         * Types 21 and 2001–2010 use getOrNull and skip the bind instead.
         */
        fun settingViewHolder(position: Int) {
            // 1000 is the Olympic horizontal list, 2001-2010 are the rich component layouts
            when (itemViewType) {
                1 -> {
                    // Hard cast: a holder built with any other binding class throws
                    // ClassCastException here. The same holds for every plain `as` cast below.
                    val viewBinding = binding as ListItemHomeBillboardBinding
                    val mainVisual = viewBinding.mainVisual

                    // The listener is installed before the contents are set. On tap it logs the
                    // click with the tapped index, type and content id, sends a screen event, then
                    // hands type and content to showOnItemClick.
                    mainVisual.setOnItemClickListener { index, type, content ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], index, type, content.id)
                        TVerLog.sendEvent(false, false, getScreenName())
                        showOnItemClick(type, content)
                    }

                    viewBinding.mainVisual.setContents(apiHomeComponentEntityList[position], tabId)
                }

                2 -> {
                    val viewBinding = binding as ListItemHomePlayMoreBinding
                    viewBinding.title.text = apiHomeComponentEntityList[position].label
                    // The child adapter gets the row position and component type so its callbacks
                    // can refer back to this row. The trailing lambda logs item taps, using "" as
                    // the id when the content is null.
                    viewBinding.recyclerView.adapter = HomePlayMoreAdapter(
                        position,
                        apiHomeComponentEntityList[position].type,
                        apiHomeComponentEntityList[position].contents,
                        this@HomeAdapter,
                    ) { contentsEntity, index ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)
                }

                1000 -> settingOlympicHorizontal(position)

                // Single recommended card. It reads contents[0], so a component with an empty
                // contents list throws IndexOutOfBoundsException. A null content yields id "" and
                // version 0, which then key the flag maps and build the thumbnail URL.
                5 -> {
                    val viewBinding = binding as ListItemHomeRecommendBinding
                    val component = apiHomeComponentEntityList[position]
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

                    // NHK content hides the like count and its spacer with GONE but makes the icon
                    // only INVISIBLE, so the icon keeps its slot in the layout.
                    if (contentsEntity.content?.isNHKContent == true) {
                        iconImage.visibility = View.INVISIBLE
                        numberOfLikesText.visibility = View.GONE
                        numberOfLikesMarginStart.visibility = View.GONE
                    } else {
                        iconImage.visibility = View.VISIBLE
                        numberOfLikesText.visibility = View.VISIBLE
                        numberOfLikesMarginStart.visibility = View.VISIBLE
                    }

                    // Flags are seeded from the server only when the id has no entry yet, so after
                    // a user toggle the map value wins on every rebind. Example: the server says
                    // isLater=true and the user taps, so the map holds false. Scrolling back
                    // rebinds with the pin off. A null server flag seeds false.
                    if (isLaterList[id] == null) {
                        isLaterList[id] = contentsEntity.isLater ?: false
                    }
                    if (isFavoriteList[id] == null) {
                        isFavoriteList[id] = contentsEntity.isFavorite ?: false
                    }
                    // Holders are recycled, so the same ImageView key is rewritten with a new id
                    // on each bind. The map therefore holds only the id last bound to each icon
                    // view.
                    iconAndIdMap[iconImage] = id

                    // The content type decides which flag drives the icon. SERIES and LIVE show
                    // the favorite icon from isFavoriteList; EPISODE shows the pin from
                    // isLaterList. Any other type falls to the empty else and sets none of the
                    // thumbnail, titles, icon image or cell click in this when.
                    when (ApiHomeComponentEntity.getType(contentsEntity.type)) {
                        ApiHomeComponentEntity.ComponentType.SERIES -> {
                            val seriesThumbnailURL = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                            // Memory and disk caching are both turned off, so every bind fetches
                            // the thumbnail again. The error drawable is shown when loading fails.
                            Glide.with(thumbnail).load(seriesThumbnailURL)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.img_episode_noimage)
                                .into(thumbnail)
                            Timber.d("testURL: " + seriesThumbnailURL)
                            // Series cards show a single title line. Episode title, airtime,
                            // spacer and tag are all hidden.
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
                            // The tap opens the series screen, then logs with content index 0
                            // because this row holds one item.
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
                            // Episode cards use the series title as the upper line and the content
                            // title as the lower line.
                            seriesTitle.text = contentsEntity.content?.seriesTitle
                            episodeTitle.text = contentsEntity.content?.title
                            val broadcastDateLabel = contentsEntity.content?.broadcastDateLabel
                            // Joins provider and date with one space. Provider "X" with date "Y"
                            // gives "X Y"; provider only gives "X"; date only gives "Y"; neither
                            // gives "".
                            airtime.text = contentsEntity.content?.productionProviderName?.let { providerName ->
                                providerName + (broadcastDateLabel?.let { " $it" } ?: "")
                            } ?: broadcastDateLabel ?: ""
                            episodeTitle.visibility = View.VISIBLE
                            airtime.visibility = View.VISIBLE
                            // Copying the like text's visibility keeps the spacer hidden exactly
                            // when the NHK check above hid the count.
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

                        // Live cards repeat the episode layout but read the favorite flag and open
                        // the live detail screen.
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
                            // The tag shows for live content unless isSpecialLive is true. A null
                            // value counts as not special, so the tag shows.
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

                    // A null favoriteCount is shown as the rounded form of 0.
                    numberOfLikesText.text = NumberUtil.expressRounded(contentsEntity.favoriteCount ?: 0)
                    // Tapping the icon flips the map entry and swaps the image. `!= true` treats a
                    // missing entry as false, so the first tap on an unseeded id sets true.
                    // EPISODE toggles the later pin. Every other type, including ones the branch
                    // above ignored, toggles the favorite. The tap is then logged like a cell tap
                    // at index 0.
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

                // Topic performers carousel. The child adapter takes the whole component, and its
                // item taps are logged with their index and content id.
                6 -> {
                    val viewBinding = binding as ListItemHomeTopicPerformersBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeTopicPerformersAdapter(component, this@HomeAdapter) { contentsEntity, index ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)
                }

                // Ranking row. The see-all area opens the ranking chart with the component's
                // optional id, or "" when optional or its id is null, and then sends two analytics
                // events.
                7 -> {
                    val viewBinding = binding as ListItemHomeRankingBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRankingAdapter(
                        HomeRankingAdapter.AdapterType.RANKING,
                        component.contents,
                        this@HomeAdapter,
                    ) { contentsEntity, index ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            showOnClickListener.addRankingFragment(
                                component.optional?.id ?: "",
                                HomeRankingChartPagerFragment.RankingApiType.RANKING,
                            )

                            // The event label is "/" + position + "/" + type + "/all". For
                            // example, row 3 with component type "ranking" gives "/3/ranking/all".
                            // Every see-all handler in this class builds the same shape of label.
                            TVerLog.sendEvent(
                                true,
                                false,
                                getScreenName(),
                                TVerLog.GAType.EVENT,
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                            )

                            // The tag payload is JSON assembled by string concatenation. For
                            // example, componentID "c1" gives {"component_id": "c1"}.
                            this@HomeAdapter.sendTVerTagEvent(
                                "app",
                                "click",
                                "/" + position + "/" + component.type + "/" + "all",
                                "{\"component_id\": \"" + component.componentID + "\"}",
                            )
                        }
                    }
                }

                // Special-feature row. Its see-all handler opens the special list with no
                // arguments, then sends the same two events as the ranking row.
                8 -> {
                    val viewBinding = binding as ListItemHomeSpecialFeatureBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeSpecialFeatureAdapter(component, this@HomeAdapter) { contentsEntity, index ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    viewBinding.seeAllClickableArea.setOnClickListener {
                        showOnClickListener.addSpecialFragment()
                        TVerLog.sendEvent(
                            true,
                            false,
                            getScreenName(),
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

                // Topics row. It shows up to three episodes in fixed top, center and bottom slots.
                9 -> {
                    val viewBinding = binding as ListItemHomeTopicsBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label

                    val topEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.topEpisode
                    val centerEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.centerEpisode
                    val bottomEpisodeCustomView: HomeTopicsEpisodeCustomView = viewBinding.bottomEpisode

                    // Indexes 0, 1 and 2 map to the three slots. Contents past the third match no
                    // branch and are skipped. With fewer than three contents, the unused slots are
                    // not touched by this bind.
                    for (i in 0 until component.contents.size) {
                        val contents = component.contents[i]

                        when (i) {
                            0 -> {
                                // Each slot's analytics listener is set before settingView and
                                // logs with that slot's fixed index.
                                topEpisodeCustomView.setItemClickGAListener {
                                    itemClickGALog(position, component, 0, contents.type, contents.content?.id ?: "")
                                }

                                topEpisodeCustomView.settingView(contents)
                            }
                            1 -> {
                                centerEpisodeCustomView.setItemClickGAListener {
                                    itemClickGALog(position, component, 1, contents.type, contents.content?.id ?: "")
                                }

                                centerEpisodeCustomView.settingView(contents)
                            }
                            2 -> {
                                bottomEpisodeCustomView.setItemClickGAListener {
                                    itemClickGALog(position, component, 2, contents.type, contents.content?.id ?: "")
                                }

                                bottomEpisodeCustomView.settingView(contents)
                            }
                        }
                    }

                    // The elvis shows that seeAllClickableArea can be null on this binding. In
                    // that case the seeAll view itself takes the click.
                    val seeAll: View = viewBinding.seeAllClickableArea ?: viewBinding.seeAll
                    seeAll.setOnClickListener {
                        showOnClickListener.addTopicsFragment()
                        TVerLog.sendEvent(
                            true,
                            false,
                            getScreenName(),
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

                    // The scroll view is nullable on the binding. When present, it is reset to the
                    // start on every bind so a recycled holder does not keep another row's offset.
                    // Its pager-input toggles are forwarded to onUserInputEnablePager, and the
                    // safe call does nothing while that callback is null.
                    viewBinding.horizontalScrollView?.let { scrollView ->
                        scrollView.scrollTo(0, 0)
                        scrollView.setIsUserInputEnablePager { isEnabled ->
                            onUserInputEnablePager?.invoke(isEnabled)
                        }
                    }
                }

                // Notice row. It reads contents[0] like the recommend card, so empty contents
                // throw. A null content leaves title, body and link text null, and the link tap
                // then passes "" and a null externalBrowser.
                10 -> {
                    val viewBinding = binding as ListItemHomeNoticeBinding
                    val component = apiHomeComponentEntityList[position]
                    val content = component.contents[0].content

                    viewBinding.title.text = content?.title
                    viewBinding.body.text = content?.body
                    viewBinding.details.text = content?.anchorText
                    viewBinding.details.setOnClickListener {
                        showOnClickListener.moveLink(content?.link ?: "", content?.externalBrowser)
                    }
                }

                11 -> settingRecommendedForYou(false)

                // Banner row. aspectRatio only receives the content's ratio when it is non-null,
                // so both checks test the same value. Each recognised ratio makes exactly one of
                // the five image views visible and gives it the image and click handler. Null or
                // any other ratio string sets no visibility, image or listener.
                12 -> {
                    val viewBinding = binding as ListItemHomeBannerBinding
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
                                // The click re-checks contents for null and forwards the position,
                                // the content and the externalBrowser flag read at bind time.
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

                // Episode ranking row. It matches the ranking row except that both the child
                // adapter and the chart screen receive EPISODE_RANKING.
                13 -> {
                    val viewBinding = binding as ListItemHomeEpisodeRankingBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRankingAdapter(
                        HomeRankingAdapter.AdapterType.EPISODE_RANKING,
                        component.contents,
                        this@HomeAdapter,
                    ) { contentsEntity, index ->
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
                                getScreenName(),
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

                // Two view types share the common layout and the recommended-for-you child
                // adapter, which also receives the screen name.
                14, 15 -> {
                    val viewBinding = binding as ListItemHomeCommonBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRecommendedForYouAdapter(component, getScreenName(), this@HomeAdapter) { contentsEntity, index ->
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
                            // The genreId parameter receives the component's optional id, or ""
                            // when it is missing.
                            showOnClickListener.addNewerEnderFragment(pagerType, component.optional?.id ?: "")

                            TVerLog.sendEvent(
                                true,
                                false,
                                getScreenName(),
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

                // Type 16 reuses the common layout, but its see-all leads to a special-feature
                // detail screen.
                16 -> {
                    val viewBinding = binding as ListItemHomeCommonBinding
                    val component = apiHomeComponentEntityList[position]
                    viewBinding.title.text = component.label
                    viewBinding.recyclerView.adapter = HomeRecommendedForYouAdapter(component, getScreenName(), this@HomeAdapter) { contentsEntity, index ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(viewBinding.recyclerView, itemViewType)

                    // specialMainId is read once at bind. If optional, its special content or the
                    // id is null, the screen is opened with "".
                    val specialMainId = component.optional?.specialContent?.content?.specialMainID
                    viewBinding.seeAllClickableArea.setOnClickListener {
                        Exclusive.normal().tap {
                            showOnClickListener.addSpecialFeatureDetailsFragment(specialMainId ?: "", component.optional?.id ?: "")

                            TVerLog.sendEvent(
                                true,
                                false,
                                getScreenName(),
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

                17 -> {
                    // Horizon banner row. It has no see-all area; only item taps are logged.
                    val viewBinding = binding as ListItemHomeHorizonBannerBinding
                    val component = apiHomeComponentEntityList[position]

                    // The title is set to GONE when the label is empty, so it takes no space.
                    component.label.let {
                        viewBinding.title.text = it
                        viewBinding.title.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    val viewRecyclerView = viewBinding.recyclerView

                    fixHorizontalComponent(viewRecyclerView, itemViewType)
                    viewRecyclerView.adapter =
                        HomeHorizonBannerAdapter(
                            component.contents,
                            this@HomeAdapter,
                        ) { contentsEntity, index ->
                            itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                        }
                }

                // Favorite row.
                18 -> {
                    val viewBinding = binding as ListItemHomeFavoriteBinding
                    val component = apiHomeComponentEntityList[position]
                    val title = viewBinding.title
                    val recyclerView = viewBinding.recyclerView

                    // An empty favorites component clears the title and the adapter, then returns
                    // early, so no see-all listener is installed on this bind.
                    if (component.contents.isEmpty()) {
                        title.text = null
                        recyclerView.adapter = null
                        return
                    }

                    title.text = component.label
                    recyclerView.adapter = HomeFavoriteAdapter(
                        component.contents,
                        this@HomeAdapter,
                    ) { contentsEntity, index ->
                        itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                    }

                    fixHorizontalComponent(recyclerView, itemViewType)

                    // The see-all tap here only sends the two analytics events and calls no
                    // ShowOnClickListener method.
                    viewBinding.seeAllClickableArea.setOnClickListener {
                        TVerLog.sendEvent(
                            true,
                            false,
                            getScreenName(),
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

                // Spike ranking row: a tinted, blurred, enlarged background behind a snapping
                // horizontal carousel. The background is swapped to whichever item scrolls into
                // place.
                20 -> {
                    (binding as ListItemHomeSpikeRankingBinding).let { viewBinding ->
                        val component = apiHomeComponentEntityList[position]
                        viewBinding.description.text = component.optional?.description ?: ""
                        viewBinding.title.text = component.label

                        val backgroundBackThumbnailImage = viewBinding.backgroundBackThumbnailImage
                        val backgroundFrontThumbnailImage = viewBinding.backgroundFrontThumbnailImage

                        // The color filter tints only the front background image.
                        backgroundFrontThumbnailImage.setColorFilter(
                            ContextCompat.getColor(
                                this.itemView.context,
                                R.color.spike_ranking_background_filter_color,
                            ),
                        )

                        // RenderEffect exists only from API 31, so older devices get the tint and
                        // scaling but no blur. One effect with a 25 px radius on both axes is
                        // shared by both layers. CLAMP extends edge pixels rather than fading to
                        // transparent at the bounds.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val blurEffect = RenderEffect.createBlurEffect(25.0f, 25f, Shader.TileMode.CLAMP)
                            backgroundBackThumbnailImage.setRenderEffect(blurEffect)
                            backgroundFrontThumbnailImage.setRenderEffect(blurEffect)
                        }

                        // Both layers are drawn 1.3 times larger around their pivot, which is the
                        // view center unless changed elsewhere.
                        backgroundBackThumbnailImage.scaleY = 1.3f
                        backgroundBackThumbnailImage.scaleX = 1.3f
                        backgroundFrontThumbnailImage.scaleX = 1.3f
                        backgroundFrontThumbnailImage.scaleY = 1.3f

                        val recyclerView: ConfigurationChangeRecyclerView = viewBinding.recyclerView
                        // first() throws NoSuchElementException on empty contents, so this row
                        // needs at least one item. A null content skips the initial background
                        // load.
                        component.contents.first().content?.let { content ->
                            SpikeRankingBackgroundImageLoader(
                                this.itemView.context,
                                backgroundBackThumbnailImage,
                                backgroundFrontThumbnailImage,
                                true,
                            ).load(content)
                        }

                        // A new snap helper, adapter and layout manager are built on every bind
                        // rather than reused from the previous one.
                        val snapHelper = SpikeRankingSnapHelper()

                        val adapter = HomeSpikeRankingAdapter(component.contents) { contentsEntity, index ->
                            itemClickGALog(position, component, index, contentsEntity.type, contentsEntity.content?.id ?: "")
                        }

                        // Horizontal and not reversed, so the carousel runs left to right.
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

                        // The holder is recycled, so listeners from an earlier bind are removed
                        // first. Without clearOnScrollListeners, each rebind would add another
                        // listener loading backgrounds for stale contents. Nulling onFlingListener
                        // leaves that slot free for the new snap helper attached below.
                        recyclerView.clearOnScrollListeners()
                        recyclerView.onFlingListener = null
                        recyclerView.clearOnConfigurationChangedListener()

                        fixHorizontalComponent(recyclerView, itemViewType)

                        recyclerView.apply {
                            addOnScrollListener(scrollListener)
                            // After a configuration change the carousel is re-snapped once the new
                            // layout is ready. OneShotPreDrawListener runs once just before the
                            // next draw, then removes itself. It finds the current snap view and
                            // scrolls by the x and y distance to its snapped position. If either
                            // the view or the distance is missing, it does nothing.
                            addOnConfigurationChangedListener {
                                OneShotPreDrawListener.add(recyclerView) {
                                    val snapView = snapHelper.findSnapView(layoutManager) ?: return@add
                                    val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView) ?: return@add
                                    recyclerView.scrollBy(distance[0], distance[1])
                                }
                            }
                        }

                        // The helper is attached after the listeners are in place. The jump to
                        // initialPosition makes that item exist after the next layout pass.
                        snapHelper.attachToRecyclerView(recyclerView)
                        layoutManager.scrollToPosition(adapter.initialPosition)

                        // scrollToPosition only brings the item into view, so once it is laid out
                        // it is re-placed centered. The offset is (list width − item width) / 2; a
                        // 1080 px list and a 600 px item give 240 px from the left edge. If the
                        // item view is not found, centering is skipped.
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
                    // Season-episode row. An out-of-range position skips the bind rather than
                    // throwing, and the binding is passed on uncast.
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    bindSeasonEpisodeComponent(binding, component, position)
                }

                22 -> settingRecommendComponent()

                // Three single rich layouts share one path. onBindRichComponentSingle receives the
                // view type and binding and supplies the views to the lambda, which binds this
                // component into them.
                2001, 2002, 2003 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    onBindRichComponentSingle(itemViewType, binding) { backGroundImage, titleImage, description, description2, contentsImage, title ->
                        bindRichComponentSingle(component, position, backGroundImage, titleImage, description, description2, contentsImage, title)
                    }
                }

                // 2004–2006 use separate rich bindings with the same field names, so the branches
                // differ only in their safe cast. A binding of any other class returns without
                // binding anything.
                2004 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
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

                // 2007–2009 follow the same safe-cast pattern with the horizontal rich bindings,
                // passing their contentsList view instead of two image-and-title pairs.
                2007 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    val it = binding as? ListItemHomeRichHorizontalRichBinding ?: return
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

                2010 -> {
                    val component = apiHomeComponentEntityList.getOrNull(position) ?: return
                    // Only the component is passed on; neither the binding nor the position is
                    // handed over.
                    bindRichComponentHorizontalRichOff(component)
                }
            }
        }
    }

    /**
     * Navigation callbacks implemented by the host. The click handlers above call them after a
     * tap, passing ids that fall back to "" when the server omitted them.
     */
    interface ShowOnClickListener {
        /**
         * rankingId receives the component's optional id, or "". rankingApiType tells the ranking
         * and episode ranking rows apart.
         */
        fun addRankingFragment(rankingId: String, rankingApiType: HomeRankingChartPagerFragment.RankingApiType)
        /**
         * Called from the recommend card's SERIES branch, with version 0 when the content is
         * missing.
         */
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addTopicsFragment()
        fun addSpecialFragment()
        fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String?)
        /**
         * Called from the recommend card's EPISODE branch with the same id and version defaults.
         */
        fun addEpisodeFragment(episodeId: String, version: Int)
        /**
         * Called from the recommend card's LIVE branch.
         */
        fun addLiveDetailFragment(id: String, version: Int)
        /**
         * genreId receives the component's optional id, or "", and pagerType follows view type 14
         * or 15.
         */
        fun addNewerEnderFragment(pagerType: HomeNewerEnderChartPagerFragment.PagerType, genreId: String)
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String)
        /**
         * Receives "" when the notice's link is null. externalBrowser may be null and is passed on
         * unchanged.
         */
        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
        fun apiLaterRegistrationError(error: ApiServiceError)
        fun deleteResumeEpisode(componentPosition: Int, componentType: String, contentPosition: Int, contentEntity: ApiHomeComponentEntity.ContentsEntity)
        fun addTalentFragment(talentId: String)
    }
}
