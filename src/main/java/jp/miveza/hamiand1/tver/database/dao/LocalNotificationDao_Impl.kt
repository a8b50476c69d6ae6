/*
 * Implements LocalNotificationDao on a RoomDatabase. The constructor builds an insert adapter, a
 * delete adapter and a shared delete-by-id statement once, and every suspend method runs its SQL
 * through CoroutinesRoom.execute. The three writes pass true as the transaction flag and wrap
 * their statement in beginTransaction, setTransactionSuccessful and endTransaction, so a throw
 * before setTransactionSuccessful rolls the change back. getAll reads with a cancellation signal
 * and maps each cursor row to a LocalNotificationModel.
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

import jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel

class LocalNotificationDao_Impl(
  __db: RoomDatabase,
) : LocalNotificationDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfLocalNotificationModel: EntityInsertionAdapter<LocalNotificationModel>

  private val __deletionAdapterOfLocalNotificationModel: EntityDeletionOrUpdateAdapter<LocalNotificationModel>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE mirrors the REPLACE strategy declared on the interface; bind positions 1
    // to 6 must follow the column list in this query, so adding a column means changing both.
    this.__insertionAdapterOfLocalNotificationModel = object : EntityInsertionAdapter<LocalNotificationModel>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LocalNotificationModel` (`seriesTitle`,`episodeId`,`versionId`,`deliveryStartTime`,`deliveryEndTime`,`broadcastStationId`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LocalNotificationModel) {
        statement.bindString(1, entity.seriesTitle)
        statement.bindString(2, entity.episodeId)
        statement.bindString(3, entity.versionId)
        // The two delivery times are stored as SQLite integers through bindLong.
        statement.bindLong(4, entity.deliveryStartTime)
        statement.bindLong(5, entity.deliveryEndTime)
        statement.bindString(6, entity.broadcastStationId)
      }
    }
    // Matches on episodeId only, so delete(model) removes the row with that id whatever its other
    // fields hold.
    this.__deletionAdapterOfLocalNotificationModel = object : EntityDeletionOrUpdateAdapter<LocalNotificationModel>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `LocalNotificationModel` WHERE `episodeId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LocalNotificationModel) {
        statement.bindString(1, entity.episodeId)
      }
    }
    // SharedSQLiteStatement compiles this query once and lends it out through acquire and release,
    // so deleteById reuses it instead of recompiling.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM LocalNotificationModel WHERE episodeId = ?"
        return _query
      }
    }
  }

  /**
   * The second argument true marks this as a write run inside a transaction.
   */
  public override suspend fun insert(localNotificationModel: LocalNotificationModel): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfLocalNotificationModel.insert(localNotificationModel)
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction commits only if setTransactionSuccessful was reached; if the insert
        // threw, the row is rolled back.
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(localNotificationModel: LocalNotificationModel): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds episodeId and runs the DELETE; a model with no matching row changes
        // nothing.
        __deletionAdapterOfLocalNotificationModel.handle(localNotificationModel)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(episodeId: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is shared, so release in the outer finally hands it back even when the
      // update or transaction throws; without it the next deleteById could not reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, episodeId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<LocalNotificationModel> {
    val _sql: String = "SELECT * FROM LocalNotificationModel"
    // Zero bind arguments because the query has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to execute so that cancelling the calling coroutine can cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LocalNotificationModel>> {
      public override fun call(): List<LocalNotificationModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column makes getColumnIndexOrThrow throw IllegalArgumentException.
          val _cursorIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_cursor, "seriesTitle")
          val _cursorIndexOfEpisodeId: Int = getColumnIndexOrThrow(_cursor, "episodeId")
          val _cursorIndexOfVersionId: Int = getColumnIndexOrThrow(_cursor, "versionId")
          val _cursorIndexOfDeliveryStartTime: Int = getColumnIndexOrThrow(_cursor, "deliveryStartTime")
          val _cursorIndexOfDeliveryEndTime: Int = getColumnIndexOrThrow(_cursor, "deliveryEndTime")
          val _cursorIndexOfBroadcastStationId: Int = getColumnIndexOrThrow(_cursor, "broadcastStationId")
          // Presized to the row count; an empty table yields an empty list, not null.
          val _result: MutableList<LocalNotificationModel> = ArrayList<LocalNotificationModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LocalNotificationModel
            val _tmpSeriesTitle: String
            _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle)
            val _tmpEpisodeId: String
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId)
            val _tmpVersionId: String
            _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId)
            val _tmpDeliveryStartTime: Long
            _tmpDeliveryStartTime = _cursor.getLong(_cursorIndexOfDeliveryStartTime)
            val _tmpDeliveryEndTime: Long
            _tmpDeliveryEndTime = _cursor.getLong(_cursorIndexOfDeliveryEndTime)
            val _tmpBroadcastStationId: String
            _tmpBroadcastStationId = _cursor.getString(_cursorIndexOfBroadcastStationId)
            // Constructor arguments are positional, so their order must match the parameters of
            // LocalNotificationModel.
            _item = LocalNotificationModel(_tmpSeriesTitle,_tmpEpisodeId,_tmpVersionId,_tmpDeliveryStartTime,_tmpDeliveryEndTime,_tmpBroadcastStationId)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the pooled query run on both success and failure.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed because every column is read and written as String or Long.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
