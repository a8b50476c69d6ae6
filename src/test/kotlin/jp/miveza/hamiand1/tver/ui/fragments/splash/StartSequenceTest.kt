/*
 * Drives app start-up through MainActivity under Robolectric, with StubServer serving the start
 * config. Each test ends in one outcome: the walk-through, the privacy policy, maintenance, a
 * forced update, the new-function announcement, or HOME's important notice. A test first passes
 * serve pairs that each name served text and the text to put in its place, and seeds
 * SettingLocalStorageManager. Then start() builds the activity, and waitFor polls the fragment
 * tree for the expected screen. Config edits and stored settings must be in place before start(),
 * because the launch reads them as it runs.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeImportantNoticesFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel
import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.core.common.ui.fragment.CommonErrorDialog
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.serve
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.newfunction.NewFunctionAnnouncementFragment
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The start against the stand-in's start config, with the values each test changes in data.json. */
@RunWith(RobolectricTestRunner::class)
class StartSequenceTest : AppTest() {
    private val settings get() = SettingLocalStorageManager.getInstance()

    /**
     * setup() takes the activity from create through resume and makes it visible. Each call makes
     * a new activity, which the announcement and notice tests use as their second start.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads the message of the first CommonErrorDialog anywhere in the fragment tree. It is null
     * until such a dialog exists and has its window, so it can be polled inside waitFor.
     */
    private fun errorMessage(activity: MainActivity): CharSequence? =
        activity.supportFragmentManager.all().filterIsInstance<CommonErrorDialog>().firstOrNull()
            ?.dialog?.findViewById<TextView>(android.R.id.message)?.text

