/*
 * Shows a single ranking list in a RecyclerView. The ranking type string and the API type come
 * from the fragment arguments. The fragment waits until the SDK is initialized, then asks the view
 * model for either a ranking or an episode ranking. A Success state installs a matching adapter,
 * and an Error state is reported and shown. Each adapter binds its rows, loads thumbnails with
 * Glide, logs taps and opens the detail screen that fits the content type.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeRankingChartBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeEpisodeRankingChartBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingChartBinding
import jp.miveza.hamiand1.feature.home.extention.setRankingIcon
import jp.miveza.hamiand1.feature.home.util.V6HomeDateUtil
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.feature.home.util.V6HomeStringUtil
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingContent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.renmeto.appsdk.TVerApp
import javax.inject.Inject

/**
 * Instances built through createInstance carry both arguments. Without them, screenName is empty
 * and the API type falls back to EPISODE_RANKING.
 */
@AndroidEntryPoint
@RequireSdkInit
internal class V6HomeRankingChartFragment : Hilt_V6HomeRankingChartFragment(), IHasScreenName {

  companion object {
    // API種別
    private const val ARG_KEY_API_TYPE = "arg_key_api_type"
    /**
     * Key for the ranking type string, which is passed unchanged to the view model's fetch and
     * appended to screenName.
     */
    private const val ARG_KEY_RANKING_TYPE = "arg_key_ranking_type"

    private val TAG: String = "V6HomeRankingChartFragment"

    /**
     * For example, createInstance("all", RANKING) gives a fragment whose screenName is "/" +
     * RANKING.label + "/all" and which calls fetchRankingDetail("all").
     */
    fun createInstance(
      rankingType: String?,
      apiType: V6HomeRankingChartPagerFragment.RankingApiType
    ) = V6HomeRankingChartFragment().apply {
      arguments = Bundle().apply {
        putString(ARG_KEY_RANKING_TYPE, rankingType)
        // Stored with putSerializable, so it is read back with getSerializable and a cast in
        // mRankingApiType.
        putSerializable(ARG_KEY_API_TYPE, apiType)
      }
    }
  }

  /**
   * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView, so
   * the fragment holds no views between those calls.
   */
  private var _binding: FragmentV6HomeRankingChartBinding? = null

  @Inject
  lateinit var fragmentResolver: FragmentResolver

  @Inject
  lateinit var intentResolver: IntentResolver

  /**
   * Resolved on first use. It is null when there are no arguments or the key is missing, and a
   * null value is still passed on to the fetch calls.
   */
  private val mRankingType by lazy {
    arguments?.getString(ARG_KEY_RANKING_TYPE)
  }

  private val mRankingApiType by lazy {
    // The safe cast plus elvis means a missing or mistyped argument quietly selects
    // EPISODE_RANKING instead of throwing.
    arguments?.getSerializable(ARG_KEY_API_TYPE) as? V6HomeRankingChartPagerFragment.RankingApiType
      ?: V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING
  }

  private val viewModel by viewModels<V6HomeRankingChartViewModel>()

  /**
   * Throws IllegalStateException outside the view lifecycle. Observers are bound to
   * viewLifecycleOwner, so their callbacks only arrive while the binding exists.
   */
  private val binding: FragmentV6HomeRankingChartBinding
    get() = checkNotNull(_binding) { "binding can only be accessed between onCreateView and onDestroyView" }

  private val errorHandler = ErrorHandler(this)

