/*
 * Wraps Firebase Remote Config behind suspend calls and a Flow. initialize applies the optional
 * fetch settings, installs the defaults gathered in the shared defaultValues map, and then fetches
 * and activates, chaining each step as a Task. The map is read only when setDefaultsAsync runs, so
 * register calls made after that point are not included. fetch and activate suspend until their
 * Tasks finish, and listenUpdate emits after each real-time update has been activated.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

object RemoteConfigInteractor {
    /**
     * Maps each Remote Config key to its default; the first registration for a key is kept.
     */
    private val defaultValues = HashMap<String, Any>()

    /**
     * continueWithTask starts the next step whether or not the previous one succeeded, so the
     * returned Task reports only the outcome of fetchAndActivate.
     */
    fun initialize(block: Builder.() -> Unit): Task<Boolean> {
        val builder = Builder().apply(block)
        val remoteConfig = Firebase.remoteConfig

        return remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A null setting leaves the SDK's own value in place.
                builder.minimumFetchIntervalInSeconds?.let { minimumFetchIntervalInSeconds = it }
                builder.fetchTimeoutInSeconds?.let { fetchTimeoutInSeconds = it }
            }
        ).continueWithTask {
            // デフォルト値を設定する
            remoteConfig.setDefaultsAsync(defaultValues)
        }.continueWithTask {
            // 最新の値を取得して有効化する
            remoteConfig.fetchAndActivate()
        }
    }

    /**
     * Registering "x" with 1 and then "x" with 2 logs a warning and keeps 1.
     */
    internal fun register(clazz: Class<*>, key: String, default: Any) {
        // 登録済みKeyが存在したら無視する
        if (defaultValues.containsKey(key)) {
            Timber.w("Key $key of ${clazz.simpleName} is already registered.")
            return
        }

        defaultValues[key] = default
    }

    class Builder {
        var minimumFetchIntervalInSeconds: Long? = null
        var fetchTimeoutInSeconds: Long? = null

        fun registerModels(vararg model: RemoteConfigModel) { /* do nothing */ }
    }

    /**
     * Fetched values stay invisible to getters until activate runs; a failed fetch rethrows the
     * Task's exception to the caller.
     */
    suspend fun fetch() {
        suspendCoroutine<Unit> {continuation ->
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.fetch()
                .addOnSuccessListener {
                    continuation.resume(Unit)
                }
                .addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the Boolean result of the activate Task, or throws its failure.
     */
    suspend fun activate(): Boolean {
        return suspendCoroutine { continuation ->
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.activate()
                .addOnSuccessListener {
                    continuation.resume(it)
                }
                .addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * リモートコンフィグの設定が変更された際に通知を受け取るFlow
     */
    fun listenUpdate(): Flow<Unit> = callbackFlow {
        // Every update is activated before Unit is emitted; if activation fails, nothing is
        // emitted.
        val configUpdateListenerRegistration = Firebase.remoteConfig.addOnConfigUpdateListener(object :
            ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("### RemoteConfigが更新されました ### ${configUpdate.updatedKeys}")
                Firebase.remoteConfig.activate()
                    .addOnSuccessListener {
                        trySend(Unit)
                    }
            }

            // Errors are only printed; the flow stays open and emits nothing for them.
            override fun onError(error: FirebaseRemoteConfigException) {
                error.printStackTrace()
            }
        })

        // Keeps the flow running until the collector cancels, then unregisters the listener.
        awaitClose {
            configUpdateListenerRegistration.remove()
        }
    }
}
