/*
 * Runs one statement against a SQLiteConnection for a single scheduled alarm, identified by
 * category, day and offset. Operation 0 checks whether that row exists and returns a Boolean; any
 * other operation deletes it and returns Unit. Both paths close the prepared statement in a
 * finally block.
 */
package com.tordato.countryradios.localpushes.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduledAlarmQuery implements Function1 {
    public final int operation;
    public final String categoryKey;
    public final int daysAfterFirstOpen;
    public final int offsetMinutes;

    /**
     * Operation is the last constructor argument, although it is the first field.
     */
    public ScheduledAlarmQuery(String categoryKey, int daysAfterFirstOpen, int offsetMinutes, int operation) {
        this.operation = operation;
        this.categoryKey = categoryKey;
        this.daysAfterFirstOpen = daysAfterFirstOpen;
        this.offsetMinutes = offsetMinutes;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                String categoryKey = this.categoryKey;
                int daysAfterFirstOpen = this.daysAfterFirstOpen;
                int offsetMinutes = this.offsetMinutes;
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT EXISTS(SELECT 1 FROM scheduled_alarms WHERE category_key = ? AND days_after_first_open = ? AND offset_minutes = ?)");
                try {
                    statement.bindText(1, categoryKey);
                    statement.bindLong(2, daysAfterFirstOpen);
                    statement.bindLong(3, offsetMinutes);
                    // EXISTS always produces one row holding 1 or 0. For example, a stored alarm
                    // gives 1, so the result is true; if step returns false, the result is also
                    // false.
                    return statement.step() ? ((int) statement.getLong(0)) != 0 : false;
                } finally {
                    // Closing in finally releases the statement even if a bind or step throws.
                    statement.close();
                }
            }
            default: {
                String categoryKey = this.categoryKey;
                int daysAfterFirstOpen = this.daysAfterFirstOpen;
                int offsetMinutes = this.offsetMinutes;
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM scheduled_alarms WHERE category_key = ? AND days_after_first_open = ? AND offset_minutes = ?");
                try {
                    statement.bindText(1, categoryKey);
                    statement.bindLong(2, daysAfterFirstOpen);
                    statement.bindLong(3, offsetMinutes);
                    // One step runs the DELETE; a key with no stored row simply deletes nothing.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
