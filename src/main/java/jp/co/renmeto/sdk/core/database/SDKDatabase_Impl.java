/*
 * Supplies Room's database wiring for two tables, browser and profiles. It builds the SQLite open
 * helper, whose delegate creates, drops, validates and opens the schema. It also registers both
 * tables with the invalidation tracker, hands out one lazily built DAO per table, and empties both
 * tables on request. Room calls createOpenHelper and createInvalidationTracker while building the
 * database, and the delegate callbacks then run as SQLite creates, upgrades or opens the file.
 * Each execSQL statement goes either straight to the SupportSQLiteDatabase or, when that object is
 * a platform SQLiteDatabase, through the New Relic SQLiteInstrumentation helper.
 */
package jp.co.renmeto.sdk.core.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.database.BrowserDao;
import app.database.BrowserDaoImpl;
import app.database.ProfileDao;
import app.database.ProfileDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SDKDatabase_Impl extends SDKDatabase {
  // Cached DAO instances, built on first use by getLogDao and getDataDao; volatile so that the
  // unsynchronized null check in those getters sees an instance fully published by another thread.
  public volatile BrowserDao _browserDao;

  public volatile ProfileDao _profilesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets schema version 26; the two strings after it are the identity hash and
    // legacy hash that RoomOpenHelper checks against room_master_table when the file is opened,
    // and the first one matches the value createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Statements run in this order: browser, profiles, the unique index on profiles (id,
        // platform_uid), then Room's master table; IF NOT EXISTS lets a repeated call leave
        // existing objects untouched.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browser_id` TEXT, `current_profile_id` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `browser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browser_id` TEXT, `current_profile_id` TEXT)");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `platform_uid` TEXT, `platform_token` TEXT, `platform_ad_uuid` TEXT, `email_hash` TEXT, `tver_id_hash` TEXT, `member_ad_uuid` TEXT, `member_sid` TEXT, `profile_name` TEXT, `profile_gender` INTEGER, `profile_birthday` TEXT, `profile_zip_code` TEXT, `profile_pref_code` INTEGER, `profile_type` INTEGER, `profile_image_no` INTEGER, `created_time` INTEGER, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `platform_uid` TEXT, `platform_token` TEXT, `platform_ad_uuid` TEXT, `email_hash` TEXT, `tver_id_hash` TEXT, `member_ad_uuid` TEXT, `member_sid` TEXT, `profile_name` TEXT, `profile_gender` INTEGER, `profile_birthday` TEXT, `profile_zip_code` TEXT, `profile_pref_code` INTEGER, `profile_type` INTEGER, `profile_image_no` INTEGER, `created_time` INTEGER, PRIMARY KEY(`id`))");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          // onValidateSchema lists this exact index, so leaving it out here would make validation
          // fail on the next open.
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_id_platform_uid` ON `profiles` (`id`, `platform_uid`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_profiles_id_platform_uid` ON `profiles` (`id`, `platform_uid`)");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          // The fixed id keeps a single row, so INSERT OR REPLACE overwrites any earlier hash
          // rather than adding a second one.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a261a22093711c537b3b564bb3b0de0b')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a261a22093711c537b3b564bb3b0de0b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays. Registered callbacks
        // hear of the destructive migration only after both drops have run.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `browser`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `browser`");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `profiles`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `profiles`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries or observes tables already finds both working.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers Room created, before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of each table from the entity definitions and compares it with
        // what TableInfo.read finds in the file. The first table that differs yields an invalid
        // result with an Expected/Found message, and RoomOpenHelper then raises an error instead
        // of using the database. Each column entry gives name, affinity, NOT NULL flag and
        // primary-key position (1 for id, 0 for the rest).
        final HashMap<String, TableInfo.Column> _columnsBrowser = new HashMap<String, TableInfo.Column>(3);
        _columnsBrowser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowser.put("browser_id", new TableInfo.Column("browser_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowser.put("current_profile_id", new TableInfo.Column("current_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowser = new TableInfo("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
        final TableInfo _existingBrowser = TableInfo.read(db, "browser");
        if (!_infoBrowser.equals(_existingBrowser)) {
          return new RoomOpenHelper.ValidationResult(false, "browser(jp.co.renmeto.sdk.core.database.BrowserEntity).\n"
                  + " Expected:\n" + _infoBrowser + "\n"
                  + " Found:\n" + _existingBrowser);
        }
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(16);
        _columnsProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_uid", new TableInfo.Column("platform_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_token", new TableInfo.Column("platform_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("platform_ad_uuid", new TableInfo.Column("platform_ad_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("email_hash", new TableInfo.Column("email_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("tver_id_hash", new TableInfo.Column("tver_id_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("member_ad_uuid", new TableInfo.Column("member_ad_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("member_sid", new TableInfo.Column("member_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_gender", new TableInfo.Column("profile_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_birthday", new TableInfo.Column("profile_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_zip_code", new TableInfo.Column("profile_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_pref_code", new TableInfo.Column("profile_pref_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_type", new TableInfo.Column("profile_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_image_no", new TableInfo.Column("profile_image_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(1);
        // The index must match the name, uniqueness, column order and ASC ordering used in
        // createAllTables.
        _indicesProfiles.add(new TableInfo.Index("index_profiles_id_platform_uid", true, Arrays.asList("id", "platform_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(db, "profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(jp.co.renmeto.sdk.core.database.ProfilesEntity).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a261a22093711c537b3b564bb3b0de0b", "79c5af7e631c306916267eba57e8c89b");
    // The factory builds the helper from the context, the database name and the RoomOpenHelper
    // callback; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the two base tables are observed, by
    // name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "browser","profiles");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is not read and the required spec set below
    // stays empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning neither needs a type converter supplied through the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrowserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BrowserDao getLogDao() {
    // Double-checked locking: the fast path reads the volatile field without locking, and the
    // synchronized re-check stops two threads from each building a BrowserDaoImpl.
    if (_browserDao != null) {
      return _browserDao;
    } else {
      synchronized(this) {
        if(_browserDao == null) {
          _browserDao = new BrowserDaoImpl(this);
        }
        return _browserDao;
      }
    }
  }

  @Override
  public ProfileDao getDataDao() {
    // Same lazy pattern as getLogDao, here for the profiles DAO.
    if (_profilesDao != null) {
      return _profilesDao;
    } else {
      synchronized(this) {
        if(_profilesDao == null) {
          _profilesDao = new ProfileDaoImpl(this);
        }
        return _profilesDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either statement throws, neither deletion is
      // committed.
      beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `browser`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `browser`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `profiles`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `profiles`");
      }
      setTransactionSuccessful();
    } finally {
      // Cleanup runs even after a failure. The transaction is ended first, then a full WAL
      // checkpoint moves the write-ahead log into the main file, and VACUUM reclaims freed pages.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside a transaction.
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }
}
