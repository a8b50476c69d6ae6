/*
 * Opens a Compose select box, picks its third entry, then shrinks the item list to one entry and
 * checks that the first entry's text is shown. Every Compose root created during the test is
 * collected through the ViewRootForTest hook, so taps can reach nodes in any window the box opens.
 * The Choreographer is paused, so frames are produced only when frames() advances the main
 * looper's clock.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelectBoxTest {
    /**
     * Filled by the creation hook in the order the roots appear; the first is the activity's own
     * content.
     */
    private val roots = mutableListOf<ViewRootForTest>()

    /**
     * Flattens a semantics subtree depth-first, with the node itself first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Taps the clickable node, in any window, whose text holds the given one. */
    private fun tap(text: String) {
        // Picks the first node across all roots that has an exact text match and a click action;
        // first throws if none matches.
        roots.flatMap { it.semanticsOwner.rootSemanticsNode.all() }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /**
     * Five 20 ms steps move the clock by 100 ms in all, which lets recomposition, layout and
     * drawing run while the Choreographer is paused.
     */
    private fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun aShorterListAfterAPickShowsItsFirstEntry() {
        // Frames only when the clock moves, as in the app's tests.
        ShadowChoreographer.setPaused(true)
        // The hook is static, so it is set before the activity exists and cleared at the end.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val items = mutableStateOf(listOf(SelectBoxProps("Season 1", ""), SelectBoxProps("Season 2", ""), SelectBoxProps("Season 3", "")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SelectBox(buttonSize = ButtonSize.S, enable = true, items = items.value, clickable = {}) }
        frames()
        // The first tap opens the box on its current entry, and the second picks the third entry.
        tap("Season 1")
        tap("Season 3")

        // With one entry left, the picked index 2 is out of range for the new list.
        items.value = listOf(SelectBoxProps("Season 1", ""))
        frames()
        // Searches only the activity's root for any node showing "Season 1".
        assertTrue(roots.first().semanticsOwner.rootSemanticsNode.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Season 1" } == true })
        ViewRootForTest.onViewCreatedCallback = null
    }
}
