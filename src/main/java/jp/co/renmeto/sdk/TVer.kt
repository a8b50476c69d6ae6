/*
 * Gives Java callers a static facade over the session layer, and most public methods pass their
 * arguments straight to TVerSDK, so behaviour, threading and errors come from there. A few methods
 * do their own work. The single-field profile updaters each wrap one value in a fresh UserProfile
 * and send it through updateUserProfile. uploadProfileImage turns a bitmap into a Base64 PNG
 * thumbnail, and replaceHTMLContentURL fills placeholders from ProfileStore's current profile. The
 * nested Validations object checks formats locally, while Develop writes global state directly:
 * HTTP logging, the API host, the profile database and stored session ids.
 */
package jp.co.renmeto.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.ExifInterface
import android.util.Base64
import androidx.room.Room
import api.member.ApiHost
import app.session.BackgroundExecutor
import session.BirthdayValidator
import app.session.Credentials
import app.session.LoginUrlBuilder
import app.session.PostalCodeLookup
import app.session.Profile
import app.session.ProfileRepository
import app.session.ProfileStore
import app.session.SessionManager2
import app.session.TVerSDK
import app.session.WebViewInitParams
import app.session.MemberApi
import http.client.HttpClient
import java.io.ByteArrayOutputStream
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.LoginStateChangeListener
import jp.co.renmeto.sdk.callback.QuestionnaireCallback
import jp.co.renmeto.sdk.callback.TVerSDKCallback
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
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.renmeto.sdk.data.UserProfile
import network.SafeDomainChecker
import network.ThumbnailCreator

object TVer {
  /**
   * Java sees this as a static field, and because it is a var, any caller can reassign it.
   */
  @JvmField
  var VERSION = "d1cbe1a"

  // Core SDK

  @JvmStatic
  fun init(appContext: Context, initConfig: InitConfig, onProfileChangeListener: TVerSDKProfileListener?, onErrorListener: TVerSDKErrorListener?) {
    // Both init overloads pass the same client label to initSdk. This overload then installs both
    // listeners, replacing any set earlier, even when the new value is null.
    TVerSDK.initSdk(appContext, initConfig, "mobile-native-android")
    TVerSDK.onErrorListener = onErrorListener
    TVerSDK.onProfileListener = onProfileChangeListener
  }

  @JvmStatic
  fun init(appContext: Context, initConfig: InitConfig) {
    // Unlike the four-argument overload, this one leaves the listeners alone, so ones set through
    // setOnProfileChangeListener or setOnErrorListener are kept.
    TVerSDK.initSdk(appContext, initConfig, "mobile-native-android")
  }

  @JvmStatic
  fun isInitialized() = TVerSDK.isInitialized()

  /**
   * Java sees this getter as accountIsSuspended(). A null suspended flag on the current profile
   * reads as false.
   */
  @JvmStatic
  @get:JvmName("accountIsSuspended")
  val isSuspended: Boolean get() = TVerSDK.getCurrentProfile().suspended ?: false

  @JvmStatic
  fun getCurrentTime(): Long = TVerSDK.getCurrentTime()

  @JvmStatic
  fun getCurrentTime(callback: GetCurrentTimeCallback) {
    TVerSDK.getCurrentTime(callback)
  }

  @JvmStatic
  fun setOnProfileChangeListener(l: TVerSDKProfileListener?) {
    TVerSDK.onProfileListener = l
  }

  @JvmStatic
  fun setOnErrorListener(l: TVerSDKErrorListener?) {
    TVerSDK.onErrorListener = l
  }

  @JvmStatic
  @JvmName("getCurrentProfile")
  fun getCurrentProfile() = TVerSDK.getCurrentProfile()

  @JvmStatic
  fun isLoggedIn(): Boolean {
    return getCurrentProfile().isLoggedIn()
  }

  ////region login
  @JvmStatic
  fun login(activity: Activity, isUiEnabled: Boolean, loginParam: String?, loginStateChangeListener: LoginStateChangeListener?) {
    // Every login and signup overload ends in the same four-argument TVerSDK call, passing null
    // for any loginParam or listener the caller left out.
    TVerSDK.login(activity, isUiEnabled, loginParam, loginStateChangeListener)
  }

