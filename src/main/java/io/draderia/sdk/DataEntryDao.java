/*
 * Room data access for the data_entries table. Every call is wrapped in CoroutinesRoom.execute and
 * returns its result through the given Continuation; writes are marked transactional and reads get
 * a cancellation signal. The data column goes through recordConverter, so records are stored as
 * encrypted JSON, and the date column goes through dateConverter as epoch milliseconds. Writes
 * insert one entity or delete rows by age, by a count of the oldest, by an id list or all at once.
 * Reads count rows or page through them by ascending id.
 */
package io.draderia.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the `data_entries` table.
 */
public final class DataEntryDao implements DataSource {
    /**
     * The same converter encodes in the insertion binding and decodes in loadAfterId.
     */
    private final DataRecordConverter recordConverter = new DataRecordConverter();
    private final DateConverter dateConverter = new DateConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * The three shared statements are compiled once and reused. Every use acquires one and
     * releases it in a finally block, so later acquires can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteOldestStatement;
    private final SharedSQLiteStatement deleteOlderThanStatement;

    public DataEntryDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                bind(statement, (DataEntryEntity) o);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so such an entity is written with a
                // NULL id instead of 0. OR REPLACE makes a row that clashes on a unique key get
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `data_entries` (`data`,`date`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            // Parameters are 1-based in the order of the column list: data, date, id. A null
            // encoded string or a null date is bound as SQL NULL.
            public void bind(SupportSQLiteStatement statement, DataEntryEntity entry) {
                String data = DataEntryDao.accessRecordConverter(DataEntryDao.this).encode(entry.getData());
                if (data == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, data);
                }
                Long millis = DataEntryDao.accessDateConverter(DataEntryDao.this).dateToMillis(entry.getDate());
                if (millis == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, millis);
                }
                statement.bindLong(3, entry.getId());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM data_entries";
            }
        };
        deleteOldestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM data_entries WHERE id IN (SELECT id FROM data_entries ORDER BY date ASC LIMIT ?)";
            }
        };
        deleteOlderThanStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM data_entries WHERE date < ?";
            }
        };
    }

    /**
     * These static accessors let the anonymous Callable and statement classes reach the private
     * fields; they return the fields themselves, not copies.
     */
    public static RoomDatabase accessDatabase(DataEntryDao dao) {
        return dao.database;
    }

    public static EntityInsertionAdapter accessInsertionAdapter(DataEntryDao dao) {
        return dao.insertionAdapter;
    }

    public static DataRecordConverter accessRecordConverter(DataEntryDao dao) {
        return dao.recordConverter;
    }

    public static DateConverter accessDateConverter(DataEntryDao dao) {
        return dao.dateConverter;
    }

    public static SharedSQLiteStatement accessDeleteAllStatement(DataEntryDao dao) {
        return dao.deleteAllStatement;
    }

    public static SharedSQLiteStatement accessDeleteOldestStatement(DataEntryDao dao) {
        return dao.deleteOldestStatement;
    }

    public static SharedSQLiteStatement accessDeleteOlderThanStatement(DataEntryDao dao) {
        return dao.deleteOlderThanStatement;
    }

    @Override
    public Object insert(DataEntryEntity entry, kotlin.coroutines.Continuation continuation) {
        // true runs the Callable in Room's transaction context, and the explicit begin,
        // setTransactionSuccessful and end still wrap the insert. If insert throws, endTransaction
        // runs without the success mark and the insert is rolled back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public kotlin.Unit call() {
                DataEntryDao.accessDatabase(DataEntryDao.this).beginTransaction();
                try {
                    DataEntryDao.accessInsertionAdapter(DataEntryDao.this).insert(entry);
                    DataEntryDao.accessDatabase(DataEntryDao.this).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    DataEntryDao.accessDatabase(DataEntryDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object count(kotlin.coroutines.Continuation continuation) {
        // Acquired with 0 arguments because the SQL has no placeholders; it is released in the
        // Callable's finally block, so it must not be touched after the call.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM data_entries", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(DataEntryDao.accessDatabase(DataEntryDao.this), query, false, null);
                try {
                    // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that
                    // has none.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = DataEntryDao.accessDeleteAllStatement(DataEntryDao.this).acquire();
                Integer integer;
                try {
                    DataEntryDao.accessDatabase(DataEntryDao.this).beginTransaction();
                    try {
                        // The number of deleted rows is taken before the commit; an exception
                        // before setTransactionSuccessful leaves the table unchanged.
                        integer = statement.executeUpdateDelete();
                        DataEntryDao.accessDatabase(DataEntryDao.this).setTransactionSuccessful();
                    } finally {
                        DataEntryDao.accessDatabase(DataEntryDao.this).endTransaction();
                    }
                } finally {
                    // Release runs even when the transaction fails, handing the statement back for
                    // the next acquire.
                    DataEntryDao.accessDeleteAllStatement(DataEntryDao.this).release(statement);
                }
                return integer;
            }
        }, continuation);
    }

    @Override
    public Object deleteOldest(int count, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = DataEntryDao.accessDeleteOldestStatement(DataEntryDao.this).acquire();
                // Bound before the transaction starts; a count of 3 removes the three rows with
                // the smallest date. SQLite sorts NULL dates first in ascending order and treats a
                // negative LIMIT as no limit, so a negative count deletes every row.
                statement.bindLong(1, count);
                Integer integer;
                try {
                    DataEntryDao.accessDatabase(DataEntryDao.this).beginTransaction();
                    try {
                        integer = statement.executeUpdateDelete();
                        DataEntryDao.accessDatabase(DataEntryDao.this).setTransactionSuccessful();
                    } finally {
                        DataEntryDao.accessDatabase(DataEntryDao.this).endTransaction();
                    }
                } finally {
                    DataEntryDao.accessDeleteOldestStatement(DataEntryDao.this).release(statement);
                }
                return integer;
            }
        }, continuation);
    }

    @Override
    public Object deleteOlderThan(long timestamp, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = DataEntryDao.accessDeleteOlderThanStatement(DataEntryDao.this).acquire();
                // Strictly less than: with timestamp 1000, a row dated 999 is deleted and one
                // dated 1000 is kept. The value is compared with the stored epoch milliseconds,
                // and rows with a NULL date never match.
                statement.bindLong(1, timestamp);
                Integer integer;
                try {
                    DataEntryDao.accessDatabase(DataEntryDao.this).beginTransaction();
                    try {
                        integer = statement.executeUpdateDelete();
                        DataEntryDao.accessDatabase(DataEntryDao.this).setTransactionSuccessful();
                    } finally {
                        DataEntryDao.accessDatabase(DataEntryDao.this).endTransaction();
                    }
                } finally {
                    DataEntryDao.accessDeleteOlderThanStatement(DataEntryDao.this).release(statement);
                }
                return integer;
            }
        }, continuation);
    }

    @Override
    public Object loadAfterId(long afterId, int limit, kotlin.coroutines.Continuation continuation) {
        // Keyset paging: pass 0, or any value below the smallest id, for the first page, then the
        // largest id of the previous page. For example, afterId 40 with limit 10 returns up to ten
        // rows with ids above 40, and ordering by id keeps pages from overlapping even if rows are
        // deleted between calls.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM data_entries WHERE id > ? ORDER BY id ASC LIMIT ?",
                2);
        query.bindLong(1, afterId);
        query.bindLong(2, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(DataEntryDao.accessDatabase(DataEntryDao.this), query, false, null);
                ArrayList list;
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                        // Data that is NULL or fails to decrypt or parse yields a null record
                        // instead of failing the whole page.
                        DataRecord record = DataEntryDao.accessRecordConverter(DataEntryDao.this).decode(data);
                        Long millis = cursor.isNull(dateIndex) ? null
                                : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = DataEntryDao.accessDateConverter(DataEntryDao.this).millisToDate(millis);
                        // A NULL date aborts the entire read with this exception, and the finally
                        // block still frees the cursor and the query.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        long id = cursor.getLong(idIndex);
                        list.add(new DataEntryEntity(record, date, id));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(List ids, kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                // The SQL is rebuilt on each call with one placeholder per id, so three ids give
                // IN (?,?,?), and it is compiled fresh rather than shared.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM data_entries WHERE id IN (");
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement statement = DataEntryDao.accessDatabase(DataEntryDao.this).compileStatement(sql);
                int index = 1;
                // Each element is unboxed to long, so every element must be a non-null Long;
                // placeholders are filled from index 1 in list order.
                for (Long id : (List<Long>) ids) {
                    statement.bindLong(index, id);
                    index++;
                }
                DataEntryDao.accessDatabase(DataEntryDao.this).beginTransaction();
                Integer integer;
                try {
                    integer = statement.executeUpdateDelete();
                    DataEntryDao.accessDatabase(DataEntryDao.this).setTransactionSuccessful();
                } finally {
                    DataEntryDao.accessDatabase(DataEntryDao.this).endTransaction();
                }
                return integer;
            }
        }, continuation);
    }

    /**
     * Always returns an empty list, so no extra converters are reported.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
