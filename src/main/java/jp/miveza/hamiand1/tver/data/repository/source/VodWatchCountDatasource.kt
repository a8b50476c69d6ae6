/*
 * Exposes a Long watch count as a Flow and a suspend call to increment it.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import kotlinx.coroutines.flow.Flow

interface VodWatchCountDatasource {
    val vodWatchCount: Flow<Long>

    suspend fun incrementVodWatchCount()
}
