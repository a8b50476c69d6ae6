package jp.renmeto.appsdk.core.api.response

import jp.renmeto.appsdk.data.TVerAppError

/**
 * Result of a TVerApp call: the "result" JSON text on success, or the error.
 */
data class TVerAppResponse(
    val result: String? = null,
    val error: TVerAppError? = null
)
