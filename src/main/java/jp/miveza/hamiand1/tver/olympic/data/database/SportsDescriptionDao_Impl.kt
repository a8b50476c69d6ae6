/*
 * Implements the DAO for sports_description on the given RoomDatabase. upsertAll and deleteAll are
 * suspend functions run through CoroutinesRoom in a transaction, using statements prepared once in
 * init and reused. fetchAll returns a Flow that re-runs its SELECT whenever the tracker reports a
 * change to sports_description. Each emission maps every cursor row to a
 * LocalOlympicSportsDescription in column order.
 */
package jp.miveza.hamiand1.tver.olympic.`data`.database

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import jp.miveza.hamiand1.tver.olympic.`data`.source.local.entity.LocalOlympicSportsDescription

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class SportsDescriptionDao_Impl(
  __db: RoomDatabase,
) : SportsDescriptionDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement. A row whose game_code already exists is replaced rather
   * than rejected.
   */
  private val __insertionAdapterOfLocalOlympicSportsDescription: EntityInsertionAdapter<LocalOlympicSportsDescription>

  /**
   * A shared statement for the unconditional delete. Each use must acquire and release it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfLocalOlympicSportsDescription = object : EntityInsertionAdapter<LocalOlympicSportsDescription>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sports_description` (`game_code`,`discipline_name`,`discipline_name_en`,`description`,`highlight`,`rule`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LocalOlympicSportsDescription) {
        // Bind indices start at 1 and follow the column list in the query. gameItemCode fills
        // game_code.
        statement.bindString(1, entity.gameItemCode)
        statement.bindString(2, entity.disciplineName)
        statement.bindString(3, entity.disciplineNameEn)
        statement.bindString(4, entity.description)
        statement.bindString(5, entity.highlight)
        statement.bindString(6, entity.rule)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM sports_description"
        return _query
      }
    }
  }

  /**
   * All rows are inserted in one transaction, so a failure part-way leaves none of them. An empty
   * list commits nothing.
   */
  public override suspend fun upsertAll(sportsDescriptions: List<LocalOlympicSportsDescription>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfLocalOlympicSportsDescription.insert(sportsDescriptions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Released in the outer finally, so the statement returns to the pool even if the delete or
      // the transaction throws.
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

  /**
   * The Flow watches sports_description. Example: after upsertAll or deleteAll commits, collectors
   * receive a freshly queried list.
   */
  public override fun fetchAll(): Flow<List<LocalOlympicSportsDescription>> {
    val _sql: String = "SELECT * FROM sports_description"
    // The query has no arguments, so it is acquired with 0 bind slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("sports_description"), object : Callable<List<LocalOlympicSportsDescription>> {
      public override fun call(): List<LocalOlympicSportsDescription> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query. A missing column throws before
          // any row is read.
          val _cursorIndexOfGameItemCode: Int = getColumnIndexOrThrow(_cursor, "game_code")
          val _cursorIndexOfDisciplineName: Int = getColumnIndexOrThrow(_cursor, "discipline_name")
          val _cursorIndexOfDisciplineNameEn: Int = getColumnIndexOrThrow(_cursor, "discipline_name_en")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfHighlight: Int = getColumnIndexOrThrow(_cursor, "highlight")
          val _cursorIndexOfRule: Int = getColumnIndexOrThrow(_cursor, "rule")
          // Sized from the row count. An empty table yields an empty list, not null.
          val _result: MutableList<LocalOlympicSportsDescription> = ArrayList<LocalOlympicSportsDescription>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LocalOlympicSportsDescription
            val _tmpGameItemCode: String
            _tmpGameItemCode = _cursor.getString(_cursorIndexOfGameItemCode)
            val _tmpDisciplineName: String
            _tmpDisciplineName = _cursor.getString(_cursorIndexOfDisciplineName)
            val _tmpDisciplineNameEn: String
            _tmpDisciplineNameEn = _cursor.getString(_cursorIndexOfDisciplineNameEn)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpHighlight: String
            _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight)
            val _tmpRule: String
            _tmpRule = _cursor.getString(_cursorIndexOfRule)
            // Arguments follow the column order game_code, discipline_name, discipline_name_en,
            // description, highlight, rule.
            _item = LocalOlympicSportsDescription(_tmpGameItemCode,_tmpDisciplineName,_tmpDisciplineNameEn,_tmpDescription,_tmpHighlight,_tmpRule)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close()
        }
      }

      protected fun finalize() {
        // The pooled query is released when this callable is finalized.
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
