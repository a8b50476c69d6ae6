/*
 * Opens the LIVE tab and taps the alarm of the coming programme "Harbour Lights (rerun)" in ch1's
 * timeline. It then reads Robolectric's shadow AlarmManager to check that exactly one wake-up
 * alarm was set at the programme's start, with the programme id as the pending intent's action.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.app.AlarmManager
import android.content.Context
import android.view.View
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class LiveReservationTest : AppTest() {
    /**
     * Runs before each test so that the shadow reports that exact alarms may be scheduled.
     */
    @Before
    fun setUp() {
        // The user has allowed the app's exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun theAlarmOfAComingProgrammeSchedulesItsReminderAtItsStart() {
        val (activity, channels) = openLiveTab()
        val ch1 = channels.first { it.channelId == "ch1" }
        val coming = ch1.liveProgramAdapter.getTimeline().first { it.content.title == "Harbour Lights (rerun)" }.content
        val alarm = programmeRow(ch1, coming.title!!).findViewById<View>(R.id.alarm)!!
        assertEquals(View.VISIBLE, alarm.visibility)
        alarm.performClick()

        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(waitFor { alarms.scheduledAlarms.isNotEmpty() })
        val scheduled = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type)
        // onairStartAt is in seconds and the alarm time is in milliseconds: a start of 1000 would
        // be expected at 1000000.
        assertEquals(coming.onairStartAt!! * 1000, scheduled.triggerAtTime)
        assertEquals(coming.id, shadowOf(scheduled.operation).savedIntent.action)
    }
}
