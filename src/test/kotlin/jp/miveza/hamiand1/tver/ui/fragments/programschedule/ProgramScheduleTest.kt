package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.search.openSearchTop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramScheduleTest : AppTest() {
    /** Builds and binds each row of the list as the list does and returns the row views. */
    private fun rows(recycler: RecyclerView): List<View> {
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGuideFromTheSearchTabShowsTodaysProgrammesPerBroadcaster() {
        val top = openSearchTop()
        val activity = top.requireActivity()
        val fm = activity.supportFragmentManager
        val guideRow = rows(top.requireView().findViewById(R.id.search_top_recycler_view)!!)
            .first { activity.getString(R.string.program_schedule_title) in texts(it) }
        guideRow.performClick()

        // The first visit explains the guide first; its button opens the guide.
        assertTrue(waitFor { fm.all().any { it is DescriptionModalFragment && it.isResumed } })
        fm.all().first { it is DescriptionModalFragment }.requireView().findViewById<View>(R.id.button)!!.performClick()
        assertTrue(waitFor { fm.all().any { it is ProgramScheduleFragment && it.isResumed } })
        val guide = fm.all().first { it is ProgramScheduleFragment }.requireView()

        // data.json: the terrestrial broadcasters bc1 and bc2, each with its schedule from the current hour on.
        val heads = guide.findViewById<RecyclerView>(R.id.newsroom_recyclerView)!!
        assertTrue(waitFor { heads.adapter!!.itemCount == 2 })
        assertEquals(listOf("Minato Television", "Kawabe Broadcasting"), rows(heads).flatMap { texts(it) })
        val columns = rows(guide.findViewById(R.id.program_schedule_table_recyclerView)!!).map { texts(it) }
        assertEquals(2, columns.size)
        assertTrue(columns[0].containsAll(listOf("Morning Wide", "Harbour Lights (rerun)", "Evening Report")))
        assertTrue(columns[1].containsAll(listOf("Laugh Kitchen Live", "Weather")))
    }
}
