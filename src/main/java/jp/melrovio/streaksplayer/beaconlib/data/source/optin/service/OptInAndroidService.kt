/*
 * Reads the device's advertising ID and its limit-ad-tracking flag from two providers and merges
 * them into one OptInState. load() asks Play Services first and falls back to Settings.Secure only
 * when Play Services is unavailable. It then asks the AndroidX provider, and merge combines both
 * answers. Both provider calls run on defaultDispatcher, and the AndroidX availability check is
 * made once, at construction.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.optin.service

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.util.concurrent.Executors
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.ads.identifier.AdvertisingIdClient as GmsAdvertisingIdClient

open class OptInAndroidService internal constructor(
    private val appContext: Context,

    /**
     * use coroutine
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    internal val tag = "[OptIn Service]"

    internal companion object {
        /**
         * Returned by merge when neither source produced a state; its optOut is true.
         */
        protected val NONE = OptInState(NULL_GAID, true)
        private const val NULL_GAID = "00000000-0000-0000-0000-000000000000"
    }

    /**
     * Computed once when the service is built, so a provider that appears later is not used by
     * this instance.
     */
    protected val androidX: Boolean =
        AdvertisingIdClient.isAdvertisingIdProviderAvailable(appContext)

    open suspend fun load(): OptInState {
        // loadByGms turns every other failure into null, so only
        // GooglePlayServicesNotAvailableException reaches this catch and triggers the
        // Settings.Secure fallback.
        val gms = try {
            loadByGms()
        } catch (e: GooglePlayServicesNotAvailableException) {
            loadBySettingsSecure()
        }
        val androidx = loadByAndroidX()
        Log.i(tag, "load(gms)　$gms")
        Log.i(tag, "load(androidx)　$androidx")
        return merge(gms, androidx)
    }

    protected open suspend fun loadByAndroidX(): OptInState? {
        return withContext(defaultDispatcher) {
            Log.i(tag, "loadByAndroidX ${androidX}")
            if (!androidX) {
                return@withContext null
            }
            // Bridges the listenable future into the coroutine; each call creates one
            // single-thread executor for the listener and shuts it down in finally. A failure in
            // future.get() resumes with null instead of an exception.
            suspendCoroutine<OptInState?> {
                val executor = Executors.newSingleThreadExecutor()
                val future = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                future.addListener({
                    try {
                        val info = future.get()
                        Log.i(tag, "AndroidX: $info")
                        it.resumeWith(Result.success(OptInState(info.id, info.isLimitAdTrackingEnabled)))
                    } catch (e: Exception) {
                        Log.w(tag, e)
                        it.resumeWith(Result.success(null))
                    } finally {
                        executor.shutdown()
                    }
                }, executor)
            }
        }
    }

    protected open suspend fun loadByGms(): OptInState? {
        return withContext(defaultDispatcher) {
            try {
                val ai = GmsAdvertisingIdClient.getAdvertisingIdInfo(appContext)
                // A null ID from Play Services becomes an empty string, while the tracking flag is
                // kept.
                OptInState(ai.id ?: "", ai.isLimitAdTrackingEnabled)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.e(tag, "gms 失敗1", e)
                // 呼び出し元で Settings.Secure から取得する
                throw e
            } catch (e: Throwable) {
                Log.e(tag, "gms 失敗2", e)
                null
            }
        }
    }

    protected fun loadBySettingsSecure(): OptInState? {
        return try {
            val cr = appContext.contentResolver
            // getInt throws when the setting is absent; the catch below then returns null, so a
            // missing flag discards the ID too.
            val am = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0
            val ai = Settings.Secure.getString(cr, "advertising_id")
            Log.i(tag, "limitAdTracking:$am advertisingID:$ai")
            OptInState(ai ?: "", am)
        } catch (e: Throwable) {
            Log.e(tag, "settings.secure 失敗", e)
            null
        }
    }

    /**
     * The ID always comes from GMS when present, and optOut is true if either source says so; e.g.
     * gms (A, false) with androidX (B, true) gives (A, true), and both null gives NONE.
     */
    protected open fun merge(gms: OptInState?, androidX: OptInState?): OptInState {
        return if (gms != null && androidX != null) {
            OptInState(gms.gaid, gms.optOut || androidX.optOut)
        } else if (gms == null && androidX != null) {
            androidX
        } else if (gms == null) {
            NONE
        } else {
            gms
        }
    }
}
