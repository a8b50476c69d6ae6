/*
 * Opens a web address in a Custom Tab: the String overload drops null or empty input, parses the
 * rest and hands the Uri to the second overload, which uses Chrome when it has a launch intent.
 * Exceptions in either are logged, not thrown.
 */
package jp.miveza.hamiand1.feature.home.widgets

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

fun customBrowser(context: Context, url: String?) {
    try {
        when {
            // Null and "" only produce a debug log; no tab opens.
            url.isNullOrEmpty() -> {
                Timber.d("url is empty.")
            }
            else -> {
                val uri = Uri.parse(url)
                customBrowser(context, uri)
            }
        }
    } catch (e: Exception) {
        Timber.e("exception"+e)
    }
}


fun customBrowser(context: Context, uri: Uri) {
    try {
        val intent = CustomTabsIntent.Builder().build()
        // Prefer Chrome for the custom tab when it is installed
        if(context.packageManager.getLaunchIntentForPackage("com.android.chrome") != null){
            intent.intent.setPackage("com.android.chrome")
        }
        // If Chrome was not found, the package stays unset and the system chooses the handler.
        intent.launchUrl(context, uri)
    } catch (e: Exception) {
        Timber.e("exception"+e)
    }
}
