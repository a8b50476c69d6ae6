package jp.renmeto.appsdk.data

import okhttp3.Request
import okhttp3.Response

/**
 * HTTP detail of a failed call.
 *
 * @property calledMethod name of the TVerApp method that made the call
 */
data class TVerAppHTTPError(
    val calledMethod: String,
    val response: Response?,
    val request: Request?
)
