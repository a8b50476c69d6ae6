/*
 * Declares suspending fetches for a ranking and an episode ranking, each with a list call and a
 * detail call by id.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingDetailResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingResponse

interface RankingContentsRepository {
    @Throws(TVerAppErrorException::class)
    suspend fun fetchRanking(): RankingResponse
    /**
     * The detail id is nullable, so implementations must decide what a null id means.
     */
    @Throws(TVerAppErrorException::class)
    suspend fun fetchRankingDetail(id: String?): RankingDetailResponse

    @Throws(TVerAppErrorException::class)
    suspend fun fetchEpisodeRanking(): RankingResponse
    @Throws(TVerAppErrorException::class)
    suspend fun fetchEpisodeRankingDetail(id: String?): RankingDetailResponse
}
