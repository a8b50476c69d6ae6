package jp.miveza.hamiand1.tver.ui.fragments.series

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment
import org.junit.Assert.assertTrue

/** The SEARCH tab's top screen, once its list has come with the search filter answer. */
fun searchTop(activity: MainActivity): SearchTopFragment {
    assertTrue(waitFor { activity.supportFragmentManager.all().any { it is SearchTopFragment && it.isResumed && !it.isHidden } })
    val top = activity.supportFragmentManager.all().first { it is SearchTopFragment } as SearchTopFragment
    assertTrue(waitFor(30000) { top.requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!.adapter != null })
    return top
}

/** On the SEARCH tab, types the keyword and taps the suggestion with that name. */
fun tapSuggestion(activity: MainActivity, keyword: String, name: String) {
    val top = searchTop(activity)
    top.requireView().findViewById<EditText>(R.id.edit_text)!!.setText(keyword)
    val list = top.requireView().findViewById<RecyclerView>(R.id.search_optional_list)!!
    assertTrue(waitFor { layOut(activity); rowsOf(list).any { name in texts(it) } })
    rowsOf(list).first { name in texts(it) }.performClick()
}

/** The rows a list has laid out, in their order. */
fun rowsOf(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

/** The texts of the visible text views in the view and below it, in the tree's order. */
fun texts(view: View): List<String> =
    if (view.visibility != View.VISIBLE) emptyList()
    else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

/** Every row of the list, each built and bound as the list does, in the adapter's order. */
fun boundRows(list: RecyclerView): List<View> {
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }
}

/** A row's title: its title view's text, else its first text. */
fun titleOf(row: View): String? = row.findViewById<TextView>(R.id.title)?.text?.toString() ?: texts(row).firstOrNull()
