/*
 * Fills the nine parameters of an exceptions insert or update from a CellInfo2 record, in the
 * column order that both adapters' queries list; the update binds its WHERE id afterwards, at 10.
 */
package com.garlano.mytunerlib.database4;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.session.records.CellInfo2;

/** Binds an exceptions row's nine columns (1-9), stored as ExceptionDaoImpl reads them back. */
final class ExceptionRowBinder {
    private ExceptionRowBinder() {
    }

    static void bind(SupportSQLiteStatement statement, CellInfo2 entity) {
        statement.bindLong(1, entity.id);
        // Each of the two text columns may be null and is then bound as SQL NULL.
        if (entity.url == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.url);
        }
        if (entity.filter == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.filter);
        }
        statement.bindLong(4, entity.genre);
        statement.bindLong(5, entity.addDate);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(6, entity.fromProvider ? 1L : 0L);
        statement.bindLong(7, entity.image.value);
        statement.bindLong(8, entity.origin.getValue());
        statement.bindLong(9, entity.position);
    }
}
