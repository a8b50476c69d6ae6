package jp.miveza.hamiand1.tver.olympic.data.api

import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** 画面データ取得で使う UID */
const val UID_APP43 = "app43"
/** 画面データ取得で使う UID */
const val UID_APP51 = "app51"

/**
 * These are values for the {version} path segment. The fetchScreenData and fetchVideos defaults
 * name VERSION_2024 directly rather than API_VERSION, so changing API_VERSION alone does not
 * change those defaults.
 */
const val VERSION_2022 = "2022"
const val VERSION_2024 = "2024"

/** APIで使うバージョン */
const val API_VERSION = VERSION_2024

/** APIに渡すアプリ種別 */
const val APP_TYPE = "tver_app"

/**
 * Olympicの API コール定義
 */
interface OlympicApi {
    /**
     * 指定パスの配下画面を構成するために必要なデータをAPIから取得する。
     *
     * @param version バージョン
     * @param uid パス
     * @param appType アプリ種別
     * @param videoId 映像のID。
     * @param limit 取得する映像の件数。
     * @param gameUnitCode 対象となる大会の名称コード。
     * @param livesStatus ライブの状態。
     * @return 取得した JSON データをラップしたレスポンス
     */
    @GET("api/{version}/datas/{uid}")
    suspend fun fetchScreenData(
        @Path("version") version: String = VERSION_2024,
        @Path("uid") uid: String,
        @Query("apptype") appType: String = APP_TYPE,
        @Query("video_id") videoId: String?,
        @Query("limit") limit: Int?,
        @Query("game_unit_code") gameUnitCode: String?,
        @Query("lives_status") livesStatus: Int?
    ): Response<NetworkOlympicResponseWrapper>

    /**
     * 指定パスの配下動画を返す。
     *
     * @param version APIバージョン。既定値は [VERSION_2024]。
     * @param type 取得タイプ。
     * @param appType アプリ種別。既定値は [APP_TYPE]。
     * @param gameItemCode 種目・試合の識別コード。
     * @param tag タグ。
     * @param text 検索ワード。
     * @param videoId アーカイブID。
     * @param limit 取得件数。
     * @param offset 取得開始インデックス。
     * @param category カテゴリ。
     * @param order ソート順。
     */
    @GET("api/{version}/videos/{type}")
    suspend fun fetchVideos(
        @Path("version") version: String = VERSION_2024,
        @Path("type") type: String,
        @Query("apptype") appType: String = APP_TYPE,
        @Query("game_item_code") gameItemCode: String?,
        @Query("category") category: String?,
        @Query("text") text: String?,
        @Query("tag") tag: String?,
        @Query("video_id") videoId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("order") order: String?
    ): Response<NetworkOlympicResponseWrapper>
}
