/*
 * Suspending setup step that refreshes the VR beacon for a channel through the hosting activity
 * and then attaches playback once the fragment has started. Both steps share one try block, so a
 * failure in the refresh skips the attach and is only logged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.withStarted
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.refreshVrBeaconWaitOnStart
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class VrBeaconSetupAction(
    private val channelId: String?,
    private val category: BeaconConfigHelper.ConfigCategory,
    private val vrAccountId: String,
    private val fragment: LiveChannelFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // requireActivity throws when the fragment is not attached, and the cast throws for a
            // host that is not an AppCompatActivity. The catch below handles both.
            val activity = fragment.requireActivity() as AppCompatActivity
            refreshVrBeaconWaitOnStart(channelId, category, vrAccountId, activity)
            // Attach the player once the fragment has reached STARTED
            fragment.lifecycle.withStarted(AttachPlaybackAction(fragment))
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so invoke returns normally.
            Timber.e(e)
        }
    }
}
