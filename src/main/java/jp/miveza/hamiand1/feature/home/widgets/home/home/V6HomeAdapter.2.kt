/*
 * Builds the rows of a home tab's RecyclerView: onCreateViewHolder turns a numeric view type into
 * the matching data-binding layout, falls back to an empty layout for unknown types, and wraps the
 * binding in a HomeViewHolder. The row count is the API component list plus one row when a Braze
 * component targets horizontal area 2 and one more while loading, so the extra Braze row appears
 * only after setBrazeComponentList refreshes the whole list. Attach and detach callbacks keep a
 * list of the billboard views currently in the window and stop the spike-ranking thumbnail
 * animation when its row leaves the window.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeBillboardBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeCommonBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeHorizonBannerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoneBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNoticeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeOnAirLiveEpisodeBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomePlayMoreBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichHorizontalRichPortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparateLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSeparatePortBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSeasonEpisodeComponentBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpikeRankingBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersBinding
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard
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
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * Takes the tab id, an initial loading flag, a function that registers top-visibility observers,
 * and the component list that supplies most rows. It also implements the listener interfaces of
 * each nested item adapter and IHasScreenName, so one instance is both the adapter and their
 * callback target.
 */
internal class V6HomeAdapter(
    private val tabId: String,
    private var _isLoading: Boolean,
    private val topVisibleObserverRegister: (((Boolean, String?) -> Unit) -> Unit),
    private val apiHomeComponentEntityList: List<HomeComponent>,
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
     * Billboard views currently attached to the window: each attach adds one entry and each detach
     * removes one, so a recycled billboard does not stay here after it goes off screen.
     */
    private val mBillboardViews: ArrayList<V6HomeCarouselBillboard> = arrayListOf()
    /**
     * Own copy of the Braze components; it is replaced only through setBrazeComponentList and read
     * by getItemCount.
     */
    private var brazeComponentList: MutableList<BrazeComponent> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type picks the layout, and several types share one binding class; any type not
        // listed, including 0, gets the empty layout instead of failing.
        val dataBinding: ViewDataBinding = when (viewType) {
            // The observer is registered once per created billboard holder, not on each bind, so
            // it stays tied to this binding through recycling. A null target or another tab's id
            // pauses the billboard just as a hidden top does.
            1 -> ListItemV6HomeBillboardBinding.inflate(layoutInflater, parent, false).apply {
                // Resume the billboard only while this tab's top is visible
                topVisibleObserverRegister { isTopVisible, target ->
                    if (isTopVisible && tabId == target) {
                        mainVisual.resume()
                    } else {
                        mainVisual.pause()
                    }
                }
            }
            2 -> ListItemV6HomePlayMoreBinding.inflate(layoutInflater, parent, false)
            6 -> ListItemV6HomeTopicPerformersBinding.inflate(layoutInflater, parent, false)
            // On tablets (the v6_home_is_tablet boolean resource) the clickable see-all area
            // starts at the see-all label, otherwise at the title. If the layout params are not
            // ConstraintLayout ones, nothing changes. Types 8, 13, 14 to 16 and 18 repeat this
            // same rule.
            7 -> ListItemV6HomeRankingBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            8 -> ListItemV6HomeSpecialFeatureBinding.inflate(
                layoutInflater,
                parent,
                false
            ).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            10 -> ListItemV6HomeNoticeBinding.inflate(layoutInflater, parent, false)
            11 -> ListItemV6HomeRecommendedForYouBinding.inflate(layoutInflater, parent, false)
            12 -> ListItemV6HomeBannerBinding.inflate(layoutInflater, parent, false)
            13 -> ListItemV6HomeEpisodeRankingBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            // Types 14, 15 and 16 share the common layout with the see-all adjustment; type 23
            // below uses the same layout without it, so its see-all area keeps the constraint from
            // the layout file.
            14, 15, 16 -> ListItemV6HomeCommonBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            17 -> ListItemV6HomeHorizonBannerBinding.inflate(layoutInflater, parent, false)
            18 -> ListItemV6HomeFavoriteBinding.inflate(layoutInflater, parent, false).apply {
                (seeAllClickableArea.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    val isLarge = parent.resources
                        .getBoolean(R.bool.v6_home_is_tablet)
                    it.startToStart = if (isLarge) {
                        seeAll.id
                    } else {
                        title.id
                    }
                }
            }
            19 -> ListItemV6HomeOnAirLiveEpisodeBinding.inflate(layoutInflater, parent, false)
            20 -> ListItemV6HomeSpikeRankingBinding.inflate(layoutInflater, parent, false)
            21 -> ListItemV6HomeSeasonEpisodeComponentBinding.inflate(layoutInflater, parent, false)
            23 -> ListItemV6HomeCommonBinding.inflate(layoutInflater, parent, false)
            // The rich single layouts come from helper methods, while the separate and horizontal
            // rich variants below inflate directly; 2002, 2005 and 2008 use Port bindings, and
            // 2003, 2006 and 2009 use Land bindings.
            2001 -> getRichComponentSingleBinding(layoutInflater, parent)
            2002 -> getRichComponentSinglePortBinding(layoutInflater, parent)
            2003 -> getRichComponentSingleLandBinding(layoutInflater, parent)
            2004 ->
                ListItemV6HomeRichSeparateBinding.inflate(layoutInflater, parent, false)
            2005 ->
                ListItemV6HomeRichSeparatePortBinding.inflate(layoutInflater, parent, false)
            2006 ->
                ListItemV6HomeRichSeparateLandBinding.inflate(layoutInflater, parent, false)
            2007 ->
                ListItemV6HomeRichHorizontalRichBinding.inflate(layoutInflater, parent, false)
            2008 ->
                ListItemV6HomeRichHorizontalRichPortBinding.inflate(layoutInflater, parent, false)
            2009 ->
                ListItemV6HomeRichHorizontalRichLandBinding.inflate(layoutInflater, parent, false)
            // Type 2010 reuses the recommended-for-you layout of type 11.
            2010 -> ListItemV6HomeRecommendedForYouBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> ListItemV6HomeNoneBinding.inflate(layoutInflater, parent, false)
        }
        // The holder keeps the binding, and the detach code below reads it back through
        // holder.binding.
        return HomeViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // getItemCount can add up to two rows that are not in apiHomeComponentEntityList, so the
        // adapter position is passed through getActualIndex instead of being used directly as a
        // list index.
        holder.settingViewHolder(getActualIndex(position))
    }

    override fun getItemCount(): Int {
        // A Braze component whose content card has horizontalArea 2 adds one row. A null
        // contentCard never matches, and several matching components still add only one row.
        val expandsFeature =
            brazeComponentList.find { it.contentCard?.horizontalArea == 2 } != null
        val isExpandsFeature = if (expandsFeature) 1 else 0

        val isLoading = if (_isLoading) 1 else 0
        // Example: 10 API components, one matching Braze component and loading on give 10 + 1 + 1
        // = 12 rows.
        return apiHomeComponentEntityList.size + isExpandsFeature + isLoading
    }

    override fun onViewAttachedToWindow(holder: HomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.binding.root
        // Only holders whose root view is a carousel billboard are tracked.
        if (view is V6HomeCarouselBillboard) {
            mBillboardViews.add(view)
        }
    }

    override fun onViewDetachedFromWindow(holder: HomeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view = holder.binding.root
        if (view is V6HomeCarouselBillboard) {
            // ArrayList.remove drops the first equal entry, which balances the single add made on
            // attach.
            mBillboardViews.remove(view)
        }
        // When a spike-ranking row leaves the window, its thumbnail's animation listener is
        // removed before the animation is cleared, so clearing it cannot call back into the
        // detached row. The safe cast makes any other binding a no-op.
        when (holder.itemViewType) {
            20 -> (holder.binding as? ListItemV6HomeSpikeRankingBinding)?.let {
                it.backgroundFrontThumbnailImage.animation?.setAnimationListener(null)
                it.backgroundFrontThumbnailImage.clearAnimation()
            }
        }
    }

    fun setBrazeComponentList(brazeComponentList: List<BrazeComponent>) {
        // Clearing and refilling keeps this list separate from the caller's, so later changes to
        // the argument do not change the row count. notifyDataSetChanged is needed because the
        // count can gain or lose the Braze row.
        this.brazeComponentList.clear()
        this.brazeComponentList.addAll(brazeComponentList)
        notifyDataSetChanged()
    }
}
