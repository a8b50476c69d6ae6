/*
 * Binds a list of home-screen components to RecyclerView rows and sends taps from those rows and
 * their nested adapters to a ShowOnClickListener that the host supplies. Each view holder reads
 * its component from apiHomeComponentEntityList by adapter position. It then casts its
 * ViewDataBinding to the layout-specific binding class it expects and fills that layout's views. A
 * position outside the list, or a binding of another class, leaves the row untouched.
 * Season-episode rows get a new nested adapter on each bind and send tag events built from the row
 * position, while rich rows take images, texts and a remote-config A/B pattern from the
 * component's optional data.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichPortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparatePortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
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
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import timber.log.Timber

/**
 * Holds the component list as given and reads it by adapter position at bind time. The adapter
 * also implements the nested item adapters' listener interfaces, so it can be passed to them as
 * their listener, as the season-episode bind does.
 */
class V6HomeAdapter(
    val apiHomeComponentEntityList: List<HomeComponent>,
    private val showOnClickListener: ShowOnClickListener,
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
     * Navigation and action callbacks implemented by the host. The view holders call them once a
     * tap has been resolved to ids, for example addSeriesFragment with the first content's series
     * id.
     */
    interface ShowOnClickListener {
        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)

        fun addNewerEnderFragment(pagerType: V6HomeNewerEnderChartPagerFragment.PagerType, genreId: String)

        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)

        fun addRankingFragment(rankingId: String, rankingApiType: V6HomeRankingChartPagerFragment.RankingApiType)

        fun addSeriesFragment(seriesId: String, version: Int)

        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String)

        fun addSpecialFragment()

        fun addTalentFragment(talentId: String)

        /**
         * Takes the row position and component type together with the position and entity of the
         * content inside that row.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents,
        )

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
    }

    /**
     * Keeps the binding created for its view type. Each bind method below checks that binding
     * against one concrete binding class and does nothing on a mismatch, so the method called must
     * match the layout the row was created with.
     */
    inner class HomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        // region コンポーネントをバインド
        // シーズンエピソードコンポーネント
        private fun bindSeasonEpisodeComponent(
            binding: ViewDataBinding,
            position: Int,
        ) {
            // The binding parameter shadows the holder's field here. A position past the end of
            // the list returns before any view is touched, leaving whatever an earlier bind set.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return
            Timber.d("bind data $entity")

            (binding as? ListItemV6HomeSeasonEpisodeComponentBinding)?.run {

                // Called with the nested list and this row's view type before the label, click
                // handler and adapter are set.
                fixHorizontalComponent(contents, itemViewType)

                // コンポーネント名
                label.text = entity.label

                // コンポーネント名・・・タップで「全て表示」
                labelFrame.setOnClickListener {

                    // Only the first content's series is opened. With no contents, or a null
                    // content, the tap does nothing and sends no tag event. A null seriesID
                    // becomes an empty string.
                    entity.contents.firstOrNull()?.content?.run {

                        // The tag path joins the row position and the component type, so row 3
                        // gives /3/type/all. The nested adapter's click lambda below puts the
                        // tapped content's index in place of all, for example /3/type/0. A new
                        // nested adapter is created on every bind, with this outer adapter as its
                        // listener.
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

            // Delegates to onBindRichComponentSingle with the view type and the holder's binding.
            // The lambda receives the layout's views and forwards them, with the entity looked up
            // here, to bindRichComponentSingle.
            val entity = apiHomeComponentEntityList.getOrNull(position) ?: return

            onBindRichComponentSingle(
                viewType = itemViewType,
                binding1 = binding,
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

            // The plain, port and land separate variants differ only in the binding class they
            // accept, so at most one of them binds a given row. Each passes two content images and
            // two titles.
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

            // Port layout counterpart of settingRichSeparate; it returns early on a missing entity
            // just like the others.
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

            // Land layout counterpart; a row inflated with any other binding class is skipped by
            // the safe cast.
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

            // Like the separate variants, the plain, port and land horizontal layouts each have
            // their own method. Each passes one contentsList instead of two image and title pairs.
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

            // Port layout counterpart of settingRichHorizontal.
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

            // Land layout counterpart of settingRichHorizontal.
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
         * With empty entity.contents the bind returns after the background image is set, leaving
         * the other views as they were. Only the first content is shown and made clickable.
         */
        private fun bindRichComponentSingle(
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
            val content = entity.contents.getOrNull(0) ?: return

            // ロゴ画像(左側上段にロゴ画像など)
            val seriesLogoImageURL = entity.optional?.titleImageURL.orEmpty()
            // A missing titleImageURL becomes an empty string, and the medium no-image mipmap is
            // passed as the third argument. Next, missing first or second descriptions become
            // empty strings, so a single description leaves description2 blank.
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
            // The pattern is recomputed on each bind from three remote-config values. The same
            // pattern and flag are captured by the click listener below, so a later config change
            // reaches taps only after the row is bound again.
            val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                enabledAbTesting,
                AppRemoteConfig.richComponentAfterPattern
            )

            // PatternA and NotTesting pass an extra argument 4 to loadGlideImage. Every other
            // pattern uses the three-argument call with the same URL and placeholder.
            when (abTestingPattern) {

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

            // The handler always reports content index 0, matching the single content this layout
            // shows.
            contentsImage.setOnClickListener {
                onClickRichContent(content, entity, position, 0, abTestingPattern, enabledAbTesting)
            }
        }

        /**
         * Program, Extra and Live contents show content.title, while Features and Series show
         * content.seriesTitle. Any other type, or a null content, yields an empty string rather
         * than null.
         */
        private fun HomeComponent.Contents.getRichTitle(): String = when (this.type) {
            HomeComponent.ComponentType.Program -> this.content?.title
            HomeComponent.ComponentType.Features,
            HomeComponent.ComponentType.Series -> this.content?.seriesTitle
            HomeComponent.ComponentType.Extra,
            HomeComponent.ComponentType.Live -> this.content?.title
            else -> null
        }.orEmpty()
        // endregion
    }
}
