package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.data.mapper.toPlayerParam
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
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.ui.player.PlayerFragment
import jp.callevex.tverplayer.ui.player.PlayerProxy
import jp.renmeto.appsdk.TVerApp
import kotlinx.coroutines.launch

// This file shows one part of the LegacyStreaksEpisodeFragment class. This part covers
// starting the Streaks player, building the playback log, resizing the companion ad frame,
// and showing the resume-playback and questionnaire dialogs.
// Members used here but declared in other parts of the class:
//   val viewModel: LegacyStreaksEpisodeViewModel
//   private fun addStreaksPlayerFragment(fragment: Fragment)
//   private fun onCreateProxy(proxy: PlayerProxy)
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
    ResumePlaybackFragment.Callback,
    INeedBackKeyView,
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
    /// ///////////////////////////////////////
    // UIs
    /// ///////////////////////////////////////

    lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Must be assigned before createStreaksPlayer runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var companionAdSlots: List<CompanionAdSlotParams>


    /// ///////////////////////////////////////
    // プレイヤー関連
    /// ///////////////////////////////////////

    /**
     * Streaksプレイヤーを生成して画面に追加する
     */
    private fun createStreaksPlayer() {
        // The coroutine is tied to the fragment lifecycle, so it is cancelled when the fragment is
        // destroyed before it runs.
        lifecycleScope.launch {
            val episode = viewModel
            val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                episode.episodeID, episode.version, TVerApp.ThumbnailSize.LARGE
            )

            val isCastSession = ChromeCastManager.hasCastSessionStarted()
            val playbackRate =
                PlayerTypeDefs.TPPlaybackRate.lookupWithOrdinal(episode.rate)
            val playbackQualityType =
                PlayerTypeDefs.TPPlaybackQualityType.lookupWithOrdinal(
                    episode.quality
                )

            val playerFragment = PlayerFragment
                .newInstance(
                    thumbnailUrl = thumbnailUrl,
                    playbackRate = playbackRate,
                    subtitleVisibility = episode.subtitleVisibility,
                    defaultQuality = playbackQualityType,
                    isCastSession = isCastSession
                )
            val proxy = playerFragment.proxy

            // The proxy is handed over and fully configured before the player fragment is added to
            // the screen.
            onCreateProxy(proxy)

            // バナー広告のセットアップ
            proxy.setCompanionAdSlot(companionAdSlots)

            // シークバーのセットアップ
            proxy.setSeekbar(
                mBinding.seekBar,
                mBinding.thumbScrubView,
                mBinding.thumbScrubFrame,
                mBinding.thumbScrubPosition
            )

            // プレイヤー表示サイズのセットアップ
            proxy.setEmbedResizeFrame(mBinding.embedResizeFrame)

            addStreaksPlayerFragment(playerFragment)
        }
    }

    /**
     * プレイヤーのロード処理を開始する
     *
     * @param autoPlay 自動再生をするか否か
     * @param resumeAt 再生開始位置
     */
    private fun startStreaksPlayer(autoPlay: Boolean, resumeAt: Int) {
        lifecycleScope.launch {
            // 再生に必要なデータの取得
            val episode = viewModel.apiEpisodeContent?.toPlayerParam() ?: return@launch
            val content = viewModel.cdnEpisodeContent?.toPlayerParam() ?: return@launch
            val playerProxy = viewModel.playerProxy ?: return@launch


            // プレイヤー側でのいいね/マイリスの状態を更新
            playerProxy.changeFavoriteState(
                if (viewModel.apiEpisodeContent?.isFavorite == true) {
                    PlayerProxy.FavoriteState.REGISTERED
                } else {
                    PlayerProxy.FavoriteState.UNREGISTERED
                }
            )
            playerProxy.changeGoodState(
                if (viewModel.apiEpisodeContent?.isGood == true) {
                    PlayerProxy.GoodState.REGISTERED
                } else {
                    PlayerProxy.GoodState.UNREGISTERED
                }
            )

            // STREAKSビーコン送信の生成
            viewModel.cdnEpisodeContent?.streaks?.projectID?.let {
                viewModel.setBeaconConfig(requireContext(), it, activity?.packageName ?: "")
            }

            // 自動再生された数を更新
            if (autoPlay) {
                // The count goes up on every autoplay start, including when the questionnaire
                // branch is taken below.
                viewModel.countUpWatchOperation()
            }

            // アンケートを表示する場合
            if (viewModel.shouldShowQuestionnaireDialog()) {
                // 自動再生・再生開始位置は既定値のまま開始する
                playerProxy.startPlayer(
                    showDialogType = viewModel.showDialogType,
                    episode = episode,
                    content = content,
                    log = createBeginCustomLog()
                )
            }
            // アンケートを表示しない場合
            else {
                // Only this branch passes autoPlay and resumeAt. The questionnaire branch leaves
                // them to startPlayer's defaults.
                playerProxy.startPlayer(
                    autoPlay = autoPlay,
                    resumeAt = resumeAt,
                    showDialogType = viewModel.showDialogType,
                    episode = episode,
                    content = content,
                    log = createBeginCustomLog()
                )
            }

        }
    }

    /**
     * プレイヤーロード処理を呼ぶ時の *BeginCustomLogを生成する。
     * @return BeginCustomLog
     */
    private fun createBeginCustomLog(): BeginCustomLog {
        val episode = viewModel
        return BeginCustomLog(viewModel.nextContentAutoPlay.autoPlay, episode.isAutoPlay)
    }

    /**
     * コンパニオン広告のViewのサイズを調整する
     */
    private fun resizeCompanionAdFrameLayout(companionAdFrameLayout: ViewGroup) {
        // Without a context or window service, the frame keeps its current layout params.
        val wm =
            context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return

        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val maxHeight = size.y * 0.1f
        // The frame keeps a 300:60 (5:1) ratio and is capped at a tenth of the display height. For
        // a 1080x1920 display, 1080 / 300 * 60 = 216 exceeds the cap of 192, so the height becomes
        // 192 and the width 192 * 300 / 60 = 960.
        val argsHeight = (size.x.toFloat() / 300 * 60).coerceAtMost(maxHeight).toInt()
        val argsWidth = argsHeight * 300 / 60

        val params = FrameLayout.LayoutParams(argsWidth, argsHeight)
        params.gravity = Gravity.CENTER
        companionAdFrameLayout.setLayoutParams(params)
    }

    /**
     * レジューム再生(または最初から再生)選択ダイアログを表示する
     *
     */
    fun showResumePlaybackSelection() {
        // Showing a dialog after the state has been saved commits a fragment transaction and
        // throws IllegalStateException, so the call is ignored when the fragment is below STARTED.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // -----------------------------------------------------------------
        // すでにダイアログが表示されている場合なにもしない。
        childFragmentManager.executePendingTransactions()
        val fragments = childFragmentManager.fragments
        var alreadyShown = false
        fragments.forEach { fragment ->
            if (fragment is ResumePlaybackFragment) {
                alreadyShown = true
                // This ends only the current lambda call, not the loop, but the flag stays true
                // once set.
                return@forEach
            }
        }
        if (alreadyShown) {
            return
        }
        // -----------------------------------------------------------------

        ResumePlaybackFragment
            .createInstance()
            .show(childFragmentManager, null)
    }

    /**
     * アンケートダイアログを表示する
     */
    fun showQuestionnaire() {
        // Ignored below STARTED for the same reason as showResumePlaybackSelection.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // -----------------------------------------------------------------
        // すでにダイアログが表示されている場合なにもしない。
        childFragmentManager.executePendingTransactions()
        val fragments = childFragmentManager.fragments
        var alreadyShown = false
        fragments.forEach { fragment ->
            if (fragment is QuestionnaireDialogFragment) {
                alreadyShown = true
                return@forEach
            }
        }
        if (alreadyShown) {
            return
        }
        // -----------------------------------------------------------------

        QuestionnaireDialogFragment.createInstance()
            .show(childFragmentManager, null)
    }

}
