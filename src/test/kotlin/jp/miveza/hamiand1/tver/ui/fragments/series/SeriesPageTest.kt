/*
 * Checks the series page reached from the SEARCH tab's suggestions against the served test data:
 * titles, season tabs and rows, a live row, an other-service link, the information modal's X link,
 * and the hidden buttons for sr3's broadcaster. Each UI test launches on the search tab and taps a
 * suggestion through the Screens helpers. It then waits until the series list holds a
 * SeriesMainRecyclerAdapter and builds every row with boundRows to read titles or click them.
 * Screens opened by clicks are checked through the intents Robolectric recorded. The last test
 * drives SeriesViewModel directly with a failed content load.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.episodeFragment
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.pass
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesMainRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SeriesPageTest : AppTest() {
    @Test
    fun aSeriesFromTheSearchSuggestionsListsItsSeasonsEpisodesAndOpensOne() {
        val activity = launchOnTab(R.id.tab_search)
        tapSuggestion(activity, "Harbour", "Harbour Lights")

        var series: SeriesFragment? = null
        assertTrue(waitFor {
            // The fragment is looked up again on each poll, and the wait succeeds only once its
            // list has the series adapter, so the rows read below are the series' own.
            series = activity.supportFragmentManager.all().filterIsInstance<SeriesFragment>().firstOrNull()
            series?.view?.findViewById<RecyclerView>(R.id.program_detail_recycler)?.adapter is SeriesMainRecyclerAdapter
        })
        val view = series!!.requireView()
        assertEquals("Harbour Lights", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // The tool bar's back arrow shows a picture.
        assertTrue(view.findViewById<ImageView>(R.id.back_icon)!!.let { it.visibility == View.VISIBLE && it.drawable != null })
        // data.json's sr1: a tab for all and one a season; each season's title, then its episodes
        // (the first season's after the series' live programme of today), then the recommendations.
        val tabs = view.findViewById<RecyclerView>(R.id.season_tabs_recycler)!!
        // boundRows builds every tab as the adapter would, so tabs off screen count too. titleOf
        // falls back to a row's first text where it has no title view.
        assertEquals(listOf(activity.getString(R.string.all), "Season 1", "Season 2"), boundRows(tabs).map { titleOf(it) })
        val list = view.findViewById<RecyclerView>(R.id.program_detail_recycler)!!
        // dropLast(1) leaves out the final row, the recommendations after the seasons, so only
        // season headers, the live row and episodes are compared.
        assertEquals(
            listOf("Season 1", "Harbour Lights (rerun)", "#1 The Lamp", "#2 The Storm", "Season 2", "#1 New Keeper"),
            boundRows(list).dropLast(1).map { titleOf(it) }
        )

        // The second season's tab leaves its episodes only; tapping one opens it in the video screen.
        boundRows(tabs)[2].performClick()
        // Rows are built again after the tab click, so they show the adapter's new contents. Index
        // 1 is the first row after the Season 2 header.
        val season2 = boundRows(list)
        assertEquals(listOf("Season 2", "#1 New Keeper"), season2.dropLast(1).map { titleOf(it) })
        season2[1].performClick()
        // The click's intent is taken from the activity's shadow, so its target class and
        // EXTRA_CONTENT_ID are checked without running VideoActivity.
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
        // The live row passes its own content id from the test data, not an episode id.
        assertEquals("ch1-2", started.getStringExtra("EXTRA_CONTENT_ID"))
    }

    /** The series page opened from the SEARCH tab's suggestion of that name, once its list is set. */
    private fun seriesPage(activity: MainActivity, keyword: String, name: String): View {
        tapSuggestion(activity, keyword, name)
        var series: SeriesFragment? = null
        // The same wait as in the first test: it returns only once the series list holds its
        // SeriesMainRecyclerAdapter.
        assertTrue(waitFor {
            series = activity.supportFragmentManager.all().filterIsInstance<SeriesFragment>().firstOrNull()
            series?.view?.findViewById<RecyclerView>(R.id.program_detail_recycler)?.adapter is SeriesMainRecyclerAdapter
        })
        return series!!.requireView()
    }

    @Test
    fun aSeriesOtherServiceButtonAndItsInformationsXButtonOpenTheirPages() {
        val activity = launchOnTab(R.id.tab_search)
        val view = seriesPage(activity, "Laugh", "Laugh Kitchen")
        // data.json's sr2: one other service, in its row after the season.
        val row = boundRows(view.findViewById(R.id.program_detail_recycler)!!).single { it.findViewById<View>(R.id.link_button_container) != null }
        val button = boundRows(row.findViewById(R.id.link_button_container)!!).single() as TextView
        assertEquals("Kitchen Plus", button.text.toString())
        button.performClick()
        // This intent is read from the application's shadow, unlike the video screens above, which
        // were read from the activity's.
        val service = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, service.action)
        assertEquals("https://plus.example/series/laugh-kitchen", service.dataString)

        // Its information modal's X button opens its X account.
        view.findViewById<View>(R.id.information)!!.performClick()
        var modal: SeriesInformationModal? = null
        assertTrue(waitFor { modal = activity.supportFragmentManager.all().filterIsInstance<SeriesInformationModal>().firstOrNull { it.isResumed }; modal != null })
        val buttons = modal!!.requireView().findViewById<ViewGroup>(R.id.content_parent)!!
        // Only direct children of content_parent that are text views are searched. They are
        // matched by the official_x string, and single() fails if none or several match.
        val x = (0 until buttons.childCount).map { buttons.getChildAt(it) }.filterIsInstance<TextView>()
            .single { it.text.toString() == activity.getString(R.string.official_x) }
        pass(Duration.ofMillis(500))
        x.performClick()
        val account = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, account.action)
        assertEquals("https://x.example/laughkitchen", account.dataString)
        // The modal is dismissed at once, so it does not stay open after the test.
        modal!!.dismissNow()
    }

    @Test
    fun anNhkSeriesPageAndItsEpisodePageHaveNoFavouriteOrActionButtons() {
        val activity = launchOnTab(R.id.tab_search)
        // data.json's sr3 is broadcast by bc3, an NHK broadcaster.
        val view = seriesPage(activity, "Star", "Star Garden")
        assertEquals(View.GONE, view.findViewById<View>(R.id.favorite_button)!!.visibility)

        boundRows(view.findViewById(R.id.program_detail_recycler)!!).first { titleOf(it) == "Episode 1 Seeds" }.performClick()
        // The recorded intent is used to build VideoActivity and take it through setup(), so its
        // episode fragment can be inspected.
        val video = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val detail = episodeFragment(video).mBinding.episodeTopDetail
        // The detail section is waited on for up to 30 seconds before its title and buttons are
        // read.
        assertTrue(waitFor(30000) { detail.root.visibility == View.VISIBLE })
        assertEquals("Episode 1 Seeds", detail.episodeTitle.text.toString())
        // The episode page hides its action buttons for this series, just as the series page hid
        // its favourite button above.
        assertEquals(View.GONE, detail.actionButtons.visibility)
    }

    @Test
    fun contentDataThatFailsToLoadIsPostedAsTheCommonError() {
        val model = SeriesViewModel()
        // The view model is used without any fragment, and a failed content load wrapping an
        // IOException is handed straight to its handler.
        model.onCdnSeriesError(CdnServiceError(java.io.IOException("offline")))
        // Idling the main looper runs whatever was posted to the main thread, so a value posted to
        // apiError is set before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(model.apiError.value != null)
    }
}
