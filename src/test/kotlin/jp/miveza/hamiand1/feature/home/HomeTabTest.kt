package jp.miveza.hamiand1.feature.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment
import jp.miveza.hamiand1.feature.home.widgets.home.home.V6HomeAdapter
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

        // data.json's home: pick-up, on air now, new, ranking, its two special features, one series row
        // per tag and the sports-event row.
        var list: RecyclerView? = null
        assertTrue(waitFor {
            list = activity.supportFragmentManager.all().filterIsInstance<V6HomeTabFragment>().firstOrNull()
                ?.view?.findViewById(jp.miveza.hamiand1.feature.home.R.id.recyclerView)
            list?.adapter?.itemCount == 11
        })
        layOut(activity)
        return list!!
    }

    @Test
    fun theHomeTabListsTheServersHomeComponents() {
        val list = openHome()
        // The pick-up row leads with the most watched episode of the data set.
        assertTrue(texts(list).toString(), "Curry battle" in texts(list))
        // Every row after the pick-up shows its label and items; the sports event's row stays empty, as
        // HOME's adapter has no row for that component type.
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            layOut(activity)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(jp.miveza.hamiand1.feature.home.R.id.title)?.text?.toString() to
                row.findViewById<RecyclerView>(jp.miveza.hamiand1.feature.home.R.id.recyclerView)?.adapter?.itemCount
        }
        assertEquals(listOf("On air now" to 3, "New" to 8, "Ranking" to 8, "Winter picks" to 2, "Animation week" to 1,
            "Drama" to 1, "Variety" to 1, "Anime" to 1, "News" to 1, null to null), rows.drop(1))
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
    fun anEpisodeOfTheSportsEventRowOpensTheEventVideoScreen() {
        val list = openHome()
        val adapter = list.adapter as V6HomeAdapter
        var event: HomeComponent? = null
        assertTrue(waitFor {
            event = activity.supportFragmentManager.all().filterIsInstance<V6HomeTabFragment>().first()
                .let { androidx.lifecycle.ViewModelProvider(it.requireParentFragment())[jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel::class.java] }
                .homeResponse.value?.components?.firstOrNull { it.type == HomeComponent.ComponentType.OLYMPIC }
            event != null
        })
        val item = event!!.contents.first()
        // HOME's adapter has no row layout of its own for a sports-event component (it gets the empty
        // row), so the tap goes through the adapter's tap entry with the component's type.
        adapter.showOnItemClick(item.type!!.type, item.content!!, event!!.type)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OlympicVideoActivity::class.java.name, started.component?.className)
        assertEquals(item.content!!.id, started.getStringExtra("ARG_KEY_CONTENT_ID"))
    }
}
