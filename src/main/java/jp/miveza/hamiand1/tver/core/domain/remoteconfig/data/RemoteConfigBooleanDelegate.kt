/*
 * Reads a Boolean setting from the shared FirebaseRemoteConfig instance on every access, so each
 * read returns whatever values are active at that moment.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigBooleanDelegate(
    private val key: String,
    default: Boolean,
) : RemoteConfigDelegate<Boolean>(
    key,
    default
), ReadOnlyProperty<RemoteConfigModel, Boolean> {

    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}
