/*
 * Public entry to the SDK. initSdk stores the context, space id and CDN base URL and opens the
 * Room database behind ProfileRepository. On the executor it then fetches the API settings, loads
 * the saved profiles, registers a platform user when the current profile has none, saves, syncs
 * the server clock and sets initialized. Member and questionnaire calls capture
 * ProfileStore.currentProfile on the caller's thread, run the Profile or QuestionnaireApi work
 * through runInBackground, and post a result or a TVerSDKError to the main thread. Login and
 * signup open a web screen whose callback URL goes to LoginCallbackHandler; the profiles it
 * returns come back through the shared loginCallback into applyWebViewResponse.
 */
package app.session

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.room.Room
import api.member.ApiException
import api.member.ApiHost
import api.member.DeviceIdentityParser
import api.member.ApiError
import api.member.ApiResponse
import api.member.MemberApi
import api.member.PlatformUserApi
import config.ApiEndpoint
import http.client.HttpClient
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.LoginState
import jp.co.renmeto.sdk.callback.LoginStateChangeListener
import jp.co.renmeto.sdk.callback.QuestionnaireCallback
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.callback.TVerSDKRemoveMemberCallback
import jp.co.renmeto.sdk.callback.TVerSDKRequestMemberDeletionCallback
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.core.database.SDKDatabase
import jp.co.renmeto.sdk.data.InitConfig
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.renmeto.sdk.data.UserProfile
import org.json.JSONException
import org.json.JSONObject

/**
 * The implementation behind TVer: keeps the profiles (ProfileStore, saved through
 * ProfileRepository), calls the member and platform-user APIs on the background executor and
 * answers on the main thread. The API base URLs come from setting.json on the CDN endpoint of
 * InitConfig.
 */
object TVerSDK {
    /**
     * Receives every error routed through notifyError, on the main thread. While it is null those
     * errors are dropped.
     */
    @JvmStatic
    var onErrorListener: TVerSDKErrorListener? = null

    /**
     * Gets onUpdate after init and after profile changes, onLoginStateChange through
     * notifyLoginStateChange, and onDelete from removeProfile. Every call is posted through
     * mainHandler.
     */
    @JvmStatic
    var onProfileListener: TVerSDKProfileListener? = null