  /**
   * Computed on every read and used as the screen name in click events. A null ranking type yields
   * "".
   */
  override val screenName: String get() {
    return mRankingType?.let {
      "/${mRankingApiType.label}/" + it
    } ?: ""
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentV6HomeRankingChartBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Declares that adapter changes do not resize the RecyclerView itself.
    binding.chartRecycler.setHasFixedSize(true)
    // Either the SDK is already initialized and the fetch starts now, or the fetch waits for
    // isInitSdk to emit true. A false emission does nothing.
    if (TVerInitializeManager.isInitSdk()) {
      initSdkAfterProcess()
    } else {
      viewModel.isInitSdk.observe(viewLifecycleOwner) { isInitSdk ->
        if (isInitSdk) {
          initSdkAfterProcess()
        }
      }
    }
    // Each Success replaces the whole adapter. The adapter is chosen by state.type, not by this
    // fragment's mRankingApiType.
    viewModel.uiState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is V6HomeRankingChartViewModel.UiState.Success -> {
          val rankingDetailResponse = state.result
          binding.chartRecycler.adapter = when (state.type) {
            V6HomeRankingChartPagerFragment.RankingApiType.RANKING -> {
              RankingAdapter(rankingDetailResponse.contents.contents)
            }
            V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING -> {
              EpisodeRankingAdapter(rankingDetailResponse.contents.contents)
            }
          }
        }
        is V6HomeRankingChartViewModel.UiState.Error -> {
          // The error is reported under TAG before it is shown. When state.error is null the
          // report is skipped, and convertFromError receives null.
          state.error?.sendNRErrorAnalysis(context, TAG)
          errorHandler.showError(Error.ApiError.convertFromError(state.error))
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference here is what makes later binding access throw instead of touching a
    // destroyed view.
    _binding = null
  }

  private fun initSdkAfterProcess() {
    // Both branches receive the same possibly null ranking type and differ only in the endpoint
    // the view model calls.
    when (mRankingApiType) {
      V6HomeRankingChartPagerFragment.RankingApiType.RANKING -> {
        viewModel.fetchRankingDetail(mRankingType)
      }
      V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING -> {
        viewModel.fetchEpisodeRankingDetail(mRankingType)
      }
    }
  }

  /**
   * An inner class, so rows can use screenName, intentResolver and
   * startActivityWithSlideInAnimation from the fragment. Every row uses the episode layout and the
   * episode thumbnail URL.
   */
  private inner class EpisodeRankingAdapter(private val mRankingProgram: List<RankingContent>) :
    RecyclerView.Adapter<EpisodeRankingAdapter.ProgramViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeRankingAdapter.ProgramViewHolder {
      val view = ListItemV6HomeEpisodeRankingChartBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
      return ProgramViewHolder(view)
    }

    override fun getItemCount(): Int {
      return mRankingProgram.size
    }

    override fun onBindViewHolder(holder: EpisodeRankingAdapter.ProgramViewHolder, position: Int) {
      val content = mRankingProgram[position]

      // コンテンツタイトル
      holder.binding.seriesTitle.text = content.content.seriesTitle

      // エピソードタイトル
      holder.binding.episodeTitle.text = content.content.title

      // 放送日時・枠番組タイトル・放送チャンネル
      holder.binding.airtime.text = V6HomeStringUtil.broadcastInfoString(content.content)

      // 放送終了日時
      holder.binding.endTime.text = content.content.endAt?.let {
        // When endAt is null the end-time text is set to null, which clears it.
        V6HomeDateUtil.getEndAtText(it)
      }

      // サムネイル
      val thumbUrl = TVerApp.getEpisodeThumbnailURL(
        content.content.id, content.content.version,
        TVerApp.ThumbnailSize.SMALL
      )
      // Both the memory cache and the disk cache are skipped, so every bind loads the image again.
      // The placeholder shows while loading, and the medium no-image shows on failure.
      GlideApp.with(holder.binding.root)
        .load(thumbUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.mipmap.img_v6_home_episode_noimage)
        .error(R.mipmap.img_v6_home_episode_noimage_medium)
        .into(holder.binding.program)

      // ランキングアイコン
      content.rank?.let {
        // The icon is only set when the content has a rank.
        holder.binding.rankIcon.setRankingIcon(it)
      }

      // クリック
      holder.binding.root.setOnClickListener { view ->
        V6HomeExclusive.normal().tap {
          // The label uses the position captured at bind time. For example, row 2 with type
          // "episode" and id "ab1" gives "/0/ranking/2/episode/ab1", and the same label goes to
          // both loggers.
          TVerLog.sendEvent(
            true, false, screenName, TVerLog.GAType.EVENT,
            "app", "click", "/0/ranking/" + position + "/" + content.type + "/" + content.content.id
          )
          sendTVerTagEvent(
            "app", "click",
            "/0/ranking/" + position + "/" + content.type + "/" + content.content.id
          )
          // Only "episode" items open a screen here. Every other type is logged but not navigated.
          if (content.type == "episode") {
            val intent = intentResolver.createEpisodeIntent(
              view.context, content.content.id,
              content.content.version
            )
            startActivityWithSlideInAnimation(intent)
          }
        }
      }
    }

    inner class ProgramViewHolder(val binding: ListItemV6HomeEpisodeRankingChartBinding) :
      RecyclerView.ViewHolder(binding.root)
  }

