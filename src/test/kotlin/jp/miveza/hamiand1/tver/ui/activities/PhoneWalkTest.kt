/*
 * Walks a first start on a 360 by 740 dp phone through the boot flow to HOME, then into the
 * notices, a live programme, the search tab's programme-guide row and the sign-in page. Every step
 * is a touch dispatched at the view's place in the window. The private touch first checks that the
 * target is shown, has a size and lies inside the window, and only then hands it to the file-level
 * touch(view). Frames are paused by AppTest, so the window is laid out before any position or size
 * is read.
 */
package jp.miveza.hamiand1.tver.ui.activities

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.rowsOf
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A phone of 360 by 740 dp: from the first start, each way in is taken by a finger's touch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest : AppTest() {
    @Test
    fun eachWayInFromTheStartIsReachedByTouch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Fragments are matched by simple class name, which also covers classes this file doesn't
        // import.
        fun shows(name: String) = waitFor { fm.all().any { it.javaClass.simpleName == name && it.isResumed } }
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The boot flow: each page's next button, to HOME.
        val tapped = mutableSetOf<Any>()
        // Each pass touches the next button of every resumed page not yet touched, then checks for
        // HOME. The set keeps a page that is still resumed during its transition from being tapped
        // twice.
        assertTrue(waitFor(30000) {
            fm.all().filter { it.isResumed && it !in tapped }
                .forEach { f -> f.view?.findViewById<View>(R.id.next_button)?.let { tapped += f; touch(activity, it) } }
            fm.all().any { it is V6HomeFragment && it.isResumed }
        })
        val tabs = fm.findFragmentByTag(TabMainActivityFragment.TAG)!!.requireView().findViewById<View>(R.id.tab_main_bottom_navigation)!!
        fun tab(id: Int) = touch(activity, tabs.findViewById(id)!!)

        // HOME's notices.
        touch(activity, fm.all().first { it is V6HomeFragment }.requireView().findViewById(R.id.notification_icon)!!)
        assertTrue(shows("HomeNotificationComposeFragment"))
        // Back leaves the notices, so the bottom navigation is touched from HOME again.
        activity.onBackPressedDispatcher.onBackPressed()

        // LIVE: a programme of the first channel's list opens the video screen.
        tab(R.id.tab_live)
        // A lambda, so each call looks the fragment up afresh; it counts only once its programme
        // list has items.
        val channel = { fm.all().filterIsInstance<LiveChannelFragment>().firstOrNull { it.isResumed && it.liveProgramAdapter.itemCount > 0 } }
        assertTrue(waitFor { channel() != null })
        val programmes = channel()!!.requireView().findViewById<RecyclerView>(R.id.other_programs_recycler)!!
        // With frames paused, the list has no child rows until it is laid out, and getChildAt(0)
        // would be null.
        layOut(activity)
        touch(activity, programmes.getChildAt(0))
        // The video screen isn't launched: only the intent the touch started is checked.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.component?.className == VideoActivity::class.java.name })

        // SEARCH: the programme guide's row.
        tab(R.id.tab_search)
        assertTrue(shows("SearchTopFragment"))
        val rows = fm.all().first { it.javaClass.simpleName == "SearchTopFragment" }.requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!
        val guide = activity.getString(R.string.program_schedule_title)
        // Each poll lays out again, so rows bound after the data arrives are found by the guide's
        // title text.
        assertTrue(waitFor { layOut(activity); rowsOf(rows).any { guide in texts(it) } })
        touch(activity, rowsOf(rows).first { guide in texts(it) })
        // The guide row may open either of the two fragments, so both are accepted.
        assertTrue(waitFor { fm.all().any { it.javaClass.simpleName in setOf("DescriptionModalFragment", "ProgramScheduleFragment") && it.isResumed } })

        // MY_PAGE: the settings, and there the sign-in page.
        tab(R.id.tab_my_page)
        assertTrue(waitFor { fm.all().any { it is MyPagePagerFragment && it.isResumed } })
        touch(activity, fm.all().first { it is MyPagePagerFragment }.requireView().findViewById(R.id.account_cell_clickable)!!)
        assertTrue(waitFor { fm.all().any { it is SettingTopFragment && it.isResumed } })
        touch(activity, (fm.all().first { it is SettingTopFragment && it.isResumed } as SettingTopFragment).mBinding.userInformation.loginBtn)
        // The sign-in page shows as a dialog whose content's first child is a WebView; the step
        // passes once that WebView has loaded any URL.
        assertTrue(waitFor { (ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView)?.let { shadowOf(it).lastLoadedUrl } != null })
    }

    /** A finger's tap ([touch]) on a view that shows with a size of its own inside the window. */
    private fun touch(activity: Activity, view: View) {
        // The view's position and size are read only after this layout.
        layOut(activity)
        val window = activity.window.decorView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The view's id entry name labels the failures; a view without an id falls back to its
        // class name.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name isn't shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        // A view at y 1400 px that is 100 px tall ends at 1500, so in a 1480 px high window it
        // fails here.
        assertTrue("$name at ${at[0]},${at[1]} ${view.width}x${view.height} lies off the ${window.width}x${window.height} window",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        // Lays out again, lets 600 ms pass and dispatches a down and an up at the view's centre.
        touch(view)
        // Runs the work the click posted before the walk goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
