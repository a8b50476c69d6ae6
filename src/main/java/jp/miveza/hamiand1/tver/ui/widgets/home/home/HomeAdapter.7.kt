/*
 * Renders the home screen's list of components in a RecyclerView, and through the inner view
 * holder turns taps on cards and links into navigation and analytics events. Each onXClick handler
 * wraps its matching onXTapped method in Exclusive.normal().tap. The tapped method calls a
 * navigation method on showOnClickListener, then reports the tap through TVerLog.sendEvent,
 * sendTVerTagEvent, itemClickGALog, or a mix of these. The add-to-later and favorite toggles share
 * state held on the adapter. The id-keyed maps isLaterList and isFavoriteList hold the current
 * registration, and the busy flags are raised before a presenter request and cleared in every
 * callback. screenName and showOnClickListener are lateinit, so they must be assigned before any
 * view holder handles a tap.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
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
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * Implements the nested adapters' listener interfaces and IHasScreenName, which is why the tap
 * handlers can pass this@HomeAdapter straight into sendTVerTagEvent.
 */
class HomeAdapter : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>(),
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
     * Read by every TVerLog.sendEvent call below and returned from getScreenName; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var screenName: String
    override fun getScreenName(): String = screenName

    /**
     * The single target for all navigation requests made by the view holder.
     */
    private lateinit var showOnClickListener: ShowOnClickListener
    /**
     * Registration state per content id; only a stored true counts as registered, so a missing id
     * and false both lead to the register path.
     */
    private lateinit var isLaterList: HashMap<String, Boolean>
    private lateinit var isFavoriteList: HashMap<String, Boolean>
    /**
     * Busy flags raised just before a later or favorite request and lowered in each of its
     * callbacks; the update*State redraws are called right after each change.
     */
    private var mLaterRegistering: Boolean = false
    private var mFavoriteRegistering: Boolean = false

    /**
     * Declared inner so the handlers can read the adapter's lateinit fields and maps without going
     * through the homeAdapter parameter.
     */
    inner class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view v is accepted so the signature matches the other click handlers; only the
         * tapped call inside the tap block does any work.
         */
        private fun onSeriesClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onSeriesTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        /**
         * Navigates first and logs afterwards, passing 0 as the third itemClickGALog argument, the
         * same value the episode and live paths pass.
         */
        private fun onSeriesTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addSeriesFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
        }

        private fun onEpisodeClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onEpisodeTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        /**
         * Episode taps add the short TVerLog.sendEvent(false, false, screenName) call after
         * itemClickGALog, which the series and live paths do not make.
         */
        private fun onEpisodeTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addEpisodeFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
            TVerLog.sendEvent(false, false, screenName)
        }

        private fun onLiveClick(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity, v: View) {
            Exclusive.normal().tap {
                onLiveTapped(homeAdapter, id, itemPosition, position, component, content)
            }
        }
        /**
         * Opens the live detail screen and logs it like a series tap, with no extra TVerLog call.
         */
        private fun onLiveTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, position: Int, component: ApiHomeComponentEntity, content: ApiHomeComponentEntity.ContentsEntity) {
            showOnClickListener.addLiveDetailFragment(id, itemPosition)
            itemClickGALog(position, component, 0, content)
        }

        /**
         * The bounce animation is started outside the tap block, so it runs on every click before
         * onLaterOrFavoriteTapped is reached.
         */
        private fun onLaterOrFavoriteClick(content: ApiHomeComponentEntity.ContentsEntity, homeAdapter: HomeAdapter, iconIV: AppCompatImageView, id: String, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
            Exclusive.normal().tap {
                onLaterOrFavoriteTapped(content, homeAdapter, iconIV, id, itemPosition, component)
            }
        }
        /**
         * Only the EPISODE content type goes to the add-to-later list, and every other type is
         * treated as a series favorite. For example, a card whose type maps to EPISODE toggles
         * later, and any other type toggles favorite.
         */
        private fun onLaterOrFavoriteTapped(content: ApiHomeComponentEntity.ContentsEntity, homeAdapter: HomeAdapter, iconIV: AppCompatImageView, id: String, itemPosition: Int, component: ApiHomeComponentEntity) {
            if (ApiHomeComponentEntity.getType(content.type) == ApiHomeComponentEntity.ComponentType.EPISODE) {
                // あとでみるに登録・解除
                val presenter = ApiLaterRegistrationPresenter()
                // The two success callbacks write the new state into isLaterList, while the
                // failure and limit-exceeded callbacks leave the map as it was.
                presenter.setListener(object : ApiLaterRegistrationPresenterListener {
                    override fun onExceededRegisterLaterEpisodesError() {
                        homeAdapter.mLaterRegistering = false
                        homeAdapter.updateLaterState(iconIV)
                    }

                    override fun onRegisterFailure() {
                        homeAdapter.mLaterRegistering = false
                        homeAdapter.updateLaterState(iconIV)
                    }

                    override fun onRegisterSuccess() {
                        isLaterList.put(id, true)
                        homeAdapter.mLaterRegistering = false
                        homeAdapter.updateLaterState(iconIV)
                    }

                    override fun onUnregisterSuccess() {
                        isLaterList.put(id, false)
                        homeAdapter.mLaterRegistering = false
                        homeAdapter.updateLaterState(iconIV)
                    }

                    override fun onUnregisterFailure() {
                        homeAdapter.mLaterRegistering = false
                        homeAdapter.updateLaterState(iconIV)
                    }
                })
                // The busy flag is raised and the icon redrawn before the request goes out. Each
                // register and unregister callback, including onExceededRegisterLaterEpisodesError,
                // clears the flag and redraws the icon again.
                mLaterRegistering = true
                homeAdapter.updateLaterState(iconIV)
                // get returns a nullable Boolean, so the comparison with true sends both a missing
                // id and a stored false to registerEpisode.
                if (homeAdapter.isLaterList.get(id) == true) {
                    presenter.unregisterEpisode(id)
                    // Later events are logged as soon as the request is sent, before any callback.
                    // For itemPosition 3, type "episode" and id "abc", the label is
                    // "/3/card/0/episode/abc", and a null content.content makes the last segment
                    // the text "null".
                    TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "later/remove",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    // Carries the same action and label as the TVerLog event above, plus a JSON
                    // payload built by concatenation that holds component.componentID.
                    sendTVerTagEvent(
                            this@HomeAdapter,
                            "app",
                            "later/remove",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id,
                            "{\"component_id\": \"" + component.componentID + "\"}")
                } else {
                    // The register path mirrors the unregister branch, with "later/add" as the
                    // action.
                    presenter.registerEpisode(id)
                    TVerLog.sendEvent(
                            true,
                            false,
                            screenName,
                            TVerLog.GAType.EVENT,
                            "app",
                            "later/add",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    sendTVerTagEvent(
                            this@HomeAdapter,
                            "app",
                            "later/add",
                            "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id,
                            "{\"component_id\": \"" + component.componentID + "\"}")
                }
            } else {
                // お気に入りに登録・登録解除
                val presenter = ApiFavoriteSeriesRegistrationPresenter()
                // Unlike the later path, the favorite presenter takes a success lambda and a
                // failure lambda per call instead of a listener object.
                homeAdapter.mFavoriteRegistering = true
                homeAdapter.updateFavoriteState(iconIV)
                if (homeAdapter.isFavoriteList.get(id) == true) {
                    // The favorite/remove event is sent only inside the success lambda, after the
                    // map and icon are updated, and no sendTVerTagEvent is sent for favorites.
                    presenter.unregisterFavoriteSeries(id, {
                        isFavoriteList.put(id, false)
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                        TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "favorite/remove",
                                "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    }, {
                        // On failure the flag is cleared and the icon redrawn, but isFavoriteList
                        // is left alone and nothing is logged.
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                    })
                } else {
                    // The register success lambda stores true and logs "favorite/add" with the
                    // same label format as the later events.
                    presenter.registerFavoriteSeries(id, {
                        isFavoriteList.put(id, true)
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                        TVerLog.sendEvent(
                                true,
                                false,
                                screenName,
                                TVerLog.GAType.EVENT,
                                "app",
                                "favorite/add",
                                "/"+itemPosition+"/card/0/"+content.type+"/"+content.content?.id)
                    }, {
                        homeAdapter.mFavoriteRegistering = false
                        homeAdapter.updateFavoriteState(iconIV)
                    })
                }
            }
        }

        /**
         * Takes no content id, because the special screen is opened without arguments.
         */
        private fun onSpecialClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onSpecialTapped(homeAdapter, itemPosition, component)
            }
        }
        private fun onSpecialTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            showOnClickListener.addSpecialFragment()
            // The label takes the component's own type, so a component at position 2 with type
            // "special" gives "/2/special/all".
            sendTVerTagEvent(
                    this@HomeAdapter,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
            // Only the short TVerLog.sendEvent form is used here; the detailed event goes through
            // sendTVerTagEvent alone.
            TVerLog.sendEvent(false, false, screenName)
        }

        private fun onTopicsClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onTopicsTapped(homeAdapter, itemPosition, component)
            }
        }
        /**
         * Unlike the special path, the label uses the fixed segment "topics" instead of
         * component.type.
         */
        private fun onTopicsTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            showOnClickListener.addTopicsFragment()
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/topics/all")
            sendTVerTagEvent(
                    this@HomeAdapter,
                    "app",
                    "click",
                    "/"+itemPosition+"/topics/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }

        /**
         * infoContentsEntity may be null, and that case is passed on to onInfoTapped.
         */
        private fun onInfoClick(homeAdapter: HomeAdapter, itemPosition: Int, infoContentsEntity: ApiContentEntity?, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onInfoTapped(homeAdapter, itemPosition, infoContentsEntity, component)
            }
        }
        private fun onInfoTapped(homeAdapter: HomeAdapter, itemPosition: Int, infoContentsEntity: ApiContentEntity?, component: ApiHomeComponentEntity) {
            // Both events are sent even when infoContentsEntity is null, in which case the label
            // ends in "/info/null".
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/info/0/info/"+infoContentsEntity?.id)
            sendTVerTagEvent(
                    this@HomeAdapter,
                    "app",
                    "click",
                    "/"+itemPosition+"/info/0/info/"+infoContentsEntity?.id,
                    "{\"component_id\": \"" + component.componentID + "\"}")
            // Navigation only happens when a target URL is present; the entity's externalBrowser
            // value is passed along with it.
            infoContentsEntity?.targetURL?.let {
                showOnClickListener.moveLink(it, infoContentsEntity.externalBrowser)
            }
        }

        /**
         * When specialMainID is null the tap is dropped completely: there is no tap block, no
         * navigation and no logging.
         */
        private fun onDetailsClick(specialMainID: String?, homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            specialMainID?.let {
                Exclusive.normal().tap {
                    onDetailsTapped(homeAdapter, it, itemPosition, component)
                }
            }
        }
        private fun onDetailsTapped(homeAdapter: HomeAdapter, id: String, itemPosition: Int, component: ApiHomeComponentEntity) {
            // Only the id is passed; the second argument of addSpecialFeatureDetailsFragment is
            // always null from this path.
            showOnClickListener.addSpecialFeatureDetailsFragment(id, null)
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all")
            sendTVerTagEvent(
                    this@HomeAdapter,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }

        /**
         * Needs no content id, because the link it follows is fixed.
         */
        private fun onFavoriteLinkClick(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity, v: View) {
            Exclusive.normal().tap {
                onFavoriteLinkTapped(homeAdapter, itemPosition, component)
            }
        }
        private fun onFavoriteLinkTapped(homeAdapter: HomeAdapter, itemPosition: Int, component: ApiHomeComponentEntity) {
            // Opens a fixed in-app link with the external-browser flag set to false, whatever
            // component was tapped.
            showOnClickListener.moveLink("tverapp://renmeto.jp/mypage/fav", false)
            // Uses the same "/position/type/all" label format as the special and details taps.
            TVerLog.sendEvent(
                    true,
                    false,
                    screenName,
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all")
            sendTVerTagEvent(
                    this@HomeAdapter,
                    "app",
                    "click",
                    "/"+itemPosition+"/"+component.type+"/all",
                    "{\"component_id\": \"" + component.componentID + "\"}")
        }
    }
}
