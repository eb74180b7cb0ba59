/*
 * Builds Room's statement for updating one exceptions row. The query sets all nine columns, and
 * bind fills them through ExceptionRowBinder, then binds the id again as the WHERE key. Variant 3
 * selects OR REPLACE; any other value selects OR ABORT.
 */
package com.garlano.mytunerlib.database4;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.session.records.CellInfo2;

/**
 * The exceptions table's full-row update by id (ExceptionDaoImpl): the record's columns, then its
 * id as the WHERE key; variant 2 aborts on a conflict, 3 replaces.
 */
public final class ExceptionUpdateAdapter extends EntityDeletionOrUpdateAdapter<CellInfo2> {
    public final int variant;

    public ExceptionUpdateAdapter(Object dao, RoomDatabase database, int variant) {
        // The dao argument is dropped; only the database and variant are kept.
        this(database, variant);
    }

    public ExceptionUpdateAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        return (variant == 3 ? "UPDATE OR REPLACE" : "UPDATE OR ABORT")
                + " `exceptions` SET `action_alarm_notification_dismiss` = ?,`backups` = ?,`filter_selected_origin` = ?,"
                + "`genre_id` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`times` = ?,`error_domain` = ?"
                + " WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CellInfo2 entity) {
        ExceptionRowBinder.bind(statement, entity);
        // This is the tenth placeholder, the WHERE key. Column 1 is set to the same id, so the row
        // keeps its key.
        statement.bindLong(10, entity.id);
    }
}
