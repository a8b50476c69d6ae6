package jp.callevex.tverplayer.ui.player

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import jp.callevex.tverplayer.util.Exclusive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment() {
    /**
     * Views are held weakly so this fragment never keeps them alive past their own lifecycle. Each
     * get() can return null, so every use must handle a missing view.
     */
    internal var seekBar: WeakReference<PositionBar>? = null
    internal var thumbScrubFrame: WeakReference<ViewGroup>? = null
    internal var thumbScrubPosition: WeakReference<TextView>? = null
    private var thumbScrubView: WeakReference<ImageView>? = null

    @Suppress("FunctionName")
    private fun beforePlayClickAction(scope: CoroutineScope) {
        playerViewModel.playPause()
    }

    @Suppress("FunctionName")
    private suspend fun beforeCloseAction(scope: CoroutineScope) {
        playerViewModel.clickBeforeClose()
    }

    @Suppress("FunctionName")
    private suspend fun closeVideoAction(scope: CoroutineScope) {
        playerViewModel.clickVideoClose()
    }

    @Suppress("FunctionName")
    private suspend fun adResizeAction(scope: CoroutineScope) {
        // Waits 100 ms before toggling. The coroutine runs in lifecycleScope, so if the fragment
        // is destroyed during the wait, the toggle never happens.
        delay(100)
        playerViewModel.toggleFullScreen()
    }

    @Suppress("FunctionName")
    private suspend fun adCloseAction(scope: CoroutineScope) {
        // The ad position is read at the moment of the tap, not when the view model handles it.
        playerViewModel.clickAdClose(currentTimeMs = getCurrentPositionForAd())
    }

    internal fun setupSeekbar(setupParam: PlayerProxyImpl.PlayerRequest.SetSeekbar) {
        seekBar = WeakReference(setupParam.seekBar)
        thumbScrubView = WeakReference(setupParam.thumbScrubView)
        thumbScrubFrame = WeakReference(setupParam.thumbScrubFrame)
        thumbScrubPosition = WeakReference(setupParam.thumbScrubPosition)
        // If the seek bar reference is already empty, no scrub listener is registered.
        seekBar?.get()?.addListener(object : PositionBar.OnScrubListener {
            override fun onScrubStart(positionBar: PositionBar, position: Long) {
                Timber.d("onScrubStart")
                this@PlayerFragment.onScrubStart(position)
            }

            override fun onScrubMove(
                positionBar: PositionBar,
                position: Long,
                isLongPressed: Boolean,
            ) {
                Timber.d("onScrubMove position:$position isLongPressed:$isLongPressed")
                this@PlayerFragment.onScrubMove(position, isLongPressed)
            }

            override fun onScrubStop(positionBar: PositionBar, position: Long, canceled: Boolean) {
                Timber.d("onScrubStop")
                // The stop position is forwarded together with the current screen state.
                this@PlayerFragment.onScrubStop(position, isScreenOn())
            }
        })
    }

    private fun observeFlowRepeatOnLifecycle() {
        // STRBeacon
        lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so this collector keeps running while the fragment
            // is stopped and ends only when lifecycleScope is cancelled.
            playerViewModel.strBeaconConfig.collect(strBeaconConfigCollector())
        }
        (lifecycleScope.launch {
            // repeatOnLifecycle starts the block each time the view reaches the given state and
            // cancels it when the view drops below it. So these collectors restart after every
            // stop/start or pause/resume cycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeFlow2() }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeFlow3() }
        })

        (lifecycleScope.launch {
            // These collectors run only while the view is RESUMED, a narrower window than the
            // STARTED ones above.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow4()
            }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow5()
            }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow6()
            }
        })
    }

    private fun setupClickLister() {
        setupPlayClickListener()
        // If the binding is null, no listener is set. This must run while the view binding exists.
        binding?.apply {
            beforeClose.setOnClickListener {
                Exclusive.normal().tap {
                    // The suspend actions run in lifecycleScope, so they are cancelled if the
                    // fragment is destroyed mid-call.
                    lifecycleScope.launch { beforeCloseAction(this) }
                }
            }
            playbackController.clickableArea.setOnClickListener {
                Exclusive.normal().tap { changeVisibilityControllers() }
            }
            playbackController.videoController.apply {
                playPause.setOnClickListener {
                    Exclusive.normal().tap {
                        // Controller taps call extendTimeToAutoHide before the action, so the
                        // controls stay up after the interaction.
                        extendTimeToAutoHide()
                        playerViewModel.handlePlayPause()
                    }
                }
                close.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        lifecycleScope.launch { closeVideoAction(this) }
                    }
                }
                qualityFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.handleQuality()
                    }
                }
                shareFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startBounceAnimation(shareFrame)
                        extendTimeToAutoHide()
                        playerViewModel.handleShare()
                    }
                }
                subtitleFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.toggleSubtitle()
                    }
                }
                speedFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.onClickSpeed()
                    }
                }
                resizeFrame.setOnClickListener { onClickResize() }
                goodFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startGoodAnimation()
                        extendTimeToAutoHide()
                        playerViewModel.handleGood()
                    }
                }
                favoriteFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startFavoriteAnimation()
                        extendTimeToAutoHide()
                        playerViewModel.handleFavorite()
                    }
                }
                cast.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.handleCast()
                    }
                }
            }
            with(playbackController.adController) {
                resizeFrame.setOnClickListener {
                    Exclusive.normal().tap { lifecycleScope.launch { adResizeAction(this) } }
                }
                close.setOnClickListener {
                    Exclusive.normal().tap { lifecycleScope.launch { adCloseAction(this) } }
                }
            }
            adLink.setOnClickListener {
                Exclusive.normal().tap {
                    // The ad click is reported only when the learn-more view did not handle it.
                    if (!AdUiHandler.clickLearnMore(binding?.adLayout)) {
                        playerViewModel.handleAdClick()
                    }
                }
            }
        }
    }
    private fun setupPlayClickListener() {
        binding?.apply {
            // beforePlayLayout is nullable on the binding. When it is absent, no play-before
            // listener exists.
            this.beforePlayLayout?.setOnClickListener {
                Exclusive.normal().tap { lifecycleScope.launch { beforePlayClickAction(this) } }
            }
        }
    }
}
