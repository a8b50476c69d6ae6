package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.serve
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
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
import java.io.ByteArrayOutputStream
import java.io.PrintStream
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
        val page = AccountPage(openSettingsFromMyPage(launchOnTab(R.id.tab_my_page)))
        val settings = page.settings
        val webView = page.webView
        val client = page.client
        fun submit(password: String) = page.submit(EMAIL, password)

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

/** A member who has set no TVer ID signs in as any other. */
@RunWith(RobolectricTestRunner::class)
class SignInWithoutTVerIdTest : AppTest() {
    @Test
    fun aMemberWithoutATVerIdSignsInAndMyPageShowsTheUserName() {
        serve("\"tverID\": \"sample_user\"" to "\"tverID\": \"\"")
        val activity = signIn()
        assertTrue(waitFor {
            activity.supportFragmentManager.all().any { it is MyPagePagerFragment && it.isResumed && it.requireView().findViewById<TextView>(R.id.user_name)!!.text.toString() == "Sample User" }
        })
    }
}

/** A member's account list: a profile change goes to the server and comes back. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : AppTest() {
    @Test
    fun aMembersPostalCodeChangeGoesBackToTheAccountListAndIsShownAfterARestart() {
        val account = openAccount(openSettingsFromMyPage(signIn()))
        assertEquals("100-0001", userInformation(account, R.string.postal_code))
        tap(rowOf(account, R.string.postal_code))
        val fm = account.parentFragmentManager
        assertTrue(waitFor { fm.fragments.any { it is SettingPostalCodeFragment && it.isResumed } })
        val page = fm.fragments.first { it is SettingPostalCodeFragment }.requireView()
        // A code too short: its message; put right, the message goes.
        page.findViewById<EditText>(R.id.edit_text)!!.setText("12")
        tap(page.findViewById(R.id.complete_btn)!!)
        assertEquals(listOf("郵便番号が正しくありません"), shownTexts(page.findViewById(R.id.mismatch)!!))
        page.findViewById<EditText>(R.id.edit_text)!!.setText("060-0001")
        assertEquals(emptyList<String>(), shownTexts(page.findViewById(R.id.mismatch)!!))
        assertFalse(page.findViewById<View>(R.id.mismatch_detail)!!.isShown)
        tap(page.findViewById(R.id.complete_btn)!!)
        assertTrue(waitFor { fm.fragments.none { it is SettingPostalCodeFragment } && account.isResumed })
        assertTrue(waitFor { userInformation(account, R.string.postal_code) == "060-0001" })

        // The server holds it: a new start reads it back.
        assertEquals("060-0001", userInformation(openAccount(openSettingsFromMyPage(launchOnTab(R.id.tab_my_page))), R.string.postal_code))
    }
}

/** A member's birthday, from the account list. */
@RunWith(RobolectricTestRunner::class)
class AccountBirthdayTest : AppTest() {
    @Test
    fun aMembersBirthdayWithoutItsDayOpensItsPage() {
        // The data set's member gave a year and month only: "1990-01".
        val account = openAccount(openSettingsFromMyPage(signIn()))
        tap(rowOf(account, R.string.user_birthday))
        val fm = account.parentFragmentManager
        assertTrue(waitFor { fm.fragments.any { it is SettingUserBirthdayFragment && it.isResumed } })
    }
}

/** Deleting the account, from the account list. */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest : AppTest() {
    @Test
    fun deletingTheAccountTakesThePasswordAndTheMailedCodeAndTheMemberCanNotSignInAgain() {
        val account = openAccount(openSettingsFromMyPage(signIn()))
        tap(account.requireView().findViewById(R.id.logout)!!)
        val fm = account.parentFragmentManager
        assertTrue(waitFor { fm.fragments.any { it is SettingDeleteAccountFragment && it.isResumed } })
        val page = fm.fragments.first { it is SettingDeleteAccountFragment }.requireView()
        // Each step shows its own fields and buttons only: first the agreement alone.
        fun showing(vararg ids: Int) = ids.filter { page.findViewById<View>(it)!!.isShown }
        val agreement = intArrayOf(R.id.account_delete_detail, R.id.check_icon, R.id.next_btn1)
        val passwordStep = intArrayOf(R.id.password_text, R.id.next_btn2)
        val codeStep = intArrayOf(R.id.mail_address_text, R.id.authentication_code_text, R.id.retry_send, R.id.delete_btn)
        val all = agreement + passwordStep + codeStep
        assertEquals(agreement.toList(), showing(*all))
        tap(page.findViewById(R.id.check_icon)!!)
        tap(page.findViewById(R.id.next_btn1)!!)
        assertEquals(passwordStep.toList(), showing(*all))

        // A wrong password: the password error, in words, and no code step.
        page.findViewById<EditText>(R.id.password_text)!!.setText("wrongpass1")
        tap(page.findViewById(R.id.next_btn2)!!)
        assertTrue(waitFor { page.findViewById<View>(R.id.password_error_message)!!.visibility == View.VISIBLE })
        assertEquals(listOf("パスワードが正しくありません"), shownTexts(page.findViewById(R.id.password_error_message)!!))
        assertEquals(View.GONE, page.findViewById<View>(R.id.verify_authentication_code)!!.visibility)
        assertEquals(passwordStep.toList(), showing(*all))

        // The right one: the code is mailed, which the server writes to its console.
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        page.findViewById<EditText>(R.id.password_text)!!.setText(PASSWORD)
        tap(page.findViewById(R.id.next_btn2)!!)
        val shown = waitFor { page.findViewById<View>(R.id.verify_authentication_code)!!.visibility == View.VISIBLE }
        System.setOut(out)
        assertTrue(shown)
        val code = Regex("mail to $EMAIL: (\\d{6})").find(console.toString())!!.groupValues[1]
        // Then the code step alone, addressed to the member.
        assertEquals(codeStep.toList(), showing(*all))
        assertEquals(EMAIL, page.findViewById<TextView>(R.id.mail_address_text)!!.text.toString())

        // A wrong code: the code error, in words, and the member stays.
        page.findViewById<EditText>(R.id.authentication_code_text)!!.setText(if (code == "000000") "000001" else "000000")
        tap(page.findViewById(R.id.delete_btn)!!)
        assertTrue(waitFor { page.findViewById<View>(R.id.authentication_error_message)!!.visibility == View.VISIBLE })
        assertEquals(listOf("認証コードが正しくありません"), shownTexts(page.findViewById(R.id.authentication_error_message)!!))
        assertTrue(TVer.isLoggedIn())

        // The mailed code deletes the account: a guest, whose address and password are refused.
        page.findViewById<EditText>(R.id.authentication_code_text)!!.setText(code)
        tap(page.findViewById(R.id.delete_btn)!!)
        assertTrue(waitFor { !TVer.isLoggedIn() })
        val again = AccountPage(openSettingsFromMyPage(launchOnTab(R.id.tab_my_page))).submit(EMAIL, PASSWORD)
        assertTrue(again.body().contains("The e-mail address or the password is wrong."))
    }
}

