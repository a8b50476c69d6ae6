/*
 * Delivers an opt-out event to the opt-in repository before any VR repository exists, then builds
 * one with a recording api service and checks that the held event is forwarded exactly once.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.service.VrApiService
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VrRepositoryTest {
    /** An opt-out already held by the opt-in flow when the repository is built goes on to its api service. */
    @Test
    fun anOptInEventHeldBeforeConstructionReachesTheApiService() {
        // The Unconfined dispatcher starts launched coroutines on the calling thread at once, so
        // the repository's collection of opt-in events runs during its constructor. The Job lets
        // the scope be cancelled afterwards.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val optIn = OptInRepository(OptInAndroidService(RuntimeEnvironment.getApplication()))
        val event = OptInEvent(OptInEvent.EventType.OPT_OUT, OptInState(OptInState.GAID_NONE, true))
        // The event is in the opt-in repository before the VR repository is built, so the check
        // covers an event that already exists rather than one that arrives later.
        runBlocking { optIn.invokeEvent(event) }
        val config = STRBeaconVrConfig(appName = "app", accountId = "account", tagId1 = "0001", applicationId = "app-id",
            platform = "android", site = "site", typeConfigs = emptyList())
        val received = mutableListOf<OptInEvent>()
        // Overrides the enqueue step to record each event instead of sending it.
        val apiService = object : VrApiService(config, scope) {
            override fun enqueueOptInEvent(event: OptInEvent) { received += event }
        }
        VrRepository(config, apiService, optIn, scope, null, null, null)
        // Cancelling stops any collector still running, so received cannot change after this
        // point.
        scope.cancel()
        assertEquals(listOf(event), received)
    }
}
