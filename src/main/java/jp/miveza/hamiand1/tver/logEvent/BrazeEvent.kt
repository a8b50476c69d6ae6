/*
 * Sends Braze custom events for screen views and logins, each carrying a single property: the
 * viewed URL or the platform UID. Both senders share one flow: write a debug log line, stop if no
 * context is given, build the properties, then log the event through the instance returned by
 * TVerBraze.
 */
package jp.miveza.hamiand1.tver.logEvent

import android.content.Context

import com.braze.models.outgoing.BrazeProperties

import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze

import timber.log.Timber

object BrazeEvent {
    private const val TAG = "BrazeEvent"

    /**
     * Event names passed to logCustomEvent; PropertyName holds the single property key used by
     * each event.
     */
    object EventName {
        const val VIEW = "view"
        const val LOGIN = "login"
    }

    object PropertyName {
        const val URL = "url"
        const val PLATFORM_UID = "platform_uid"
    }

    fun sendViewEvent(context: Context?, url: String) {
        Timber.d("sendViewEvent url:$url")
        // A null context drops the event without an error, but the debug line above has already
        // been written.
        if (context == null) {
            return
        }
        val eventProperties = BrazeProperties().apply {
            addProperty(PropertyName.URL, url)
        }
        TVerBraze.getBrazeInstance(context).logCustomEvent(EventName.VIEW, eventProperties)
    }

    fun sendLoginEvent(context: Context?, platformUid: String) {
        Timber.d("BrazeEvent sendLoginEvent platformUid:$platformUid")
        // As with the view event, a null context means no login event is recorded.
        if (context == null) {
            return
        }
        val eventProperties = BrazeProperties().apply {
            addProperty(PropertyName.PLATFORM_UID, platformUid)
        }
        TVerBraze.getBrazeInstance(context).logCustomEvent(EventName.LOGIN, eventProperties)
    }
}
