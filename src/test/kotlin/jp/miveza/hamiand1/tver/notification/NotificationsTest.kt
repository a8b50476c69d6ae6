package jp.miveza.hamiand1.tver.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.ui.activities.MainActivities
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.assertSeriesOpens
import jp.miveza.hamiand1.tver.ui.activities.waitFor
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

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
    }

    private val mains = MainActivities()

    @After
    fun close() = mains.close()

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
        val tap = shadowOf(app).nextStartedActivity!!
        Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()
        var open: Intent? = null
        assertTrue(waitFor {
            open = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            open != null
        })
        assertSeriesOpens(mains.launch(open!!), "sr1", 1)
    }

    @Test
    fun aFiredViewingReservationOpensTheLiveProgramme() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The stand-in's schedule starts at the top of the hour; ch1's second programme is "Harbour Lights (rerun)".
        val start = System.currentTimeMillis() / 1000 / 3600 * 3600 + 2 * 3600
        assertEquals(LocalNotificationStatus.Enabled, LocalNotificationUtil.setLocalNotification(
            app, "Harbour Lights (rerun)", "ch1-2", "1", start, start + 3600, "bc1"))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(start * 1000, alarm.triggerAtMs)
        alarms.fireAlarm(alarm)

        val notification = posted()
        assertEquals(app.getString(R.string.local_notification_message, "Harbour Lights (rerun)"),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val activity = mains.launch(shadowOf(notification.contentIntent).savedIntent)
        var started: Intent? = null
        assertTrue(waitFor { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(VideoActivity::class.java.name, started!!.component!!.className)
        assertEquals(ApiContentEntity.Type.LIVE, started!!.getSerializableExtra("EXTRA_CONTENT_TYPE"))
        assertEquals("ch1-2", started!!.getStringExtra("EXTRA_CONTENT_ID"))
    }
}
