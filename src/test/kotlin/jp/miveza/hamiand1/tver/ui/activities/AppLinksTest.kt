package jp.miveza.hamiand1.tver.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.miveza.hamiand1.tver.applinks.AppLinksActivity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.dynamicLink.AdjustDynamicLinkAndSchemeActivity
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLinksTest : AppTest() {
    @Before
    fun setUp() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
    }

    /** Opens [link] as the system does (through the manifest's filters) and follows it to MainActivity. */
    private fun open(link: String, receiver: Class<out Activity>): MainActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!
        assertEquals(receiver.name, resolved.activityInfo.name)
        val linkActivity = Robolectric.buildActivity(receiver, view.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)).setup().get()
        val toMain = shadowOf(linkActivity).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        return mains.launch(toMain)
    }

    private val mains = MainActivities()

    @After
    fun close() = mains.close()

    @Test
    fun aSeriesAppLinkOpensTheSeries() {
        assertSeriesOpens(open("https://renmeto.jp/series/sr1", AppLinksActivity::class.java), "sr1", 1)
    }

    @Test
    fun anEpisodeSchemeLinkOpensTheEpisodePlayer() {
        val activity = open("tverapp://renmeto.jp/episodes/ep101", AdjustDynamicLinkAndSchemeActivity::class.java)
        var started: Intent? = null
        assertTrue(waitFor { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(VideoActivity::class.java.name, started!!.component!!.className)
        assertEquals("ep101", started!!.getStringExtra("EXTRA_CONTENT_ID"))
    }
}

/** The series screen opens over the tabs for [id], at the version the stand-in's callSeries answers. */
fun assertSeriesOpens(activity: MainActivity, id: String, version: Int) {
    assertTrue(waitFor { activity.supportFragmentManager.all().any { it is SeriesFragment && it.view != null } })
    val series = activity.supportFragmentManager.all().first { it is SeriesFragment }
    assertEquals(id, series.requireArguments().getString("seriesId"))
    assertEquals(version, series.requireArguments().getInt("seriesVersion"))
}

/**
 * The MainActivity instances a test starts. They are closed after the test, so that the next test's
 * activity is the only one observing the app's static targets (NotificationRepository).
 */
class MainActivities {
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controllers += it }.setup().get()

    /** Hands [intent] to the running MainActivity, as a CLEAR_TOP start does. */
    fun newIntent(intent: Intent) {
        controllers.last().newIntent(intent)
    }

    fun close() = controllers.forEach { it.pause().stop().destroy() }
}
