/*
 * Fetches one kind of Olympic VOD list and turns each network response into domain list info. The
 * invoke call forwards all filters to the repository's fetchVodInfo flow and maps every emitted
 * call result to a Result. Failures pass their error through unchanged, and successes go through a
 * mapper picked from the requested fetch type.
 */
package jp.miveza.hamiand1.tver.olympic.data.domain

import jp.miveza.hamiand1.tver.olympic.data.OlympicVodRepository
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicContent
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.createNetworkResult
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoAllPickup
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoFullMatch
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoMedal
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoPickup
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoPickupTop
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoRanking
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideoRelated
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.toOlympicVideosLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchOlympicVodListInfoUseCase(
    private val olympicVodRepository: OlympicVodRepository,
) {
    /**
     * Only type is required; the other filters default to null and are handed on as they are, so
     * which of them take effect depends on the repository for that type.
     */
    suspend operator fun invoke(
        type: OlympicVodRepository.VodFetchType,
        gameItemCode: String? = null,
        category: String? = null,
        text: String? = null,
        tag: String? = null,
        videoId: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        order: OlympicVodRepository.OrderType? = null,
    ): Flow<Result<OlympicVodListInfo>> {
        // The map runs once per repository emission, so the returned flow yields one Result for
        // each call result, and a failed call becomes Result.failure carrying the same error for
        // the collector to check.
        return olympicVodRepository.fetchVodInfo(
            type,
            gameItemCode,
            category,
            text,
            tag,
            videoId,
            limit,
            offset,
            order,
        ).map { networkCallResult ->
            networkCallResult.createNetworkResult().fold(
                onSuccess = { data ->
                    Result.success(convertToOlympicVodListInfo(type, data))
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
        }
    }

    private fun convertToOlympicVodListInfo(
        type: OlympicVodRepository.VodFetchType,
        networkOlympicContent: NetworkOlympicContent,
    ): OlympicVodListInfo {
        // Because this when is an expression with no else branch, a new fetch type will not
        // compile until it gets a mapper here; for example a MEDAL request is always converted by
        // toOlympicVideoMedal.
        return when (type) {
            OlympicVodRepository.VodFetchType.LATEST -> networkOlympicContent.toOlympicVideosLatest()
            OlympicVodRepository.VodFetchType.PICKUP_TOP -> networkOlympicContent.toOlympicVideoPickupTop()
            OlympicVodRepository.VodFetchType.PICKUP -> networkOlympicContent.toOlympicVideoPickup()
            OlympicVodRepository.VodFetchType.ALL_PICKUPS -> networkOlympicContent.toOlympicVideoAllPickup()
            OlympicVodRepository.VodFetchType.MEDAL -> networkOlympicContent.toOlympicVideoMedal()
            OlympicVodRepository.VodFetchType.FULL_MATCH -> networkOlympicContent.toOlympicVideoFullMatch()
            OlympicVodRepository.VodFetchType.RELATED -> networkOlympicContent.toOlympicVideoRelated()
            OlympicVodRepository.VodFetchType.RANKING -> networkOlympicContent.toOlympicVideoRanking()
        }
    }
}
