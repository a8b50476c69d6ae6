/*
 * Sets up a Room database with five tables: keyword, series and talent search history, search
 * filters, and local notifications. It also hands out one lazily built DAO for each table. Room
 * calls createOpenHelper, and the RoomOpenHelper delegate inside it creates, drops, validates and
 * opens the schema at version 4. Every SQL statement takes the same branch: a plain SQLiteDatabase
 * goes through the instrumentation helper, and any other SupportSQLiteDatabase runs execSQL
 * directly. The invalidation tracker watches the same five table names, and clearAllTables empties
 * those tables in one transaction before it checkpoints and vacuums the file.
 */
package jp.miveza.hamiand1.tver.database.base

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

import jp.miveza.hamiand1.tver.database.dao.LocalNotificationDao
import jp.miveza.hamiand1.tver.database.dao.LocalNotificationDao_Impl
import jp.miveza.hamiand1.tver.database.dao.SearchFilterDao
import jp.miveza.hamiand1.tver.database.dao.SearchFilterDao_Impl
import jp.miveza.hamiand1.tver.database.dao.SearchHistoryDao
import jp.miveza.hamiand1.tver.database.dao.SearchHistoryDao_Impl
import jp.miveza.hamiand1.tver.database.dao.SearchSeriesHistoryDao
import jp.miveza.hamiand1.tver.database.dao.SearchSeriesHistoryDao_Impl
import jp.miveza.hamiand1.tver.database.dao.SearchTalentHistoryDao
import jp.miveza.hamiand1.tver.database.dao.SearchTalentHistoryDao_Impl

