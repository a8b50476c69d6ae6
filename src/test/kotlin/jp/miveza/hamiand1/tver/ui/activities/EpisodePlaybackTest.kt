package jp.miveza.hamiand1.tver.ui.activities

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.callevex.tverplayer.ui.player.PlayerFragment
import jp.callevex.tverplayer.vodplayer.mobile.R as PR
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchFragment
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

// Episode playback from the launcher. One class a job: the app keeps its guest user and watch count
// for the JVM, and the count decides when the questionnaire comes before playback.

/** From the launcher: SEARCH tab, searches the keyword, taps the first result; starts the episode screen that opens. */
private fun openEpisode(keyword: String): ActivityController<VideoActivity> {
    SettingLocalStorageManager.getInstance().putFinishFlow(true)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(waitFor { main.findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation) != null })
    main.findViewById<View>(R.id.tab_search)!!.performClick()
    assertTrue(waitFor { main.supportFragmentManager.all().any { it is SearchTopFragment && it.isResumed && !it.isHidden } })
    val top = main.supportFragmentManager.all().first { it is SearchTopFragment }
    assertTrue(waitFor(30000) { top.requireView().findViewById<RecyclerView>(R.id.search_top_recycler_view)!!.adapter != null })
    val edit = top.requireView().findViewById<EditText>(R.id.edit_text)!!
    edit.requestFocus()
    edit.setText(keyword)
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    var recycler: RecyclerView? = null
    assertTrue(waitFor {
        recycler = main.supportFragmentManager.all().filterIsInstance<SearchFragment>().firstOrNull { it.view != null }
            ?.requireView()?.findViewById(R.id.program_recycler)
        recycler?.adapter is SearchFragment.ProgramRecyclerAdapter
    })
    // Row 0 is the count header, row 1 the first episode.
    val adapter = recycler!!.adapter!!
    val holder = adapter.createViewHolder(recycler!!, adapter.getItemViewType(1))
    adapter.bindViewHolder(holder, 1)
    holder.itemView.performClick()

    val intent = shadowOf(main).nextStartedActivity
    assertEquals(VideoActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
}

internal fun episodeFragment(activity: VideoActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.main_contents) as LegacyStreaksEpisodeFragment

internal fun player(activity: VideoActivity): PlayerFragment? =
    activity.supportFragmentManager.findFragmentById(R.id.video) as? PlayerFragment

/** Opens data.json's "Curry battle" from the search results; waits until its details show and the player plays. */
internal fun openAndPlay(): ActivityController<VideoActivity> {
    StubServer.start()
    ShadowChoreographer.setPaused(true)
    val controller = openEpisode("Curry")
    val activity = controller.get()
    val fragment = episodeFragment(activity)
    assertTrue(waitFor(30000) { fragment.mBinding.episodeTopDetail.root.visibility == View.VISIBLE })
    assertTrue(waitFor(30000) { player(activity)?.proxy?.isPlaying() == true })
    return controller
}

