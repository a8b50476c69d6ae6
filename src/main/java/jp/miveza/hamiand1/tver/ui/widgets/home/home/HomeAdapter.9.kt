/*
 * Binds the home screen's rows, one ApiHomeComponentEntity per row, and routes taps from each row
 * to the ShowOnClickListener supplied by the host. Each HomeViewHolder holds a generic
 * ViewDataBinding; each binder casts it to the concrete layout class for its row, fills headers
 * and images, and sets a new nested horizontal adapter that gets this adapter back as its
 * listener. Binders read apiHomeComponentEntityList by adapter position, so that list is the state
 * every row shares. For view type 22, visibility tags need updateContentGlobalVisible to run
 * before visibleComponentTVerTag, because the second only reads the flag the first caches.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.ui.olympic.adapter.HomeOlympicHorizontalProgramAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.favorite.HomeFavoriteAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.horizonbanner.HomeHorizonBannerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.onairliveepisode.OnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.playmore.HomePlayMoreAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.ranking.HomeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.recommendedforyou.HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.RichComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.seasonepisode.SeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.soaringpopularity.HomeSoaringPopularityAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.specialfeature.HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers.HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * Implements the listener interfaces of the nested row adapters, so their callbacks arrive here.
 * The component list is kept as passed in and is indexed directly by position, so every position a
 * binder receives must be within that list.
 */
