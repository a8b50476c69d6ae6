/*
 * Central analytics sender that passes user actions to several SDKs: Adjust events, Google
 * Analytics hits, TVerTag event, view and feature-flag logs, and user attributes. The string
 * constants give the shared category, action, label and screen-name vocabulary that callers pass
 * in. injectContext must run before any Google Analytics send, because that path reads the
 * application context held in a lateinit field. Each TVerTag method builds an EventLogParams
 * chain, echoes every field to Timber debug output, then hands the params to TVerTag.
 */
package jp.miveza.hamiand1.tver.core.network.log

import android.app.Application
import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.EventLogParams
import jp.co.renmeto.sdk.data.TVerSDKProfile

import timber.log.Timber

object TVerLog {

    const val LABEL_CLOSE = "close"
    const val LABEL_SWIPE = "swipe"
    const val LABEL_OUTSIDE = "outside"

    const val CATEGORY_PLAYER = "player"
    const val ACTION_PLAY = "play"
    const val ACTION_CAST = "cast"
    const val ACTION_IS_STILL_WATCHING_YES = "is_still_watching/yes"
    const val ACTION_IS_STILL_WATCHING_NO = "is_still_watching/no"

    const val CATEGORY_LOG = "log"
    const val ACTION_WEBVIEW_BACK = "webview/back"
    const val ACTION_WEBVIEW_FORWARD = "webview/forward"
    const val ACTION_WEBVIEW_CLOSE = "webview/close"
    const val ACTION_BUTTON_BACK = "button/back"

    const val ACTION_PUSH_RECEIVE = "push/receive"
    const val ACTION_PUSH_OPEN = "push/open"

    const val CATEGORY_APP = "app"
    const val ACTION_MAIN_ONLY_ON = "main_only/on"
    const val ACTION_MAIN_ONLY_OFF = "main_only/off"
    const val ACTION_PRIVACY_POLICY_ACCEPT = "privacypolicy/accept"
    const val THEME_SYSTEM = "system"
    const val THEME_LIGHT = "light"
    const val THEME_DARK = "dark"

    /**
     * Actions under the user category are written as object/verb pairs such as like/add and
     * like/remove. sendUserAttributes below pairs this category with ACTION_ATTRIBUTES.
     */
    const val CATEGORY_USER = "user"
    const val ACTION_ALERT_ADD = "alert/add"
    const val ACTION_ALERT_REMOVE = "alert/remove"
    const val ACTION_FAV_GROUP_ON = "fav_group/on"
    const val ACTION_FAV_GROUP_OFF = "fav_group/off"
    const val ACTION_LATER_ADD = "later/add"
    const val ACTION_LATER_REMOVE = "later/remove"
    const val ACTION_LIKE_ADD = "like/add"
    const val ACTION_LIKE_REMOVE = "like/remove"
    const val ACTION_ATTRIBUTES = "attributes"
    const val ACTION_FAVORITE_ADD = "fav/add"
    const val ACTION_FAVORITE_REMOVE = "fav/remove"
    const val ACTION_RESUME_REMOVE = "resume/remove"
    const val ACTION_INTERESTS_ADD = "interests/add"

    const val SCREEN_NAME_NOTIFICATION_VIEW = "/notification_view"
    const val SCREEN_NAME_NOTIFICATIONS_VIEW = "/notifications_view/push"

    const val ACTION_RECOMMEND_REQUEST = "recommend/request"
    const val ACTION_RECOMMEND_RESPONSE = "recommend/response"
    const val ACTION_RECOMMEND_VISIBLE = "recommend/visible"

    const val PLATFORM_UID = "platform_uid"

    const val DESCRIPTION_OPEN = "description/open"
    const val DESCRIPTION_CLOSE = "description/close"

    const val ACTION_VIEW = "view"
    const val ACTION_CLICK = "click"
    const val ACTION_FLICK = "flick"
    const val ACTION_SWIPE = "swipe"
    const val ACTION_INFO = "info"
    const val ACTION_SHARE = "share"
    const val ACTION_SWIPE_BACK = "swipe/back"

    /**
     * Selects the branch taken in sendEvent. EVENT and VIEW both go out as a Google Analytics
     * event hit, and AD sends nothing.
     */
    enum class GAType(val type: String) {
        VIEW("view"), EVENT("event"), AD("ad")
    }