/**
 * Implements the DAO accessors of AppDataBase and the schema hooks of Room. Apart from the five
 * lazy DAO holders, it relies on state kept by RoomDatabase, such as mCallbacks and mDatabase.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class AppDataBase_Impl : AppDataBase() {
  /**
   * Each DAO holder is built on first access and then reused. Kotlin's lazy is synchronized by
   * default, so concurrent first calls still yield one instance per table. Passing this database
   * lets the DAO run its queries and transactions through this instance.
   */
  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this@AppDataBase_Impl)
  }

  private val _searchSeriesHistoryDao: Lazy<SearchSeriesHistoryDao> = lazy {
    SearchSeriesHistoryDao_Impl(this@AppDataBase_Impl)
  }

  private val _searchTalentHistoryDao: Lazy<SearchTalentHistoryDao> = lazy {
    SearchTalentHistoryDao_Impl(this@AppDataBase_Impl)
  }

  private val _searchFilterDao: Lazy<SearchFilterDao> = lazy {
    SearchFilterDao_Impl(this@AppDataBase_Impl)
  }

  /**
   * The notification DAO follows the same pattern, but its table is keyed by episodeId rather than
   * keyWord.
   */
  private val _localNotificationDao: Lazy<LocalNotificationDao> = lazy {
    LocalNotificationDao_Impl(this@AppDataBase_Impl)
  }

  /**
   * The returned helper opens the database named in config, and the callback built here decides
   * whether to create, migrate or validate on open. The first hex string after the delegate must
   * equal the value inserted into room_master_table in createAllTables, because RoomOpenHelper
   * compares the stored hash with it to detect a schema mismatch. The second string is the legacy
   * hash that Room also accepts.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(4) declares schema version 4. When the version on disk differs, RoomOpenHelper
    // looks for migrations in config, and it resets through dropAllTables and createAllTables only
    // when the configuration allows destructive migration.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      // Runs for a new database file or after a destructive reset, and IF NOT EXISTS makes it
      // harmless if a table is already present. Each history table has keyWord as its only primary
      // key, so a keyword can occupy at most one row per table.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Plain SQLiteDatabase instances are routed through New Relic's instrumentation
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyWord` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyWord` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `SearchSeriesHistory` (`keyWord` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `version` INTEGER NOT NULL, `isShowThumbnail` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `SearchSeriesHistory` (`keyWord` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `version` INTEGER NOT NULL, `isShowThumbnail` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `SearchTalentHistory` (`keyWord` TEXT NOT NULL, `talentId` TEXT NOT NULL, `version` INTEGER NOT NULL, `isShowThumbnail` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTalentHistory` (`keyWord` TEXT NOT NULL, `talentId` TEXT NOT NULL, `version` INTEGER NOT NULL, `isShowThumbnail` INTEGER NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `SearchFilter` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilter` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS `LocalNotificationModel` (`seriesTitle` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `versionId` TEXT NOT NULL, `deliveryStartTime` INTEGER NOT NULL, `deliveryEndTime` INTEGER NOT NULL, `broadcastStationId` TEXT NOT NULL, PRIMARY KEY(`episodeId`))") else db.execSQL("CREATE TABLE IF NOT EXISTS `LocalNotificationModel` (`seriesTitle` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `versionId` TEXT NOT NULL, `deliveryStartTime` INTEGER NOT NULL, `deliveryEndTime` INTEGER NOT NULL, `broadcastStationId` TEXT NOT NULL, PRIMARY KEY(`episodeId`))")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)") else db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 is the single row that holds the schema hash. INSERT OR REPLACE overwrites any
        // earlier value there, so after a reset the stored hash matches the one passed to
        // RoomOpenHelper below.
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1c6d418011dcb3c1fcd8d1e9c5d714')") else db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1c6d418011dcb3c1fcd8d1e9c5d714')")
      }

      // Drops the five entity tables but leaves room_master_table, whose row createAllTables later
      // replaces. Afterwards, each registered callback is told through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `SearchHistory`") else db.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `SearchSeriesHistory`") else db.execSQL("DROP TABLE IF EXISTS `SearchSeriesHistory`")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `SearchTalentHistory`") else db.execSQL("DROP TABLE IF EXISTS `SearchTalentHistory`")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `SearchFilter`") else db.execSQL("DROP TABLE IF EXISTS `SearchFilter`")
        if (db is SQLiteDatabase) SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS `LocalNotificationModel`") else db.execSQL("DROP TABLE IF EXISTS `LocalNotificationModel`")
        // The callback list is read once into a local so the null check and the loop see the same
        // reference. A null list means no callbacks were added.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Only forwards to callbacks. The tables already exist at this point, because RoomOpenHelper
      // runs createAllTables before onCreate on a new database.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker is set up on this same connection
        // before any callback's onOpen runs. This way, queries a callback issues already see the
        // open database and have change tracking in place.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes full-text search sync triggers before migrations run. No FTS table appears in
      // createAllTables, so the call is a precaution here.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing needs restoring after migrations, because no triggers or other post-migration
      // steps are defined for this schema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file. It stops at the first mismatch and reports the expected and found shapes. The
      // checks run in the order history, series, talent, filter, notifications, so a failing
      // earlier table hides problems in later ones. RoomOpenHelper turns a false result into an
      // exception, so a mismatched file is never handed to the DAOs.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // The Column arguments are name, declared type, not-null flag, primary-key position and
        // default value. Position 1 marks keyWord as the first and only key column, and 0 means
        // not part of the key. These values must stay in step with the CREATE TABLE text in
        // createAllTables.
        _columnsSearchHistory.put("keyWord", TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("searchTime", TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected. An index present in the file but absent here
        // would make the comparison fail.
        val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(db, "SearchHistory")
        // equals compares the table name, columns, foreign keys and indices. Columns sit in a map,
        // so their order in the file does not matter.
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SearchHistory(jp.miveza.hamiand1.tver.database.entity.SearchHistory.SearchKeywordHistory).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        // SearchSeriesHistory is checked the same way. keyWord is again the key and seriesId is an
        // ordinary column, so one keyword maps to one series row. version and isShowThumbnail are
        // INTEGER and must be NOT NULL.
        val _columnsSearchSeriesHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSearchSeriesHistory.put("keyWord", TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSeriesHistory.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSeriesHistory.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSeriesHistory.put("isShowThumbnail", TableInfo.Column("isShowThumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSeriesHistory.put("searchTime", TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchSeriesHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchSeriesHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchSeriesHistory: TableInfo = TableInfo("SearchSeriesHistory", _columnsSearchSeriesHistory, _foreignKeysSearchSeriesHistory, _indicesSearchSeriesHistory)
        val _existingSearchSeriesHistory: TableInfo = TableInfo.read(db, "SearchSeriesHistory")
        if (!_infoSearchSeriesHistory.equals(_existingSearchSeriesHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SearchSeriesHistory(jp.miveza.hamiand1.tver.database.entity.SearchHistory.SearchSeriesHistory).
              | Expected:
              |""".trimMargin() + _infoSearchSeriesHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchSeriesHistory)
        }
        // SearchTalentHistory mirrors the series table, with talentId in place of seriesId.
        val _columnsSearchTalentHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSearchTalentHistory.put("keyWord", TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTalentHistory.put("talentId", TableInfo.Column("talentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTalentHistory.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTalentHistory.put("isShowThumbnail", TableInfo.Column("isShowThumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchTalentHistory.put("searchTime", TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchTalentHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchTalentHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchTalentHistory: TableInfo = TableInfo("SearchTalentHistory", _columnsSearchTalentHistory, _foreignKeysSearchTalentHistory, _indicesSearchTalentHistory)
        val _existingSearchTalentHistory: TableInfo = TableInfo.read(db, "SearchTalentHistory")
        if (!_infoSearchTalentHistory.equals(_existingSearchTalentHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SearchTalentHistory(jp.miveza.hamiand1.tver.database.entity.SearchHistory.SearchTalentHistory).
              | Expected:
              |""".trimMargin() + _infoSearchTalentHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchTalentHistory)
        }
        // SearchFilter has a single TEXT column, id, which is also its key.
        val _columnsSearchFilter: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsSearchFilter.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchFilter: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchFilter: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchFilter: TableInfo = TableInfo("SearchFilter", _columnsSearchFilter, _foreignKeysSearchFilter, _indicesSearchFilter)
        val _existingSearchFilter: TableInfo = TableInfo.read(db, "SearchFilter")
        if (!_infoSearchFilter.equals(_existingSearchFilter)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SearchFilter(jp.miveza.hamiand1.tver.database.entity.SearchFilter).
              | Expected:
              |""".trimMargin() + _infoSearchFilter + """
              |
              | Found:
              |""".trimMargin() + _existingSearchFilter)
        }
        // Here episodeId is the key with position 1, and the other five columns have position 0.
        // Both delivery times are stored as INTEGER.
        val _columnsLocalNotificationModel: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsLocalNotificationModel.put("seriesTitle", TableInfo.Column("seriesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalNotificationModel.put("episodeId", TableInfo.Column("episodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalNotificationModel.put("versionId", TableInfo.Column("versionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalNotificationModel.put("deliveryStartTime", TableInfo.Column("deliveryStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalNotificationModel.put("deliveryEndTime", TableInfo.Column("deliveryEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalNotificationModel.put("broadcastStationId", TableInfo.Column("broadcastStationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalNotificationModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLocalNotificationModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLocalNotificationModel: TableInfo = TableInfo("LocalNotificationModel", _columnsLocalNotificationModel, _foreignKeysLocalNotificationModel, _indicesLocalNotificationModel)
        val _existingLocalNotificationModel: TableInfo = TableInfo.read(db, "LocalNotificationModel")
        if (!_infoLocalNotificationModel.equals(_existingLocalNotificationModel)) {
          return RoomOpenHelper.ValidationResult(false, """
              |LocalNotificationModel(jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel).
              | Expected:
              |""".trimMargin() + _infoLocalNotificationModel + """
              |
              | Found:
              |""".trimMargin() + _existingLocalNotificationModel)
        }
        // Reached only when all five tables match their expected shape.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2e1c6d418011dcb3c1fcd8d1e9c5d714", "7f26e5f4488f5d21bee530f8cf4f8b43")
    // Builds the helper configuration from the context and name in config and attaches the
    // callback above. The factory in config then chooses the SQLite implementation. The callback
    // runs only when the helper first opens the database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The empty shadow-table and view maps reflect that the schema has no FTS tables or views. The
   * five names listed must match the created tables, because only listed tables are watched for
   * changes that refresh observing queries.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory", "SearchSeriesHistory", "SearchTalentHistory", "SearchFilter", "LocalNotificationModel")
  }

  /**
   * Deletes every row but keeps the tables. The deletes share one transaction, so either all five
   * tables are emptied or none are. The first call makes sure this is not invoked on the main
   * thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `SearchHistory`") else _db.execSQL("DELETE FROM `SearchHistory`")
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `SearchSeriesHistory`") else _db.execSQL("DELETE FROM `SearchSeriesHistory`")
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `SearchTalentHistory`") else _db.execSQL("DELETE FROM `SearchTalentHistory`")
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `SearchFilter`") else _db.execSQL("DELETE FROM `SearchFilter`")
      if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "DELETE FROM `LocalNotificationModel`") else _db.execSQL("DELETE FROM `LocalNotificationModel`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally, so a failed DELETE still rolls back and releases the
      // transaction. The checkpoint then flushes the write-ahead log into the main file.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. It is skipped when the connection is still in one,
      // for example when clearAllTables was called from inside an outer transaction that
      // endTransaction did not close.
      if (!_db.inTransaction()) {
        if (_db is SQLiteDatabase) SQLiteInstrumentation.execSQL(_db, "VACUUM") else _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required. Room
   * checks this map against the converters given to the database builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(SearchHistoryDao::class.java, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchSeriesHistoryDao::class.java, SearchSeriesHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchTalentHistoryDao::class.java, SearchTalentHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchFilterDao::class.java, SearchFilterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocalNotificationDao::class.java, LocalNotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this returns an empty set.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list whatever specs are passed in, so any version change depends on
   * migrations supplied through config.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same DAO instance on every call, created on the first call through
   * its lazy holder.
   */
  public override fun searchKeywordHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun searchSeriesHistoryDao(): SearchSeriesHistoryDao = _searchSeriesHistoryDao.value

  public override fun searchTalentHistoryDao(): SearchTalentHistoryDao = _searchTalentHistoryDao.value

  public override fun searchFilterDao(): SearchFilterDao = _searchFilterDao.value

  public override fun localNotificationDao(): LocalNotificationDao = _localNotificationDao.value
}
