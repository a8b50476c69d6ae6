/*
 * Stores a deep-link query string and an entry point as string extras on an Intent and reads them
 * back, using the same key for each value on both sides.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Intent

internal fun Intent.addDeepLinkArgument(
    query: String?,
    entryPoint: String?,
): Intent {
    putExtra("ArgKey_deeplink_query_params", query)
    putExtra("ArgKey_entry_point", entryPoint)
    // Returns the same Intent so the call can be chained.
    return this
}

internal fun Intent.getQueryParams(): String? =
    getStringExtra("ArgKey_deeplink_query_params")

internal fun Intent.getEntryPoint(): String? =
    getStringExtra("ArgKey_entry_point")
