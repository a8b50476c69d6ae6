/*
 * Reacts to beacon configuration changes from the live player by logging the category and
 * refreshing the VR beacon for the account. It then attaches the playback controller to the
 * fragment again inside the fragment's lifecycle scope.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.refreshVrBeaconWaitOnStart
import kotlinx.coroutines.launch
import timber.log.Timber

/** Refreshes the VR beacon on config changes and re-attaches LiveDetailFragment's player. */
class VrBeaconConfigListener(
    private val accountID: String?,
    private val fragment: LiveDetailFragment
) : LivePlaybackControllerView.PlaybackControllerConfigListener {
    override suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory) {
        Timber.d("onConfigureChange: $category")

        // A null accountID is passed as is and also as an empty string; requireActivity throws if
        // the fragment is detached.
        refreshVrBeaconWaitOnStart(
            accountID,
            category,
            accountID.orEmpty(),
            fragment.requireActivity() as AppCompatActivity
        )

        // Re-attach the playback controller to the fragment
        fragment.lifecycleScope.launch {
            try {
                fragment.mBinding.playbackController.attach(fragment)
            } catch (e: IllegalStateException) {
                // An IllegalStateException from attach is logged and does not end the coroutine
                // with an exception.
                Timber.e(e)
            }
        }
    }
}
