/*
 * Defines the SQLite schema behind XLogDb for Room: an exception_log table keyed by the error
 * text, and a log table with an autoincrement id. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates both tables and hands each opened database to the invalidation
 * tracker and the registered callbacks. clearAllTables empties both tables in one transaction, and
 * the two DAO accessors lazily build one DAO each, bound to this database. The table names recur
 * in createAllTables, dropAllTables, validateMigration, createInvalidationTracker and
 * clearAllTables, so a schema change has to touch all of them together.
 */
package io.vallelin.xlog.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao;
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao_Impl;
import io.vallelin.xlog.persistence.log.LogDao;
import io.vallelin.xlog.persistence.log.LogDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class XLogDb_Impl extends XLogDb {
  /**
   * Cached DAO; volatile so the unlocked read in exceptionLogDao sees a fully built instance once
   * another thread has set it.
   */
  private volatile ExceptionLogDao _exceptionLogDao;

  private volatile LogDao _logDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity string written into room_master_table in createAllTables is the same one passed
    // as the first string argument at the end of this call, so RoomOpenHelper can compare the
    // stored value with the expected one when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19701) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exception_log` (`error` TEXT NOT NULL, `fatal` INTEGER NOT NULL, `uncaught` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `device_model` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `last_seen_at` INTEGER NOT NULL, `total` INTEGER NOT NULL, `first_seen_at` INTEGER NOT NULL, `class_name` TEXT NOT NULL, `line_number` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `os_version` TEXT NOT NULL, `stack_trace` TEXT NOT NULL, `install_id` TEXT NOT NULL, PRIMARY KEY(`error`))");
        _db.execSQL("CREATE  INDEX `index_exception_log_error` ON `exception_log` (`error`)");
        // Only tag and stacktrace are nullable here, matching the false notNull flags for those
        // two columns in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `tag` TEXT, `message` TEXT NOT NULL, `created` INTEGER NOT NULL, `install_id` TEXT NOT NULL, `stacktrace` TEXT)");
        _db.execSQL("CREATE  INDEX `index_log_level_tag_message_stacktrace` ON `log` (`level`, `tag`, `message`, `stacktrace`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in the fixed row with id 42; INSERT OR REPLACE keeps a single
        // row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fae2afc9326105d66dd54011c9f2d905\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `exception_log`");
        _db.execSQL("DROP TABLE IF EXISTS `log`");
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
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // anything they trigger already sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 15 matches the fifteen columns declared for exception_log; the last Column
        // argument is the primary-key position, which is 1 only for error.
        final HashMap<String, TableInfo.Column> _columnsExceptionLog = new HashMap<String, TableInfo.Column>(15);
        _columnsExceptionLog.put("error", new TableInfo.Column("error", "TEXT", true, 1));
        _columnsExceptionLog.put("fatal", new TableInfo.Column("fatal", "INTEGER", true, 0));
        _columnsExceptionLog.put("uncaught", new TableInfo.Column("uncaught", "INTEGER", true, 0));
        _columnsExceptionLog.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0));
        _columnsExceptionLog.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0));
        _columnsExceptionLog.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0));
        _columnsExceptionLog.put("last_seen_at", new TableInfo.Column("last_seen_at", "INTEGER", true, 0));
        _columnsExceptionLog.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
        _columnsExceptionLog.put("first_seen_at", new TableInfo.Column("first_seen_at", "INTEGER", true, 0));
        _columnsExceptionLog.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0));
        _columnsExceptionLog.put("line_number", new TableInfo.Column("line_number", "INTEGER", true, 0));
        _columnsExceptionLog.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0));
        _columnsExceptionLog.put("os_version", new TableInfo.Column("os_version", "TEXT", true, 0));
        _columnsExceptionLog.put("stack_trace", new TableInfo.Column("stack_trace", "TEXT", true, 0));
        _columnsExceptionLog.put("install_id", new TableInfo.Column("install_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptionLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptionLog = new HashSet<TableInfo.Index>(1);
        _indicesExceptionLog.add(new TableInfo.Index("index_exception_log_error", false, Arrays.asList("error")));
        final TableInfo _infoExceptionLog = new TableInfo("exception_log", _columnsExceptionLog, _foreignKeysExceptionLog, _indicesExceptionLog);
        final TableInfo _existingExceptionLog = TableInfo.read(_db, "exception_log");
        // TableInfo equality compares columns, foreign keys and indices, so drift such as a
        // missing index or changed nullability fails here with both layouts printed.
        if (! _infoExceptionLog.equals(_existingExceptionLog)) {
          throw new IllegalStateException("Migration didn't properly handle exception_log(io.vallelin.xlog.data.ExceptionLog).\n"
                  + " Expected:\n" + _infoExceptionLog + "\n"
                  + " Found:\n" + _existingExceptionLog);
        }
        // Same check for log: seven columns, id at primary-key position 1, and tag and stacktrace
        // marked nullable.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(7);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLog.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsLog.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsLog.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsLog.put("created", new TableInfo.Column("created", "INTEGER", true, 0));
        _columnsLog.put("install_id", new TableInfo.Column("install_id", "TEXT", true, 0));
        _columnsLog.put("stacktrace", new TableInfo.Column("stacktrace", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(1);
        _indicesLog.add(new TableInfo.Index("index_log_level_tag_message_stacktrace", false, Arrays.asList("level","tag","message","stacktrace")));
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        if (! _infoLog.equals(_existingLog)) {
          throw new IllegalStateException("Migration didn't properly handle log(io.vallelin.xlog.data.LogBody).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
      }
    }, "fae2afc9326105d66dd54011c9f2d905", "9460d2c8ca38c3829de1c17d7c5d7e1a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper, so the RoomOpenHelper callback above runs
    // only when that helper opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers are matched by these exact names; a table missing here would never notify queries
    // that read it.
    return new InvalidationTracker(this, "exception_log","log");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `exception_log`");
      _db.execSQL("DELETE FROM `log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction even when a DELETE throws; the FULL checkpoint moves write-ahead
      // log pages into the main file, and the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExceptionLogDao exceptionLogDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // check inside synchronized(this) keeps two racing threads from creating two instances.
    if (_exceptionLogDao != null) {
      return _exceptionLogDao;
    } else {
      synchronized(this) {
        if(_exceptionLogDao == null) {
          _exceptionLogDao = new ExceptionLogDao_Impl(this);
        }
        return _exceptionLogDao;
      }
    }
  }

  @Override
  public LogDao logDao() {
    // Same lazy pattern as exceptionLogDao, sharing the lock on this database object.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
