/*
 * Saves, deletes and reads talent search history rows in the SearchTalentHistory table through
 * Room. The constructor builds four reusable SQL helpers over the given database: an
 * insert-or-replace adapter, a delete-by-entity adapter, and two shared delete statements. Each
 * write method suspends through CoroutinesRoom.execute and runs in its own transaction, which
 * rolls back if the statement throws before setTransactionSuccessful. getAll maps every row back
 * into SearchTalentHistory objects. All helpers are ready once construction finishes, so callers
 * need no setup order.
 */
package jp.miveza.hamiand1.tver.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.miveza.hamiand1.tver.database.entity.SearchHistory.SearchTalentHistory

@Suppress("ktlint")
class SearchTalentHistoryDao_Impl(
    private val __db: RoomDatabase,
) : SearchTalentHistoryDao {
    private val __insertionAdapterOfSearchTalentHistory: EntityInsertionAdapter<SearchTalentHistory>

    private val __deletionAdapterOfSearchTalentHistory: EntityDeletionOrUpdateAdapter<SearchTalentHistory>

    private val __preparedStmtOfDelete: SharedSQLiteStatement

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        // On a conflict with a unique or primary key, SQLite replaces the existing row instead of
        // failing, so saving the same search again overwrites the old entry.
        this.__insertionAdapterOfSearchTalentHistory = object : EntityInsertionAdapter<SearchTalentHistory>(__db) {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchTalentHistory` (`keyWord`,`talentId`,`version`,`isShowThumbnail`,`searchTime`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: SearchTalentHistory) {
                statement.bindString(1, entity.keyWord)
                statement.bindString(2, entity.talentId)
                statement.bindLong(3, entity.version.toLong())
                // SQLite has no boolean type, so the flag is stored as 1 or 0; getAll turns it
                // back with a nonzero check.
                val _tmp: Int = if (entity.isShowThumbnail) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindLong(5, entity.searchTime)
            }
        }
        // The WHERE clause matches on keyWord alone, so every row with that keyword is removed,
        // not only one whose other fields equal the passed entity.
        this.__deletionAdapterOfSearchTalentHistory = object : EntityDeletionOrUpdateAdapter<SearchTalentHistory>(__db) {
            protected override fun createQuery(): String = "DELETE FROM `SearchTalentHistory` WHERE `keyWord` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: SearchTalentHistory) {
                statement.bindString(1, entity.keyWord)
            }
        }
        // Runs the same delete as the entity adapter but takes a bare keyword string. The compiled
        // statement is shared, so acquire and release calls must stay paired.
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM SearchTalentHistory WHERE keyWord == ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM SearchTalentHistory"
                return _query
            }
        }
    }

    /**
     * Passing true makes Room run the callable on its transaction executor. The explicit begin,
     * successful and end calls make the insert commit only if it completes.
     */
    override suspend fun insert(searchHistory: SearchTalentHistory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        @Throws(Exception::class)
        override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfSearchTalentHistory.insert(searchHistory)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun delete(searchHistory: SearchTalentHistory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        @Throws(Exception::class)
        override fun call() {
            __db.beginTransaction()
            try {
                __deletionAdapterOfSearchTalentHistory.handle(searchHistory)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun delete(keyWord: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        @Throws(Exception::class)
        override fun call() {
            // The parameter is bound before the transaction opens. The outer finally returns the
            // shared statement even when the delete throws, so later calls can reuse it.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
            _stmt.bindString(1, keyWord)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDelete.release(_stmt)
            }
        }
    })

    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        @Throws(Exception::class)
        override fun call() {
            // There is no WHERE clause, so every history row is cleared. Nothing is bound because
            // the statement has no parameters.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        }
    })

    override suspend fun getAll(): List<SearchTalentHistory> {
        val _sql: String = "SELECT * FROM SearchTalentHistory"
        // The second argument is the bind argument count, zero here because the SELECT has no
        // placeholders.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // The signal lets cancelling the calling coroutine abort the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // False means the read runs without a surrounding transaction, on Room's query executor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SearchTalentHistory>> {
            @Throws(Exception::class)
            override fun call(): List<SearchTalentHistory> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Each lookup throws if the column is missing from the result, so the table
                    // must keep all five columns that SELECT * returns.
                    val _cursorIndexOfKeyWord: Int = getColumnIndexOrThrow(_cursor, "keyWord")
                    val _cursorIndexOfTalentId: Int = getColumnIndexOrThrow(_cursor, "talentId")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _cursorIndexOfIsShowThumbnail: Int = getColumnIndexOrThrow(_cursor, "isShowThumbnail")
                    val _cursorIndexOfSearchTime: Int = getColumnIndexOrThrow(_cursor, "searchTime")
                    // The list is sized to the cursor's row count. An empty table yields an empty
                    // list, never null.
                    val _result: MutableList<SearchTalentHistory> = ArrayList<SearchTalentHistory>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        var _tmpKeyWord: String
                        _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord)
                        var _tmpTalentId: String
                        _tmpTalentId = _cursor.getString(_cursorIndexOfTalentId)
                        val _tmpVersion: Int
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
                        val _tmpIsShowThumbnail: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsShowThumbnail)
                        // Stored 1 gives true and 0 gives false. Any other nonzero value also
                        // reads as true.
                        _tmpIsShowThumbnail = _tmp != 0
                        val _tmpSearchTime: Long
                        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime)
                        _result.add(SearchTalentHistory(_tmpKeyWord, _tmpTalentId, _tmpVersion, _tmpIsShowThumbnail, _tmpSearchTime))
                    }
                    return _result
                } finally {
                    // The cursor is closed and the pooled query released on both success and
                    // failure, so neither leaks when mapping a row throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * An empty list tells Room that this DAO needs no type converters, since every column maps to
     * a String, Int, Long or Boolean.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
