package jp.miveza.hamiand1.tver.domain.repository

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

/**
 * Both calls return Response with ApiServiceError on failure; the success Boolean is nullable, so
 * check for null.
 */
interface GoodRepository {
    /**
     * TVerGood登録
     * @param episodeId episodeId
     * @return result
     */
    suspend fun goodRegisterEpisode(episodeId: String): Response<Boolean, ApiServiceError>

    /**
     * TVerGood登録解除
     * @param episodeId episodeId
     * @return result
     */
    suspend fun goodUnregisterEpisode(episodeId: String): Response<Boolean, ApiServiceError>
}
