/*
 * Robolectric tests of the My page tab. The first launches on it as a guest and checks the three
 * page tabs, the guest name, and the recommendations shown in place of favourites. It also checks
 * that the account cell opens the settings. The second plays an episode, puts it on watch later
 * and leaves it, then launches My page afresh and checks that the episode appears on both the
 * watch-later page and the continue-watching page.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ChangeTabEvent
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.episodeFragment
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.openAndPlay
import jp.miveza.hamiand1.tver.ui.activities.pass
import jp.miveza.hamiand1.tver.ui.activities.tap
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.series.rowsOf
import jp.miveza.hamiand1.tver.ui.fragments.series.texts
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteRecommendAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyPageTabTest : AppTest() {
    @Test
    fun myPageTabShowsItsPagesForAGuestAndOpensTheSettings() {
        val activity = launchOnTab(R.id.tab_my_page)
        val fm = activity.supportFragmentManager
        val tabs = fm.findFragmentByTag(TabMainActivityFragment.TAG) as TabMainActivityFragment

        assertTrue(waitFor { fm.all().any { it is MyPagePagerFragment && it.isResumed } })
        // launchOnTab must leave the tab fragment's current tab on My page.
        assertEquals(ChangeTabEvent.Tab.MY_PAGE, tabs.currentTab)
        val myPage = fm.all().first { it is MyPagePagerFragment }
        val root = myPage.requireView()
        val tabLayout = root.findViewById<TabLayout>(R.id.favorite_and_watch_later_layout)!!
        // Labels are read from each tab's custom view in tab order and must be favourites, watch
        // later and continuation in that order. The second test relies on indexes 1 and 2 of this
        // order.
        assertEquals(
            listOf(R.string.my_page_favorite_item, R.string.my_page_item_watch_later, R.string.my_page_playback_continuation)
                .map { activity.getString(it) },
            (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text)!!.text.toString() }
        )
        // The guest name is filled in after the view is up, hence the wait.
        assertTrue(waitFor { root.findViewById<TextView>(R.id.user_name)!!.text == activity.getString(R.string.has_not_login) })
        // The account cell's arrow shows its mark.
        assertNotNull(root.findViewById<ImageView>(R.id.arrow_icon)!!.drawable)
        // The pages live in MyPagePagerFragment's own child fragment manager, not the activity's.
        assertTrue(waitFor { myPage.childFragmentManager.fragments.any { it is MyPageFavoriteFragment && it.isResumed } })
        val favourites = myPage.childFragmentManager.fragments.first { it is MyPageFavoriteFragment }.requireView()
            .findViewById<RecyclerView>(R.id.favorites_recycler)!!
        // A guest has no favourites: the page recommends the stand-in's 4 series under the
        // not-registered card and a header.
        assertTrue(waitFor { favourites.adapter is FavoriteRecommendAdapter && favourites.adapter!!.itemCount == 4 + 2 })

        // The account cell opens the settings top even for a guest.
        root.findViewById<View>(R.id.account_cell_clickable)!!.performClick()
        assertTrue(waitFor { fm.all().any { it is SettingTopFragment && it.isResumed } })
    }

    @Test
    fun anEpisodePutOnWatchLaterAndStoppedPartWayShowsOnBothPages() {
        // data.json's "Curry battle", opened from a search, put on watch later, watched for a minute and left.
        val episode = openAndPlay()
        tap(episodeFragment(episode.get()), R.id.see_later)
        pass(Duration.ofSeconds(65))
        // The episode's activity is paused and then stopped before My page is launched as a new
        // activity.
        episode.pause().stop()

        val activity = launchOnTab(R.id.tab_my_page)
        assertTrue(waitFor { activity.supportFragmentManager.all().any { it is MyPagePagerFragment && it.isResumed } })
        val myPage = activity.supportFragmentManager.all().first { it is MyPagePagerFragment }
        val tabs = myPage.requireView().findViewById<TabLayout>(R.id.favorite_and_watch_later_layout)!!
        // Each triple gives the tab index, the page's fragment class and its list id, and both
        // pages must list the episode.
        for ((page, fragment, list) in listOf(Triple(1, MyPageWatchLaterFragment::class.java, R.id.later_recycler),
                Triple(2, MyPagePlaybackContinuationFragment::class.java, R.id.playback_recycler))) {
            tabs.getTabAt(page)!!.select()
            // Each poll calls layOut on the activity before looking for a resumed fragment of that
            // class. The check passes once any of that page's rows holds the text "Curry battle".
            assertTrue(waitFor {
                layOut(activity)
                val shown = myPage.childFragmentManager.fragments.firstOrNull { fragment.isInstance(it) && it.isResumed }?.view?.findViewById<RecyclerView>(list)
                shown != null && rowsOf(shown).any { "Curry battle" in texts(it) }
            })
        }
    }
}
