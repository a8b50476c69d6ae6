package jp.miveza.hamiand1.tver.ui.fragments.web

import android.content.Intent
import android.webkit.WebView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.LINK_TARGET_URL_KEY
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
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
    }
}
