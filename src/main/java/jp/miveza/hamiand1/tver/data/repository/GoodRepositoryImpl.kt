/*
 * Implements the "good" repository for episodes by passing each episode id straight to the API
 * datasource. It returns that call's Response of Boolean or ApiServiceError unchanged, and nothing
 * is cached or checked here.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

class GoodRepositoryImpl @Inject constructor(
    private val tVerApiDatasource: TVerApiDatasource,
) : GoodRepository {
    override suspend fun goodRegisterEpisode(episodeId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.goodRegisterEpisode(episodeId)
    }

    override suspend fun goodUnregisterEpisode(episodeId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.goodUnregisterEpisode(episodeId)
    }

}
