/*
 * Reads a Long Remote Config value by key from the FirebaseRemoteConfig singleton on every
 * property read, with no caching. The key and default are passed to RemoteConfigDelegate.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigLongDelegate(
    private val key: String,
    defaultValue: Long,
) : RemoteConfigDelegate<Long>(key, defaultValue), ReadOnlyProperty<RemoteConfigModel, Long> {

    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }
}
