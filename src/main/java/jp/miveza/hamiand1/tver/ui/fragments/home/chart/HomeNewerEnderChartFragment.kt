/*
 * Shows one tab of the home chart: a list of programs for either the newer or the ender page type,
 * optionally narrowed by a genre id taken from the fragment arguments. After the view is created,
 * it waits until the SDK is ready, either right away or on an SdkInitFinishedEvent, and then asks
 * the presenter for that page type to load data. The presenter answers through the listener
 * callbacks, which either install a new adapter over the returned contents or show the common
 * error. Each row binds titles, broadcast info, end time, an optional ribbon and a thumbnail; a
 * tap logs an event and opens playback for episodes.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeNewerEnderChartBinding
import jp.miveza.hamiand1.databinding.ListItemNewerEnderItemBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderDetailEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerDetailEntity
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiEnderDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEnderDetailPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiNewerDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewerDetailPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderDetailAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * 新着、番組終了間近 タブ各タブ
 */
class HomeNewerEnderChartFragment : TVerBaseFragment(), ApiNewerDetailPresenterListener, ApiEnderDetailPresenterListener {
    /**
     * The name is the page-type path followed by the genre path. For example, ENDER with genre
     * "drama" gives "/ender/drama", and ENDER with no genre gives "/ender". The row tap labels
     * reuse it.
     */
    override val screenName: String
        get() {
        val genreText = mGenreType?.let { "/$it" } ?: ""

        val typeText = when (mPageType) {
            HomeNewerEnderChartPagerFragment.PagerType.NEWER -> "/newer"
            HomeNewerEnderChartPagerFragment.PagerType.ENDER -> "/ender"
        }

        return typeText + genreText
    }

