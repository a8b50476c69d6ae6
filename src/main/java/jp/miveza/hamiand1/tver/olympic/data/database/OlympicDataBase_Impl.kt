/*
 * Implements the Room database holding the sports_description table at schema version 1.
 * createOpenHelper supplies callbacks that create, drop and validate that table and record the
 * identity hash in room_master_table. Registered RoomDatabase callbacks are forwarded on create,
 * open and destructive migration. The invalidation tracker watches only sports_description, and a
 * single lazily built SportsDescriptionDao_Impl serves DAO calls. Every SQL statement takes one of
 * two paths: SQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase, or the
 * handle's own execSQL otherwise, with the same text either way.
 */
package jp.miveza.hamiand1.tver.olympic.`data`.database

import android.database.sqlite.SQLiteDatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class OlympicDataBase_Impl : OlympicDataBase() {
  /**
   * Built on the first sportsDescriptionDao call, then reused for the life of this database
   * object.
   */
  private val _sportsDescriptionDao: Lazy<SportsDescriptionDao> = lazy {
    SportsDescriptionDao_Impl(this@OlympicDataBase_Impl)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 is the schema version the delegate manages.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // game_code is the primary key, and all six columns are TEXT NOT NULL, so a row needs
        // every value.
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `sports_description` (`game_code` TEXT NOT NULL, `discipline_name` TEXT NOT NULL, `discipline_name_en` TEXT NOT NULL, `description` TEXT NOT NULL, `highlight` TEXT NOT NULL, `rule` TEXT NOT NULL, PRIMARY KEY(`game_code`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `sports_description` (`game_code` TEXT NOT NULL, `discipline_name` TEXT NOT NULL, `discipline_name_en` TEXT NOT NULL, `description` TEXT NOT NULL, `highlight` TEXT NOT NULL, `rule` TEXT NOT NULL, PRIMARY KEY(`game_code`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)") else db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 stores the identity hash, the same string passed as the first hash to
        // RoomOpenHelper below. INSERT OR REPLACE keeps a single row.
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '355294b2a981f9517957afc1382e7c17')") else db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '355294b2a981f9517957afc1382e7c17')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Callbacks are told of the destructive migration only after the table has been dropped.
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `sports_description`") else db.execSQL("DROP TABLE IF EXISTS `sports_description`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker set up before any onOpen callback
        // runs, so callbacks see a ready database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before migrations run.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table shape from the entity definition: six TEXT NOT NULL columns,
      // game_code at primary-key position 1 and the others at 0, with no foreign keys or indices.
      // It then compares that shape with what TableInfo.read finds on disk.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSportsDescription: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsSportsDescription.put("game_code", TableInfo.Column("game_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportsDescription.put("discipline_name", TableInfo.Column("discipline_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportsDescription.put("discipline_name_en", TableInfo.Column("discipline_name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportsDescription.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportsDescription.put("highlight", TableInfo.Column("highlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportsDescription.put("rule", TableInfo.Column("rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSportsDescription: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSportsDescription: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSportsDescription: TableInfo = TableInfo("sports_description", _columnsSportsDescription, _foreignKeysSportsDescription, _indicesSportsDescription)
        val _existingSportsDescription: TableInfo = TableInfo.read(db, "sports_description")
        // On any mismatch, the result is invalid and carries both the Expected and Found
        // descriptions for diagnosis.
        if (!_infoSportsDescription.equals(_existingSportsDescription)) {
          return RoomOpenHelper.ValidationResult(false, """
              |sports_description(jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription).
              | Expected:
              |""".trimMargin() + _infoSportsDescription + """
              |
              | Found:
              |""".trimMargin() + _existingSportsDescription)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "355294b2a981f9517957afc1382e7c17", "ae47b0858a543c36aaab757efbf21d29")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper comes from the factory in the configuration, with this callback and the
    // configured name.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only writes to sports_description trigger invalidation. There are no shadow tables or views
    // to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sports_description")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete runs in a transaction and commits only if setTransactionSuccessful is reached.
      super.beginTransaction()
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `sports_description`") else _db.execSQL("DELETE FROM `sports_description`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after the transaction ends, whether or not the delete succeeded, so
      // WAL contents are written back to the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "VACUUM") else _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO reports an empty converter list, so no type converter instances are needed.
    _typeConvertersMap.put(SportsDescriptionDao::class.java, SportsDescriptionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared, so both sets returned are empty.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DAO each time.
   */
  public override fun sportsDescriptionDao(): SportsDescriptionDao = _sportsDescriptionDao.value
}
