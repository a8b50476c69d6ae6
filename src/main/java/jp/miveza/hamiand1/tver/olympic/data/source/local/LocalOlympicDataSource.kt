/*
 * Runs sports-description DAO calls on an IO dispatcher, which defaults to Dispatchers.IO and can
 * be replaced through the constructor. Reads return a Flow of every stored row, and writes pass a
 * list to the DAO's upsert.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.local

import jp.miveza.hamiand1.tver.olympic.data.database.SportsDescriptionDao
import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class LocalOlympicDataSource(
    private val sportsDescriptionDao: SportsDescriptionDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The withContext block covers only the fetchAll call that returns the Flow, and collecting
     * the Flow happens later, outside this block.
     */
    suspend fun fetchSportsDescription(): Flow<List<LocalOlympicSportsDescription>> {
        return withContext(ioDispatcher) {
            sportsDescriptionDao.fetchAll()
        }
    }

    suspend fun saveSportsDescription(sportsDescriptions: List<LocalOlympicSportsDescription>) {
        withContext(ioDispatcher) {
            sportsDescriptionDao.upsertAll(sportsDescriptions)
        }
    }
}
