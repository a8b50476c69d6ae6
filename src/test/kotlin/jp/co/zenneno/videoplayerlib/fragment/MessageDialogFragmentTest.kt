/*
 * Shows a message dialog with a click listener, rebuilds the activity, finds the restored fragment
 * by its tag, taps OK and checks that the listener given to show still runs. The looper is idled
 * after each step so fragment transactions and dialog display finish before the next one.
 */
package jp.co.zenneno.videoplayerlib.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageDialogFragmentTest {
    @Test
    fun okAfterTheScreenIsRecreatedStillReachesTheCaller() {
        var acknowledged = false
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        MessageDialogFragment.show(controller.get(), "error", DialogInterface.OnClickListener { _, _ -> acknowledged = true })
        // Lets the fragment transaction commit so the dialog is showing before the rebuild.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys the activity and builds a new one, which restores the dialog fragment
        // from saved state instead of the original instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The new activity's fragment manager holds the restored fragment under the tag used by
        // show.
        val fragment = controller.get().fragmentManager.findFragmentByTag("MessageDialogFragment") as MessageDialogFragment
        val dialog = fragment.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(acknowledged)
    }
}
