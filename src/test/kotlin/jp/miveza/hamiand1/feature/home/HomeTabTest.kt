package jp.miveza.hamiand1.feature.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { StubServer.stop() }
    }

    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun theHomeTabListsTheServersHomeComponents() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.tab_home) != null })
        activity.findViewById<View>(R.id.tab_search)!!.performClick()
        activity.findViewById<View>(R.id.tab_home)!!.performClick()

        // data.json's home: pick-up, on air now, new, ranking, its two specials and one row per tag.
        var list: RecyclerView? = null
        assertTrue(waitFor {
            list = activity.supportFragmentManager.all().filterIsInstance<V6HomeTabFragment>().firstOrNull()
                ?.view?.findViewById(jp.miveza.hamiand1.feature.home.R.id.recyclerView)
            list?.adapter?.itemCount == 10
        })

        val root = activity.window.decorView
        val metrics = root.resources.displayMetrics
        repeat(2) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        // The pick-up row leads with the most watched episode of the data set.
        assertTrue(texts(list!!).toString(), "Curry battle" in texts(list!!))
    }

    private fun texts(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
