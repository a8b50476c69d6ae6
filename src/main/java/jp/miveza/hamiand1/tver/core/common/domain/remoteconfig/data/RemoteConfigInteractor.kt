/*
 * Wraps Firebase Remote Config behind one shared object: it keeps a map of default values, applies
 * fetch settings and defaults, and then fetches and activates values. The defaults map is filled
 * through register and read when initialize's task chain reaches setDefaultsAsync, so entries
 * added after that point are not applied. fetchAndActivate reuses initialize with a zero fetch
 * interval, waits for the result as a coroutine, and then puts default settings back. listenUpdate
 * turns real-time config updates into a Flow that emits after each successful activate.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Remote Configのラッパー
 */
object RemoteConfigInteractor {

    /**
     * The key is the Remote Config parameter name. The value is sent as-is to setDefaultsAsync, so
     * its type should be one Remote Config accepts.
     */
    private val defaultValues: MutableMap<String, Any> = hashMapOf()

    /**
     * 対象のRemoteConfigの初期化を行う
     */
    fun initialize(block: Builder.() -> Unit): Task<Boolean> = Builder()
        .apply(block)
        .let { builder ->
            with(Firebase.remoteConfig) {
                // Steps run in order: settings, then defaults, then fetch and activate.
                // continueWithTask starts the next step even if the previous one failed. The
                // returned Task holds fetchAndActivate's Boolean. A null builder field leaves that
                // setting at the library default.
                setConfigSettingsAsync(remoteConfigSettings {
                    builder.minimumFetchIntervalInSeconds?.let { minimumFetchIntervalInSeconds = it }
                    builder.fetchTimeoutInSeconds?.let { fetchTimeoutInSeconds = it }
                })
                    .continueWithTask { setDefaultsAsync(defaultValues) }
                    .continueWithTask { fetchAndActivate() }
            }
        }

    /**
     * The first registration of a key wins. For example, a second register of the same key from
     * another class only logs a warning and keeps the first default.
     */
    internal fun register(clazz: Class<*>, key: String, default: Any) {
        if (defaultValues.containsKey(key)) {
            Timber.w("Key $key of ${clazz.simpleName} is already registered.")
        } else {
            defaultValues[key] = default
        }
    }

    /**
     * Suspends until the initialize chain finishes. It resumes with the Boolean from Firebase, or
     * throws the task's exception.
     */
    suspend fun fetchAndActivate(): Boolean {
        return suspendCoroutine { continuation ->
            initialize {
                minimumFetchIntervalInSeconds = 0L // 毎回、fetch する
            }
                .addOnSuccessListener {
                    Timber.d("RemoteConfigInteractor#fetchAndActivate success: $it")
                    // Replaces the zero interval with default settings so that later fetches are
                    // throttled again. This call is not awaited.
                    Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {})
                    continuation.resume(it)
                }
                .addOnFailureListener {
                    Timber.d("RemoteConfigInteractor#fetchAndActivate error = $it")
                    Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings { }) // 本来の値に戻す
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * The flow is cold, so each collector adds its own listener. Update errors are only printed
     * and do not close the flow.
     */
    fun listenUpdate(): Flow<Unit> = callbackFlow {
        val registration = Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("### RemoteConfigが更新されました ### ${configUpdate.updatedKeys}")
                val remoteConfig = Firebase.remoteConfig
                // Fetched values are not visible until activated, so Unit is sent only after
                // activate succeeds.
                remoteConfig.activate()
                    .addOnSuccessListener {
                        trySend(Unit)
                    }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                error.printStackTrace()
            }
        })

        awaitClose {
            // Unregisters the listener when the collector cancels or the flow closes.
            registration.remove()
        }
    }

    class Builder {
        var minimumFetchIntervalInSeconds: Long? = null
        var fetchTimeoutInSeconds: Long? = null

        /**
         * 注)可読性のためのメソッドなので、なにもしない
         */
        fun registerModels(vararg model: RemoteConfigModel) {}
    }
}
