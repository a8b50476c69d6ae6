/*
 * Builds an intent that opens the system app-details settings page for the calling app, targeted
 * with a package: URI made from the context's package name.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

@Deprecated("core/commonのIntentResolverを利用すること")
class IntentResolver {
    companion object {
        fun createApplicationSettingsPageIntent(context: Context): Intent {
            return Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:" + context.packageName
                )
            )
        }
    }
}
