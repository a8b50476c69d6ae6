/*
 * Launches MainActivity past the boot flow, taps the bell on the home screen and reads the news
 * screen's view model directly. It waits for the list state to hold a response and checks the
 * three titles in order. It then asks for the first notice's detail and checks its body.
 */
package jp.miveza.hamiand1.tver.ui.fragments.news

import android.view.View
import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.compose.news.NewsDetailUiState
import jp.miveza.hamiand1.tver.ui.compose.news.NewsListUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news inbox opened from HOME's bell: its list as the screen's view model holds it, and a notice's article. */
@RunWith(RobolectricTestRunner::class)
class NewsInboxTest : AppTest() {
    @Test
    fun theInboxListsTheNoticesAndANoticeOpensItsArticle() {
        // Marks the boot flow as finished so the launch goes straight to the tabs, as openLiveTab
        // does.
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is V6HomeFragment && it.isResumed } })
        val home = activity.supportFragmentManager.all().first { it is V6HomeFragment }
        home.requireView().findViewById<View>(R.id.notification_icon)!!.performClick()

        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is HomeNotificationComposeFragment && it.isResumed } })
        val screen = activity.supportFragmentManager.all().first { it is HomeNotificationComposeFragment }
        // ViewModelProvider returns the HomeNewsViewModel kept in this fragment's store, creating
        // one only if the store has none.
        val inbox = ViewModelProvider(screen)[HomeNewsViewModel::class.java]
        assertTrue(waitFor { inbox.newsListState.value is NewsListUiState.Success.HasResponse })
        // data.json's three news items.
        val news = (inbox.newsListState.value as NewsListUiState.Success.HasResponse).response.news
        assertEquals(listOf("Service maintenance on 20 December", "New series: Star Garden", "App update 6.13"), news.map { it.title })

        // A notice without a link: its article shows the body.
        inbox.fetchNewsDetail(news.first().id)
        // The wait ends on any state but Loading, so an error state stops it too, and the next
        // assertion then prints that state.
        assertTrue(waitFor { inbox.newsDetailState.value !is NewsDetailUiState.Loading })
        val detail = inbox.newsDetailState.value
        assertTrue(detail.toString(), detail is NewsDetailUiState.Success)
        assertEquals("The service stops from 02:00 to 05:00.", (detail as NewsDetailUiState.Success).response.body)
    }
}
