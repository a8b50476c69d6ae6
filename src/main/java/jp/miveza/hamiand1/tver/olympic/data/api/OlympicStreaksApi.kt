package jp.miveza.hamiand1.tver.olympic.data.api

import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkStreaksPlaybackResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Streaksの API コール定義
 */
interface OlympicStreaksApi {
    /**
     * Streaks に再生「URL」を問い合わせる。
     *
     * @param apiKey Streaks の API キー
     * @param projectId プロジェクトID
     * @param refId アーカイブID
     * @return 取得した JSON データをラップしたレスポンス
     */
    @Headers("Content-Type: application/json")
    @GET("v1/projects/{project_id}/medias/{ref_id}")
    suspend fun fetchPlaybackData(
        @Header("X-Streaks-Api-Key") apiKey: String,
        @Path("project_id") projectId: String,
        @Path("ref_id") refId: String,
    ): Response<NetworkStreaksPlaybackResponse>
}
