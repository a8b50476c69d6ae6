/*
 * Binds the home screen's list of HomeComponent sections into a RecyclerView and sends taps to a
 * host ShowOnClickListener. HomeViewHolder fills each row from the shared
 * apiHomeComponentEntityList by adapter position. Rich components come in three forms: two fixed
 * content slots, a nested horizontal list, or a fallback that reuses the recommended-for-you row.
 * Thumbnail URLs are built through TVerApp according to each content's type. Each tap handler logs
 * the click first and then moves on to navigation.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.feature.home.widgets.home.item.favorite.V6HomeFavoriteAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner.V6HomeHorizonBannerAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode.V6HomeOnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.playmore.V6HomePlayMoreAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

/**
 * The adapter passes itself as the listener to each nested row adapter it creates, so nested taps
 * come back here. apiHomeComponentEntityList is mutable and is read by adapter position, so its
 * order must match the rows on screen.
 */
class V6HomeAdapter(
    private val showOnClickListener: ShowOnClickListener,
    internal val apiHomeComponentEntityList: MutableList<HomeComponent>,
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
     * Callbacks from the host screen. Ids come paired with a version number, and the version also
     * goes into the thumbnail URL calls.
     */
    interface ShowOnClickListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addSeriesFragment(seriesId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)
        fun addSpecialFragment()
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?)
        /**
         * externalBrowser is nullable. onClickBannerImage passes it through as received.
         */
        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String?)
        fun addRankingFragment(rankingId: String, rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType)
        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)
        fun addTalentFragment(talentId: String)
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents,
        )
    }

    /**
     * An inner class, so it can read the outer list, the listener and screenName. The binding is
     * typed generically, and each bind method casts it to the layout it expects.
     */
    inner class HomeViewHolder(itemView: View, private val binding: ViewDataBinding) : RecyclerView.ViewHolder(itemView) {
        /**
         * Missing content falls back to id "" and version 0. Types other than the five listed give
         * an empty URL. For example, an EPISODE with id "e1" and version 3 calls
         * getEpisodeThumbnailURL("e1", 3, SMALL).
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
         * The click is logged before the branch, so every tap is recorded, even for types that
         * lead nowhere. The five matched types match those in getRichContentImage.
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
            // Read only by the SPECIAL_FEATURE branch, which sends the parent main id along with
            // its own id. SPECIAL_FEATURE_MAIN instead passes its own id as the main id and null
            // as the second argument.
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
         * Fills the header from entity.optional and then fills two fixed slots with contents 0 and
         * 1. contents must hold at least two entries, because each slot reads contents[index]
         * directly.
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
            titleImage.loadGlideImage(optional?.titleImageURL ?: "", placeHolder = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium)
            // getOrNull leaves a field blank when there are fewer descriptions. With one
            // description, description2 gets "".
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
         * holder is always the calling view holder. index is both the content slot and the inner
         * position sent to click logging.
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
                placeHolder = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium,
                bottomLeftCornerRadiusDp = 16,
            )
            title.text = getRichTitle(contents)

            // The listener captures contents, component and position at bind time. A click later
            // reports those values, not a fresh lookup.
            contentsImage.setOnClickListener {
                // This layout always reports NotTesting with testing off, so its clicks never
                // count as part of an A/B pattern.
                onClickRichContent(contents, component, position, index, V6HomeRichComponent.RichComponentABTestingPattern.NotTesting, false)
            }
        }

        /**
         * Same header as the separate layout, but every content goes to a nested
         * V6HomeRichComponentAdapter. Clicks there come back through this adapter's listener
         * methods, and the lambda logs them against the outer position.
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
            // Called before the header and adapter are set, with this holder's current
            // itemViewType.
            fixHorizontalComponent(contentsList, itemViewType)

            backGroundImage.loadImage(optional?.backgroundImageURL ?: "")
            titleImage.loadGlideImage(optional?.titleImageURL ?: "", placeHolder = jp.miveza.hamiand1.feature.home.R.mipmap.img_v6_home_episode_noimage_medium)
            description.text = optional?.descriptions?.getOrNull(0) ?: ""
            description2.text = optional?.descriptions?.getOrNull(1) ?: ""
            // A new nested adapter is made on every bind and replaces the one from the previous
            // row that used this holder.
            contentsList.adapter = V6HomeRichComponentAdapter(
                entity.contents,
                this@V6HomeAdapter,
                { posInner, content -> itemClickGALog(position, entity, posInner, content) },
            )
        }

        /**
         * Used when the rich layout is off: the component is shown as a titled recommended-for-you
         * row. A position beyond the list returns early and leaves the views as they were.
         */
        private fun bindRichComponentHorizontalRichOff(position: Int) {
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return
            // The holder must have been created with the recommended-for-you layout, or this cast
            // throws ClassCastException.
            val binding = binding as ListItemV6HomeRecommendedForYouBinding
            binding.title.text = entity.label
            val recyclerView = binding.recyclerView
            // needsMediaMore = false is passed to the row adapter. Clicks are logged against the
            // outer position through the callback.
            recyclerView.adapter = V6HomeRecommendedForYouAdapter(
                entity,
                screenName,
                this@V6HomeAdapter,
                needsMediaMore = false,
                callback = { posInner, content -> itemClickGALog(position, entity, posInner, content) },
            )
            // Unlike the horizontal rich layout, this is called after the adapter is set.
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        // バナーをタップされたときの処理
        private fun onClickBannerImage(position: Int, apiContentsEntity: ContentResponse, externalBrowser: Boolean?) = V6HomeExclusive.normal().tap {
            // Logs inner position 0 and the component's first content, whichever banner was
            // tapped. position must be a valid index, and that component's contents must not be
            // empty.
            itemClickGALog(position, apiHomeComponentEntityList[position], 0, apiHomeComponentEntityList[position].contents[0])
            // The link is opened only when targetURL is non-null. A null URL still gets the click
            // log above but leads nowhere.
            apiContentsEntity.targetURL?.let { targetUrl ->
                showOnClickListener.moveLink(targetUrl, externalBrowser)
            }
        }
    }
}
