package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.search.openSearchTop
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.NewsroomProgramsView
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.calendar.CalendarDayLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone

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

    /** Opens the guide from the SEARCH tab's row (through its explanation on the first visit); returns its view. */
    private fun openGuide(): Pair<FragmentManager, View> {
        val top = openSearchTop()
        val activity = top.requireActivity()
        val fm = activity.supportFragmentManager
        val guideRow = rows(top.requireView().findViewById(R.id.search_top_recycler_view)!!)
            .first { activity.getString(R.string.program_schedule_title) in texts(it) }
        guideRow.performClick()

        // The first visit explains the guide first; its button opens the guide.
        assertTrue(waitFor { fm.all().any { (it is DescriptionModalFragment || it is ProgramScheduleFragment) && it.isResumed } })
        fm.all().firstOrNull { it is DescriptionModalFragment }?.requireView()?.findViewById<View>(R.id.button)?.performClick()
        assertTrue(waitFor { fm.all().any { it is ProgramScheduleFragment && it.isResumed } })
        return fm to fm.all().first { it is ProgramScheduleFragment }.requireView()
    }

    /** Opens the guide's calendar from its date button; returns its day cells, week by week. */
    private fun openCalendar(fm: FragmentManager, guide: View): List<CalendarDayLayout> {
        guide.findViewById<View>(R.id.btn_date)!!.performClick()
        var calendar: View? = null
        assertTrue(waitFor { calendar = fm.all().filterIsInstance<CalendarFragment>().firstOrNull()?.dialog?.findViewById(R.id.custom_calendar); calendar != null })
        fun cells(v: View): List<CalendarDayLayout> =
            if (v is CalendarDayLayout) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList()
        return cells(calendar!!)
    }

    /** The titles of the programmes a column of the guide lists, top to bottom. */
    private fun programmes(column: View): List<String> = when (column) {
        is NewsroomProgramsView -> listOf(column.program.subTitle)
        is ViewGroup -> (0 until column.childCount).flatMap { programmes(column.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The titles of data.json's programmes of [channel] that air within the guide day of [date] (5:00 of it to 5:00 of the
     * next, in Japan), by start, as the stand-in's README lays the schedule out at [now]: each day of the week from the top
     * of the current hour (programmes flagged "ended" before it) a day later each, a programme with a "day" on that day only.
     */
    private fun airing(channel: String, date: LocalDate, now: Instant): List<String> {
        val from = date.atTime(5, 0).toEpochSecond(ZoneOffset.ofHours(9))
        val to = from + 24 * 3600
        val schedule = JSONObject(File("stubs/server/data.json").readText()).getJSONArray("schedule")
        val entries = (0 until schedule.length()).map { schedule.getJSONObject(it) }.first { it.getString("channelID") == channel }
            .getJSONArray("programmes").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        return (0 until 7).flatMap { day ->
            val ofDay = entries.filter { !it.has("day") || it.getInt("day") == day }
            var start = now.epochSecond / 3600 * 3600 + day * 24 * 3600L - ofDay.filter { it.optBoolean("ended") }.sumOf { it.getLong("minutes") * 60 }
            ofDay.mapNotNull { p ->
                val end = start + p.getLong("minutes") * 60
                (if (start < to && end > from) p.getString("title") else null).also { start = end }
            }
        }
    }

    private fun broadcasters(guide: View) = rows(guide.findViewById(R.id.newsroom_recyclerView)!!).flatMap { texts(it) }

    /**
     * Runs [block] on a device in Japan, where the guide's days start at 5:00: the guide asks for the device's date and
     * keeps the programmes of that date's day in Japan, so elsewhere the two part for some hours of the day.
     */
    private fun inJapan(block: () -> Unit) {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            block()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theGuideFromTheSearchTabShowsTodaysProgrammesPerBroadcaster() = inJapan {
        val (_, guide) = openGuide()

        // data.json: the terrestrial broadcasters bc1 and bc2, each with its schedule from the current hour on.
        val heads = guide.findViewById<RecyclerView>(R.id.newsroom_recyclerView)!!
        assertTrue(waitFor { heads.adapter!!.itemCount == 2 })
        assertEquals(listOf("Minato Television", "Kawabe Broadcasting"), rows(heads).flatMap { texts(it) })
        val columns = rows(guide.findViewById(R.id.program_schedule_table_recyclerView)!!).map { texts(it) }
        assertEquals(2, columns.size)
        // The guide's day ends at 5:00 (Japan): in its last hour only the programme on air falls in it.
        assertTrue(columns[0].toString(), "Morning Wide" in columns[0])
        assertTrue(columns[1].toString(), "Laugh Kitchen Live" in columns[1])
    }

    @Test
    fun theGuideMovesToTomorrowAndListsTomorrowsProgrammes() = inJapan {
        val opened = Instant.now()
        val today = LocalDateTime.now().minusHours(5).toLocalDate()
        val (fm, guide) = openGuide()
        val table = guide.findViewById<RecyclerView>(R.id.program_schedule_table_recyclerView)!!
        assertTrue(waitFor { rows(table).size == 2 })
        // Each column (bc1's ch1, bc2's ch2) lists data.json's programmes of that guide day, as laid out from the hour
        // the guide opened in (or, should the hour turn meanwhile, the hour now).
        val channels = listOf("ch1", "ch2")
        fun assertListsTheProgrammesOf(day: LocalDate) {
            val expected = { listOf(opened, Instant.now()).map { t -> channels.map { airing(it, day, t) } } }
            val listed = waitFor { rows(table).map { programmes(it) } in expected() }
            assertTrue("$day: listed ${rows(table).map { programmes(it) }}, expected one of ${expected()}", listed)
        }
        assertListsTheProgrammesOf(today)
        // data.json's "Winter Festival Live" airs on ch2 (bc2) tomorrow only.
        assertFalse("Winter Festival Live" in texts(rows(table)[1]))

        val tomorrow = today.plusDays(1)
        openCalendar(fm, guide).first { it.calendarDayTextView.text.toString() == tomorrow.dayOfMonth.toString() }.performClick()

        // Tomorrow lists every programme of the data that airs on its guide day, the day-only one included, at any hour
        // (between 0:00 and 5:00 the guide's today began yesterday, and its tomorrow is today's date).
        assertListsTheProgrammesOf(tomorrow)
        assertTrue("Winter Festival Live" in programmes(rows(table)[1]))
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun theCalendarsWeeksStartOnMondayOnADeviceInEnglish() = inJapan {
        val (fm, guide) = openGuide()
        // Three weeks from the Monday before this week's, as the weekday headers above them say.
        val firstMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1)
        assertEquals(firstMonday.dayOfMonth.toString(), openCalendar(fm, guide).first().calendarDayTextView.text.toString())
    }

    @Test
    fun anotherAreaListsItsBroadcasterAndTheGuideOpensOnItNextTime() {
        val (fm, guide) = openGuide()
        // A guest's area, 群馬県 (10): data.json's Kanto broadcasters.
        assertTrue(waitFor { broadcasters(guide) == listOf("Minato Television", "Kawabe Broadcasting") })

        // The first visit asks for the area itself; else the area button opens the choice.
        val sheet = { fm.all().filterIsInstance<ChoiceAreaSettingFragment>().lastOrNull()?.dialog?.findViewById<RecyclerView>(R.id.recycle_view) }
        if (sheet() == null) guide.findViewById<View>(R.id.choice_area)!!.performClick()
        assertTrue(waitFor { sheet()?.adapter != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows(sheet()!!).first { "大阪府" in texts(it) }.performClick()
        // data.json's bc4 serves 大阪府 (27) alone.
        assertTrue(waitFor { broadcasters(guide) == listOf("Naniwa Broadcasting") })

        // The app keeps the choice: the guide opened again is on that area.
        val (_, again) = openGuide()
        assertEquals("大阪府", again.findViewById<TextView>(R.id.choice_area)!!.text.toString())
        assertTrue(waitFor { broadcasters(again) == listOf("Naniwa Broadcasting") })
    }
}
