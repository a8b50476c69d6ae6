/*
 * Builds the rows of the home screen list as a RecyclerView adapter over a list of home components
 * and a list of Braze components, and takes events from the nested row adapters through the
 * listener interfaces it implements. Each row's view type comes from getRichComponentSubViewType,
 * which adds a device offset (phone, tablet portrait, tablet landscape) to a base code picked by
 * whether the component is rich and how many contents it has. For single-content rich rows, the
 * layout class is then chosen from the A/B pattern that V6HomeRichComponent derives from
 * AppRemoteConfig. That pattern is read again when the layout is inflated and when it is bound, so
 * inflate and bind only line up while the config gives the same pattern. getActualIndex moves
 * adapter positions after 7 down by one when a Braze card has horizontalArea 2.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSingleLandBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingBBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingCBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingDBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortAbtestingEBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichSinglePortBinding
import jp.miveza.hamiand1.feature.home.widgets.home.item.favorite.V6HomeFavoriteAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner.V6HomeHorizonBannerAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode.V6HomeOnAirLiveEpisodeAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.playmore.V6HomePlayMoreAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponent.RichComponentABTestingPattern
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.AppRemoteConfig
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/**
 * context is not stored as a property; it is used to build the TabletDetector.
 */
class V6HomeAdapter(
    context: Context,
    homeComponentList: MutableList<HomeComponent>,
    brazeComponentList: MutableList<BrazeComponent>,
    private val callback: V6HomeFragment,
) : RecyclerView.Adapter<V6HomeAdapter.HomeViewHolder>(), V6HomePlayMoreAdapter.PlayMoreAdapterListener, V6HomeTopicPerformersAdapter.AddTopPerformersListener, V6HomeRankingAdapter.ItemSelectedListener, V6HomeSpecialFeatureAdapter.AddSpecialFeatureDetailsListener, V6HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    V6HomeOnAirLiveEpisodeAdapter.OnAirLiveEpisodeAdapterListener, V6HomeHorizonBannerAdapter.ItemSelectedListener, V6HomeFavoriteAdapter.ItemSelectedListener, V6HomeSeasonEpisodeComponentAdapter.SeasonEpisodeComponentAdapterListener,
    V6HomeRichComponentAdapter.RichComponentAdapterListener, IHasScreenName {

    /**
     * View type codes are spaced so that a base code plus the device offset 0, 1 or 2 gives the
     * variant: single rich is 2001 to 2003, double is 2004 to 2006, triple is 2007 to 2009, and
     * 2010 is any non-rich row. A new base code must leave three free values after it.
     */
    companion object {
        /**
         * 表示に使うviewType
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE = 2001
        /**
         * Equals RICH_SINGLE + 1, the code getRichComponentSubViewType returns for a one-content
         * rich row on a tablet in portrait; LAND is RICH_SINGLE + 2 for landscape.
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_PORT = 2002
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_LAND = 2003
        /**
         * Double and triple have no named portrait or landscape constants here; their variants
         * exist only as base plus offset.
         */
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_DOUBLE = 2004
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_RICH_TRIPLE = 2007
        private const val HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH = 2010

    }

    /**
     * A var, so the adapter can point at a different list later; code that reads it sees whatever
     * list is current.
     */
    private var homeComponentList: MutableList<HomeComponent> = homeComponentList

    /**
     * getActualIndex reads this list on every call, so a change to it changes the position mapping
     * of every later row.
     */
    private var brazeComponentList: MutableList<BrazeComponent> = brazeComponentList

    /**
     * Queried each time a view type is computed, so after a rotation, newly computed types follow
     * the current orientation.
     */
    private val tabletDetector: TabletDetector = TabletDetector(context)

    /**
     * With at least one Braze card whose contentCard.horizontalArea is 2, position 8 gives 7 and
     * 12 gives 11, while positions 0 to 7 pass through unchanged. With no such card, every
     * position is returned as is. A card with a null contentCard does not count.
     */
    private fun getActualIndex(adapterPosition: Int): Int {
        return if (brazeComponentList.isNotEmpty() && brazeComponentList.any { it.contentCard?.horizontalArea == 2 } && adapterPosition > 7) {
            // adapterPosition が 8 以上の場合は -1
            adapterPosition - 1
        } else {
            // それ以外はそのまま
            adapterPosition
        }
    }

    /**
     * Example: a rich component with two contents on a tablet in landscape gives 2004 + 2 = 2006,
     * and on a phone 2004 + 0 = 2004. Non-rich rows and rich rows with no contents both get 2010,
     * which ignores the device offset.
     */
    private fun getRichComponentSubViewType(entityList: HomeComponent): Int {
        // スマホ: 0, タブレット縦: 1, タブレット横: 2
        val position = if (tabletDetector.isTablet()) {
            if (tabletDetector.isLandscape()) {
                2
            } else {
                1
            }
        } else {
            0
        }
        // A missing optional block counts as non-rich; of the isRichView values, only an explicit
        // false also takes this branch.
        return if (entityList.optional == null || entityList.optional?.isRichView == false) {
            HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH
        } else {
            when {
                // Three or more contents all share the triple layout family.
                entityList.contents.size > 2 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_TRIPLE + position
                entityList.contents.size == 2 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_DOUBLE + position
                entityList.contents.size == 1 -> HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE + position
                else -> HOME_COMPONENT_SUB_VIEW_TYPE_NOT_RICH
            }

        }
    }

    /**
     * Inflates the phone single-rich layout for the current A/B pattern, reading the pattern from
     * AppRemoteConfig again on each call. NotTesting and PatternA share the default layout.
     * attachToParent is false because RecyclerView attaches item views itself.
     */
    private fun getRichComponentSingleBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        // Used as an expression with no else, so this when must cover every
        // RichComponentABTestingPattern value. A new pattern needs a branch here, in the two
        // sibling inflaters and in the bind methods.
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSingleBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSingleAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSingleAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSingleAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSingleAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Makes the same pattern choice as getRichComponentSingleBinding, but from the tablet-portrait
     * layouts that belong with view type 2002.
     */
    private fun getRichComponentSinglePortBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSinglePortBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSinglePortAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSinglePortAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSinglePortAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSinglePortAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Makes the same pattern choice with the tablet-landscape layouts that belong with view type
     * 2003.
     */
    private fun getRichComponentSingleLandBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        val abTestingPattern = V6HomeRichComponent.getABTestingPattern(
            AppRemoteConfig.richComponentPattern,
            AppRemoteConfig.enabledRichComponentAbTesting,
            AppRemoteConfig.richComponentAfterPattern
        )
        return when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                ListItemV6HomeRichSingleLandBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternB -> {
                ListItemV6HomeRichSingleLandAbtestingBBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternC -> {
                ListItemV6HomeRichSingleLandAbtestingCBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternD -> {
                ListItemV6HomeRichSingleLandAbtestingDBinding.inflate(inflater, parent, false)
            }

            RichComponentABTestingPattern.PatternE -> {
                ListItemV6HomeRichSingleLandAbtestingEBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Handles only the three single-rich view types; for double, triple or non-rich codes no
     * branch matches and onBind is never called. The pattern is read again here, so the holder
     * must have been inflated under the same pattern for the matching cast to succeed.
     */
    private fun onBindRichComponentSingle(
        viewType: Int,
        holder: ViewDataBinding,
        onBind: (
            backgroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            desc: TextView,
            desc2: TextView,
            descImage: ImageView,
            desc3: TextView,
        ) -> Unit
    ) {
        val abTestingPattern =
            V6HomeRichComponent.getABTestingPattern(
                AppRemoteConfig.richComponentPattern,
                AppRemoteConfig.enabledRichComponentAbTesting,
                AppRemoteConfig.richComponentAfterPattern
            )
        // viewType must be the code the holder was created with, because it decides which layout
        // family the binding is cast to.
        when (viewType) {
            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE -> {
                onBindRichComponentSingleBinding(abTestingPattern, holder, onBind)
            }

            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_PORT -> {
                onBindRichComponentSingleBindingPort(abTestingPattern, holder, onBind)
            }

            HOME_COMPONENT_SUB_VIEW_TYPE_RICH_SINGLE_LAND -> {
                onBindRichComponentSingleBindingLand(abTestingPattern, holder, onBind)
            }
        }
    }

    /**
     * Casts the phone single-rich binding to the class for the given pattern and passes its six
     * views to onBind in a fixed order. If the holder is of another class, the safe cast yields
     * null and onBind is skipped without an error.
     */
    private fun onBindRichComponentSingleBinding(
        abTestingPattern: RichComponentABTestingPattern,
        holder: ViewDataBinding,
        onBind: (
            backgroundImage: FitUpperRightImageView,
            titleImage: ImageView,
            desc: TextView,
            desc2: TextView,
            descImage: ImageView,
            desc3: TextView,
        ) -> Unit
    ) {
        when (abTestingPattern) {
            RichComponentABTestingPattern.NotTesting,
            RichComponentABTestingPattern.PatternA -> {
                (holder as? ListItemV6HomeRichSingleBinding)?.let {
                    // Views go in by position: contentsImage fills the descImage slot and the
                    // title view fills desc3, so onBind receives them by parameter order, not by
                    // view name. Every pattern branch below keeps this same order.
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternB -> {
                (holder as? ListItemV6HomeRichSingleAbtestingBBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternC -> {
                (holder as? ListItemV6HomeRichSingleAbtestingCBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternD -> {
                (holder as? ListItemV6HomeRichSingleAbtestingDBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }

            RichComponentABTestingPattern.PatternE -> {
                (holder as? ListItemV6HomeRichSingleAbtestingEBinding)?.let {
                    onBind(it.backGroundImage, it.titleImage, it.description, it.description2, it.contentsImage, it.title)
                }
            }
        }
    }

}
