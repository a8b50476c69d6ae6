/*
 * Snapshot of an HTTP exchange. URL, called method, status code and response body are required,
 * while request parameters and both header maps may be null.
 */
package jp.co.renmeto.sdk.data

data class TVerSDKHTTPError(
    var url: String,
    var requestParameter: Map<String, Any>? = null,
    var requestHeader: Map<String, String>? = null,
    var calledMethod: String,
    var responseStatusCode: Int,
    var responseHeader: Map<String, String>? = null,
    var responseBody: String
)
