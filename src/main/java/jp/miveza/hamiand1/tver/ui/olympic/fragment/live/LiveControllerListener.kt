/*
 * Translates user actions from the Olympic live video controller into calls on the owning
 * OlympicLiveFragment, reading and writing that fragment's full-screen and share flags directly.
 * Play sends a tag event, resize flips full screen, and quality opens a settings dialog as a child
 * fragment. A configuration change refreshes the beacon setup and hands a newly attached beacon
 * handler to the playback controller.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import jp.miveza.hamiand1.tver.ui.olympic.fragment.OlympicQualitySettingFragment
import jp.miveza.hamiand1.tver.ui.olympic.widget.OlympicLiveVideoControllerView
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.refreshVrBeaconWaitOnStart
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveControllerListener(private val fragment: OlympicLiveFragment) : OlympicLiveVideoControllerView.OlympicLiveControllerListener {

    override fun onPlayVideo() {
        Timber.d("sendTVerTag play liveID: ${fragment.viewModel.liveID}")
        fragment.sendTVerTagEvent("player", "play")
    }

    override fun onClickResize() {
        // The flag is flipped before setupScreen so the layout is built for the new mode; phones
        // also rotate the activity, while tablets keep their orientation.
        fragment.isFullScreen = !fragment.isFullScreen
        fragment.setupScreen(fragment.isLandscape(), fragment.isFullScreen)
        if (!fragment.isTablet()) {
            (fragment.activity as? BaseActivity)?.toggleOrientation()
        }
    }

    override fun onClickShare() {
        fragment.showShare()
    }

    override fun onClickQuality(videoQuality: VideoQuality) {
        OlympicQualitySettingFragment.createInstance(videoQuality).show(fragment.childFragmentManager, null)
    }

    override suspend fun onChangeConfigure(category: BeaconConfigHelper.ConfigCategory) {
        // The beacon refresh for the live channel is called before a new handler is attached.
        refreshVrBeaconWaitOnStart(OlympicLiveFragment.CHANNEL_ID, category, activity = (fragment.requireActivity()) as AppCompatActivity)
        runCatching {
            fragment.lifecycleScope.launch {
                val handler = STRBeaconManager.attach(fragment).apply {
                    // Each UUID the beacon reports is pushed to the playback controller in its own
                    // coroutine, and failures there are logged rather than thrown.
                    setBeaconListener { uuid ->
                        fragment.lifecycleScope.launch {
                            runCatching {
                                fragment.binding.playbackController.setVrUUID(uuid)
                            }.onFailure { Timber.e(it) }
                        }
                    }
                }
                // The controller switches to the new handler only after attach has returned it.
                fragment.binding.playbackController.changeBeaconHandler(handler)
            }
        }.onFailure { Timber.e(it) }
    }

    override fun showError(t: Throwable) {
        fragment.showErrorDialog(t)
    }

    override fun isTransitioningToShare(): Boolean = fragment.isShowShare

    override fun closeShare() {
        fragment.isShowShare = false
    }
}
