/*
 * Checks that RecyclerListFragment keeps one adapter across the destroy and rebuild of its view
 * that detach and attach cause. It also checks that the rebuilt list gets a layout manager.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerListFragmentTest {
    @Test
    fun aViewMadeAgainShowsTheSameList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val fragment = RecyclerListFragment()
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Kept from the first view so it can be compared with the rebuilt view's adapter.
        val adapter = (fragment.requireView() as RecyclerView).adapter

        // Leaving for the back stack and coming back destroys the view and makes it again.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        val list = fragment.requireView() as RecyclerView
        assertNotNull(adapter)
        // The same instance, not merely an equal one.
        assertSame(adapter, list.adapter)
        assertNotNull(list.layoutManager)
    }
}
