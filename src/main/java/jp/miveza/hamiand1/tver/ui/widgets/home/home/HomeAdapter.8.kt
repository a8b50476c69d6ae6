/*
 * Turns a fixed list of home-screen components into RecyclerView rows, most of which hold a nested
 * horizontal adapter built from that row's component entity. HomeAdapter passes itself as the
 * listener to every nested adapter, so clicks inside a row come back to it, and
 * ShowOnClickListener is the outward channel for navigation requests such as opening a series.
 * Each nested click builds an analytics path from the row index and the item index and sends it
 * through TVerLog, and some rows also send it through sendTVerTagEvent. Rich rows are bound from
 * the component's optional images and texts plus its first content, and the thumbnail style
 * follows a remote-config A/B pattern. A click on a rich row first logs the click and then picks a
 * detail screen from the content's type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouBinding
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment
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
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

// RecyclerView adapter for the home screen.
// HomeViewHolder binds each home component type to its views and handles the click actions for rich components.
class HomeAdapter(
    private val showOnClickListener: ShowOnClickListener,
    private val apiHomeComponentEntityList: List<ApiHomeComponentEntity>
) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(), HomePlayMoreAdapter.PlayMoreAdapterListener,
    HomeTopicPerformersAdapter.AddTopPerformersListener, HomeRankingAdapter.ItemSelectedListener,
    HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener, HomeSoaringPopularityAdapter.AddSeriesFragmentListener,
    HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    OnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener, HomeHorizonBannerAdapter.ItemSelectedListener,
    HomeFavoriteAdapter.ItemSelectedListener, SeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    RichComponentAdapter.RichComponentAdapterListener, IHasScreenName {

    private companion object

    /**
     * Callbacks the host screen implements to carry out navigation and other actions the rows
     * request; on this page only addSeriesFragment is called, from the season-episode label.
     */
    interface ShowOnClickListener {

        fun addOlympicEpisodeFragment(id: String, type: String, contentId: String)

        fun addSeriesFragment(seriesId: String, version: Int)

        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)

        fun addTalentFragment(talentId: String)

        fun addRankingFragment(rankingId: String, rankingApiType: HomeRankingChartPagerFragment.RankingApiType)

        fun addNewerEnderFragment(pagerType: HomeNewerEnderChartPagerFragment.PagerType, genreId: String)

        fun addTopicsFragment()

        fun addSpecialFragment()

        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?)

        fun moveLink(targetUrl: String, externalBrowser: Boolean?)

        fun apiLaterRegistrationError(error: ApiServiceError)

        /**
         * Takes both the component's row position and the content's position inside it, with the
         * component type and the content entity, so the host can find the exact item to remove.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: ApiHomeComponentEntity.ContentsEntity
        )
    }

    /**
     * Keeps one data binding for each row; the setting and bind methods cast it to the generated
     * binding of their layout, so each must only run for the view type whose layout made this
     * holder.
     */
    inner class HomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 放送中のライブエピソード
         */
        private fun settingOnAirLiveEpisode() {

            // A hard cast, so binding a holder of another layout here throws ClassCastException.
            val binding = this.binding as ListItemHomeOnAirLiveEpisodeBinding
            // position is read from the holder when this runs, so the label comes from the entity
            // at the row's current index.
            binding.title.setText(apiHomeComponentEntityList[position].label)

            val recyclerView = binding.recyclerView
            // The click lambda reads position when the click happens, not when the row is bound;
            // row 3, item 5 logs "/3/5".
            recyclerView.adapter = OnAirLiveEpisodeAdapter(
                apiHomeComponentEntityList[position],
                this@HomeAdapter
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/$contentPosition"
                )
            }
            // Passes the row's view type along with the nested list so the shared helper can treat
            // it by component type.
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * おすすめ
         */
        private fun settingRecommendedForYou(onAir: Boolean) {

            val binding = this.binding as ListItemHomeRecommendedForYouBinding
            val entity = apiHomeComponentEntityList[position]
            binding.title.setText(entity.label)

            val recyclerView = binding.recyclerView
            // onAir is passed straight through; this method and settingRecommendComponent differ
            // only in that flag, the log path and the extra tag event.
            recyclerView.adapter = HomeRecommendedForYouAdapter(
                apiHomeComponentEntityList[position],
                this@HomeAdapter.screenName,
                this@HomeAdapter,
                onAir
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/$contentPosition"
                )
            }
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * Uses the same layout and adapter as settingRecommendedForYou with onAir fixed to false,
         * but its click path also holds the component type.
         */
        private fun settingRecommendComponent() {

            val binding = this.binding as ListItemHomeRecommendedForYouBinding
            val entity = apiHomeComponentEntityList[position]
            binding.title.setText(entity.label)

            val recyclerView = binding.recyclerView
            // The entity read once above is reused here and in the lambda, so the logged type
            // matches the list that was bound.
            recyclerView.adapter = HomeRecommendedForYouAdapter(
                entity,
                this@HomeAdapter.screenName,
                this@HomeAdapter,
                false
            ) { contentPosition, _ ->
                TVerLog.sendEvent(
                    true, false, screenName,
                    TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/$contentPosition"
                )
                // Sends the same path through a second channel; for row 2, a component type of T
                // and item 0 both channels get "/2/T/0".
                sendTVerTagEvent(this@HomeAdapter, "app", "click", "/$position/${entity.type}/$contentPosition")
            }
            fixHorizontalComponent(recyclerView, itemViewType)
        }

        /**
         * シーズンエピソードコンポーネント
         * list_item_season_episode_component.xml
         */
        private fun bindSeasonEpisodeComponent(
            dataBinding: ViewDataBinding,
            entity: ApiHomeComponentEntity,
            position: Int
        ) {
            // The position parameter hides the holder's position property, so the logs below use
            // the value the caller passed in, not the one read at click time.
            Timber.d("bind data $entity")

            (dataBinding as? ListItemSeasonEpisodeComponentBinding)?.also { binder ->

                fixHorizontalComponent(binder.contents, itemViewType)
                // A safe cast: if the binding is of another layout, the whole block is skipped and
                // the row is left unbound, without an exception.
                binder.label.text = entity.label
                // Tapping the label opens the series of the component's first content, not of the
                // item that was tapped.
                binder.labelFrame.setOnClickListener {
                    // Does nothing, not even the log, when the contents are empty or the first
                    // entry has no content.
                    entity.contents.firstOrNull()?.content?.also { content ->
                        TVerLog.sendEvent(
                            true, false, screenName,
                            TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/all"
                        )
                        sendTVerTagEvent(this@HomeAdapter, "app", "click", "/$position/${entity.type}/all")
                        // A missing seriesID is passed on as an empty string rather than skipping
                        // the call.
                        showOnClickListener.addSeriesFragment(content.seriesID ?: "", content.version)
                    }
                }
                binder.contents.apply {
                    // The whole contents list goes to the nested adapter, and each item click logs
                    // "/<position>/<type>/<index>" to both TVerLog and the tag event.
                    adapter = SeasonEpisodeComponentAdapter(
                        items = entity.contents,
                        adapterListener = this@HomeAdapter,
                        clickListener = { contentPosition, _ ->
                            TVerLog.sendEvent(
                                true, false, screenName,
                                TVerLog.GAType.EVENT, "app", "click", "/$position/${entity.type}/$contentPosition"
                            )
                            sendTVerTagEvent(this@HomeAdapter, "app", "click", "/$position/${entity.type}/$contentPosition")
                        }
                    )
                }
            }
        }

        /**
         * リッチコンポーネントScreen
         */
        fun bindRichComponentSingle(
            entity: ApiHomeComponentEntity,
            position: Int,
            backGroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            description: TextView,
            description2: TextView,
            contentsImage: ImageView,
            title: TextView
        ) {

            // 背景画像
            backGroundImage.loadImage(entity.optional?.backgroundImageURL ?: "")

            // Needs at least one content: an empty list throws IndexOutOfBoundsException, and
            // later contents are never shown by this single layout.
            val content = entity.contents[0]

            // タイトル画像
            loadGlideImage(
                titleImage,
                entity.optional?.titleImageURL ?: "",
                null,
                R.mipmap.img_episode_noimage_medium
            )
            // 説明文章
            description.text = entity.optional?.descriptions?.getOrNull(0) ?: ""
            // Lines are read by index with getOrNull, so a list of one description leaves this
            // second text empty instead of throwing.
            description2.text = entity.optional?.descriptions?.getOrNull(1) ?: ""
            // リッチコンテントサムネイル
            val thumbnailUrl = content.getRichContentImage()
            // Read once and handed to the click handler, so the click is logged with the same flag
            // that chose the image style here.
            val isAbTestingFlag = AppRemoteConfig.enabledRichComponentAbTesting
            // The pattern is worked out from the current pattern, the testing flag and the after
            // pattern, all read from remote config at bind time.
            val abTestingPattern = HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                isAbTestingFlag,
                AppRemoteConfig.richComponentAfterPattern
            )
            when (abTestingPattern) {
                // PatternA and NotTesting load the thumbnail with the extra argument 4, while
                // every other pattern uses the call without it.
                HomeRichComponent.RichComponentABTestingPattern.PatternA, HomeRichComponent.RichComponentABTestingPattern.NotTesting -> {
                    loadGlideImage(
                        contentsImage,
                        thumbnailUrl,
                        null,
                        R.mipmap.img_episode_noimage_medium,
                        4
                    )
                }

                else -> {
                    loadGlideImage(
                        contentsImage,
                        thumbnailUrl,
                        null,
                        R.mipmap.img_episode_noimage_medium
                    )
                }
            }
            // リッチコンテントサブタイトル
            title.text = content.getRichTitle()

            // Only the thumbnail takes clicks; the inner index is always 0 because this layout
            // shows a single content.
            contentsImage.setOnClickListener {
                onClickRichContent(content, entity, position, 0, abTestingPattern, isAbTestingFlag)
            }
        }

        /**
         * SERIES, SPECIAL and SPECIAL_MAIN show the content's own title, while EPISODE and
         * LIVE_EPISODE show the title of their series; any other type, or a null field, gives "".
         */
        private fun ApiHomeComponentEntity.ContentsEntity.getRichTitle(): String {
            val type = ApiHomeComponentEntity.getType(this.type)
            return when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES,
                ApiHomeComponentEntity.ComponentType.SPECIAL,
                ApiHomeComponentEntity.ComponentType.SPECIAL_MAIN -> this.content?.title
                ApiHomeComponentEntity.ComponentType.EPISODE,
                ApiHomeComponentEntity.ComponentType.LIVE_EPISODE -> this.content?.seriesTitle
                else -> null
            } ?: ""
        }

        /**
         * Picks the SMALL thumbnail URL builder that matches the content's type, or returns "" for
         * a type outside the five handled.
         */
        private fun ApiHomeComponentEntity.ContentsEntity.getRichContentImage(): String {
            val type = ApiHomeComponentEntity.getType(this.type)
            // With no content, the id falls back to "" and the version to 0, and the URL builder
            // is still called with them.
            val contentID = this.content?.id ?: ""
            val version = this.content?.version ?: 0
            return when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    TVerApp.getSeriesThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    TVerApp.getEpisodeThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.LIVE_EPISODE -> {
                    TVerApp.getLiveEpisodeThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL -> {
                    TVerApp.getSpecialThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL_MAIN -> {
                    TVerApp.getSpecialMainThumbnailURL(
                        contentID,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }
                else -> ""
            }
        }


        /**
         * RICHコンポーネントコンテンツクリック時
         */
        private fun onClickRichContent(
            content: ApiHomeComponentEntity.ContentsEntity,
            component: ApiHomeComponentEntity,
            position: Int,
            posInner: Int,
            abTestingSampling: HomeRichComponent.RichComponentABTestingPattern,
            enabledAbTesting: Boolean
        ) {

            // GAログ送信
            itemClickGALogForRichComponent(
                homePosition = position,
                component = component,
                posInner = posInner,
                contentEntity = content,
                allRich = true,
                abTestingSampling,
                enabledAbTesting
            )
            // Sent after the rich-component click log and before navigation, with only the screen
            // name.
            TVerLog.sendEvent(
                false, false, screenName
            )

            // The type comes from the content's own type string, not the component's, so one rich
            // row could lead to different screens for different contents.
            val type = ApiHomeComponentEntity.getType(content.type)
            // A missing content sends "" and version 0 to the navigation calls below, so they
            // still run.
            val contentID = content.content?.id ?: ""
            val version = content.content?.version ?: 0

            //アクション判定
            when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    // シリーズ詳細画面へ遷移
                    addSeriesFragment(contentID, version)
                }

                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    // エピソード詳細画面へ遷移
                    addEpisodeFragment(contentID, version)
                }

                ApiHomeComponentEntity.ComponentType.LIVE_EPISODE -> {
                    // ライブエピソード詳細画面へ遷移
                    addLiveDetailFragment(contentID, version)
                }

                // A SPECIAL content opens its parent special: specialMainID is the first argument
                // and the content's own id is the second.
                ApiHomeComponentEntity.ComponentType.SPECIAL -> {
                    val specialMainId = content.content?.specialMainID ?: ""
                    addSpecialFutureFragment(specialMainId, contentID)
                }

                // A SPECIAL_MAIN content is itself the main special, so its id goes first and the
                // second id is null. Types not listed are logged but open nothing.
                ApiHomeComponentEntity.ComponentType.SPECIAL_MAIN -> {
                    addSpecialFutureFragment(contentID, null)
                }
                else -> {}
            }
        }

    }
}
