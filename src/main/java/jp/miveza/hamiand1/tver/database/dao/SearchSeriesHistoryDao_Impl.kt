/*
 * Stores and reads series search-history rows in the SearchSeriesHistory table through a
 * RoomDatabase. The constructor builds one insertion adapter, one deletion adapter and two shared
 * delete statements, and the suspend methods pass their work to CoroutinesRoom.execute as a
 * Callable. Each write opens a transaction, marks it successful only after its statement runs, and
 * ends it in a finally block, so an exception rolls the change back. getAll maps each cursor row
 * back into a SearchHistory.SearchSeriesHistory using the same five columns the insert binds.
 */
package jp.miveza.hamiand1.tver.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.miveza.hamiand1.tver.database.entity.SearchHistory

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SearchSeriesHistoryDao_Impl(
  private val __db: RoomDatabase,
) : SearchSeriesHistoryDao {
  /**
   * Binds all five columns in the order keyWord, seriesId, version, isShowThumbnail, searchTime;
   * the OR REPLACE clause replaces a row that clashes on a uniqueness constraint instead of
   * failing.
   */
  private val __insertionAdapterOfSearchSeriesHistory: EntityInsertionAdapter<SearchHistory.SearchSeriesHistory>

  /**
   * Deletes by keyWord alone, so every row sharing the entity's keyWord is removed, whatever its
   * other fields hold.
   */
  private val __deletionAdapterOfSearchSeriesHistory: EntityDeletionOrUpdateAdapter<SearchHistory.SearchSeriesHistory>

  /**
   * Shared statement behind delete(keyWord); acquire hands out the compiled statement and release
   * must give it back, which the delete method does in a finally block.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Shared statement behind deleteAll; it has no placeholders, so it is executed without binding
   * anything.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfSearchSeriesHistory = object : EntityInsertionAdapter<SearchHistory.SearchSeriesHistory>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchSeriesHistory` (`keyWord`,`seriesId`,`version`,`isShowThumbnail`,`searchTime`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchHistory.SearchSeriesHistory) {
        statement.bindString(1, entity.keyWord)
        statement.bindString(2, entity.seriesId)
        statement.bindLong(3, entity.version.toLong())
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0, and getAll reverses this.
        val _tmp: Int = if (entity.isShowThumbnail) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.searchTime)
      }
    }
    this.__deletionAdapterOfSearchSeriesHistory = object : EntityDeletionOrUpdateAdapter<SearchHistory.SearchSeriesHistory>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `SearchSeriesHistory` WHERE `keyWord` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchHistory.SearchSeriesHistory) {
        statement.bindString(1, entity.keyWord)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SearchSeriesHistory WHERE keyWord == ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SearchSeriesHistory"
        return _query
      }
    }
  }

  public override suspend fun insert(searchHistory: SearchHistory.SearchSeriesHistory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The insert runs in its own transaction; without setTransactionSuccessful before
      // endTransaction, the row would be rolled back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfSearchSeriesHistory.insert(searchHistory)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(searchHistory: SearchHistory.SearchSeriesHistory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSearchSeriesHistory.handle(searchHistory)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(keyWord: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The keyWord is bound to the single placeholder before the transaction starts; the outer
      // finally releases the statement even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, keyWord)
      try {
        __db.beginTransaction()
        try {
          // The count of removed rows is discarded, so a keyWord with no matching rows is not an
          // error.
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

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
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

  public override suspend fun getAll(): List<SearchHistory.SearchSeriesHistory> {
    val _sql: String = "SELECT * FROM SearchSeriesHistory"
    // The query has no placeholders, hence the argument count of zero.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets a cancelled coroutine stop the query; the false argument runs the read
    // outside a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SearchHistory.SearchSeriesHistory>> {
      public override fun call(): List<SearchHistory.SearchSeriesHistory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each column index is looked up by name once per query, and a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfKeyWord: Int = getColumnIndexOrThrow(_cursor, "keyWord")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfIsShowThumbnail: Int = getColumnIndexOrThrow(_cursor, "isShowThumbnail")
          val _cursorIndexOfSearchTime: Int = getColumnIndexOrThrow(_cursor, "searchTime")
          val _result: MutableList<SearchHistory.SearchSeriesHistory> = ArrayList<SearchHistory.SearchSeriesHistory>(_cursor.getCount())
          // There is no ORDER BY, so rows come back in whatever order SQLite returns them; an
          // empty table yields an empty list.
          while (_cursor.moveToNext()) {
            val _item: SearchHistory.SearchSeriesHistory
            val _tmpKeyWord: String
            _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord)
            val _tmpSeriesId: String
            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpIsShowThumbnail: Boolean
            // Any nonzero stored value reads as true: 1 or 2 gives true, and 0 gives false.
            _tmpIsShowThumbnail = _cursor.getInt(_cursorIndexOfIsShowThumbnail) != 0
            val _tmpSearchTime: Long
            _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime)
            _item = SearchHistory.SearchSeriesHistory(_tmpKeyWord,_tmpSeriesId,_tmpVersion,_tmpIsShowThumbnail,_tmpSearchTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released even if reading a column throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * No TypeConverter classes are needed, because each column maps to a String, Int or Long, or
     * to a Boolean converted by hand.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