    companion object {
        private const val TAG = "HomeNewerEnderChartFragment"

        /**
         * These keys are shared by createInstance and the lazy getters below, so changing only one
         * side loses the value.
         */
        private const val KEY_GENRE_TYPE = "key_genre_type"
        private const val KEY_PAGER_TYPE = "key_page_type"

        /**
         * The page type and genre are stored in arguments so that they survive fragment
         * recreation. A null genreId means no genre segment in the screen name and a null filter
         * passed to the presenter.
         */
        fun createInstance(pageType: HomeNewerEnderChartPagerFragment.PagerType, genreId: String?): HomeNewerEnderChartFragment {
            return HomeNewerEnderChartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PAGER_TYPE, pageType)
                    putString(KEY_GENRE_TYPE, genreId)
                }
            }
        }
    }

    /**
     * Read from arguments on first access; it is null when no genre was given.
     */
    private val mGenreType: String? by lazy {
        arguments?.getString(KEY_GENRE_TYPE)
    }

    /**
     * Falls back to NEWER when arguments are missing or hold something else.
     */
    private val mPageType: HomeNewerEnderChartPagerFragment.PagerType by lazy {
        (arguments?.getSerializable(KEY_PAGER_TYPE) as? HomeNewerEnderChartPagerFragment.PagerType) ?: HomeNewerEnderChartPagerFragment.PagerType.NEWER
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var mBinding: FragmentHomeNewerEnderChartBinding

    /**
     * This fragment is the presenters' listener only between onViewCreated and onDestroyView.
     */
    private val mApiNewerDetailPresenter = ApiNewerDetailPresenter()
    private val mApiEnderDetailPresenter = ApiEnderDetailPresenter()

    /**
     * Holds the event bus subscription. clear() in onDestroyView leaves the container reusable
     * when the view is created again.
     */
    private val mDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentHomeNewerEnderChartBinding.inflate(inflater, container, false)
            .also { mBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.chartRecycler.setHasFixedSize(true)
        mApiNewerDetailPresenter.setListener(this)
        mApiEnderDetailPresenter.setListener(this)

        // Subscribing before checking isInitSdk means an initialization that finishes in between
        // is not missed. If both paths fire, the request runs twice and the later response
        // replaces the adapter.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        })

        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
    }

    /**
     * Detaching the listeners and clearing subscriptions keeps late callbacks away from the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mApiNewerDetailPresenter.setListener(null)
        mApiEnderDetailPresenter.setListener(null)
        mDisposable.clear()
    }

    override fun onApiNewerDetailResponse(response: ApiNewerDetailEntity) {
        Timber.d("onApiNewerDetailResponse is $response")

        // Every response builds a fresh adapter over its contents instead of updating the existing
        // one.
        mBinding.chartRecycler.adapter = NewerEnderRecyclerAdapter(response.contents.contents)
    }

    override fun onApiNewerDetailError(error: ApiServiceError) {
        Timber.d("onApiNewerDetailError is $error")
        // The error is sent for analysis under TAG and then shown through the base fragment's
        // common error display.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onApiEnderDetailResponse(response: ApiEnderDetailEntity) {
        Timber.d("onApiEnderDetailResponse is $response")

        mBinding.chartRecycler.adapter = NewerEnderRecyclerAdapter(response.contents.contents)
    }

    override fun onApiEnderDetailError(error: ApiServiceError) {
        Timber.d("onApiEnderDetailError is $error")
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * Picks the request by page type and passes the genre, which may be null.
     */
    private fun initSdkAfterProcess() {
        when (mPageType) {
            HomeNewerEnderChartPagerFragment.PagerType.NEWER -> mApiNewerDetailPresenter.getNewerDetail(mGenreType)
            HomeNewerEnderChartPagerFragment.PagerType.ENDER -> mApiEnderDetailPresenter.getEnderDetail(mGenreType)
        }
    }

    /** ここでは計測しない */
    override fun sendScreenViewLogOnResume() = Unit

    /**
     * Inner, so that row clicks can use the fragment's screenName, startActivity and activity.
     */
    private inner class NewerEnderRecyclerAdapter(private val mProgram: List<INewerEnderDetailAdapter>) :
        RecyclerView.Adapter<NewerEnderRecyclerAdapter.ProgramViewHolder>() {

        inner class ProgramViewHolder(val binding: ListItemNewerEnderItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
            ProgramViewHolder(
                ListItemNewerEnderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun getItemCount(): Int = mProgram.size

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            val item = mProgram[position]
            holder.binding.apply {
                episodeTitle.text = item.episodeTitle

                seriesTitle.text = item.seriesTitle

                airtime.text = StringUtil.broadcastInfoString(
                    item.productionProviderName,
                    item.broadcastDateLabel
                )

                endTime.text = DateUtil.getEndAtText(item.endTime)

                // Only ribbon IDs 1, 2 and 3 show a ribbon. Any other ID clears the text and hides
                // the view with INVISIBLE, which keeps its layout space. Both are reset because
                // recycled holders may still show an earlier row's ribbon.
                item.ribbonID.also {
                    if (it != 1
                        && it != 2
                        && it != 3
                    ) {
                        ribbon.text = ""
                        ribbon.visibility = View.INVISIBLE
                        return@also
                    }

                    ribbon.setupBackground(
                        R.color.ribbon_background_color,
                        ribbon.resources.getDimension(R.dimen.newer_ender_program_ribbon_background_radius)
                    )
                    ribbon.visibility = View.VISIBLE

                    val ribbonType = ApiContentEntity.RibbonType.getType(item.ribbonID)

                    ribbonType ?: let {
                        return@also
                    }

                    ribbon.text = ribbon.resources.getText(ribbonType.stringResId)
                }

                // The SDK builds the URL from the item id and version at small size. The image
                // loads with no memory or disk cache, shows a placeholder while loading and a
                // different image on failure.
                val imageUrl = TVerApp.getEpisodeThumbnailURL(
                    item.id,
                    item.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                Glide.with(root)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(thumbnail)

                // The label joins "/0", the screen name, the list position, the item type and the
                // id. For example, position 3 on "/newer" gives "/0/newer/3/episode/<id>". The
                // same label goes to TVerLog for GA and to sendTVerTagEvent.
                root.setOnClickListener { view ->
                    Exclusive.normal().tap {
                        // タップログ送信
                        TVerLog.sendEvent(
                            useGA = true,
                            useAdjust = false,
                            screenName = screenName,
                            gaType = TVerLog.GAType.EVENT,
                            category = "app",
                            action = "click",
                            label = "/0${screenName}/$position/${item.typeString}/${item.id}"
                        )

                        sendTVerTagEvent("app", "click", "/0${screenName}/$position/${item.typeString}/${item.id}")

                        // Only "episode" items open VideoActivity, which slides in from the bottom
                        // while this screen fades. Other types are only logged.
                        if (item.typeString == "episode") {
                            startActivity(
                                VideoActivity.createEpisodeIntent(
                                    view.context,
                                    item.id,
                                    item.version
                                )
                            )
                            activity?.overridePendingTransition(
                                R.anim.slide_in_bottom,
                                android.R.anim.fade_out
                            )
                        }
                    }
                }
            }
        }
    }
}
