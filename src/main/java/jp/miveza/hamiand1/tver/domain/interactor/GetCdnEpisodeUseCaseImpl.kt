/*
 * Wraps the repository's CDN episode flow for one episode id and version with retries and runs it
 * on the IO dispatcher.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

class GetCdnEpisodeUseCaseImpl @Inject constructor(
    private val episodeRepository: EpisodeRepository
) : GetCdnEpisodeUseCase {
    /**
     * retry(3) resubscribes after an upstream exception up to three times, so a failing source
     * runs four times before the error reaches the collector; flowOn puts fetch and retries on IO.
     */
    override operator fun invoke(episodeId: String, version: Int): Flow<CdnEpisodeContentDataModel> =
        episodeRepository
            .getCdnEpisodeContentData(episodeId, version) // エピソードのデータを取得する
            .retry(3)
            .flowOn(Dispatchers.IO)
}
