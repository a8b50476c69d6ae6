package jp.miveza.hamiand1.feature.home

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HomeAdapter
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest : AppTest() {
    private lateinit var activity: MainActivity

    /** Starts at HOME, taps away and back, and returns HOME's list once it holds data.json's components. */
    private fun openHome(): RecyclerView {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.tab_home) != null })
        activity.findViewById<View>(R.id.tab_search)!!.performClick()
        activity.findViewById<View>(R.id.tab_home)!!.performClick()

        // data.json's home: pick-up, on air now, new, ranking, ending soon, series ranking, trending,
        // performers, banners, information, a season, a special's contents, the rich row, its two special
        // features and one series row per tag.
        var list: RecyclerView? = null
        assertTrue(waitFor {
            list = activity.supportFragmentManager.all().filterIsInstance<V6HomeTabFragment>().firstOrNull()
                ?.view?.findViewById(jp.miveza.hamiand1.feature.home.R.id.recyclerView)
            list?.adapter?.itemCount == 19
        })
        layOut(activity)
        return list!!
    }

    @Test
    fun theHomeTabListsTheServersHomeComponents() {
        val list = openHome()
        // The pick-up row leads with the most watched episode of the data set.
        assertTrue(texts(list).toString(), "Curry battle" in texts(list))
        // Every row after the pick-up shows its label (the information row its notice's title, the rich row
        // its first item's) and items; the banner's and the season's rows have their own layouts.
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            layOut(activity)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(jp.miveza.hamiand1.feature.home.R.id.title)?.text?.toString() to
                row.findViewById<RecyclerView>(jp.miveza.hamiand1.feature.home.R.id.recyclerView)?.adapter?.itemCount
        }
        assertEquals(listOf("On air now" to 3, "New" to 8, "Ranking" to 8, "Ending soon" to 6, "Series ranking" to 4,
            "Trending" to Int.MAX_VALUE, "Performers" to 3, null to null, "New series: Star Garden" to null, null to null,
            "Cooking" to 2, "Harbour Lights" to null, "Winter picks" to 2, "Animation week" to 1, "Drama" to 1, "Variety" to 1,
            "Anime" to 1, "News" to 1), rows.drop(1))
    }

    @Test
    fun anEpisodeOfTheNewRowOpensTheVideoScreenWithThatEpisode() {
        val list = openHome()
        // The "New" row is the third; its first item is the data set's latest episode.
        list.scrollToPosition(2)
        layOut(activity)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("New", row.findViewById<TextView>(jp.miveza.hamiand1.feature.home.R.id.title)!!.text.toString())
        val items = row.findViewById<RecyclerView>(jp.miveza.hamiand1.feature.home.R.id.recyclerView)!!
        val first = items.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(first).toString(), "#1 New Keeper" in texts(first))
        first.findViewById<View>(jp.miveza.hamiand1.feature.home.R.id.custom_view_play_more)!!.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component?.className)
        assertEquals("ep103", started.getStringExtra("EXTRA_CONTENT_ID"))
    }

    @Test
    fun homeDrawsEveryComponentTypeAndOpensAPerformerAndABanner() {
        val list = openHome()
        val adapter = list.adapter as V6HomeAdapter
        val home = activity.supportFragmentManager.all().filterIsInstance<V6HomeTabFragment>().first()
            .let { androidx.lifecycle.ViewModelProvider(it.requireParentFragment())[jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel::class.java] }
        val types = home.homeResponse.value!!.components.map { it.type.type }
        assertEquals(listOf("billboard", "onAirLiveEpisode", "newer", "episodeRanking", "ender", "ranking", "spikeRanking", "talent",
            "banner", "info", "seasonEpisode", "specialContent", "richHorizontal", "special", "special", "horizontal", "horizontal",
            "horizontal", "horizontal"), types)
        // No row falls back to the empty one (view type 0).
        assertTrue((0 until adapter.itemCount).none { adapter.getItemViewType(it) == 0 })

        // The first performer opens its talent page.
        fun row(type: String): View {
            list.scrollToPosition(types.indexOf(type))
            layOut(activity)
            return list.findViewHolderForAdapterPosition(types.indexOf(type))!!.itemView
        }
        // The performers row draws its title above its list.
        val performers = row("talent")
        val title = performers.findViewById<View>(jp.miveza.hamiand1.feature.home.R.id.title)!!
        val performerList = performers.findViewById<RecyclerView>(jp.miveza.hamiand1.feature.home.R.id.recyclerView)!!
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue("title ${top(title)}+${title.height}, list ${top(performerList)}", top(title) + title.height <= top(performerList))
        performerList.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(jp.miveza.hamiand1.feature.home.R.id.performer_layout)!!.performClick()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is TalentFragment && it.arguments?.getString("talentId") == "t1" } })

        // The banner (data.json's notice n2, the one with an image) opens its notice's page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The banner takes its own 16:9 shape, as wide as the row, whatever the size of its image.
        val banner = row("banner")
        val bannerImage = banner.findViewById<View>(jp.miveza.hamiand1.feature.home.R.id.banner_image16_to9)!!
        assertTrue("banner row height ${banner.height}", banner.height > 0)
        assertEquals(banner.width, bannerImage.width)
        assertEquals(bannerImage.width * 9 / 16.0, bannerImage.height.toDouble(), 1.0)
        bannerImage.performClick()
        var page: WebViewFragment? = null
        assertTrue(waitFor { page = activity.supportFragmentManager.all().filterIsInstance<WebViewFragment>().firstOrNull { it.view != null }; page != null })
        assertEquals(StubServer.baseUrl() + "/specials/spm1", shadowOf(page!!.requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
    }

    @Test
    fun theCategoryTabLeftTurnsRegularAgain() {
        openHome()
        // The selected category tab is bold; tapping the next one makes it bold and the first regular again.
        val tabs = activity.supportFragmentManager.all().filterIsInstance<V6HomeFragment>().first().requireView()
            .findViewById<TabLayout>(jp.miveza.hamiand1.feature.home.R.id.tab_layout)!!
        fun bold(i: Int) = (tabs.getTabAt(i)!!.text as Spanned).let { text ->
            text.getSpans(0, text.length, StyleSpan::class.java).any { it.style == Typeface.BOLD }
        }
        assertTrue(bold(0))
        tabs.getTabAt(1)!!.view.performClick()
        assertTrue(waitFor { bold(1) })
        assertFalse(bold(0))
    }
}
