/*
 * Gathers device facts for the session once. init runs collectInfo on a single background thread,
 * collectInfo fills the fields and sets ready last, and awaitReady lets another thread poll that
 * flag. The started flag stops concurrent init calls from launching a second collection. It is
 * cleared when a run fails, so a later init can retry.
 */
package app.session

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object DeviceInfo {
    /**
     * Volatile so that a thread polling in awaitReady sees the write made by the collecting
     * thread.
     */
    @Volatile
    var ready: Boolean = false

    private val started = AtomicBoolean(false)

    var deviceType: String? = null
        private set
    var advertisingId: String? = null
    var packageName: String? = null
        private set
    var appVersion: String? = null
        private set
    val osVersion: String = Build.VERSION.RELEASE
    var screenSize: String? = null
        private set

    /**
     * Blocks. AdvertisingIdClient.getAdvertisingIdInfo may not run on the main thread, so call
     * this off it, as init does.
     */
    fun collectInfo(context: Context, windowManager: WindowManager) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // TV mode is checked first, so a TV is "tv" whatever its width. Otherwise 600 dp gives
        // "tablet" and 599 dp gives "mobile".
        deviceType = when {
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            context.resources.configuration.smallestScreenWidthDp >= 600 -> "tablet"
            else -> "mobile"
        }

        advertisingId = if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            try {
                val resolver = context.contentResolver
                // A missing setting makes getInt throw, which gives an empty id. Any nonzero flag
                // also gives an empty id.
                if (Settings.Secure.getInt(resolver, "limit_ad_tracking") == 0) {
                    Settings.Secure.getString(resolver, "advertising_id") ?: ""
                } else ""
            } catch (e: Exception) {
                val errorMessage = e.localizedMessage
                ""
            }
        } else {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (adInfo.isLimitAdTrackingEnabled) "" else adInfo.id ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = e.localizedMessage
                ""
            }
        }

        packageName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            val errorMessage = e.localizedMessage
            ""
        }

        appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            val errorMessage = e.localizedMessage
            ""
        }

        // Below API 30 this uses the real display size, and from API 30 the current window bounds,
        // e.g. "1080x2400".
        screenSize = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
            "${point.x}x${point.y}"
        } else {
            val metrics = windowManager.currentWindowMetrics
            "${metrics.bounds.width()}x${metrics.bounds.height()}"
        }

        ready = true
    }

    @Throws(InterruptedException::class)
    fun awaitReady() {
        var waitCount = 30
        // The post-decrement allows up to 31 sleeps, about 15.5 seconds. On timeout it returns
        // quietly, so callers must still check ready.
        while (!ready && waitCount-- >= 0) {
            Thread.sleep(500)
        }
    }

    fun init(context: Context, windowManager: WindowManager) {
        // ready becomes true only when collection ends; calls made while a collection is
        // running return without starting another executor.
        if (ready || !started.compareAndSet(false, true)) return
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                collectInfo(context, windowManager)
            } finally {
                // After a collection throws, ready is false, so clearing started lets the next
                // init retry.
                if (!ready) started.set(false)
            }
        }
        // The queued task still runs, and the thread exits afterwards.
        executor.shutdown()
    }
}
