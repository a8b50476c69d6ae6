/*
 * Retrofit interface that fetches two fixed JSON files, resolved against the Retrofit base URL,
 * and decodes each into a map keyed by string.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote.api

import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity
import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity

import retrofit2.http.GET

interface AdTemplateApi {
    @GET("ad_template.json")
    suspend fun getAdTemplateJson(
    ): Map<String, AdTemplateEntity>

    @GET("streaks_info_v2.json")
    suspend fun getStreaksInfoJson(
    ): Map<String, StreaksInfoEntity>
}
