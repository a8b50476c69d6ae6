/*
 * SDK error where type is required, code defaults to 0, and httpError is optional.
 */
package jp.co.renmeto.sdk.data

data class TVerSDKError(
    var code: Int = 0,
    var type: String,
    var error: String? = null,
    var httpError: TVerSDKHTTPError? = null
)
