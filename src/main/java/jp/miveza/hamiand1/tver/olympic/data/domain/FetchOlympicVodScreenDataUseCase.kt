/*
 * Loads everything one VOD screen needs through a single repository call and maps each response
 * into screen data. A failed call is passed on as Result.failure with its error. A successful
 * response is split into the video detail plus pickup, ranking, latest and related-game sections.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.OlympicVodRepository
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicContent
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.createNetworkResult
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoAllPickup
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoRanking
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoRelatedGame
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideosLatest
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVodDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchOlympicVodScreenDataUseCase(
    private val olympicVodRepository: OlympicVodRepository,
) {
    /**
     * Each emission of the repository flow yields one Result, so a collector can receive several
     * updates from a single invoke.
     */
    suspend operator fun invoke(
        videoId: String,
        limit: Int,
    ): Flow<Result<OlympicVodScreenData>> {
        return olympicVodRepository.fetchVodScreenData(
            videoId = videoId,
            limit = limit
        ).map { networkCallResult ->
            networkCallResult.createNetworkResult().fold(
                onSuccess = { data ->
                    Result.success(convertToOlympicVodScreenData(data))
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
        }
    }

    private fun convertToOlympicVodScreenData(
        networkOlympicContent: NetworkOlympicContent,
    ): OlympicVodScreenData {
        // Every section is built from the same response; video becomes null when the response
        // carries no video, while the other sections are converted regardless.
        return OlympicVodScreenData(
            video = networkOlympicContent.video?.toOlympicVodDetail(),
            allPickups = networkOlympicContent.toOlympicVideoAllPickup(),
            ranking = networkOlympicContent.toOlympicVideoRanking(),
            latest = networkOlympicContent.toOlympicVideosLatest(),
            relatedGame = networkOlympicContent.toOlympicVideoRelatedGame(),
        )
    }
}
