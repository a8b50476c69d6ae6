/*
 * Opens a URL in a Custom Tab and prefers Chrome when a launch intent for it exists. The String
 * overload skips null or empty input with a debug log, and both overloads log and swallow any
 * exception.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import timber.log.Timber

fun customBrowser(context: Context, url: String?) {
    try {
        if (url.isNullOrEmpty()) {
            Timber.d("url is empty.")
        } else {
            val uri = Uri.parse(url)
            customBrowser(context, uri)
        }
    } catch (e: Exception) {
        Timber.e("exception$e")
    }
}
fun customBrowser(context: Context, uri: Uri) {
    try {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build().apply {
            // Chrome is pinned only when it has a launch intent; otherwise the system picks the
            // handler.
            if (context.packageManager.getLaunchIntentForPackage("com.android.chrome") != null) {
                intent.setPackage("com.android.chrome")
            }
        }
        customTabsIntent.launchUrl(context, uri)
    } catch (e: Exception) {
        Timber.e("exception$e")
    }
}
