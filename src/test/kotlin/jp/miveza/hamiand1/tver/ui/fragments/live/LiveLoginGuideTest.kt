package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveLoginGuideTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { StubServer.stop() }
    }

    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun anEndedLiveWatchableLoggedInOnlyShowsAGuestTheLoginGuide() {
        val detail = openLive("Star Garden Preview")
        val binding = detail.mBinding
        assertTrue(waitFor { binding.loginBtn.visibility == View.VISIBLE })
        assertEquals(detail.getString(R.string.live_dvr_need_login), binding.message14dp.text.toString())
        assertFalse(binding.playbackController.mPlayBackController?.isPlaying == true)

        binding.loginBtn.performClick()
        assertTrue(waitFor { detail.childFragmentManager.fragments.any { it is LiveLoginGuideDialog && it.isResumed } })
    }
}