  @JvmStatic
  fun login(activity: Activity, isUiEnabled: Boolean, loginParam: String?) {
    TVerSDK.login(activity, isUiEnabled, loginParam, null)
  }

  @JvmStatic
  fun login(activity: Activity, isUiEnabled: Boolean, loginStateChangeListener: LoginStateChangeListener?) {
    TVerSDK.login(activity, isUiEnabled, null, loginStateChangeListener)
  }

  @JvmStatic
  fun login(activity: Activity, isUiEnabled: Boolean) {
    TVerSDK.login(activity, isUiEnabled, null, null)
  }

  @JvmStatic
  fun logout() {
    TVerSDK.logout()
  }

  ////endregion login

  //region signup
  @JvmStatic
  fun signup(activity: Activity, isUiEnabled: Boolean, loginParam: String?, loginStateChangeListener: LoginStateChangeListener?) {
    TVerSDK.signup(activity, isUiEnabled, loginParam, loginStateChangeListener)
  }

  @JvmStatic
  fun signup(activity: Activity, isUiEnabled: Boolean, loginParam: String?) {
    TVerSDK.signup(activity, isUiEnabled, loginParam, null)
  }

  @JvmStatic
  fun signup(activity: Activity, isUiEnabled: Boolean, loginStateChangeListener: LoginStateChangeListener?) {
    TVerSDK.signup(activity, isUiEnabled, null, loginStateChangeListener)
  }

  @JvmStatic
  fun signup(activity: Activity, isUiEnabled: Boolean) {
    TVerSDK.signup(activity, isUiEnabled, null, null)
  }

  //endregion signup

  //region updatePassword
  @JvmStatic
  fun updatePassword(currentPassword: String, newPassword: String) {
    TVerSDK.updatePassword(currentPassword, newPassword)
  }

  //endregion updatePassword

  //region updateTVerId
  @JvmStatic
  fun updateTVerId(newTVerId: String, password: String) {
    TVerSDK.updateTVerId(newTVerId, password)
  }

  //endregion updateTVerId

  //region updateUserProfile
  @JvmStatic
  fun updateUserProfile(userProfile: UserProfile) {
    TVerSDK.updateUserProfile(userProfile)
  }

  //endregion updateUserProfile

  //region updateUserName
  @JvmStatic
  fun updateUserName(userName: String) {
    // Each single-field updater builds an empty UserProfile, sets one field and sends it through
    // updateUserProfile. Every other field stays at its UserProfile() default, so updateGender(2),
    // for example, sets only gender to 2 here.
    val userProfile = UserProfile()
    userProfile.userName = userName
    updateUserProfile(userProfile)
  }

  //endregion updateUserName

  //region updateGender
  @JvmStatic
  fun updateGender(gender: Int) {
    val userProfile = UserProfile()
    userProfile.gender = gender
    updateUserProfile(userProfile)
  }

  //endregion updateGender

  //region updatePrefCode
  @JvmStatic
  fun updatePrefCode(prefCode: Int) {
    val userProfile = UserProfile()
    userProfile.prefCode = prefCode
    updateUserProfile(userProfile)
  }

  //endregion updatePrefCode

  //region updateBirthday
  @JvmStatic
  fun updateBirthday(birthday: String) {
    val userProfile = UserProfile()
    userProfile.birthday = birthday
    updateUserProfile(userProfile)
  }

  //endregion updateBirthday

  //region updateZipCode
  @JvmStatic
  fun updateZipCode(zipCode: String) {
    val userProfile = UserProfile()
    userProfile.zipCode = zipCode
    updateUserProfile(userProfile)
  }

  //endregion updateZipCode

  //region updateMailmagazineIds
  @JvmStatic
  fun updateMailmagazineIds(mailmagazineIds: Array<String>) {
    val userProfile = UserProfile()
    userProfile.mailmagazineIds = mailmagazineIds
    updateUserProfile(userProfile)
  }

