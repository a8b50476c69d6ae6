package jp.miveza.hamiand1.tver.ui.fragments.series

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Starts the launcher past the boot flow and taps the given item of the bottom navigation. */
fun launchOnTab(tabId: Int): MainActivity {
    SettingLocalStorageManager.getInstance().putFinishFlow(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val fm = activity.supportFragmentManager
    assertTrue(waitFor { fm.findFragmentByTag(TabMainActivityFragment.TAG)?.view != null })
    fm.findFragmentByTag(TabMainActivityFragment.TAG)!!.requireView()
        .findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!.findViewById<View>(tabId)!!.performClick()
    return activity
}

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

/** Measures and lays the window out as a frame would (frames are drawn on request only). */
fun layOut(activity: Activity) {
    val root = activity.window.decorView
    val metrics = root.resources.displayMetrics
    repeat(2) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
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
