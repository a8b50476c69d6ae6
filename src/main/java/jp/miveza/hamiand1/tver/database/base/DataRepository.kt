/*
 * Keeps app-wide state in one singleton: a Room database that is built once injectContext supplies
 * a context, plus LiveData and flags that screens read and set. Search history lives in three
 * tables (keyword, series and talent). They are read in parallel and merged, and each insert first
 * deletes rows with the same keyword, so a repeated search is stored once with a new time. Writes
 * run fire-and-forget on fresh IO scopes and hand their callbacks back on the main thread. Every
 * database member needs injectContext to have run first, because database is lateinit. The object
 * also maps prefecture codes to names and posts a delayed cast event.
 */
package jp.miveza.hamiand1.tver.database.base

import android.app.Application
import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.room.Room
import androidx.room.migration.Migration

import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel
import jp.miveza.hamiand1.tver.database.entity.SearchFilter
import jp.miveza.hamiand1.tver.database.entity.SearchHistory
import jp.miveza.hamiand1.tver.eventbus.event.LocalNotificationEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DataRepository: DataRepositoryInterface {
    private lateinit var applicationContext: Context

    /**
     * Assigned only by initDataBase; reading it before injectContext throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDataBase

    val allHistory = MutableLiveData<List<SearchHistory>>()
    val localNotificationEvent = MutableLiveData<Event<LocalNotificationEvent>>()
    val needToTransferWatchLater = MutableLiveData<Event<Int>>()
    private val _mainTabLayoutVisible = MutableLiveData<Boolean>(false)
    /**
     * distinctUntilChanged notifies observers only on real changes, so posting true twice notifies
     * once; the value starts as false.
     */
    val mainTabLayoutVisible: LiveData<Boolean> = _mainTabLayoutVisible.distinctUntilChanged()

    var needHandleDeepLink: Boolean = false
    var localNotificationNeedGoHome: Boolean = false
    var isNewUser = false
    var isDVR = false
    override var isBootSeqCompleted = false
    override val shouldShowCast = MutableLiveData<Event<Unit>>()

    /** Whether the entrance ad (TEAD) screen is up; the screen clears it when it goes. */
    private var teadRunning = false

    fun setTeadIsRunning(isRunning: Boolean) {
        teadRunning = isRunning
    }

    private const val DATA_BASE_NAME = "app_data_base"

    /**
     * Must run before any database call; it keeps the application context rather than the passed
     * object, so no Activity is held.
     */
    fun injectContext(application: Application) {
        applicationContext = application.applicationContext
        initDataBase()
    }

    /**
     * postValue lets any thread call this; if several posts land before the main thread runs, only
     * the last value is delivered.
     */
    override fun setMainTabLayoutVisible(visible: Boolean) {
        _mainTabLayoutVisible.postValue(visible)
    }

    private fun initDataBase() {
        // Version 2 adds the series history table, 3 the talent history table and 4 their
        // isShowThumbnail columns; the other tables pass through these upgrades unchanged.
        database = Room.databaseBuilder(
            applicationContext,
            AppDataBase::class.java,
            DATA_BASE_NAME
        )
            .addMigrations(Migration(1, 2) { createSearchSeriesHistoryTable(it) })
            .addMigrations(Migration(2, 3) { createSearchTalentHistoryTable(it) })
            .addMigrations(Migration(3, 4) { addShowThumbnailColumns(it) })
            .build()
    }

    /**
     * Caps the combined count of keyword, series and talent entries, not the count in each table.
     */
    private const val MAX_HISTORY_COUNT = 10

    private const val MAX_NEED_ENTRANCE_AD_REFRESH_COUNT = 3

    // Loads keyword, series and talent history in parallel and returns them concatenated in that order.
    suspend fun getAllHistory(onGet: (suspend (List<SearchHistory>) -> Unit) = {}): List<SearchHistory> {
        // Each fetch gets its own IO scope, not the caller's, so cancelling the caller does not
        // cancel the queries; awaitAll rethrows the first failure.
        val keywordsAsync = CoroutineScope(Dispatchers.IO).async {
            fetchAllKeywordHistory()
        }
        val seriesAsync = CoroutineScope(Dispatchers.IO).async {
            fetchAllSeriesHistory()
        }
        val talentsAsync = CoroutineScope(Dispatchers.IO).async {
            fetchAllTalentHistory()
        }
        val results = awaitAll(keywordsAsync, seriesAsync, talentsAsync)
        val keywords = results[0]
        val series = results[1]
        val talents = results[2]
        val listHistory = keywords + series + talents
        // onGet runs in the caller's context after all three loads finish, before the list is
        // returned.
        onGet.invoke(listHistory)
        return listHistory
    }

    suspend fun deleteOldHistoryIfNeeded() {
        // Trims at most one entry per call: with 11 entries in total, the one with the smallest
        // searchTime goes, leaving 10.
        getAllHistory { allHistory ->
            if(allHistory.size > MAX_HISTORY_COUNT) {
                // The list holds more than ten items here, so minByOrNull cannot return null.
                val theOldest = allHistory.minByOrNull { it.searchTime }!!
                // Fully qualified so it calls the package-level deleteSearchHistory, not this
                // object's method of the same name, which would launch another coroutine.
                jp.miveza.hamiand1.tver.database.base.deleteSearchHistory(theOldest)
            }
        }
    }

    fun getAllSearchHistory(onGet: (suspend (List<SearchHistory>) -> Unit) = {}) {
        // The new scope is tied to no lifecycle, and this returns before loading starts or ends.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            loadAllSearchHistory(onGet)
        }
    }

    fun refreshAllHistory() = getAllSearchHistory()

    fun insertSearchHistory(keyWord: String, onInserted: (() -> Unit) = {}) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // runCatching swallows any failure, so a failed delete, insert or trim skips the
            // remaining steps, yet onInserted still runs.
            runCatching {
                // Removing any row with this keyword first turns a repeated search into one row
                // with a fresh time instead of a duplicate.
                database.searchKeywordHistoryDao().delete(keyWord)
                database.searchKeywordHistoryDao().insert(SearchHistory.SearchKeywordHistory(keyWord, System.currentTimeMillis()))
                deleteOldHistoryIfNeeded()
            }
            // onInserted always runs on the main thread, after the database work has finished or
            // failed.
            withContext(Dispatchers.Main) {
                onInserted.invoke()
            }
        }
    }

    fun insertSearchSeriesHistory(
        keyWord: String,
        seriesId: String,
        version: Int,
        isShowThumbnail: Boolean,
        onInserted: (() -> Unit) = {}
    ) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            runCatching {
                // Uses the same delete-before-insert as keywords, keyed on the keyword text;
                // unlike insertSearchHistory, no trim is called here.
                database.searchSeriesHistoryDao().delete(keyWord)
                // Qualified to reach the package-level function, since the unqualified name
                // resolves to this method and would launch again.
                jp.miveza.hamiand1.tver.database.base.insertSearchSeriesHistory(keyWord, seriesId, version, isShowThumbnail, noOpAction)
            }
            withContext(Dispatchers.Main) {
                onInserted.invoke()
            }
        }
    }

    fun insertSearchTalentHistory(
        keyWord: String,
        talentId: String,
        version: Int,
        isShowThumbnail: Boolean,
        onInserted: () -> Unit
    ) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            runCatching {
                // Follows the series path, but for talent rows and their own DAO.
                database.searchTalentHistoryDao().delete(keyWord)
                jp.miveza.hamiand1.tver.database.base.insertSearchTalentHistory(keyWord, talentId, version, isShowThumbnail, noOpAction)
            }
            withContext(Dispatchers.Main) {
                onInserted.invoke()
            }
        }
    }

    fun deleteSearchHistory(history: SearchHistory) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            runCatching {
                // Qualified to reach the package-level delete; any failure is swallowed, and no
                // callback reports the result.
                jp.miveza.hamiand1.tver.database.base.deleteSearchHistory(history)
            }
        }
    }

    fun deleteAllSearchHistoryAndRefresh(beforeDelete: (suspend (List<SearchHistory>) -> Unit) = {}) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // `beforeDelete` receives the full history before the tables are cleared.
            runCatching { this@launch.deleteAllSearchHistoryAndRefresh(beforeDelete) }
        }
    }

    /** Ids of the search filters saved by the last deleteThenInsertSearchFilter. */
    suspend fun getAllSearchFilterSynchronously(): List<String> {
        return database.searchFilterDao().getAll().map { it.id }
    }

    /** Replaces the saved search filters with the given ids. */
    fun deleteThenInsertSearchFilter(ids: List<String>) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // The clear and the inserts share one coroutine, so the clear always happens before
            // the new ids are written; an empty list leaves no filters.
            database.searchFilterDao().deleteAll()
            ids.forEach { database.searchFilterDao().insert(SearchFilter(it)) }
        }
    }

    /**
     * No dispatcher switch happens here; the query runs in the caller's coroutine context.
     */
    suspend fun getAllLocalNotificationModelSynchronously(): List<LocalNotificationModel> {
        return database.localNotificationDao().getAll()
    }

    fun insertLocalNotificationModel(
        localNotificationModel: LocalNotificationModel
    ) {
        // Returns before the insert happens, so a read started right after may not see the new
        // model yet.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            database.localNotificationDao().insert(localNotificationModel)
        }
    }

    fun deleteLocalNotificationModel(episodeId: String) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            database.localNotificationDao().deleteById(episodeId)
        }
    }

    /**
     * Ordered by prefecture code, so code n sits at index n - 1.
     */
    val prefectures = listOf(
        "北海道",
        "青森県",
        "岩手県",
        "宮城県",
        "秋田県",
        "山形県",
        "福島県",
        "茨城県",
        "栃木県",
        "群馬県",
        "埼玉県",
        "千葉県",
        "東京都",
        "神奈川県",
        "新潟県",
        "富山県",
        "石川県",
        "福井県",
        "山梨県",
        "長野県",
        "岐阜県",
        "静岡県",
        "愛知県",
        "三重県",
        "滋賀県",
        "京都府",
        "大阪府",
        "兵庫県",
        "奈良県",
        "和歌山県",
        "鳥取県",
        "島根県",
        "岡山県",
        "広島県",
        "山口県",
        "徳島県",
        "香川県",
        "愛媛県",
        "高知県",
        "福岡県",
        "佐賀県",
        "長崎県",
        "熊本県",
        "大分県",
        "宮崎県",
        "鹿児島県",
        "沖縄県"
    )

    /**
     * Codes run from 1 to 47: 1 gives 北海道, 13 gives 東京都 and 47 gives 沖縄県, while 0, negatives and
     * anything above 47 give null.
     */
    fun getNameOfPrefectureByCode(prefCode: Int): String? {
        prefectures.getOrNull(prefCode - 1)?.let {
            return it
        }
        return null
    }

    override fun shouldShowCastTimer() {
        // With the interval equal to the duration, onTick has nothing to do and onFinish fires
        // once, about one second after start; CountDownTimer needs a Looper on the calling thread.
        val timer = object : CountDownTimer(1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // postValue delivers the event to observers on the main thread, whatever thread
                // the timer callback runs on.
                shouldShowCast.postValue(Event(Unit))
            }
        }
        timer.start()
    }
}