  /**
   * Rows here can be episodes, series, seasons or live items. This adapter uses the series
   * thumbnail URL and shows only the title.
   */
  private inner class RankingAdapter(private val mRankingProgram: List<RankingContent>) :
    RecyclerView.Adapter<RankingAdapter.ProgramViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingAdapter.ProgramViewHolder {
      val view = ListItemV6HomeRankingChartBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
      return ProgramViewHolder(view)
    }

    override fun getItemCount(): Int {
      return mRankingProgram.size
    }

    override fun onBindViewHolder(holder: RankingAdapter.ProgramViewHolder, position: Int) {
      val content = mRankingProgram[position]

      // タイトル
      holder.binding.title.text = content.content.title

      // サムネイル
      val thumbUrl = TVerApp.getSeriesThumbnailURL(
        content.content.id, content.content.version,
        TVerApp.ThumbnailSize.SMALL
      )
      GlideApp.with(holder.binding.root)
        .load(thumbUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.mipmap.img_v6_home_episode_noimage)
        .error(R.mipmap.img_v6_home_episode_noimage_medium)
        .into(holder.binding.program)

      // ランキングアイコン
      content.rank?.let {
        holder.binding.rankIcon.setRankingIcon(it)
      }

      // クリック
      holder.binding.root.setOnClickListener { view ->
        V6HomeExclusive.normal().tap {
          TVerLog.sendEvent(
            true, false, screenName, TVerLog.GAType.EVENT,
            "app", "click", "/0/ranking/" + position + "/" + content.type + "/" + content.content.id
          )
          sendTVerTagEvent(
            "app", "click",
            "/0/ranking/" + position + "/" + content.type + "/" + content.content.id
          )
          // Episode and live items open activities with the slide-in animation, and series items
          // push a fragment that slides right. "season" and unknown types stop after logging.
          when (content.type) {
            "episode" -> {
              val intent = intentResolver.createEpisodeIntent(
                view.context, content.content.id,
                content.content.version
              )
              startActivityWithSlideInAnimation(intent)
            }
            "series" -> {
              // addFragment comes from the base fragment class. It receives a series screen built
              // from the content's id and version.
              addFragment(
                fragmentResolver.createSeriesFragment(
                  content.content.id,
                  content.content.version
                ), IFragmentTransition.eTransition.SLIDE_RIGHT
              )
            }
            "season" -> {

            }
            "live" -> {
              val intent = intentResolver.createLiveDetailIntent(
                view.context,
                content.content.id,
                content.content.version
              )
              startActivityWithSlideInAnimation(intent)
            }
          }
        }
      }
    }

    inner class ProgramViewHolder(val binding: ListItemV6HomeRankingChartBinding) :
      RecyclerView.ViewHolder(binding.root)
  }

  /**
   * Starts the given intent, then applies the slide-in-from-bottom animation to the new screen and
   * a fade-out to the current one.
   */
  private fun startActivityWithSlideInAnimation(intent: Intent) {
    startActivity(intent)
    // This must follow startActivity so it applies to that transition. When the fragment has no
    // activity, the animation is skipped but the activity has already been started.
    activity?.overridePendingTransition(R.anim.v6_home_slide_in_bottom, android.R.anim.fade_out)
  }
}
