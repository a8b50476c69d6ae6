/*
 * Stores and reads search keywords, each with a search time, in the SearchHistory table for the
 * SearchHistoryDao contract. The constructor builds one insert adapter, one delete adapter and two
 * shared statements against the given database, and every method reuses them. Each write runs
 * through CoroutinesRoom.execute inside an explicit transaction, so a failure ends the transaction
 * without marking it successful. getAll reads the whole table through a cursor into a list.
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
import jp.miveza.hamiand1.tver.database.entity.SearchHistory.SearchKeywordHistory

@Suppress("CanBeVal", "LocalVariableName")
class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val db: RoomDatabase

  private val __insertionAdapterOfSearchKeywordHistory: EntityInsertionAdapter<SearchKeywordHistory>

  private val __deletionAdapterOfSearchKeywordHistory: EntityDeletionOrUpdateAdapter<SearchKeywordHistory>

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.db = __db
    // The insert and delete adapters each compile their SQL once and bind entity fields by
    // position: keyWord is parameter 1 and searchTime is parameter 2.
    this.__insertionAdapterOfSearchKeywordHistory = object : EntityInsertionAdapter<SearchKeywordHistory>(__db) {
      // OR REPLACE makes a row that hits a uniqueness conflict overwrite the existing row rather
      // than make insert throw.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchHistory` (`keyWord`,`searchTime`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: SearchKeywordHistory) {
        statement.bindString(1, entity.keyWord)
        statement.bindLong(2, entity.searchTime)
      }
    }
    this.__deletionAdapterOfSearchKeywordHistory = object : EntityDeletionOrUpdateAdapter<SearchKeywordHistory>(__db) {
      // The match is on keyWord alone, so a stored row with a different searchTime is still
      // deleted.
      override fun createQuery(): String = "DELETE FROM `SearchHistory` WHERE `keyWord` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: SearchKeywordHistory) {
        statement.bindString(1, entity.keyWord)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // This has the same effect as the entity delete, but it takes the keyword as a bare
        // string.
        val _query: String = "DELETE FROM SearchHistory WHERE keyWord == ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SearchHistory"
        return _query
      }
    }
  }

  /**
   * The true flag marks this as a write for Room. The explicit
   * begin/setTransactionSuccessful/endTransaction means that if the adapter throws, endTransaction
   * runs without success having been set.
   */
  public override suspend fun insert(searchHistory: SearchKeywordHistory): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfSearchKeywordHistory.insert(searchHistory)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun delete(searchHistory: SearchKeywordHistory): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __deletionAdapterOfSearchKeywordHistory.handle(searchHistory)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun delete(keyWord: String): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is reused between calls, so it is bound fresh on each call and handed
      // back in the outer finally, even when the delete fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, keyWord)
      try {
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement has no parameters, so nothing is bound and every row in the table is
      // removed.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<SearchKeywordHistory> {
    val _sql: String = "SELECT * FROM SearchHistory"
    // The 0 is the number of bind arguments, which matches the parameterless SELECT.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The signal lets cancelling the calling coroutine cancel the running read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<SearchKeywordHistory>> {
      public override fun call(): List<SearchKeywordHistory> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfKeyWord: Int = getColumnIndexOrThrow(_cursor, "keyWord")
          val _cursorIndexOfSearchTime: Int = getColumnIndexOrThrow(_cursor, "searchTime")
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          val _result: MutableList<SearchKeywordHistory> = ArrayList<SearchKeywordHistory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchKeywordHistory
            val _tmpKeyWord: String
            _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord)
            val _tmpSearchTime: Long
            _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime)
            _item = SearchKeywordHistory(_tmpKeyWord,_tmpSearchTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released even if reading a column throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * The DAO uses no type converters, because both columns map directly to String and Long.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
