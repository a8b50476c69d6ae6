/*
 * Gives the Olympic screens one entry point over three backends: the network source, the local
 * database source and the local key-value storage manager. Network calls return Flows of Result
 * wrapping a Retrofit Response. Callers therefore handle both thrown failures and non-2xx statuses
 * themselves. Sports descriptions move from the network to the database through
 * saveSportsDescriptionToLocal, which also stamps the save time.
 * getSportsDescriptionLatestFetchedTime reads that stamp back.
 */
package jp.miveza.hamiand1.tver.olympic.data

import jp.miveza.hamiand1.tver.olympic.data.api.UID_APP43
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveStatus
import jp.miveza.hamiand1.tver.olympic.data.preferences.OlympicLocalStorageManager
import jp.miveza.hamiand1.tver.olympic.data.source.local.LocalOlympicDataSource
import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription
import jp.miveza.hamiand1.tver.olympic.data.source.network.NetworkOlympicDataSource
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicResponseWrapper
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicSportsDescription
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkStreaksPlaybackResponse

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

class OlympicLiveRepository(
    private val networkDataSource: NetworkOlympicDataSource,
    private val localDataSource: LocalOlympicDataSource,
    private val localStorageManager: OlympicLocalStorageManager
) {

    /* NetWork */

    // 画面データ（放送中パネル・これから放送パネル両方）の取得
    // gameUnitCodeとsegmentTypeIdで絞り込みが可能
    suspend fun fetchLiveScreenData(
        gameUnitCode: String?,
        livesStatus: OlympicLiveStatus?
    ): Flow<Result<Response<NetworkOlympicResponseWrapper>>> {
        // The uid is always the fixed UID_APP43, while the two filters are passed through
        // unchanged, nulls included.
        return networkDataSource.fetchScreenData(uid = UID_APP43, gameUnitCode = gameUnitCode, livesStatus = livesStatus)
    }

    // 競技種別の説明テキストの取得
    suspend fun fetchSportsDescriptionFromNetwork(): Flow<Result<Response<NetworkOlympicSportsDescription>>> {
        return networkDataSource.fetchSportsDescriptionJson()
    }

    /* Local */
    
    // 競技種別の説明テキストの取得
    suspend fun fetchSportsDescriptionFromLocal(): Flow<List<LocalOlympicSportsDescription>> {
        return localDataSource.fetchSportsDescription()
    }

    // 競技種別の説明テキストのDBへの保存
    suspend fun saveSportsDescriptionToLocal(sportsDescriptions: List<LocalOlympicSportsDescription>) {
        // The timestamp is written only after the database save returns, so a save that throws
        // leaves the previous time in place.
        localDataSource.saveSportsDescription(sportsDescriptions)
        // This stores wall-clock milliseconds since the epoch, so any staleness check against it
        // should use System.currentTimeMillis as well.
        localStorageManager.putSportsDescriptionLatestFetchedTime(System.currentTimeMillis())
    }

    // 競技種別の説明テキストの最終取得時刻
    fun getSportsDescriptionLatestFetchedTime(): Long {
        // This reflects the last successful local save, not the last network request.
        return localStorageManager.getSportsDescriptionLatestFetchedTime()
    }

    /* Streaks */

    suspend fun fetchStreaksPlaybackData(
        apiKey: String, projectId: String, mediaRefId: String
    ): Flow<Result<Response<NetworkStreaksPlaybackResponse>>> {
        return networkDataSource.fetchStreaksPlayback(apiKey, projectId, mediaRefId)
    }
}
