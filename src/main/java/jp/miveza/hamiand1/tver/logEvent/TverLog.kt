/*
 * Routes app analytics to three back ends: Adjust and Google Analytics through the deprecated
 * sendEvent, and the TVerTag SDK through the event, view and user-attribute senders. injectContext
 * stores the application context that the Google Analytics path later reads, so it must run before
 * any GA send. The TVerTag senders build EventLogParams from the screen name, category, action,
 * label and optional custom JSON, then write a debug dump before sending. Receiver overloads on
 * IHasScreenName take the screen name from the caller itself.
 */
package jp.miveza.hamiand1.tver.logEvent

import android.app.Application
import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.EventLogParams
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.ui.fragment.IHasScreenName

import timber.log.Timber

object TverLog {

    // Category
    const val CATEGORY_APP = "app"
    const val CATEGORY_USER = "user"
    const val CATEGORY_PLAYER = "player"
    const val CATEGORY_LOG = "log"

    // Action
    const val ACTION_VIEW = "view"
    const val ACTION_CLICK = "click"
    const val ACTION_SWIPE = "swipe"
    const val ACTION_FLICK = "flick"
    const val ACTION_SHARE = "share"
    const val ACTION_PUSH_RECEIVE = "push/receive"
    const val ACTION_PUSH_OPEN = "push/open"
    const val ACTION_WEBVIEW_BACK = "webview/back"
    const val ACTION_WEBVIEW_FORWARD = "webview/forward"
    const val ACTION_WEBVIEW_CLOSE = "webview/close"
    const val ACTION_BUTTON_BACK = "button/back"
    const val ACTION_SWIPE_BACK = "swipe/back"
    const val ACTION_FAVORITE_ADD = "fav/add"
    const val ACTION_FAVORITE_REMOVE = "fav/remove"
    const val ACTION_PLAY = "play"
    const val ACTION_INFO = "info"
    const val DESCRIPTION_OPEN = "description/open"
    const val DESCRIPTION_CLOSE = "description/close"
    const val ACTION_ALERT_ADD = "alert/add"
    const val ACTION_ALERT_REMOVE = "alert/remove"
    const val ACTION_PRIVACY_POLICY_ACCEPT = "privacypolicy/accept"
    const val ACTION_FAV_GROUP_ON = "fav_group/on"
    const val ACTION_FAV_GROUP_OFF = "fav_group/off"
    const val ACTION_MAIN_ONLY_ON = "main_only/on"
    const val ACTION_MAIN_ONLY_OFF = "main_only/off"
    const val ACTION_LATER_ADD = "later/add"
    const val ACTION_LATER_REMOVE = "later/remove"
    const val ACTION_LIKE_ADD = "like/add"
    const val ACTION_LIKE_REMOVE = "like/remove"

    // Label
    const val LABEL_OUTSIDE = "outside"

    const val LABEL_SWIPE = "swipe"
    const val LABEL_CLOSE = "close"

    const val PLATFORM_UID = "platform_uid"

    const val SCREEN_NAME_NOTIFICATION_VIEW = "/notification_view"
    const val SCREEN_NAME_NOTIFICATIONS_VIEW = "/notifications_view/push"

    const val THEME_LIGHT = "light"
    const val THEME_DARK = "dark"
    const val THEME_SYSTEM = "system"

    /**
     * Set only by injectContext; reading it earlier, as sendEvent does when useGA is true, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    /**
     * Selects the Google Analytics hit handling in sendEvent: AD sends nothing, while EVENT and
     * VIEW both send an event hit.
     */
    enum class GAType(val type: String) {
        VIEW("view"),
        EVENT("event"),
        AD("ad"),
    }

    fun injectContext(application: Application) {
        applicationContext = application.applicationContext
    }

