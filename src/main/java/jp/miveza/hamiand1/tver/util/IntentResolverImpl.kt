/*
 * Implements the common IntentResolver interface for this app module. Episode and live-detail
 * intents are delegated to VideoActivity factory methods, and Olympic VOD and live intents are
 * delegated to OlympicVideoActivity. The app-settings intent is built directly as an
 * ACTION_APPLICATION_DETAILS_SETTINGS intent with a package: URI for the context's package.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver as CommonIntentResolver
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.olympic.activity.OlympicVideoActivity

class IntentResolverImpl : CommonIntentResolver {

    override fun createEpisodeIntent(
        context: Context,
        id: String,
        version: Int,
        resumeTime: Int,
        autoPlay: Boolean,
    ): Intent {
        return VideoActivity.createEpisodeIntent(
            context,
            id,
            version,
            resumeTime,
            autoPlay
        )
    }

    override fun createLiveDetailIntent(
        context: Context,
        id: String,
        version: Int
    ): Intent {
        return VideoActivity.createLiveDetailIntent(context, id, version)
    }

    /**
     * Built the same way as in the deprecated IntentResolver companion, so both resolvers open the
     * same system page for this package.
     */
    override fun createApplicationSettingsPageIntent(context: Context): Intent {
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
    }

    override fun createOlympicVodIntent(context: Context, contentId: String): Intent {
        return OlympicVideoActivity.createVodIntent(context, contentId)
    }

    override fun createOlympicLiveIntent(context: Context, contentId: String): Intent {
        return OlympicVideoActivity.createLiveIntent(context, contentId)
    }
}
