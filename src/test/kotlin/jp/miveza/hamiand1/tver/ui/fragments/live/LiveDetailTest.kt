package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.Assert.assertEquals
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
        // The channel's stream plays in the detail's player.
        val controller = detail.mBinding.playbackController
        assertTrue(waitFor { controller.mPlayBackController?.isPlaying == true })
        assertEquals("streaks://p1/m-ch3", controller.mPlayBackController!!.currentSource?.videoUrl)
    }
}
