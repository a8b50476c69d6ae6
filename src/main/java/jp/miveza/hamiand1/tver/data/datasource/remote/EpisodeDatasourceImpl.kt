/*
 * Builds a content-data URL from an episode ID and version via TVerApp, then fetches that URL
 * through EpisodeApi, for both regular and live episodes. Both are cold flows, so no request runs
 * until collection. Only the regular-episode flow logs failures and rethrows them as
 * CdnServiceException; live-episode errors reach the collector unchanged.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi
import jp.miveza.hamiand1.tver.data.entity.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.data.entity.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.exception.CdnServiceException
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class EpisodeDatasourceImpl @Inject constructor(
    private val episodeApi: EpisodeApi,
) : EpisodeDatasource {
    override fun getEpisodeContentData(episodeId: String?, version: Int): Flow<CdnEpisodeContentDataEntity> =
        flow {
            // A null ID becomes an empty string here, so the URL is built without a null check.
            val episodeContentDataURL = TVerApp.getEpisodeContentDataURL(episodeId.orEmpty(), version)
            val result = episodeApi.getEpisodeContentData(episodeContentDataURL)
            emit(result)
        }.catch { e ->
            Timber.e(e)
            throw CdnServiceException(CdnServiceError(e))
        }

    override fun getLiveEpisodeContentData(
        liveEpisodeId: String?,
        version: Int?,
    ): Flow<CdnLiveEpisodeContentDataEntity> =
        flow {
            // Falls back to version 1 when no version is given
            val liveEpisodeContentDataURL = TVerApp.getLiveEpisodeContentDataURL(liveEpisodeId.orEmpty(), version ?: 1)
            val result = episodeApi.getLiveEpisodeContentData(liveEpisodeContentDataURL)
            emit(result)
        }
}
