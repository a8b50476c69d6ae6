/*
 * Exposes the SDK's public entry points as one Java-callable object whose methods mostly forward
 * to TVerSDK, ProfileStore, ServerClock and ProfileMapper. Stored profiles flow from ProfileStore
 * through ProfileMapper into TVerSDKProfile values for callers. Login, privacy and agreement calls
 * go to TVerSDK together with the caller's callback. The nested Develop object reaches into lower
 * layers directly: it swaps in an in-memory database, runs sign-up and login through
 * SessionManager2 and MemberApi, and wipes stored state. The nested Validations object holds local
 * input checks plus one asynchronous postal-code lookup.
 */
package jp.co.renmeto.sdk

import android.content.Context
import androidx.room.Room
import api.member.ApiHost
import api.MemberApi
import http.client.HttpClient
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.callback.GetLoginURLCallback
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.TVLoginCallback
import jp.co.renmeto.sdk.callback.TVerSDKCallback
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.callback.UpdateQuestionAnswerCallback
import jp.co.renmeto.sdk.callback.VerifyPinCodeCallback
import jp.co.renmeto.sdk.core.database.SDKDatabase
import jp.co.renmeto.sdk.data.InitConfig
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import session.BirthdayValidator
import app.session.PostalCodeLookup
import app.session.Profile
import session.ProfileMapper
import app.session.ProfileRepository
import app.session.ProfileStore
import app.session.ServerClock
import app.session.SessionManager2
import app.session.TVerSDK
import java.util.Objects

public object TVerTV {
    @JvmField
    public var VERSION: String = "d1cbe1a"

    /**
     * A null suspended flag on the current profile counts as not suspended, and hasPinCode below
     * applies the same null-to-false rule.
     */
    @JvmStatic
    public fun accountIsSuspended(): Boolean { return TVerSDK.getCurrentProfile().suspended ?: false }

    /**
     * Only raises the loginCancelled flag on TVerSDK, so it takes effect only where that flag is
     * read.
     */
    @JvmStatic
    public fun cancelLogin() { TVerSDK.loginCancelled = true }

    /**
     * Synchronous read from ServerClock, whereas the overload taking a GetCurrentTimeCallback goes
     * through TVerSDK.
     */
    @JvmStatic
    public fun getCurrentTime(): Long { return ServerClock.currentServerTime() }

    /**
     * Returns null in two cases. The first is when no stored profile has this id, which also sends
     * error 16 through notifyError. The second is when the lookup or the mapping throws; that
     * exception is swallowed and no error is reported.
     */
    @JvmStatic
    public fun getProfile(profileId: String): TVerSDKProfile? {
        var profile: TVerSDKProfile? = null
        try {
            val stored = ProfileStore.findProfile(profileId)
            if (stored == null) {
                // error code 16 is reported when no profile has this id
                TVerSDK.notifyError(TVerSDK.createError(16))
            } else {
                profile = ProfileMapper.toSdkProfile(stored)
            }
        } catch (e: Exception) {
        }
        return profile
    }

    @JvmStatic
    public fun getProfileImage(): String? { return TVerSDK.getCurrentProfile().tvProfileImageURL }

    @JvmStatic
    public fun getProfileName(): String? { return TVerSDK.getCurrentProfile().profileName }

    /**
     * Reads memberSid from ProfileStore's current profile rather than from
     * TVerSDK.getCurrentProfile like the neighbouring getters.
     */
    @JvmStatic
    public fun getSessionId(): String? { return ProfileStore.currentProfile().memberSid }

    @JvmStatic
    public fun hasPinCode(): Boolean { return TVerSDK.getCurrentProfile().hasPinCode ?: false }

