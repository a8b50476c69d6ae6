/*
 * Holds the ordered list of home-screen components and tells the RecyclerView about each change to
 * it: whole replacement, appends, single removals, single replacements, and a loading row toggled
 * at the end. It also tracks the position of the first MAIN_VISUAL component and keeps a UUID list
 * that parallels the component list by index. The visibility logger reads both lists at the same
 * position. The two rich-component helpers pick the generated binding class for an A/B pattern and
 * orientation, then pass that binding's views to a caller-supplied callback in a fixed order.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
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
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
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

/**
 * Acts as the listener for many child adapters, and supplies the screen name used in the
 * visibility log.
 */
class HomeAdapter() : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(),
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
     * Row order matches this list's index order, so every position passed to the methods below is
     * an index into it.
     */
    private val apiHomeComponentEntityList: MutableList<ApiHomeComponentEntity> = ArrayList()
    /**
     * Index of the first MAIN_VISUAL component, or -1 when there is none.
     */
    private var mFirstBillboardPosition = -1
    /**
     * Backing flag for the loading row.
     */
    private var _isLoading = false
    /**
     * One UUID per component at the same index.
     */
    private val transactionIdList: MutableList<UUID> = ArrayList()

    /**
     * ABテストのパターンに合った縦向きのバインディングから各Viewを取り出してonBindに渡す
     * バインディングの型が合わない場合は何もしない
     */
    private fun onBindRichComponentSingleBindingPort(
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (
            portFitUpperRightImageView: FitUpperRightImageView,
            landFitUpperRightImageView: ImageView,
            descriptionTextView: TextView,
            titleDescription: TextView,
            keyVisualImageView: ImageView,
            titleImage: TextView,
        ) -> Unit,
    ) {
        // NotTesting and PatternA share the default portrait layout. Any other pattern reaches
        // else and returns without calling onBind.
        when (abTestingPattern) {
            HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                // If the holder was inflated for a different layout, the safe cast yields null and
                // onBind is skipped rather than throwing.
                val portBinding = binding as? ListItemHomeRichSinglePortBinding ?: return
                with(portBinding) {
                    // Arguments are positional: backGroundImage, titleImage, description,
                    // description2, contentsImage and title fill the six callback parameters in
                    // declaration order. Every branch keeps this order, so one callback works for
                    // all patterns.
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingBBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingCBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingDBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val portBinding =
                    binding as? ListItemHomeRichSinglePortAbtestingEBinding ?: return
                with(portBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            else -> return
        }
    }

    /**
     * ABテストのパターンに合った横向きのバインディングから各Viewを取り出してonBindに渡す
     * バインディングの型が合わない場合は何もしない
     */
    private fun onBindRichComponentSingleBindingLand(
        abTestingPattern: HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (
            portFitUpperRightImageView: FitUpperRightImageView,
            landFitUpperRightImageView: ImageView,
            descriptionTextView: TextView,
            titleDescription: TextView,
            keyVisualImageView: ImageView,
            titleImage: TextView,
        ) -> Unit,
    ) {
        // Same dispatch and argument order as the portrait helper, using the landscape binding
        // classes.
        when (abTestingPattern) {
            HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                // A mismatched binding type returns silently, as in the portrait helper.
                val landBinding = binding as? ListItemHomeRichSingleLandBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingBBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingCBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingDBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val landBinding =
                    binding as? ListItemHomeRichSingleLandAbtestingEBinding ?: return
                with(landBinding) {
                    onBind(
                        backGroundImage,
                        titleImage,
                        description,
                        description2,
                        contentsImage,
                        title
                    )
                }
            }

            else -> return
        }
    }

    // region 計測用

    fun sendVisibleRecommendTVerTag(position: Int, x: Double, y: Double) {
        // Precondition: position must be a valid index in both the component list and the
        // transaction ID list, or the lookup throws.
        val targetComponent = apiHomeComponentEntityList[position]
        val transactionID = transactionIdList[position]
        val screenName = getScreenName()
        // Sends a view tag whose path is /position/type/componentID/transactionID. The JSON puts y
        // in v_pos and x in h_pos with two decimals. For example, x=0.5 and y=0.25 give
        // {"v_pos":"0.25","h_pos":"0.50"}.
        TVerLog.sendTVerTagView(
            screenName,
            "app",
            "recommend/visible",
            "/$position/${targetComponent.type}/${targetComponent.componentID}/$transactionID",
            String.format("{\"v_pos\":\"%.2f\",\"h_pos\":\"%.2f\"}", y, x),
        )
    }

    // endregion

    /**
     * ローディングを開始
     */
    fun startLoading() {
        // Guarded by isLoading, so a repeated call sends no second insert notification.
        if (isLoading) return
        _isLoading = true
        // itemCount is read after the flag is set, so the notified position reflects the state
        // with loading on.
        notifyItemInserted(itemCount - 1)
    }

    /**
     * ローディングをストップ
     */
    fun finishLoading() {
        // Does nothing unless loading is active, which keeps insert and remove notifications
        // paired.
        if (!isLoading) return
        _isLoading = false
        // itemCount is read after the flag is cleared, so the removed position is the one just
        // past the remaining rows.
        notifyItemRemoved(itemCount)
    }

    /**
     * データを更新するメソッド
     */
    fun updateComponents(newComponents: List<ApiHomeComponentEntity>) {
        // indexOfFirst gives -1 when no MAIN_VISUAL exists. For types [X, MAIN_VISUAL,
        // MAIN_VISUAL] the result is 1.
        mFirstBillboardPosition =
            newComponents.indexOfFirst { it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type }
        apiHomeComponentEntityList.clear()
        apiHomeComponentEntityList.addAll(newComponents)
        // Full refresh after replacing the list. The transaction IDs are not touched here.
        notifyDataSetChanged()
    }

    /**
     * 指定したcomponentを削除します
     */
    fun removeComponent(componentPosition: Int) {
        // removeAt throws for an index outside the list. The row is removed from the data before
        // the notification, so the adapter's counts agree.
        apiHomeComponentEntityList.removeAt(componentPosition)
        notifyItemRemoved(componentPosition)
    }

    /**
     * 対象のcomponentを入替えます
     */
    fun changeComponent(componentPosition: Int, component: ApiHomeComponentEntity) {
        // Replaces the component in place. The size is unchanged, so only this row is rebound.
        apiHomeComponentEntityList[componentPosition] = component
        notifyItemChanged(componentPosition)
    }

    /**
     * 指定したコンポーネントデータを追加します
     */
    fun addComponents(components: List<ApiHomeComponentEntity>) {
        // Recomputed only when no billboard is known yet, so a billboard found earlier keeps its
        // position.
        if (mFirstBillboardPosition < 0) {
            // The index within the new batch is offset by the current list size, and -1 stays -1.
            // Example: with 10 existing components and MAIN_VISUAL at index 2 of the batch, the
            // stored position is 12.
            mFirstBillboardPosition =
                components.indexOfFirst { it.type == ApiHomeComponentEntity.ComponentType.MAIN_VISUAL.type }
                    .let { if (it < 0) it else apiHomeComponentEntityList.size + it }
        }
        // Captured before addAll, so the inserted range starts at the first new row.
        val previousSize = itemCount
        apiHomeComponentEntityList.addAll(components)
        // A batch of zero components still sends a range notification, with a count of zero.
        notifyItemRangeInserted(previousSize, components.size)
    }

    /**
     * Regenerates every transaction ID, one random UUID per given component, so indexes line up
     * with that list. Calling it again replaces all previous IDs.
     */
    private fun initializeTransactionId(apiHomeComponentEntityList: List<ApiHomeComponentEntity>) {
        // Cleared first so the ID list's size equals the component count, not an accumulated
        // total.
        transactionIdList.clear()
        transactionIdList.addAll(apiHomeComponentEntityList.map { UUID.randomUUID() })
    }
}
