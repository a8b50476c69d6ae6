/*
 * Reads an Int setting from the shared FirebaseRemoteConfig instance on every access.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigIntDelegate(
    private val key: String,
    default: Int,
) : RemoteConfigDelegate<Int>(
    key,
    default
), ReadOnlyProperty<RemoteConfigModel, Int> {

    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Int {
        // toInt keeps only the low 32 bits of the Long, so 300 stays 300 but 4294967296 becomes 0.
        return FirebaseRemoteConfig.getInstance().getLong(key).toInt()
    }
}
