/*
 * Robolectric tests of the live detail screen, each reached through openLive, which taps a
 * programme on channel ch3's page, starts VideoActivity with the intent that tap sent and waits
 * until the detail's view model has its first response. One test reads the bound titles and the
 * playing stream. The other first changes the served data so the programme on air becomes a live
 * allowed on iOS only, and expects the home-navigation error dialog.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.widget.TextView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.serve
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class LiveDetailTest : AppTest() {
    @Test
    fun tappingTheProgrammeOnAirPlaysItsLiveWithItsDetails() {
        val detail = openLive("Star Garden Marathon")
        val top = detail.mBinding.liveDetailTopDetail
        assertTrue(waitFor { top.episodeTitle.text.isNotEmpty() })
        assertEquals("Star Garden", top.seriesTitle.text.toString())
        assertEquals("Star Garden Marathon", top.episodeTitle.text.toString())
        assertEquals("Yamato Satellite", top.broadcaster.text.toString())
        // The close button over the player shows its picture.
        assertNotNull(detail.mBinding.liveDetailClose.drawable)
        // The channel's stream plays in the detail's player.
        val controller = detail.mBinding.playbackController
        assertTrue(waitFor { controller.mPlayBackController?.isPlaying == true })
        assertEquals("streaks://p1/m-ch3", controller.mPlayBackController!!.currentSource?.videoUrl)
    }

    @Test
    fun aSpecialLiveForIosOnlySendsTheViewerHome() {
        // A data file whose programme on air on ch3 is a special live allowed on iOS only.
        serve("\"minutes\": 180, \"seriesID\": \"sr3\"" to "\"minutes\": 180, \"seriesID\": \"sr3\", \"live\": true, \"allowPlatforms\": [\"ios\"]")
        val detail = openLive("Star Garden Marathon")
        var dialog: CommonDialog? = null
        // The lambda stores the CommonDialog child on each poll and is true only once that
        // fragment's dialog exists, so the message view can then be read from it.
        assertTrue(waitFor { dialog = detail.childFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull(); dialog?.dialog != null })
        assertEquals(detail.getString(R.string.err_navigate_home2), dialog!!.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
