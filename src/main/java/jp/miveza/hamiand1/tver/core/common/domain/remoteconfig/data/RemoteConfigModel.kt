/*
 * Marks classes whose properties come from Remote Config. The config overloads pick a typed
 * delegate from the default value's type: Long, Int, String, Double or Boolean.
 */
package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

/**
 * Remote Configのためのインターフェース
 */
interface RemoteConfigModel


/**
 * Overload choice follows the literal's type. For example, config("k", 5L) gives a Long delegate,
 * while config("k", 5) gives an Int one.
 */
fun RemoteConfigModel.config(key: String, defaultValue: Long) = RemoteConfigLongDelegate(key, defaultValue)

fun RemoteConfigModel.config(key: String, defaultValue: Int) = RemoteConfigIntDelegate(key, defaultValue)

fun RemoteConfigModel.config(key: String, default: String) = RemoteConfigStringDelegate(key, default)

fun RemoteConfigModel.config(key: String, defaultValue: Double) = RemoteConfigDoubleDelegate(key, defaultValue)

fun RemoteConfigModel.config(key: String, defaultValue: Boolean) = RemoteConfigBooleanDelegate(key, defaultValue)
