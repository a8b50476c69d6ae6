/*
 * Read-only property delegate that fetches this key's string from the shared Firebase Remote
 * Config instance on every read.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigStringDelegate(
    private val key: String,
    default: String
) : RemoteConfigDelegate<String>(key, default), ReadOnlyProperty<RemoteConfigModel, String> {
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): String {
        // Not cached, so each read returns whatever value the instance holds at that moment.
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}