    /**
     * Written on the executor thread and read from any thread by isInitialized. It becomes true
     * only when the whole init block succeeds; an exception on the way leaves it false.
     */
    @Volatile
    private var initialized = false
    /**
     * Sent as device_type when a platform user is created. initSdk sets it before any background
     * work starts.
     */
    private var platformType: String = ""
    /**
     * Bound to the main looper whichever thread first touches it. Every listener and callback in
     * this file is posted through it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // region init

    fun initSdk(appContext: Context, initConfig: InitConfig, platformType: String) {
        // Keeps the application context in SessionManager2 when there is one, and falls back to
        // the context passed in when applicationContext is null.
        val context = appContext.applicationContext ?: appContext
        this.platformType = platformType
        SessionManager2.applicationContext = context
        SessionManager2.spaceID = initConfig.spaceId
        // ApiEndpoint trims trailing slashes, so a base of cdn/ becomes cdn and paths that start
        // with a slash, such as /fpapp_settings.html, join with exactly one slash.
        ApiEndpoint.instance.setBaseUrl(initConfig.cdnEndpoint)
        SaltCache.loadSalt(context)
        // Only the first init builds the tversdk.db database; later inits reuse the installed
        // repository.
        if (!ProfileRepository.isSet()) {
            ProfileRepository.setInstance(
                ProfileRepository(Room.databaseBuilder(context, SDKDatabase::class.java, "tversdk.db").build())
            )
        }
        // Network and database work happen inside this block. Any exception ends it early, goes to
        // notifyError, and skips setting initialized and notifying the profile listener.
        runInBackground(::notifyError) {
            val settings = ApiSettings.fetch(ApiEndpoint.instance.getBaseUrl())
            // The API base URLs must be set before load and createPlatformUser, because
            // createPlatformUser builds its URL from PlatformUserApi.baseUrl.
            MemberApi.baseUrl = settings.memberAPIEndpoint
            PlatformUserApi.baseUrl = settings.platformAPIEndpoint
            // An endpoint placed in ApiHost.url before init is kept; the settings value only fills
            // a null.
            if (ApiHost.url == null) ApiHost.url = settings.analyticsAPIEndpoint
            // Must run before currentProfile is read, so the stored current id and profiles are
            // already in ProfileStore.
            ProfileRepository.getInstance().load()
            val profile = ProfileStore.currentProfile
            // createPlatformUser throws on failure, which stops init before the save.
            if (!profile.hasPlatformUid()) {
                createPlatformUser(profile)
            }
            // Saved whether or not new ids were fetched; the save also writes the current profile
            // id to the browser row.
            ProfileRepository.getInstance().save(profile)
            // The return value is ignored. A failed sync returns null and keeps the previous
            // offset (0 at first) without failing init.
            ServerClock.sync()
            initialized = true
            // Converted on the executor; the listener gets this TVerSDKProfile, not the live
            // Profile.
            val sdkProfile = LoginUrlBuilder.toSdkProfile(profile)
            mainHandler.post { onProfileListener?.onUpdate(sdkProfile) }
        }
    }

    fun isInitialized(): Boolean = initialized

    /** Registers the device as a platform user (the guest state) and keeps its ids. */
    private fun createPlatformUser(profile: Profile) {
        // Posts device_type and space_id to the create endpoint under PlatformUserApi.baseUrl.
        val request = HttpClient.Request(
            "POST",
            PlatformUserApi.baseUrl + "/v2/api/platform_users/create",
            mapOf("device_type" to platformType, "space_id" to SessionManager2.spaceID),
            null,
        )
        // parse returns code -9530 when the body is not JSON or has no integer code, so such a
        // body also fails the check below.
        val response = parse(request, DeviceIdentityParser)
        val result = response.result
        // A nonzero code or a missing result both throw ApiException, carrying the server's error
        // code when the body had one. runInBackground turns it into the TVerSDKError passed to
        // notifyError.
        if (response.code != 0 || result == null) {
            throw ApiException(-9501, response.error?.code, "通信エラーが発生しました。", response.response)
        }
        // Only the in-memory profile changes here; the caller saves it.
        profile.platformUid = result.platformUid
        profile.platformToken = result.platformToken
        profile.platformAdUUID = result.platformAdUUID
    }

    // endregion

    fun getCurrentProfile(): TVerSDKProfile = LoginUrlBuilder.toSdkProfile(ProfileStore.currentProfile)

    /**
     * Makes no network call; it returns the device clock plus the last offset measured by
     * ServerClock.sync.
     */
    fun getCurrentTime(): Long = ServerClock.currentServerTime()

    fun getCurrentTime(callback: GetCurrentTimeCallback) {
        runInBackground(callback::onError) {
            // A failed sync throws IllegalStateException, which is not an ApiException, so
            // callback.onError receives runInBackground's generic -9527 error.
            val time = ServerClock.sync() ?: throw IllegalStateException("current_time")
            mainHandler.post { callback.onSuccess(time) }
        }
    }

    // region login

    fun login(activity: Activity, isUiEnabled: Boolean, loginParam: String?, listener: LoginStateChangeListener?) {
        // Login and signup share openLoginView; they differ only in the start view name passed to
        // the web screen.
        openLoginView("login", activity, listener)
    }

    fun signup(activity: Activity, isUiEnabled: Boolean, loginParam: String?, listener: LoginStateChangeListener?) {
        openLoginView("signup", activity, listener)
    }

    private fun openLoginView(startView: String, activity: Activity, listener: LoginStateChangeListener?) {
        // Replaces the shared loginCallback, so results from this screen go to this listener and
        // an earlier screen's listener hears nothing more.
        loginCallback = LoginCallback(listener)
        // Start is delivered directly on the caller's thread before the dialog opens; later states
        // are posted to the main thread by LoginCallback.
        listener?.onChange(LoginState.Start)
        // Carries the space id (empty when unset), the current profile id and every complete
        // profile into the web screen's init call.
        val initParams = WebViewInitParams(
            startView,
            SessionManager2.spaceID.orEmpty(),
            ProfileStore.currentProfile.id,
            ProfileStore.completeProfiles,
            null,
            null,
            null,
        )
        // The JSON is placed directly into the script text, which openView evaluates after the
        // page loads.
        openView("/fpapp_settings.html", "window.ViewController.init(" + initParams.toJson() + ")", activity)
    }

