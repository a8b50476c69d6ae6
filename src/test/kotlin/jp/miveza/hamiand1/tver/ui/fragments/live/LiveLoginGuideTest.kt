/*
 * As a guest, opening ch3's programme "Star Garden Preview" shows the login button and the DVR
 * login message while the player does not play. Tapping the button then resumes
 * LiveLoginGuideDialog as a child of the detail fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.view.View
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveLoginGuideTest : AppTest() {
    @Test
    fun anEndedLiveWatchableLoggedInOnlyShowsAGuestTheLoginGuide() {
        val detail = openLive("Star Garden Preview")
        val binding = detail.mBinding
        assertTrue(waitFor { binding.loginBtn.visibility == View.VISIBLE })
        assertEquals(detail.getString(R.string.live_dvr_need_login), binding.message14dp.text.toString())
        // Passes when the controller is null as well as when it exists and is not playing.
        assertFalse(binding.playbackController.mPlayBackController?.isPlaying == true)

        binding.loginBtn.performClick()
        assertTrue(waitFor { detail.childFragmentManager.fragments.any { it is LiveLoginGuideDialog && it.isResumed } })
    }
}
