package io.vallelin.xlog.persistence.log;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.vallelin.xlog.data.LogBody;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The log table's DAO that XLogDb_Impl makes (held by no source file, written as
 * ExceptionLogDao_Impl is, from LogDao and the table that XLogDb_Impl creates): a new line gets its
 * id from the table, a batch is read per subscription, and sent lines are deleted by id.
 */
public class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<LogBody> __insertionAdapterOfLogBody;
  private final EntityDeletionOrUpdateAdapter<LogBody> __deletionAdapterOfLogBody;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogBody = new EntityInsertionAdapter<LogBody>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `log` (`id`,`level`,`tag`,`message`,`created`,`install_id`,`stacktrace`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBody value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLevel());
        bindText(stmt, 3, value.getTag());
        bindText(stmt, 4, value.getMessage());
        stmt.bindLong(5, value.getCreated());
        bindText(stmt, 6, value.getInstallId());
        bindText(stmt, 7, value.getStacktrace());
      }
    };
    this.__deletionAdapterOfLogBody = new EntityDeletionOrUpdateAdapter<LogBody>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBody value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  @Override
  public Single<List<LogBody>> getLogs(final int count) {
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM log LIMIT ?", 1);
      statement.bindLong(1, count);
      final Cursor cursor = __db.query(statement);
      try {
        final int id = cursor.getColumnIndexOrThrow("id");
        final int level = cursor.getColumnIndexOrThrow("level");
        final int tag = cursor.getColumnIndexOrThrow("tag");
        final int message = cursor.getColumnIndexOrThrow("message");
        final int created = cursor.getColumnIndexOrThrow("created");
        final int installId = cursor.getColumnIndexOrThrow("install_id");
        final int stacktrace = cursor.getColumnIndexOrThrow("stacktrace");
        final List<LogBody> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          result.add(new LogBody(cursor.getLong(id), cursor.getInt(level), cursor.getString(tag),
              cursor.getString(message), cursor.getLong(created), cursor.getString(installId),
              cursor.getString(stacktrace)));
        }
        return result;
      } finally {
        cursor.close();
        statement.release();
      }
    });
  }

  @Override
  public void insertLog(final LogBody logBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogBody.insert(logBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final List<LogBody> logBodies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogBody.handleMultiple(logBodies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
