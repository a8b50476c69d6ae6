package jp.miveza.hamiand1.tver.ui.fragments.series

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesMainRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SeriesPageTest : AppTest() {
    @Test
    fun aSeriesFromTheSearchSuggestionsListsItsSeasonsEpisodesAndOpensOne() {
        val activity = launchOnTab(R.id.tab_search)
        tapSuggestion(activity, "Harbour", "Harbour Lights")

        var series: SeriesFragment? = null
        assertTrue(waitFor {
            series = activity.supportFragmentManager.all().filterIsInstance<SeriesFragment>().firstOrNull()
            series?.view?.findViewById<RecyclerView>(R.id.program_detail_recycler)?.adapter is SeriesMainRecyclerAdapter
        })
        val view = series!!.requireView()
        assertEquals("Harbour Lights", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // data.json's sr1: a tab for all and one a season; each season's title, then its episodes
        // (the first season's after the series' live programme of today), then the recommendations.
        val tabs = view.findViewById<RecyclerView>(R.id.season_tabs_recycler)!!
        assertEquals(listOf(activity.getString(R.string.all), "Season 1", "Season 2"), boundRows(tabs).map { titleOf(it) })
        val list = view.findViewById<RecyclerView>(R.id.program_detail_recycler)!!
        assertEquals(
            listOf("Season 1", "Harbour Lights (rerun)", "#1 The Lamp", "#2 The Storm", "Season 2", "#1 New Keeper"),
            boundRows(list).dropLast(1).map { titleOf(it) }
        )

        // The second season's tab leaves its episodes only; tapping one opens it in the video screen.
        boundRows(tabs)[2].performClick()
        val season2 = boundRows(list)
        assertEquals(listOf("Season 2", "#1 New Keeper"), season2.dropLast(1).map { titleOf(it) })
        season2[1].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals("ep103", started.getStringExtra("EXTRA_CONTENT_ID"))
    }

    @Test
    fun aSeriesLiveProgrammeIsListedWithItsLabelAndOpensItsLiveDetail() {
        val activity = launchOnTab(R.id.tab_search)
        tapSuggestion(activity, "Harbour", "Harbour Lights")
        var list: RecyclerView? = null
        assertTrue(waitFor {
            list = activity.supportFragmentManager.all().filterIsInstance<SeriesFragment>().firstOrNull()?.view?.findViewById(R.id.program_detail_recycler)
            list?.adapter is SeriesMainRecyclerAdapter
        })
        // data.json's "Harbour Lights (rerun)" airs on ch1 later today: a live row, labelled, first in Season 1.
        val live = boundRows(list!!)[1]
        assertEquals("Harbour Lights (rerun)", titleOf(live))
        val label = live.findViewById<TextView>(R.id.live_label)!!
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(activity.getString(R.string.realtime_label_text), label.text.toString())

        live.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals("ch1-2", started.getStringExtra("EXTRA_CONTENT_ID"))
    }
}
