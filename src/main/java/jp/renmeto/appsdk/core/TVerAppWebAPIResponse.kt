/*
 * Turns an OkHttp response into one record holding code, API version, message, error code, type
 * and result text, together with the request and response. parse reads an envelope with required
 * code, api_version and type fields. parseGen3 treats a missing or zero code as success and keeps
 * the whole JSON as the result. Both return an APIResponseJSONError record, rather than throwing,
 * when the body is missing or its JSON is malformed or lacks a required field.
 */
package jp.renmeto.appsdk.core

import jp.renmeto.appsdk.lib.JsonUtil
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

internal data class TVerAppWebAPIResponse(
    val code: Int,
    val api_version: String,
    val message: String,
    val errorCode: Int?,
    val type: String,
    val result: String?,
    val request: Request,
    val response: Response
) {
    companion object {
        fun parse(request: Request, response: Response): TVerAppWebAPIResponse {
            try {
                response.body?.let {
                    // string() reads and consumes the body, so it cannot be read again from the
                    // stored response.
                    val json = JSONObject(it.string())

                    // This is null when there is no error object; an error object without a
                    // numeric code yields 0.
                    val errorCode: Int? = json.optJSONObject("error")?.optInt("code")

                    // getInt and getString throw JSONException when the key is missing, which
                    // sends control to the error record below; optString gives an empty message
                    // instead.
                    val responseCode = json.getInt("code")
                    val responseMessage = json.optString("message")
                    val responseVersion = json.getString("api_version")
                    val responseType = json.getString("type")
                    val responseResultJS = JsonUtil.getString(json, "result")

                    return TVerAppWebAPIResponse(
                        responseCode, responseVersion, responseMessage,
                        errorCode, responseType, responseResultJS,
                        request, response
                    )
                }
            } catch (e: org.json.JSONException) {
                return TVerAppWebAPIResponse(
                    TVerAppErrorCode.APIResponseJSONError.code, "",
                    TVerAppErrorCode.APIResponseJSONError.message, null, "", null, request, response
                )
            }

            // Reached only when the response has no body.
            return TVerAppWebAPIResponse(
                TVerAppErrorCode.APIResponseJSONError.code, "",
                TVerAppErrorCode.APIResponseJSONError.message, null, "", null, request, response
            )
        }

        fun parseGen3(request: Request, response: Response): TVerAppWebAPIResponse {
            try {
                response.body?.let {
                    val responseJson = JSONObject(it.string())
                    // optInt returns 0 when code is absent, so a body without code counts as
                    // success.
                    val errorCode = responseJson.optInt("code")
                    if (errorCode == 0) {
                        return TVerAppWebAPIResponse(
                            code = 0, api_version = "", message = "",
                            errorCode = errorCode, type = "", result = responseJson.toString(),
                            request, response
                        )
                    } else {
                        // Here code is known to be non-zero; display_message is optional, but a
                        // missing api_version throws and yields the error record.
                        val responseCode = responseJson.getInt("code")
                        val responseMessage = responseJson.optString("display_message")
                        val responseVersion = responseJson.getString("api_version")

                        return TVerAppWebAPIResponse(
                            responseCode, responseVersion, responseMessage,
                            errorCode, "", result = responseJson.toString(),
                            request, response
                        )
                    }
                }
            } catch (e: JSONException) {
                return TVerAppWebAPIResponse(
                    TVerAppErrorCode.APIResponseJSONError.code, "",
                    TVerAppErrorCode.APIResponseJSONError.message, null, "", null, request, response
                )
            }

            return TVerAppWebAPIResponse(
                TVerAppErrorCode.APIResponseJSONError.code, "",
                TVerAppErrorCode.APIResponseJSONError.message, null, "", null, request, response
            )
        }
    }
}
