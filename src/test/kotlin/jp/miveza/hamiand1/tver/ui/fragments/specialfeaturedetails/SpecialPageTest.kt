/*
 * Drives the app from the search tab's specials entry into one special's detail page and checks
 * the special names, feature names and episode titles the served data yields. The second test
 * checks that two detail requests started back to back on one presenter are not crossed. Each step
 * acts and then waits with waitFor until the next screen's list is bound. Rows are found by their
 * shown text, not their position.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.presenters.api.ApiSpecialFeatureDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.specialContentsDetail
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.boundRows
import jp.miveza.hamiand1.tver.ui.fragments.series.searchTop
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import jp.miveza.hamiand1.tver.ui.fragments.series.titleOf
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.specialfeaturedetails.SpecialFeatureDetailsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.search.searchtop.SearchTopNavigationListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecialPageTest : AppTest() {
    @Test
    fun aSpecialFromTheSearchTabsSpecialsShowsItsFeaturesAndTheirEpisodes() {
        val activity = launchOnTab(R.id.tab_search)
        val top = searchTop(activity).requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!
        val specials = activity.getString(SearchTopNavigationListItem.NavigationType.SPECIAL.titleRes)
        // The specials row is picked by the title text of the SPECIAL navigation type, so it is
        // still found if the rows are reordered.
        boundRows(top).first { titleOf(it) == specials }.performClick()

        var chart: RecyclerView? = null
        // The chart fragment can be present before its data is; the wait holds until its list has
        // at least one item and keeps the found list in chart for the checks below.
        assertTrue(waitFor {
            chart = activity.supportFragmentManager.all().filterIsInstance<V6HomeSpecialChartFragment>().firstOrNull()
                ?.view?.findViewById(R.id.chart_recycler)
            (chart?.adapter?.itemCount ?: 0) > 0
        })
        // data.json's two specials.
        val mains = boundRows(chart!!)
        assertEquals(listOf("Winter picks", "Animation week"), mains.map { it.findViewById<TextView>(R.id.name)!!.text.toString() })
        mains[0].performClick()

        var page: SpecialFeatureDetailsFragment? = null
        assertTrue(waitFor {
            // Only an instance that has a view is taken, since requireView below needs one.
            page = activity.supportFragmentManager.all().filterIsInstance<SpecialFeatureDetailsFragment>().firstOrNull { it.view != null }
            page?.view?.findViewById<RecyclerView>(R.id.contents_recycler)?.adapter != null
        })
        val view = page!!.requireView()
        // The texts found are the failure message, so a wrong title shows what the header held.
        assertTrue(texts(view.findViewById(R.id.titles_view)!!).toString(), "Winter picks" in texts(view.findViewById(R.id.titles_view)!!))
        // Its two features to choose from; the first one's page lists its episodes.
        assertEquals(listOf("Cooking", "Drama"), boundRows(view.findViewById(R.id.contents_recycler)!!).map { texts(it).first() })
        var episodes: List<String> = emptyList()
        assertTrue(waitFor {
            // The activity is laid out on every try so the pager's pages bind their rows before
            // they are read.
            layOut(activity)
            // Only lists with the episode adapter count, so other lists inside the pager add
            // nothing; rows without an episode title are skipped.
            episodes = recyclersIn(view.findViewById(R.id.specials_pager)!!).filter { it.adapter is SpecialFeatureDetailsAdapter }
                .flatMap { boundRows(it).mapNotNull { row -> row.findViewById<TextView>(R.id.episodeTitle)?.text?.toString() } }
            episodes.isNotEmpty()
        })
        assertEquals(listOf("Curry battle", "Ramen battle"), episodes)
    }

    @Test
    fun overlappingFeatureRequestsEachAnswerTheirOwnFeature() {
        launchOnTab(R.id.tab_search)
        val presenter = ApiSpecialFeatureDetailPresenter()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        var answered: String? = null
        // The sp1 request's answer is dropped; it is there only to overlap with the sp2 request on
        // the same presenter.
        scope.launch { presenter.specialContentsDetail("sp1", null) }
        scope.launch { answered = presenter.specialContentsDetail("sp2", null).entity?.contents?.content?.id }
        assertTrue(waitFor { answered != null })
        // The later request must come back with its own feature, not with the sp1 answer.
        assertEquals("sp2", answered)
        // Cancelling the scope stops any request still running so it does not outlive the test.
        scope.cancel()
    }

    /**
     * Depth first: a RecyclerView comes before the lists nested in it, and a view that is neither
     * a RecyclerView nor a group yields nothing.
     */
    private fun recyclersIn(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclersIn(g.getChildAt(it)) } } ?: emptyList())
}
