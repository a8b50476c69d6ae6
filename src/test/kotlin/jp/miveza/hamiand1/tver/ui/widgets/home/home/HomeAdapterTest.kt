/*
 * Runs two adapter checks without an activity. The first is that HomeAdapter's watch-later
 * callback clears its pending flag. The second is that BillboardPagerAdapter drops entries with no
 * type while each page passes its own content to the click listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.BillboardPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HomeAdapterTest {
    @Test
    fun anEpisodeAddedToWatchLaterFreesTheWatchLaterButtons() {
        // A proxy implements the listener interface with every method returning null, which is
        // enough to build the adapter.
        val screens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeAdapter.ShowOnClickListener::class.java)) { _, _, _ -> null }
        val adapter = HomeAdapter("home", null, screens as HomeAdapter.ShowOnClickListener, HorizontalHomeComponentTouchListener {}, {})
        // Type "episode" and id "e1" in the eleventh slot; every other field is null.
        val episode = ApiHomeComponentEntity.ContentsEntity("episode", null, null, null, null, null, null, null, null, null, "e1", null, null, null, null, null, null)

        // A tap on the pin marks a request as pending; its success ends it.
        adapter.mLaterRegistering = true
        // After the flag is set true, the callback for item 0 and id e1 runs directly on a fresh
        // image view.
        HomeAdapterHomeViewHolderSettingViewHolder8_1_3(adapter, 0, episode, "e1", AppCompatImageView(RuntimeEnvironment.getApplication())).invoke()
        assertFalse(adapter.mLaterRegistering)
    }

    @Test
    fun aBillboardEntryWithoutATypeIsLeftOutAndEachPageKeepsItsOwnContent() {
        // Each entry's content is parsed by Gson and holds only an id and version 1. The type is
        // the field under test.
        fun entry(type: String?, id: String) = ApiHomeComponentEntity.ContentsEntity(type, Gson().fromJson("{\"id\":\"$id\",\"version\":1}", ApiContentEntity::class.java),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val adapter = BillboardPagerAdapter(getCurrentItem = { RecyclerView.NO_POSITION })
        adapter.setContents(listOf(entry("episode", "a"), entry(null, "b"), entry("episode", "c")), false, 0, 0)
        val tapped = mutableSetOf<String>()
        adapter.setOnItemClickListener { _, type, content -> tapped += "$type ${content.id}" }

        // Each page is bound and tapped; the unattached holder counts as the current page, so its tap reaches the listener.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 1) as BillboardPagerAdapter.ViewHolder
        for (position in 0 until adapter.itemCount) {
            adapter.onBindViewHolder(holder, position)
            holder.view.performClick()
        }
        // With b dropped, itemCount is 2 and only a and c reach the listener.
        assertEquals(setOf("episode a", "episode c"), tapped)
    }
}
