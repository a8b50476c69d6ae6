/*
 * Wraps RankingContentsApi for general and episode rankings, covering both the full lists and a
 * per-id detail. Each method makes one API call and returns its entity. If the entity is null, it
 * throws TVerAppErrorException carrying the result's error, so callers get either a response or an
 * exception.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingDetailResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingResponse

class RankingContentsRepositoryImpl(
    private val api: RankingContentsApi
) : RankingContentsRepository {
    @Throws(TVerAppErrorException::class)
    override suspend fun fetchRanking(): RankingResponse {
        return api.getRanking().run {
            entity ?: throw TVerAppErrorException(error)
        }
    }

    @Throws(TVerAppErrorException::class)
    override suspend fun fetchEpisodeRanking(): RankingResponse {
        return api.getEpisodeRanking().run {
            entity ?: throw TVerAppErrorException(error)
        }
    }

    @Throws(TVerAppErrorException::class)
    override suspend fun fetchRankingDetail(id: String?): RankingDetailResponse {
        // orEmpty maps a null id to an empty string, so getRanking is always called with a
        // non-null argument.
        return api.getRanking(id.orEmpty()).run {
            entity ?: throw TVerAppErrorException(error)
        }
    }

    @Throws(TVerAppErrorException::class)
    override suspend fun fetchEpisodeRankingDetail(id: String?): RankingDetailResponse {
        // This applies the same null-to-empty id mapping as fetchRankingDetail, but calls the
        // episode ranking variant of the API.
        return api.getEpisodeRanking(id.orEmpty()).run {
            entity ?: throw TVerAppErrorException(error)
        }
    }
}
