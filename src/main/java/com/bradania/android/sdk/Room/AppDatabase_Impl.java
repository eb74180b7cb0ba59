/*
 * Room's implementation of AppDatabase for two tables, BackupData and MLSData, at schema version
 * 4. createOpenHelper wraps a delegate whose callbacks create or drop the tables and forward
 * lifecycle events to registered callbacks. On open, it checks that each table's columns match the
 * expected layout. The invalidation tracker watches the same two tables, clearAllTables empties
 * both in one transaction, and the DAO accessors build each DAO once and share it.
 */
package com.bradania.android.sdk.Room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked creation in backupDao publishes a fully built instance to
   * other threads; _mlsDao works the same way.
   */
  private volatile BackupDao _backupDao;

  private volatile MlsDao _mlsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version given to Room; the first hash after the delegate equals the identity
    // hash written into room_master_table, and Room compares the two on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use IF NOT EXISTS, and the master row uses a fixed id with INSERT OR
        // REPLACE, so a rerun overwrites the one identity row instead of adding another.
        androidx.media3.container.b.x(_db,"CREATE TABLE IF NOT EXISTS `BackupData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `data` TEXT)", "CREATE TABLE IF NOT EXISTS `MLSData` (`key` TEXT NOT NULL, `loc` TEXT, PRIMARY KEY(`key`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c2a18065399a83b24d31fcc5875bf51')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped first, then each registered callback gets onDestructiveMigration
        // with the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `BackupData`");
        _db.execSQL("DROP TABLE IF EXISTS `MLSData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker started before callbacks run, so
        // their code can already query through this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag and primary-key position (1 for the
        // first key column, 0 for none); these mirror the CREATE statement, where the primitive
        // timestamp is NOT NULL and type and data may be null.
        final HashMap<String, TableInfo.Column> _columnsBackupData = new HashMap<String, TableInfo.Column>(4);
        _columnsBackupData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupData.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackupData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackupData = new TableInfo("BackupData", _columnsBackupData, _foreignKeysBackupData, _indicesBackupData);
        // The on-disk table is read back and compared in full; any difference in columns, keys or
        // indices fails validation with an expected-versus-found message, before MLSData is
        // checked.
        final TableInfo _existingBackupData = TableInfo.read(_db, "BackupData");
        if (!_infoBackupData.equals(_existingBackupData)) {
          return new RoomOpenHelper.ValidationResult(false, androidx.media3.container.b.i("BackupData(com.bradania.android.sdk.Room.BackupData).\n"
                  + " Expected:\n", _infoBackupData, "\n"
                  + " Found:\n", _existingBackupData));
        }
        final HashMap<String, TableInfo.Column> _columnsMLSData = new HashMap<String, TableInfo.Column>(2);
        // key is the only primary-key column and is NOT NULL; loc may be null.
        _columnsMLSData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMLSData.put("loc", new TableInfo.Column("loc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMLSData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMLSData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMLSData = new TableInfo("MLSData", _columnsMLSData, _foreignKeysMLSData, _indicesMLSData);
        final TableInfo _existingMLSData = TableInfo.read(_db, "MLSData");
        if (!_infoMLSData.equals(_existingMLSData)) {
          return new RoomOpenHelper.ValidationResult(false, androidx.media3.container.b.i("MLSData(com.bradania.android.sdk.Room.MLSData).\n"
                  + " Expected:\n", _infoMLSData, "\n"
                  + " Found:\n", _existingMLSData));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c2a18065399a83b24d31fcc5875bf51", "6bfba9daafa3c9fe7dad37a3c4ddcdb9");
    final androidx.sqlite.db.e _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.context);
    _sqliteConfig.b = configuration.name;
    _sqliteConfig.c = _openCallback;
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.a());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the two base tables are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BackupData","MLSData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BackupData`");
      _db.execSQL("DELETE FROM `MLSData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete: a full WAL checkpoint moves committed pages into the
      // main file, and VACUUM runs only when no outer transaction is open, since SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports the type converters it needs.
    _typeConvertersMap.put(BackupDao.class, BackupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MlsDao.class, MlsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the database declares no auto-migration specs and no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public BackupDao backupDao() {
    // Fast path without locking; the synchronized recheck builds only one BackupDao_Impl even when
    // threads race here.
    if (_backupDao != null) {
      return _backupDao;
    } else {
      synchronized(this) {
        if(_backupDao == null) {
          _backupDao = new BackupDao_Impl(this);
        }
        return _backupDao;
      }
    }
  }

  @Override
  public MlsDao mlsDao() {
    if (_mlsDao != null) {
      return _mlsDao;
    } else {
      synchronized(this) {
        if(_mlsDao == null) {
          _mlsDao = new MlsDao_Impl(this);
        }
        return _mlsDao;
      }
    }
  }
}
