/*
 * Opens the sports-event video screen for episode ep401. It checks the title, event name,
 * duration, the event's video list and the controller's icons, and that tapping play starts the
 * Brightcove view on that episode. The two shadows installed through @Config hold for every test
 * in the class and replace the Cast framework. The Cast context reports no devices and drops
 * listeners, and the media-route button setup does nothing. The screen's fragment is read from
 * R.id.container right after setup().
 */
package jp.miveza.hamiand1.tver.ui.olympic

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.mediarouter.app.MediaRouteButton
import com.brightcove.player.view.BrightcoveVideoView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OlympicVideoTest.NoDevicesCastContext::class, OlympicVideoTest.NoCastButtonFactory::class])
class OlympicVideoTest : AppTest() {
    /** data.json's sports event "Winter Games" holds the episode ep401, which HOME's event row opens here. */
    @Test
    fun theEventVideoScreenShowsTheEpisodeAndItsEventsVideos() {
        val intent = OlympicVideoActivity.createVodIntent(RuntimeEnvironment.getApplication(), "ep401")
        val activity = Robolectric.buildActivity(OlympicVideoActivity::class.java, intent).setup().get()
        val view = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

        val title = view.findViewById<TextView>(R.id.video_title)!!
        // The title loads asynchronously, and its current text serves as the failure message.
        assertTrue(title.text.toString(), waitFor { title.text.toString() == "Evening Report 14 Dec" })
        assertEquals("Winter Games", view.findViewById<TextView>(R.id.competition_name)!!.text.toString())
        assertEquals("30:00", view.findViewById<TextView>(R.id.playback_time)!!.text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.program_recycler)!!.adapter!!.itemCount)
        // The player's rewind, forward and share buttons show their pictures.
        val controller = view.findViewById<android.view.View>(R.id.video_controller)!!
        for (id in listOf(R.id.back, R.id.forward, R.id.share)) {
            assertNotNull(controller.findViewById<android.widget.ImageView>(id)!!.drawable)
        }

        // Play: the player (Brightcove stand-in) plays the episode.
        view.findViewById<android.view.View>(R.id.start_video)!!.performClick()
        // The player fragment is a framework fragment, so it is found through
        // activity.fragmentManager, not the support manager.
        val player = activity.fragmentManager.findFragmentById(R.id.video_player)!!.view!!.findViewById<BrightcoveVideoView>(R.id.bc_video_view)!!
        assertTrue(waitFor { player.isPlaying })
        assertEquals("ep401", player.currentVideo?.properties?.get("id"))
    }

    /** The Cast framework's context loads a Google Play services module, which Robolectric lacks: this one finds no devices. */
    @Implements(CastContext::class)
    class NoDevicesCastContext {
        /**
         * Robolectric runs this empty body in place of the real constructor, so no part of the
         * Cast framework is set up. The parameter types must match the real constructor's for the
         * shadow to bind.
         */
        @Implementation
        protected fun __constructor__(context: Context, options: CastOptions?, providers: List<*>?,
            a: com.google.android.gms.internal.cast.zzbd?, b: com.google.android.gms.cast.internal.zzn?) {}

        /**
         * Always answers NO_DEVICES_AVAILABLE. Because addCastStateListener drops its listener, no
         * change of state ever reaches the screen.
         */
        @Implementation
        fun getCastState(): Int = CastState.NO_DEVICES_AVAILABLE

        @Implementation
        fun addCastStateListener(listener: CastStateListener) {}

        companion object {
            /**
             * JvmStatic puts a real static method on the shadow class, which Robolectric needs to
             * replace the static getSharedInstance. Shadow.newInstance calls the constructor with
             * these five types and null for everything but the context, so the empty constructor
             * above runs.
             */
            @JvmStatic
            @Implementation
            fun getSharedInstance(context: Context): CastContext = Shadow.newInstance(CastContext::class.java,
                arrayOf(Context::class.java, CastOptions::class.java, List::class.java,
                    com.google.android.gms.internal.cast.zzbd::class.java, com.google.android.gms.cast.internal.zzn::class.java),
                arrayOf(context, null, null, null, null))
        }
    }

    @Implements(CastButtonFactory::class)
    class NoCastButtonFactory {
        companion object {
            /**
             * Does nothing, so the button is never hooked to the Cast context.
             */
            @JvmStatic
            @Implementation
            fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {}
        }
    }
}
