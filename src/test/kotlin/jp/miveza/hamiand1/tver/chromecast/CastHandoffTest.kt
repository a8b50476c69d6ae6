/*
 * Tests casting from VideoActivity and from the expanded controller by replacing the Cast
 * framework with Robolectric shadows that keep their state in companion objects.
 * FakeSessionManager.startSession builds a CastSession without running its constructor, wires it
 * to the single FakeRemoteMediaClient instance and tells the registered session listeners. The
 * app's reaction shows up as a load request recorded by FakeRemoteMediaClient, which turns it into
 * a playing MediaStatus and notifies its listeners. FakeCastContext reports CONNECTED whenever
 * FakeSessionManager.current is set, so clearing current is how a disconnect is staged. The
 * companion state is static and shared by the tests in the class.
 */
package jp.miveza.hamiand1.tver.chromecast

import android.content.Context
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.chromecast.controllers.CastExpandedControllerActivity
import jp.miveza.hamiand1.tver.chromecast.controllers.CastMiniControllerFragment
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment
import jp.callevex.tverplayer.ui.player.PlayerFragment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadow.api.Shadow
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The custom runner leaves CastSession and Session uninstrumented, and the four shadows stand in
 * for the Cast classes in every test here.
 */
@RunWith(CastHandoffTest.CastRunner::class)
@Config(shadows = [CastHandoffTest.FakeCastContext::class, CastHandoffTest.FakeSessionManager::class,
    CastHandoffTest.FakeRemoteMediaClient::class, CastHandoffTest.NoCastButtonFactory::class])
class CastHandoffTest : AppTest() {
    /** data.json's episode ep201 ("Curry battle"), playing here, goes to the receiver once a cast session starts. */
    @Test
    fun aStartedCastSessionTakesOverThePlayingEpisode() {
        val intent = VideoActivity.createEpisodeIntent(RuntimeEnvironment.getApplication(), "ep201", 1)
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        // The episode screen has to be in place before its player fragment can be looked up.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_contents) is LegacyStreaksEpisodeFragment })
        var player: PlayerFragment? = null
        // Waits up to 30 s for the player in R.id.video to report playing, and player keeps the
        // last fragment found.
        assertTrue(waitFor(30000) {
            player = activity.supportFragmentManager.findFragmentById(R.id.video) as? PlayerFragment
            player?.proxy?.isPlaying() == true
        })

        // Half a minute in, the user picks a receiver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Milliseconds are truncated to whole seconds, e.g. 30 480 ms gives 30, which the load
        // request must then carry as 30 000 ms and as playHeadTime 30.
        val position = player!!.proxy.position() / 1000
        assertTrue("$position", position >= 30)
        // Stands for the user picking a receiver: the session listeners the app registered hear
        // onSessionStarting and onSessionStarted.
        FakeSessionManager.startSession()

        // The episode goes on on the receiver from where it was, and the phone's player pauses.
        assertTrue(waitFor { FakeRemoteMediaClient.loaded != null })
        // The content id, start time and custom data are all read from the one request the app
        // sent to the fake client.
        val loaded = FakeRemoteMediaClient.loaded!!
        assertEquals("ref:ref-ep201", loaded.mediaInfo!!.contentId)
        assertEquals(position * 1000, loaded.currentTime)
        val custom = loaded.customData!!
        assertEquals("/episode/ep201", custom.getString("href"))
        assertEquals("Curry battle", custom.getString("subtitle"))
        assertEquals(SESSION_ID, custom.getString("sessionId"))
        assertEquals(position, custom.getLong("playHeadTime"))
        assertTrue(waitFor { !player!!.proxy.isPlaying() })

        // Below the episode, the mini controller shows what the receiver plays.
        val container = activity.findViewById<View>(R.id.castMiniControllerContainer)!!
        // requireView throws if the mini controller fragment has no view yet.
        val mini = (activity.supportFragmentManager.findFragmentById(R.id.castMiniController) as CastMiniControllerFragment).requireView()
        // isShown holds only if the view and all its ancestors are visible, so this also checks
        // that the container isn't hidden.
        assertTrue(container.isShown && mini.parent === container && mini.isShown)
        // Title and subtitle come from the MediaStatus that FakeRemoteMediaClient.load built out
        // of the request's custom data.
        assertEquals("Laugh Kitchen", mini.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals("Curry battle", mini.findViewById<TextView>(R.id.subtitle_view)!!.text.toString())
    }

    /** The receiver's expanded controller, left after the user disconnected, stops listening to that receiver. */
    @Test
    fun theExpandedControllerLetsGoOfTheReceiverOnceClosedAfterADisconnect() {
        // The session exists before the controller starts, so the activity finds a connected
        // receiver on setup.
        FakeSessionManager.startSession()
        val controller = Robolectric.buildActivity(CastExpandedControllerActivity::class.java).setup()
        // Passes only once the activity has registered an ExpandedControlsCallback on the fake
        // client.
        assertTrue(waitFor { FakeRemoteMediaClient.callbacks.any { it is CastExpandedControllerActivity.ExpandedControlsCallback } })

        // Disconnects before teardown: getCurrentSession now returns null and getCastState returns
        // NOT_CONNECTED, so lookups through the session manager find no session while the activity
        // closes.
        FakeSessionManager.current = null
        controller.pause().stop().destroy()
        // Entries leave callbacks only through unregisterCallback, so the activity itself must
        // have unregistered.
        assertTrue(FakeRemoteMediaClient.callbacks.none { it is CastExpandedControllerActivity.ExpandedControlsCallback })
    }

    /**
     * Classes named in doNotInstrumentClass load as plain bytecode, without Robolectric's
     * rewriting, for every test method.
     */
    class CastRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentClass(CastSession::class.java.name).doNotInstrumentClass(Session::class.java.name).build()
    }