/** Lets the given time pass on the main thread's clock, as a user does between two taps. */
internal fun pass(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

internal fun tap(fragment: Fragment, id: Int) {
    pass(Duration.ofMillis(600))
    assertTrue(waitFor { fragment.view?.findViewById<View>(id) != null })
    fragment.requireView().findViewById<View>(id)!!.performClick()
}

@RunWith(RobolectricTestRunner::class)
class EpisodePlaybackTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun aSearchResultOpensTheEpisodeAndPlaysIt() {
        val activity = openAndPlay().get()
        val detail = episodeFragment(activity).mBinding.episodeTopDetail
        // data.json: ep201 "Curry battle" of series sr2 "Laugh Kitchen", broadcast by bc2.
        assertEquals("Curry battle", detail.episodeTitle.text.toString())
        assertEquals("Laugh Kitchen", detail.seriesTitle.text.toString())
        assertEquals("Kawabe Broadcasting", detail.broadcaster.text.toString())
        assertEquals("6 Dec aired", detail.onAirDate.text.toString())
        // While it plays, the before-play layer is gone with its thumbnail and play icon.
        val playerView = player(activity)!!.requireView()
        val layer = listOf(PR.id.play, PR.id.thumbnail, PR.id.vod_video_length).map { playerView.findViewById<View>(it)!! }
        assertTrue(waitFor { layer.none { it.isShown } })
    }

    @Test
    fun anEpisodePlayedToItsEndOffersTheNextOneAndTheLastOffersAReplay() {
        val activity = openAndPlay().get()
        val episode = episodeFragment(activity)
        val next = episode.mBinding.vodNextContentLayout
        // data.json: ep201 "Curry battle" lasts 3300 s; the series' next episode is ep202 "Ramen battle".
        pass(Duration.ofSeconds(3300))
        assertTrue(waitFor { episode.mBinding.vodNextContentContainer.visibility == View.VISIBLE && next.vodNextContentEpisodeTitle.text.toString() == "Ramen battle" })
        assertTrue(next.vodNextContentRemainTime.text.toString(), next.vodNextContentRemainTime.text.matches(Regex("[1-5]秒後に再生")))
        // The countdown shows the close button; the "play next" prompt waits in the confirm box, which
        // only a confirmation shows.
        assertTrue(next.nextContentClose.isShown && next.nextContentClose.drawable != null)
        assertEquals(View.GONE, next.nextContentConfirmContainer.visibility)
        assertFalse(next.playNextContent.isShown)
        // At the end of its countdown the next episode plays.
        assertTrue(waitFor(30000) { episode.mBinding.episodeTopDetail.episodeTitle.text.toString() == "Ramen battle" && player(activity)?.proxy?.isPlaying() == true })
        // ep202 is the series' last: at its end nothing follows, and the player offers to play it again.
        pass(Duration.ofSeconds(3300))
        assertTrue(waitFor { episode.mBinding.vodNextContentContainer.visibility == View.GONE })
        assertEquals(View.VISIBLE, player(activity)!!.requireView().findViewById<View>(PR.id.before_play_parent)!!.visibility)
        val play = player(activity)!!.requireView().findViewById<ImageView>(PR.id.play)!!
        assertTrue(play.isShown && play.drawable != null)
    }
}

@RunWith(RobolectricTestRunner::class)
class EpisodeControllerTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun theControllerPausesAndSeeks() {
        val activity = openAndPlay().get()
        val player = player(activity)!!
        tap(player, PR.id.play_pause)
        assertTrue(waitFor { !player.proxy.isPlaying() })

        // Paused, the controller shows; a tap on its forward button (which the controller reads over its
        // repeat area) seeks 10 s on.
        layOut(activity)
        assertEquals(View.VISIBLE, player.requireView().findViewById<View>(PR.id.controllers)!!.visibility)
        val paused = player.proxy.position()
        tapSeekButton(player, PR.id.forward, PR.id.forward_repeatable)
        assertTrue(waitFor { player.proxy.position() == paused + 10000 })
        // A tap on its rewind button seeks 10 s back.
        tapSeekButton(player, PR.id.rewind, PR.id.rewind_repeatable)
        assertTrue(waitFor { player.proxy.position() == paused })
    }
}

/** A tap on the controller's seek button, which the controller reads over the button's repeat area. */
private fun tapSeekButton(player: PlayerFragment, buttonId: Int, areaId: Int) {
    pass(Duration.ofMillis(600))
    val button = IntArray(2).also { player.requireView().findViewById<View>(buttonId)!!.getLocationOnScreen(it) }
    val area = player.requireView().findViewById<View>(areaId)!!
    val origin = IntArray(2).also { area.getLocationOnScreen(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // At the button on the screen (raw), at that point within the repeat area (local).
        val event = MotionEvent.obtain(0, 0, action, button[0].toFloat(), button[1].toFloat(), 0)
        event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
        area.dispatchTouchEvent(event)
    }
}

@RunWith(RobolectricTestRunner::class)
class EpisodeHeldSeekTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun aHeldForwardSeekNearTheEndStopsAtItsLimit() {
        val activity = openAndPlay().get()
        val player = player(activity)!!
        // data.json: ep201 lasts 3300 s; some 28 s before its end the user pauses.
        pass(Duration.ofSeconds(3272))
        tap(player, PR.id.play_pause)
        assertTrue(waitFor { !player.proxy.isPlaying() })
        val paused = player.proxy.position()
        // Three quick taps on the forward area: the third step would pass the end, so the seek ends
        // there with 20 s, and neither a later step nor the release seeks again.
        val area = player.requireView().findViewById<View>(PR.id.forward_repeatable)!!
        repeat(3) { area.performClick() }
        pass(Duration.ofSeconds(1))
        assertTrue(waitFor { player.proxy.position() == paused + 20000 })
        pass(Duration.ofSeconds(1))
        assertEquals(paused + 20000, player.proxy.position())
    }
}

