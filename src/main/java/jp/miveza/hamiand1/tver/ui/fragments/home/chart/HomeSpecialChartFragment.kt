/*
 * Shows a fragment with a list of special features that it loads through ApiHomeSpecialPresenter
 * and renders with an inner RecyclerView adapter. The request is sent once the SDK is ready:
 * either right away in onViewCreated if it is already initialized, or when an SdkInitFinishedEvent
 * arrives on the EventBus. A successful response replaces the adapter, and an error is logged and
 * shown. Tapping a row works out a detail id and an optional tab id from the item type, then opens
 * SpecialFeatureDetailsFragment. onViewCreated attaches the presenter listener and the event
 * subscription, and onDestroyView removes both.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.disposables.CompositeDisposable

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeSpecialAndTopicsChartBinding
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingProgramBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeSpecialResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeSpecialPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeSpecialPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class HomeSpecialChartFragment : TVerBaseFragment(), ApiHomeSpecialPresenterListener {

    override val screenName: String = "/specials"

    /**
     * Owned by this fragment. Its listener is set in onViewCreated and cleared in onDestroyView,
     * so responses that arrive after the view is gone do not reach the binding.
     */
    private val mApiHomeSpecialPresenter = ApiHomeSpecialPresenter()

    /**
     * Holds the SDK-init subscription. clear() disposes it but keeps the container usable, so a
     * recreated view can add a new subscription.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException,
     * and the presenter callbacks depend on it being set.
     */
    lateinit var mBinding: FragmentHomeSpecialAndTopicsChartBinding

    // ============================================================================================
    // Fragment カスタマイズ

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHomeSpecialAndTopicsChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener(::backPressed))
        mBinding.toolBar.setToolBarType(getString(R.string.home_special_title), CustomToolBar.ToolBarType.BACK)

        mBinding.chartRecycler.setHasFixedSize(true)
        // The listener is attached before either requestApi call, so the first response always has
        // a target.
        mApiHomeSpecialPresenter.setListener(this)

        // SDK 初期化完了を監視
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            // Runs when the SDK finishes initializing after this view was created.
            requestApi()
        })

        // SDK が初期化済みの場合は api をリクエストする
        if (TVerApplication.isInitSdk()) {
            // Handles the case where the SDK was ready before the subscription above existed,
            // since that event would not be seen.
            requestApi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()

        // Clearing the listener before the subscription stops presenter callbacks from using a
        // torn-down view.
        mApiHomeSpecialPresenter.setListener(null)
        mDisposable.clear()
    }

    // ============================================================================================
    // ApiHomeSpecialPresenterListener

    override fun onApiHomeSpecialResponse(response: ApiHomeSpecialResponseEntity) {
        // Each response builds a new adapter over its contents, replacing any earlier list in
        // full.
        mBinding.chartRecycler.adapter = ChartRecyclerAdapter(response.contents)
    }

    override fun onApiHomeSpecialError(error: ApiServiceError) {
        // Sends the error for analysis under TAG first, then shows the shared error UI, then
        // writes a warning log.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        Timber.w("getHomeSpecialFailed$error")
    }

    // ============================================================================================
    // Main

    private fun requestApi() {
        mApiHomeSpecialPresenter.getHomeSpecial()
    }

    // ============================================================================================
    // Internal Class

    private inner class ChartRecyclerAdapter(private val list: List<ApiHomeSpecialResponseEntity.Special>) :
        RecyclerView.Adapter<ChartRecyclerAdapter.ListItemHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder {
            return ListItemHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemHolder, position: Int) {
            val item = list[position]
            // Builds the small thumbnail URL from the content id and version, so the image changes
            // when the version changes.
            val url = TVerApp.getSpecialMainThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)

            holder.setName(item.content.title)
            holder.setThumbnail(url)
            holder.setOnClickListener {
                Exclusive.normal().tap {
                    // The event label joins position, type and id. For example, position 2, type T
                    // and id A give "/2/T/A".
                    this@HomeSpecialChartFragment.sendTVerTagEvent("app", "click",
                        "/$position/${item.type}/${item.content.id}")
                    var id: String? = null
                    var tabId: String? = null

                    // A main special opens its own id with no tab. Any other type opens its parent
                    // specialMainID and passes its own id as the tab to select.
                    if (item.type == ApiContentEntity.Type.SPECIAL_MAIN.type) {
                        id = item.content.id
                    } else {
                        id = item.content.specialMainID
                        tabId = item.content.id
                    }

                    // Navigation happens only when the chosen id is non-null.
                    id?.let {
                        this@HomeSpecialChartFragment.addFragment(SpecialFeatureDetailsFragment.createInstance(it, tabId))
                    }
                }
            }
        }

        inner class ListItemHolder(private val binding: ListItemMyPageSettingProgramBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Uses the fragment's layoutInflater, which this inner class can reach. The view is
             * not attached to the parent here because the RecyclerView attaches it.
             */
            constructor(parent: ViewGroup) : this(
                ListItemMyPageSettingProgramBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            /**
             * The row layout is shared with another screen, so the notification icon and the icon
             * are hidden here.
             */
            init {
                binding.notificationIcon.visibility = View.GONE
                binding.icon.visibility = View.GONE
            }

            val name: CharSequence?
                get() = binding.name.text

            fun setName(name: CharSequence?) {
                binding.name.text = name
            }

            /**
             * Skips both the memory cache and the disk cache, so each bind loads the image again.
             * The same no-image drawable is used while loading and on failure.
             */
            fun setThumbnail(url: String) {
                Glide.with(binding.program)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.program)
            }

            fun setOnClickListener(listener: View.OnClickListener) {
                binding.root.setOnClickListener(listener)
            }
        }
    }

    companion object {
        fun createInstance(): HomeSpecialChartFragment {
            return HomeSpecialChartFragment()
        }

        /**
         * Passed with API errors to sendNRErrorAnalysis to show where the error came from.
         */
        private const val TAG = "HomeSpecialChartFragment"
    }
}
