/*
 * Backs a read-only RemoteConfigModel property with a Firebase Remote Config number, read as a
 * Long and narrowed to Int.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigIntDelegate(
    private val key: String,
    value: Int
) : RemoteConfigDelegate<Int>(key, value), ReadOnlyProperty<RemoteConfigModel, Int> {
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): Int {
        // toInt keeps only the low 32 bits, so a remote 2147483648 reads as -2147483648.
        return FirebaseRemoteConfig.getInstance().getLong(key).toInt()
    }
}