    @Deprecated(message = "Will separate methods for each log")
    fun sendEvent(
        useGA: Boolean = false,
        useAdjust: Boolean = false,
        screenName: String = "",
        typeGA: GAType = GAType.EVENT,
        categoryGA: String = CATEGORY_APP,
        actionGA: String = "",
        labelGA: String = "",
        parameterSystem: String = "",
        adjustCallbackParameters: List<Pair<String, String>>? = null
    ) {
        if (useAdjust) {
            val adjustEvent = AdjustEvent(parameterSystem)
            // Pairs with an empty value are skipped, so ("id", "") adds no callback parameter
            // while ("id", "42") does.
            adjustCallbackParameters?.forEach {
                if (!it.second.isNullOrEmpty()) {
                    adjustEvent.addCallbackParameter(it.first, it.second)
                }
            }
            Adjust.trackEvent(adjustEvent)
            // The screen name is registered as a global partner parameter only after this event
            // has been handed to trackEvent.
            Adjust.addGlobalPartnerParameter("screen_name", screenName)
        }
        if (useGA) {
            when (typeGA) {
                // AD is accepted but ignored, so no hit is sent for it.
                GAType.AD -> {}
                GAType.EVENT,
                GAType.VIEW -> {

                    // A new tracker is created on every call, and the injected application context
                    // is required here.
                    val tracker = GoogleAnalytics.getInstance(applicationContext).newTracker("UA-65055983-18")
                    tracker.enableAdvertisingIdCollection(true)
                    // The session timeout is given in seconds, so 1800 means 30 minutes.
                    tracker.setSessionTimeout(1800)
                    val eventBuilder = HitBuilders.EventBuilder().apply {
                        setCategory(categoryGA)
                        // Dimension 1 holds the current profile's platform UID, or an empty string
                        // when there is none; dimension 2 is always "android".
                        setCustomDimension(1, TVer.getCurrentProfile().platformUid ?: "")
                        setCustomDimension(2, "android")
                        setAction(actionGA)
                        setLabel(labelGA)
                    }
                    tracker.send(eventBuilder.build())
                }
            }
        }
    }

    fun sendUserAttributes(profile: TVerSDKProfile, screenName: String) {
        // A year-month birthday is padded to a full date with day 01
        val birthday = profile.profileBirthday?.replace("-", "")?.let {
            // Dashes are removed first, so "1990-04" becomes "199004" and then "19900401", while
            // "1990-04-15" becomes "19900415" and stays as it is; a null birthday gives "".
            if (it.length == 6) it + "01" else it
        } ?: ""
        // The custom field is a JSON string built by interpolation, with the birthday, zip code
        // and gender values inserted without escaping.
        sendTVerTagEvent(
            screenName,
            CATEGORY_USER,
            "attributes",
            custom = "{\"birth_yyyymm01\":\"$birthday\",\"post_code\":\"${profile.profileZipCode}\",\"gender_code\":\"${profile.profileGender}\"}"
        )
    }

    /**
     * Uses the receiver's screenName and delegates to the overload below, so both paths produce
     * the same log.
     */
    fun IHasScreenName.sendTVerTagEvent(
        category: String,
        action: String,
        label: String = "",
        custom: String? = null,
    ) {
        sendTVerTagEvent(screenName, category, action, label, custom)
    }

    /**
     * The label defaults to empty, and the custom value passes through as null when it is not
     * given.
     */
    fun sendTVerTagEvent(
        screenName: String,
        category: String,
        action: String,
        label: String = "",
        custom: String? = null,
    ) {
        val eventLogParams = EventLogParams()
            .setScreenName(screenName)
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setCustom(custom)
        // Debug output mirrors every field sent, so it can be compared with what TVerTag receives.
        Timber.d("---------- TVerTag Event ログ 開始 ----------")
        Timber.d("screenName: $screenName")
        Timber.d("type: EVENT")
        Timber.d("category: $category")
        Timber.d("action: $action")
        Timber.d("label: $label")
        Timber.d("custom: $custom")
        Timber.d("---------- TVerTag Event ログ 終了 ----------")
        TVerTag.sendEventLog(eventLogParams)
    }

    /**
     * Screen-view counterpart of the extension above; it reads screenName from the implementing
     * screen.
     */
    fun IHasScreenName.sendTVerTagView(
        label: String = "",
    ) {
        sendTVerTagView(screenName, label)
    }

    fun sendTVerTagView(
        screenName: String,
        label: String = "",
    ) {
        // View logs always use CATEGORY_APP and the action "screen_view" and carry no custom data;
        // only the screen name and label vary.
        val eventLogParams = EventLogParams()
            .setScreenName(screenName)
            .setCategory(CATEGORY_APP)
            .setAction("screen_view")
            .setLabel(label)
        Timber.d("---------- TVerTag View ログ 開始 ----------")
        Timber.d("screenName: $screenName")
        Timber.d("type: VIEW")
        Timber.d("label: $label")
        Timber.d("---------- TVerTag View ログ 終了 ----------")
        TVerTag.sendViewLog(eventLogParams)
    }
}
