/*
 * Draws an icon button of each listed type into a bitmap and checks that at least one pixel is not
 * fully transparent. The test uses native graphics mode, so drawing produces real pixels. Each
 * type gets a fresh activity, which is laid out at a fixed 400 by 400 before the button is drawn.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.buttons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconButtonTest {
    @Test
    fun destructiveAndPlainButtonsDrawSomething() {
        for (type in listOf(ButtonType.DESTRUCTIVE, ButtonType.PLAIN)) {
            // A new activity per type keeps the previous button's content out of the drawing.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { IconButton(type, ButtonSize.L_ICON, TVerIcons.getIcon(TVerIconType.HEART, true)) {} }
            // Five 20 ms looper steps let composition and the first frames run.
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            val root = activity.window.decorView
            // Exact 400 by 400 specs give the decor view a size, since no real window lays it out.
            root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 400, 400)
            // The button alone, without the window's background.
            val button = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            // The bitmap takes the button's laid-out size; a zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
            button.draw(Canvas(bitmap))
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // ushr 24 keeps the alpha byte of each ARGB pixel; for example, 0x00FFFFFF counts as
            // empty and 0x80000000 counts as drawn.
            assertTrue("$type draws nothing", pixels.any { it ushr 24 != 0 })
        }
    }
}