    /**
     * Holds the application context rather than an Activity, so keeping it in this object does not
     * tie it to any screen's lifetime. Reading it before injectContext has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    fun injectContext(application: Application) {
        applicationContext = application.applicationContext
    }

    /**
     * Adjust用ログ
     *
     * @param screenName Adjust global partner parameters
     * @param parameterSystem Adjustイベントトークン
     * @param adjustCallbackParameters Adjust event callback パラメーターKey, Value 値が空のものは送信しない
     */
    fun sendEventForAdjust(
        screenName: String = "",
        parameterSystem: String = "",
        adjustCallbackParameters: List<Pair<String, String>>? = null
    ) {
        // The event token is passed as given. Callback pairs whose value is empty are skipped; for
        // example, [("id","12"),("ref","")] adds only id.
        val event = AdjustEvent(parameterSystem).apply {
            adjustCallbackParameters?.forEach { current ->
                if (!current.second.isNullOrEmpty()) {
                    addCallbackParameter(current.first, current.second)
                }
            }
        }
        Adjust.trackEvent(event)
        // Called after trackEvent under the key screen_name, so the value goes into Adjust's
        // global partner parameters rather than into this event's callback parameters.
        Adjust.addGlobalPartnerParameter("screen_name", screenName)
    }

    /**
     * GAログ
     *
     * @param typeGA イベントログ種別。基本EVENT。
     * @param categoryGA イベントのカテゴリ
     * @param actionGA イベントの操作
     * @param labelGA イベントの詳細ラベル
     */
    @Deprecated(message = "Will separate methods for each log")
    fun sendEvent(
        useGA: Boolean = false,
        useAdjust: Boolean = false,
        screenName: String = "",
        gaType: GAType = GAType.EVENT,
        category: String = CATEGORY_APP,
        action: String = "",
        label: String = "",
        /** Adjustイベントトークン */
        parameterSystem: String = "",
        /** Adjust event callback　パラメーターKey, Value ※値が空のものは送信しない */
        adjustCallbackParameters: List<Pair<String, String>>? = null
    ) {
        // Adjust and GA are independent switches, and both are off by default, so a call that sets
        // neither useGA nor useAdjust sends nothing.
        if (useAdjust) {
            val event = AdjustEvent(parameterSystem).apply {
                adjustCallbackParameters?.forEach { current ->
                    if (!current.second.isNullOrEmpty()) {
                        addCallbackParameter(current.first, current.second)
                    }
                }
            }
            Adjust.trackEvent(event)
            Adjust.addGlobalPartnerParameter("screen_name", screenName)
        }
        if (useGA) {
            when (gaType) {
                GAType.EVENT, GAType.VIEW -> {
                    // VIEW also takes this path, so it is recorded as an event hit carrying the
                    // given category, action and label, never as a screen view. A null platformUid
                    // on the current profile becomes an empty dimension value.
                    val tracker: Tracker
                    val firstGAToken = "UA-00000000-0"
                    // A new tracker is built on every call, with advertising ID collection on and
                    // a session timeout of 1800 seconds, which is 30 minutes.
                    with(GoogleAnalytics.getInstance(applicationContext)) {
                        tracker = newTracker(firstGAToken).apply {
                            enableAdvertisingIdCollection(true)
                            setSessionTimeout(1800L)
                        }

                    }
                    // カスタムディメンション 1: platform_uid, 2: 端末種別
                    tracker.send(
                        HitBuilders.EventBuilder()
                            .setCategory(category)
                            .setCustomDimension(1, TVer.getCurrentProfile().platformUid ?: "")
                            .setCustomDimension(2, "android")
                            .setAction(action)
                            .setLabel(label)
                            .build()
                    )
                }
                GAType.AD -> {
                    // ADは送信しない
                }
            }
        }
    }

    /**
     * ユーザーAttributesを送信する
     */
    fun sendUserAttributes(
        profile: TVerSDKProfile,
        screenName: String
    ) {
        // Hyphens are removed, and a six-character result is padded to a full date. For example,
        // "1990-05" becomes "199005" and then "19900501", while "1990-05-12" becomes "19900512". A
        // null birthday sends "".
        val birthday = profile.profileBirthday?.replace("-", "")?.let {
            if (it.length == 6) "${it}01" else it
        } ?: ""
        val zipCode = profile.profileZipCode
        val gender = profile.profileGender

        // The custom payload is a JSON object built with string templates under the keys
        // birth_yyyymm01, post_code and gender_code. The zip code and gender are inserted as
        // given.
        sendTVerTagEvent(
            screenName = screenName,
            category = CATEGORY_USER,
            action = ACTION_ATTRIBUTES,
            label = "",
            custom = """{"birth_yyyymm01":"$birthday","post_code":"$zipCode","gender_code":"$gender"}"""
        )
    }

