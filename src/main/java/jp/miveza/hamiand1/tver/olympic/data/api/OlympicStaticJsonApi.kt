package jp.miveza.hamiand1.tver.olympic.data.api

import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicSportsDescription
import retrofit2.Response
import retrofit2.http.GET

/**
 * OlympicのStaticJSON用API
 */
interface OlympicStaticJsonApi {
    /**
     * すべての種目の説明情報を返す。
     */
    @GET("staticapi/games/2024/sports_description_list.json")
    suspend fun fetchSportsDescriptionJson():
            Response<NetworkOlympicSportsDescription>
}
