package api.member

/**
 * The member and platform-user clients name the response type ApiResponse.
 */
typealias ApiResponse<ResultType> = APIResponse<ResultType>
