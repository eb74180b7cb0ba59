package com.garlano.mytunerlib.database4;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.session.records.CellInfo2;

/**
 * The exceptions table's inserts (ExceptionDaoImpl): variant 2 inserts or aborts, 3 inserts or
 * replaces; a row binds its record's columns in the table's order (ExceptionRowBinder).
 */
public final class ExceptionInsertionAdapter extends EntityInsertionAdapter<CellInfo2> {
    public final int variant;

    public ExceptionInsertionAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        return (variant == 3 ? "INSERT OR REPLACE" : "INSERT OR ABORT")
                + " INTO `exceptions` (`action_alarm_notification_dismiss`,`backups`,`filter_selected_origin`,"
                + "`genre_id`,`add_event_reminder`,`hardware_model`,`image_id`,`times`,`error_domain`)"
                + " VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CellInfo2 entity) {
        ExceptionRowBinder.bind(statement, entity);
    }
}
