/*
 * Creates the beacon manager on an activity that has been built but not started, with a config
 * given null, and expects getUUID to return null. release runs in finally so the manager's static
 * state does not reach later tests.
 */
package jp.melrovio.streaksplayer.beaconlib

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class STRBeaconManagerTest {
    @Test
    fun getUUIDIsNullWithoutAVrConfig() {
        STRBeaconManager.create(Robolectric.buildActivity(AppCompatActivity::class.java).get(), STRBeaconConfig(null))
        try {
            assertNull(STRBeaconManager.getUUID())
        } finally {
            STRBeaconManager.release()
        }
    }
}
