/*
 * Marker interface for config holders; the default's type picks the overload, so val n by
 * config("k", 5L) gives a Long property.
 */
package jp.miveza.hamiand1.tver.core.domain.remoteconfig.data

interface RemoteConfigModel

fun RemoteConfigModel.config(key: String, default: Long) = RemoteConfigLongDelegate(key, default)
fun RemoteConfigModel.config(key: String, default: Int) = RemoteConfigIntDelegate(key, default)
fun RemoteConfigModel.config(key: String, default: String) = RemoteConfigStringDelegate(key, default)
fun RemoteConfigModel.config(key: String, default: Double) = RemoteConfigDoubleDelegate(key, default)
fun RemoteConfigModel.config(key: String, default: Boolean) = RemoteConfigBooleanDelegate(key, default)
