/*
 * Models the Olympic API envelope and maps a Retrofit call result to either its contents or a
 * typed Olympic error. The checks run in order: thrown exception, HTTP status, missing body,
 * envelope code and message, then the contents' own error message.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json
import jp.miveza.hamiand1.tver.olympic.data.OlympicNetworkError
import jp.miveza.hamiand1.tver.olympic.data.OlympicOtherError
import jp.miveza.hamiand1.tver.olympic.data.OlympicResponseError
import retrofit2.Response

/**
 * オリンピック用 API のレスポンス型.
 */
data class NetworkOlympicResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "api") val api: NetworkOlympicResponseApi,
    @Json(name = "result") val result: NetworkOlympicResponseResult
) {
    /**
     * Success needs both code 0 and a result message of exactly "ok"; either one alone counts as
     * failure.
     */
    fun isSuccessful(): Boolean {
        return code == 0 && result.message == "ok"
    }
}

// Maps a raw HTTP call result to the contents, or to the matching Olympic error.
fun Result<Response<NetworkOlympicResponseWrapper>>.createNetworkResult(): Result<NetworkOlympicContent> {
    val response = getOrNull()
    val wrapper = response?.body()
    return when {
        // This check comes first because a failed Result has no response; a null exception message
        // becomes an empty string.
        isFailure -> Result.failure(OlympicOtherError(exceptionOrNull()!!.message ?: ""))
        response != null && !response.isSuccessful -> Result.failure(OlympicNetworkError(response.code()))
        wrapper == null -> Result.failure(OlympicOtherError("response body is null"))
        !wrapper.response.isSuccessful() -> Result.failure(
            OlympicResponseError(
                wrapper.response.code,
                wrapper.response.result.message
            )
        )
        // Even a successful envelope fails if its contents carry an error message.
        wrapper.contents.errorMessage != null -> Result.failure(OlympicOtherError(wrapper.contents.errorMessage))
        else -> Result.success(wrapper.contents)
    }
}
