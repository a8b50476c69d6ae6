/*
 * Backs a read-only String property of RemoteConfigModel with a Firebase Remote Config entry.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RemoteConfigStringDelegate(private val key: String, default: String) :
    RemoteConfigDelegate<String>(key, default), ReadOnlyProperty<RemoteConfigModel, String> {

    /**
     * Queried on every read; nothing is cached in the delegate.
     */
    override fun getValue(thisRef: RemoteConfigModel, property: KProperty<*>): String = FirebaseRemoteConfig.getInstance().getString(key)

}
