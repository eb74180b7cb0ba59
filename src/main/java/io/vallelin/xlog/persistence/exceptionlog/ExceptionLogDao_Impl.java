/*
 * Stores and reads ExceptionLog rows in the exception_log table of a Room database, implementing
 * ExceptionLogDao. The constructor builds two statement adapters over the shared database: an
 * insert-or-replace that binds fifteen columns, and a delete keyed on the error column. The two
 * write methods wrap an adapter call in a transaction. The read methods take a pooled
 * RoomSQLiteQuery, bind arguments from index 1 upward, map cursor rows into ExceptionLog objects,
 * and close the cursor and release the statement in a finally block. Booleans are stored as 1 or 0
 * and read back as true for any nonzero value, while getCount defers its query to an RxJava
 * Single.
 */
package io.vallelin.xlog.persistence.exceptionlog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.vallelin.xlog.data.ExceptionLog;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ExceptionLogDao_Impl implements ExceptionLogDao {
  /**
   * The single database handle shared by both adapters and every query; all transactions and
   * cursors in this class come from it.
   */
  private final RoomDatabase __db;
  /**
   * Compiles and reuses the INSERT OR REPLACE statement below, filling it through bind() for each
   * entity passed to insert().
   */
  private final EntityInsertionAdapter __insertionAdapterOfExceptionLog;
  /**
   * Compiles and reuses the DELETE statement keyed on error, filling it through its own bind() for
   * each entity handed to it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExceptionLog;

  public ExceptionLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExceptionLog = new EntityInsertionAdapter<ExceptionLog>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 15 follow this column order, and bind() must use the same numbering.
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `exception_log`(`error`,`fatal`,`uncaught`,`sdk_version`,`device_model`,`manufacturer`,`last_seen_at`,`total`,`first_seen_at`,`class_name`,`line_number`,`app_version`,`os_version`,`stack_trace`,`install_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionLog value) {
        // A null string goes through bindNull, so the column stores SQL NULL; each nullable text
        // column below follows the same pattern.
        if (value.getError() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getError());
        }
        final int _tmp;
        // true becomes 1 and false becomes 0. The filtered queries compare fatal and uncaught with
        // = against 1 or 0, so any other stored value would match neither filter.
        _tmp = value.getFatal() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUncaught() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getSdkVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSdkVersion());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceModel());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getManufacturer());
        }
        // The numeric columns are bound directly with no null branch. For example, lastSeenAt,
        // total and firstSeenAt fill placeholders 7, 8 and 9.
        stmt.bindLong(7, value.getLastSeenAt());
        stmt.bindLong(8, value.getTotal());
        stmt.bindLong(9, value.getFirstSeenAt());
        if (value.getClassName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClassName());
        }
        stmt.bindLong(11, value.getLineNumber());
        if (value.getAppVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppVersion());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOsVersion());
        }
        if (value.getStackTrace() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStackTrace());
        }
        if (value.getInstall_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstall_id());
        }
      }
    };
    this.__deletionAdapterOfExceptionLog = new EntityDeletionOrUpdateAdapter<ExceptionLog>(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose error equals the bound value. In SQL, error = NULL is never
        // true, so an entity whose error is null deletes nothing.
        return "DELETE FROM `exception_log` WHERE `error` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionLog value) {
        if (value.getError() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getError());
        }
      }
    };
  }

  @Override
  public void insert(final ExceptionLog exceptionLog) {
    // The insert commits only if setTransactionSuccessful is reached. If insert throws, that call
    // is skipped, and endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExceptionLog.insert(exceptionLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExceptionLogs(final List<ExceptionLog> exceptionLogs) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per list element inside this one transaction, so a
      // failure partway through rolls back the earlier deletions too. An empty list commits an
      // empty transaction.
      __deletionAdapterOfExceptionLog.handleMultiple(exceptionLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExceptionLog getExceptionLog(final String error) {
    // LIKE instead of = makes the match case-insensitive for ASCII letters and treats % and _ in
    // the argument as wildcards, so "Null pointer" also finds "null POINTER". With LIMIT 1 and no
    // ORDER BY, which matching row comes back is not fixed. A null argument makes LIKE yield NULL,
    // so no row matches and the method returns null.
    final String _sql = "SELECT * FROM exception_log WHERE error LIKE ? LIMIT 1";
    // The second argument is the number of bind slots. The statement comes from a shared pool, and
    // the release in the finally block returns it there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (error == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, error);
    }
    // The query runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks a column.
      final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
      final int _cursorIndexOfFatal = _cursor.getColumnIndexOrThrow("fatal");
      final int _cursorIndexOfUncaught = _cursor.getColumnIndexOrThrow("uncaught");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdk_version");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("device_model");
      final int _cursorIndexOfManufacturer = _cursor.getColumnIndexOrThrow("manufacturer");
      final int _cursorIndexOfLastSeenAt = _cursor.getColumnIndexOrThrow("last_seen_at");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfFirstSeenAt = _cursor.getColumnIndexOrThrow("first_seen_at");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfLineNumber = _cursor.getColumnIndexOrThrow("line_number");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("app_version");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("os_version");
      final int _cursorIndexOfStackTrace = _cursor.getColumnIndexOrThrow("stack_trace");
      final int _cursorIndexOfInstallId = _cursor.getColumnIndexOrThrow("install_id");
      final ExceptionLog _result;
      // moveToFirst returns false on an empty result, and that case yields null instead of an
      // object.
      if(_cursor.moveToFirst()) {
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        final boolean _tmpFatal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFatal);
        // Any nonzero stored value counts as true. This mirrors the 1 or 0 written by insert.
        _tmpFatal = _tmp != 0;
        final boolean _tmpUncaught;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUncaught);
        _tmpUncaught = _tmp_1 != 0;
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final long _tmpLastSeenAt;
        _tmpLastSeenAt = _cursor.getLong(_cursorIndexOfLastSeenAt);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final long _tmpFirstSeenAt;
        _tmpFirstSeenAt = _cursor.getLong(_cursorIndexOfFirstSeenAt);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final int _tmpLineNumber;
        _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        final String _tmpStackTrace;
        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
        final String _tmpInstall_id;
        _tmpInstall_id = _cursor.getString(_cursorIndexOfInstallId);
        // The arguments follow the same column order as the insert statement and must match the
        // order of the ExceptionLog constructor parameters.
        _result = new ExceptionLog(_tmpError,_tmpFatal,_tmpUncaught,_tmpSdkVersion,_tmpDeviceModel,_tmpManufacturer,_tmpLastSeenAt,_tmpTotal,_tmpFirstSeenAt,_tmpClassName,_tmpLineNumber,_tmpAppVersion,_tmpOsVersion,_tmpStackTrace,_tmpInstall_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps sit in finally, so they run even when a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExceptionLog> getExceptionLogs(final int limit, final boolean fatal,
      final boolean uncaught) {
    // Flags and limit are bound in placeholder order 1, 2 and 3. In SQLite, LIMIT 0 gives an empty
    // list and a negative limit means no limit. There is no ORDER BY, so which rows fill the limit
    // is unspecified.
    final String _sql = "SELECT * FROM exception_log WHERE fatal = ? AND uncaught = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    // The flags are bound as 1 or 0 to match the stored encoding. For example, fatal=true and
    // uncaught=false select rows with fatal 1 and uncaught 0.
    _tmp = fatal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = uncaught ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
      final int _cursorIndexOfFatal = _cursor.getColumnIndexOrThrow("fatal");
      final int _cursorIndexOfUncaught = _cursor.getColumnIndexOrThrow("uncaught");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdk_version");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("device_model");
      final int _cursorIndexOfManufacturer = _cursor.getColumnIndexOrThrow("manufacturer");
      final int _cursorIndexOfLastSeenAt = _cursor.getColumnIndexOrThrow("last_seen_at");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfFirstSeenAt = _cursor.getColumnIndexOrThrow("first_seen_at");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfLineNumber = _cursor.getColumnIndexOrThrow("line_number");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("app_version");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("os_version");
      final int _cursorIndexOfStackTrace = _cursor.getColumnIndexOrThrow("stack_trace");
      final int _cursorIndexOfInstallId = _cursor.getColumnIndexOrThrow("install_id");
      // The list is sized from the cursor's row count, so adding every row never grows it.
      final List<ExceptionLog> _result = new ArrayList<ExceptionLog>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final ExceptionLog _item;
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        final boolean _tmpFatal;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFatal);
        _tmpFatal = _tmp_2 != 0;
        final boolean _tmpUncaught;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUncaught);
        _tmpUncaught = _tmp_3 != 0;
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final long _tmpLastSeenAt;
        _tmpLastSeenAt = _cursor.getLong(_cursorIndexOfLastSeenAt);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final long _tmpFirstSeenAt;
        _tmpFirstSeenAt = _cursor.getLong(_cursorIndexOfFirstSeenAt);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final int _tmpLineNumber;
        _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        final String _tmpStackTrace;
        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
        final String _tmpInstall_id;
        _tmpInstall_id = _cursor.getString(_cursorIndexOfInstallId);
        _item = new ExceptionLog(_tmpError,_tmpFatal,_tmpUncaught,_tmpSdkVersion,_tmpDeviceModel,_tmpManufacturer,_tmpLastSeenAt,_tmpTotal,_tmpFirstSeenAt,_tmpClassName,_tmpLineNumber,_tmpAppVersion,_tmpOsVersion,_tmpStackTrace,_tmpInstall_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countExceptionLogs(final boolean fatal, final boolean uncaught) {
    // COUNT(*) returns one row even when nothing matches, with the value 0 in that case. The else
    // branch below still returns 0 if no row comes back.
    final String _sql = "SELECT COUNT(*) FROM exception_log WHERE fatal = ? AND uncaught = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = fatal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = uncaught ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in a COUNT(*) result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExceptionLog> getExceptionLogs(final int limit, final boolean uncaught) {
    // Filters only on uncaught, so fatal and non-fatal rows both appear. This differs from the
    // three-argument overload above.
    final String _sql = "SELECT * FROM exception_log WHERE uncaught = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = uncaught ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Placeholder 2 here is the limit, because this query has one fewer filter than the
    // three-argument overload.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
      final int _cursorIndexOfFatal = _cursor.getColumnIndexOrThrow("fatal");
      final int _cursorIndexOfUncaught = _cursor.getColumnIndexOrThrow("uncaught");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdk_version");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("device_model");
      final int _cursorIndexOfManufacturer = _cursor.getColumnIndexOrThrow("manufacturer");
      final int _cursorIndexOfLastSeenAt = _cursor.getColumnIndexOrThrow("last_seen_at");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfFirstSeenAt = _cursor.getColumnIndexOrThrow("first_seen_at");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfLineNumber = _cursor.getColumnIndexOrThrow("line_number");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("app_version");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("os_version");
      final int _cursorIndexOfStackTrace = _cursor.getColumnIndexOrThrow("stack_trace");
      final int _cursorIndexOfInstallId = _cursor.getColumnIndexOrThrow("install_id");
      final List<ExceptionLog> _result = new ArrayList<ExceptionLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExceptionLog _item;
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        final boolean _tmpFatal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFatal);
        _tmpFatal = _tmp_1 != 0;
        final boolean _tmpUncaught;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUncaught);
        _tmpUncaught = _tmp_2 != 0;
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final long _tmpLastSeenAt;
        _tmpLastSeenAt = _cursor.getLong(_cursorIndexOfLastSeenAt);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final long _tmpFirstSeenAt;
        _tmpFirstSeenAt = _cursor.getLong(_cursorIndexOfFirstSeenAt);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final int _tmpLineNumber;
        _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        final String _tmpStackTrace;
        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
        final String _tmpInstall_id;
        _tmpInstall_id = _cursor.getString(_cursorIndexOfInstallId);
        _item = new ExceptionLog(_tmpError,_tmpFatal,_tmpUncaught,_tmpSdkVersion,_tmpDeviceModel,_tmpManufacturer,_tmpLastSeenAt,_tmpTotal,_tmpFirstSeenAt,_tmpClassName,_tmpLineNumber,_tmpAppVersion,_tmpOsVersion,_tmpStackTrace,_tmpInstall_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countExceptionLogs(final boolean uncaught) {
    // Ignores fatal. For rows written by insert, which stores only 0 or 1, this equals
    // countExceptionLogs(true, uncaught) plus countExceptionLogs(false, uncaught).
    final String _sql = "SELECT COUNT(*) FROM exception_log WHERE uncaught = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = uncaught ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Long> getCount() {
    // The statement is acquired as soon as getCount is called, not when the Single is subscribed.
    // Every subscription then reuses this same statement.
    final String _sql = "SELECT COUNT(*) FROM exception_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call() on each subscription, on whatever scheduler the subscriber picks,
    // and delivers any exception from call() as onError.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // COUNT(*) never yields NULL, so in practice this branch reads the count with getLong.
            // The null path only matters if no row is returned.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing value becomes EmptyResultSetException, and the
          // subscriber receives it through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay usable for later
          // subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the garbage collector finalizes
        // this Callable, not after each query.
        _statement.release();
      }
    });
  }
}
