/*
 * Supplies a Long property of a RemoteConfigModel by reading its key from the Firebase Remote
 * Config singleton on each access, so every read reflects the values active at that moment.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigLongDelegate(
    private val key: String,
    defaultValue: Long
) : RemoteConfigDelegate<Long>(key, defaultValue), ReadOnlyProperty<RemoteConfigModel, Long> {
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }
}
