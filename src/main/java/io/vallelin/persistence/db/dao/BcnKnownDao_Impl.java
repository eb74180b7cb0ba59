/*
 * Reads and writes rows of the bcn_known table through a RoomDatabase, mapping each row to a
 * BcnKnownEntity with nine columns: id, uuid, major, minor, two boolean flags stored as 1 or 0, an
 * updatedAt long, and a device latitude and longitude kept as strings. The constructor builds four
 * reusable write statements, all tied to the one database. Each write method runs its statement
 * inside a begin, mark-successful, end transaction, so a thrown exception rolls the change back.
 * Each read method binds its arguments into a pooled query, walks the cursor, copies every column
 * into a new entity, and then closes the cursor and releases the query in a finally block.
 */
package io.vallelin.persistence.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.vallelin.persistence.db.entity.BcnKnownEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BcnKnownDao. Its only state is the database and the statements built once in the
 * constructor, so each call reuses the same write statements instead of preparing new ones.
 */
@SuppressWarnings("unchecked")
public class BcnKnownDao_Impl implements BcnKnownDao {
  /**
   * Database that every statement and query here runs against; it also opens and ends the
   * transactions around the writes.
   */
  private final RoomDatabase __db;

  /**
   * Upsert statement shared by insert and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBcnKnownEntity;

  /**
   * Used by delete and deleteAll; it matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBcnKnownEntity;

  /**
   * Statement with no arguments that empties the table; used only by deleteAllRowsFromTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRowsFromTable;

  /**
   * Statement with one argument that removes rows older than a threshold; used only by
   * deleteAllBefore.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBefore;

  public BcnKnownDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBcnKnownEntity = new EntityInsertionAdapter<BcnKnownEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL instead of 0. OR REPLACE makes a row that collides with
        // an existing key overwrite that row instead of failing. The nine placeholders follow the
        // column list in order, and bind below fills them by index 1 through 9.
        return "INSERT OR REPLACE INTO `bcn_known`(`id`,`uuid`,`major`,`minor`,`isLocal`,`hasThree`,`updatedAt`,`device_lat`,`device_lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BcnKnownEntity value) {
        // The id goes first because the id placeholder is the nullif argument; an entity whose id
        // is still 0 therefore reaches the table with a NULL id.
        stmt.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL explicitly rather than passed to
        // bindString as a Java null.
        if (value.uuid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uuid);
        }
        if (value.major == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.major);
        }
        if (value.minor == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.minor);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers below turn any nonzero value back into
        // true.
        _tmp = value.isLocal ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hasThree ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // updatedAt is stored as a raw long. The time filters in deleteAllBefore,
        // countBcnKnownLike and loadBcnKnownLike compare against it numerically.
        stmt.bindLong(7, value.updatedAt);
        if (value.device_lat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.device_lat);
        }
        if (value.device_lng == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.device_lng);
        }
      }
    };
    this.__deletionAdapterOfBcnKnownEntity = new EntityDeletionOrUpdateAdapter<BcnKnownEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bcn_known` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BcnKnownEntity value) {
        // Only the id is bound, so an entity whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRowsFromTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bcn_known";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. With a threshold of 1000, a row at 999 is removed and a row at
        // 1000 is kept.
        final String _query = "DELETE FROM bcn_known WHERE updatedAt < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<BcnKnownEntity> rows) {
    // The transaction ends in finally. If insert throws before setTransactionSuccessful,
    // endTransaction rolls back whatever this call already wrote.
    __db.beginTransaction();
    try {
      // Every row in the list is written in the one transaction, so a failure partway through
      // undoes the earlier rows of the same call. An empty list commits nothing.
      __insertionAdapterOfBcnKnownEntity.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BcnKnownEntity row) {
    // The same transaction pattern as insertAll is used for a single row, so the write commits
    // only if insert returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBcnKnownEntity.insert(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<BcnKnownEntity> rows) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-id once for each entity in the list, inside the
      // surrounding transaction.
      __deletionAdapterOfBcnKnownEntity.handleMultiple(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BcnKnownEntity row) {
    __db.beginTransaction();
    try {
      // Removes at most the one row whose id equals the entity's id.
      __deletionAdapterOfBcnKnownEntity.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRowsFromTable() {
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRowsFromTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; callers get no count back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRowsFromTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllBefore(long threshold) {
    // The statement is acquired outside the try. An exception from acquire leaves no transaction
    // open and nothing to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBefore.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The threshold is rebound on every call because the acquired statement may still hold the
      // value from an earlier call.
      _stmt.bindLong(_argIndex, threshold);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBefore.release(_stmt);
    }
  }

  @Override
  public BcnKnownEntity loadMatchingKnownBcnHasThree(String uuid, String major, String minor) {
    // A bare hasThree in the WHERE clause keeps rows whose flag is nonzero. There is no ORDER BY,
    // so with several matches, whichever row SQLite returns first is used.
    final String _sql = "SELECT * FROM bcn_known WHERE uuid = ? AND major = ? AND minor = ? AND hasThree";
    // The argument count, 3, must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, uuid = NULL is never true, so a null uuid, major
    // or minor matches no row and the method returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (major == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, major);
    }
    _argIndex = 3;
    if (minor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, minor);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      final BcnKnownEntity _result;
      // Only the first row is read, and any further matches are ignored. When the cursor is empty,
      // the result is null instead of an entity.
      if(_cursor.moveToFirst()) {
        _result = new BcnKnownEntity();
        final int _tmpId;
        // The id is read with getInt and handed to setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _result.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _result.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        // Any nonzero stored value becomes true, and 0 becomes false.
        _tmpIsLocal = _tmp != 0;
        _result.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree_1 = _tmp_1 != 0;
        _result.hasThree = _tmpHasThree_1;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _result.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _result.device_lng = _tmpDevice_lng;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen in finally. The query
      // returns to the pool there and must not be used afterward.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBcnKnown() {
    // COUNT(*) returns exactly one row even for an empty table, so an empty table yields 0 from
    // that row.
    final String _sql = "SELECT COUNT(*) FROM bcn_known";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The else branch falls back to 0 if the cursor has no row.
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
  public List<BcnKnownEntity> loadBcnKnown(long limit) {
    // LIMIT is bound as a long. In SQLite, a limit of 0 gives an empty list and a negative limit
    // removes the cap. The query has no ORDER BY, so which rows fall within the limit is not
    // fixed.
    final String _sql = "SELECT * FROM bcn_known LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      // The list is sized to the cursor's row count, so adding rows never grows it.
      final List<BcnKnownEntity> _result = new ArrayList<BcnKnownEntity>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext visits every row starting with the
      // first. The loop builds one new entity for each row.
      while(_cursor.moveToNext()) {
        final BcnKnownEntity _item;
        _item = new BcnKnownEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _item.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _item.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        _item.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree = _tmp_1 != 0;
        _item.hasThree = _tmpHasThree;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _item.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _item.device_lng = _tmpDevice_lng;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBcnKnownMatching(String uuid, String major, String minor) {
    // Uses the same three-way equality as loadBcnKnownMatching, so the two agree on which rows
    // count. Any null argument gives 0.
    final String _sql = "SELECT COUNT(*) FROM bcn_known WHERE uuid = ? AND major = ? AND minor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (major == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, major);
    }
    _argIndex = 3;
    if (minor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, minor);
    }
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
  public List<BcnKnownEntity> loadBcnKnownMatching(String uuid, String major, String minor,
      long limit) {
    // Uses the same filter as countBcnKnownMatching with a cap added. For example, a limit of 5
    // over 8 matching rows returns 5 entities.
    final String _sql = "SELECT * FROM bcn_known WHERE uuid = ? AND major = ? AND minor = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (major == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, major);
    }
    _argIndex = 3;
    if (minor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, minor);
    }
    _argIndex = 4;
    // The limit fills the fourth placeholder, after the three strings.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      final List<BcnKnownEntity> _result = new ArrayList<BcnKnownEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BcnKnownEntity _item;
        _item = new BcnKnownEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _item.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _item.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        _item.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree = _tmp_1 != 0;
        _item.hasThree = _tmpHasThree;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _item.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _item.device_lng = _tmpDevice_lng;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBcnKnownLike(String latitude, String longitude, long offsetTime) {
    // latitude and longitude are LIKE patterns, so % and _ in them act as wildcards. SQLite's
    // default LIKE ignores case only for ASCII letters. The time test is strict: an offsetTime of
    // 5000 counts a row at 5001 but not one at 5000.
    final String _sql = "SELECT COUNT(*) FROM bcn_known WHERE device_lat LIKE ? AND device_lng LIKE ? AND updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longitude);
    }
    _argIndex = 3;
    // offsetTime fills the third placeholder as a long, so it compares against the stored
    // updatedAt numerically.
    _statement.bindLong(_argIndex, offsetTime);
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
  public List<BcnKnownEntity> loadBcnKnownLike(String latitude, String longitude, long offsetTime,
      long limit) {
    // Uses the same filter as countBcnKnownLike plus a LIMIT. When the limit is at least the
    // count, the list length equals that count.
    final String _sql = "SELECT * FROM bcn_known WHERE device_lat LIKE ? AND device_lng LIKE ? AND updatedAt > ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longitude);
    }
    _argIndex = 3;
    // The arguments are bound in placeholder order: the two patterns, then the time, then the
    // limit.
    _statement.bindLong(_argIndex, offsetTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      final List<BcnKnownEntity> _result = new ArrayList<BcnKnownEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BcnKnownEntity _item;
        _item = new BcnKnownEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _item.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _item.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        _item.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree = _tmp_1 != 0;
        _item.hasThree = _tmpHasThree;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _item.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _item.device_lng = _tmpDevice_lng;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BcnKnownEntity> loadBcnKnownMatchingUpdatedAt(long timestamp, long limit) {
    // Matches updatedAt exactly; a timestamp that is off by one selects nothing.
    final String _sql = "SELECT * FROM bcn_known WHERE updatedAt = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // timestamp and limit are both longs and fill the two placeholders in order.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      final List<BcnKnownEntity> _result = new ArrayList<BcnKnownEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BcnKnownEntity _item;
        _item = new BcnKnownEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _item.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _item.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        _item.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree = _tmp_1 != 0;
        _item.hasThree = _tmpHasThree;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _item.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _item.device_lng = _tmpDevice_lng;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BcnKnownEntity> loadBcnKnownMatchingLatLng(String latitude, String longitude,
      long limit) {
    // Uses exact string equality, unlike the LIKE queries. A latitude stored as "1.50" is not
    // matched by "1.5", and a null argument matches nothing.
    final String _sql = "SELECT * FROM bcn_known WHERE device_lat = ? AND device_lng = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longitude);
    }
    _argIndex = 3;
    // The limit is bound last, after the two coordinate strings.
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfMinor = _cursor.getColumnIndexOrThrow("minor");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfHasThree = _cursor.getColumnIndexOrThrow("hasThree");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfDeviceLat = _cursor.getColumnIndexOrThrow("device_lat");
      final int _cursorIndexOfDeviceLng = _cursor.getColumnIndexOrThrow("device_lng");
      final List<BcnKnownEntity> _result = new ArrayList<BcnKnownEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BcnKnownEntity _item;
        _item = new BcnKnownEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.uuid = _tmpUuid;
        final String _tmpMajor;
        _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
        _item.major = _tmpMajor;
        final String _tmpMinor;
        _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
        _item.minor = _tmpMinor;
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        _item.isLocal = _tmpIsLocal;
        final boolean _tmpHasThree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasThree);
        _tmpHasThree = _tmp_1 != 0;
        _item.hasThree = _tmpHasThree;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        final String _tmpDevice_lat;
        _tmpDevice_lat = _cursor.getString(_cursorIndexOfDeviceLat);
        _item.device_lat = _tmpDevice_lat;
        final String _tmpDevice_lng;
        _tmpDevice_lng = _cursor.getString(_cursorIndexOfDeviceLng);
        _item.device_lng = _tmpDevice_lng;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