class HomeAdapter(
    private val showOnClickListener: ShowOnClickListener,
    private val apiHomeComponentEntityList: List<ApiHomeComponentEntity>,
) :
    RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(),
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

    private companion object

    /**
     * Navigation callbacks the host implements. In the code here, moveLink is called with false
     * from the Olympic header and with the nullable alwaysLaunchOpInBrowser flag from banner taps.
     */
    interface ShowOnClickListener {
        fun addRankingFragment(rankingId: String, rankingApiType: HomeRankingChartPagerFragment.RankingApiType)
        fun addNewerEnderFragment(
            pagerType: HomeNewerEnderChartPagerFragment.PagerType,
            genreId: String
        )

        fun addTopicsFragment()
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String)
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addLiveDetailFragment(id: String, version: Int)
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addTalentFragment(talentId: String)
        fun addSpecialFragment()
        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)
        fun apiLaterRegistrationError(error: ApiServiceError)
        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: ApiHomeComponentEntity.ContentsEntity,
        )
    }

    /**
     * Inner, so binders can reach the outer list, showOnClickListener and screenName. Binders that
     * cast binding with "as" throw ClassCastException if they run for a view type whose layout is
     * a different binding class.
     */
    inner class HomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills two fixed content slots, so entity.contents must hold at least two items, or
         * entity.contents[1] throws IndexOutOfBoundsException.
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
                placeholder = R.mipmap.img_episode_noimage_medium,
            )
            // getOrNull plus orEmpty turns a null optional, a null list or a list that is too
            // short into empty text; with one description, description2 shows "".
            description.text = entity.optional?.descriptions?.getOrNull(0).orEmpty()
            description2.text = entity.optional?.descriptions?.getOrNull(1).orEmpty()

            // Local helper that captures entity and the row position. The content is read once at
            // bind time and captured by the click listener, so a tap reports the item as it was
            // when bound.
            fun bindContent(
                imageView: ImageView,
                textView: TextView,
                contentPosition: Int,
            ) {
                val content = entity.contents[contentPosition]
                val thumbnail = getRichContentImage(content)
                imageView.loadGlideImage(
                    thumbnail,
                    null,
                    placeholder = R.mipmap.img_episode_noimage_medium,
                )
                textView.text = getRichTitle(content)
                // Rich taps from this layout always pass the NotTesting pattern and false.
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
         * Header fields are filled the same way as the two-slot layout, but contents of any length
         * go to a horizontal RichComponentAdapter.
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
                placeholder = R.mipmap.img_episode_noimage_medium,
            )
            description.text = entity.optional?.descriptions?.getOrNull(0).orEmpty()
            description2.text = entity.optional?.descriptions?.getOrNull(1).orEmpty()
            // A new adapter replaces the old one on every bind. Its click lambda passes the row
            // position captured here together with the inner position and content to
            // itemClickGALog.
            contentsList.adapter = RichComponentAdapter(
                entity.contents,
                this@HomeAdapter,
                { posInner, content ->
                    itemClickGALog(position, entity, posInner, content)
                },
            )
        }

        /**
         * Rich-off variant on the recommended layout. Its favourite-click lambda reads
         * bindingAdapterPosition when the tap happens rather than at bind time, so it gets
         * RecyclerView.NO_POSITION (-1) if the row has been removed by then.
         */
        private fun bindRichComponentHorizontalRichOff(
            entity: ApiHomeComponentEntity,
        ) {
            binding as ListItemHomeRecommendedForYouBinding
            binding.title.text = entity.label
            binding.recyclerView.adapter =
                HomeRecommendedForYouAdapter(
                    entity = entity,
                    screenNameValue = screenName,
                    listener = this@HomeAdapter,
                    isFirstDisplay = false,
                    itemFavoriteClick = { posInner, content ->
                        itemClickGALog(bindingAdapterPosition, entity, posInner, content)
                    },
                )
            fixHorizontalComponent(
                binding.recyclerView,
                itemViewType,
            )
        }

        /**
         * The detail controls depend on optional.targetURL. Image and clickable area appear
         * whenever it is non-null; the text also needs R.bool.is_tablet to be true.
         */
        private fun settingOlympicHorizontal(position: Int) {
            binding as ListItemHomeOlympicHorizontalBinding

            val entity = apiHomeComponentEntityList[position]

            val targetUrl = entity.optional?.targetURL
            binding.showDetailText.isVisible =
                targetUrl != null && binding.root.resources.getBoolean(R.bool.is_tablet)
            binding.showDetailImg.isVisible = targetUrl != null
            binding.showDetailClickableArea.isVisible = targetUrl != null
            // The tag event is sent before the URL check. Its path is built from position and
            // type; position 3 gives "/3/<type>/all", with the component ID sent as a JSON string.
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
            // The click lambda indexes apiHomeComponentEntityList again when it runs, using the
            // captured position.
            binding.recyclerView.adapter =
                HomeOlympicHorizontalProgramAdapter(
                    apiHomeComponentEntityList[position],
                    { posInner, content ->
                        itemClickGALog(position, apiHomeComponentEntityList[position], posInner, content)
                    },
                )
        }

        /**
         * The logging and navigation run inside the block passed to Exclusive.normal().tap.
         */
        private fun onClickBannerImage(
            position: Int,
            apiContentsEntity: ApiContentEntity,
            alwaysLaunchOpInBrowser: Boolean?,
        ) {
            Exclusive.normal().tap {
                // Always logs content index 0 and contents[0] of the component at position,
                // whichever apiContentsEntity was tapped, so that component's contents must not be
                // empty.
                itemClickGALog(
                    position,
                    apiHomeComponentEntityList[position],
                    0,
                    apiHomeComponentEntityList[position].contents[0],
                )
                // A banner without targetURL is logged but does not navigate.
                apiContentsEntity.targetURL?.let { url ->
                    showOnClickListener.moveLink(url, alwaysLaunchOpInBrowser)
                }
            }
        }

        /**
         * Only view type 22 is checked; getGlobalVisibleRect returns true when any part of the
         * nested list is on screen. Every other type counts as not visible.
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
         * Starts false, so visibleComponentTVerTag sends nothing until updateContentGlobalVisible
         * has run at least once.
         */
        private var isContentGlobalVisible = false

        /**
         * Must be called before visibleComponentTVerTag whenever the visibility may have changed,
         * since the tag method only reads this cached result.
         */
        fun updateContentGlobalVisible() {
            isContentGlobalVisible = isContentGlobalVisible()
        }

        // コンポーネント毎の可視領域の横幅と高さから表示率を算出
        fun visibleComponentTVerTag(
            position: Int
        ) {
            if (!isContentGlobalVisible) return

            // コンポーネント毎の可視領域の横幅と高さから表示率を算出してTverTag送信
            when (itemViewType) {
                // Only the recommended layout sends visibility tags; other view types do nothing.
                22 -> {
                    val bindingRecommendedForYou =
                        binding as ListItemHomeRecommendedForYouBinding

                    // RecyclerViewのレイアウトマネージャがない場合はnull。
                    val recyclerViewLayoutManager =
                        bindingRecommendedForYou.recyclerView.layoutManager
                    // A missing or non-linear layout manager ends the measurement with no tag.
                    val layoutManager = recyclerViewLayoutManager as? LinearLayoutManager ?: return
                    // RecyclerViewを横スクロールしても最初にヒットする子のaddapterPositionを使う
                    val firstVisibleItem =
                        layoutManager.findFirstVisibleItemPosition()
                    // 表示しているアイテムのうち、一番後のアイテムを取得
                    val lastVisibleItem =
                        layoutManager.findLastVisibleItemPosition()
                    // When the list is empty, findFirstVisibleItemPosition returns -1, the lookup
                    // yields null and the elvis below returns early. The lookup also yields null
                    // if that item has no laid-out holder.
                    val findViewHolderForAdapterPosition =
                        bindingRecommendedForYou.recyclerView
                            .findViewHolderForAdapterPosition(
                                firstVisibleItem
                            )
                    // The first visible item's size is used as the unit for both ratios.
                    val coverImageViewWidth =
                        (findViewHolderForAdapterPosition
                            ?: return
                                ).itemView.width
                    val coverImageViewHeight = findViewHolderForAdapterPosition.itemView.height

                    // This rect is for the whole nested RecyclerView, not for the first item; it
                    // is compared with one item's size.
                    val firstItemGlobalVisibleRect = Rect()
                    bindingRecommendedForYou.recyclerView.getGlobalVisibleRect(
                        firstItemGlobalVisibleRect,
                    )

                    // A rect with both sides zero means nothing is measurable, so no tag is sent.
                    if (firstItemGlobalVisibleRect.width() == 0 &&
                        firstItemGlobalVisibleRect.height() == 0
                    ) return

                    // Adds the pixels already scrolled past to the visible width. With items 300
                    // px wide, 450 px scrolled and 900 px visible, (450 + 900) / 300 = 4.5 item
                    // widths have been seen.
                    val hideX =
                        bindingRecommendedForYou.recyclerView.computeHorizontalScrollOffset()
                    val visibleWidth =
                        (
                                hideX + firstItemGlobalVisibleRect.width()
                                ).toDouble() / coverImageViewWidth.toDouble()

                    // Caps the count at the number of items up to the last visible one. With
                    // lastVisibleItem 4 the cap is 5, so 4.5 stays; had the ratio been 6.2, it
                    // would send 5.
                    val percentX = kotlin.math.min(
                        (visibleWidth),
                        (lastVisibleItem + 1).toDouble(),
                    )
                    // Visible height over one item's height, capped at 1.0. A 150 px visible
                    // height for a 300 px item gives 0.5.
                    val percentY = kotlin.math.min(
                        (
                                firstItemGlobalVisibleRect.height().toDouble() /
                                        coverImageViewHeight.toDouble()
                                ),
                        1.0,
                    )
                    // Sends the outer row position with both ratios; percentX can exceed 1 because
                    // it counts item widths.
                    sendVisibleRecommendTVerTag(position, percentX, percentY)
                }
            }
        }
    }
}
