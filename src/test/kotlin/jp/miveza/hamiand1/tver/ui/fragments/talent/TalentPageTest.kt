/*
 * Follows a talent from the search tab's suggestions to their page and checks the list of works
 * they appear in. It then checks that tapping one work starts VideoActivity for that episode. The
 * list fills asynchronously, so the test polls until the adapter has items before reading the rows
 * through boundRows and texts.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.boundRows
import jp.miveza.hamiand1.tver.ui.fragments.series.tapSuggestion
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalentPageTest : AppTest() {
    @Test
    fun aTalentFromTheSearchSuggestionsListsTheEpisodesTheyAppearIn() {
        val activity = launchOnTab(R.id.tab_search)
        tapSuggestion(activity, "Aoi", "Aoi Sakura")

        // Assigned inside the wait so the list found on the last poll is kept for the steps after
        // it.
        var list: RecyclerView? = null
        assertTrue(waitFor {
            list = activity.supportFragmentManager.all().filterIsInstance<TalentFragment>().firstOrNull()
                ?.view?.findViewById(R.id.detail_recycler)
            (list?.adapter?.itemCount ?: 0) > 0
        })
        val rows = boundRows(list!!)
        // The row's texts are the failure message, so a miss shows what the first row held.
        assertTrue(texts(rows[0]).toString(), "Aoi Sakura" in texts(rows[0]))
        // data.json: t1 appears in sr1's three episodes and in ep202; then the programme of sr1 on air today.
        val works = rows.filter { it.findViewById<View>(R.id.episodeTitle) != null }
        assertEquals(
            listOf("#1 The Lamp", "#2 The Storm", "#1 New Keeper", "Ramen battle", "Harbour Lights (rerun)"),
            works.map { it.findViewById<TextView>(R.id.episodeTitle)!!.text.toString() }
        )

        // works[3] is "Ramen battle", which data.json places in ep202, the content id the started
        // intent must carry.
        works[3].findViewById<View>(R.id.talent_appearance_work_cell)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals("ep202", started.getStringExtra("EXTRA_CONTENT_ID"))
    }
}
