package jp.miveza.hamiand1.tver.ui.widgets.home.home

import androidx.appcompat.widget.AppCompatImageView
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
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
        val screens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeAdapter.ShowOnClickListener::class.java)) { _, _, _ -> null }
        val adapter = HomeAdapter("home", null, screens as HomeAdapter.ShowOnClickListener, HorizontalHomeComponentTouchListener {}, {})
        val episode = ApiHomeComponentEntity.ContentsEntity("episode", null, null, null, null, null, null, null, null, null, "e1", null, null, null, null, null, null)

        // A tap on the pin marks a request as pending; its success ends it.
        adapter.mLaterRegistering = true
        HomeAdapterHomeViewHolderSettingViewHolder8_1_3(adapter, 0, episode, "e1", AppCompatImageView(RuntimeEnvironment.getApplication())).invoke()
        assertFalse(adapter.mLaterRegistering)
    }
}
