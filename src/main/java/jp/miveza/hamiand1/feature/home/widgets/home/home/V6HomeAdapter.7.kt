package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeCommonBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoticeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpikeRankingBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.feature.home.widgets.home.item.braze.BrazeRichHorizontalAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.favorite.V6HomeFavoriteAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner.V6HomeHorizonBannerAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode.V6HomeOnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.playmore.V6HomePlayMoreAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingBackgroundImageLoader
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingScrollListener
import jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking.V6HomeSpikeRankingSnapHelper
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

/**
 * Positions index apiHomeComponentEntityList directly, so the list must match what the adapter has
 * been notified of.
 */
@Suppress("TooManyFunctions")
class V6HomeAdapter(
    /** リスナ.  */
    private val showOnClickListener: ShowOnClickListener,
    /** 表示対象のコンポーネントリスト.  */
    internal val apiHomeComponentEntityList: MutableList<HomeComponent>,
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
     * Stays empty until assigned, and while empty the Braze row binds nothing.
     */
    private var brazeComponentList: List<BrazeComponent> = emptyList()

    /**
     * Wraps one binding, and each setting method casts it to its own layout type.
     */
    inner class HomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * スペシャルコンテンツボタンView設定.
         *
         * @param position position
         */
        private fun settingSpecialContentsView(position: Int) {
            // Throws ClassCastException if the holder's binding does not match this layout, so the
            // binding used must match the item's view type.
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

            val specialMainID = component.optional?.specialContent?.content?.specialMainID
            binding.seeAllClickableArea.setOnClickListener {
                // With no specialMainID the tap does nothing, and no click event is sent.
                specialMainID?.run {
                    V6HomeExclusive
                        .normal()
                        .tap {
                            showOnClickListener.addSpecialFeatureDetailsFragment(this, null)
                            // The event path has the form "/<position>/<type>/all".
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
            // contents[0] throws IndexOutOfBoundsException when the notice component has no
            // contents.
            val content = component.contents[0].content
            binding.run {
                title.text = content?.title
                body.text = content?.body
                details.text = content?.anchorText
                details.setOnClickListener {
                    V6HomeExclusive
                        .normal()
                        .tap {
                            sendTVerTagEvent(
                                this@V6HomeAdapter,
                                "app",
                                "click",
                                "/$position/info/0/info/${content?.id}",
                                """{"component_id": "${component.componentID}"}""",
                            )
                            // The click event is always sent; navigation happens only when
                            // targetURL is non-null.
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
                // Empty favorites clear the title and adapter so a recycled holder does not keep
                // the previous row's data.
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
                    // Blur radius of 25 on both axes, with CLAMP tiling at the edges; below API 31
                    // the images are shown without blur.
                    val effect =
                        RenderEffect.createBlurEffect(
                            25.0f,
                            25.0f,
                            Shader.TileMode.CLAMP,
                        )
                    backgroundBackThumbnailImage2.setRenderEffect(effect)
                    backgroundFrontThumbnailImage2.setRenderEffect(effect)
                }
                // The 1.3 scaling applies on every API level, not only where the blur is set.
                backgroundBackThumbnailImage2.scaleX = 1.3f
                backgroundBackThumbnailImage2.scaleY = 1.3f
                backgroundFrontThumbnailImage2.scaleX = 1.3f
                backgroundFrontThumbnailImage2.scaleY = 1.3f

                // first() throws NoSuchElementException when contents is empty, so this layout
                // needs at least one item.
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
                val snapHelper = V6HomeSpikeRankingSnapHelper()
                val adapter =
                    V6HomeSpikeRankingAdapter(
                        component.contents,
                    ) { _, _ -> }
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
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

                // The holder is recycled, so scroll listeners from an earlier bind (including the
                // old snap helper's) would otherwise pile up and keep loading backgrounds for
                // stale contents.
                recyclerView.clearOnScrollListeners()
                // A fresh SnapHelper is attached on every bind, and
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
                // already has an OnFlingListener, so the one left by the previous bind must be
                // cleared first.
                recyclerView.onFlingListener = null
                // Clears the configuration listener added by the previous bind before a new one is
                // registered below.
                recyclerView.clearOnConfigurationChangedListener()
                fixHorizontalComponent(recyclerView, itemViewType)
                recyclerView.addOnScrollListener(scrollListener)
                // After a configuration change the widths change, so the list is scrolled by the
                // snap helper's remaining distance once the next layout is done.
                recyclerView.addOnConfigurationChangedListener {
                    // 構成変更後にスナップ位置を補正
                    recyclerView.doOnPreDraw {
                        // If no snap view or distance is found, the position is left as it is.
                        val snapView = snapHelper.findSnapView(layoutManager) ?: return@doOnPreDraw
                        val distance =
                            snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView) ?: return@doOnPreDraw
                        recyclerView.scrollBy(distance[0], distance[1])
                    }
                }
                snapHelper.attachToRecyclerView(recyclerView)
                // This first jump only brings the initial item into the layout; the pre-draw step
                // below centres it.
                layoutManager.scrollToPosition(adapter.initialPosition)
                // 初期位置のアイテムを中央に配置
                recyclerView.doOnPreDraw {
                    val initialView = layoutManager.findViewByPosition(adapter.initialPosition) ?: return@doOnPreDraw
                    layoutManager.scrollToPositionWithOffset(
                        adapter.initialPosition,
                        (recyclerView.width - initialView.width) / 2,
                    )
                }
            }
        }

        private fun settingBrazeRichComponent() {
            // A binding of another type makes this a no-op instead of a crash.
            val binding = binding as? ListItemV6HomeCommonBinding ?: return
            val componentList =
                brazeComponentList
                    .mapNotNull { component ->
                        component.contentCard
                            ?.takeIf {
                                // Only cards whose horizontalArea is 2 are shown in this row.
                                it.horizontalArea != null &&
                                    it.horizontalArea == 2
                            }?.let { component }
                    }
            // With no matching cards it returns early and leaves the views as they were bound
            // before.
            if (componentList.isEmpty()) return
            // The row title comes from the first matching card.
            val title = componentList.first().contentCard?.horizontalName
            binding.run {
                this.title.text = title
                // Braze rows never show the see-all control.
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
    }

    private companion object
}
