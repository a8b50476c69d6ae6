/*
 * Backs a read-only RemoteConfigModel property with a Firebase Remote Config double, whose default
 * goes to the base class for registration at binding.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigDoubleDelegate(
    private val key: String,
    value: Double
) : RemoteConfigDelegate<Double>(key, value), ReadOnlyProperty<RemoteConfigModel, Double> {
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Double {
        // Each property read queries the singleton afresh, so newly activated values show up
        // without rebinding.
        return FirebaseRemoteConfig.getInstance().getDouble(key)
    }
}
