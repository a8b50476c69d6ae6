/*
 * Shows one ranked list of programs in a RecyclerView, either newly started or ending soon. The
 * pager type and an optional genre id passed in its arguments decide which list. onCreateView
 * subscribes to the view model's uiState and inflates the binding. onViewCreated then starts the
 * fetch, either at once if the SDK is already initialised or once isInitSdk emits true. A Success
 * state installs an adapter over the returned contents, and an Error state is reported and shown.
 * Each row binds titles, broadcast info, end time, an optional ribbon and a thumbnail, and a tap
 * logs the event and opens episode rows.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNewerEnderChartBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeNewerEnderItemBinding
import jp.miveza.hamiand1.feature.home.extention.stringResId
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment.PagerType
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContentDetail
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.renmeto.appsdk.TVerApp

@AndroidEntryPoint
@RequireSdkInit
class V6HomeNewerEnderChartFragment : Hilt_V6HomeNewerEnderChartFragment(), IHasScreenName {

    companion object {
        private const val TAG = "V6HomeNewerEnderChartFragment"

        private const val KEY_PAGER_TYPE = "key_page_type"
        private const val KEY_GENRE_TYPE = "key_genre_type"

        /**
         * Builds the fragment with its page type stored as a Serializable and the genre id, which
         * may be null, stored as a string. Both are read back lazily through mGenreType and
         * mPageType, so the arguments must be set before either is first read.
         */
        fun createInstance(
            pageType: PagerType,
            genreId: String?
        ): V6HomeNewerEnderChartFragment {
            return V6HomeNewerEnderChartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PAGER_TYPE, pageType)
                    putString(KEY_GENRE_TYPE, genreId)
                }
            }
        }
    }

    private val viewModel: V6HomeNewerEnderChartViewModel by viewModels()

    private lateinit var mBinding: FragmentV6HomeNewerEnderChartBinding

    private val mGenreType by lazy { arguments?.getString(KEY_GENRE_TYPE) }
    /**
     * Falls back to NEWER when the argument is missing or is not a PagerType.
     */
    private val mPageType by lazy { arguments?.getSerializable(KEY_PAGER_TYPE) as? PagerType ?: PagerType.NEWER }

    private val errorHandler = ErrorHandler(this)

    @Inject
    lateinit var intentResolver: IntentResolver

    /**
     * Worked example: ENDER with genre "drama" gives "/ender/drama", and a null genre gives
     * "/ender". The same value is reused inside the click log labels below.
     */
    override val screenName: String get() {
        val genreName = mGenreType?.let { "/$it" } ?: ""
        return when (mPageType) {
            PagerType.NEWER -> {
                "/newer$genreName"
            }

            PagerType.ENDER -> {
                "/ender$genreName"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer is bound to the view lifecycle. LiveData only delivers once that lifecycle
        // is started, which happens after mBinding is assigned below. The Success branch reads
        // mBinding, so the assignment must stay ahead of any earlier delivery.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is V6HomeNewerEnderChartViewModel.UiState.Error -> {
                    // The error is reported for analysis only when it is non-null. It is handed to
                    // convertFromError and the error handler either way.
                    it.error?.let { error -> error.sendNRErrorAnalysis(context, TAG) }
                    errorHandler.showError(Error.ApiError.convertFromError(it.error))
                }

                is V6HomeNewerEnderChartViewModel.UiState.Success -> {
                    // Every Success builds a fresh adapter, so the whole list is replaced instead
                    // of updated item by item.
                    mBinding.chartRecycler.adapter =
                        NewerEnderRecyclerAdapter(it.result.contents.contents)
                }
                else -> {}
            }
        }
        mBinding = FragmentV6HomeNewerEnderChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.chartRecycler.setHasFixedSize(true)
        // If the SDK is already initialised, the fetch runs immediately. Otherwise every true
        // value delivered by isInitSdk to this view triggers a fetch, and false values are
        // ignored.
        when (TVerInitializeManager.isInitSdk()) {
            true -> {
                initSdkAfterProcess()
            }

            false -> {
                viewModel.isInitSdk.observe(viewLifecycleOwner) {
                    if (it) {
                        initSdkAfterProcess()
                    }
                }
            }
        }

    }

    /**
     * A null genre is sent to both fetch calls as an empty string, and the page type decides which
     * endpoint the view model uses.
     */
    private fun initSdkAfterProcess() {
        when (mPageType) {
            PagerType.NEWER -> {
                viewModel.fetchNewerDetail(mGenreType ?: "")
            }

            PagerType.ENDER -> {
                viewModel.fetchEnderDetail(mGenreType ?: "")
            }
        }
    }

    private inner class NewerEnderRecyclerAdapter(private val mProgram: List<NewerEnderContentDetail>) :
        RecyclerView.Adapter<NewerEnderRecyclerAdapter.ProgramViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ProgramViewHolder(
                ListItemV6HomeNewerEnderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mProgram.size
        }

        /**
         * Binds one row from the item at listPosition. That position is also captured by the click
         * listener and becomes part of the log label.
         */
        override fun onBindViewHolder(holder: ProgramViewHolder, listPosition: Int) {
            val content = mProgram[listPosition]
            holder.binding.episodeTitle.text = content.content.title
            holder.binding.seriesTitle.text = content.content.seriesTitle
            holder.binding.airtime.text =
                StringUtil.broadcastInfoString(
                    content.content.productionProviderName,
                    content.content.broadcastDateLabel
                )
            holder.binding.endTime.text = DateUtil.getEndAtText(content.endAt)

            //Set ribbon text and visibility
            when (content.content.ribbonID) {
                // Only ribbon ids 1 to 3 show the ribbon, with a shared background colour and
                // corner radius. The text is set only when RibbonType.getType maps the id to a
                // type.
                1, 2, 3 -> {
                    holder.binding.ribbon.setupBackground(
                        R.color.ribbon_background_color,
                        holder.binding.ribbon.resources.getDimension(R.dimen.v6_home_newer_ender_program_ribbon_background_radius)
                    )
                    holder.binding.ribbon.visibility = View.VISIBLE
                    ContentResponse.RibbonType.getType(content.content.ribbonID)?.let {
                        holder.binding.ribbon.text = holder.binding.ribbon.resources.getText(
                            it.stringResId
                        )
                    }
                }

                else -> {
                    // Rows are recycled, so both the text and the visibility are reset here.
                    // INVISIBLE keeps the ribbon's space in the layout, which GONE would not.
                    holder.binding.ribbon.text = ""
                    holder.binding.ribbon.visibility = View.INVISIBLE
                }
            }

            // The thumbnail URL is built from the episode id and version at the small size.
            val thumbnailURL = TVerApp.getEpisodeThumbnailURL(
                content.content.id,
                content.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            // Both memory and disk caching are skipped, so every bind requests the image again. A
            // placeholder shows while it loads and a separate image shows if the load fails.
            GlideApp.with(holder.binding.root).load(thumbnailURL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_v6_home_episode_noimage)
                .error(R.mipmap.img_v6_home_episode_noimage_medium).into(holder.binding.thumbnail)

            // The tap work runs inside V6HomeExclusive.normal().tap. Both log calls send the same
            // label, for example "/0/newer/3/episode/abc" for screenName "/newer", position 3,
            // type "episode" and id "abc".
            holder.binding.root.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    TVerLog.sendEvent(
                        true,
                        false,
                        screenName,
                        TVerLog.GAType.EVENT,
                        "app",
                        "click",
                        "/0${screenName}/$listPosition/${content.type}/${content.content.id}"
                    )

                    sendTVerTagEvent(
                        "app",
                        "click",
                        "/0${screenName}/$listPosition/${content.type}/${content.content.id}"
                    )

                    //Jump to episode page
                    if (content.type == "episode") {
                        // Only items whose type is "episode" navigate; any other type is logged
                        // and goes nowhere. The intent is built from the episode id and version.
                        startActivity(
                            intentResolver.createEpisodeIntent(
                                it.context,
                                content.content.id,
                                content.content.version
                            )
                        )

                        // Called right after startActivity so that the new screen slides in from
                        // the bottom while this one fades out.
                        activity?.overridePendingTransition(
                            R.anim.v6_home_slide_in_bottom,
                            android.R.anim.fade_out
                        )
                    }
                }
            }
        }

        /**
         * Holds the row binding so that onBindViewHolder can reach its views directly.
         */
        inner class ProgramViewHolder(val binding: ListItemV6HomeNewerEnderItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            )
    }
}
