package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { StubServer.stop() }
    }

    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun theLiveTabListsTheChannelsAndWhatIsOnNow() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        // The tabs are up and the start (the SDKs' setup) has finished.
        assertTrue(waitFor { fragments.all().any { it is TabMainActivityFragment && it.view != null } && TVerApplication.isInitSdk() })

        activity.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!.selectedItemId = R.id.tab_live

        val pager = { fragments.all().filterIsInstance<LiveTopPagerFragment>().firstOrNull()?.view?.findViewById<ViewPager>(R.id.live_channel_pager) }
        assertTrue(waitFor { (pager()?.adapter?.count ?: 0) > 0 })
        val adapter = pager()!!.adapter!!
        // Three channels and a loop page at each end: ch3, ch1, ch2, ch3, ch1.
        assertEquals(listOf("MTV Live", "KBC Live", "YS Live"), (1 until adapter.count - 1).map { adapter.getPageTitle(it).toString() })

        val channels = { fragments.all().filterIsInstance<LiveChannelFragment>() }
        assertTrue(waitFor { channels().isNotEmpty() && channels().all { it.liveProgramAdapter.itemCount > 0 } })
        val nowOn = channels().associate { it.channelId to it.liveProgramAdapter.getLiveEpisode(it.liveProgramAdapter.getCurrentStreamingIndex())?.content?.title }
        assertEquals(mapOf("ch1" to "Morning Wide", "ch2" to "Laugh Kitchen Live", "ch3" to "Star Garden Marathon"), nowOn)
    }
}
