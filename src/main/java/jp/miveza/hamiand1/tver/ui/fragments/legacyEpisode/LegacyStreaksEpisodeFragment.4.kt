/*
 * Connects the episode screen's view model outputs to its views and player for the lifetime of the
 * fragment's view. observeLiveData subscribes through viewLifecycleOwner, so it can only run while
 * a view exists, and mBinding must already be assigned before any observer fires. The initial
 * response decides whether playback loads with rights validation or the player starts with the
 * response's auto-play flag, both from mResumeTime, and then builds the screen's components. Later
 * emissions update the season episode list, show error dialogs, sync the favorite, good and later
 * buttons, and feed flows into collectors.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.NumberUtil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements many listener and callback interfaces so that the fragment itself can be handed to
 * adapters, modals, dialogs and the cast manager as their listener.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment :
    TVerBaseFragment(),
    ResumePlaybackFragment.Callback,
    INeedBackKeyView, // 戻るボタンが押された場合
    EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener,
    ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    companion object {
        /**
         * Class simple name, passed as the tag when API errors are sent for error analysis in the
         * apiError observer.
         */
        private val TAG = LegacyStreaksEpisodeFragment::class.java.simpleName
    }

    // エピソード再生位置復元用
    private var mResumeTime: Int = 0

    /**
     * Read inside every observer below; touching it before assignment throws
     * UninitializedPropertyAccessException, so binding setup has to come before observeLiveData.
     */
    lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Registers every observer and collector for one view instance; calling it again for the same
     * view would register duplicates.
     */
    private fun observeLiveData() {
        viewModel.initResponse.observe(viewLifecycleOwner) { response ->

            NewRelic.setAttribute("EPISODE_ID", response.apiEpisode.episode.content.id)

            // The movie logger is set up before either playback path starts, with the same resume
            // position that playback receives.
            viewModel.setupMovieLogger(this.screenName, mResumeTime)

            // アプリからコンテンツを再生
            if (shouldStartAutoPlay()) {
                // Both branches get mResumeTime unchanged; only the auto-play branch asks for
                // video rights validation, while the other lets the response's autoPlay flag
                // decide whether playback begins.
                startLoadingVideo(
                    validateVideoRights = true,
                    resumeAt = mResumeTime
                )
            } else {
                // プレイヤーを初期化
                startStreaksPlayer(
                    autoPlay = response.autoPlay.autoPlay,
                    resumeAt = mResumeTime
                )
            }

            // 各種コンポーネントのセットアップ
            setupComponents(
                apiEpisode = response.apiEpisode,
                cdnEpisode = response.cdnEpisode,
                seasonEpisodes = response.seasonEpisodes,
                apiRecommends = response.apiRecommends,
                apiGenres = response.apiGenres
            )
        }

        // シーズンのエピソード追加分を一覧に反映
        viewModel.updateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { update ->
                val adapter = mBinding.programDetailRecycler.adapter
                // If the recycler has no adapter yet, or one of another type, the added episodes
                // are dropped without any error.
                if (adapter is EpisodeMainRecyclerAdapter) {
                    // isHasNextCellUpdate is true only when the has-next flag changed, e.g.
                    // oldHasNext true and newHasNext false gives true, so the adapter can refresh
                    // the trailing load-more cell.
                    adapter.notifyAddSeasonEpisodes(
                        seasonId = update.seasonID,
                        episodeContentList = update.additions,
                        isHasNextCellUpdate = update.oldHasNext != update.newHasNext
                    )
                }
            }
        )

        // Reports a failed season fetch by season id so the adapter can show that season's failure
        // state.
        viewModel.failedToUpdateSeasonEpisodes.observe(
            viewLifecycleOwner,
            EventObserver { seasonId ->
                val adapter = mBinding.programDetailRecycler.adapter
                if (adapter is EpisodeMainRecyclerAdapter) {
                    adapter.notifyFailedToUpdateEpisodes(seasonId)
                }
            }
        )

        // CDNからのエラー
        viewModel.cdnEpisodeError.observe(
            viewLifecycleOwner,
            EventObserver {
                // Broadcast end gets a blocking dialog, while any other CDN error shows the common
                // error and sends a log tag with its HTTP status.
                when (it) {
                    is LegacyStreaksEpisodeViewModel.CdnEpisodeError.BroadcastEnded -> {
                        // Not cancelable, so the only way out is the positive button, which goes
                        // back; this dialog uses parentFragmentManager, unlike the expiry dialogs
                        // below, which use childFragmentManager.
                        CommonDialog()
                            .message(getString(R.string.episode_error_view_status))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.back))
                            .onPositiveListener { _, _ ->
                                onBackPressed()
                            }
                            .showDialog(parentFragmentManager)
                    }
                    is LegacyStreaksEpisodeViewModel.CdnEpisodeError.Error -> {
                        showCommonError()
                        // The JSON is assembled by string interpolation with keys status, message
                        // and file; message is the error's string form.
                        sendTVerTagEventExcludeNhk(
                            key = "log",
                            value = "info",
                            json = "{\"status\": ${it.error.httpStatus}, " +
                                    "\"message\": \"${it.error}\", \"file\": \"EpisodeFragment\"}"
                        )
                    }
                }
            }
        )

        // 配信終了の場合はSeriesへ、期限切れの場合はホームへ遷移させる
        viewModel.cdnExpiredError.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is LegacyStreaksEpisodeViewModel.CdnExpiredError.BroadcastEnded -> {
                        // Leads to the series screen using seriesID and version taken from the
                        // error's response.
                        CommonDialog()
                            .message(getString(R.string.err_navigate_series_top))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.ok))
                            .onPositiveListener { _, _ ->
                                Timber.d("goToSeriesFragment")
                                goToSeriesFragment(
                                    seriesId = it.response.seriesID,
                                    version = it.response.version
                                )
                            }
                            .showDialog(childFragmentManager)
                    }
                    is LegacyStreaksEpisodeViewModel.CdnExpiredError.Expired -> {
                        // Expired content sends the user home instead of to the series page.
                        Timber.e("getEpisodeContentData onError:")
                        CommonDialog()
                            .message(getString(R.string.err_navigate_home))
                            .isCancelable(false)
                            .positiveTitle(getString(R.string.ok))
                            .onPositiveListener { _, _ ->
                                Timber.d("toHome")
                                // Modals are closed first, then the tab switches to home, so no
                                // modal stays over the home tab.
                                EventBus.publish(CloseAllModalEvent())
                                EventBus.publish(ChangeTabEvent(ChangeTabEvent.Tab.HOME))
                            }
                            .showDialog(childFragmentManager)
                    }
                }
            }
        )

        viewModel.apiError.observe(
            viewLifecycleOwner
        ) {
            // The error is sent for analysis under TAG before the common error view is shown.
            it.sendNRErrorAnalysis(context, TAG)
            showCommonError(it)
        }

        viewModel.isFavorite.observe(viewLifecycleOwner) { isFav ->
            mBinding.episodeTopDetail.apply {
                // A true value starts the registered state only when no favorite animation is
                // running, so a repeated true does not restart it; false cancels any running
                // animation before showing the unregistered state.
                if (isFav) {
                    if (!favoriteAnimation.isAnimating) {
                        onRegisteredFavorite()
                    }
                } else {
                    if (favoriteAnimation.isAnimating) {
                        favoriteAnimation.cancelAnimation()
                    }
                    onUnregisteredFavorite()
                }
            }
        }
        viewModel.favoriteCount.observe(viewLifecycleOwner) {
            // The count is formatted through NumberUtil.expressRounded for display.
            mBinding.episodeTopDetail.favCount.text = NumberUtil.expressRounded(it)
        }
        // Keeps the top-detail and bottom-sheet good animations in sync with the same state.
        viewModel.isGood.observe(viewLifecycleOwner) { isGood ->
            val goodAnimation = mBinding.episodeTopDetail.goodAnimation
            val bottomGoodAnimation = mBinding.bottomSheetLayout.goodAnimation
            // On true, progress jumps to 1 only for views that are not animating, so an animation
            // already playing runs to its end.
            if (isGood) {
                if (!goodAnimation.isAnimating) {
                    goodAnimation.progress = 1f
                }
                if (!bottomGoodAnimation.isAnimating) {
                    bottomGoodAnimation.progress = 1f
                }
            } else {
                // On false, any running animation is cancelled first, then progress is reset to 0
                // so the icon shows the off state.
                if (goodAnimation.isAnimating) {
                    goodAnimation.cancelAnimation()
                }
                goodAnimation.progress = 0f
                if (bottomGoodAnimation.isAnimating) {
                    bottomGoodAnimation.cancelAnimation()
                }
                bottomGoodAnimation.progress = 0f
            }
        }
        viewModel.goodCount.observe(viewLifecycleOwner) {
            // The count is converted to Long for expressRounded, and the same text goes to both
            // the top detail and the bottom sheet.
            mBinding.episodeTopDetail.goodCount.text = NumberUtil.expressRounded(it.toLong())
            mBinding.bottomSheetLayout.good.bottomText.text =
                NumberUtil.expressRounded(it.toLong())
        }
        // Same sync rules as the good state: jump to 1 unless animating, or cancel and reset to 0.
        viewModel.isLater.observe(viewLifecycleOwner) { isLater ->
            val laterAnimation = mBinding.episodeTopDetail.laterAnimation
            val bottomLaterAnimation = mBinding.bottomSheetLayout.laterAnimation
            if (isLater) {
                if (!laterAnimation.isAnimating) {
                    laterAnimation.progress = 1f
                }
                if (!bottomLaterAnimation.isAnimating) {
                    bottomLaterAnimation.progress = 1f
                }
            } else {
                if (laterAnimation.isAnimating) {
                    laterAnimation.cancelAnimation()
                }
                laterAnimation.progress = 0f
                if (bottomLaterAnimation.isAnimating) {
                    bottomLaterAnimation.cancelAnimation()
                }
                bottomLaterAnimation.progress = 0f
            }
        }

        // Launched without repeatOnLifecycle, so these collectors run until the view's lifecycle
        // is destroyed, even while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.targetDomain.collect(
                LegacyStreaksEpisodeFragmentStateCollectors.targetDomainCollector(this@LegacyStreaksEpisodeFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isEnabledFavoriteButton.collect(
                LegacyStreaksEpisodeFragmentStateCollectors.favoriteButtonCollector(this@LegacyStreaksEpisodeFragment)
            )
        }
        // フラグメントが STARTED の間のみ実行する
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it
            // again from the start on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@LegacyStreaksEpisodeFragment.startedLifecycleBlock()
            }
        }

        // Registers the next-content observers last, after all observers above.
        observeNextContentLiveData()
    }

}
