/*
 * Declares builders of Intents for episode, live detail, app settings, and Olympic VOD and live
 * screens, each taking a Context.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import android.content.Context
import android.content.Intent

interface IntentResolver {
    /**
     * Only id and version must be given; resumeTime defaults to 0 and autoPlay to false.
     */
    fun createEpisodeIntent(
        context: Context,
        id: String,
        version: Int,
        resumeTime: Int = 0,
        autoPlay: Boolean = false
    ): Intent

    fun createLiveDetailIntent(
        context: Context,
        id: String,
        version: Int,
    ): Intent

    fun createApplicationSettingsPageIntent(context: Context): Intent

    fun createOlympicVodIntent(
        context: Context,
        contentId: String
    ): Intent

    fun createOlympicLiveIntent(
        context: Context,
        contentId: String
    ): Intent
}