    @Test
    fun aFirstStartHandsTheWalkThroughTheConfigsRevision() {
        // No finished flow is stored, so the walk-through opens. The revision moves from 3 to 4 so
        // that the argument checked below can only have come from the served config.
        serve("\"revision\": 3" to "\"revision\": 4")
        val activity = start()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is WalkThroughFragment } })
        val walkThrough = activity.supportFragmentManager.all().first { it is WalkThroughFragment }
        assertEquals(4, walkThrough.requireArguments().getInt("arg_key_version"))
    }

    @Test
    fun aLaterStartWithARequiredNewerRevisionShowsThePrivacyPolicyWhoseAgreementOpensTheTabs() {
        // The flow is finished and agreement "2" is stored, while the config serves revision 3 and
        // now marks it required.
        serve("\"required\": false" to "\"required\": true")
        settings.putFinishFlow(true)
        settings.putAgreementVersion("2")
        val activity = start()
        // Waits for the resumed fragment because its view must exist before the agree button can
        // be clicked.
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is PrivacyPolicyFragment && it.isResumed } })
        val policy = activity.supportFragmentManager.all().first { it is PrivacyPolicyFragment }
        assertEquals(3, policy.requireArguments().getInt("arg_key_version"))
        assertTrue(policy.requireArguments().getBoolean("arg_key_required"))
        policy.requireView().findViewById<View>(R.id.agree_btn)!!.performClick()
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) != null })
        assertEquals("3", settings.getAgreementVersion())
    }

    @Test
    fun aStoppedServiceShowsTheMaintenanceMessageAndNoTabs() {
        // Turns the service off and fills in the message so the dialog text can be matched
        // exactly.
        serve("\"service\": true" to "\"service\": false", "\"maintenanceMessage\": \"\"" to "\"maintenanceMessage\": \"Closed for works\"")
        settings.putFinishFlow(true)
        val activity = start()
        assertTrue(waitFor { errorMessage(activity) == "Closed for works" })
        assertTrue(activity.supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) == null)
    }

    @Test
    fun aVersionBelowTheMinimumShowsTheUpdateMessage() {
        // Raises the Android minimum to 7.0.0 so the app's version falls below it.
        serve("\"min\": {\"android\": \"6.0.0\"" to "\"min\": {\"android\": \"7.0.0\"")
        val activity = start()
        assertTrue(waitFor { errorMessage(activity) == activity.getString(R.string.require_update_message) })
        // No finished flow is stored, yet the update message comes instead of the first-start
        // walk-through.
        assertTrue(activity.supportFragmentManager.all().none { it is WalkThroughFragment })
    }

    @Test
    fun aNewFunctionVersionShowsTheAnnouncementOnce() {
        // The remote config's announcement: the stand-in of Remote Config answers the app's defaults.
        @Suppress("UNCHECKED_CAST")
        val defaults = RemoteConfigInteractor::class.java.getDeclaredField("defaultValues")
            .apply { isAccessible = true }.get(null) as MutableMap<String, Any>
        // The remote config answers from this static default map. The value holds one light-theme
        // image served by StubServer and no dark ones.
        defaults["new_function_ad_page"] = """{"light": [{"id": 1, "url": "${StubServer.baseUrl()}/new.png"}], "dark": []}"""
        try {
            settings.putFinishFlow(true)
            settings.putFirstFlow(false)
            settings.putAgreementVersion("3")
            // The stored announcement version, 6.12.0, differs from the 6.13.1 that the
            // next-button tap records below.
            settings.putNewFunctionAnnounceVersion("6.12.0")
            val first = start()
            assertTrue(waitFor { first.supportFragmentManager.all().any { it is NewFunctionAnnouncementFragment && it.isResumed } })
            first.supportFragmentManager.all().first { it is NewFunctionAnnouncementFragment }
                .requireView().findViewById<View>(R.id.next_button)!!.performClick()
            assertTrue(waitFor { first.supportFragmentManager.all().any { it is V6HomeFragment } })
            assertEquals("6.13.1", settings.getNewFunctionAnnounceVersion())
            val second = start()
            assertTrue(waitFor { second.supportFragmentManager.all().any { it is V6HomeFragment } })
        } finally {
            // The map is static, so it goes back to an empty object even when an assertion fails.
            // This keeps later tests in the same class loader from seeing the announcement.
            defaults["new_function_ad_page"] = "{}"
        }
    }

    @Test
    fun theServersImportantNoticeShowsOnHomeOnceAndItsDetailsButtonOpensTheNotice() {
        // Inserts a popup with id 2 just before the served news array. The details tap must pass
        // on this same id.
        serve("\"news\": [" to "\"popup\": {\"id\": 2},\n  \"news\": [")
        settings.putFinishFlow(true)
        val first = start()
        val notice = { a: MainActivity -> a.supportFragmentManager.all().filterIsInstance<V6HomeImportantNoticesFragment>().firstOrNull() }
        assertTrue(waitFor { notice(first)?.dialog?.isShowing == true })
        val dialog = notice(first)!!.requireDialog()
        assertEquals("New series: Star Garden", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Every Sunday.", dialog.findViewById<TextView>(R.id.description)!!.text.toString())
        dialog.findViewById<View>(R.id.view_the_details_button)!!.performClick()
        assertTrue(waitFor { first.supportFragmentManager.all().any { it is HomeNotificationComposeFragment && it.isResumed } })
        assertEquals(2, first.supportFragmentManager.all().first { it is HomeNotificationComposeFragment }.requireArguments().getInt("key_news_id"))
        assertTrue(notice(first) == null)

        // Seen once: the next start's HOME answers the same notice, and no dialog opens.
        val second = start()
        // Waits until HOME is resumed and its view model holds a response whose popup id is still
        // 2. The missing dialog below then comes from the notice having been seen, not from a
        // response that has not loaded yet.
        assertTrue(waitFor {
            val home = second.supportFragmentManager.all().firstOrNull { it is V6HomeFragment && it.isResumed }
            home != null && ViewModelProvider(home)[V6HomeViewModel::class.java].homeResponse.value?.popup?.id == 2
        })
        // A short 500 ms wait that must end false: no notice fragment appears on the second start.
        assertFalse(waitFor(500) { notice(second) != null })
    }
}
