/*
 * Adapter for a home screen RecyclerView whose rows are API home components; it also implements
 * the listener interfaces of the nested per-component adapters and relays their callbacks to the
 * one ShowOnClickListener it is given. onRequest sends one recommend-request tag log per RECOMMEND
 * component, reading a transaction ID from transactionIdList by component position, so that list
 * has to be filled (initializeTransactionId) before the IDs are read. Click helpers log each tap
 * twice, through TVerLog.sendEvent and sendTVerTagEvent, with a slash-separated label, and
 * showOnItemClick picks the listener call from the content type. Pin and favorite icons are
 * tracked in iconAndIdMap so every ImageView showing the same id is redrawn together, gated by
 * mLaterRegistering.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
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
import timber.log.Timber

/**
 * The constructor listener is the only outward path for navigation; the overrides further down
 * forward child-adapter callbacks to it one-to-one, renaming a few on the way.
 */
class HomeAdapter(
    private val showOnClickListener: ShowOnClickListener,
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
    private companion object

    /**
     * Host-side callbacks: the adapter only decides which one to call and with what arguments, the
     * host carries out the screen change or deletion.
     */
    interface ShowOnClickListener {
        fun addNewerEnderFragment(pagerType: HomeNewerEnderChartPagerFragment.PagerType, genreId: String)
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addSpecialFragment()
        fun addTopicsFragment()
        fun addLiveDetailFragment(id: String, version: Int)
        fun addRankingFragment(rankingId: String, rankingApiType: HomeRankingChartPagerFragment.RankingApiType)
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?)
        fun addTalentFragment(talentId: String)
        fun moveLink(targetUrl: String, externalBrowser: Boolean?)
        /**
         * The third argument differs by caller: showOnItemClick passes content.id for an Olympic
         * episode and content.gameUnitCode for an Olympic live item.
         */
        fun addOlympicEpisodeFragment(id: String, type: String?, contentId: String?)
        /**
         * Both positions are handed over so the host can locate the component and the entry inside
         * it that is being removed.
         */
        fun deleteResumeEpisode(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: ApiHomeComponentEntity.ContentsEntity
        )
        fun apiLaterRegistrationError(error: ApiServiceError)
    }

    /**
     * One flag for both pin and favorite icons: while true, updateLaterState and
     * updateFavoriteState disable every icon with the tapped id instead of drawing its saved
     * state.
     */
    private var mLaterRegistering = false

    /**
     * A single shared instance, so fixHorizontalComponent can remove and re-add the very same
     * object on every horizontal list.
     */
    private val horizontalComponentTouchListener = HorizontalHomeComponentTouchListener()
    private val apiHomeComponentEntityList: MutableList<ApiHomeComponentEntity> = mutableListOf()
    /**
     * Pin state keyed by content id; a missing key or false both draw the not-pinned image.
     */
    private val isLaterList: HashMap<String, Boolean> = HashMap()
    /**
     * Maps each icon view to the id it shows; several views can share one id, and the update
     * methods change all of them at once.
     */
    private val iconAndIdMap: HashMap<ImageView, String?> = HashMap()
    /**
     * Favorite state keyed by id, read the same way as isLaterList: only an explicit true draws
     * the active-on image.
     */
    private val isFavoriteList: HashMap<String, Boolean> = HashMap()

    // コンポーネント位置ごとのトランザクション ID
    private val transactionIdList: MutableList<UUID> = mutableListOf()

    /**
     * recommend 要求イベントを一括に送信する関数
     */
    fun onRequest(apiHomeComponentEntityList: List<ApiHomeComponentEntity>) {
        // Runs before the loop because transactionIdList is read by componentPosition below.
        this.initializeTransactionId(apiHomeComponentEntityList)
        // componentPosition is the index in the full list passed in, counting non-RECOMMEND
        // entries too, so the label position matches the row on screen.
        for ((componentPosition, componentEntity) in apiHomeComponentEntityList.withIndex()) {
            when (componentEntity.type) {
                ApiHomeComponentEntity.ComponentType.RECOMMEND.type -> {
                    // recommendTestID を取り出す
                    val recommendTestID = componentEntity.optional?.recommendTestID

                    // Entries lacking a content id or a type become null and are dropped by
                    // filterNotNull. Example: contents (episode, e1) and (null type, e2) with
                    // recommendTestID "t" give only
                    // {"type":"episode","id":"e1","recommend_test_id":"t"}; a null recommendTestID
                    // is written as the text null inside the quotes.
                    val recommend = componentEntity.contents
                        .map { content ->
                            content.content?.id?.run {
                                content.type?.let { type ->
                                    val language =
                                        """{"type":"$type","id":"$this","recommend_test_id":"$recommendTestID"}"""
                                    language
                                }
                            }
                        }.filterNotNull().joinToString(",")

                    // With no usable contents the payload is {"contents":[]}, and the request
                    // event is still sent.
                    val customJson = """{"contents":[${recommend}]}"""


                    val transactionId = transactionIdList[componentPosition]

                    // The label has the form /position/componentType/componentID/transactionId,
                    // e.g. /2/<type>/<componentID>/<uuid> for the third component.
                    TVerLog.sendTVerTagView(
                        screenName = this.screenName,
                        category = "app",
                        action = "recommend/request",
                        label = "/$componentPosition/${componentEntity.type}/${componentEntity.componentID}/${transactionId}",
                        json = customJson
                    )
                }
                else -> {
                    // NOP
                }
            }
        }
    }

    /**
     * Finds the tapped view's id, then walks the whole map so every view with that id changes
     * together. A view not in the map yields a null id, which matches every entry whose id is
     * null.
     */
    private fun updateLaterState(iv: ImageView) {
        val id = iconAndIdMap[iv]
        Timber.d("isLaterList: ${isLaterList[id]}")

        if (mLaterRegistering) {
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = false
                }
            }
        } else {
            val isFlag = isLaterList[id]
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = true
                    it.key.setImageResource(if (isFlag == true) jp.miveza.hamiand1.R.mipmap.ic_40_btn_pin_active_on else jp.miveza.hamiand1.R.mipmap.ic_40_btn_pin_active)
                }
            }
        }
    }

    /**
     * Same fan-out as updateLaterState, but while registering it also switches the icons to the
     * inactive favorite image, not only disabling them.
     */
    private fun updateFavoriteState(iv: ImageView) {
        val id = iconAndIdMap[iv]
        Timber.d("isFavoriteList: ${isFavoriteList[id]}")

        if (mLaterRegistering) {
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = false
                    it.key.setImageResource(jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_inactive)
                }
            }
        } else {
            val isFlag = isFavoriteList[id]
            iconAndIdMap.entries.forEach {
                if (it.value == id) {
                    it.key.isEnabled = true
                    it.key.setImageResource(if (isFlag == true) jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_active_on else jp.miveza.hamiand1.R.mipmap.ic_40_btn_fav_active)
                }
            }
        }
    }

    /**
     * Either field may be null, in which case the text null appears in both labels.
     */
    private fun itemClickGALog(position: Int, component: ApiHomeComponentEntity, posInner: Int, content: ApiHomeComponentEntity.ContentsEntity) {
        val contentType = content.type
        val contentId = content.content?.id

        itemClickGALog(position = position, component = component, posInner = posInner, contentType = contentType, contentId = contentId)
    }

    /**
     * Sends the same click twice; only the tag event renames component type talent to talents.
     * Example: position 3, type talent, posInner 0, contentType talent, id x gives
     * /3/talent/0/talent/x for sendEvent and /3/talents/0/talent/x for the tag event.
     */
    private fun itemClickGALog(position: Int, component: ApiHomeComponentEntity, posInner: Int, contentType: String?, contentId: String?) {
        TVerLog.sendEvent(
            send_ev = true,
            force_down = false,
            screenName = screenName,
            act = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/$position/${component.type}/$posInner/$contentType/$contentId"
        )

        var componentType = component.type
        if (componentType == "talent") {
            componentType = "talents"
        }

        val componentId = component.componentID
        // The tag event's JSON carries only the component id, as a quoted string.
        val customJson = """{"component_id": "$componentId"}"""

        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/$position/$componentType/$posInner/$contentType/$contentId",
            json = customJson
        )
    }

    /**
     * Returns the ab_testing JSON only when A/B testing is enabled and the pattern is something
     * other than NotTesting; in every other case it returns component_id plus isRich, with isRich
     * written as the quoted text "true" or "false".
     */
    private fun makeRichComponentCustomLabel(
        component: ApiHomeComponentEntity,
        isRich: Boolean,
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ): String {
        return if (enabledAbTesting && abTestingPattern != HomeRichComponent.RichComponentABTestingPattern.NotTesting) {
            """
                    {
                        "ab_testing": [
                            {
                                "test_id": "android_rich_component_ab_testing",
                                "case_id": "${abTestingPattern.patternName}"
                            }
                        ]
                    }            
                """.trimIndent()
        } else {
            """
                    {
                        "component_id": "${component.componentID}",
                        "isRich": "$isRich"
                    }            
                """.trimIndent()
        }
    }

    // リッチコンポーネント用のクリックログを送信する
    private fun itemClickGALogForRichComponent(
        position: Int,
        component: ApiHomeComponentEntity,
        posInner: Int,
        content: ApiHomeComponentEntity.ContentsEntity,
        isRich: Boolean,
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        // true のとき A/B テスト用のラベルを送信する
        enabledAbTesting: Boolean,
    ) {
        val contentType = content.type
        val contentId = content.content?.id

        // Unlike itemClickGALog, no talent-to-talents rename happens here, so both events carry
        // the identical label.
        TVerLog.sendEvent(
            send_ev = true,
            force_down = false,
            screenName = screenName,
            act = TVerLog.GAType.EVENT,
            category = "app",
            action = "click",
            label = "/$position/${component.type}/$posInner/$contentType/$contentId"
        )

        val customJson = makeRichComponentCustomLabel(component, isRich, abTestingPattern, enabledAbTesting)
        sendTVerTagEvent(
            category = "app",
            action = "click",
            label = "/$position/${component.type}/$posInner/$contentType/$contentId",
            json = customJson
        )

        Timber.d("### ZZZ custom = $customJson")
    }

    /**
     * The content type string decides the target; componentType matters only for EPISODE and LIVE,
     * where an OLYMPIC component sends the tap to the Olympic screen. Any other type does nothing.
     */
    private fun showOnItemClick(contentType: String?, content: ApiContentEntity, componentType: String? = null) {
        when (ApiContentEntity.Type.getType(contentType)) {
            ApiContentEntity.Type.SERIES -> {
                showOnClickListener.addSeriesFragment(content.id, content.version)
            }
            ApiContentEntity.Type.EPISODE -> {
                when (ApiHomeComponentEntity.getType(componentType)) {
                    ApiHomeComponentEntity.ComponentType.OLYMPIC -> {
                        showOnClickListener.addOlympicEpisodeFragment(
                            content.id,
                            contentType,
                            content.id ?: ""
                        )
                    }
                    else -> {
                        showOnClickListener.addEpisodeFragment(content.id, content.version)
                    }
                }
            }
            ApiContentEntity.Type.SPECIAL -> {
                // A SPECIAL item navigates only when specialMainID is present; its parent id goes
                // first and its own id second.
                content.specialMainID?.run {
                    showOnClickListener.addSpecialFeatureDetailsFragment(this, content.id)
                }
            }
            ApiContentEntity.Type.SPECIAL_MAIN -> {
                // A SPECIAL_MAIN item is itself the parent, so its id fills the first argument and
                // the second is null.
                showOnClickListener.addSpecialFeatureDetailsFragment(content.id, null)
            }
            ApiContentEntity.Type.LIVE -> {
                when (ApiHomeComponentEntity.getType(componentType)) {
                    ApiHomeComponentEntity.ComponentType.OLYMPIC -> {
                        // A missing gameUnitCode is passed as an empty string, not null.
                        showOnClickListener.addOlympicEpisodeFragment(
                            content.id,
                            contentType,
                            content.gameUnitCode ?: ""
                        )
                    }
                    else -> {
                        showOnClickListener.addLiveDetailFragment(content.id, content.version)
                    }
                }
            }
            else -> {
                // NOP
            }
        }
    }

    /**
     * 横スクロールコンポーネントにタッチリスナーを付け直す
     */
    private fun fixHorizontalComponent(
        recyclerView: RecyclerView,
        viewType: Int,
    ) {
        // Removing first keeps a rebound RecyclerView from holding the same listener twice, since
        // adding appends without checking.
        recyclerView.removeOnItemTouchListener(horizontalComponentTouchListener)
        recyclerView.addOnItemTouchListener(horizontalComponentTouchListener)
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        showOnClickListener.addEpisodeFragment(episodeId, version)
    }

    /**
     * The child adapter's deleteResume maps straight onto the host's deleteResumeEpisode with
     * unchanged arguments.
     */
    override fun deleteResume(componentPosition: Int, componentType: String, contentPosition: Int, contentEntity: ApiHomeComponentEntity.ContentsEntity) {
        showOnClickListener.deleteResumeEpisode(componentPosition, componentType, contentPosition, contentEntity)
    }

    override fun addLiveDetailFragment(id: String, version: Int) {
        showOnClickListener.addLiveDetailFragment(id, version)
    }

    override fun addTalentFragment(talentId: String) {
        showOnClickListener.addTalentFragment(talentId)
    }

    override fun addSeriesFragment(seriesId: String, version: Int) {
        showOnClickListener.addSeriesFragment(seriesId, version)
    }

    override fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    /**
     * This child-adapter callback leads to the same host screen as
     * addSpecialFeatureDetailsFragment.
     */
    override fun addSpecialFutureFragment(specialMainID: String, id: String?) {
        showOnClickListener.addSpecialFeatureDetailsFragment(specialMainID, id)
    }

    override fun onClickBanner(targetUrl: String, externalBrowser: Boolean?) {
        Timber.d("bannerClick targetUrl:$targetUrl")

        // externalBrowser is forwarded as given, null included; the choice of browser is left to
        // the host.
        showOnClickListener.moveLink(targetUrl, externalBrowser)
    }

    /**
     * Inner so the holder can read the adapter's state.
     */
    inner class HomeViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created; a later change of the adapter's value is not seen
         * by holders that already exist.
         */
        private var isContentGlobalVisible = this@HomeAdapter.isContentGlobalVisible()
    }

}
