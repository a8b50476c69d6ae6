/*
 * Retrofit interface that fetches on-demand and live episode content as JSON from caller-supplied
 * URLs. An absolute @Url replaces the base URL, and non-2xx responses throw.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote.api

import jp.miveza.hamiand1.tver.data.entity.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.data.entity.CdnLiveEpisodeContentDataEntity

import retrofit2.http.GET
import retrofit2.http.Url

interface EpisodeApi {
    @GET
    suspend fun getEpisodeContentData(
        @Url episodeContentDataUrl: String
    ): CdnEpisodeContentDataEntity

    @GET
    suspend fun getLiveEpisodeContentData(
        @Url liveEpisodeContentDataUrl: String
    ): CdnLiveEpisodeContentDataEntity
}
