/*
 * Reads an Int, throwing when the key is missing instead of silently returning 0.
 */
package jp.miveza.hamiand1.tver.extension

import android.os.Bundle

fun Bundle.requireInt(key: String): Int {
    if (!containsKey(key)) throw IllegalStateException("Key doesn't contain: $key")
    return getInt(key)
}
