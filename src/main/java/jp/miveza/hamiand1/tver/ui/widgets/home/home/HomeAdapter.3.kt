package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSingleLandBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingBBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingCBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingDBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortAbtestingEBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRichSinglePortBinding
import jp.miveza.hamiand1.databinding.ListItemHomeSpikeRankingBinding
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.CarouselBillboard
import jp.miveza.hamiand1.tver.ui.widgets.home.item.favorite.HomeFavoriteAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.horizonbanner.HomeHorizonBannerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.onairliveepisode.OnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.playmore.HomePlayMoreAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.ranking.HomeRankingAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.recommendedforyou.HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.HomeRichComponent.RichComponentABTestingPattern
import jp.miveza.hamiand1.tver.ui.widgets.home.item.rich.RichComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.seasonepisode.SeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.soaringpopularity.HomeSoaringPopularityAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.specialfeature.HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers.HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView
import kotlin.Unit

/**
 * Adapter for the home screen's component list; it also implements each child adapter's listener
 * interface so their events come back through this one object.
 */
class HomeAdapter : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>, HomePlayMoreAdapter.PlayMoreAdapterListener,
    HomeTopicPerformersAdapter.AddTopPerformersListener, HomeRankingAdapter.ItemSelectedListener,
    HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener, HomeSoaringPopularityAdapter.AddSeriesFragmentListener,
    HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    OnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener, HomeHorizonBannerAdapter.ItemSelectedListener,
    HomeFavoriteAdapter.ItemSelectedListener, SeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    RichComponentAdapter.RichComponentAdapterListener, IHasScreenName {

    /**
     * Billboard views are dropped from this list when their holder detaches, so the list never
     * keeps a billboard that has left the window.
     */
    private val mBillboardViews: ArrayList<CarouselBillboard>

    override fun onViewDetachedFromWindow(holder: HomeViewHolder) {
        super.onViewDetachedFromWindow(holder)

        val view = holder.binding.root

        // Only the root view is checked, so a billboard nested deeper inside a layout is not
        // removed here.
        if (view is CarouselBillboard) {
            mBillboardViews.remove(view)
        }

        // View type 20 is expected to carry a spike-ranking binding; the safe cast returns early
        // if it does not. Clearing the listener before clearAnimation() stops the listener's end
        // callback from firing on a view that is already off screen.
        if (holder.itemViewType == 20) {
            val binding = holder.binding as? ListItemHomeSpikeRankingBinding ?: return
            binding.backgroundFrontThumbnailImage.apply { animation?.setAnimationListener(null); clearAnimation() }
        }
    }

    // Base type 2001 (one item), 2004 (two items) or 2007 (more), plus 0 for phone,
    // 1 for tablet portrait and 2 for tablet landscape; 2010 when not shown as a rich view.
    private fun getRichComponentSubViewType(entityList: ApiHomeComponentEntity): Int {
        // Offset added to the base type: 0 for phone, 1 for tablet portrait, 2 for tablet
        // landscape.
        val portLandAbtestingRate = if (isTablet()) {
            if (isLandscape()) {
                2
            } else {
                1
            }
        } else {
            0
        }
        var viewType = 2010
        // A null isRichView counts as a rich view; only an explicit false, or a missing optional,
        // keeps 2010. For example, three contents on a landscape tablet give 2007 + 2 = 2009, and
        // one content on a phone gives 2001.
        if (entityList.optional != null && entityList.optional!!.isRichView != false) {
            viewType = if (entityList.contents.size > 2) {
                2007 + portLandAbtestingRate
            } else if (entityList.contents.size == 2) {
                2004 + portLandAbtestingRate
            } else if (entityList.contents.size == 1) {
                2001 + portLandAbtestingRate
            } else {
                // Empty contents fall back to 2010 even when rich view is on.
                2010
            }
        }
        return viewType
    }

    private fun getRichComponentSingleBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // The pattern is read again from remote config on every call. Bind time reads it again
        // too, so both must agree or the bind casts below fail.
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.getRichComponentPattern(),
            AppRemoteConfig.getEnabledRichComponentAbTesting(),
            AppRemoteConfig.getRichComponentAfterPattern()
        )) {
            RichComponentABTestingPattern.PatternB -> {
                ListItemHomeRichSingleAbtestingBBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternC -> {
                ListItemHomeRichSingleAbtestingCBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternD -> {
                ListItemHomeRichSingleAbtestingDBinding.inflate(inflater, parent, false)
            }
            RichComponentABTestingPattern.PatternE -> {
                ListItemHomeRichSingleAbtestingEBinding.inflate(inflater, parent, false)
            }
            // NotTesting and PatternA share the default layout, so turning testing off looks the
            // same as pattern A.
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemHomeRichSingleBinding.inflate(inflater, parent, false)
            }
        }
    }

    private fun getRichComponentSinglePortBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.getRichComponentPattern(),
            AppRemoteConfig.getEnabledRichComponentAbTesting(),
            AppRemoteConfig.getRichComponentAfterPattern()
        )) {
            RichComponentABTestingPattern.PatternB ->
                ListItemHomeRichSinglePortAbtestingBBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternC ->
                ListItemHomeRichSinglePortAbtestingCBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternD ->
                ListItemHomeRichSinglePortAbtestingDBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternE ->
                ListItemHomeRichSinglePortAbtestingEBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA ->
                ListItemHomeRichSinglePortBinding.inflate(inflater, parent, false)
        }
    }

    private fun getRichComponentSingleLandBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return when (HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.getRichComponentPattern(),
            AppRemoteConfig.getEnabledRichComponentAbTesting(),
            AppRemoteConfig.getRichComponentAfterPattern()
        )) {
            RichComponentABTestingPattern.PatternB ->
                ListItemHomeRichSingleLandAbtestingBBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternC ->
                ListItemHomeRichSingleLandAbtestingCBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternD ->
                ListItemHomeRichSingleLandAbtestingDBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.PatternE ->
                ListItemHomeRichSingleLandAbtestingEBinding.inflate(inflater, parent, false)
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA ->
                ListItemHomeRichSingleLandBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * The viewType picks which binding layout (single, port or land) is unwrapped. The binding
     * must come from the matching get...Binding call, or the cast returns early and nothing is
     * bound.
     */
    private fun onBindRichComponentSingle(
        viewType: Int,
        binding: ViewDataBinding,
        onBind: (
            backGroundImageView: FitUpperRightImageView,
            titleImageView: ImageView,
            descriptionLeft: TextView,
            descriptionRight: TextView,
            contentsImageView: ImageView,
            titleTextView: TextView
        ) -> Unit
    ) {
        // If remote config changes between inflate and bind, this pattern can differ from the
        // inflated layout. The cast then misses and the item is left unbound, without an error.
        val abTestingPattern = HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.getRichComponentPattern(),
            AppRemoteConfig.getEnabledRichComponentAbTesting(),
            AppRemoteConfig.getRichComponentAfterPattern()
        )
        // Only 2001 to 2003 are handled here; every other view type is ignored without error.
        when (viewType) {
            2001 ->
                onBindRichComponentSingleBinding(abTestingPattern, binding, onBind)
            2002 ->
                onBindRichComponentSingleBindingPort(abTestingPattern, binding, onBind)
            2003 ->
                onBindRichComponentSingleBindingLand(abTestingPattern, binding, onBind)
        }
    }

    private fun onBindRichComponentSingleBinding(
        abTestingPattern: RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (
            backGroundImageView: FitUpperRightImageView,
            titleImageView: ImageView,
            descriptionLeft: TextView,
            descriptionRight: TextView,
            contentsImageView: ImageView,
            titleTextView: TextView
        ) -> Unit
    ) {
        // Each branch must cast to the same binding class that getRichComponentSingleBinding
        // inflates for that pattern.
        when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                val singleBinding = binding as? ListItemHomeRichSingleBinding ?: return
                // The order matters: description goes to descriptionLeft and description2 to
                // descriptionRight, matching the onBind parameter order.
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternB -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingBBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternC -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingCBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternD -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingDBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
            RichComponentABTestingPattern.PatternE -> {
                val singleBinding = binding as? ListItemHomeRichSingleAbtestingEBinding ?: return
                onBind(
                    singleBinding.backGroundImage,
                    singleBinding.titleImage,
                    singleBinding.description,
                    singleBinding.description2,
                    singleBinding.contentsImage,
                    singleBinding.title
                )
            }
        }
    }

}
