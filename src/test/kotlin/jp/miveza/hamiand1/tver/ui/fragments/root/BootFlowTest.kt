/*
 * Drives a fresh launch of the main activity through the boot flow by tapping each resumed
 * screen's next button until the home fragment appears. It then checks three things: the flow is
 * marked finished, the agreement version is stored locally and reported back by the SDK, and the
 * tab fragment sits on HOME. Every step waits with waitFor on the activity's fragments instead of
 * assuming the screens change at once.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.Manifest
import android.view.View
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.repository.TutorialRepository
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootFlowTest : AppTest() {
    @Test
    fun tappingThroughTheBootFlowEndsOnTheHomeTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fresh start has not finished the flow, so the check that it becomes true at the end
        // shows that the taps completed it.
        assertFalse(SettingLocalStorageManager.getInstance().getFinishedFlow())
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is WalkThroughFragment } })
        // The walk-through reads the tutorial recommendations: the stand-in's four series.
        val walkThrough = activity.supportFragmentManager.all().first { it is WalkThroughFragment } as WalkThroughFragment
        // The walk-through's view model fills in after its data arrives, so the count is waited on
        // before the repository value is read below.
        assertTrue(waitFor { walkThrough.viewModel.seriesCount == 4 })
        val tutorial = TutorialRepository.getInstance().cdnTutorialRecommendDataEntity.value!!.getOrThrow()
        assertEquals(listOf("Harbour Lights", "Laugh Kitchen", "Star Garden", "Evening Report"), tutorial.series.map { it.content.title })
        // The user allows notifications when the system asks.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Fragments already clicked are remembered, so each screen's next button is pressed once
        // even though every poll scans the whole fragment list again.
        val tapped = mutableSetOf<Any>()
        // The 30-second limit covers the whole chain of screens. The lambda both taps and reports
        // whether the home fragment exists yet, so each poll advances any screen that has newly
        // resumed.
        assertTrue(waitFor(30000) {
            // Each screen of the flow moves on with its next button.
            activity.supportFragmentManager.all()
                .filter { it.isResumed && it !in tapped }
                .forEach { f -> f.view?.findViewById<View>(R.id.next_button)?.let { tapped += f; it.performClick() } }
            activity.supportFragmentManager.all().any { it is V6HomeFragment }
        })
        assertTrue(SettingLocalStorageManager.getInstance().getFinishedFlow())
        // The next button agreed to the privacy policy revision the splash gives the walk-through (the
        // start config's 3): stored here and on the server, which answers it back.
        assertTrue(waitFor { SettingLocalStorageManager.getInstance().getAgreementVersion() == "3" })
        // Set from the callback. Null means no answer yet. An error becomes a non-null string, so
        // the wait ends and the equality check fails with the error in its message.
        var agreed: String? = null
        TVer.getAgreementVersion(object : GetAgreementVersionCallback {
            override fun onSuccess(agreementVersion: String) { agreed = agreementVersion }
            override fun onError(error: TVerSDKError) { agreed = "error $error" }
        })
        assertTrue(waitFor { agreed != null })
        assertEquals("3", agreed)
        // The tab host is found by its tag once home is shown, and HOME must be its selected tab.
        val tabs = activity.supportFragmentManager.findFragmentByTag(TabMainActivityFragment.TAG) as TabMainActivityFragment
        assertEquals(ChangeTabEvent.Tab.HOME, tabs.currentTab)
    }
}
