/*
 * Holds the app's shared Braze client and turns Braze push payloads into flat JSON.
 * getBrazeInstance creates the client from the application context and caches it in brazeInstance,
 * which changeBrazeUser then reads. Until getBrazeInstance has run once, changeBrazeUser has no
 * client and does nothing. getBrazeNotificationPayload walks a BrazeNotificationPayload field by
 * field. It uses the three list helpers to nest buttons, messages and story pages, and
 * getCustomKVPJson to copy extras into the same top-level object. Login state in TVerSDKProfile
 * picks the Braze user id and decides whether the login event is sent.
 */
package jp.miveza.hamiand1.tver.core.network.braze

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.braze.models.push.BrazeNotificationPayload
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.network.log.BrazeEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

object TVerBraze {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var brazeInstance: Braze? = null

    /**
     * Reads the SDK's in-app message manager singleton directly, so the answer does not depend on
     * brazeInstance having been set.
     */
    fun isDisplayingInAppMessage(): Boolean {
        val brazeInAppMessageManager = BrazeInAppMessageManager.getInstance()
        return brazeInAppMessageManager.isCurrentlyDisplayingInAppMessage
    }

    /**
     * Returns the cached client without locking. Otherwise it asks Braze for the instance bound to
     * the application context, so a passed Activity is not kept, and stores it for later calls.
     */
    fun getBrazeInstance(context: Context): Braze = brazeInstance
            ?: synchronized(this) {
                Braze.getInstance(context.applicationContext).also { braze ->
                    brazeInstance = braze
                }
            }

    private val TAG = javaClass.simpleName

    /**
     * Switches the Braze user to the id chosen by getUserId. Because of the ?. call, nothing
     * happens if getBrazeInstance has never run.
     */
    fun changeBrazeUser(tVerSDKProfile : TVerSDKProfile) {
        var userId = getUserId(tVerSDKProfile)
        Timber.d("$TAG changeBrazeUser userId:$userId $brazeInstance ")
        brazeInstance?.changeUser(userId)
    }

    /**
     * Sends the login event only for a logged-in profile; a missing platformUid is sent as an
     * empty string.
     */
    fun loginProcess(context: Context?, tVerSDKProfile: TVerSDKProfile) {
        if (tVerSDKProfile.isLoggedIn()) {
            BrazeEvent.sendLoginEvent(context, tVerSDKProfile.platformUid ?: "")
        }
    }

    /**
     * A logged-in profile is identified by memberId, any other profile by platformUid. Either may
     * be null, and the result goes straight to changeUser.
     */
    private fun getUserId(tVerSDKProfile: TVerSDKProfile) : String? {
        return if (tVerSDKProfile.isLoggedIn()) tVerSDKProfile.memberId
        else tVerSDKProfile.platformUid
    }

