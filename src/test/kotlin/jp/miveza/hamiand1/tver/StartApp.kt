/*
 * Drives the real app under Robolectric against StubServer until a V6HomeFragment exists, then
 * dumps what is on screen. Boot fragments are moved on by clicking their R.id.next_button once
 * each, polled through waitFor, and the server is stopped in a finally block whatever happens. The
 * recursive tree helper renders the view hierarchy as indented text, and the decor view is drawn
 * into a bitmap the size of the display.
 */
package jp.miveza.hamiand1.tver

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.io.File

/**
 * The start command (README): starts the server stand-in and the launcher, goes through the boot
 * flow as a user does (allows notifications, taps each screen's next button) to the HOME tab, then
 * prints the screen's view tree and writes it to target/start.png. Surefire leaves it out of the
 * test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StubServer.start()
        try {
            // Paused frames keep frame callbacks from running on their own, so layOut lays the
            // views out before the capture.
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Holds the fragments already clicked, so a fragment that is still resumed on a later
            // poll isn't clicked twice.
            val tapped = mutableSetOf<Any>()
            waitFor(30000) {
                activity.supportFragmentManager.all()
                    .filter { it.isResumed && it !in tapped }
                    .forEach { f -> f.view?.findViewById<View>(R.id.next_button)?.let { tapped += f; it.performClick() } }
                activity.supportFragmentManager.all().any { it is V6HomeFragment }
            }
            // A predicate that is never true keeps waitFor polling for its whole 3000 ms timeout
            // before the capture.
            waitFor(3000) { false }
            layOut(activity)
            val root = activity.window.decorView
            val metrics = root.resources.displayMetrics
            print(tree(root, ""))
            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen written to target/start.png")
        } finally {
            StubServer.stop()
        }
    }

    private fun tree(view: View, indent: String): String {
        // Hidden and gone views print nothing, and neither does anything below them.
        if (view.visibility != View.VISIBLE) return ""
        // Ids with no resource entry name make getResourceEntryName throw, and runCatching turns
        // that into no id suffix.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}$id$text ${view.width}x${view.height}\n"
        // Each level of nesting adds two spaces, e.g. a child of the decor view is indented by two
        // and its own child by four.
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { tree(group.getChildAt(it), "$indent  ") } } ?: ""
        return line + children
    }
}
