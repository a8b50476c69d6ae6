package jp.renmeto.appsdk.data

/**
 * Error of a TVerApp call.
 *
 * @property code API error code, or -1 for an exception
 * @property message error message
 * @property httpError HTTP request and response of the failed call, if any
 * @property exception exception that caused the error, if any
 */
data class TVerAppError(
    val code: Int,
    val message: String,
    private val sessionError: Boolean,
    val httpError: TVerAppHTTPError? = null,
    val exception: Exception? = null
) {
    fun isSessionError(): Boolean = sessionError
}