    fun logout() {
        // Captured before the background work, so the logout applies to the profile that was
        // current at the time of the call.
        val profile = ProfileStore.currentProfile
        runInBackground(::notifyError) {
            // Logout, then save, then notify: the listener sees the profile as saved.
            Profile.logout(profile)
            Profile.save(profile)
            notifyLoginStateChange(profile)
        }
    }

    /**
     * Shows the web screen at path on the CDN in a full-screen dialog, runs initScript once it has
     * loaded, and hands tverappwvcallback:// navigations to LoginCallbackHandler.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun openView(path: String, initScript: String, activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val webView = WebView(activity)
        // JavaScript must be on for evaluateJavascript and the page's scripts; DOM storage enables
        // the page's web storage API.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Both shouldOverrideUrlLoading overloads go through handleCallbackUrl: the request form
        // is used on newer API levels and the string form on older ones.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleCallbackUrl(request.url, dialog)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handleCallbackUrl(Uri.parse(url), dialog)

            // onPageFinished can fire for each page the WebView loads, so the init script runs
            // again after any navigation that loads a new page.
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(initScript, null)
            }
        }
        // The dialog is shown before loadUrl, so the screen is visible while the page loads.
        dialog.setContentView(webView)
        dialog.show()
        // For example, base cdn and path /fpapp_settings.html load cdn/fpapp_settings.html.
        webView.loadUrl(ApiEndpoint.instance.getBaseUrl() + path)
    }

    private fun handleCallbackUrl(uri: Uri, dialog: Dialog): Boolean {
        // Other schemes return false, and the WebView loads them itself.
        if (uri.scheme != "tverappwvcallback") return false
        dialog.dismiss()
        // The constructor is called only for what it does; the object it creates is dropped.
        LoginCallbackHandler(uri)
        // Returning true stops the WebView from loading the callback URL.
        return true
    }

    /** Takes over the profiles the web screen returns and reads the member info of the current one. */
    internal fun applyWebViewResponse(response: WebViewResponse) {
        // Profiles that come back with a known id keep fields the response does not carry, such as
        // memberAdUUID, profileName and profileImageNo. A new id starts from Profile(id).
        val previous = ProfileStore.completeProfiles.associateBy { it.id }
        val profiles = response.profiles.map { p ->
            (previous[p.id] ?: Profile(p.id)).apply {
                platformUid = p.platformUid
                platformToken = p.platformToken
                platformAdUUID = p.platformAdUUID
                emailHash = p.emailHash
                tverIDHash = p.tverIDHash
                // An empty memberSid is stored as null, so an empty value and a missing one mean
                // the same thing.
                memberSid = p.memberSid?.takeIf { it.isNotEmpty() }
                profileType = p.profileType
                profileGender = p.profileGender
                profileBirthday = p.profileBirthday
                profileZipCode = p.profileZipCode
                profilePrefCode = p.profilePrefCode
            }
        }.toMutableList()
        // The store is replaced before the saves, so each save writes the new current id to the
        // browser row.
        ProfileStore.replaceAll(response.currentProfileID, profiles)
        val repository = ProfileRepository.getInstance()
        // Deletes ids that have disappeared. For example, previous a and b with response a and c
        // deletes b, then saves a and c.
        previous.keys.filter { id -> profiles.none { it.id == id } }.forEach { repository.delete(it) }
        profiles.forEach { repository.save(it) }
        val current = ProfileStore.currentProfile
        // If this fetch throws, the store and database already hold the new profiles;
        // LoginCallback.deliver then reports Canceled and an error.
        Profile.fetchProfile(current)
        repository.save(current)
    }