    /**
     * Almost every value is written as a string. Null fields fall back to an empty string, and
     * numbers and booleans use their text form, e.g. flushMinMinutes 5 becomes "5" and isPushStory
     * false becomes "false".
     */
    fun getBrazeNotificationPayload(parsedData: BrazeNotificationPayload): JsonObject {
        return buildJsonObject {
            // Captured so the outer builder stays reachable inside with(parsedData), where bare
            // names resolve against the payload.
            val jsonBuilder = this
            with(parsedData) {
                jsonBuilder.put("accentColor", "${accentColor ?: ""}")
                // The helper returns null for an empty list, and the elvis branch then writes an
                // empty string under the same key, so the key is always present.
                getActionButtonsJson(actionButtons)?.also {
                    jsonBuilder.put("actionButtons", it)
                } ?: jsonBuilder.put("actionButtons", "")
                jsonBuilder.put("bigImageUrl", "${bigImageUrl ?: ""}")
                jsonBuilder.put("bigSummaryText", "${bigSummaryText ?: ""}")
                jsonBuilder.put("bigTitleText", "${bigTitleText ?: ""}")
                // Extras land in the same top-level object here. Since put replaces an existing
                // key, an extra named like an earlier field (e.g. bigTitleText) replaces it, and a
                // later field of the same name replaces the extra.
                getCustomKVPJson(jsonBuilder, brazeExtras)
                jsonBuilder.put("campaignId", "${campaignId ?: ""}")
                jsonBuilder.put("contentCardSyncData", "${contentCardSyncData ?: ""}")
                jsonBuilder.put("contentCardSyncUserId", "${contentCardSyncUserId ?: ""}")
                jsonBuilder.put("contentText", "${contentText ?: ""}")
                getConversationMessageJson(conversationMessages)?.also {
                    jsonBuilder.put("conversationMessages", it)
                } ?: jsonBuilder.put("conversationMessages", "")
                jsonBuilder.put("conversationReplyPersonId", "${conversationReplyPersonId ?: ""}")
                jsonBuilder.put("conversationShortcutId", "${conversationShortcutId ?: ""}")
                jsonBuilder.put("customNotificationId", "${customNotificationId ?: ""}")
                jsonBuilder.put("deeplink", "${deeplink ?: ""}")
                jsonBuilder.put("flushMaxMinutes", "$flushMaxMinutes")
                jsonBuilder.put("flushMinMinutes", "$flushMinMinutes")
                jsonBuilder.put("isConversationalPush", "$isConversationalPush")
                jsonBuilder.put("isInlineImagePush", "$isInlineImagePush")
                jsonBuilder.put("isNewlyReceivedPushStory", "$isNewlyReceivedPushStory")
                jsonBuilder.put("isPushDeliveryEnabled", "$isPushDeliveryEnabled")
                jsonBuilder.put("isPushStory", "$isPushStory")
                jsonBuilder.put("isUninstallTrackingPush", "$isUninstallTrackingPush")
                jsonBuilder.put("largeIcon", "${largeIcon ?: ""}")
                jsonBuilder.put("notificationBadgeNumber", "${notificationBadgeNumber ?: ""}")
                jsonBuilder.put("notificationCategory", "${notificationCategory ?: ""}")
                jsonBuilder.put("notificationChannelId", "${notificationChannelId ?: ""}")
                jsonBuilder.put("notificationPriorityInt", "${notificationPriorityInt ?: ""}")
                jsonBuilder.put(
                    "notificationReceivedTimestampMillis",
                    "${notificationReceivedTimestampMillis ?: ""}"
                )
                jsonBuilder.put("notificationSound", "${notificationSound ?: ""}")
                jsonBuilder.put("notificationVisibility", "${notificationVisibility ?: ""}")
                jsonBuilder.put("publicNotificationExtras", "${publicNotificationExtras ?: ""}")
                jsonBuilder.put("pushDuration", "${pushDuration ?: ""}")
                jsonBuilder.put("pushStoryPageIndex", "$pushStoryPageIndex")
                getPushStoryPageJson(pushStoryPages)?.also {
                    jsonBuilder.put("pushStoryPages", it)
                } ?: jsonBuilder.put("pushStoryPages", "")
                jsonBuilder.put("shouldFetchTestTriggers", "$shouldFetchTestTriggers")
                jsonBuilder.put("shouldRefreshFeatureFlags", "$shouldRefreshFeatureFlags")
                jsonBuilder.put("summaryText", "${summaryText ?: ""}")
                jsonBuilder.put("titleText", "${titleText ?: ""}")
            }
        }
    }