    /**
     * TVerTag Event
     *
     * @param category イベントのカテゴリ
     * @param action イベントの操作
     * @param label イベントの詳細ラベル
     * @param custom 追加のパラメータ
     */
    fun sendTVerTagEvent(
        screenName: String,
        category: String,
        action: String,
        label: String = "",
        custom: String? = null
    ) {
        // The fields are set in one chain, logged line by line to Timber, then sent with
        // sendEventLog. The Timber output appears only where a tree has been planted.
        EventLogParams()
            .setScreenName(screenName)
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setCustom(custom)
            .let {
                Timber.d("---------- TVerTag Event ログ 開始 ----------")
                Timber.d("screenName: $screenName")
                Timber.d("type: EVENT")
                Timber.d("category: $category")
                Timber.d("action: $action")
                Timber.d("label: $label")
                Timber.d("custom: $custom")
                Timber.d("---------- TVerTag Event ログ 終了 ----------")
                TVerTag.sendEventLog(it)
            }
    }

    /**
     * TVerTag View
     *
     * @param label イベントの詳細ラベル
     * @param custom 追加のパラメータ
     */
    fun sendTVerTagView(
        screenName: String,
        label: String = "",
        custom: String? = null
    ) {
        // The category is always app and the action always screen_view, so only label and custom
        // vary between calls to this overload.
        EventLogParams()
            .setScreenName(screenName)
            .setCategory(CATEGORY_APP)
            .setAction("screen_view")
            .setLabel(label)
            .setCustom(custom)
            .let {
                Timber.d("---------- TVerTag View ログ 開始 ----------")
                Timber.d("screenName: $screenName")
                Timber.d("type: VIEW")
                Timber.d("label: $label")
                Timber.d("custom: $custom")
                Timber.d("---------- TVerTag View ログ 終了 ----------")
                TVerTag.sendViewLog(it)
            }
    }

    /**
     * TVerTag View
     *
     * @param label イベントの詳細ラベル
     * @param entryPoint 画面への遷移元(リファラーとして送る)
     */
    @JvmName("sendTVerTagViewWithEntryPoint")
    fun sendTVerTagView(
        screenName: String,
        label: String? = "",
        entryPoint: String?
    ) {
        // Sets the referrer before the view is sent. A null label becomes "", and custom is left
        // null. @JvmName keeps this signature from clashing on the JVM with the label/custom
        // overload, and naming entryPoint in a Kotlin call selects this overload, since no other
        // has that parameter.
        TVerTag.setReferrer(entryPoint)
        // Only two Strings are passed, so this resolves to the label/custom overload above, not
        // the category/action one.
        sendTVerTagView(screenName, label.orEmpty())
    }

    /**
     * TVerTag View
     *
     * @param category イベントのカテゴリ
     * @param action イベントの操作
     * @param label イベントの詳細ラベル
     * @param custom 追加のパラメータ
     */
    fun sendTVerTagView(
        screenName: String,
        category: String,
        action: String,
        label: String = "",
        custom: String? = null
    ) {
        // Unlike the view overload above, the category and action come from the caller, yet the
        // params still go to sendViewLog, not sendEventLog.
        EventLogParams()
            .setScreenName(screenName)
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setCustom(custom)
            .let {
                Timber.d("---------- TVerTag View ログ 開始 ----------")
                Timber.d("screenName: $screenName")
                Timber.d("type: VIEW")
                Timber.d("category: $category")
                Timber.d("action: $action")
                Timber.d("label: $label")
                Timber.d("custom: $custom")
                Timber.d("---------- TVerTag View ログ 終了 ----------")
                TVerTag.sendViewLog(it)
            }
    }

    /**
     * TVerTag Feature Flag
     *
     * @param isNew newかoldかの振り分け結果
     * @param label ラベル
     */
    fun sendTVerTagFeatureFlagEvent(isNew: Boolean, label: String) {
        // Only logs and forwards: isNew and label go to sendUserFirebaseBucketLog, with no
        // EventLogParams and no screen name.
        Timber.d("---------- TVerTag FeatureFlag ログ 開始 ----------")
        Timber.d("label: $label")
        Timber.d("isNew: $isNew")
        Timber.d("---------- TVerTag FeatureFlag ログ 終了 ----------")
        TVerTag.sendUserFirebaseBucketLog(isNew, label)
    }
}
