/*
 * Supplies the Cast framework's configuration: the receiver app to launch, the launch options, and
 * media options. The media options send both the media notification and the expanded controller to
 * CastExpandedControllerActivity. The framework calls getCastOptions to get these settings, and no
 * extra session providers are added.
 */
package jp.miveza.hamiand1.tver.chromecast

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

import jp.miveza.hamiand1.tver.chromecast.controllers.CastExpandedControllerActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {

        // Notification options are built first because the media options below embed them.
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()
        val castMediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()
        // Lets a session start on Android TV receiver apps as well as on Cast receivers.
        val launchOptions = LaunchOptions.Builder()
                .setAndroidReceiverCompatible(true)
                .build()
        return CastOptions.Builder()
                .setReceiverApplicationId(RECEIVER_APPLICATION_ID)
                .setLaunchOptions(launchOptions)
                .setCastMediaOptions(castMediaOptions)
                .build()
    }

    /**
     * Returning null leaves only the default Cast session provider in use.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    companion object {
        /**
         * Receiver application ID that getCastOptions passes to the Cast framework.
         */
        private const val RECEIVER_APPLICATION_ID = "CAST_RECEIVER_APP_ID"
    }
}
