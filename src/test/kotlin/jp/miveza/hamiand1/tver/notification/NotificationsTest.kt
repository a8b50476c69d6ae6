/*
 * Follows two kinds of notification from posting to the screen they open, against a StubServer
 * started once for the class. A push goes through TVerFirebaseMessagingService and the tapped
 * notification's trampoline activity to MainActivity. A viewing reservation is set from the LIVE
 * tab and fired through the shadow AlarmManager, and its notification is delivered to the running
 * MainActivity, which starts VideoActivity. MainActivities launches the main activities and is
 * closed after each test.
 */
package jp.miveza.hamiand1.tver.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.MainActivities
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.assertSeriesOpens
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { StubServer.stop() }
    }

    /**
     * Getters, so each use reads the current test's application and notification manager.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun frames() {
        // Frame callbacks are held back for every test.
        ShadowChoreographer.setPaused(true)
        // Stores the finish-flow flag as true before any activity starts.
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
    }

    private val mains = MainActivities()

    @After
    fun close() = mains.close()

    /**
     * Polls until something is posted, then single() fails the test unless exactly one
     * notification is showing.
     */
    private fun posted(): Notification {
        assertTrue(waitFor { notifications.allNotifications.isNotEmpty() })
        return notifications.allNotifications.single()
    }

    @Test
    fun aPushForASeriesOpensTheSeries() {
        val service = Robolectric.setupService(TVerFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf(
            "_ab" to "true", "t" to "New episode", "a" to "Harbour Lights has a new episode",
            "uri" to "tverapp://renmeto.jp/series/sr1")).build())
        val notification = posted()
        assertEquals("New episode", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The tap opens Braze's trampoline activity, whose open handling hands the deep link to the app; the app
        // then starts MainActivity.
        notification.contentIntent.send()
        // nextStartedActivity takes the first recorded start off the queue: the trampoline, built
        // here from its class name and set up so its open handling runs.
        val tap = shadowOf(app).nextStartedActivity!!
        Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()
        var open: Intent? = null
        assertTrue(waitFor {
            // generateSequence drains the started-activity queue until a MainActivity intent turns
            // up or the queue is empty, and the intents it skips are consumed.
            open = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            open != null
        })
        assertSeriesOpens(mains.launch(open!!), "sr1", 1)
    }

    @Test
    fun aFiredViewingReservationOpensTheLiveProgramme() {
        // The user allows exact alarms, opens the LIVE tab and taps the alarm of MTV Live's next programme.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = mains.launch(Intent(app, MainActivity::class.java))
        val fragments = activity.supportFragmentManager
        assertTrue(waitFor { fragments.all().any { it is TabMainActivityFragment && it.view != null } && TVerApplication.isInitSdk() })
        activity.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!.findViewById<View>(R.id.tab_live)!!.performClick()
        // A lambda, so every call searches the fragments again for the channel with id ch1.
        val channel = { fragments.all().filterIsInstance<LiveChannelFragment>().firstOrNull { it.channelId == "ch1" } }
        assertTrue(waitFor { (channel()?.liveProgramAdapter?.itemCount ?: 0) > 0 })
        val timeline = channel()!!.liveProgramAdapter
        // The rerun's position in the adapter's timeline; the same index drives the view type, the
        // binding and getLiveEpisode.
        val next = timeline.getTimeline().indexOfFirst { it.content.title == "Harbour Lights (rerun)" }
        // The row is made and bound straight from the adapter, without the RecyclerView's own
        // layout.
        val row = timeline.onCreateViewHolder(channel()!!.requireView() as ViewGroup, timeline.getItemViewType(next))
        timeline.onBindViewHolder(row, next)
        row.itemView.findViewById<View>(R.id.alarm)!!.performClick()

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(waitFor { alarms.peekNextScheduledAlarm() != null })
        val alarm = alarms.peekNextScheduledAlarm()!!
        // onairStartAt is in seconds, and the alarm is due at that many thousand milliseconds,
        // e.g. 1 000 s gives 1 000 000 ms.
        assertEquals(timeline.getLiveEpisode(next)!!.content.onairStartAt!! * 1000, alarm.triggerAtMs)
        // fireAlarm runs the alarm's pending intent now, without waiting for triggerAtMs.
        alarms.fireAlarm(alarm)

        val notification = posted()
        // The notice names the programme's series.
        assertEquals(app.getString(R.string.local_notification_message, "Harbour Lights"),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's intent reaches the running MainActivity, which opens the programme's live detail.
        mains.newIntent(shadowOf(notification.contentIntent).savedIntent)
        var started: Intent? = null
        // Each poll takes the next started intent off the activity's queue until a VideoActivity
        // intent arrives.
        assertTrue(waitFor { started = shadowOf(activity).nextStartedActivity; started?.component?.className == VideoActivity::class.java.name })
        assertEquals(ApiContentEntity.Type.LIVE, started!!.getSerializableExtra("EXTRA_CONTENT_TYPE"))
        // Both extras must match the fired programme: type LIVE and content id ch1-2.
        assertEquals("ch1-2", started!!.getStringExtra("EXTRA_CONTENT_ID"))
    }
}
