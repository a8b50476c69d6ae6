/*
 * Connects an episode screen to a player proxy, turns the proxy's player events into view-model
 * calls, logging tags, casting and layout changes, and drives a bottom-sheet information modal.
 * Control enters through onCreateProxy, which hands the proxy to the view model and starts
 * collectors that call this fragment's public callbacks. Those callbacks share state with the
 * resize and modal code: the full-screen flag, the bottom-sheet behavior and the binding.
 * Companion ad views are created once per call to createCompanionAdSlots and are kept in a map
 * keyed by slot size, so later code can find them.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.exoplayer2.StreaksPlaybackException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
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
import jp.miveza.hamiand1.tver.util.StreaksUtil
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.callevex.tverplayer.ui.player.PlayerProxy
import jp.callevex.tverplayer.ui.player.PlayerProxy.PlayerEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected fragment that registers itself as the listener for the playback-resume, back-key,
 * adapter, information-modal, cast, questionnaire and speed-setting callbacks.
 */
@AndroidEntryPoint
class LegacyStreaksEpisodeFragment :
    Hilt_LegacyStreaksEpisodeFragment(),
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

    companion object {
        // コンパニオン広告スロットのキー
        private const val COMPANION_AD_SIZE_300x250 = "companionAdViewSize300x250"
        private const val COMPANION_AD_SIZE_300x60 = "companionAdViewSize300x60"
    }

    /**
     * Must be assigned before showEpisodeInfoModal or hideEpisodeInfoModal run, or the lateinit
     * access throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Holds the single running proxy-collection coroutine, so a new proxy can cancel the old one.
     */
    private var eventJob: Job? = null
    /**
     * Read by onClickResize to choose between the embedded and full-screen layouts.
     */
    private var isFullScreen = false
    lateinit var mBinding: FragmentStreaksEpisodeBinding
    /**
     * Nullable, so setupGestureNavigation registers nothing while it is unset.
     */
    private var videoObserver: ViewTreeObserver? = null
    private val videoGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * 情報モーダルを閉じた際のタグを送信する。
     */
    private fun sendModalCloseEvent(modal: BaseInformationModal, mode: String) {
        // With no adapter on the season tabs, no tag is sent.
        val adapter = mBinding.seasonTabsRecycler.adapter as SeriesSeasonsTabAdapter? ?: return
        // When no season is selected, the path uses "all" in place of a season ID.
        val seasonID = adapter.selectedSeason?.seasonID ?: "all"
        val id = when (modal) {
            is EpisodeInformationModal -> EpisodeInformationModal.requireEpisodeIDArgument(modal)
            is LiveInformationModal -> LiveInformationModal.requireLiveIDArgument(modal)
            else -> {
                // Modals other than the episode and live types are only logged, and no tag is
                // sent.
                Timber.d("Unsupported modal: " + modal.javaClass.name)
                return
            }
        }
        // Falls back to 0 when the modal has no arguments or no "episode_index" key.
        val episodeIndex = modal.arguments?.getInt("episode_index", 0) ?: 0
        // For example, with no season selected, index 2, ID "e1" and mode "m", the label is
        // "/1/seasons/all/2/episode/e1/m".
        sendTVerTagEvent("app", "description/open", "/1/seasons/$seasonID/$episodeIndex/episode/$id/$mode")
    }

    private fun onCreateProxy(proxy: PlayerProxy) {
        viewModel.onCreateProxy(proxy)
        // Cancelling first stops collectors from an earlier proxy, so events are not delivered
        // twice to this fragment.
        eventJob?.cancel()
        // Launched in lifecycleScope, so collection ends when the fragment's lifecycle is
        // destroyed.
        eventJob = lifecycleScope.launch {
            proxy.onCreateProxyCollector(this@LegacyStreaksEpisodeFragment)
            proxy.onCreateProxyCollectorNeverShare(this@LegacyStreaksEpisodeFragment)
        }
    }

    /**
     * Callbacks from PlayerProxy
     */
    fun onError(e: Exception) {
        // Only StreaksPlaybackException is logged, and every other exception is dropped without a
        // trace.
        if (e is StreaksPlaybackException) {
            Timber.e(e)
        }
    }

    /**
     * 広告動画からの「詳しくはこちら」をタップした場合に呼び出される。
     */
    fun onClickAd(url: Uri) {
        // Hands the ad URL to whatever activity resolves ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, url)
        startActivity(intent)
    }

    /**
     * シェアボタンを押下した場合の処理を実行する。
     */
    fun onClickShare() {
        showShareChooserSheet(true)
    }

    fun onRegisterResumePosition(event: PlayerEvent.OnRegisterResumePosition) {
        // The same episode ID and position feed both the resume point and the viewing history.
        viewModel.registerResumePosition(event.episodeId, event.position)
        viewModel.createEpisodeHistory(event.episodeId, event.position)
    }

    fun onSaveSubtitle(isVisible: Boolean) {
        viewModel.saveSubtitle(isVisible)
    }

    fun onPlaying(event: PlayerEvent.OnPlaying) {
        // The next-content layout is hidden only when playback starts, and a pause leaves it
        // unchanged.
        if (event.isPlaying) {
            hideNextContentLayout()
        }
    }

    fun onPlayingAd(event: PlayerEvent.OnPlayingAd) {
        hideNextContentLayout()
    }

    fun onLoadRemoteMedia(event: PlayerEvent.OnLoadRemoteMedia) {
        lifecycleScope.launch {
            // Both the CDN and API episode content must already be loaded, or the cast load is
            // skipped without notice.
            val cdnEp = viewModel.cdnEpisodeContent ?: return@launch
            val apiEp = viewModel.apiEpisodeContent ?: return@launch
            val params = StreaksUtil.createCastVideoParams(requireContext(), ChromeCastManager.hasCastSessionStarted(), event.vrUuid)
            ChromeCastManager.loadRemoteMedia(params, apiEp, cdnEp, event.playHeadTimeSec, event.castType, true)
        }
    }

    fun onSendTVerTag(category: String, action: String, label: String, custom: String?) {
        sendTVerTagEvent(category, action, label, custom)
    }
    fun onSendAudienceLog(event: PlayerEvent.OnSendAudienceLog) {
        viewModel.sendAudienceLog(event.action, event.viewPoint, event.speed, event.custom)
    }
    fun onStopCastSession() {
        ChromeCastManager.stopCastSession()
    }
    fun onClickClose() {
        EventBus.publish(CloseAllModalEvent())
    }
    /**
     * On phones, full screen is toggled by rotating the activity, while tablets keep their
     * orientation and swap layouts.
     */
    fun onClickResize() {
        val activity = activity as? BaseActivity ?: return
        // The next-content event is read once, so the layout update matches the state at the
        // moment of the tap.
        val nextContentEvent = viewModel.nextContentEvent.value
        if (!isTablet()) {
            setFullScreen(!isFullScreen)
            // 縦横回転を切り替える
            activity.toggleOrientation()
            return
        }
        // The orientation and the current full-screen flag together choose one of four layout
        // transitions, and the embedded landscape layout has its own method.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isFullScreen) {
                // 横向き、全画面から、通常画面にする
                embedScreenOnLandscapeTablet()
                embedNextContentLayout(nextContentEvent)
            } else {
                // 横向き、通常画面から、全画面にする
                fullScreen()
                fullscreenNextContentLayout(nextContentEvent)
            }
        } else {
            if (isFullScreen) {
                // 縦向き、全画面から、通常画面にする
                embedScreen()
                embedNextContentLayout(nextContentEvent)
            } else {
                // 縦向き、通常画面から、全画面にする
                fullScreen()
                fullscreenNextContentLayout(nextContentEvent)
            }
        }
    }

    /**
     * エラーの検知
     */
    private fun observeStreaksError() {
        lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when the
            // view drops below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectStreaksError(this@LegacyStreaksEpisodeFragment)
            }
        }
    }
    /**
     * Keeps each companion ad view so code outside createCompanionAdSlots can reach it by size
     * key.
     */
    private val companionAdSlotMap = mutableMapOf<String, ViewGroup>()

    /**
     * コンパニオン広告スロット生成
     */
    private fun createCompanionAdSlots(): List<CompanionAdSlotParams> {
        // Slots are returned in a fixed order, 300x250 then 300x60, and each call replaces the
        // views stored in the map.
        val companionAdSlots = mutableListOf<CompanionAdSlotParams>()

        // 300*250 の広告用 View
        FrameLayout(requireActivity()).apply {
            // WRAP_CONTENT lets the container take its size from the ad content rather than from
            // the declared slot size.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            companionAdSlots.add(
                CompanionAdSlotParams(
                    this,
                    300,
                    250,
                ),
            )
            companionAdSlotMap[COMPANION_AD_SIZE_300x250] = this
        }

        // 300*60 の広告用 View
        FrameLayout(requireActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            companionAdSlotMap[COMPANION_AD_SIZE_300x60] = this
            companionAdSlots.add(
                CompanionAdSlotParams(
                    this,
                    300,
                    60,
                ),
            )
        }

        return companionAdSlots
    }

    /**
     * 動画Viewのレイアウト監視リスナーを登録する
     */
    private fun setupGestureNavigation() {
        // Nothing in this class removes the listener.
        videoObserver?.addOnGlobalLayoutListener(videoGlobalLayoutListener)
    }

    // BottomSheet表示、非表示制御
    private fun showEpisodeInfoModal() {
        // Expanding the sheet shows the information modal.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideEpisodeInfoModal() {
        // Hiding the sheet also resets its scroll, so the next opening starts at the top.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // スクロールを常にリセットする
        mBinding.bottomSheetLayout.nestedScrollView.scrollTo(0, 0)
    }


}
