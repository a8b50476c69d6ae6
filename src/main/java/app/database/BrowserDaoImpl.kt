/*
 * Reads and writes rows of the browser table through Room, with insert and update statements
 * compiled once in init and a select built on each read. Writes run on the calling thread inside a
 * transaction, so a failing statement commits nothing. The read runs a cursor query inside an
 * RxJava Maybe on the io scheduler and blocks the caller until it yields the smallest-id row or
 * nothing.
 */
package app.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class BrowserDaoImpl(
    __db: RoomDatabase,
) : BrowserDao {
    private val __db: RoomDatabase

    /**
     * Reused on every insertBrowser call; bind fills its three placeholders from one entity.
     */
    private val __insertionAdapterOfBrowserEntity: EntityInsertionAdapter<BrowserEntity>

    private val __updateAdapterOfBrowserEntity: EntityDeletionOrUpdateAdapter<BrowserEntity>

    init {
        this.__db = __db
        this.__insertionAdapterOfBrowserEntity = object : EntityInsertionAdapter<BrowserEntity>(__db) {
                override fun createQuery(): String {
                    // nullif(?, 0) turns id 0 into NULL so SQLite assigns the next rowid; id 5 is
                    // stored as 5 and, under OR ABORT, throws if 5 already exists.
                    return "INSERT OR ABORT INTO `browser` (`id`,`browser_id`,`current_profile_id`) VALUES (nullif(?, 0),?,?)"
                }

                override fun bind(statement: SupportSQLiteStatement, value: BrowserEntity) {
                    // Positions are 1-based and follow the column order of createQuery: id,
                    // browser_id, current_profile_id.
                    statement.bindLong(1, value.id)
                    val browseId = value.browseId
                    if (browseId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, browseId)
                    }
                    val currentProfileId = value.currentProfileId
                    if (currentProfileId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, currentProfileId)
                    }
                }
            }
        this.__updateAdapterOfBrowserEntity = object : EntityDeletionOrUpdateAdapter<BrowserEntity>(__db) {
                override fun createQuery(): String {
                    // The id is bound twice, at position 1 and in the WHERE clause, with the same
                    // value, so an update changes the other two columns but never moves the key.
                    return "UPDATE OR ABORT `browser` SET `id` = ?,`browser_id` = ?,`current_profile_id` = ? WHERE `id` = ?"
                }

                override fun bind(statement: SupportSQLiteStatement, value: BrowserEntity) {
                    statement.bindLong(1, value.id)
                    val browseId = value.browseId
                    if (browseId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, browseId)
                    }
                    val currentProfileId = value.currentProfileId
                    if (currentProfileId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, currentProfileId)
                    }
                    statement.bindLong(4, value.id)
                }
            }
        // Delete-all statement; created but never kept
        object : SharedSQLiteStatement(__db) {
                override fun createQuery(): String {
                    return "DELETE FROM browser"
                }
            }
    }

    override fun insertBrowser(browser: BrowserEntity?) {
        // Room's guard against running this blocking write from within a suspending transaction's
        // coroutine context; it throws there.
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // A null browser throws NullPointerException after the transaction began; finally
            // still ends it, and with setTransactionSuccessful skipped nothing is committed.
            this.__insertionAdapterOfBrowserEntity.insert(browser!!)
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    override fun getFirstBrowser(): BrowserEntity? {
        val _flowable: Maybe<BrowserEntity> = _getFirstBrowser()
        // The caller waits until the io-thread query finishes; an empty table completes the Maybe
        // empty, which blockingGet returns as null.
        return _flowable.subscribeOn(Schedulers.io()).blockingGet()
    }

    override fun updateBrowser(browser: BrowserEntity?) {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // handle returns the changed-row count, which is dropped, so updating an id that is
            // not stored changes nothing and raises no error.
            this.__updateAdapterOfBrowserEntity.handle(browser!!)
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    private fun _getFirstBrowser(): Maybe<BrowserEntity> {
        // Smallest id first, e.g. stored ids 3 and 7 give the row with id 3.
        val _sql: String = "SELECT * FROM browser ORDER BY id ASC LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return Maybe.fromCallable(object : Callable<BrowserEntity> {
            override fun call(): BrowserEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Indexes are found by column name, so SELECT * order does not matter; a
                    // missing column throws before any row is read, even when the table is empty.
                    val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfBrowseId: Int = getColumnIndexOrThrow(_cursor, "browser_id")
                    val _cursorIndexOfCurrentProfileId: Int = getColumnIndexOrThrow(_cursor, "current_profile_id")
                    // moveToFirst is false on an empty result, so the else branch leaves null and
                    // the Maybe completes empty.
                    val _result: BrowserEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpRowId: Long
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
                        val _tmpBrowseId: String?
                        if (_cursor.isNull(_cursorIndexOfBrowseId)) {
                            _tmpBrowseId = null
                        } else {
                            _tmpBrowseId = _cursor.getString(_cursorIndexOfBrowseId)
                        }
                        val _tmpCurrentProfileId: String?
                        if (_cursor.isNull(_cursorIndexOfCurrentProfileId)) {
                            _tmpCurrentProfileId = null
                        } else {
                            _tmpCurrentProfileId = _cursor.getString(_cursorIndexOfCurrentProfileId)
                        }
                        _result = BrowserEntity(_tmpRowId,_tmpBrowseId,_tmpCurrentProfileId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally frees the cursor even when a lookup or read throws.
                    _cursor.close()
                }
            }

            protected fun finalize() {
                // Returns the acquired query to Room's shared pool once this Callable is garbage
                // collected.
                _statement.release()
            }
        })
    }
}
