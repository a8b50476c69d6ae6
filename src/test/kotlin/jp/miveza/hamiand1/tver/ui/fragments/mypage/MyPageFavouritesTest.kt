package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.launchOnTab
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.FavoriteSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageFavoriteSettingModalFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteAllContentAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteRecommendAdapter
import jp.miveza.hamiand1.tver.ui.widgets.series.SeriesToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyPageFavouritesTest : AppTest() {
    /** Taps as a user does, a moment after the last tap (the app drops a tap within 500 ms of another). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
    }

    /** The list's row at [position] as its adapter makes and binds it (frames are drawn on request only). */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** On Harbour Lights' page, taps the favourite button and waits for the button to show [state]. */
    private fun tapFavourite(fm: FragmentManager, state: String) {
        assertTrue(waitFor { fm.all().any { it is SeriesFragment && it.isResumed } })
        val series = fm.all().first { it is SeriesFragment }.requireView()
        assertTrue(waitFor { series.findViewById<SeriesToolbar>(R.id.toolbar)!!.title == "Harbour Lights" })
        tap(series.findViewById(R.id.favorite_button)!!)
        assertTrue(waitFor { series.findViewById<TextView>(R.id.favorite_button_text)!!.text == state })
    }

    @Test
    fun aSeriesFavouredFromItsPageShowsOnMyPageAndIsRemovedAgain() {
        val activity = launchOnTab(R.id.tab_my_page)
        val fm = activity.supportFragmentManager
        assertTrue(waitFor { fm.all().any { it is MyPageFavoriteFragment && it.isResumed } })
        fun favourites() = fm.all().first { it is MyPageFavoriteFragment }.requireView().findViewById<RecyclerView>(R.id.favorites_recycler)!!

        // No favourites yet: the page recommends the stand-in's four series; the first opens its page.
        assertTrue(waitFor { favourites().adapter is FavoriteRecommendAdapter && favourites().adapter!!.itemCount == 4 + 2 })
        val first = row(favourites(), 2)
        assertEquals("Harbour Lights", first.findViewById<TextView>(R.id.title)!!.text.toString())
        tap(first)
        tapFavourite(fm, activity.getString(R.string.registered))

        // Back on My page, the favourites page lists the series.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { fm.all().any { it is MyPageFavoriteFragment && it.isResumed } && favourites().adapter is FavoriteAllContentAdapter })
        assertEquals(1, favourites().adapter!!.itemCount)
        assertEquals("Harbour Lights", row(favourites(), 0).findViewById<TextView>(R.id.title)!!.text.toString())

        // The favourites settings list it too; from there its page takes it off again.
        tap(fm.all().first { it is MyPageFavoriteFragment }.requireView().findViewById(R.id.show_favorite_modal_button)!!)
        assertTrue(waitFor { fm.all().any { it is MyPageFavoriteSettingModalFragment && it.isResumed } })
        val modal = fm.all().first { it is MyPageFavoriteSettingModalFragment } as MyPageFavoriteSettingModalFragment
        val settings = modal.requireView().findViewById<RecyclerView>(R.id.favorites_recycler)!!
        // Its close button shows its mark.
        assertNotNull(modal.requireView().findViewById<ImageView>(R.id.close_button)!!.drawable)
        assertTrue(waitFor { settings.adapter?.itemCount == 1 })
        val setting = row(settings, 0)
        assertEquals("Harbour Lights", setting.findViewById<TextView>(R.id.name)!!.text.toString())
        tap(setting)
        tapFavourite(fm, activity.getString(R.string.register_favorite))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { fm.all().any { it is MyPageFavoriteFragment && it.isResumed } && favourites().adapter is FavoriteRecommendAdapter })
        assertTrue(waitFor { favourites().adapter!!.itemCount == 4 + 2 })
    }

    /** A favourite's page that notes what its favourite sheet tells it. */
    class SheetParent : Fragment(), FavoriteSettingFragment.OnClickSetting {
        val calls = mutableListOf<String>()
        override fun onClickFavorite(id: String, type: String) { calls += "favorite $id $type" }
        override fun onClickNotification(isChecked: Boolean, id: String, type: String) { calls += "notification $isChecked $id $type" }
    }

    @Test
    fun theFavouriteSheetTellsItsPageTheFavouritesType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = SheetParent()
        activity.supportFragmentManager.beginTransaction().add(parent, null).commitNow()
        val sheet = FavoriteSettingFragment.createInstance("Harbour Lights", "s1", false, "series")
        sheet.showNow(parent.childFragmentManager, null)

        // Notifications are off: the switch turns them on at once.
        tap(sheet.requireDialog().findViewById(R.id.switch_button)!!)
        assertEquals(listOf("notification true s1 series"), parent.calls)
    }
}