    /** The Cast framework needs Google Play services' modules, which Robolectric lacks: these stand for a connected receiver. */
    @Implements(CastContext::class)
    class FakeCastContext {
        /**
         * An empty constructor body lets a CastContext be made with all-null arguments and without
         * Play services.
         */
        @Implementation
        protected fun __constructor__(context: Context, options: CastOptions?, providers: List<*>?,
            a: com.google.android.gms.internal.cast.zzbd?, b: com.google.android.gms.cast.internal.zzn?) {}

        /**
         * Derived from FakeSessionManager.current on each call rather than stored.
         */
        @Implementation
        fun getCastState(): Int = if (FakeSessionManager.current != null) CastState.CONNECTED else CastState.NOT_CONNECTED

        /**
         * Cast state listeners are accepted and dropped, so this fake never tells one of a state
         * change.
         */
        @Implementation
        fun addCastStateListener(listener: CastStateListener) {}

        @Implementation
        fun removeCastStateListener(listener: CastStateListener) {}

        /**
         * Every caller gets the same lazily made SessionManager.
         */
        @Implementation
        fun getSessionManager(): SessionManager = FakeSessionManager.instance

        /**
         * Default options from CastOptions.Builder, with nothing set.
         */
        @Implementation
        fun getCastOptions(): CastOptions = CastOptions.Builder().build()

        companion object {
            // Made on first use, and Shadow.newInstance runs the empty shadow constructor above
            // with these five arguments.
            private val instance: CastContext by lazy {
                Shadow.newInstance(CastContext::class.java,
                    arrayOf(Context::class.java, CastOptions::class.java, List::class.java,
                        com.google.android.gms.internal.cast.zzbd::class.java, com.google.android.gms.cast.internal.zzn::class.java),
                    arrayOf(RuntimeEnvironment.getApplication(), null, null, null, null))
            }

            // Static shadow: the context argument is ignored and the one shared CastContext is
            // returned.
            @JvmStatic
            @Implementation
            fun getSharedInstance(context: Context): CastContext = instance
        }
    }

    @Implements(SessionManager::class)
    class FakeSessionManager {
        @Implementation
        protected fun __constructor__(a: com.google.android.gms.cast.framework.zzam?, context: Context?) {}

        /**
         * The type argument is ignored, and all listeners go into one list as CastSession
         * listeners, whichever session type they asked for.
         */
        @Implementation
        fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
            @Suppress("UNCHECKED_CAST")
            listeners += listener as SessionManagerListener<CastSession>
        }

