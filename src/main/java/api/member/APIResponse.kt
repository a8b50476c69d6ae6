package api.member

import http.client.HttpClient

/**
 * Generic API response type.
 * 
 * @property code Result code
 * @property message Message
 * @property error Error content
 * @property result Response content
 */
data class APIResponse<ResultType>(
    /** Result code */
    val code:    Int,
    /** Message */
    val message: String?        =  null,
    /** Error content */
    val error:   ApiError?      =  null,
    /** API result */
    val result:  ResultType?    =  null,
    /** Request information */
    val request:  HttpClient.Request,
    /** Response information */
    val response: HttpClient.Response
)
