/*
 * Holds one user's mutable profile and the calls that sync it with the member and platform-user
 * HTTP APIs. Each network method builds an HttpClient.Request and executes it. It then parses the
 * UTF-8 body as JSON into an ApiResponse and either throws ApiException with its own negative code
 * or writes the result onto the passed Profile in place. Member calls need a non-empty memberSid,
 * while platform-user calls send platformUid and platformToken, using empty strings for nulls.
 * handleApiError runs before most member exceptions and can wipe session fields, so a caller can
 * get both a thrown error and a changed profile. The read methods call syncDeviceInfo first, and
 * three of the update methods end by calling fetchProfile.
 */
package app.session

import api.member.*
import api.member.MemberApi
import http.client.HttpClient
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.UserProfile
import org.json.JSONException
import org.json.JSONObject
import java.math.BigInteger
import java.security.MessageDigest

/**
 * One user's state: id is the only fixed property, the platform fields carry device-level
 * credentials, and memberSid marks a logged-in member. Everything else is filled or cleared by the
 * companion methods below. As a data class, its equals, hashCode and copy cover every constructor
 * property, including session fields and hashes, so two snapshots of the same user differ once any
 * of these changes. suspended is the only non-null flag and starts false.
 */
data class Profile(
  val id: String,
  var platformUid: String? = null,
  var platformToken: String? = null,
  var platformAdUUID: String? = null,
  var email: String? = null,
  var memberID: String? = null,
  var tverID: String? = null,
  var userName: String? = null,
  var birthday: String? = null,
  var zipCode: String? = null,
  var profileImageURL: String? = null,
  var gender: Int? = null,
  var prefCode: Int? = null,
  var mailMagazineIDs: List<String>? = null,
  var hasPinCode: Boolean? = null,
  var bounceMailOccurred: Boolean? = null,
  var modifiableBirthday: Boolean? = null,
  var emailVerified: Boolean? = null,
  var saveSession: Boolean? = null,
  var createdAt: Long? = null,
  var updatedAt: Long? = null,
  var memberAdUUID: String? = null,
  var grossAudience: Int? = null,
  var profileName: String? = null,
  var profileType: Int? = null,
  var profileGender: Int? = null,
  // first two dash-separated parts of birthday
  var profileBirthday: String? = null,
  var profileZipCode: String? = null,
  var profilePrefCode: Int? = null,
  var profileImageNo: Int? = null,
  var privacySettings: PrivacySettings? = null,
  var agreementVersion: String? = null,
  var memberSid: String? = null,
  var emailHash: String? = null,
  var tverIDHash: String? = null,
  var suspended: Boolean = false,
) {
  /**
   * Named companion, so callers write Profile.fetchProfile(p) or ProfileApi.fetchProfile(p). Its
   * methods keep no state of their own: all state lives on the Profile argument, plus whatever
   * SaltCache and ProfileRepository hold.
   */
  companion object ProfileApi {
    /** Stores the profile in the SDK database. */
    fun save(profile: Profile) = ProfileRepository.getInstance().save(profile)

    /**
     * Asks for a TV-app auth code for the platform user and returns the parsed code together with
     * its token. Success needs both code 0 and a parsed result. Any other outcome goes through
     * handleApiError and then throws -9522, with the server's error code kept as the second
     * argument.
     */
    fun requestAuthCode(profile: Profile): MemberApi.RequestTVAppAuthCodeResult {
      // A null platformUid or platformToken is sent as an empty string, so the request always goes
      // out and the server decides whether the credentials are valid.
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/tvapp/authcode/request",
        mapOf(
          "platform_uid" to (profile.platformUid ?: ""),
          "platform_token" to (profile.platformToken ?: ""),
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      // A body that is not valid JSON becomes an empty object. The getInt("code") below then
      // throws JSONException, so every unreadable body lands in the -9530 branch instead of
      // escaping as a parse error.
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      // This JSONException catch also covers an error object with no integer "code" and a parser
      // that throws on the result. In each case the request is reported with -9530 as both the
      // response code and the error code.
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        val result = json.optJSONObject("result")
        ApiResponse(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = if (result != null) AuthCodeWithTokenParser.invoke(result) else null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<MemberApi.RequestTVAppAuthCodeResult>(
          code = -9530,
          error = ApiError(-9530),
          result = null,
          request = httpReq,
          response = httpRes,
        )
      }
      // A response with code 0 and a missing result still counts as a failure. Because
      // handleApiError runs before the throw, error 10001 or 10111 clears the member fields even
      // though this call uses platform credentials.
      if (response.code != 0 || response.result == null) {
        handleApiError(profile, response)
        throw ApiException(-9522, response.error?.code, "ログインできませんでした。", response.response)
      }
      return response.result
    }

    /**
     * Refreshes the cached salt only when SaltCache reports it expired, so repeated calls cost
     * nothing until expiry. fetchProfile, fetchAgreementVersion and fetchPrivacySettings call it
     * before their requests.
     */
    fun syncDeviceInfo() {
      val cache = SaltCache
      if (!cache.isSaltExpired) {
        return
      }
      // The configured API base URL, not a session value, is what downloadSalt receives here.
      val sessionId = config.ApiEndpoint.instance.getBaseUrl()
      // HttpFailure is caught and dropped, so a failed salt download never stops the caller's own
      // request. Other exception types still propagate.
      try {
        cache.downloadSalt(sessionId, SessionManager2.applicationContext)
      } catch (e: HttpFailure) {
      }
    }

    /**
     * Checks a PIN for the current member session. It returns 0 on success and throws -9521
     * otherwise. A null memberSid is sent as an empty string rather than skipped, unlike the
     * member methods below that return early.
     */
    fun verifyPinCode(profile: Profile, pinCode: String): Int {
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/pin_code/verify",
        mapOf(
          "member_sid" to (profile.memberSid ?: ""),
          "pin_code" to pinCode,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      // Only the top-level code decides success here, because this call's result body is never
      // parsed.
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9521, response.error?.code, "PINコードが間違っています。", response.response)
      }
      return 0
    }

    /**
     * Reloads member info and copies it onto the profile. It returns without a request when there
     * is no memberSid. On failure it runs handleApiError and then throws -9524, leaving the
     * profile fields as they were apart from any clearing done by handleApiError.
     */
    fun fetchProfile(profile: Profile) {
      syncDeviceInfo()
      if (!profile.hasMemberSid()) return
      val sid = profile.memberSid ?: return
      val response = MemberApi.getMemberInfo(sid)
      val result = response.result
      // Both a non-zero code and a missing result are treated as failure, so every later
      // assignment can read result without null checks.
      if (response.code != 0 || result == null) {
        handleApiError(profile, response)
        throw ApiException(-9524, response.error?.code, "設定情報を取得できませんでした。", response.response)
      }
      profile.email = result.email
      profile.memberID = result.memberID
      profile.memberAdUUID = result.memberAdUUID
      profile.tverID = result.tverID
      profile.userName = result.userName
      profile.birthday = result.birthday
      profile.zipCode = result.zipCode
      profile.profileImageURL = result.profileImageURL
      profile.gender = result.gender
      profile.hasPinCode = result.hasPinCode
      profile.prefCode = result.prefCode
      // split always returns at least one element, so "a,b" becomes [a, b] and an empty string
      // becomes a one-element list holding "". A null list never comes from this path.
      profile.mailMagazineIDs = result.mailmagazineIDs.split(",")
      profile.bounceMailOccurred = result.bounceMailOccurred
      profile.modifiableBirthday = result.modifiableBirthday
      profile.emailVerified = result.emailVerified
      profile.createdAt = result.createdAt
      profile.updatedAt = result.updatedAt
      // The hashes are recomputed on every fetch from the fresh email and tverID. hashWithMd5
      // leaves a value that already starts with ';' unchanged.
      profile.emailHash = hashWithMd5(result.email)
      profile.tverIDHash = hashWithMd5(result.tverID)
      // This is reached only on success, so suspended becomes true only if a successful response
      // also carries error code 10900. Any other success resets it to false.
      profile.suspended = response.error?.code == 10900
      profile.grossAudience = result.grossAudience
    }

    /**
     * Reads the platform user's agreed policy version, stores it on the profile and returns it.
     * Unlike most methods it skips handleApiError and throws with the response's own code: the
     * server code, or -9530 when the body could not be parsed.
     */
    fun fetchAgreementVersion(profile: Profile): String {
      syncDeviceInfo()
      val httpReq = HttpClient.Request(
        "GET",
        PlatformUserApi.baseUrl + "/v2/api/platform_users/info",
        mapOf(
          "platform_uid" to (profile.platformUid ?: ""),
          "platform_token" to (profile.platformToken ?: ""),
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        val result = json.optJSONObject("result")
        ApiResponse(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = if (result != null) AgreementRecordParser.invoke(result) else null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<PlatformUserApi.PlatformUserInfoResult>(
          code = -9530,
          error = ApiError(-9530),
          result = null,
          request = httpReq,
          response = httpRes,
        )
      }
      val result = response.result
      if (response.code != 0 || result == null) {
        throw ApiException(response.code, response.error?.code, "設定情報を取得できませんでした。", response.response)
      }
      // The version is written only after the success check, so a failed fetch keeps the previous
      // agreementVersion.
      profile.agreementVersion = result.agreementVersion
      return result.agreementVersion
    }

    /**
     * Records agreement to the given policy version for the platform user and throws -9520 on
     * failure without calling handleApiError. After success it sets the version locally and then
     * re-reads it from the server.
     */
    fun agreePrivacyPolicy(profile: Profile, version: String) {
      val httpReq = HttpClient.Request(
        "POST",
        PlatformUserApi.baseUrl + "/v2/api/platform_users/privacy_policy/agree",
        mapOf(
          "platform_uid" to (profile.platformUid ?: ""),
          "platform_token" to (profile.platformToken ?: ""),
          "version" to version,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        throw ApiException(-9520, response.error?.code, "設定を更新できませんでした。", response.response)
      }
      // The local value is set first, so if the re-read below throws, the profile still holds the
      // version just agreed. If the re-read succeeds, it overwrites this with the server's value.
      profile.agreementVersion = version
      fetchAgreementVersion(profile)
    }

    /**
     * Loads privacy settings through one of two endpoints, chosen by whether a member session
     * exists. Without a memberSid it uses the platform-user endpoint and throws -9513 on failure.
     * With one it uses the member endpoint, runs handleApiError and throws -9512 on failure.
     * Either branch replaces profile.privacySettings with a new object only on success.
     */
    @Throws(ApiException::class)
    fun fetchPrivacySettings(profile: Profile) {
      syncDeviceInfo()
      // Platform-user branch: it sends the platform credentials and never calls handleApiError, so
      // a failure here leaves the member fields untouched.
      if (!profile.hasMemberSid()) {
        val httpReq = HttpClient.Request(
          "GET",
          PlatformUserApi.baseUrl + "/v2/api/platform_users/settings/privacy/common/info",
          mapOf(
            "platform_uid" to (profile.platformUid ?: ""),
            "platform_token" to (profile.platformToken ?: ""),
          ),
          null,
        )
        val httpRes = HttpClient.execute(httpReq)
        val json = try {
          JSONObject(String(httpRes.body, Charsets.UTF_8))
        } catch (e: JSONException) {
          JSONObject()
        }
        val response = try {
          val code = json.getInt("code")
          val error = json.optJSONObject("error")
          val result = json.optJSONObject("result")
          ApiResponse(
            code = code,
            error = if (error != null) ApiError(error.getInt("code")) else null,
            result = if (result != null) PrivacySettingsReader.invoke(result) else null,
            request = httpReq,
            response = httpRes,
          )
        } catch (e: JSONException) {
          ApiResponse<PrivacySettings>(
            code = -9530,
            error = ApiError(-9530),
            result = null,
            request = httpReq,
            response = httpRes,
          )
        }
        val result = response.result
        if (response.code != 0 || result == null) {
          throw ApiException(-9513, response.error?.code, "設定情報を取得できませんでした。", response.response)
        }
        // For platform users, tvlog and legal-representative consent are always stored as false,
        // whatever the server returned.
        profile.privacySettings = withTvlogDisabled(result)
        return
      }
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "GET",
        MemberApi.baseUrl + "/v2/api/members/settings/privacy/common/info",
        mapOf("member_sid" to memberSid),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        val result = json.optJSONObject("result")
        ApiResponse(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = if (result != null) PrivacySettingsParser.invoke(result) else null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<PrivacySettings>(
          code = -9530,
          error = ApiError(-9530),
          result = null,
          request = httpReq,
          response = httpRes,
        )
      }
      val result = response.result
      if (response.code != 0 || result == null) {
        handleApiError(profile, response)
        throw ApiException(-9512, response.error?.code, "設定情報を取得できませんでした。", response.response)
      }
      // Each null flag from the member response becomes false. Legal-representative consent is not
      // passed here, so it takes whatever default the PrivacySettings constructor gives it.
      profile.privacySettings = PrivacySettings(
        acceptTvlog = result.acceptTvlog ?: false,
        acceptPersonalizedAd = result.acceptPersonalizedAd ?: false,
        acceptProviding3rdContentPartner = result.acceptProviding3rdContentPartner ?: false,
        acceptProviding3rdResearchPartner = result.acceptProviding3rdResearchPartner ?: false,
      )
    }

    /**
     * Ends the member session on the server and then clears the member fields locally. It returns
     * silently when there is no memberSid. On failure it runs handleApiError and throws -9310, and
     * then the fields below stay set unless handleApiError cleared them.
     */
    fun logout(profile: Profile) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/logout",
        mapOf("member_sid" to memberSid),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9310, response.error?.code, "ログアウトできませんでした。", response.response)
      }
      // This clears the same set of fields as handleApiError's 10001/10111 case. platformUid,
      // platformToken, privacySettings, agreementVersion, suspended, the profile* fields and both
      // hashes keep their values.
      profile.memberSid = null
      profile.memberID = null
      profile.memberAdUUID = null
      profile.email = null
      profile.tverID = null
      profile.userName = null
      profile.birthday = null
      profile.zipCode = null
      profile.profileImageURL = null
      profile.gender = null
      profile.prefCode = null
      profile.mailMagazineIDs = null
      profile.hasPinCode = null
      profile.bounceMailOccurred = null
      profile.modifiableBirthday = null
      profile.emailVerified = null
      profile.saveSession = null
      profile.createdAt = null
      profile.updatedAt = null
    }

    /**
     * Uploads a new profile image for the member. On failure it runs handleApiError and throws
     * -9518. It returns silently when there is no session.
     */
    fun uploadProfileImage(profile: Profile, profileImage: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/profile_image/upload",
        mapOf(
          "member_sid" to memberSid,
          "profile_image" to profileImage,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9518, response.error?.code, "設定を更新できませんでした。", response.response)
      }
      // The reload is what updates profileImageURL. If this fetch fails, it throws -9524 even
      // though the upload itself succeeded.
      fetchProfile(profile)
    }

    /**
     * Changes the member's tverID after the server checks the password. On failure it runs
     * handleApiError and throws -9517. The new ID and its hash reach the profile only through the
     * fetchProfile call at the end.
     */
    fun updateTverId(profile: Profile, tverId: String, password: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/tver_id/update",
        mapOf(
          "member_sid" to memberSid,
          "new_tver_id" to tverId,
          "password" to password,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9517, response.error?.code, "設定を更新できませんでした。", response.response)
      }
      fetchProfile(profile)
    }

    /**
     * Requests an auth code for account revocation and sends the password for the server to check.
     * Success changes nothing on the profile.
     */
    fun requestRevokeAuthCode(profile: Profile, password: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/revoke/authcode/request",
        mapOf(
          "member_sid" to memberSid,
          "password" to password,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        // The HTTP status decides the code: 400 throws -9227 with the password message, and any
        // other failure throws -9228. handleApiError has already run in both cases.
        if (response.response.statusCode == 400) {
          throw ApiException(-9227, response.error?.code, "認証できませんでした。パスワードを確認してください。", response.response)
        }
        throw ApiException(-9228, response.error?.code, "通信エラーが発生しました。", response.response)
      }
    }

    /**
     * Confirms a revocation auth code. Success changes nothing locally, and the profile is cleared
     * only later, by revokeMembership.
     */
    fun confirmRevokeAuthCode(profile: Profile, authCode: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/revoke/authcode/confirm",
        mapOf(
          "member_sid" to memberSid,
          "authcode" to authCode,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        // Error 10309 throws -9231 before handleApiError runs, so this case never clears session
        // fields. The non-null error.code here is a smart cast, since the comparison already
        // proved error is not null.
        if (response.error?.code == 10309) {
          throw ApiException(-9231, response.error.code, "認証コードの有効期限が切れています。もう一度はじめから操作してください。", response.response)
        }
        handleApiError(profile, response)
        // Other failures throw the response's own code: the server code, or -9530 for an
        // unreadable body.
        throw ApiException(response.code, response.error?.code, "通信エラーが発生しました。", response.response)
      }
    }

    /**
     * Deletes the membership after a password check, throwing -9511 on failure. On success it
     * clears the member fields and, unlike logout, also clears emailHash and tverIDHash.
     */
    fun revokeMembership(profile: Profile, password: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/revoke",
        mapOf(
          "member_sid" to memberSid,
          "password" to password,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9511, response.error?.code, "通信エラーが発生しました。", response.response)
      }
      profile.memberSid = null
      profile.memberID = null
      profile.memberAdUUID = null
      profile.email = null
      profile.tverID = null
      profile.userName = null
      profile.birthday = null
      profile.zipCode = null
      profile.profileImageURL = null
      profile.gender = null
      profile.prefCode = null
      profile.mailMagazineIDs = null
      profile.hasPinCode = null
      profile.bounceMailOccurred = null
      profile.modifiableBirthday = null
      profile.emailVerified = null
      profile.saveSession = null
      profile.createdAt = null
      profile.updatedAt = null
      profile.emailHash = null
      profile.memberAdUUID = null
      profile.tverIDHash = null
    }

    /**
     * Changes the member password, sending the new and old values together. On failure it runs
     * handleApiError and throws -9525. Success leaves the profile unchanged and does not reload
     * it.
     */
    fun updatePassword(profile: Profile, newPassword: String, oldPassword: String) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      val httpReq = HttpClient.Request(
        "POST",
        MemberApi.baseUrl + "/v2/api/members/password/update",
        mapOf(
          "member_sid" to memberSid,
          "new_password" to newPassword,
          "old_password" to oldPassword,
        ),
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9525, response.error?.code, "設定を更新できませんでした。", response.response)
      }
    }

    /**
     * Sends only the non-null fields of userProfile as a member update, and throws -9516 on
     * failure. On success it reloads the profile and then sets the profile* display fields from
     * the values that were sent, not from the server's reply.
     */
    fun updateProfileFromUser(profile: Profile, userProfile: UserProfile) {
      if (!profile.hasMemberSid()) return
      val memberSid = profile.memberSid ?: return
      // filterValues drops null entries, so a field left null in userProfile is not sent at all
      // and the server keeps its current value. mailmagazineIds is joined with commas, for example
      // [a, b] becomes "a,b".
      val params = mapOf(
        "member_sid" to memberSid,
        "birthday" to userProfile.birthday,
        "gender" to userProfile.gender,
        "mailmagazine_ids" to userProfile.mailmagazineIds?.joinToString(","),
        "gross_audience" to null,
        "pref_code" to userProfile.prefCode,
        "user_name" to userProfile.userName,
        "zip_code" to userProfile.zipCode,
      ).filterValues { it != null }
      val httpReq = HttpClient.Request("POST", MemberApi.baseUrl + "/v2/api/members/update", params, null)
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        json.optJSONObject("result")
        ApiResponse<Any>(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<Any>(code = -9530, error = ApiError(-9530), result = null, request = httpReq, response = httpRes)
      }
      if (response.code != 0) {
        handleApiError(profile, response)
        throw ApiException(-9516, response.error?.code, "設定を更新できませんでした。", response.response)
      }
      // fetchProfile runs before the derived fields, so its -9524 failure can stop the method
      // before profileBirthday, profileZipCode or profileGender is set.
      fetchProfile(profile)
      userProfile.birthday?.let { birthday ->
        val parts = birthday.split("-")
        // Keeps year and month. For example, "1990-04-15" splits into 3 parts and becomes
        // "1990-04", while "1990" or "" becomes "".
        profile.profileBirthday = if (birthday.isEmpty() || parts.size <= 1) {
          ""
        } else {
          parts[0] + "-" + parts[1]
        }
      }
      userProfile.zipCode?.let { zipCode ->
        profile.profileZipCode = zipCode
        // The zip lookup can throw after the member update has already succeeded. In that case
        // profileZipCode is set but profilePrefCode is not.
        updatePrefCodeFromZip(profile, zipCode)
      }
      userProfile.gender?.let { gender ->
        profile.profileGender = gender
      }
    }

    /**
     * Saves privacy settings through the member endpoint when a session exists, and through the
     * platform-user endpoint otherwise. Null flags are left out of the request.
     * profile.privacySettings is replaced only when the success response contains a parsed result.
     * A missing result returns silently and keeps the old settings.
     */
    fun updatePrivacySettings(profile: Profile, settings: PrivacySettings) {
      if (profile.hasMemberSid()) {
        val memberSid = profile.memberSid ?: return
        // The member branch can send tvlog and legal-representative consent as well as the three
        // shared flags. On failure it runs handleApiError and throws -9514.
        val params = mapOf(
          "member_sid" to memberSid,
          "accept_tvlog" to settings.acceptTvlog,
          "accept_personalized_ad" to settings.acceptPersonalizedAd,
          "accept_providing_3rd_content_partner" to settings.acceptProviding3rdContentPartner,
          "accept_providing_3rd_research_partner" to settings.acceptProviding3rdResearchPartner,
          "accept_legal_representative_consent" to settings.acceptLegalRepresentativeConsent,
        ).filterValues { it != null }
        val httpReq = HttpClient.Request(
          "POST",
          MemberApi.baseUrl + "/v2/api/members/settings/privacy/common/update",
          params,
          null,
        )
        val httpRes = HttpClient.execute(httpReq)
        val json = try {
          JSONObject(String(httpRes.body, Charsets.UTF_8))
        } catch (e: JSONException) {
          JSONObject()
        }
        val response = try {
          val code = json.getInt("code")
          val error = json.optJSONObject("error")
          val result = json.optJSONObject("result")
          ApiResponse(
            code = code,
            error = if (error != null) ApiError(error.getInt("code")) else null,
            result = if (result != null) PrivacySettingsFallbackParser.invoke(result) else null,
            request = httpReq,
            response = httpRes,
          )
        } catch (e: JSONException) {
          ApiResponse<PrivacySettings>(
            code = -9530,
            error = ApiError(-9530),
            result = null,
            request = httpReq,
            response = httpRes,
          )
        }
        if (response.code != 0) {
          handleApiError(profile, response)
          throw ApiException(-9514, response.error?.code, "設定を更新できませんでした。", response.response)
        }
        // A success with no result body leaves privacySettings unchanged. Otherwise each null flag
        // is stored as false and legal-representative consent is not passed.
        val result = response.result ?: return
        profile.privacySettings = PrivacySettings(
          acceptTvlog = result.acceptTvlog ?: false,
          acceptPersonalizedAd = result.acceptPersonalizedAd ?: false,
          acceptProviding3rdContentPartner = result.acceptProviding3rdContentPartner ?: false,
          acceptProviding3rdResearchPartner = result.acceptProviding3rdResearchPartner ?: false,
        )
        return
      }
      // The platform-user branch sends only the three shared flags and throws -9515 on failure
      // without calling handleApiError.
      val params = mapOf(
        "platform_uid" to (profile.platformUid ?: ""),
        "platform_token" to (profile.platformToken ?: ""),
        "accept_personalized_ad" to settings.acceptPersonalizedAd,
        "accept_providing_3rd_content_partner" to settings.acceptProviding3rdContentPartner,
        "accept_providing_3rd_research_partner" to settings.acceptProviding3rdResearchPartner,
      ).filterValues { it != null }
      val httpReq = HttpClient.Request(
        "POST",
        PlatformUserApi.baseUrl + "/v2/api/platform_users/settings/privacy/common/update",
        params,
        null,
      )
      val httpRes = HttpClient.execute(httpReq)
      val json = try {
        JSONObject(String(httpRes.body, Charsets.UTF_8))
      } catch (e: JSONException) {
        JSONObject()
      }
      val response = try {
        val code = json.getInt("code")
        val error = json.optJSONObject("error")
        val result = json.optJSONObject("result")
        ApiResponse(
          code = code,
          error = if (error != null) ApiError(error.getInt("code")) else null,
          result = if (result != null) PrivacySettingsReader.invoke(result) else null,
          request = httpReq,
          response = httpRes,
        )
      } catch (e: JSONException) {
        ApiResponse<PrivacySettings>(
          code = -9530,
          error = ApiError(-9530),
          result = null,
          request = httpReq,
          response = httpRes,
        )
      }
      if (response.code != 0) {
        throw ApiException(-9515, response.error?.code, "設定を更新できませんでした。", response.response)
      }
      val result = response.result ?: return
      // As in withTvlogDisabled, tvlog and legal-representative consent are stored as false for
      // platform users.
      profile.privacySettings = PrivacySettings(
        acceptTvlog = false,
        acceptPersonalizedAd = result.acceptPersonalizedAd ?: false,
        acceptProviding3rdContentPartner = result.acceptProviding3rdContentPartner ?: false,
        acceptProviding3rdResearchPartner = result.acceptProviding3rdResearchPartner ?: false,
        acceptLegalRepresentativeConsent = false,
      )
    }

    /**
     * Looks up the prefecture for a zip code and stores it in profilePrefCode. It throws with the
     * lookup's own code on failure. A success without a result sets profilePrefCode to null.
     */
    fun updatePrefCodeFromZip(profile: Profile, zipCode: String) {
      val response = MemberApi.getAddressInfo(zipCode)
      if (response.code != 0) {
        throw ApiException(response.code, response.error?.code, "通信エラーが発生しました。", response.response)
      }
      profile.profilePrefCode = response.result?.prefCode
    }

    /**
     * Rebuilds the profile* display fields from the member fields already on the profile. The only
     * network call is the zip lookup, made only when zipCode is non-null. An empty zip string is
     * still looked up.
     */
    fun deriveProfileFields(profile: Profile) {
      val birthday = profile.birthday.orEmpty()
      // A null birthday counts as empty. For example, "2001-12-03" becomes "2001-12", and a value
      // with no dash becomes "".
      profile.profileBirthday = if (birthday.isEmpty() || birthday.split("-").size <= 1) {
        ""
      } else {
        val parts = birthday.split("-")
        parts[0] + "-" + parts[1]
      }
      profile.profileGender = profile.gender
      profile.profileZipCode = profile.zipCode
      // profileType is copied straight from grossAudience, so a null grossAudience gives a null
      // profileType.
      profile.profileType = profile.grossAudience
      profile.profileZipCode?.let { zipCode ->
        val location = MemberApi.getAddressInfo(zipCode)
        if (location.code != 0) {
          throw ApiException(location.code, location.error?.code, "通信エラーが発生しました。", location.response)
        }
        profile.profilePrefCode = location.result?.prefCode
      }
    }

    /**
     * Applies side effects for the server error codes that end or flag a session. Call it before
     * throwing so the profile reflects the error. Responses without an error object, or with any
     * other code, leave the profile untouched.
     */
    fun <T> handleApiError(profile: Profile, response: ApiResponse<T>) {
      when (response.error?.code) {
        // 10001 and 10111 clear the member session and account fields, the same set logout clears.
        // Platform credentials, hashes and privacySettings are kept.
        10001, 10111 -> {
          profile.memberSid = null
          profile.memberID = null
          profile.memberAdUUID = null
          profile.email = null
          profile.tverID = null
          profile.userName = null
          profile.birthday = null
          profile.zipCode = null
          profile.profileImageURL = null
          profile.gender = null
          profile.prefCode = null
          profile.mailMagazineIDs = null
          profile.hasPinCode = null
          profile.bounceMailOccurred = null
          profile.modifiableBirthday = null
          profile.emailVerified = null
          profile.saveSession = null
          profile.createdAt = null
          profile.updatedAt = null
        }
        // 10900 only sets the flag. Nothing here resets suspended to false; fetchProfile does that
        // on its next success.
        10900 -> {
          profile.suspended = true
        }
      }
    }

    /**
     * Copies settings with tvlog and legal-representative consent forced to false and every other
     * null flag turned to false. The input object is left unchanged.
     */
    fun withTvlogDisabled(settings: PrivacySettings): PrivacySettings {
      return PrivacySettings(
        acceptTvlog = false,
        acceptPersonalizedAd = settings.acceptPersonalizedAd ?: false,
        acceptProviding3rdContentPartner = settings.acceptProviding3rdContentPartner ?: false,
        acceptProviding3rdResearchPartner = settings.acceptProviding3rdResearchPartner ?: false,
        acceptLegalRepresentativeConsent = false,
      )
    }

    /**
     * Returns ';' followed by the 32-character lowercase hex MD5 of the value's bytes. The marker
     * makes the function idempotent: hashing an already-hashed value returns it unchanged.
     */
    fun hashWithMd5(value: String): String {
      // a leading ';' marks a value that is already hashed
      if (value.startsWith(";")) {
        return value
      }
      // toByteArray without an argument encodes with UTF-8, so the same text always gives the same
      // digest.
      val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray())
      // Signum 1 makes the 16 bytes read as a non-negative number. toString(16) drops leading zero
      // digits, so a digest whose first byte is 0x0a gives only 31 characters here.
      val hex = BigInteger(1, digest).toString(16)
      // padStart restores the lost zeros, so every hash is exactly 33 characters including the
      // ';'.
      return ";" + hex.padStart(32, '0')
    }
  }

  /**
   * A null or an empty platformUid both count as absent.
   */
  fun hasPlatformUid(): Boolean = !platformUid.isNullOrEmpty()

  /**
   * Every member call checks this first, and a null or empty memberSid both mean there is no
   * session.
   */
  fun hasMemberSid(): Boolean = !memberSid.isNullOrEmpty()
}
