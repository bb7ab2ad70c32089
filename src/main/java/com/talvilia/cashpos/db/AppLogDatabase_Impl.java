/*
 * Builds and opens the SQLite store behind AppLogDatabase, which holds one table, error_log, and
 * hands out its single DAO. createOpenHelper passes a RoomOpenHelper callback to the configured
 * SQLite helper factory. On first open the callback creates the table and writes an identity hash
 * into room_master_table. On every open, Room checks that stored hash and the live table layout
 * against what this class expects. onOpen keeps the opened database and starts invalidation
 * tracking, which createInvalidationTracker limits to error_log, and errorLogDao lazily builds one
 * ErrorLogDao_Impl bound to this instance.
 */
package com.talvilia.cashpos.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.talvilia.cashpos.db.dao.ErrorLogDao;
import com.talvilia.cashpos.db.dao.ErrorLogDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppLogDatabase_Impl extends AppLogDatabase {
  // Volatile so that the unlocked first read in errorLogDao sees a DAO fully published by another
  // thread that created it under the lock.
  private volatile ErrorLogDao _errorLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version this class builds. The hash strings
    // passed after the delegate must stay equal to the one createAllTables writes, because all of
    // them describe the same schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT and may be omitted on insert. error_level and offline_flag are NOT
        // NULL, so every inserted row needs values for them. onValidateSchema must list exactly
        // these columns with the same types and nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `error_title` TEXT, `error_msg` TEXT, `error_time` INTEGER, `error_level` INTEGER NOT NULL, `device_sn` TEXT, `app_version` TEXT, `app_package_name` TEXT, `shop_id` TEXT, `merchant_id` TEXT, `offline_flag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row, so reopening or recreating
        // never piles up duplicate hash rows. If the table definition changes, this string and the
        // strings passed to RoomOpenHelper must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e5b7d9f1a2c4e6b8d0f2a4c6e8b0d13')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only error_log is dropped here. room_master_table is left for Room to rewrite when the
        // tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `error_log`");
        // mCallbacks is null when the builder registered no callbacks, so each notification loop
        // checks for that first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they already
        // see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are removed before a migration runs. This keeps a migration from
        // firing them while it rebuilds tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 11 matches the eleven columns in the CREATE statement. In each Column, the
        // third argument is the not-null flag and the fourth is the primary-key position: 1 for id
        // and 0 for all other columns.
        final HashMap<String, TableInfo.Column> _columnsError_Log = new HashMap<String, TableInfo.Column>(11);
        _columnsError_Log.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("error_title", new TableInfo.Column("error_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("error_time", new TableInfo.Column("error_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("error_level", new TableInfo.Column("error_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("device_sn", new TableInfo.Column("device_sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("app_package_name", new TableInfo.Column("app_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsError_Log.put("offline_flag", new TableInfo.Column("offline_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysError_Log = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesError_Log = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoError_Log = new TableInfo("error_log", _columnsError_Log, _foreignKeysError_Log, _indicesError_Log);
        // Reads the table as it exists on disk. Any column, type, nullability or key difference
        // makes the comparison fail, and the result then carries both descriptions for the error
        // message.
        final TableInfo _existingError_Log = TableInfo.read(_db, "error_log");
        if (! _infoError_Log.equals(_existingError_Log)) {
          return new RoomOpenHelper.ValidationResult(false, "error_log(com.talvilia.cashpos.db.entity.ErrorLogEntity).\n"
                  + " Expected:\n" + _infoError_Log + "\n"
                  + " Found:\n" + _existingError_Log);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e5b7d9f1a2c4e6b8d0f2a4c6e8b0d13", "3e5b7d9f1a2c4e6b8d0f2a4c6e8b0d13");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so observers are notified only about changes to
    // error_log.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "error_log");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs a delete, a checkpoint and a VACUUM, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `error_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed after the transaction ends, so the deleted rows leave the log file
      // too. VACUUM then shrinks the file, but only when no outer transaction is still open, since
      // SQLite cannot VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list is taken from the DAO itself, keyed by its interface class.
    _typeConvertersMap.put(ErrorLogDao.class, ErrorLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both lists are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ErrorLogDao errorLogDao() {
    // Double-checked locking: the common path returns without locking, and the second null check
    // under the lock stops two threads from each building a DAO.
    if (_errorLogDao != null) {
      return _errorLogDao;
    } else {
      synchronized(this) {
        if(_errorLogDao == null) {
          _errorLogDao = new ErrorLogDao_Impl(this);
        }
        return _errorLogDao;
      }
    }
  }
}
