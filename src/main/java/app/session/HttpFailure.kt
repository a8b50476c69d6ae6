/*
 * Error carrying the OkHttp request and response a failure came from.
 */
package app.session

import okhttp3.Request
import okhttp3.Response

sealed class HttpFailure(
    val request: Request,
    val response: Response,
) : Error()
