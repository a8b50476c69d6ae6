/*
 * Keeps streaks info locally: a suspend write takes a JSON string, and Flows expose a string-keyed
 * map and a fetched time.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity

import kotlinx.coroutines.flow.Flow

interface LocalStreaksInfoDatasource {
    fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>>
    suspend fun setStreaksInfo(streaksInfoJson: String)
    fun getStreaksInfoJsonFetchedTime(): Flow<Long>
}
