/*
 * Checks that toggleOrientation survives an activity whose setRequestedOrientation throws. One
 * latch shows the request was made, and a replaced default handler catches any exception left
 * uncaught on another thread.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TverRotateManagerTest {
    private class RefusingActivity : Activity() {
        val asked = CountDownLatch(1)

        /**
         * Reports portrait, so the toggle has a current orientation to turn from.
         */
        override fun getRequestedOrientation() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        override fun setRequestedOrientation(requestedOrientation: Int) {
            asked.countDown()
            throw IllegalStateException("Only fullscreen opaque activities can request orientation")
        }
    }

    @Test
    fun aRefusedOrientationRequestIsCaughtInsteadOfCrashingTheWorkerThread() {
        val crashed = CountDownLatch(1)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> crashed.countDown() }
        try {
            val activity = RefusingActivity()
            TverRotateManager(activity).toggleOrientation()
            assertTrue(activity.asked.await(5, TimeUnit.SECONDS))
            // Allows one more second for a late crash. The handler is restored in finally because
            // it is global to the JVM.
            assertFalse(crashed.await(1, TimeUnit.SECONDS))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
