package jp.miveza.hamiand1.tver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.io.File

/**
 * The start command (README): starts the server stand-in and the launcher, waits for the first
 * screen of the boot flow (or, with -Dapp.finishedFlow=true, the tabs), then prints the screen's
 * view tree and writes it to target/start.png. Surefire leaves it out of the test run:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StubServer.start()
        try {
            ShadowChoreographer.setPaused(true)
            if (System.getProperty("app.finishedFlow") == "true") {
                SettingLocalStorageManager.getInstance().putFinishFlow(true)
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor {
                activity.supportFragmentManager.all().any { it is WalkThroughFragment || it is TabMainActivityFragment }
            }
            waitFor(3000) { false }
            val root = activity.window.decorView
            val metrics = root.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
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
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}$id$text ${view.width}x${view.height}\n"
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { tree(group.getChildAt(it), "$indent  ") } } ?: ""
        return line + children
    }
}