    // endregion

    // region member

    fun updatePassword(currentPassword: String, newPassword: String) {
        val profile = ProfileStore.currentProfile
        // Success produces no callback; only a failure reaches onErrorListener.
        runInBackground(::notifyError) { Profile.updatePassword(profile, newPassword, currentPassword) }
    }

    fun updateTVerId(newTVerId: String, password: String) {
        // These three setters share updateProfile and differ only in the Profile call.
        updateProfile { Profile.updateTverId(it, newTVerId, password) }
    }

    fun updateUserProfile(userProfile: UserProfile) {
        updateProfile { Profile.updateProfileFromUser(it, userProfile) }
    }

    fun uploadProfileImage(base64Image: String) {
        updateProfile { Profile.uploadProfileImage(it, base64Image) }
    }

    /**
     * Runs the update, saves, then posts onUpdate. If the update throws, the save and the listener
     * are skipped and the error goes to notifyError.
     */
    private fun updateProfile(update: (Profile) -> Unit) {
        val profile = ProfileStore.currentProfile
        runInBackground(::notifyError) {
            update(profile)
            Profile.save(profile)
            val sdkProfile = LoginUrlBuilder.toSdkProfile(profile)
            mainHandler.post { onProfileListener?.onUpdate(sdkProfile) }
        }
    }

