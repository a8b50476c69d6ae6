package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

/**
 * オリンピック用 API のレスポンス型.
 */
data class NetworkOlympicResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "api") val api: NetworkOlympicResponseApi,
    @Json(name = "result") val result: NetworkOlympicResponseResult
) {
    /**
     * Success needs both a zero code and the exact message "ok"; either one alone fails.
     */
    fun isSuccessful(): Boolean {
        return code == 0 && result.message == "ok"
    }
}
