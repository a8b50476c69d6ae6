/*
 * Suspending contract with two overloaded pairs: the no-argument calls return a RankingResponse
 * and the ID-taking calls a RankingDetailResponse, for general and episode rankings alike.
 */
package jp.miveza.hamiand1.tver.core.network.api.contents

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingDetailResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingResponse
import jp.renmeto.appsdk.data.TVerAppError

interface RankingContentsApi {
    suspend fun getRanking(): Response<RankingResponse, TVerAppError>
    suspend fun getRanking(id: String): Response<RankingDetailResponse, TVerAppError>
    suspend fun getEpisodeRanking(): Response<RankingResponse, TVerAppError>
    suspend fun getEpisodeRanking(id: String): Response<RankingDetailResponse, TVerAppError>
}
