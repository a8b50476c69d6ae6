/*
 * Reads and writes a user's questionnaire answers over HTTP. Each call picks either a member-SID
 * endpoint or a platform-user endpoint that authenticates with uid and token. Every branch follows
 * the same path: build a request for HttpClient, decode the body into an ApiResponse, turn any
 * nonzero code into an exception, then map the parsed result into the SDK questionnaire object.
 * The branches differ in headers and parser, and in what happens when no result is parsed: member
 * branches throw, platform branches return null.
 */
package app.session

import api.member.ApiError
import api.member.ApiException
import api.member.ApiResponse
import api.member.MemberApi
import api.member.MemberProfileFallbackParser
import api.member.MemberProfileParser
import api.member.PlatformUserApi
import api.member.ProfileRecordParser
import api.member.ProfileRecordReader
import http.client.HttpClient
import java.util.NoSuchElementException
import jp.co.renmeto.sdk.data.TVerSDKQuestionnaire
import org.json.JSONException
import org.json.JSONObject

object QuestionnaireApi {
    /**
     * Single shared instance. The service keeps no state between calls.
     */
    val service: QuestionnaireService = QuestionnaireService()

    class QuestionnaireService {
        // The branch depends only on hasMemberSid(). On the member side, a true result with a null
        // memberSid still throws NullPointerException before any request is built.
        fun fetchQuestionnaire(profile: MemberProfile): TVerSDKQuestionnaire? {
            if (profile.hasMemberSid()) {
                val memberSid = profile.memberSid ?: throw NullPointerException()
                val queryParams = mapOf("member_sid" to memberSid)
                // Only the member endpoints send this platform-type header. The platform fetch
                // sends no headers at all.
                val headers = mapOf("x-tver-platform-type" to "android")
                val url = MemberApi.baseUrl + "/v2/api/members/questionnaire"
                // GET with member_sid as the only query parameter.
                val request = HttpClient.Request("GET", url, queryParams, headers)
                val response = HttpClient.execute(request)
                val parser = MemberProfileParser
                val body = String(response.body, Charsets.UTF_8)
                // A body that is not JSON becomes an empty object. The getInt below then throws,
                // and the call ends in the -9530 response rather than escaping as a parse error.
                val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                // Decoding fails as a whole. A missing top-level code, or an error object without
                // its own code, also falls to the -9530 response and drops any parsed result.
                val apiResp = try {
                    val code = json.getInt("code")
                    val errJson = json.optJSONObject("error")
                    val resultJson = json.optJSONObject("result")
                    val err = if (errJson != null) ApiError(errJson.getInt("code")) else null
                    // The result keeps whatever type the parser returns. The type is only enforced
                    // by the cast further down.
                    val result = if (resultJson != null && parser != null) parser.invoke(resultJson) else null
                    ApiResponse(code, error = err, result = result, request = request, response = response)
                } catch (e: JSONException) {
                    ApiResponse(-9530, error = ApiError(-9530), result = null, request = request, response = response)
                }
                // A nonzero code is looked up among ErrorCodeList.getCodes(57). The first entry
                // whose ErrorCodes value equals it becomes an ApiException carrying that code, the
                // error object's code if there is one, the entry's message and the response. A
                // code with no matching entry, -9530 included if it is not listed, ends as
                // NoSuchElementException.
                if (apiResp.code != 0) {
                    for (c in ErrorCodeList.getCodes(57)) {
                        if (ErrorCodes.getErrorCode(c) == apiResp.code) {
                            throw ApiException(
                                ErrorCodes.getErrorCode(c),
                                apiResp.error?.code,
                                ErrorCodes.getErrorMessage(c),
                                apiResp.response
                            )
                        }
                    }
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
                // The parser's output must be this result type or null. Any other type makes the
                // cast throw ClassCastException.
                val qData = apiResp.result as MemberApi.MemberQuestionnaireResult?
                val result = qData?.let { q ->
                    TVerSDKQuestionnaire(
                        null,
                        q.memberSid,
                        q.genderCode,
                        q.birthYearMonth,
                        q.postCode,
                        q.prefCode,
                        q.cityCode,
                        q.grossAudience,
                        q.createdAt
                    )
                }
                // The member fetch never returns null. A missing or unparsed result throws
                // NullPointerException even though the code was 0.
                return result ?: throw NullPointerException()
            } else {
                // Both uid and token are required. Either being null throws before any request is
                // built.
                val uid = profile.platformUid ?: throw NullPointerException()
                val token = profile.platformToken ?: throw NullPointerException()
                val rawParams = mapOf("platform_uid" to uid, "platform_token" to token)
                val queryParams = rawParams.filterValues { it != null }
                val headers = null
                val url = PlatformUserApi.baseUrl + "/v2/api/platform_users/questionnaire"
                // GET with uid and token as query parameters, and with null headers.
                val request = HttpClient.Request("GET", url, queryParams, headers)
                val response = HttpClient.execute(request)
                val parser = ProfileRecordParser
                val body = String(response.body, Charsets.UTF_8)
                val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                val apiResp = try {
                    val code = json.getInt("code")
                    val errJson = json.optJSONObject("error")
                    val resultJson = json.optJSONObject("result")
                    val err = if (errJson != null) ApiError(errJson.getInt("code")) else null
                    val result = if (resultJson != null && parser != null) parser.invoke(resultJson) else null
                    ApiResponse(code, error = err, result = result, request = request, response = response)
                } catch (e: JSONException) {
                    ApiResponse(-9530, error = ApiError(-9530), result = null, request = request, response = response)
                }
                if (apiResp.code != 0) {
                    for (c in ErrorCodeList.getCodes(57)) {
                        if (ErrorCodes.getErrorCode(c) == apiResp.code) {
                            throw ApiException(
                                ErrorCodes.getErrorCode(c),
                                apiResp.error?.code,
                                ErrorCodes.getErrorMessage(c),
                                apiResp.response
                            )
                        }
                    }
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
                // Unlike the member branch, a code of 0 with no parsed result returns null here.
                // The uid fills the first constructor slot and the member SID slot stays null, the
                // mirror of the member branch.
                val qData = apiResp.result as PlatformUserApi.PlatformUserQuestionnaireResult?
                return qData?.let { q ->
                    TVerSDKQuestionnaire(
                        q.platformUid,
                        null,
                        q.genderCode,
                        q.birthYearMonth,
                        q.postCode,
                        q.prefCode,
                        q.cityCode,
                        q.grossAudience,
                        q.createdAt
                    )
                }
            }
        }

        // Sends the answers as a form-encoded POST and returns what the server sends back, decoded
        // and checked the same way as fetchQuestionnaire. Only genderCode, birthYearMonth,
        // postCode and grossAudience are sent. prefCode and cityCode in the result come from the
        // response alone.
        fun submitQuestionnaire(
            profile: MemberProfile,
            genderCode: Int,
            birthYearMonth: String,
            postCode: String,
            grossAudience: Int
        ): TVerSDKQuestionnaire? {
            if (profile.hasMemberSid()) {
                val memberSid = profile.memberSid ?: throw NullPointerException()
                // genderCode and grossAudience go in as Ints next to String values, so the map's
                // value type is Any.
                val rawParams = mapOf(
                    "member_sid" to memberSid,
                    "gender_code" to genderCode,
                    "birth_year_month" to birthYearMonth,
                    "post_code" to postCode,
                    "gross_audience" to grossAudience
                )
                val params = rawParams.filterValues { it != null }
                val headers = mapOf(
                    "Content-Type" to "application/x-www-form-urlencoded; charset=utf-8",
                    "x-tver-platform-type" to "android"
                )
                val url = MemberApi.baseUrl + "/v2/api/members/questionnaire/set"
                val request = HttpClient.Request("POST", url, params, headers)
                val response = HttpClient.execute(request)
                // The member submit decodes with a different parser from the member fetch, but it
                // is still cast to MemberQuestionnaireResult below.
                val parser = MemberProfileFallbackParser
                val body = String(response.body, Charsets.UTF_8)
                val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                val apiResp = try {
                    val code = json.getInt("code")
                    val errJson = json.optJSONObject("error")
                    val resultJson = json.optJSONObject("result")
                    val err = if (errJson != null) ApiError(errJson.getInt("code")) else null
                    val result = if (resultJson != null && parser != null) parser.invoke(resultJson) else null
                    ApiResponse(code, error = err, result = result, request = request, response = response)
                } catch (e: JSONException) {
                    ApiResponse(-9530, error = ApiError(-9530), result = null, request = request, response = response)
                }
                if (apiResp.code != 0) {
                    for (c in ErrorCodeList.getCodes(57)) {
                        if (ErrorCodes.getErrorCode(c) == apiResp.code) {
                            throw ApiException(
                                ErrorCodes.getErrorCode(c),
                                apiResp.error?.code,
                                ErrorCodes.getErrorMessage(c),
                                apiResp.response
                            )
                        }
                    }
                    // Reached only when no listed entry matches the nonzero code.
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
                val qData = apiResp.result as MemberApi.MemberQuestionnaireResult?
                val result = qData?.let { q ->
                    TVerSDKQuestionnaire(
                        null,
                        q.memberSid,
                        q.genderCode,
                        q.birthYearMonth,
                        q.postCode,
                        q.prefCode,
                        q.cityCode,
                        q.grossAudience,
                        q.createdAt
                    )
                }
                // Same rule as the member fetch: success without a result throws
                // NullPointerException.
                return result ?: throw NullPointerException()
            } else {
                val uid = profile.platformUid ?: throw NullPointerException()
                val token = profile.platformToken ?: throw NullPointerException()
                // The platform submit carries uid and token in the form body next to the answers,
                // just as the platform fetch sends them in its query.
                val rawParams = mapOf(
                    "platform_uid" to uid,
                    "platform_token" to token,
                    "gender_code" to genderCode,
                    "birth_year_month" to birthYearMonth,
                    "post_code" to postCode,
                    "gross_audience" to grossAudience
                )
                val params = rawParams.filterValues { it != null }
                // No platform-type header here, only the form Content-Type.
                val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded; charset=utf-8")
                val url = PlatformUserApi.baseUrl + "/v2/api/platform_users/questionnaire/set"
                val request = HttpClient.Request("POST", url, params, headers)
                val response = HttpClient.execute(request)
                // Decoded by ProfileRecordReader, not the ProfileRecordParser the platform fetch
                // uses. The cast below needs PlatformUserQuestionnaireResult from either one.
                val parser = ProfileRecordReader
                val body = String(response.body, Charsets.UTF_8)
                val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
                val apiResp = try {
                    val code = json.getInt("code")
                    val errJson = json.optJSONObject("error")
                    val resultJson = json.optJSONObject("result")
                    val err = if (errJson != null) ApiError(errJson.getInt("code")) else null
                    val result = if (resultJson != null && parser != null) parser.invoke(resultJson) else null
                    ApiResponse(code, error = err, result = result, request = request, response = response)
                } catch (e: JSONException) {
                    ApiResponse(-9530, error = ApiError(-9530), result = null, request = request, response = response)
                }
                if (apiResp.code != 0) {
                    for (c in ErrorCodeList.getCodes(57)) {
                        if (ErrorCodes.getErrorCode(c) == apiResp.code) {
                            throw ApiException(
                                ErrorCodes.getErrorCode(c),
                                apiResp.error?.code,
                                ErrorCodes.getErrorMessage(c),
                                apiResp.response
                            )
                        }
                    }
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
                // Returns null when the server answered code 0 without a result object.
                val qData = apiResp.result as PlatformUserApi.PlatformUserQuestionnaireResult?
                return qData?.let { q ->
                    TVerSDKQuestionnaire(
                        q.platformUid,
                        null,
                        q.genderCode,
                        q.birthYearMonth,
                        q.postCode,
                        q.prefCode,
                        q.cityCode,
                        q.grossAudience,
                        q.createdAt
                    )
                }
            }
        }
    }
}
