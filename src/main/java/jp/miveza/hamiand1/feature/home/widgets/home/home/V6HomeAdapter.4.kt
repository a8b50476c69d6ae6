/*
 * Backs a RecyclerView home screen with a mutable list of HomeComponent entries and takes
 * callbacks from the nested item adapters through the listener interfaces it implements. Callers
 * replace, remove or swap components through the update methods, each of which changes the shared
 * list and then notifies RecyclerView of the change. Those methods also keep cached indexes of
 * special component types in step with the list. Click events are logged through the tag event
 * sender as a slash-separated path plus a JSON custom label. Rich-component binding helpers pick
 * the layout binding class that matches the current test pattern and orientation.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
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
import jp.miveza.hamiand1.feature.home.widgets.home.item.rich.V6HomeRichComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode.V6HomeSeasonEpisodeComponentAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature.V6HomeSpecialFeatureAdapter
import jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers.V6HomeTopicPerformersAdapter
import jp.miveza.hamiand1.tver.core.common.ui.customview.FitUpperRightImageView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import timber.log.Timber

/**
 * The constructor list is held by reference and mutated in place, so the caller's list sees every
 * clear, add, remove and set made here.
 */
internal class V6HomeAdapter(
    private val apiHomeComponentEntityList: MutableList<HomeComponent>,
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
     * Index of the first BANNER component, or -1 when there is none; each mutating method
     * recomputes it after changing the list.
     */
    private var firstBannerPosition: Int = 0
    /**
     * Index of the first MAIN_VISUAL component, or -1 when none; only updateComponents sets it, so
     * removeComponent and changeComponent leave it as it was.
     */
    private var mFirstBillboardPosition: Int = 0

    // ABテストのパターンに応じたバインディング（ポートレート）から各Viewを取り出してonBindへ渡す
    private fun onBindRichComponentSingleBindingPort(
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (FitUpperRightImageView, ImageView, TextView, TextView, ImageView, TextView) -> Unit,
    ) {
        // NotTesting and PatternA share the default layout binding. If the binding's class does
        // not match the pattern, the safe cast yields null and the method returns without calling
        // onBind. Any other pattern value falls to the empty else branch.
        when (abTestingPattern) {
            V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            V6HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                // For example, PatternA with a port binding of the default class binds, but
                // PatternA with the B port binding returns silently.
                val bd = binding as? ListItemV6HomeRichSinglePortBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingBBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingCBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingDBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val bd = binding as? ListItemV6HomeRichSinglePortAbtestingEBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            else -> {}
        }
    }

    // ABテストのパターンに応じたバインディング（ランドスケープ）から各Viewを取り出してonBindへ渡す
    private fun onBindRichComponentSingleBindingLand(
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        binding: ViewDataBinding,
        onBind: (FitUpperRightImageView, ImageView, TextView, TextView, ImageView, TextView) -> Unit,
    ) {
        // Mirrors the portrait helper with landscape binding classes and passes the same six views
        // in the same order, so one onBind lambda can serve both orientations.
        when (abTestingPattern) {
            V6HomeRichComponent.RichComponentABTestingPattern.NotTesting,
            V6HomeRichComponent.RichComponentABTestingPattern.PatternA -> {
                val bd = binding as? ListItemV6HomeRichSingleLandBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternB -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingBBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternC -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingCBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternD -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingDBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            V6HomeRichComponent.RichComponentABTestingPattern.PatternE -> {
                val bd = binding as? ListItemV6HomeRichSingleLandAbtestingEBinding ?: return
                onBind(bd.backGroundImage, bd.titleImage, bd.description, bd.description2, bd.contentsImage, bd.title)
            }
            else -> {}
        }
    }

    fun updateComponents(newComponents: List<HomeComponent>) {
        // Computed from newComponents rather than the backing list, so it is read before the list
        // is cleared.
        mFirstBillboardPosition = newComponents.indexOfFirst { it.type == HomeComponent.ComponentType.MAIN_VISUAL }
        // Clearing first means that passing the backing list itself as newComponents empties it
        // before addAll runs, leaving the adapter with no items.
        apiHomeComponentEntityList.clear()
        apiHomeComponentEntityList.addAll(newComponents)
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        // Redraws every row without diffing, since positions may all have shifted.
        notifyDataSetChanged()
    }

    fun removeComponent(componentPosition: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside the list. Later items
        // shift down by one, which is why the banner index is recomputed before RecyclerView is
        // notified.
        apiHomeComponentEntityList.removeAt(componentPosition)
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        // Notified only after the list and index are updated, so any rebind triggered here already
        // reads the new state.
        notifyItemRemoved(componentPosition)
    }

    fun changeComponent(componentPosition: Int, component: HomeComponent) {
        // Replaces in place without changing the size, but the new component may add or remove a
        // banner, so the index is still recomputed.
        apiHomeComponentEntityList[componentPosition] = component
        firstBannerPosition = apiHomeComponentEntityList.indexOfFirst { it.type == HomeComponent.ComponentType.BANNER }
        notifyItemChanged(componentPosition)
    }

    private fun itemClickGALog(position: Int, component: HomeComponent, posInner: Int, content: HomeComponent.Contents) {
        // Content type and id may each be null; string interpolation then writes the text "null"
        // into the path.
        itemClickGALog(position, component, posInner, content.type?.type, content.content?.id)
    }

    private fun itemClickGALog(position: Int, component: HomeComponent, posInner: Int, type: String?, id: String?) {
        // タレントコンポーネントはtypeの代わりに"talents"を送る
        val componentType: Any? = if (component.type == HomeComponent.ComponentType.TALENT) "talents" else component.type
        // With position 3, component type RANKING, posInner 2, type "episode" and id "x1", the
        // path is "/3/RANKING/2/episode/x1" and the label is a one-field JSON object holding the
        // component ID.
        sendTVerTagEvent(
            "app",
            "click",
            "/$position/$componentType/$posInner/$type/$id",
            "{\"component_id\": \"${component.componentID}\"}",
        )
    }

    // ABテスト中はテストケースを、それ以外はコンポーネント情報をカスタムラベルにする
    private fun makeRichComponentCustomLabel(
        component: HomeComponent,
        isRich: Boolean,
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ): String {
        // Both conditions must hold for the test label; for example, enabledAbTesting true with
        // PatternC yields case_id from PatternC's patternName, while NotTesting or a disabled flag
        // yields the component_id and isRich label. isRich is quoted, so it is sent as the string
        // "true" or "false".
        return if (enabledAbTesting && abTestingPattern != V6HomeRichComponent.RichComponentABTestingPattern.NotTesting) {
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

    private fun itemClickGALogForRichComponent(
        position: Int,
        component: HomeComponent,
        posInner: Int,
        content: HomeComponent.Contents,
        isRich: Boolean,
        abTestingPattern: V6HomeRichComponent.RichComponentABTestingPattern,
        enabledAbTesting: Boolean,
    ) {
        // The path uses content.type itself rather than its inner type field, and it does not
        // substitute "talents" for TALENT components the way the plain overload does.
        val itemType = content.type
        val contentId = content.content?.id
        val customLabel = makeRichComponentCustomLabel(component, isRich, abTestingPattern, enabledAbTesting)

        sendTVerTagEvent(
            "app",
            "click",
            "/$position/${component.type}/$posInner/$itemType/$contentId",
            customLabel,
        )

        // Writes the chosen custom label to the debug log after the event is sent.
        Timber.d("### ZZZ custom = $customLabel")
    }
}
