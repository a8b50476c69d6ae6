package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class RemoteConfigDelegate<T : Any>(
    private val key: String,
    private val defaultValue: T
) : ReadOnlyProperty<RemoteConfigModel, T> {
    // Registers the key's default value for the owning model class when the property is bound.
    operator fun provideDelegate(
        thisRef: RemoteConfigModel,
        property: KProperty<*>
    ): ReadOnlyProperty<RemoteConfigModel, T> {
        // Runs each time an owner instance initialises the property, keyed by the runtime class,
        // not the declaring one.
        RemoteConfigInteractor.register(thisRef.javaClass, key, defaultValue)
        return this
    }
}
