package jp.miveza.hamiand1.tver.ui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import jp.miveza.hamiand1.tver.util.Exclusive
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherTest : AppTest() {
    @Test
    fun firstStartShowsTheWalkThrough() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is WalkThroughFragment } })
    }

    @Test
    fun onceTheBootFlowIsDoneTheStartOpensTheHomeTab() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is V6HomeFragment } })
        val tabs = activity.supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) as TabMainActivityFragment
        assertEquals(ChangeTabEvent.Tab.HOME, tabs.currentTab)
    }
}

/** A test that starts the app against the server stand-in, which runs for the whole class. */
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { StubServer.stop() }
    }

    @Before
    fun frames() {
        // Frames are drawn only when asked: the walk-through's rows scroll without end, and
        // Robolectric's clock doesn't move within a frame, so a running scroll never finishes.
        ShadowChoreographer.setPaused(true)
        // Each test starts the clock again, but the tap guard's last tap outlives a test as a
        // static: forget it, as a new process would.
        Exclusive::class.java.getDeclaredField("lastTapTime").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun shippedData() {
        // A test that served its own data leaves the next one the shipped data.
        if (served) {
            StubServer.stop()
            StubServer.start()
            served = false
        }
    }
}

/** Whether the stand-in serves a test's own data (see [serve]). */
private var served = false

/** Serves data.json with the given replacements until the test ends. */
fun serve(vararg edits: Pair<String, String>) {
    val text = edits.fold(File("stubs/server/data.json").readText()) { t, (a, b) -> t.replace(a, b) }
    StubServer.stop()
    StubServer.start(0, File.createTempFile("data", ".json").apply { writeText(text); deleteOnExit() }.toPath())
    served = true
}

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

fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(20)
    }
    return condition()
}
