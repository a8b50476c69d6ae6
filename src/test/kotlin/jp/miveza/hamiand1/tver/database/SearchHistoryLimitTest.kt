/*
 * Exercises DataRepository's search-history functions on Room: the cap that
 * deleteOldHistoryIfNeeded keeps across keyword, series and talent history, replacement of a
 * repeated keyword, and migration from a version-1 file. setUp builds a fresh in-memory database
 * before each test and installs it as DataRepository.database, which the top-level fetch and
 * delete functions read. The migration test replaces it through injectContext.
 */
package jp.miveza.hamiand1.tver.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import jp.miveza.hamiand1.tver.database.base.AppDataBase
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.database.base.deleteOldHistoryIfNeeded
import jp.miveza.hamiand1.tver.database.base.fetchAllKeywordHistory
import jp.miveza.hamiand1.tver.database.base.fetchAllSeriesHistory
import jp.miveza.hamiand1.tver.database.entity.SearchHistory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryLimitTest {
    private lateinit var db: AppDataBase

    @Before
    fun setUp() {
        // Both executors run each task on the calling thread, so inserts and queries have finished
        // when the call returns.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .allowMainThreadQueries()
            .build()
        DataRepository.database = db
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun tenEntriesLoseTheOldestAndNineAreLeftAlone() = runBlocking {
        // Nine entries with times 1 to 9 stay below the cap, so nothing is deleted.
        for (time in 1L..9L) {
            db.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory("word$time", time))
        }
        deleteOldHistoryIfNeeded(fetchAllKeywordHistory())
        assertEquals(9, fetchAllKeywordHistory().size)

        // With a tenth entry, word1, the one with the smallest time, goes, leaving word2 to
        // word10.
        db.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory("word10", 10L))
        deleteOldHistoryIfNeeded(fetchAllKeywordHistory())
        val left = fetchAllKeywordHistory().map { it.keyWord }.toSet()
        assertEquals((2..10).map { "word$it" }.toSet(), left)
    }

    @Test
    fun theOldestIsTakenAcrossKeywordSeriesAndTalentHistory() = runBlocking {
        // Eight keywords at 2 to 9, a series entry at 1 and a talent entry at 10 make ten; the
        // series entry is the oldest, so it is the one removed.
        for (time in 2L..9L) {
            db.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory("word$time", time))
        }
        db.searchSeriesHistoryDao().insert(SearchHistory.SearchSeriesHistory("drama", "s1", 1, true, 1L))
        db.searchTalentHistoryDao().insert(SearchHistory.SearchTalentHistory("actor", "t1", 1, false, 10L))
        deleteOldHistoryIfNeeded(DataRepository.getAllHistory())
        assertEquals(0, fetchAllSeriesHistory().size)
        assertEquals(9, DataRepository.getAllHistory().size)
    }

    @Test
    fun searchingTheSameKeywordAgainKeepsOneEntryWithTheNewTime() = runBlocking {
        // The same keyword twice: the second insert replaces the first rather than adding a row.
        db.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory("news", 1L))
        db.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory("news", 5L))
        val all = fetchAllKeywordHistory()
        assertEquals(1, all.size)
        assertEquals(5L, all[0].searchTime)
    }

    @Test
    fun upgradingFromTheFirstVersionKeepsTheKeywordsAndAddsSeriesAndTalentHistory() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Writes a database file by hand with the version-1 schema, one keyword row and user
        // version 1, so opening it through DataRepository has to upgrade it.
        app.openOrCreateDatabase("app_data_base", 0, null).apply {
            execSQL("CREATE TABLE `SearchHistory` (`keyWord` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))")
            execSQL("CREATE TABLE `SearchFilter` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `LocalNotificationModel` (`seriesTitle` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `versionId` TEXT NOT NULL, `deliveryStartTime` INTEGER NOT NULL, `deliveryEndTime` INTEGER NOT NULL, `broadcastStationId` TEXT NOT NULL, PRIMARY KEY(`episodeId`))")
            execSQL("INSERT INTO `SearchHistory` VALUES ('news', 1)")
            version = 1
            close()
        }
        DataRepository.injectContext(app)
        try {
            DataRepository.database.searchSeriesHistoryDao().insert(SearchHistory.SearchSeriesHistory("drama", "s1", 1, true, 2L))
            DataRepository.database.searchTalentHistoryDao().insert(SearchHistory.SearchTalentHistory("actor", "t1", 1, false, 3L))
            // The expected order follows search times 1, 2 and 3 across the three kinds of
            // history.
            assertEquals(listOf("news", "drama", "actor"), DataRepository.getAllHistory().map { it.keyWord })
        } finally {
            // Closed in finally because injectContext replaced the in-memory database, and
            // tearDown closes only that one.
            DataRepository.database.close()
        }
    }
}