    /**
     * Both listeners are assigned only after TVerSDK.init returns, and both are overwritten even
     * when null. The two-argument overload leaves previously set listeners untouched.
     */
    @JvmStatic
    public fun init(context: Context, config: InitConfig, profileListener: TVerSDKProfileListener?, errorListener: TVerSDKErrorListener?) { TVerSDK.init(context,config); TVerSDK.errorListener = errorListener; TVerSDK.profileListener = profileListener }

    @JvmStatic
    public fun isLoggedIn(): Boolean { return TVerSDK.getCurrentProfile().isLoggedIn }

    // up to six profiles can be stored
    @JvmStatic
    public fun isProfileAddable(): Boolean { return ProfileStore.listProfiles().size < 6 }

    /**
     * Maps every stored profile through ProfileMapper into a new array, so an empty store gives an
     * empty array. Develop.getAllProfiles does the same but returns a List.
     */
    @JvmStatic
    public fun listProfiles(): Array<TVerSDKProfile> { return ProfileStore.listProfiles().map { ProfileMapper.toSdkProfile(it) }.toTypedArray() }

    /**
     * A missing "new_user" key reads as true, so this stays true until
     * something stores false. Develop.reset removes the key, which makes it true again.
     */
    @JvmStatic
    public fun newlyUser(context: Context): Boolean { return context.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE).getBoolean("new_user",true) }

    /**
     * Passing null here or to setOnProfileChangeListener clears the listener stored on TVerSDK.
     */
    @JvmStatic
    public fun setOnErrorListener(errorListener: TVerSDKErrorListener?) { TVerSDK.errorListener = errorListener }

    @JvmStatic
    public fun setOnProfileChangeListener(profileListener: TVerSDKProfileListener?) { TVerSDK.profileListener = profileListener }

    @JvmStatic
    public fun createAndSelectProfile() { TVerSDK.createAndSelectProfile() }

    @JvmStatic
    public fun getAgreementVersion(callback: GetAgreementVersionCallback) { TVerSDK.getAgreementVersion(callback) }

    /**
     * Returns TVerSDK's current profile, the same source that most of the getters above read.
     */
    @JvmStatic
    public fun getCurrentProfile(): TVerSDKProfile { return TVerSDK.getCurrentProfile() }

    @JvmStatic
    public fun getCurrentTime(callback: GetCurrentTimeCallback) { TVerSDK.getCurrentTime(callback) }

    @JvmStatic
    public fun getLoginUrl(redirectUrl: String, callback: GetLoginURLCallback) { TVerSDK.getLoginUrl(redirectUrl, callback) }

    @JvmStatic
    public fun getMemberInfo() { TVerSDK.getMemberInfo() }

    @JvmStatic
    public fun getMemberInfo(callback: GetMemberInfoCallback) { TVerSDK.getMemberInfo(callback) }

    /**
     * Each method that takes a callback hands it straight to TVerSDK, so when and on which thread
     * it fires is decided there.
     */
    @JvmStatic
    public fun getPrivacySettings(callback: GetPrivacySettingsCallback) { TVerSDK.getPrivacySettings(callback) }

    @JvmStatic
    public fun getPrivacySettings(profile: TVerSDKProfile, callback: GetPrivacySettingsCallback) { TVerSDK.getPrivacySettings(profile, callback) }

    @JvmStatic
    public fun init(context: Context, config: InitConfig) { TVerSDK.init(context, config) }

    @JvmStatic
    public fun isInitialized(): Boolean { return TVerSDK.isInitialized() }

    @JvmStatic
    public fun logout() { TVerSDK.logout() }

    @JvmStatic
    public fun removeProfile(profileId: String) { TVerSDK.removeProfile(profileId) }

    @JvmStatic
    public fun selectProfile(profileId: String) { TVerSDK.selectProfile(profileId) }

    @JvmStatic
    public fun setProfileName(profileId: String, name: String) { TVerSDK.setProfileName(profileId, name) }

    @JvmStatic
    public fun updateAgreementVersion(version: String, callback: UpdateAgreementVersionCallback) { TVerSDK.updateAgreementVersion(version, callback) }

    @JvmStatic
    public fun updatePrivacySettings(settings: PrivacySettings, callback: UpdatePrivacySettingsCallback) { TVerSDK.updatePrivacySettings(settings, callback) }

    @JvmStatic
    public fun updatePrivacySettings(profile: TVerSDKProfile, settings: PrivacySettings, callback: UpdatePrivacySettingsCallback) { TVerSDK.updatePrivacySettings(profile, settings, callback) }

    /**
     * This overload passes no callback and names no profile, unlike the three-argument form below.
     */
    @JvmStatic
    public fun updateQuestionAnswer(answer: QuestionAnswer) { TVerSDK.updateQuestionAnswer(answer) }

    @JvmStatic
    public fun updateQuestionAnswer(profile: TVerSDKProfile, answer: QuestionAnswer, callback: UpdateQuestionAnswerCallback) { TVerSDK.updateQuestionAnswer(profile, answer, callback) }

    @JvmStatic
    public fun verifyPinCode(pinCode: String, callback: VerifyPinCodeCallback) { TVerSDK.verifyPinCode(pinCode, callback) }

    @JvmStatic
    public fun waitForLogin(callback: TVLoginCallback) { TVerSDK.waitForLogin(callback) }

    /**
     * Development helpers that skip TVerSDK and touch storage, HTTP settings and member APIs
     * directly.
     */
    public object Develop {
        /**
         * Builds an in-memory Room database, so nothing survives the process, registers it with
         * ProfileRepository and then clears its tables. Room's clearAllTables must not be called
         * on the main thread.
         */
        @JvmStatic
        public fun buildTestDB(context: Context) {
            val db = Room.inMemoryDatabaseBuilder(context, SDKDatabase::class.java).build()
            ProfileRepository.init(db)
            ProfileRepository.getInstance().database.clearAllTables()
        }

        @JvmStatic
        public fun copyProfile(profile: TVerSDKProfile): TVerSDKProfile { return profile.copy() }

        @JvmStatic
        public fun debug(debug: Boolean) { HttpClient.debug = debug }

        @JvmStatic
        public fun getAllProfiles(): List<TVerSDKProfile> { return ProfileStore.listProfiles().map { ProfileMapper.toSdkProfile(it) } }

        /**
         * Expects the current profile from TVer to carry a platform uid and token. These asserts
         * only run when JVM assertions are enabled. SessionManager2.login yields the session id,
         * which is then confirmed with TVerSDK's app auth code and secret. requireNonNull throws
         * if either is null, but only after the login call has already run.
         */
        @JvmStatic
        public fun login(userName: String?, password: String?) {
            assert(TVer.getCurrentProfile().platformUid != null)
            assert(TVer.getCurrentProfile().platformToken != null)
            val loginProfile = SessionManager2.login(TVer.getCurrentProfile().platformUid, userName, password)
            MemberApi.confirmTVAppAuthCode(loginProfile.memberSid, Objects.requireNonNull(TVerSDK.appAuthCode), Objects.requireNonNull(TVerSDK.appAuthSecret))
        }

        /**
         * updatePinState runs only if registerPinCode returns normally, so a thrown error leaves
         * the profile's pin state as it was. With assertions disabled, the !! is what stops a null
         * session id.
         */
        @JvmStatic
        public fun registerPinCode(pinCode: String) {
            val profile = ProfileStore.currentProfile()
            val memberSid: String? = profile.memberSid
            assert(memberSid != null)
            MemberApi.registerPinCode(memberSid!!, pinCode)
            Profile.updatePinState(profile)
        }

        /**
         * Removing new_user makes newlyUser report true again. apply writes that change
         * asynchronously, while clearAllTables runs on the calling thread, which must not be the
         * main thread.
         */
        @JvmStatic
        public fun reset(context: Context) {
            context.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE).edit().remove("new_user").apply()
            ProfileRepository.getInstance().database.clearAllTables()
        }

        /**
         * Overwrites ApiHost.analyticsEndpoint without checking the value's format.
         */
        @JvmStatic
        public fun setAnalyticsAPIEndpoint(endpoint: String) { ApiHost.analyticsEndpoint = endpoint }

        /**
         * gender!! throws before any network call when gender is null. SessionManager2.signUp
         * takes gender between birthday and zipCode, unlike this method's parameter order. As in
         * login, the auth code and secret are checked only after sign-up has completed.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        public fun signup(userName: String?, tverId: String?, birthday: String?, zipCode: String?, gender: Int?, prefCode: String?, email: String?) {
            assert(TVer.getCurrentProfile().platformUid != null)
            assert(TVer.getCurrentProfile().platformToken != null)
            val loginProfile = SessionManager2.signUp(TVer.getCurrentProfile().platformUid, TVer.getCurrentProfile().platformToken, userName, tverId, birthday, gender!!, zipCode, prefCode, email)
            MemberApi.confirmTVAppAuthCode(loginProfile.memberSid, Objects.requireNonNull(TVerSDK.appAuthCode), Objects.requireNonNull(TVerSDK.appAuthSecret))
        }

        @JvmStatic
        public fun getTagConfig(): Map<String, String> { return SessionManager2.getTagConfig() }
    }
    /**
     * Local format checks in which every regex or length check returns false for null.
     * verifyZipCode alone answers through a callback.
     */
    public object Validations {
        @JvmStatic
        public fun birthday(value: String?): Boolean {
            return BirthdayValidator.isValid(value)
        }

        @JvmStatic
        public fun email(value: String?): Boolean {
            return value != null && Regex("^[-a-zA-Z0-9!#\$%&'*+/=?^_`{|}~.]+@[a-zA-Z0-9]+([-.][a-zA-Z0-9]+){1,100}[a-zA-Z0-9]\$").matches(value)
        }

        @JvmStatic
        public fun gender(value: Int): Boolean {
            // Accepts exactly 0, 1, 2 and 9, so a value such as 3 is rejected.
            return value == 1 || value == 2 || value == 9 || value == 0
        }

        @JvmStatic
        public fun password(value: String?): Boolean {
            // Requires 8 to 100 characters from the allowed set, with at least one ASCII letter
            // and one digit. For example, abc12345 passes, abcdefgh fails for lack of a digit, and
            // abc 1234x fails on the space.
            return value != null && Regex("^[a-zA-Z0-9.,_!?#\$%&;:=+\\-*@/()^~<>]{8,100}\$").matches(value) && Regex("[a-zA-Z]").find(value) != null && Regex("[0-9]").find(value) != null
        }

        @JvmStatic
        public fun prefCode(value: Int): Boolean {
            // Inclusive range, so 1 and 47 pass while 0 and 48 fail.
            return value in 1..47
        }

        @JvmStatic
        public fun tverId(value: String?): Boolean {
            // Requires 6 to 15 ASCII letters or digits, so abc123 passes and abc12 is too short.
            return value != null && Regex("^[a-zA-Z0-9]{6,15}\$").matches(value)
        }

        @JvmStatic
        public fun userName(value: String?): Boolean {
            // Length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
            // counts as two.
            return value != null && value.length in 3..30
        }

        @JvmStatic
        public fun zipCode(value: String?): Boolean {
            // Requires exactly seven digits with no separator, so 1234567 passes and 123-4567
            // fails.
            return value != null && Regex("^[0-9]{7}\$").matches(value)
        }

        /**
         * Unlike the other checks, this one is asynchronous, and the Boolean result arrives
         * through the callback given to PostalCodeLookup.
         */
        @JvmStatic
        public fun verifyZipCode(zipCode: String, callback: TVerSDKCallback<Boolean>) { PostalCodeLookup.lookupZipCodeAsync(zipCode, callback) }
    }
}