    fun getMemberInfo(callback: GetMemberInfoCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            // Fetch, then save, so the database holds the server data before the callback fires.
            Profile.fetchProfile(profile)
            Profile.save(profile)
            val sdkProfile = LoginUrlBuilder.toSdkProfile(profile)
            mainHandler.post { callback.onSuccess(sdkProfile) }
        }
    }

    /**
     * Same fetch as above, but the result reaches onProfileListener.onUpdate instead of a
     * callback.
     */
    fun getMemberInfo() {
        updateProfile { Profile.fetchProfile(it) }
    }

    fun getAgreementVersion(callback: GetAgreementVersionCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            val version = Profile.fetchAgreementVersion(profile)
            mainHandler.post { callback.onSuccess(version) }
        }
    }

    fun updateAgreementVersion(value: String, callback: UpdateAgreementVersionCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            Profile.agreePrivacyPolicy(profile, value)
            mainHandler.post { callback.onSuccess() }
        }
    }

    fun getPrivacySettings(callback: GetPrivacySettingsCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            Profile.fetchPrivacySettings(profile)
            // The settings are read from the profile after fetchPrivacySettings returns, not taken
            // from a return value.
            val settings = profile.privacySettings
            mainHandler.post { callback.onSuccess(settings) }
        }
    }

    fun updatePrivacySettings(privacySettings: PrivacySettings, callback: UpdatePrivacySettingsCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            Profile.updatePrivacySettings(profile, privacySettings)
            mainHandler.post { callback.onSuccess() }
        }
    }

    /** Sends the security code to the member's address; removeMember confirms it. */
    fun requestMemberDeletion(securityCode: String, callback: TVerSDKRequestMemberDeletionCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            Profile.requestRevokeAuthCode(profile, securityCode)
            mainHandler.post { callback.onSuccess() }
        }
    }

    /** Confirms the withdrawal with the code the member received, then logs the profile out here. */
    fun removeMember(memberId: String, callback: TVerSDKRemoveMemberCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            Profile.confirmRevokeAuthCode(profile, memberId)
            // Passes Profile.handleApiError the prepared withdrawn response (code 0, error 10001),
            // so the profile goes through the same handling an API reply carrying that error would
            // trigger.
            Profile.handleApiError(profile, withdrawn)
            // Cleared after handleApiError and before the save, so the stored profile has no
            // member session.
            profile.memberSid = null
            Profile.save(profile)
            notifyLoginStateChange(profile)
            // Posted after notifyLoginStateChange's post on the same handler, so the profile
            // listener hears first.
            mainHandler.post { callback.onSuccess() }
        }
    }

    fun revoke(subject: String) {
        val profile = ProfileStore.currentProfile
        runInBackground(::notifyError) {
            Profile.revokeMembership(profile, subject)
            Profile.save(profile)
            notifyLoginStateChange(profile)
        }
    }

    fun removeProfile(profileId: String) {
        // Looks first among the complete profiles, then at the current profile. An unknown id
        // returns with no change and no callback.
        val removed = ProfileStore.completeProfiles.firstOrNull { it.id == profileId }
            ?: ProfileStore.currentProfile.takeIf { it.id == profileId }
            ?: return
        val rest = ProfileStore.completeProfiles.filter { it.id != profileId }.toMutableList()
        // If the removed profile was current, the first remaining one becomes current. For
        // example, current a with profiles a and b, removing a makes b current. Removing the last
        // profile leaves the empty string.
        val currentId = ProfileStore.currentProfileID.takeIf { it != profileId } ?: rest.firstOrNull()?.id.orEmpty()
        // The store changes at once on the caller's thread; the database delete and save happen
        // later on the executor.
        ProfileStore.replaceAll(currentId, rest)
        runInBackground(::notifyError) {
            ProfileRepository.getInstance().delete(profileId)
            // Saving the new current profile also records its id as current in the browser row.
            Profile.save(ProfileStore.currentProfile)
            // Built from the removed profile, which the store no longer holds.
            val sdkProfile = LoginUrlBuilder.toSdkProfile(removed)
            mainHandler.post { onProfileListener?.onDelete(sdkProfile) }
        }
    }

    // endregion

    // region questionnaire

    fun getQuestionnaire(callback: QuestionnaireCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            // A null result becomes IllegalStateException and reaches callback.onError as the
            // generic -9527 error.
            val questionnaire = QuestionnaireApi.service.fetchQuestionnaire(profile)
                ?: throw IllegalStateException("questionnaire")
            mainHandler.post { callback.onSuccess(questionnaire) }
        }
    }

    fun setQuestionnaire(gender: Int, birthYearMonth: String, postCode: String, grossAudience: Int, callback: QuestionnaireCallback) {
        val profile = ProfileStore.currentProfile
        runInBackground(callback::onError) {
            val questionnaire = QuestionnaireApi.service.submitQuestionnaire(
                profile,
                gender,
                birthYearMonth,
                postCode,
                grossAudience,
            ) ?: throw IllegalStateException("questionnaire")
            mainHandler.post { callback.onSuccess(questionnaire) }
        }
    }

    /** Stores the answer on the current profile and sends it as the profile questionnaire. */
    fun updateQuestionAnswer(questionAnswer: QuestionAnswer) {
        // If submitQuestionnaire throws, updateProfile skips the save and the listener, but these
        // assignments stay on the in-memory profile.
        updateProfile { profile ->
            profile.profileGender = questionAnswer.gender
            profile.profileBirthday = questionAnswer.birthday
            profile.profileZipCode = questionAnswer.zipCode
            profile.profileType = questionAnswer.type
            QuestionnaireApi.service.submitQuestionnaire(
                profile,
                questionAnswer.gender ?: 0,
                questionAnswer.birthday.orEmpty(),
                questionAnswer.zipCode.orEmpty(),
                questionAnswer.type ?: 0,
            )
        }
    }

    // endregion

    // region helpers

    private val withdrawn = ApiResponse<Any>(
        code = 0,
        error = ApiError(10001),
        request = HttpClient.Request("POST", "", null, null),
        response = HttpClient.Response(0, "", null, mapOf(), ByteArray(0), HttpClient.Request("POST", "", null, null), null),
    )

    /**
     * Both listener calls share one posted runnable and the same TVerSDKProfile, onUpdate first.
     */
    internal fun notifyLoginStateChange(profile: Profile) {
        val sdkProfile = LoginUrlBuilder.toSdkProfile(profile)
        mainHandler.post {
            onProfileListener?.onUpdate(sdkProfile)
            onProfileListener?.onLoginStateChange(sdkProfile)
        }
    }

    internal fun notifyError(error: TVerSDKError) {
        mainHandler.post { onErrorListener?.onError(error) }
    }

    /** Runs block on the SDK's executor; a failure reaches onError on the main thread. */
    private fun runInBackground(onError: (TVerSDKError) -> Unit, block: () -> Unit) {
        // Only Exception subclasses are caught; an Error thrown by block is not handled here.
        BackgroundExecutor.getExecutor().execute {
            try {
                block()
            } catch (e: ApiException) {
                // Uses the exception's errorCode when it has one, otherwise its code, with domain
                // member_api and the exception's own message.
                val error = TVerSDKError(e.errorCode ?: e.code, "member_api", e.message)
                mainHandler.post { onError(error) }
            } catch (e: Exception) {
                // Every other exception, including the IllegalStateExceptions thrown in this file,
                // becomes the same fixed -9527 SDK error, and the original message is dropped.
                val error = TVerSDKError(-9527, "SDK", "通信エラーが発生しました。")
                mainHandler.post { onError(error) }
            }
        }
    }

    private fun <T> parse(request: HttpClient.Request, parser: (JSONObject) -> T): ApiResponse<T> {
        val response = HttpClient.execute(request)
        // A body that is not JSON becomes an empty object. That fails getInt("code") below and so
        // yields the -9530 response.
        val json = try {
            JSONObject(String(response.body, Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            // optJSONObject returns null when the key is missing or its value is not an object, so
            // result and error are optional.
            val error = json.optJSONObject("error")
            val result = json.optJSONObject("result")
            ApiResponse(
                code = json.getInt("code"),
                error = if (error != null) ApiError(error.getInt("code")) else null,
                result = if (result != null) parser(result) else null,
                request = request,
                response = response,
            )
        } catch (e: JSONException) {
            // Both code and error are -9530, so callers that check code != 0 treat the reply as a
            // failure.
            ApiResponse(code = -9530, error = ApiError(-9530), result = null, request = request, response = response)
        }
    }

    // endregion
}

/** The login or settings screen that is open now, and who hears how it ended. */
internal class LoginCallback(private val listener: LoginStateChangeListener?) {
    /**
     * Each instance has its own main-thread handler, used only for state changes.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun deliver(state: LoginState) {
        // Posted to the main thread; with a null listener nothing happens.
        mainHandler.post { listener?.onChange(state) }
    }

    fun deliver(error: TVerSDKError) {
        // Errors go to the global onErrorListener, not to this screen's listener.
        TVerSDK.notifyError(error)
    }

    /** Takes over the returned profiles off the main thread, then tells the profile listener and reports Completed. */
    fun deliver(response: WebViewResponse) {
        // applyWebViewResponse makes database and network calls, so it runs on the executor.
        BackgroundExecutor.getExecutor().execute {
            try {
                TVerSDK.applyWebViewResponse(response)
            } catch (e: Exception) {
                // On failure this sends Canceled and then the error ErrorCodes gives for result
                // 24; Completed is not sent.
                deliver(LoginState.Canceled)
                deliver(createLoginError(this, 24))
                return@execute
            }
            // Reached only on success: the profile listener gets the new current profile, then the
            // state becomes Completed.
            TVerSDK.notifyLoginStateChange(ProfileStore.currentProfile)
            deliver(LoginState.Completed)
        }
    }
}

/**
 * openLoginView replaces this. The initial value has no listener, so state changes before any
 * login reach nobody, while errors still reach onErrorListener.
 */
internal var loginCallback: LoginCallback = LoginCallback(null)

/** Cancel callbacks end the screen as Canceled; any other result is an error after Canceled. */
internal fun deliverLoginResult(callback: LoginCallback, result: Int) {
    // Canceled is always sent first. An error follows only for a positive result; for example, 3
    // gives Canceled and then ErrorCodes' error for 3, while 0 gives Canceled only.
    callback.deliver(LoginState.Canceled)
    if (result > 0) callback.deliver(createLoginError(callback, result))
}

/**
 * Both code and message come from ErrorCodes for the same result number, with domain SDK.
 */
internal fun createLoginError(callback: LoginCallback, result: Int): TVerSDKError =
    TVerSDKError(ErrorCodes.getErrorCode(result), "SDK", ErrorCodes.getErrorMessage(result))