@RunWith(RobolectricTestRunner::class)
class EpisodeCloseGestureTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun aSlowDragDownPastMostOfTheScreenClosesIt() {
        val activity = openAndPlay().get()
        layOut(activity)
        val area = player(activity)!!.requireView().findViewById<View>(PR.id.gesture_area)!!
        val height = activity.mBinding.root.height.toFloat()
        // The finger drags the screen down by 70 % of its height and lets go after 2 s, far slower
        // than a flick.
        val drag = { action: Int, y: Float -> area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
        drag(MotionEvent.ACTION_DOWN, 0f)
        drag(MotionEvent.ACTION_MOVE, height * 0.7f)
        Thread.sleep(2000)
        drag(MotionEvent.ACTION_UP, height * 0.7f)
        assertTrue(activity.isFinishing)
    }
}

/**
 * A finger's tap at the middle of the view as its window lays it out: a down and an up dispatched to the window's root,
 * 0.6 s after the last, so that it isn't taken for a double tap.
 */
internal fun touch(view: View) {
    pass(Duration.ofMillis(600))
    val root = view.rootView
    val metrics = root.resources.displayMetrics
    root.measure(
        View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
    )
    root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}

@RunWith(RobolectricTestRunner::class)
class EpisodeSpeedTouchTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun aTouchOnTheSpeedControlOpensTheSheetWhose15RowSetsTheSpeed() {
        val activity = openAndPlay().get()
        val player = player(activity)!!
        tap(player, PR.id.play_pause)
        assertTrue(waitFor { !player.proxy.isPlaying() })
        layOut(activity)
        // The paused controller's speed control has a size and shows the speed it plays at.
        val frame = player.requireView().findViewById<View>(PR.id.speedFrame)!!
        val text = frame.findViewById<TextView>(PR.id.speed_text)!!
        assertTrue("${frame.width}x${frame.height}", frame.width > 0 && frame.height > 0)
        assertEquals("1.0x", text.text.toString())

        touch(frame)
        var speed: PlayerSpeedSettingFragment? = null
        assertTrue(waitFor { speed = episodeFragment(activity).childFragmentManager.fragments.filterIsInstance<PlayerSpeedSettingFragment>().firstOrNull { it.view != null }; speed != null })
        val row = speed!!.requireView().findViewById<View>(R.id.video_speed_15)!!
        assertEquals("1.5x", row.findViewById<TextView>(R.id.video_speed_15_text)!!.text.toString())
        touch(row)
        assertTrue(waitFor { player.proxy.getRate() == 1.5 })
        assertTrue(waitFor { text.text.toString() == "1.5x" })
    }
}

@RunWith(RobolectricTestRunner::class)
class EpisodeResumeTest {
    @After fun stop() { StubServer.stop() }

    @Test
    fun leavingTheEpisodeStoresWhereItStopped() {
        val controller = openAndPlay()
        val player = player(controller.get())!!
        pass(Duration.ofSeconds(65))
        val position = player.proxy.position() / 1000
        assertTrue("$position", position >= 60)
        // The user leaves the app: the screen pauses and stops.
        controller.pause().stop()
        // The server's continue-watching point of this viewer for ep201.
        val query = "platform_uid=${TVerAppWebAPIClient.platformUid}&platform_token=${TVerAppWebAPIClient.platformToken}"
        var stored = -1L
        assertTrue(waitFor {
            val body = JSONObject(URL("${StubServer.baseUrl()}/service/api/v1/callEpisode/ep201?$query").readText())
            stored = body.getJSONObject("result").getJSONObject("resume").getLong("lastViewedDuration")
            stored == position
        })
    }
}
