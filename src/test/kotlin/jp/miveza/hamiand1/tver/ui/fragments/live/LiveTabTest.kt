package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.boundRows
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveTabTest : AppTest() {
    @Test
    fun theLiveTabListsTheChannelsAndWhatIsOnNow() {
        val (activity, channels) = openLiveTab()
        val pager = activity.supportFragmentManager.all().filterIsInstance<LiveTopPagerFragment>().first().requireView()
            .findViewById<ViewPager>(R.id.live_channel_pager)!!
        val adapter = pager.adapter!!
        // Three channels and a loop page at each end: ch3, ch1, ch2, ch3, ch1.
        assertEquals(listOf("MTV Live", "KBC Live", "YS Live"), (1 until adapter.count - 1).map { adapter.getPageTitle(it).toString() })

        val nowOn = channels.associate { it.channelId to it.liveProgramAdapter.getLiveEpisode(it.liveProgramAdapter.getCurrentStreamingIndex())?.content?.title }
        assertEquals(mapOf("ch1" to "Morning Wide", "ch2" to "Laugh Kitchen Live", "ch3" to "Star Garden Marathon"), nowOn)

        // The channel tabs and pages lie in the box that full screen lays out again; a phone shows no
        // timeline column beside them.
        val top = activity.supportFragmentManager.all().filterIsInstance<LiveTopPagerFragment>().first().requireView()
        val tabPager = top.findViewById<ViewGroup>(R.id.tab_pager_container)!!
        assertSame(tabPager, pager.parent)
        assertSame(tabPager, top.findViewById<View>(R.id.live_channel_tab_layout)!!.parent)
        assertEquals(View.GONE, top.findViewById<View>(R.id.lt_contents_container)!!.visibility)
        // Each page's zapping guide waits hidden until zapping, holding its words.
        for (channel in channels) {
            val zapping = channel.requireView().findViewById<ViewGroup>(R.id.zapping_container)!!
            assertEquals(View.GONE, zapping.visibility)
            assertEquals(activity.getString(R.string.live_zapping_guide), (zapping.getChildAt(0) as TextView).text.toString())
        }
    }

    @Test
    fun theSpecialLiveButtonListsTheSpecialLivesAndARowOpensItsLive() {
        val (activity, _) = openLiveTab()
        // data.json's special live "Laugh Kitchen Live" is on air, so LIVE shows the button.
        val button = activity.supportFragmentManager.all().filterIsInstance<LiveTopPagerFragment>().first().requireView()
            .findViewById<View>(R.id.special_live_button)!!
        assertTrue(waitFor { button.visibility == View.VISIBLE })
        button.performClick()

        var timeline: RecyclerView? = null
        assertTrue(waitFor {
            timeline = activity.supportFragmentManager.all().filterIsInstance<SpecialLiveFragment>().firstOrNull()?.view?.findViewById(R.id.timeline)
            (timeline?.adapter?.itemCount ?: 0) > 0
        })
        // The week's special lives by start: today's two, then tomorrow's festival.
        val rows = boundRows(timeline!!)
        assertEquals(listOf("Laugh Kitchen Live", "Evening Report", "Winter Festival Live"),
            rows.take(3).map { it.findViewById<TextView>(R.id.episode_title)!!.text.toString() })

        // A moment after the button's tap, as the tap guard lets a tap through only 500 ms after the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows[0].performClick()
        var intent: Intent? = null
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
        assertEquals(VideoActivity::class.java.name, intent!!.component!!.className)
        assertEquals("ch2-1", intent!!.getStringExtra("EXTRA_CONTENT_ID"))
    }
}

/**
 * Starts the app past the boot flow, taps LIVE in the bottom navigation and waits until every
 * channel page has its timeline.
 */
fun openLiveTab(): Pair<MainActivity, List<LiveChannelFragment>> {
    SettingLocalStorageManager.getInstance().putFinishFlow(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val fragments = activity.supportFragmentManager
    // The tabs are up and the start (the SDKs' setup) has finished.
    assertTrue(waitFor { fragments.all().any { it is TabMainActivityFragment && it.view != null } && TVerApplication.isInitSdk() })
    val tabs = fragments.findFragmentByTag(TabMainActivityFragment.TAG) as TabMainActivityFragment
    tabs.requireView().findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!
        .findViewById<View>(R.id.tab_live)!!.performClick()

    val pager = { fragments.all().filterIsInstance<LiveTopPagerFragment>().firstOrNull()?.view?.findViewById<ViewPager>(R.id.live_channel_pager) }
    assertTrue(waitFor { (pager()?.adapter?.count ?: 0) > 0 })
    val channels = { fragments.all().filterIsInstance<LiveChannelFragment>() }
    assertTrue(waitFor { channels().isNotEmpty() && channels().all { it.liveProgramAdapter.itemCount > 0 } })
    return activity to channels()
}

/** The timeline row of the programme of that title on the channel's page, bound as the list binds it. */
fun programmeRow(channel: LiveChannelFragment, title: String): View {
    val adapter = channel.liveProgramAdapter
    val index = adapter.getTimeline().indexOfFirst { it.content.title == title }
    val holder = adapter.createViewHolder(channel.requireView().findViewById<RecyclerView>(R.id.other_programs_recycler)!!, adapter.getItemViewType(index))
    adapter.bindViewHolder(holder, index)
    return holder.itemView
}

/**
 * Taps the programme of that title on channel ch3's page, checks it starts VideoActivity, and
 * opens the live detail there with that intent.
 */
fun openLive(title: String): LiveDetailFragment {
    val (activity, channels) = openLiveTab()
    programmeRow(channels.first { it.channelId == "ch3" }, title).performClick()

    var intent: Intent? = null
    assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
    assertEquals(VideoActivity::class.java.name, intent!!.component!!.className)

    val video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    val detail = { video.supportFragmentManager.all().filterIsInstance<LiveDetailFragment>().firstOrNull() }
    assertTrue(waitFor { detail()?.viewModel?.initResponse?.value != null })
    return detail()!!
}

/**
 * Play services' advertising ID, which the beacon set-up before playback asks for and which
 * Robolectric has no Play services to answer: a user who allows ad tracking.
 */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    companion object {
        @JvmStatic @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000001", false)
    }
}