/** Signs the data set's member in on the account page and returns the started app, on MY_PAGE. */
private fun signIn(): MainActivity {
    val page = AccountPage(openSettingsFromMyPage(launchOnTab(R.id.tab_my_page)))
    val right = page.submit(EMAIL, PASSWORD)
    assertTrue(page.client.shouldOverrideUrlLoading(page.webView, right.headers().firstValue("Location").get()))
    assertTrue(waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    return launchOnTab(R.id.tab_my_page)
}

/** Settings' user cell, as a member opens the account list. */
private fun openAccount(settings: SettingTopFragment): SettingAccountFragment {
    tap(settings.mBinding.userInformation.userInformationCell)
    val fm = settings.parentFragmentManager
    assertTrue(waitFor { fm.fragments.any { it is SettingAccountFragment && it.isResumed && it.requireView().findViewById<RecyclerView>(R.id.setting_top_recycler)!!.adapter != null } })
    return fm.fragments.first { it is SettingAccountFragment } as SettingAccountFragment
}

private fun rowOf(account: SettingAccountFragment, title: Int): View {
    layOut(account.requireActivity())
    val list = account.requireView().findViewById<RecyclerView>(R.id.setting_top_recycler)!!
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title)!!.text.toString() == account.getString(title) }
}

private fun userInformation(account: SettingAccountFragment, title: Int): String =
    rowOf(account, title).findViewById<TextView>(R.id.user_information)!!.text.toString()

/** The words that a box shows, its text views' that are on the screen. */
private fun shownTexts(box: View): List<String> = when {
    !box.isShown -> emptyList()
    box is TextView -> listOf(box.text.toString())
    box is ViewGroup -> (0 until box.childCount).flatMap { shownTexts(box.getChildAt(it)) }
    else -> emptyList()
}

/** A tap within half a second of the last one is taken for a double tap. */
private fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
}

private const val EMAIL = "user@example.com"
private const val PASSWORD = "password1"

/** The account page that Settings' log-in button opens; its form is sent with the hidden fields the page's script fills. */
private class AccountPage(val settings: SettingTopFragment) {
    val webView: WebView
    val client: WebViewClient
    private val action: URI
    private val hidden: Map<String, String>
    private val http = HttpClient.newHttpClient()

    init {
        settings.mBinding.userInformation.loginBtn.performClick()
        // Robolectric's WebView loads nothing: the run plays its part. The dialog's WebView was asked
        // for the page; once loaded, the init script hands the page the current profile.
        webView = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.endsWith("/fpapp_settings.html"))
        client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, url)
        val init = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("init(").removeSuffix(")"))
        val profiles = init.getJSONArray("profiles")
        val profile = (0 until profiles.length()).map { profiles.getJSONObject(it) }.first { it.getString("id") == init.getString("current_profile_id") }

        // The log-in form, its hidden fields filled from the init object as the page's script does.
        val form = http.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofString()).body().substringBefore("</form>")
        action = URI(url).resolve(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1])
        hidden = Regex("type=hidden name=(\\w+)").findAll(form).map { it.groupValues[1] }.associateWith { init.optString(it, profile.optString(it)) }
    }

    fun submit(email: String, password: String): HttpResponse<String> {
        val fields = hidden + mapOf("email" to email, "password" to password)
        val body = fields.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        return http.send(HttpRequest.newBuilder(action).header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
    }
}
