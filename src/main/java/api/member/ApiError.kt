package api.member

/**
 * Error object of an API response; only its code is kept.
 *
 * @property code Error code sent by the server
 */
data class ApiError(
    val code: Int
)
