/*
 * Backs the home tab's vertical list, where each row shows one home component and the viewType
 * number chosen for a row decides which data-binding layout onCreateViewHolder inflates.
 * onBindViewHolder hands the row to HomeViewHolder.settingViewHolder, which restores the row's
 * margins, finds the entities whose position field equals the row and puts the matching sub-entity
 * into the binding. Billboard rows are tied to tab visibility through topVisibleObserverRegister.
 * Attached billboard views are gathered in mBillboardViews so that mResumeBillboardListener can
 * turn every other billboard's resume request false when one becomes true.
 * billboardResumeRequestRegister and billboardResumeRequestRemove attach and detach that listener
 * on the billboards gathered so far.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.BR
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeBillboardBinding
import jp.miveza.hamiand1.databinding.ListItemHomeCommonBinding
import jp.miveza.hamiand1.databinding.ListItemHomeEpisodeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteBinding
import jp.miveza.hamiand1.databinding.ListItemHomeHorizonBannerBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNoneBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNoticeBinding
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalBinding
import jp.miveza.hamiand1.databinding.ListItemHomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemHomePlayMoreBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRankingBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouBinding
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
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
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
import kotlinx.coroutines.CoroutineScope

/**
 * tabPosition selects the entity used for screenName, and tabId is compared with the tab id
 * reported by topVisibleObserverRegister to decide whether billboards play. isProtectedPageTop
 * fixes the screen name and is passed along when a secure entity is built for a row that has two
 * entities.
 */
