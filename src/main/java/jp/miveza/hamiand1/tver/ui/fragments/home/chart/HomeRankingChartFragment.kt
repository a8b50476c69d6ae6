/*
 * Shows one ranking list inside a RecyclerView, choosing from its arguments which of two
 * presenters to query and which of two adapters renders the result. createInstance stores the
 * ranking type and API type in the argument Bundle, and lazy properties read them back on first
 * use. onViewCreated registers this fragment as the listener of both presenters and requests data
 * once the SDK is ready, either at once or when an SdkInitFinishedEvent arrives. The presenter's
 * response callback installs the matching adapter, and the error callback reports the error and
 * shows the common error UI. Row taps send two click logs and then navigate according to the
 * item's type string.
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
import jp.miveza.hamiand1.databinding.FragmentHomeRankingChartBinding
import jp.miveza.hamiand1.databinding.ListItemEpisodeRankingChartBinding
import jp.miveza.hamiand1.databinding.ListItemRankingChartBinding
import jp.miveza.hamiand1.feature.home.extention.setRankingIcon
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeRankingDetailListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeRankingDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeRankingChartPagerFragment.RankingApiType
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Acts as the listener for both ranking presenters, but only the presenter that matches
 * mRankingApiType is ever asked for data.
 */
class HomeRankingChartFragment : TVerBaseFragment(), ApiRankingDetailPresenterListener,
    ApiEpisodeRankingDetailListener {

    companion object {
        private const val TAG = "HomeRankingChartFragment"

        private const val ARG_KEY_RANKING_TYPE = "arg_key_ranking_type"
        private const val ARG_KEY_API_TYPE = "arg_key_api_type"

        /**
         * rankingType may be null. screenName is then "" and the null is passed to the
         * presenter unchanged.
         */
        fun createInstance(rankingType: String?, apiType: RankingApiType): HomeRankingChartFragment {
            // Both values are read back lazily by mRankingType and mRankingApiType, so they must
            // be set here before the fragment is attached.
            return HomeRankingChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_RANKING_TYPE, rankingType)
                    putSerializable(ARG_KEY_API_TYPE, apiType)
                }
            }
        }
    }

    override val screenName: String
        get() {
        // For rankingType "abc", the result is "/" + the API type's label + "/abc". With no
        // ranking type it is "", and that string is also passed as the screen name of every click
        // log sent from the rows.
        return mRankingType?.let { "/${mRankingApiType.label}/$it" } ?: ""
    }

    private var _binding: FragmentHomeRankingChartBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. The response callbacks and
     * the adapters' data all reach the view through this property, so calling it outside that
     * window throws IllegalStateException.
     */
    private val binding
        get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }
    private val mApiRankingDetailPresenter = ApiRankingDetailPresenter()
    private val mApiEpisodeRankingDetailPresenter = ApiEpisodeRankingDetailPresenter()
    /**
     * Evaluated once. It is null when the argument is absent, and the null is passed on to the
     * presenter call as is.
     */
    private val mRankingType: String? by lazy {
        arguments?.getString(ARG_KEY_RANKING_TYPE)
    }

    /**
     * Falls back to EPISODE_RANKING when the argument is missing or is not a RankingApiType.
     */
    private val mRankingApiType: RankingApiType by lazy {
        arguments?.getSerializable(ARG_KEY_API_TYPE) as? RankingApiType
            ?: RankingApiType.EPISODE_RANKING
    }

    /**
     * Holds the SDK-ready subscription for the current view. clear() in onDestroyView disposes the
     * subscription but keeps the container usable, so a recreated view can add a new one.
     */
    private val mDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeRankingChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item size does not depend on adapter contents here; the adapter is swapped whole rather
        // than updated.
        binding.chartRecycler.setHasFixedSize(true)
        mApiRankingDetailPresenter.setListener(this)
        mApiEpisodeRankingDetailPresenter.setListener(this)
        // The subscription covers the case where the SDK finishes initializing after this view
        // exists. The isInitSdk check below covers the case where it already has.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )

        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
    }

    /**
     * Both presenter listeners are set to null before the binding is dropped, because the response
     * callbacks dereference binding and would throw once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mApiRankingDetailPresenter.setListener(null)
        mApiEpisodeRankingDetailPresenter.setListener(null)
        _binding = null
        mDisposable.clear()
    }

    /**
     * Intentionally empty: this fragment sends no screen-view log on resume.
     */
    override fun sendScreenViewLogOnResume() {}

    override fun onApiRankingDetailResponse(response: ApiRankingDetailResponseEntity) {
        Timber.d("onApiRankingDetailResponse is $response")
        // Each response builds a new adapter, replacing whatever list was shown before.
        binding.chartRecycler.adapter = RankingAdapter(response.contents.contents)
    }

    override fun onApiRankingDetailError(error: ApiServiceError) {
        Timber.d("onApiHomeRankingError is $error")
        // The error is reported under TAG before the shared error UI is shown. The two error
        // callbacks differ only in their debug message.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onApiEpisodeRankingDetailResponse(response: ApiRankingDetailResponseEntity) {
        Timber.d("onApiEpisodeRankingDetailResponse is $response")
        binding.chartRecycler.adapter = EpisodeRankingAdapter(response.contents.contents)
    }

    override fun onApiEpisodeRankingDetailError(error: ApiServiceError) {
        Timber.d("onApiEpisodeRankingDetailError is $error")
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    private fun initSdkAfterProcess() {
        // Any RankingApiType other than these two makes no request, so the list stays empty.
        when (mRankingApiType) {
            RankingApiType.RANKING -> mApiRankingDetailPresenter.getRankingDetail(mRankingType)
            RankingApiType.EPISODE_RANKING -> mApiEpisodeRankingDetailPresenter.getEpisodeRankingDetail(mRankingType)
            else -> {}
        }
    }

    /**
     * Renders episode rankings: series title, episode title, broadcast info, end time, an episode
     * thumbnail and a rank icon.
     */
    private inner class EpisodeRankingAdapter(
        private val mRankingProgram: List<ApiRankingDetailResponseEntity.RankingContents>
    ) : RecyclerView.Adapter<EpisodeRankingAdapter.ProgramViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            return ProgramViewHolder(
                ListItemEpisodeRankingChartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mRankingProgram.size
        }

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            val contents = mRankingProgram[position]

            holder.binding.seriesTitle.text = contents.content.seriesTitle
            holder.binding.episodeTitle.text = contents.content.title
            holder.binding.airtime.text = StringUtil.broadcastInfoString(contents.content)
            // When endAt is null the text is set to null, so the end-time view is blank.
            holder.binding.endTime.text = contents.content.endAt?.let { DateUtil.getEndAtText(it) }

            val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                contents.content.id,
                contents.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            // Memory and disk caching are both turned off, so every bind loads the thumbnail
            // again. The first mipmap shows while loading and the second shows on failure.
            Glide.with(holder.binding.root)
                .load(thumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(holder.binding.program)

            // The icon comes from the item's rank field, not from the adapter position.
            holder.binding.rankIcon.setRankingIcon(contents.rank)

            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    // The label uses the zero-based adapter position. For example, the first row
                    // with type "episode" and id "x1" gives "/0/ranking/0/episode/x1".
                    TVerLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName = screenName,
                        gaType = TVerLog.GAType.EVENT,
                        category = "app",
                        action = "click",
                        label = "/0/ranking/$position/${contents.type}/${contents.content.id}",
                    )
                    // The same category, action and label are sent a second time through the
                    // tag-event channel.
                    sendTVerTagEvent(
                        "app",
                        "click",
                        "/0/ranking/$position/${contents.type}/${contents.content.id}"
                    )

                    // Only "episode" items navigate; a tap on any other type is just logged.
                    if (contents.type == "episode") {
                        startActivity(
                            VideoActivity.createEpisodeIntent(
                                it.context,
                                contents.content.id,
                                contents.content.version
                            )
                        )
                        // When the fragment is no longer attached to an activity the custom
                        // transition is skipped, but startActivity has already been called.
                        activity?.overridePendingTransition(
                            R.anim.slide_in_bottom,
                            android.R.anim.fade_out
                        )
                    }
                }
            }
        }

        inner class ProgramViewHolder(val binding: ListItemEpisodeRankingChartBinding) :
            RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Renders mixed rankings with a title, a series thumbnail and a rank icon, and routes each tap
     * by the item's type.
     */
    private inner class RankingAdapter(
        private val mRankingProgram: List<ApiRankingDetailResponseEntity.RankingContents>
    ) : RecyclerView.Adapter<RankingAdapter.ProgramViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            return ProgramViewHolder(
                ListItemRankingChartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mRankingProgram.size
        }

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {

            val contents = mRankingProgram[position]
            holder.binding.title.text = contents.content.title
            // The series thumbnail URL is built for every row, whatever the item's type.
            val thumbnailUrl = TVerApp.getSeriesThumbnailURL(
                contents.content.id,
                contents.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            Glide.with(holder.binding.root)
                .load(thumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(holder.binding.program)

            holder.binding.rankIcon.setRankingIcon(contents.rank)

            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    TVerLog.sendEvent(
                        useGA = true,
                        useAdjust = false,
                        screenName = screenName,
                        gaType = TVerLog.GAType.EVENT,
                        category = "app",
                        action = "click",
                        label = "/0/ranking/$position/${contents.type}/${contents.content.id}",
                    )
                    sendTVerTagEvent(
                        "app",
                        "click",
                        "/0/ranking/$position/${contents.type}/${contents.content.id}"
                    )

                    // "series" pushes a SeriesFragment with a right-slide transition, "episode"
                    // and "live" open VideoActivity with different intents, and "season" or any
                    // other value does nothing beyond the logs above.
                    when (contents.type) {
                        "series" -> {
                            addFragment(
                                SeriesFragment.createInstance(
                                    contents.content.id,
                                    contents.content.version
                                ),
                                IFragmentTransition.eTransition.SLIDE_RIGHT
                            )
                        }
                        "episode" -> {
                            startActivity(
                                VideoActivity.createEpisodeIntent(
                                    it.context,
                                    contents.content.id,
                                    contents.content.version
                                )
                            )
                            // Both video branches use the same slide-in-from-bottom and fade-out
                            // pair, skipped when no activity is attached.
                            activity?.overridePendingTransition(
                                R.anim.slide_in_bottom,
                                android.R.anim.fade_out
                            )
                        }
                        "live" -> {
                            startActivity(
                                VideoActivity.createLiveDetailIntent(
                                    it.context,
                                    contents.content.id,
                                    contents.content.version
                                )
                            )
                            activity?.overridePendingTransition(
                                R.anim.slide_in_bottom,
                                android.R.anim.fade_out
                            )
                        }
                        "season" -> {
                        }
                    }
                }
            }
        }

        /**
         * Holds the row binding so that onBindViewHolder can reach the row's views without looking
         * them up again.
         */
        inner class ProgramViewHolder(val binding: ListItemRankingChartBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
