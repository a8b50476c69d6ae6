/*
 * Backs a read-only RemoteConfigModel property with a Firebase Remote Config boolean, whose
 * default the base class registers when the property is bound.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigBooleanDelegate(
    private val key: String,
    value: Boolean
) : RemoteConfigDelegate<Boolean>(key, value), ReadOnlyProperty<RemoteConfigModel, Boolean> {
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Boolean {
        // Nothing is cached, so each read queries the Remote Config singleton again.
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}