        @Implementation
        fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
            // Removal is by identity and removes every occurrence, so a listener added twice is
            // gone after one call.
            listeners.removeAll { it === listener }
        }

        @Implementation
        fun getCurrentCastSession(): CastSession? = current

        @Implementation
        fun getCurrentSession(): Session? = current

        /**
         * Ending a session does nothing here: current stays set until a test clears it.
         */
        @Implementation
        fun endCurrentSession(stopCasting: Boolean) {}

        companion object {
            /**
             * Listeners, the current session and the SessionManager are static and shared by every
             * shadow instance and every test in the same class loader.
             */
            val listeners = mutableListOf<SessionManagerListener<CastSession>>()
            var current: CastSession? = null
            val instance: SessionManager by lazy {
                Shadow.newInstance(SessionManager::class.java,
                    arrayOf(com.google.android.gms.cast.framework.zzam::class.java, Context::class.java), arrayOf(null, null))
            }

            /** What the framework does once a receiver is picked: the session connects and each listener hears of it. */
            fun startSession() {
                // CastSession's constructor doesn't pass the verifier once instrumented; it stays as it is (see
                // CastRunner) and the session is made without it, holding the receiver's media client and its id.
                val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
                // allocateInstance creates the object without running any constructor, so every
                // field starts as null, zero or false.
                val session = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CastSession::class.java) as CastSession
                // The first declared field typed RemoteMediaClient receives the fake client's
                // instance.
                CastSession::class.java.declaredFields.first { it.type == RemoteMediaClient::class.java }
                    .apply { isAccessible = true }.set(session, FakeRemoteMediaClient.instance)
                // The Set-typed field gets an empty HashSet in place of the null left by skipping
                // the constructor.
                CastSession::class.java.declaredFields.first { it.type == Set::class.java }
                    .apply { isAccessible = true }.set(session, HashSet<Any>())
                // The session's state field is found by its interface type and filled with a
                // dynamic proxy: a call named zzi returns SESSION_ID, zzp returns true, and every
                // other method returns null.
                val state = Class.forName("com.google.android.gms.cast.framework.zzak")
                Session::class.java.declaredFields.first { it.type == state }.apply { isAccessible = true }
                    .set(session, Proxy.newProxyInstance(state.classLoader, arrayOf(state)) { _, m, _ ->
                        when (m.name) { "zzi" -> SESSION_ID; "zzp" -> true; else -> null } })
                // onSessionStarting is sent while current is still null, and current is set before
                // onSessionStarted, so listeners that read the session manager there find this
                // session and CastState.CONNECTED.
                listeners.forEach { it.onSessionStarting(session) }
                current = session
                listeners.forEach { it.onSessionStarted(session, SESSION_ID) }
            }
        }
    }

    @Implements(RemoteMediaClient::class)
    class FakeRemoteMediaClient {
        @Implementation
        protected fun __constructor__(a: com.google.android.gms.cast.internal.zzas?) {}

        /**
         * Records the request for the test and stands for a receiver starting it; customData and
         * mediaInfo must be non-null, or the !! throws.
         */
        @Implementation
        fun load(request: MediaLoadRequestData): com.google.android.gms.common.api.PendingResult<RemoteMediaClient.MediaChannelResult>? {
            loaded = request
            // The receiver plays it, named after the custom data's titles, and tells the listeners.
            val metadata = MediaMetadata().apply {
                putString(MediaMetadata.KEY_TITLE, request.customData!!.getString("title"))
                putString(MediaMetadata.KEY_SUBTITLE, request.customData!!.getString("subtitle"))
            }
            // The position comes straight from the request, e.g. a load at 30 000 ms reports 30
            // 000 until the next load, since nothing advances it.
            status = MediaStatus.Builder().setPlayerState(MediaStatus.PLAYER_STATE_PLAYING).setStreamPosition(request.currentTime)
                .setMediaInfo(MediaInfo.Builder(request.mediaInfo!!.contentId).setStreamType(request.mediaInfo!!.streamType)
                    .setMetadata(metadata).build()).build()
            // Listeners are told synchronously inside load, before it returns.
            listeners.forEach { it.onStatusUpdated() }
            return null
        }

        @Implementation
        fun getMediaStatus(): MediaStatus? = status

        @Implementation
        fun getMediaInfo(): MediaInfo? = status?.mediaInfo

        /**
         * Reports 0 until a load has set status.
         */
        @Implementation
        fun getApproximateStreamPosition(): Long = status?.streamPosition ?: 0

        @Implementation
        fun getStreamDuration(): Long = 0

        @Implementation
        fun addListener(listener: RemoteMediaClient.Listener) { listeners += listener }

        @Implementation
        fun removeListener(listener: RemoteMediaClient.Listener) { listeners.remove(listener) }

        /**
         * Progress listeners are reported as added but are neither stored nor called.
         */
        @Implementation
        fun addProgressListener(listener: RemoteMediaClient.ProgressListener, periodMs: Long): Boolean = true

        @Implementation
        fun removeProgressListener(listener: RemoteMediaClient.ProgressListener) {}

        @Implementation
        fun registerCallback(callback: RemoteMediaClient.Callback) { callbacks += callback }

        @Implementation
        fun unregisterCallback(callback: RemoteMediaClient.Callback) { callbacks.remove(callback) }

        /**
         * loaded holds the latest request and status holds what load made of it; all four fields
         * are static and shared between tests.
         */
        companion object {
            var loaded: MediaLoadRequestData? = null
            var status: MediaStatus? = null
            val listeners = mutableListOf<RemoteMediaClient.Listener>()
            val callbacks = mutableListOf<RemoteMediaClient.Callback>()
            /**
             * A single RemoteMediaClient built with a null argument through the empty shadow
             * constructor, and the session made in startSession carries this one.
             */
            val instance: RemoteMediaClient by lazy {
                Shadow.newInstance(RemoteMediaClient::class.java,
                    arrayOf(com.google.android.gms.cast.internal.zzas::class.java), arrayOf(null))
            }
        }
    }

    /**
     * Route buttons are left as they are, and the menu variant just returns the existing item from
     * findItem, which may be null.
     */
    @Implements(CastButtonFactory::class)
    class NoCastButtonFactory {
        companion object {
            @JvmStatic
            @Implementation
            fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {}

            @JvmStatic
            @Implementation
            fun setUpMediaRouteButton(context: Context, menu: Menu, id: Int): MenuItem? = menu.findItem(id)
        }
    }
}

/**
 * Returned by the session proxy and expected back in the load request's custom data.
 */
private const val SESSION_ID = "session-1"
