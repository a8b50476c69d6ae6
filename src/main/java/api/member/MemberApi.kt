/*
 * Wraps member-related HTTP endpoints. Each public function builds a parameter map, turns it into
 * a request with buildGetRequest or buildPostRequest, and waits for HttpClient.execute to return.
 * It then parses the body with org.json and returns an ApiResponse that also carries the request
 * and raw response. The only shared state is baseUrl, which prefixes every request URL, so it must
 * be assigned before the first call. All four functions parse the same way: an unparsable body
 * becomes an empty JSONObject, and any JSONException while reading fields turns the whole result
 * into code and error -9530 with no result.
 */
package api.member

import http.client.HttpClient
import org.json.JSONException
import org.json.JSONObject

object MemberApi {

    /**
     * Joined to each endpoint path by plain concatenation, and every path starts with a slash, so
     * the value should not end with one.
     */
    var baseUrl: String? = null

    data class RequestTVAppAuthCodeResult(
        val authcode: String,
        val tvAppToken: String
    )

    /**
     * Sends the auth code and TV app token as a GET under the keys authcode and tvapp_token, and
     * reports whether the pairing is complete.
     */
    fun fetchTVAppAuthCode(authCode: String, tvAppToken: String): ApiResponse<FetchTVAppAuthCodeResult> {
        val params = mapOf(
            "authcode" to authCode,
            "tvapp_token" to tvAppToken
        )
        val request = buildGetRequest("/v2/api/members/tvapp/authcode/fetch", params)
        val response = HttpClient.execute(request)
        /**
         * Falling back to an empty object means the getInt("code") below throws JSONException and
         * lands in the -9530 branch instead of escaping to the caller.
         */
        val jsonResponse = try {
            JSONObject(String(response.body))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            // A missing or non-integer code fails the whole parse, even if error or result are
            // present.
            val code = jsonResponse.getInt("code")
            // When an error object is present it must hold an integer code itself, otherwise the
            // catch below replaces the entire response.
            val errorInfo = jsonResponse.optJSONObject("error")
            val result = jsonResponse.optJSONObject("result")
            ApiResponse(
                code = code,
                error = if (errorInfo != null) ApiError(errorInfo.getInt("code")) else null,
                result = if (result != null) {
                    // complete is required, while optString returns an empty string rather than
                    // null for a missing platform_uid or member_sid, so those fields come out as
                    // "" here.
                    FetchTVAppAuthCodeResult(
                        complete = result.getBoolean("complete"),
                        platformUid = result.optString("platform_uid"),
                        memberSid = result.optString("member_sid")
                    )
                } else {
                    // A missing result object is not treated as a failure; the response keeps the
                    // server's code and error.
                    null
                },
                request = request,
                response = response
            )
        } catch(e: JSONException) {
            // Covers any field read failure; whatever code the server sent is discarded in favour
            // of -9530.
            ApiResponse(
                code = -9530,
                error = ApiError(-9530),
                result = null,
                request = request,
                response = response
            )
        }
    }

    /**
     * The defaults let an empty result be constructed; when built from JSON above, all three
     * fields are passed explicitly.
     */
    data class FetchTVAppAuthCodeResult(
        val complete: Boolean = false,
        val platformUid: String? = null,
        val memberSid: String? = null
    )

    /**
     * Confirms a TV app auth code for a member with a POST. The outcome is conveyed only through
     * code and error, and result is always null even when the server sends one.
     */
    fun confirmTVAppAuthCode(memberSid: String, authCode: String, tvAppToken: String): ApiResponse<Any> {
        val params = mapOf(
            "member_sid" to memberSid,
            "authcode" to authCode,
            "tvapp_token" to tvAppToken
        )
        val request = buildPostRequest("/v2/api/members/tvapp/authcode/confirm", params)
        val response = HttpClient.execute(request)
        /**
         * Same fallback as in fetchTVAppAuthCode, so a non-JSON body ends in the -9530 response.
         */
        val jsonResponse = try {
            JSONObject(String(response.body))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            val code = jsonResponse.getInt("code")
            val errorInfo = jsonResponse.optJSONObject("error")
            val result = jsonResponse.optJSONObject("result")
            ApiResponse(
                code = code,
                error = if (errorInfo != null) ApiError(errorInfo.getInt("code")) else null,
                result = null,
                request = request,
                response = response
            )
        } catch(e: JSONException) {
            ApiResponse(
                code = -9530,
                error = ApiError(-9530),
                result = null,
                request = request,
                response = response
            )
        }
    }

    /**
     * prefCode is an Int here, while MemberQuestionnaireResult keeps its prefCode as a String.
     */
    data class ZipCodeAddressInfo(
        val zipCode: String,
        val prefCode: Int,
        val pref: String,
        val prefKana: String,
        val city: String,
        val cityKana: String,
        val area: String,
        val areaKana: String
    )