class HomeAdapter(
    val tabPosition: Int,
    val tabId: String,
    private val isProtectedPageTop: Boolean,
    private val topVisibleObserverRegister: ((Boolean, String) -> Unit) -> Unit,
    private val showProtectedPlayerFragment: IOnShowProtectedPlayerFragment,
    private val displayEpisodeInfoBillboardEnable: Boolean,
    private val lifecycleScope: CoroutineScope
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
    /**
     * When true, getItemCount reports one row more than the entity list holds.
     */
    private var _isLoading: Boolean = false
    /**
     * Rows are matched to entries through each entity's position field rather than the list index.
     * Only the margin check in settingViewHolder reads this list by index.
     */
    internal val apiHomeComponentEntityList = arrayListOf<ApiHomeComponentEntity>()
    /**
     * Shared by every billboard's billboardResumeRequest, so one true request can clear the
     * others. mBillboardViews is declared later, but it is only read when a callback fires, which
     * happens after construction.
     */
    private val mResumeBillboardListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // BR._all arrives when every property is notified at once, so it is handled the
                // same way as a direct change of the resume request.
                if (propertyId != BR.billboardResumeRequest && propertyId != BR._all) {
                    return
                }
                // 各ビルボードコンポーネントのresumeRequestを監視し、true検出時は他のtrueをfalseに上書きさせる
                (sender as? ObservableBoolean)
                    ?.let {
                        // Only a true value acts. Setting the other requests to false fires this
                        // callback again with false, and that call stops here, so the reset cannot
                        // loop.
                        it.get()
                            .takeIf { value -> value }
                            ?.let { _ ->
                                for (carouselBillboard in mBillboardViews) {
                                    // Skips the billboard whose request fired the change, so its
                                    // own true value is kept while all other collected billboards
                                    // are reset.
                                    if (it != carouselBillboard.billboardResumeRequest) {
                                        carouselBillboard.setBillboardResumeRequest(
                                            false
                                        )
                                    }
                                }
                            }
                    }
            }
        }

    /**
     * Filled only by onViewAttachedToWindow. billboardResumeRequestRegister and
     * billboardResumeRequestRemove walk this list, so they affect only billboards attached before
     * they are called.
     */
    private val mBillboardViews = arrayListOf<CarouselBillboard>()

    override val screenName: ScreenNameEnum
        get() {
            // In protected mode the name is fixed and the entity list is not consulted.
            return if (isProtectedPageTop) {
                ScreenNameEnum.Protected.HomeList
            } else {
                // first throws NoSuchElementException when no entity has position == tabPosition,
                // so the list must already hold that entry whenever screenName is read outside
                // protected mode.
                val item = apiHomeComponentEntityList.first { it.position == tabPosition }
                // Falls back to ScreenNameEnum.None when the entity has no homeComponent or
                // componentValue, or when screenName() returns null.
                item.homeComponent?.componentValue?.screenName()
                    ?: run { ScreenNameEnum.None }
            }
        }

    /**
     * Maps each viewType number to a layout. Several numbers share one layout, and any number not
     * listed gets the empty None layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            1 -> {
                // Billboard
                val billboardBinding = ListItemHomeBillboardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Each billboard holder created registers its own callback, and that callback
                // holds this binding's mainVisual. Every later visibility report therefore reaches
                // every billboard created so far.
                topVisibleObserverRegister { isVisible, visibleTabId ->
                    val mainVisualViewPager = billboardBinding.mainVisual
                    // Plays only when the reported tab is both visible and this adapter's tab. For
                    // example, if tab "b" is reported visible and this adapter's tabId is "a", the
                    // pager pauses.
                    if (isVisible && tabId == visibleTabId) {
                        mainVisualViewPager.resume()
                    } else {
                        mainVisualViewPager.pause()
                    }
                }
                billboardBinding
            }
            2 -> {
                ListItemHomePlayMoreBinding.inflate(inflater, parent, false)
            }
            // Bound later from recommendedSeries.
            1000 -> {
                // オリンピック用コンポーネント
                ListItemHomeOlympicHorizontalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            5 -> {
                ListItemHomeRecommendBinding.inflate(inflater, parent, false)
            }
            6 -> {
                // TopPerformers（注目の出演者）
                ListItemHomeTopicPerformersBinding.inflate(inflater, parent, false)
            }
            // This row and the other "see all" rows below set the clickable area's start
            // constraint in the same way.
            7 -> {
                // 番組ランキング
                val rankingBinding =
                    ListItemHomeRankingBinding.inflate(inflater, parent, false)
                (rankingBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        // On tablets the tap area starts at the "see all" label, and on phones it
                        // starts at the title, which widens it. The layoutParams object is changed
                        // in place, and the view is not yet laid out, so no new assignment is
                        // needed.
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            rankingBinding.seeAll.id
                        } else {
                            rankingBinding.title.id
                        }
                    }
                rankingBinding
            }
            8 -> {
                // 特集
                val topicAngleBinding =
                    ListItemHomeSpecialFeatureBinding.inflate(inflater, parent, false)
                (topicAngleBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            topicAngleBinding.seeAll.id
                        } else {
                            topicAngleBinding.title.id
                        }
                    }
                topicAngleBinding
            }
            9 -> {
                // Topics
                ListItemHomeTopicsBinding.inflate(inflater, parent, false)
            }
            10 -> {
                // Notice
                ListItemHomeNoticeBinding.inflate(inflater, parent, false)
            }
            // 11, 22 and 2010 all inflate the same layout and are bound from forYou.
            11,
            22 -> {
                // RecommendedForYou バリエーション
                ListItemHomeRecommendedForYouBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            12 -> {
                // Banner
                ListItemHomeBannerBinding.inflate(inflater, parent, false)
            }
            13 -> {
                // 視聴ランキング
                val episodeRankingBinding =
                    ListItemHomeEpisodeRankingBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                (episodeRankingBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart =
                            if (parent.resources.getBoolean(R.bool.is_tablet)) {
                                episodeRankingBinding.seeAll.id
                            } else {
                                episodeRankingBinding.title.id
                            }
                    }
                episodeRankingBinding
            }
            // Three viewTypes share the common layout. Like the ranking, favorite and spike
            // ranking rows, it is bound from the entity's series.
            14,
            15,
            16 -> {
                val commonBinding =
                    ListItemHomeCommonBinding.inflate(inflater, parent, false)
                (commonBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            commonBinding.seeAll.id
                        } else {
                            commonBinding.title.id
                        }
                    }
                commonBinding
            }
            17 -> {
                // 横長Banner
                ListItemHomeHorizonBannerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            18 -> {
                // マイ番組
                val favoriteBinding =
                    ListItemHomeFavoriteBinding.inflate(inflater, parent, false)
                (favoriteBinding.seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.run {
                        startToStart = if (parent.resources.getBoolean(R.bool.is_tablet)) {
                            favoriteBinding.seeAll.id
                        } else {
                            favoriteBinding.title.id
                        }
                    }
                favoriteBinding
            }
            19 -> {
                // 放送中
                ListItemHomeOnAirLiveEpisodeBinding.inflate(inflater, parent, false)
            }
            20 -> {
                // 急上昇
                ListItemHomeSpikeRankingBinding.inflate(inflater, parent, false)
            }
            21 -> {
                // 季節エピソード
                ListItemSeasonEpisodeComponentBinding.inflate(inflater, parent, false)
            }
            // The three single Rich variants (2001–2003) are built by helper methods rather than
            // inflated inline.
            2001 -> { // 単一Rich
                getRichComponentSingleBinding(inflater, parent)
            }
            2002 -> {
                getRichComponentSinglePortBinding(inflater, parent)
            }
            2003 -> {
                getRichComponentSingleLandBinding(inflater, parent)

            }

            // 2004–2009 are Separate and HorizontalRich layouts in plain, Port and Land variants.
            // Each of them is bound from richComponent.
            2004 -> {
                ListItemHomeRichSeparateBinding.inflate(inflater, parent, false)
            }
            2005 -> {
                ListItemHomeRichSeparatePortBinding.inflate(inflater, parent, false)
            }
            2006 -> {
                ListItemHomeRichSeparateLandBinding.inflate(inflater, parent, false)
            }
            2007 -> {
                ListItemHomeRichHorizontalRichBinding.inflate(inflater, parent, false)
            }
            2008 -> {
                ListItemHomeRichHorizontalRichPortBinding.inflate(inflater, parent, false)
            }
            2009 -> {
                ListItemHomeRichHorizontalRichLandBinding.inflate(inflater, parent, false)
            }
            2010 -> {
                ListItemHomeRecommendedForYouBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            else -> ListItemHomeNoneBinding.inflate(inflater, parent, false)
        }
        // A viewType outside every listed case ends up here with ListItemHomeNoneBinding, which
        // settingViewHolder leaves unbound.
        return HomeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HomeViewHolder,
        position: Int
    ) {
        // All binding work is done by the holder, because it needs the position to find the
        // matching entities and the neighbouring row.
        holder.settingViewHolder(position)
    }

    override fun getItemCount(): Int {
        // For example, 10 entities with loading on gives 11 rows. The extra row's position matches
        // no entity, so it is bound with a null entity.
        return apiHomeComponentEntityList.size + if (_isLoading) 1 else 0
    }

    /**
     * Attaches the shared listener to each billboard collected so far. Billboards attached
     * afterwards are not covered until this method is called again.
     */
    fun billboardResumeRequestRegister() {
        for (carouselBillboard in mBillboardViews) {
            carouselBillboard.billboardResumeRequest.addOnPropertyChangedCallback(
                mResumeBillboardListener
            )
        }
    }

    /**
     * Removal works only because the same mResumeBillboardListener instance that was added is
     * passed here.
     */
    fun billboardResumeRequestRemove() {
        for (carouselBillboard in mBillboardViews) {
            carouselBillboard.billboardResumeRequest.removeOnPropertyChangedCallback(
                mResumeBillboardListener
            )
        }
    }

    /**
     * Collects billboards as they appear on screen. The layout's root must itself be a
     * CarouselBillboard to be recognised.
     */
    override fun onViewAttachedToWindow(holder: HomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.binding.root
        if (view is CarouselBillboard) {
            mBillboardViews.add(view)
        }
    }

    /**
     * Inner class, so it reads the adapter's entity list and isProtectedPageTop directly.
     */
    inner class HomeViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once, from the layout parameters the inflated layout received, so margins can
         * be restored after a later bind has zeroed them. When the params are not
         * RecyclerView.LayoutParams, the default is 0.
         */
        private val defaultTopMargin =
            (binding.root.layoutParams as? RecyclerView.LayoutParams)?.topMargin ?: 0
        private val defaultBottomMargin =
            (binding.root.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin ?: 0

        /**
         * Must run on every bind, because a recycled holder keeps the margins and entity from its
         * previous position.
         */
        fun settingViewHolder(position: Int) {
            // Entity をコンポーネント毎のセキュア状態を含んでから処理する

            (this.binding.getRoot().getLayoutParams() as? RecyclerView.LayoutParams)?.run {
                // Resets to the captured defaults first. Otherwise a holder that was zeroed next
                // to a performers row would stay zeroed at any position it is reused for.
                setMargins(leftMargin, defaultTopMargin, rightMargin, defaultBottomMargin)
                this@HomeViewHolder.binding.getRoot().layoutParams = this
            }
            // 指定ポジションの前のperformers（注目の出演者）があった場合に下部の余白を削除
            apiHomeComponentEntityList.getOrNull(position - 1)?.let {
                // The entry at list index position − 1 is checked. For position 0 getOrNull
                // returns null and nothing changes. Type 6 is the same number onCreateViewHolder
                // uses for the performers layout.
                if (it.type.toInt() == 6) {
                    val layoutParams =
                        this.binding.getRoot().getLayoutParams()
                    (layoutParams as? RecyclerView.LayoutParams)?.run {
                        // Removes both top and bottom margins, while the left and right margins
                        // are kept. For example, row 3 whose index-2 entry has type 6 gets margins
                        // (left, 0, right, 0).
                        setMargins(leftMargin, 0, rightMargin, 0)
                        this@HomeViewHolder.binding.getRoot().layoutParams = this
                    }
                }
            }


            // Selects by the entity's position field, so any number of entities can claim one row.
            val entities = apiHomeComponentEntityList.filter { it.position == position }
            // One match is used as is. Two matches are combined through the last one. Zero or
            // three or more give null, so every binding below receives a null entity.
            val entity: ApiHomeComponentEntity? = when (entities.size) {
                1 -> {
                    entities.first()
                }
                2 -> {
                    // The later of the two entries, together with the protected flag, produces the
                    // entity that is shown.
                    ApiHomeComponentEntity.getSecureComponentEntity(
                        entities.last(), isProtectedPageTop
                    )
                }
                else -> {
                    null
                }
            }
            // Each layout reads one field of the entity. Bindings that match no branch are left
            // without an entity.
            when (binding) {
                is ListItemHomeBillboardBinding -> {
                    // Billboards show mainVisual, and the playback of that data is controlled by
                    // the visibility callback registered at creation.
                    binding.entity = entity?.mainVisual
                    Unit
                }
                is ListItemHomePlayMoreBinding -> {
                    binding.entity = entity?.themeAngleFeature
                    Unit
                }
                is ListItemHomeNoneBinding -> Unit
                is ListItemHomeRecommendBinding -> {
                    binding.entity = entity?.advertisementBanner
                    Unit
                }
                is ListItemHomeTopicPerformersBinding -> {
                    binding.entity = entity?.topPerformers
                    Unit
                }
                is ListItemHomeRankingBinding -> {
                    // Program ranking, episode ranking, common, favorite and spike ranking rows
                    // all read the same series field. They differ only in their layouts.
                    binding.entity = entity?.series
                    Unit
                }
                is ListItemHomeSpecialFeatureBinding -> {
                    binding.entity = entity?.specialFeature
                    Unit
                }
                is ListItemHomeEpisodeRankingBinding -> {
                    binding.entity = entity?.series
                    Unit
                }
                is ListItemHomeCommonBinding -> {
                    binding.entity = entity?.series
                    Unit
                }
                is ListItemHomeRecommendedForYouBinding -> {
                    binding.entity = entity?.forYou
                    Unit
                }
                is ListItemHomeTopicsBinding -> {
                    binding.entity = entity?.topicTweet
                    Unit
                }
                is ListItemHomeFavoriteBinding -> {
                    binding.entity = entity?.series
                    Unit
                }
                is ListItemHomeOnAirLiveEpisodeBinding -> {
                    binding.entity = entity?.onAirLiveEpisode
                    Unit
                }
                is ListItemHomeOlympicHorizontalBinding -> {
                    // The Olympic horizontal layout (viewType 1000) reads recommendedSeries.
                    binding.entity = entity?.recommendedSeries
                    Unit
                }
                is ListItemHomeSpikeRankingBinding -> {
                    binding.entity = entity?.series
                    Unit
                }
                is ListItemSeasonEpisodeComponentBinding -> {
                    binding.entity = entity?.episode
                    Unit
                }
                is ListItemHomeNoticeBinding -> {
                    binding.entity = entity?.noticeBanner
                    Unit
                }
                is ListItemHomeBannerBinding -> {
                    binding.entity = entity?.bannerComponent
                    Unit
                }
                is ListItemHomeHorizonBannerBinding -> {
                    binding.entity = entity?.horizonBanner
                    Unit
                }
                is ListItemHomeRichSeparateBinding -> {
                    // All six Separate and HorizontalRich variants read the same richComponent, so
                    // the layout chosen by viewType alone decides how it is shown.
                    binding.entity = entity?.richComponent
                    Unit
                }
                is ListItemHomeRichSeparatePortBinding -> {
                    binding.entity = entity?.richComponent
                    Unit
                }
                is ListItemHomeRichSeparateLandBinding -> {
                    binding.entity = entity?.richComponent
                    Unit
                }
                is ListItemHomeRichHorizontalRichBinding -> {
                    binding.entity = entity?.richComponent
                    Unit
                }
                is ListItemHomeRichHorizontalRichPortBinding -> {
                    binding.entity = entity?.richComponent
                    Unit
                }
                is ListItemHomeRichHorizontalRichLandBinding -> {
                    binding.entity = entity?.richComponent
                    Unit
                }
            }
        }
    }
}
