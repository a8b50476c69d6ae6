package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.lib.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @Test
    fun theMemberSignsInOnTheAccountPageAndLogsOutAndAWrongPasswordLeavesAGuest() {
        Exclusive::class.java.getDeclaredField("lastTapTime").apply { isAccessible = true }.set(null, null)
        val settings = openSettingsFromMyPage(launchOnTab(R.id.tab_my_page))
        settings.mBinding.userInformation.loginBtn.performClick()

        // Robolectric's WebView loads nothing: the run plays its part. The dialog's WebView was asked
        // for the page; once loaded, the init script hands the page the current profile.
        val webView = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.endsWith("/fpapp_settings.html"))
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, url)
        val init = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("init(").removeSuffix(")"))
        val profiles = init.getJSONArray("profiles")
        val profile = (0 until profiles.length()).map { profiles.getJSONObject(it) }.first { it.getString("id") == init.getString("current_profile_id") }

        // The log-in form, its hidden fields filled from the init object as the page's script does.
        val http = HttpClient.newHttpClient()
        val form = http.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofString()).body().substringBefore("</form>")
        val action = URI(url).resolve(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1])
        val hidden = Regex("type=hidden name=(\\w+)").findAll(form).map { it.groupValues[1] }.associateWith { init.optString(it, profile.optString(it)) }
        fun submit(password: String): HttpResponse<String> {
            val fields = hidden + mapOf("email" to "user@example.com", "password" to password)
            val body = fields.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
            return http.send(HttpRequest.newBuilder(action).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
        }

        // A wrong password: the page again with the message, and the app stays a guest.
        val wrong = submit("password2")
        assertEquals(200, wrong.statusCode())
        assertTrue(wrong.body().contains("The e-mail address or the password is wrong."))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(TVer.isLoggedIn())
        assertEquals(View.VISIBLE, settings.mBinding.userInformation.notLoggedInGroup.visibility)

        // The right pair: the redirect's callback URL goes to the WebView's client, as the WebView hands it on.
        val right = submit("password1")
        assertEquals(302, right.statusCode())
        val callback = right.headers().firstValue("Location").get()
        assertTrue(client.shouldOverrideUrlLoading(webView, callback))
        val sid = JSONObject(Uri.parse(callback).getQueryParameter("result")!!).getJSONArray("profiles").getJSONObject(0).getString("member_sid")
        // The app hears of the member and starts again; the next API calls carry the member session.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        assertEquals(sid, TVer.getSessionId())
        assertEquals(sid, Preferences(app).memberSid)

        // The started app's MY_PAGE and Settings show the member's user name.
        val activity = launchOnTab(R.id.tab_my_page)
        assertTrue(waitFor {
            activity.supportFragmentManager.all().any { it is MyPagePagerFragment && it.isResumed && it.requireView().findViewById<TextView>(R.id.user_name)!!.text.toString() == "Sample User" }
        })
        val memberSettings = openSettingsFromMyPage(activity)
        assertEquals("Sample User", memberSettings.mBinding.userInformation.userName.text.toString())

        // Logging out, confirmed in its dialog: the app hears of the guest and starts again.
        memberSettings.mBinding.logout.performClick()
        var confirm: AlertDialog? = null
        assertTrue(waitFor { confirm = activity.supportFragmentManager.all().filterIsInstance<LogoutDialogFragment>().firstOrNull()?.dialog as? AlertDialog; confirm?.isShowing == true })
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        assertFalse(TVer.isLoggedIn())
    }
}
