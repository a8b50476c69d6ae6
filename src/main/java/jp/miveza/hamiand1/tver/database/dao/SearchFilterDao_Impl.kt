/*
 * Stores search filter ids in the SearchFilter table using Room. It inserts one id, deletes one id
 * or all rows, and reads every row back as SearchFilter objects. The statements are prepared once
 * in init and shared across calls. Each write runs inside a database transaction, and every
 * suspend method runs its SQL off the caller's thread through CoroutinesRoom.execute.
 */
package jp.miveza.hamiand1.tver.database.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import jp.miveza.hamiand1.tver.database.entity.SearchFilter

class SearchFilterDao_Impl(
  __db: RoomDatabase,
) : SearchFilterDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert. It binds the entity's id into the single
   * placeholder.
   */
  private val __insertionAdapterOfSearchFilter: EntityInsertionAdapter<SearchFilter>

  /**
   * Shared statement objects must be acquired before use and released afterwards, so concurrent
   * callers do not bind into the same statement at once.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSearchFilter = object : EntityInsertionAdapter<SearchFilter>(__db) {
      // INSERT OR ABORT means a constraint violation on the row aborts the statement and throws,
      // rather than replacing the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `SearchFilter` (`id`) VALUES (?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchFilter) {
        statement.bindString(1, entity.id)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SearchFilter WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SearchFilter"
        return _query
      }
    }
  }

  /**
   * Passing true asks Room to run this as a transaction on its transaction executor. The explicit
   * begin and end wrap the single insert.
   */
  public override suspend fun insert(searchFilter: SearchFilter): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSearchFilter.insert(searchFilter)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(id: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      // The id is bound into the one placeholder of the shared statement, so the statement must be
      // acquired first.
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in finally so the shared statement becomes available again even if the delete
        // throws. Deleting an id that is not present removes zero rows without error.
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
          // This statement has no placeholders, so nothing is bound and every row is removed.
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

  public override suspend fun getAll(): List<SearchFilter> {
    val _sql: String = "SELECT * FROM SearchFilter"
    // The 0 is the number of bind arguments; this query has none.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read runs without a transaction on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SearchFilter>> {
      public override fun call(): List<SearchFilter> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // The list is presized to the cursor's row count. An empty table returns an empty list.
          val _result: MutableList<SearchFilter> = ArrayList<SearchFilter>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchFilter
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            _item = SearchFilter(_tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query object is released back to Room even if reading a
          // row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
