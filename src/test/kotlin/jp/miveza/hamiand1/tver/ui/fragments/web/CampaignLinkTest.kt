package jp.miveza.hamiand1.tver.ui.fragments.web

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.LINK_TARGET_URL_KEY
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CampaignLinkTest : AppTest() {
    @Test
    fun aCampaignLinkOpensItsWebPage() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is V6HomeFragment } })

        // A campaign link tapped while the app runs comes in as the link activities pass it on.
        controller.newIntent(Intent(activity, MainActivity::class.java)
            .putExtra(LINK_TARGET_URL_KEY, "https://streaming.example/lp/n2"))

        // The stand-in's web contents config maps /lp/{notice id} to that notice's page (data.json: notice n2, /specials/spm1).
        var page: WebViewFragment? = null
        assertTrue(waitFor { page = activity.supportFragmentManager.all().filterIsInstance<WebViewFragment>().firstOrNull { it.view != null }; page != null })
        val webView = page!!.requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals(StubServer.baseUrl() + "/specials/spm1", shadowOf(webView).lastLoadedUrl)

        // A finger pulled down from the top of the page, well past the trigger distance, reloads it.
        layOut(activity)
        val refresh = page!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        val step = 40 * activity.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        (listOf(MotionEvent.ACTION_DOWN) + List(8) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, refresh.width / 2f, 10 + i * step, 0))
        }
        assertTrue(refresh.isRefreshing)
        // Robolectric moves the spinner without drawing it, so its end, which asks for the refresh, comes as a drawn frame brings it.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke((0 until refresh.childCount).map(refresh::getChildAt).first { it !== webView })
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
