/*
 * Sends custom events to Braze. Each function checks for a context, wraps one value in
 * BrazeProperties and logs a named event through the Braze instance obtained from TVerBraze.
 */
package jp.miveza.hamiand1.tver.core.network.log

import android.content.Context

import com.braze.models.outgoing.BrazeProperties

import jp.miveza.hamiand1.tver.core.network.braze.TVerBraze

import timber.log.Timber

object BrazeEvent {

    object EventName {
        const val VIEW = "view"
        const val LOGIN = "login"
    }

    object PropertyName {
        const val URL = "url"
        const val PLATFORM_UID = "platform_uid"
    }

    private const val TAG = "BrazeEvent"

    /**
     * The Timber line runs before the null check, so a null context still leaves a debug line but
     * sends nothing.
     */
    fun sendViewEvent(context: Context?, url: String) {
        Timber.d("sendViewEvent url:$url")
        val propertyAeraKey = "url"
        if (context == null) {
            return
        }
        val properties = BrazeProperties().apply {
            addProperty(propertyAeraKey, url)
        }
        // The Braze instance is looked up from the given context on every call rather than kept
        // here.
        TVerBraze.getBrazeInstance(context).logCustomEvent("view", properties)
    }

    fun sendLoginEvent(context: Context?, platformUid: String) {
        Timber.d("BrazeEvent sendLoginEvent platformUid:$platformUid")
        if (context == null) {
            return
        }
        val properties = BrazeProperties().apply {
            addProperty("platform_uid", platformUid)
        }
        TVerBraze.getBrazeInstance(context).logCustomEvent("login", properties)
    }

}