    /**
     * Wraps the buttons in an inner object under the key "actionButton" and puts each button's
     * fields into it. actionIndex stays numeric; the other fields become strings with an
     * empty-string fallback.
     */
    private fun getActionButtonsJson(actionButtons: List<BrazeNotificationPayload.ActionButton>): JsonObject? {
        if (actionButtons.isEmpty()) {
            return null
        }
        return buildJsonObject {
            put("actionButton", buildJsonObject {
                for (item in actionButtons) {
                    with(item) {
                        put("actionId", "${actionId ?: ""}")
                        put("actionIndex", actionIndex)
                        put("text", "${text ?: ""}")
                        put("type", "${type ?: ""}")
                        put("uri", "${uri ?: ""}")
                        put("useWebview", "${useWebview ?: ""}")
                    }
                }
            })
        }
    }

    /**
     * Same shape as getActionButtonsJson under "conversationMessage"; timestamp is written as a
     * number.
     */
    private fun getConversationMessageJson(conversationMessages: List<BrazeNotificationPayload.ConversationMessage>): JsonObject? {
        if (conversationMessages.isEmpty()) {
            return null
        }
        return buildJsonObject {
            put("conversationMessage", buildJsonObject {
                for (item in conversationMessages) {
                    with(item) {
                        put("message", "${message ?: ""}")
                        put("personId", "${personId ?: ""}")
                        put("timestamp", timestamp)
                    }
                }
            })
        }
    }

    /**
     * Same pattern under "pushStoryPage"; actionIndex and both gravity values stay numeric.
     */
    private fun getPushStoryPageJson(pushStoryPages: List<BrazeNotificationPayload.PushStoryPage>): JsonObject? {
        if (pushStoryPages.isEmpty()) {
            return null
        }
        return buildJsonObject {
            put("pushStoryPage", buildJsonObject {
                for (item in pushStoryPages) {
                    with(item) {
                        put("actionIndex", actionIndex)
                        put("bitmapUrl", "${bitmapUrl ?: ""}")
                        put("campaignId", "${campaignId ?: ""}")
                        put("deeplink", "${deeplink ?: ""}")
                        put("storyPageId", "${storyPageId ?: ""}")
                        put("subtitle", "${subtitle ?: ""}")
                        put("subtitleGravity", subtitleGravity)
                        put("title", "${title ?: ""}")
                        put("titleGravity", titleGravity)
                        put("useWebview", "${useWebview ?: ""}")
                    }
                }
            })
        }
    }

    /**
     * Copies the push extras into the given builder, which is also returned. A null Bundle leaves
     * the builder unchanged. Null values and types other than Boolean, Int and String are skipped,
     * so a Long or Double extra never reaches the JSON.
     */
    private fun getCustomKVPJson(
        jsonObjectBuilder: JsonObjectBuilder,
        customKvp: Bundle?
    ): JsonObjectBuilder {
        if (customKvp != null) {
            val keyList = customKvp.keySet()
            for (key in keyList) {
                val element: Any? = customKvp.get(key)
                if (element != null) {
                    when (element) {
                        is Boolean -> {
                            // Booleans are stored as text, "true" or "false", matching how the
                            // payload's own flags are written.
                            jsonObjectBuilder.put(key, "$element")
                        }
                        is Int -> {
                            jsonObjectBuilder.put(key, element)
                        }
                        is String -> {
                            // Digit-only strings are stored as numbers; others as plain strings
                            val pattern = "[^0-9]+".toRegex()
                            // The regex matches any non-digit character, so a sign or a space
                            // keeps the value a string: "42" becomes the number 42, while "-5" and
                            // "4 2" stay strings.
                            if (!pattern.containsMatchIn(element)) {
                                // Digit-only text too large for Int, such as "3000000000", makes
                                // toIntOrNull return null, so the value is kept as a string.
                                val intValue = element.toIntOrNull()
                                if (intValue != null) {
                                    jsonObjectBuilder.put(key, intValue)
                                } else {
                                    jsonObjectBuilder.put(key, "$element")
                                }
                            } else {
                                jsonObjectBuilder.put(key, "$element")
                            }
                        }
                    }
                }
            }
        }

        // The caller ignores this return value, because the entries are already written into the
        // builder it passed in.
        return jsonObjectBuilder
    }
}