  //endregion updateMailmagazineIds

  //region uploadProfileImage
  @JvmStatic
  fun uploadProfileImage(bitmap: Bitmap, exif: ExifInterface) {
    try {
      // A missing orientation tag yields ORIENTATION_UNDEFINED, which is handed to
      // ThumbnailCreator like any other value.
      val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
      val thumbnail: Bitmap = ThumbnailCreator.createThumbnail(bitmap, orientation)
      // PNG is lossless, so the quality of 100 is ignored. Base64.DEFAULT wraps its output into
      // lines, and that wrapped text is what gets uploaded.
      val base64Image: String = ByteArrayOutputStream().use {
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, it)
        Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
      }
      // The thumbnail is recycled only after compress and encoding have finished reading its
      // pixels.
      thumbnail.recycle()
      TVerSDK.uploadProfileImage(base64Image)
    } catch (e: Exception) {
      e.localizedMessage
      // Any failure, from the EXIF read to the upload call, reaches the caller as the same
      // exception.
      throw e
    }
  }

  //endregion uploadProfileImage

  //region getAgreementVersion
  @JvmStatic
  fun getAgreementVersion(callback: GetAgreementVersionCallback) {
    TVerSDK.getAgreementVersion(callback)
  }

  //endregion getAgreementVersion

  //region updateAgreementVersion
  @JvmStatic
  fun updateAgreementVersion(value: String, callback: UpdateAgreementVersionCallback) {
    TVerSDK.updateAgreementVersion(value, callback)
  }

  //endregion updateAgreementVersion

  //region removeMember
  @JvmStatic
  fun removeMember(memberId: String, callback: TVerSDKRemoveMemberCallback) {
    TVerSDK.removeMember(memberId, callback)
  }
  //endregion

  @JvmStatic
  fun removeProfile(profileId: String) {
    TVerSDK.removeProfile(profileId)
  }

  ////region getMemberInfo
  @JvmStatic
  fun getMemberInfo(callback: GetMemberInfoCallback) {
    TVerSDK.getMemberInfo(callback)
  }

  @JvmStatic
  fun getMemberInfo() {
    TVerSDK.getMemberInfo()
  }
  ////endregion getMemberInfo

  //region Privacy
  @JvmStatic
  fun getPrivacySettings(callback: GetPrivacySettingsCallback) {
    TVerSDK.getPrivacySettings(callback)
  }

  @JvmStatic
  fun updatePrivacySettings(privacySettings: PrivacySettings, callback: UpdatePrivacySettingsCallback) {
    TVerSDK.updatePrivacySettings(privacySettings, callback)
  }

  //endregion Privacy

  //region Questionnaire
  @JvmStatic
  fun getQuestionnaire(callback: QuestionnaireCallback) {
    TVerSDK.getQuestionnaire(callback)
  }

  @JvmStatic
  fun setQuestionnaire(gender: Int, birthYearMonth: String, postCode: String, grossAudience: Int, callback: QuestionnaireCallback) {
    TVerSDK.setQuestionnaire(gender, birthYearMonth, postCode, grossAudience, callback)
  }

  @JvmStatic
  fun updateQuestionAnswer(questionAnswer: QuestionAnswer) {
    TVerSDK.updateQuestionAnswer(questionAnswer)
  }
  //endregion Questionnaire

  @JvmStatic
  fun requestMemberDeletion(securityCode: String, callback: TVerSDKRequestMemberDeletionCallback) {
    TVerSDK.requestMemberDeletion(securityCode, callback)
  }

  @JvmStatic
  fun revoke(subject: String) {
    TVerSDK.revoke(subject)
  }

  @JvmStatic
  fun getSessionId(): String? {
    // Reads ProfileStore directly rather than going through TVerSDK.getCurrentProfile, and returns
    // null when no memberSid is stored there.
    return ProfileStore.currentProfile.memberSid
  }

  @JvmStatic
  fun replaceHTMLContentURL(htmlContentUrl: String): String {
    // Replace htmlContentURL with platform info
    var url = htmlContentUrl
    // Placeholders take the current profile's values at call time, and a null field there becomes
    // a null replacement.
    val profile = ProfileStore.currentProfile
    val patterns = listOf(
      "renmeto.jp"
    )
    val replacements = mapOf(
      "__PLATFORM_UID__" to profile.platformUid,
      "__PLATFORM_TOKEN__" to profile.platformToken,
      "__MEMBER_ID__" to profile.memberID
    )
    val checker = SafeDomainChecker(patterns, replacements)
    // The URL is rewritten only when the checker accepts it against the pattern list. Otherwise
    // the input string comes back as given.
    if (checker.isSafeFirstParty(url)) {
      url = checker.safeFirstParty(url)
    }
    return url
  }

  // App Settings

  @JvmStatic
  fun newlyUser(appContext: Context): Boolean {
    // An absent key counts as a new user. This therefore reads true until something stores false
    // under new_user, and true again after Develop.reset removes the key.
    return appContext.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE).getBoolean("new_user", true)
  }

  @JvmStatic
  fun settings(mode: String, darkMode: Boolean, activity: Activity) {
    // The first argument is the fixed string "signup" whatever mode is passed. mode and darkMode
    // come from the caller, while the space, the current profile id and the profile list come from
    // shared session state.
    val initParams = WebViewInitParams(
      "signup",
      SessionManager2.spaceID,
      ProfileStore.currentProfileID,
      ProfileStore.completeProfiles,
      darkMode,
      null,
      mode,
    )
    // The init script is built by plain concatenation, so toJson must yield a valid JavaScript
    // expression. For example, a toJson result of {"a":1} gives
    // window.ViewController.init({"a":1}).
    TVerSDK.openView(
      "/fpapp_settings.html",
      "window.ViewController.init(" + initParams.toJson() + ")",
      activity
    )
  }

  // Validators

  object Validations {
    @JvmStatic
    fun tverId(tverId: String?): Boolean {
      if (tverId == null) return false
      // Accepts only ASCII letters and digits, 6 to 15 of them: abc123 passes, while abc12 (five
      // characters) and abc_123 fail.
      return Regex("^[a-zA-Z0-9]{6,15}$").matches(tverId)
    }

    @JvmStatic
    fun email(email: String?): Boolean {
      if (email == null) return false
      return Regex("^[-a-zA-Z0-9!#\$%&'*+/=?^_`{|}~.]+@[a-zA-Z0-9]+([-.][a-zA-Z0-9]+){1,100}[a-zA-Z0-9]\$").matches(email)
    }

    @JvmStatic
    fun password(password: String?): Boolean {
      if (password == null) return false
      // Requires 8 to 100 characters from the listed ASCII set, so a space or any non-ASCII
      // character fails the match.
      val validCharacters = Regex("^[a-zA-Z0-9.,_!?#\$%&;:=+\\-*@/()^~<>]{8,100}\$")
      if (!validCharacters.matches(password)) return false
      // After the character check, the password also needs at least one letter and one digit:
      // abcdefgh fails and abcdefg1 passes.
      if (Regex("[a-zA-Z]").find(password) == null) return false
      if (Regex("[0-9]").find(password) == null) return false
      return true
    }

    @JvmStatic
    fun userName(value: String?): Boolean {
      if (value == null) return false
      // Length counts UTF-16 units and must be 3 to 30 inclusive: ab fails, abc passes and 31
      // characters fail.
      if (!(3 <= value.length && value.length < 31)) return false
      return true
    }

    @JvmStatic
    fun gender(value: Int): Boolean {
      // Exactly four codes pass: 1, 2, 9 and 0, so 3, for example, fails.
      if (value == 1) return true
      if (value == 2) return true
      if (value == 9) return true
      if (value == 0) return true
      return false
    }

    @JvmStatic
    fun prefCode(value: Int): Boolean {
      // Accepts 1 through 47 inclusive, so 0 and 48 fail.
      if (!(1..47).contains(value)) return false
      return true
    }

    @JvmStatic
    fun birthday(value: String?): Boolean {
      return BirthdayValidator.isValid(value)
    }

    @JvmStatic
    fun zipCode(value: String?): Boolean {
      if (value == null) return false
      // Requires exactly seven ASCII digits with no hyphen: 1234567 passes and 123-4567 fails.
      if (!Regex("^[0-9]{7}$").matches(value)) return false
      return true
    }

    @JvmStatic
    fun verifyZipCode(value: String, completion: TVerSDKCallback<Boolean>) {
      // Unlike the other checks, this one is asynchronous, and its answer arrives through
      // completion rather than a return value.
      PostalCodeLookup.lookupZipCodeAsync(value, completion)
    }
  }

  // Developer Tools

  object Develop {
    @JvmStatic
    fun debug(enableLogging: Boolean) {
      // Sets a global flag on HttpClient, which stays in force until it is set again.
      HttpClient.loggingEnabled = enableLogging
    }

    @JvmStatic
    fun copyProfile(profile: TVerSDKProfile) = profile.copy()

    @JvmStatic
    fun reset(appContext: Context) {
      // The work runs on the background executor, so reset returns at once. The preference key is
      // removed first, then every table of the repository's database is cleared.
      BackgroundExecutor.getExecutor().submit(Runnable {
        appContext
          .getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)
          .edit()
          .remove("new_user")
          .apply()
        ProfileRepository.getInstance().db.clearAllTables()
      })
    }

    @JvmStatic
    fun getTagConfig(): Map<String, String?> {
      return MemberApi.getCommonParams()
    }

    @JvmStatic
    fun setAnalyticsAPIEndpoint(endpoint: String) {
      // Assigns the global ApiHost.endpoint, which later reads see until it is set again.
      ApiHost.endpoint = endpoint
    }

    @JvmStatic
    fun getAllProfiles(): List<TVerSDKProfile> {
      val profiles = ArrayList<TVerSDKProfile>()
      // Builds a new list on each call, converting every complete profile in ProfileStore's order.
      ProfileStore.completeProfiles.forEach {
        profiles.add(LoginUrlBuilder.toSdkProfile(it))
      }
      return profiles
    }

    @JvmStatic
    fun resetTVerTag() {
      Credentials.reset(SessionManager2.applicationContext)
    }

    @JvmStatic
    fun login(username: String, password: String) {
      // A null platform uid is sent as an empty string. The returned memberSid goes onto the
      // profile ProfileStore holds after the call, which is then persisted with Profile.save.
      val memberSid = MemberApi.login(
        getCurrentProfile().platformUid.orEmpty(),
        username,
        password
      ).memberSid
      var current = ProfileStore.currentProfile
      current.memberSid = memberSid
      Profile.save(current)
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun signup(
      username: String,
      password: String,
      birthday: String?,
      email: String?,
      gender: Int?,
      tverId: String?,
      nickName: String?
    ) {
      // email falls back to username, a null nickName, tverId or birthday becomes an empty string,
      // and zipCode is always empty. gender must be non-null, because !! throws
      // NullPointerException on null.
      val memberSid = MemberApi.signUp(
        platformUid = getCurrentProfile().platformUid.orEmpty(),
        platformToken = getCurrentProfile().platformToken.orEmpty(),
        email = email ?: username,
        password = password,
        userName = nickName.orEmpty(),
        gender = gender!!,
        tverID = tverId.orEmpty(),
        birthday = birthday.orEmpty(),
        zipCode = ""
      ).memberSid
      var current = ProfileStore.currentProfile
      current.memberSid = memberSid
      Profile.save(current)
    }

    // Mock a database that will be built in memory
    @JvmStatic
    fun buildTestDB(context: Context) {
      // Replaces the shared repository with one backed by an in-memory Room database, whose data
      // lasts only as long as that database does, and later getInstance calls return it.
      ProfileRepository.setInstance(
        ProfileRepository(
          Room.inMemoryDatabaseBuilder(context, SDKDatabase::class.java).build()
        )
      )
      // Clearing runs on the calling thread, unlike in Develop.reset.
      ProfileRepository.getInstance().db.clearAllTables()
    }
  }
}
