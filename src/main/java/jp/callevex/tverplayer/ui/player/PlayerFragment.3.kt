/*
 * Binds the player screen's UI to the view model's state flows. observeFlow first takes the video
 * controller from the view binding, then starts one coroutine per flow, each passing emissions to
 * a collector built by a matching factory method; several of these receive the controller. Most
 * run in the fragment's lifecycleScope with collectLatest, while toast collection follows the view
 * lifecycle.
 */
package jp.callevex.tverplayer.ui.player

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 再生Fragment
 */
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment() {

    /**
     * サムネイル/スクラバー用
     */
    private var thumbScrubView: WeakReference<ImageView?>? = null

    /**
     * Each call launches a fresh set of coroutines, so calling it twice collects every flow twice.
     */
    private fun observeFlow() {
        // Without a binding or video controller nothing is collected, including flows whose
        // collectors do not use the controller.
        val videoController = binding?.playbackController?.videoController ?: return
        lifecycleScope.launch {
            // collectLatest cancels a collector still handling an older value when a newer one
            // arrives, so only the latest value is fully applied.
            playerViewModel.playWhenReady.collectLatest(playWhenReadyCollector(videoController))
        }
        lifecycleScope.launch {
            playerViewModel.episodeTitle.collectLatest(episodeTitleCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.duration.collectLatest(durationCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.scrubPosition.collectLatest(scrubPositionCollector())
        }

        lifecycleScope.launch {
            // The weak reference is read once at launch; if it is unset or already cleared then,
            // scrubImage is never collected here.
            thumbScrubView?.get()?.let {
                playerViewModel.scrubImage.collectLatest(scrubImageCollector(it))
            }
        }

        lifecycleScope.launch {
            playerViewModel.adPartsVisibility.collectLatest(adPartsVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.dvrPartsVisibility.collectLatest(dvrPartsVisibilityCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.adClickThrough.collectLatest(adClickThroughCollector())
        }

        lifecycleScope.launch {
            playerViewModel.adNumber.collectLatest(adNumberCollector())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED, restarts on the next start, and
            // ends when the view lifecycle is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.toast.repeatedLifecycleCollector()
            }
        }

        lifecycleScope.launch {
            playerViewModel.beforePlayVisibility.collectLatest(beforePlayVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.aspectRate.collectLatest(aspectRateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentPositionMs.collectLatest(currentPositionMsCollector())
        }

        lifecycleScope.launch {
            playerViewModel.isLoading.collectLatest(loadingCollector())
        }

        lifecycleScope.launch {
            playerViewModel.thumbScrubVisibility.collectLatest(thumbScrubVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.ads.collectLatest(adsCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentRate.collectLatest(currentRateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.subtitleVisibility.collectLatest(subtitleVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.subtitleButtonVisibility.collectLatest(subtitleButtonVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentQuality.collectLatest(currentQualityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.keepScreenOn.collectLatest(keepScreenOnCollector())
        }

        lifecycleScope.launch {
            playerViewModel.favoriteState.collectLatest(favoriteStateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.goodState.collectLatest(goodStateCollector())
        }
        lifecycleScope.launch {
            // When screenMode is null, the safe call skips collection and this coroutine finishes
            // at once.
            playerViewModel.screenMode?.collectLatest(screenModeCollector())
        }
        lifecycleScope.launch {
            playerViewModel.defaultAdLayoutVisibility.collectLatest(defaultAdLayoutVisibilityCollector())
        }
    }

}
