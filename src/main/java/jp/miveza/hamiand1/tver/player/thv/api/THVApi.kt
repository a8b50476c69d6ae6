/*
 * Retrofit service that fetches the player config; the absolute URL in @GET replaces any base URL.
 */
package jp.miveza.hamiand1.tver.player.thv.api

import retrofit2.http.GET

interface THVApi {

    @GET("https://player.videoservice.example/player/service_thv_config2.json")
    suspend fun getTHVConfig(): THVConfigs
}
