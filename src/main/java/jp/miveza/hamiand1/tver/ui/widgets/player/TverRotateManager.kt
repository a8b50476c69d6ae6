/*
 * Turns device tilt into screen orientation requests for the player's activity, and lets a manual
 * toggle override the sensor until the device is turned to match. startListener resets the shared
 * flags and registers a sensor listener that feeds angle bands into rotateByAuto.
 * toggleOrientation flips between portrait and landscape and sets the lock that rotateByAuto
 * honours. Both paths request the orientation through setRequestedOrientation and share
 * playerOrientation, isLocking and isRotating. release stops the sensor callbacks.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.Activity
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TverRotateManager(activity: Activity) {
    /**
     * Held weakly so this manager does not keep the activity alive; once the activity is
     * collected, startListener and setRequestedOrientation do nothing.
     */
    private val mActivity: WeakReference<Activity>?
    var isEnable = true
    /**
     * Set by toggleOrientation; while true, sensor rotations are ignored until the device's
     * portrait or landscape class matches playerOrientation.
     */
    private var isLocking = false
    private var mOrientationEventListener: OrientationEventListener? = null

    /**
     * Only ever PORTRAIT or LANDSCAPE; reverse landscape is recorded as LANDSCAPE.
     */
    private var playerOrientation = PORTRAIT
    private var isRotating = false

    init {
        mActivity = WeakReference(activity)
    }

    fun startListener() {
        // Returns without a listener if the activity is gone; otherwise it resets every flag, so a
        // lock from an earlier session does not carry over.
        val context = mActivity?.get()?.applicationContext ?: return
        playerOrientation = PORTRAIT
        isLocking = false
        isRotating = false
        isEnable = true

        mOrientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(rotation: Int) {
                // Sensor readings act only while the system auto-rotate setting is on and isEnable
                // is true.
                if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && isEnable) {
                    // Bands: 0–30 and 330–359 give portrait, 230–310 landscape and 31–94 reverse
                    // landscape; other angles and the unknown value -1 leave the orientation
                    // unchanged.
                    if (rotation >= 0 && rotation < 31 || 330 <= rotation) {
                        // 縦方向
                        rotateByAuto(PORTRAIT)
                    } else if (230 <= rotation && rotation < 311) {
                        // 横方向
                        rotateByAuto(LANDSCAPE)
                    } else if (31 <= rotation && rotation < 95) {
                        // 逆横方向
                        rotateByAuto(LANDSCAPE_REV)
                    }
                }
            }
        }
        mOrientationEventListener?.enable()
    }

    fun toggleOrientation() {
        if (isRotating) return
        isRotating = true

        startOrientationLock()

        // Either landscape goes to portrait, and anything else goes to landscape; the lock keeps
        // the next sensor reading from undoing this.
        playerOrientation = if (isFullscreen()) {
            PORTRAIT
        } else {
            LANDSCAPE
        }
        setRequestedOrientation(playerOrientation)

        isRotating = false
    }

    private fun isFullscreen(): Boolean {
        val activity = mActivity?.get()
        return (activity != null && activity.requestedOrientation == LANDSCAPE) || (activity != null && activity.requestedOrientation == LANDSCAPE_REV)
    }

    private fun setRequestedOrientation(requestedOrientation: Int) {
        val activity = mActivity?.get() ?: return
        // The request is launched on an IO coroutine and not awaited, so callers return before it
        // is applied.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                activity.requestedOrientation = requestedOrientation
            } catch (e: IllegalStateException) {
                // On Android 8.0 and 8.1 the exception is logged through Timber; on other versions
                // its stack trace is printed.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    e.printStackTrace()
                } else {
                    Timber.e("OrientationUtils: " + e.stackTrace)
                }
            }
        }
    }

    /**
     * Returns true only when it requested an orientation; it returns false when busy, disabled or
     * locked.
     */
    internal fun rotateByAuto(newOrientation: Int): Boolean {
        if (isRotating || !isEnable) return false

        val isRotateAuto = if(newOrientation == LANDSCAPE || newOrientation == LANDSCAPE_REV) LANDSCAPE else PORTRAIT
        isRotating = true

        val isFullscreen = playerOrientation == LANDSCAPE

        // Example after toggling to landscape: a portrait reading keeps the lock and returns
        // false. A landscape reading unlocks and returns false, since landscape is already
        // requested. A reverse-landscape reading unlocks and recurses once, now unlocked, to
        // request reverse landscape.
        if (isLocking) {
            if (isRotateAuto == playerOrientation) {
                stopOrientationLock()
            }
            isRotating = false
            if (newOrientation == LANDSCAPE_REV && playerOrientation == LANDSCAPE) {
                return rotateByAuto(newOrientation)
            }
            return false
        }

        // Either landscape code records LANDSCAPE and portrait records PORTRAIT, while the exact
        // code is what gets requested.
        if (newOrientation == LANDSCAPE || newOrientation == LANDSCAPE_REV) {
            if (!isFullscreen) {
                playerOrientation = LANDSCAPE
            }
        } else {
            if (isFullscreen) {
                playerOrientation = newOrientation
            }
        }

        setRequestedOrientation(newOrientation)
        isRotating = false
        return true
    }

    private fun startOrientationLock() {
        isLocking = true
    }

    private fun stopOrientationLock() {
        isLocking = false
    }

    /**
     * Stops sensor callbacks; startListener must be called again to resume them.
     */
    fun release() {
        mOrientationEventListener?.disable()
        mOrientationEventListener = null
    }

    companion object {
        private const val PORTRAIT = 1
        private const val LANDSCAPE = 0
        private const val LANDSCAPE_REV = 8
        private const val DELAY_TIME_MS = 1250L
    }
}
