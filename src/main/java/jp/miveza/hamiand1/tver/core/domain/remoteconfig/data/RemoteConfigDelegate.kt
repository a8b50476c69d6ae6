/*
 * Base class for typed Remote Config delegates. When a delegated property is bound, it registers
 * that property's key and default with RemoteConfigInteractor.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class RemoteConfigDelegate<T : Any>(
    private val key: String,
    private val default: T,
) : ReadOnlyProperty<RemoteConfigModel, T> {
    operator fun provideDelegate(
        thisRef: RemoteConfigModel,
        property: KProperty<*>,
    ): ReadOnlyProperty<RemoteConfigModel, T> {
        // Registration is keyed by the owner's runtime class and happens before any getValue call
        // can run.
        RemoteConfigInteractor.register(thisRef::class.java, key, default)
        return this
    }
}
