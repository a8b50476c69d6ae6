package jp.miveza.hamiand1.tver.ui.fragments.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.serve
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.rowsOf
import jp.miveza.hamiand1.tver.ui.widgets.search.searchtop.SearchTopNavigationListItem.NavigationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTabTest : AppTest() {
    /** Opens the SEARCH tab from the launcher, types the keyword, presses search; returns the result screen. */
    private fun search(keyword: String): SearchFragment {
        val top = openSearchTop()
        val activity = top.requireActivity()
        val edit = top.requireView().findViewById<EditText>(R.id.edit_text)!!
        edit.requestFocus()
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var result: SearchFragment? = null
        waitFor { result = activity.supportFragmentManager.all().filterIsInstance<SearchFragment>().firstOrNull { it.view != null }; result != null }
        assertNotNull(result)
        return result!!
    }

    /** Builds and binds every row of the list as the list does, and returns the texts of the given view in them. */
    private fun rowTexts(recycler: RecyclerView, id: Int): List<String> {
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(id)?.text?.toString()
        }
    }

    @Test
    fun aKeywordListsTheMatchingEpisodes() {
        val fragment = search("battle")
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.program_recycler)!!
        // data.json: the episodes titled "... battle" of series sr2 "Laugh Kitchen"; a header row comes first.
        assertTrue(waitFor { recycler.adapter is SearchFragment.ProgramRecyclerAdapter })
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals(listOf("Curry battle", "Ramen battle"), rowTexts(recycler, R.id.sub_title).sorted())
        assertEquals(listOf("Laugh Kitchen", "Laugh Kitchen"), rowTexts(recycler, R.id.title))
        assertEquals(listOf("2件"), rowTexts(recycler, R.id.total_count_text_view))
    }

    @Test
    fun anEmptyKeywordShowsTheSearchHistoryAndSearchesNothing() {
        val top = openSearchTop()
        val root = top.requireView()
        val edit = root.findViewById<EditText>(R.id.edit_text)!!
        // Beside the field, the search icon shows its picture.
        assertTrue(root.findViewById<ImageView>(R.id.search_icon)!!.let { it.visibility == View.VISIBLE && it.drawable != null })
        edit.requestFocus()
        // The empty field shows the search history in place of the top list; nothing was searched yet.
        assertEquals(View.GONE, root.findViewById<View>(R.id.search_top_recycler_view)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.resent_nested_scroll_view)!!.visibility)
        val emptyHistory = root.findViewById<View>(R.id.empty_resent_layout)!!
        val history = root.findViewById<View>(R.id.recent_search_list)!!
        assertTrue(waitFor { emptyHistory.visibility == View.VISIBLE && history.visibility == View.GONE })

        // Search with the field empty: no result screen, nothing stored in the history.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor(1000) { false }
        assertTrue(top.requireActivity().supportFragmentManager.all().none { it is SearchFragment })
        assertEquals(View.VISIBLE, emptyHistory.visibility)
        assertEquals(View.GONE, history.visibility)
    }

    @Test
    fun aKeywordWithoutMatchShowsNoResults() {
        val fragment = search("zzqx")
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.program_recycler)!!
        // No data.json episode matches: no result rows and no count, the no-result header (above recommendations) instead.
        assertTrue(waitFor { recycler.adapter != null })
        assertTrue(recycler.adapter !is SearchFragment.ProgramRecyclerAdapter)
        assertTrue(rowTexts(recycler, R.id.total_count_text_view).isEmpty())
        assertEquals(1, rowTexts(recycler, R.id.no_result_title).size)
    }

    @Test
    fun aKeywordWhoseOnlyMatchIsALiveForOtherPlatformsShowsNoResults() {
        // data.json's special live "Laugh Kitchen Live", here allowed on other platforms only: the search drops it.
        serve("\"Laugh Kitchen Live\", \"genre\"" to "\"Laugh Kitchen Live\", \"allowPlatforms\": [\"pc\"], \"genre\"")
        val fragment = search("kitchen live")
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.program_recycler)!!
        assertTrue(waitFor { recycler.adapter != null })
        assertTrue(recycler.adapter !is SearchFragment.ProgramRecyclerAdapter)
        assertEquals(1, rowTexts(recycler, R.id.no_result_title).size)
    }

    /** On the SEARCH top, taps the row or tag that shows the text (scrolling down to it), as a user does. */
    private fun tapOnSearchTop(text: String): MainActivity {
        val top = openSearchTop()
        val activity = top.requireActivity() as MainActivity
        val list = top.requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!
        fun shown(v: View): View? = if (v.visibility != View.VISIBLE) null else if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        var view: View? = null
        assertTrue(waitFor { layOut(activity); view = shown(list); if (view == null) list.scrollToPosition(list.adapter!!.itemCount - 1); view != null })
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        return activity
    }

    /** Adds the texts of the given view in the rows the list draws to [seen], then scrolls it on, as a user reads down it. */
    private fun readOn(activity: MainActivity, list: RecyclerView?, id: Int, seen: MutableSet<String>): List<String> {
        layOut(activity)
        if (list != null) {
            rowsOf(list).mapNotNullTo(seen) { it.findViewById<TextView>(id)?.text?.toString() }
            list.scrollBy(0, 100)
        }
        return seen.toList()
    }

    /** The chart list of the pager's shown page (the one at its left edge). */
    private fun shownChart(pager: Fragment): RecyclerView? =
        pager.childFragmentManager.fragments.firstOrNull { it.view?.let { v -> v.parent != null && v.left == 0 } == true }?.requireView()?.findViewById(R.id.chart_recycler)

    private fun tabTitles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun theNewListShowsATabAGenreWithItsEpisodesNewestFirst() {
        val activity = tapOnSearchTop(RuntimeEnvironment.getApplication().getString(NavigationType.NEWER.titleRes))
        var pager: Fragment? = null
        assertTrue(waitFor { pager = activity.supportFragmentManager.all().firstOrNull { it is V6HomeNewerEnderChartPagerFragment && it.isResumed }; pager != null })
        val tabs = pager!!.requireView().findViewById<TabLayout>(R.id.home_tab_layout)!!
        // data.json's tags, a tab each; the first, Drama, lists series sr1's episodes by broadcast, newest first.
        assertTrue(waitFor { tabs.tabCount == 4 })
        assertEquals(listOf("Drama", "Variety", "Anime", "News"), tabTitles(tabs))
        val drama = listOf("#1 New Keeper", "#2 The Storm", "#1 The Lamp")
        val seen = linkedSetOf<String>()
        waitFor { readOn(activity, shownChart(pager!!), R.id.episodeTitle, seen).size >= drama.size }
        assertEquals(drama, seen.toList())
    }

    @Test
    fun theRankingListShowsEachRankingsEpisodesByViews() {
        val activity = tapOnSearchTop(RuntimeEnvironment.getApplication().getString(NavigationType.RANKING.titleRes))
        var pager: Fragment? = null
        assertTrue(waitFor { pager = activity.supportFragmentManager.all().firstOrNull { it is V6HomeRankingChartPagerFragment && it.isResumed }; pager != null })
        val tabs = pager!!.requireView().findViewById<TabLayout>(R.id.home_ranking_tab_layout)!!
        assertTrue(waitFor { tabs.tabCount == 4 })
        assertEquals(listOf("All", "Drama", "Variety", "Anime"), tabTitles(tabs))
        // "All": data.json's most viewed episodes first (880, 720, 610 views).
        val mostViewed = listOf("Curry battle", "Ramen battle", "#2 The Storm")
        val seen = linkedSetOf<String>()
        waitFor { readOn(activity, shownChart(pager!!), R.id.episodeTitle, seen).size >= mostViewed.size }
        assertEquals(mostViewed, seen.take(3))
    }

    @Test
    fun aGenreTappedOnTheSearchTopListsItsEpisodes() {
        val activity = tapOnSearchTop("Drama")
        var results: RecyclerView? = null
        assertTrue(waitFor { results = activity.supportFragmentManager.all().firstOrNull { it is SearchTagFragment && it.isResumed }?.requireView()?.findViewById(R.id.result_recycler); results?.adapter != null })
        // A count header, then the episodes of data.json's drama series sr1 "Harbour Lights".
        val drama = listOf("#1 New Keeper", "#1 The Lamp", "#2 The Storm")
        val seen = linkedSetOf<String>()
        waitFor { readOn(activity, results, R.id.sub_title, seen).size >= drama.size }
        assertEquals(drama, seen.sorted())
    }
}

/** Starts the app past the boot flow, selects the SEARCH tab and waits for its top list (new, final, ranking ... and the stand-in's tags). */
fun openSearchTop(): SearchTopFragment {
    SettingLocalStorageManager.getInstance().putFinishFlow(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(waitFor { activity.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation) != null })
    activity.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!.selectedItemId = R.id.tab_search
    assertTrue(waitFor { activity.supportFragmentManager.all().any { it is SearchTopFragment && it.isResumed && !it.isHidden } })
    val top = activity.supportFragmentManager.all().first { it is SearchTopFragment } as SearchTopFragment
    assertTrue(waitFor(30000) { top.requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!.adapter != null })
    return top
}
