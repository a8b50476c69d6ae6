/*
 * Pages special-feature detail lists by giving each special content its own inner
 * SpecialFeatureDetailsAdapter, which the page holders display. Selecting a page stores a one-shot
 * callback keyed by content id and then requests that feature's detail from the API presenter.
 * This adapter is the presenter's listener: it filters the response, passes it to the keyed
 * callback, and requests CDN data for the same id and version. The CDN reply goes through a second
 * id-keyed map and updates the page's inner adapter with both results. Presenter listeners are
 * attached on lifecycle create, and on destroy they are detached and both maps cleared.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails

import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSpecialContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialFeatureDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialFeatureDetailPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnSpecialContentDataPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails.SpecialFeatureDetailsPageViewHolder
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

class SpecialFeatureDetailsPagerAdapter(
    specialContentsResponse: ApiSpecialContentsResponseEntity,
    private val listener: SpecialFeaturePagerListener,
    hasScreenName: IHasScreenName,
    lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<SpecialFeatureDetailsPageViewHolder>(),
    DefaultLifecycleObserver,
    ApiSpecialFeatureDetailPresenterListener,
    CdnSpecialContentDataPresenterListener {

    interface SpecialFeaturePagerListener: SpecialFeatureDetailsAdapter.SpecialFeatureDetailsListener {
        fun setContentMatchAd(contentMatchAD: String)
        fun showErrorOnCdn(error: CdnServiceError)
    }

    private val specialContents = specialContentsResponse.specialContents
    /**
     * Each entry lines up by index with specialContents, so a page position selects both the
     * content and its adapter.
     */
    private val adapters: List<SpecialFeatureDetailsAdapter>

    private val mApiSpecialFeatureDetailPresenter = ApiSpecialFeatureDetailPresenter()
    private val mCdnSpecialContentDataPresenter = CdnSpecialContentDataPresenter()
    /**
     * Each content id holds at most one pending callback. The entry is removed after dispatch or
     * on error, so a response with no entry only runs the shared steps.
     */
    private val apiListenerMap = HashMap<String, ApiSpecialFeatureDetailPresenterListener>()
    private val cdnListenerMap = HashMap<String, CdnSpecialContentDataPresenterListener>()

    init {
        // Every inner adapter starts with the same order: the first allowOrder of the main
        // content, or null when that list is null or empty. Content labels show only when there
        // are two or more features.
        adapters = specialContents.map {
            val allowOrders = specialContentsResponse.specialMain.content.allowOrder
            SpecialFeatureDetailsAdapter(allowOrders?.firstOrNull(), listener, hasScreenName, lifecycleOwner).apply {
                contentLabelVisible = specialContents.size > 1
            }
        }
        // Registering here is what makes onCreate and onDestroy run. Until onCreate, neither
        // presenter has a listener, so requests made earlier get no callback here.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun getItemCount(): Int = adapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialFeatureDetailsPageViewHolder =
        SpecialFeatureDetailsPageViewHolder(parent)

    override fun onBindViewHolder(holder: SpecialFeatureDetailsPageViewHolder, position: Int) {
        val adapter = adapters[position]
        // The holder's adapter is only reassigned when it differs, so rebinding the same page
        // keeps its inner list intact. Row 0 of the inner list is refreshed on every bind.
        if (holder.adapter != adapter) holder.adapter = adapter
        adapter.notifyItemChanged(0)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        mApiSpecialFeatureDetailPresenter.setListener(this)
        mCdnSpecialContentDataPresenter.setListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        apiListenerMap.clear()
        cdnListenerMap.clear()
        mApiSpecialFeatureDetailPresenter.setListener(null)
        mCdnSpecialContentDataPresenter.setListener(null)
    }

    override fun onApiSpecialFeatureDetailResponse(response: ApiSpecialFeatureDetailResponseEntity, id: String) {
        // Filters the list in place before forwarding, so the keyed callback and its later CDN
        // update only see contents that pass the platform and live-time check.
        response.contents.content.contents.removeAll { it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())  }
        apiListenerMap[id]?.apply {
            onApiSpecialFeatureDetailResponse(response, id)
            apiListenerMap.remove(id)
        }
        // Runs for every API response, including ids with no pending callback.
        mCdnSpecialContentDataPresenter.getSpecialContentData(response.contents.content.id, response.contents.content.version)
    }

    override fun onApiSpecialFeatureDetailError(error: ApiServiceError, id: String) {
        if (apiListenerMap.containsKey(id)) apiListenerMap.remove(id)
        listener.showErrorOnApi(error)
    }

    override fun onCdnSpecialResponse(response: CdnSpecialContentDataEntity, id: String) {
        // Success looks up by the response's own id, not by the id passed with the callback.
        val key = response.id
        cdnListenerMap[key]?.apply {
            onCdnSpecialResponse(response, id)
            cdnListenerMap.remove(key)
        }

        // 特集が1つのみの場合、content_match_adを設定する
        if (itemCount <= 1 && response.contentMatchAD.isNotEmpty()) {
            listener.setContentMatchAd(response.contentMatchAD)
        }
    }

    override fun onCdnSpecialError(error: CdnServiceError, id: String) {
        // The error is reported to the outer listener whether or not a callback was pending.
        if (cdnListenerMap.containsKey(id)) cdnListenerMap.remove(id)
        listener.showErrorOnCdn(error)
    }

    fun onPageSelected(position: Int) {
        val special = specialContents[position]
        val content = special.content
        val currentAdapter = adapters[position]

        // Reselecting a page before its reply arrives replaces the earlier callback, so only the
        // latest one updates the page. The callback keeps the API contents list and this page's
        // adapter, and uses them when the CDN reply arrives.
        apiListenerMap[content.id] = object : ApiSpecialFeatureDetailPresenterListener {
            override fun onApiSpecialFeatureDetailResponse(response: ApiSpecialFeatureDetailResponseEntity, id: String) {
                val contents = response.contents.content.contents
                cdnListenerMap[response.contents.content.id] = object : CdnSpecialContentDataPresenterListener {
                    override fun onCdnSpecialResponse(response: CdnSpecialContentDataEntity, id: String) {
                        currentAdapter.updateDetailContents(contents, response)
                    }

                    override fun onCdnSpecialError(error: CdnServiceError, id: String) {

                    }
                }
            }

            override fun onApiSpecialFeatureDetailError(error: ApiServiceError, id: String) {

            }
        }

        // With no order selected, an empty key is sent.
        mApiSpecialFeatureDetailPresenter.getSpecialContentsDetail(content.id, currentAdapter.currentOrder?.key ?: "")
    }

    fun notifyChangeOrder(position: Int, order: ApiContentEntity.AllowOrder) {
        // Picking the order already in use does nothing. Any other order updates the inner adapter
        // and fetches the detail again through onPageSelected.
        if (adapters[position].currentOrder == order) return
        adapters[position].notifyChangeOrder(order)
        onPageSelected(position)
    }

    fun notifyOrientationChanged() {
        // Forwarded to every inner adapter, including pages that are not shown.
        adapters.forEach { it.notifyOrientationChanged() }
    }
}
