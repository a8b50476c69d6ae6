package jp.miveza.hamiand1.tver.ui.fragments.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