    /**
     * Looks up an address by postal code. Every result field is read with a strict getter, so a
     * single missing key or a pref_code such as "13x" that cannot be read as an int turns the
     * response into the -9530 fallback.
     */
    fun getAddressInfo(zipCode: String): ApiResponse<ZipCodeAddressInfo> {
        val params = mapOf("zip_code" to zipCode)
        val request = buildGetRequest("/v2/api/public/address/info", params)
        val response = HttpClient.execute(request)
        val jsonResponse = try {
            JSONObject(String(response.body))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            val code = jsonResponse.getInt("code")
            val errorInfo = jsonResponse.optJSONObject("error")
            val result = jsonResponse.optJSONObject("result")
            ApiResponse(
                code = code,
                error = if (errorInfo != null) ApiError(errorInfo.getInt("code")) else null,
                result = if (result != null) {
                    // org.json getInt also accepts numeric strings, so a pref_code sent as "13"
                    // still parses to 13.
                    ZipCodeAddressInfo(
                        zipCode = result.getString("zip_code"),
                        prefCode = result.getInt("pref_code"),
                        pref = result.getString("pref"),
                        prefKana = result.getString("pref_kana"),
                        city = result.getString("city"),
                        cityKana = result.getString("city_kana"),
                        area = result.getString("area"),
                        areaKana = result.getString("area_kana")
                    )
                } else {
                    null
                },
                request = request,
                response = response
            )
        } catch(e: JSONException) {
            ApiResponse(
                code = -9530,
                error = ApiError(-9530),
                result = null,
                request = request,
                response = response
            )
        }
    }

    data class LoginResult(
        val memberSid: String,
        val memberID: String,
        val memberAdUUID: String
    )

    /**
     * Holds a single status string. Nothing in this object builds it from JSON.
     */
    data class StatusOkResult(val status: String)

    data class MemberQuestionnaireResult(
        val memberSid: String,
        val genderCode: Int,
        val birthYearMonth: String,
        val postCode: String,
        val prefCode: String,
        val cityCode: String,
        val grossAudience: Int,
        val createdAt: Long
    )

    data class SignupAuthcodeGenerateResult(
        val authcode: String
    )

    /**
     * Builds a GET request whose URL is baseUrl followed by path; encoding of the params map is
     * left to HttpClient.Request.
     */
    private fun buildGetRequest(path: String, params: Map<String, String?>, headers: Map<String, String?>? = null): HttpClient.Request {
        return HttpClient.Request(
            method = "GET",
            url = baseUrl + path,
            params = params,
            headers = null
        )
    }

    /**
     * Identical to buildGetRequest except that the method string is POST.
     */
    private fun buildPostRequest(path: String, params: Map<String, String?>, headers: Map<String, String?>? = null): HttpClient.Request {
        return HttpClient.Request(
            method = "POST",
            url = baseUrl + path,
            params = params,
            headers = null
        )
    }

    /**
     * Mirrors the members/info result object field by field, with createdAt and updatedAt held as
     * Long values.
     */
    data class MemberInfoResult(
        val tverID: String,
        val email: String,
        val userName: String,
        val emailVerified: Boolean,
        val prefCode: Int,
        val gender: Int,
        val birthday: String,
        val profileImageURL: String,
        val memberID: String,
        val memberAdUUID: String,
        val agreementVersion: String,
        val grossAudience: Int,
        val hasPinCode: Boolean,
        val zipCode: String,
        val mailmagazineIDs: String,
        val bounceMailOccurred: Boolean,
        val requireMigration: Boolean,
        val modifiableBirthday: Boolean,
        val createdAt: Long,
        val updatedAt: Long
    )

    /**
     * Fetches the profile of the member identified by memberSid with a GET, following the same
     * parse-or-fallback steps as the functions above.
     */
    fun getMemberInfo(memberSid: String): ApiResponse<MemberInfoResult> {
        val params = mapOf("member_sid" to memberSid)
        val request = buildGetRequest("/v2/api/members/info", params)
        val response = HttpClient.execute(request)
        val jsonResponse = try {
            JSONObject(String(response.body))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            val code = jsonResponse.getInt("code")
            val errorInfo = jsonResponse.optJSONObject("error")
            val result = jsonResponse.optJSONObject("result")
            ApiResponse(
                code = code,
                error = if (errorInfo != null) ApiError(errorInfo.getInt("code")) else null,
                result = if (result != null) {
                    // Only requireMigration uses optBoolean, so an absent require_migration yields
                    // false. Every other key uses a strict getter, and any missing one makes the
                    // call return -9530 with no partial result.
                    MemberInfoResult(
                        tverID = result.getString("tver_id"),
                        email = result.getString("email"),
                        userName = result.getString("user_name"),
                        emailVerified = result.getBoolean("email_verified"),
                        prefCode = result.getInt("pref_code"),
                        gender = result.getInt("gender"),
                        birthday = result.getString("birthday"),
                        profileImageURL = result.getString("profile_image_url"),
                        memberID = result.getString("member_id"),
                        memberAdUUID = result.getString("member_ad_uuid"),
                        agreementVersion = result.getString("agreement_version"),
                        grossAudience = result.getInt("gross_audience"),
                        hasPinCode = result.getBoolean("has_pin_code"),
                        zipCode = result.getString("zip_code"),
                        mailmagazineIDs = result.getString("mailmagazine_ids"),
                        bounceMailOccurred = result.getBoolean("bouncemail_occurred"),
                        requireMigration = result.optBoolean("require_migration"),
                        modifiableBirthday = result.getBoolean("modifiable_birthday"),
                        createdAt = result.getLong("created_at"),
                        updatedAt = result.getLong("updated_at")
                    )
                } else {
                    null
                },
                request = request,
                response = response
            )
        } catch(e: JSONException) {
            // Reached both for an unparsable body and for a single bad field inside result, so
            // callers cannot tell the two cases apart from the code alone.
            ApiResponse(
                code = -9530,
                error = ApiError(-9530),
                result = null,
                request = request,
                response = response
            )
        }
    }
}
