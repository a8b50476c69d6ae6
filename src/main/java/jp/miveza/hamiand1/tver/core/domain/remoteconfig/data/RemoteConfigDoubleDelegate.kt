/*
 * Reads a Double setting from the shared FirebaseRemoteConfig instance on every access. The
 * constructor default is used only for the base class registration.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigDoubleDelegate(
    private val key: String,
    default: Double,
) : RemoteConfigDelegate<Double>(
    key,
    default
), ReadOnlyProperty<RemoteConfigModel, Double> {

    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Double {
        return FirebaseRemoteConfig.getInstance().getDouble(key)
    }
}
