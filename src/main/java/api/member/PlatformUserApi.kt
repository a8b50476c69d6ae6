/*
 * Builds requests to the platform user API and maps its JSON replies into APIResponse values. A
 * call goes from get or post, which join baseUrl and the path into an HttpClient.Request, through
 * HttpClient.execute, and then into a JSONObject whose code, error and result fields fill the
 * response. Any JSONException raised while mapping produces one fixed -9530 response instead.
 * baseUrl is shared mutable state and must be set before any request is built.
 */
package api.member

import http.client.HttpClient
import org.json.JSONException
import org.json.JSONObject

object PlatformUserApi
{
    // -----------------------------------------------------------------------
    //  Configuration
    // -----------------------------------------------------------------------

    /**
     * Base URL of the platform user API, prefixed to every request path.
     */
    @JvmField
    var baseUrl: String? = null

    // -----------------------------------------------------------------------
    //  HTTP helpers
    // -----------------------------------------------------------------------

    // The headers argument is accepted but not passed on to the request.
    private fun get(path: String,
                    params:  MutableMap< String, String >? = null,
                    headers: MutableMap< String, String >? = null) =
        HttpClient.Request("GET", baseUrl + path, params, null)

    // Builds a POST request to baseUrl plus path, passing params through and null as the last
    // argument.
    private fun post(path: String,
                     params:  MutableMap< String, String >?,
                     headers: MutableMap< String, String >? = null) =
        HttpClient.Request("POST", baseUrl + path, params, null)

    // -----------------------------------------------------------------------
    //  GET /v2/api/public/current_time  (検索条件なし)
    // -----------------------------------------------------------------------

    data class GetCurrentTimeResult(
        val datetime: String,
        val epoch:    String
    )

    // For example, the body {"code":0,"result":{"datetime":"d","epoch":"e"}} yields code 0, no
    // error and GetCurrentTimeResult("d","e"); message is always null here.
    fun getCurrentTime(): APIResponse< GetCurrentTimeResult > {
        // Both keys are read with getString, so a result lacking either one throws JSONException
        // and ends in the fallback below.
        val currentTimeParser: (JSONObject) -> GetCurrentTimeResult = {
            GetCurrentTimeResult(
                it.getString("datetime"),
                it.getString("epoch")
            )
        }
        val httpReq = get("/v2/api/public/current_time")
        val httpRes = HttpClient.execute(httpReq)
        // A body that is not JSON becomes an empty object, so the getInt on "code" below throws
        // and the call returns the fallback.
        val json = try { JSONObject( String( httpRes.body ) ) } catch ( e: JSONException ) { JSONObject() }
        return try {
            // The error is kept only as its numeric code, and error and result stay null when
            // their keys are absent or do not hold objects.
            APIResponse(
                json.getInt( "code" ),
                null,
                json.optJSONObject( "error" )?.let { ApiError( it.getInt( "code" ) ) },
                json.optJSONObject( "result" )?.let { currentTimeParser.invoke( it ) },
                httpReq,
                httpRes
            )
        }
        catch (e: JSONException) {
            // The same -9530 goes into both code and error, and httpReq and httpRes are kept so
            // callers can still inspect the raw exchange.
            APIResponse( -9530, null, ApiError( -9530 ), null, httpReq, httpRes )
        }
    }

    // -----------------------------------------------------------------------
    //  Platform user info
    // -----------------------------------------------------------------------

    data class PlatformUserInfoResult(
        val browserID:        String,
        val deviceType:       String,
        val platformUid:      String,
        val platformToken:    String,
        val platformAdUUID:   String,
        val agreementVersion: String
    )

    // -----------------------------------------------------------------------
    //  Platform user creation
    // -----------------------------------------------------------------------

    data class PlatformUserCreateResult(
        val browserID:      String,
        val deviceType:     String,
        val platformUid:    String,
        val platformToken:  String,
        val platformAdUUID: String
    )

    // -----------------------------------------------------------------------
    //  Platform user questionnaire
    // -----------------------------------------------------------------------

    data class PlatformUserQuestionnaireResult(
        val platformUid:    String,
        val genderCode:     Int,
        val birthYearMonth: String,
        val postCode:       String,
        val prefCode:       String,
        val cityCode:       String,
        val grossAudience:  Int,
        val createdAt:      Long
    )

}
