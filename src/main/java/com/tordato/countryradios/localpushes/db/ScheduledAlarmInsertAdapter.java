/*
 * Builds the INSERT OR REPLACE statement that Room uses for scheduled alarm rows and fills its
 * four placeholders from one entity.
 */
package com.tordato.countryradios.localpushes.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a LocalPushScheduledAlarmEntity to the insert below. Bind indices 1 to 4 must follow the column
 * order in createQuery.
 */
public final class ScheduledAlarmInsertAdapter extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object entity) {
        LocalPushScheduledAlarmEntity alarmEntity = (LocalPushScheduledAlarmEntity) entity;
        statement.bindText(1, alarmEntity.getCategoryKey());
        // The three int fields are bound through bindLong and stored in INTEGER columns.
        statement.bindLong(2, alarmEntity.getDaysAfterFirstOpen());
        statement.bindLong(3, alarmEntity.getOffsetMinutes());
        statement.bindLong(4, alarmEntity.getRequestCode());
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR REPLACE overwrites an existing row with the same key triple instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `scheduled_alarms` (`category_key`,`days_after_first_open`,`offset_minutes`,`request_code`) VALUES (?,?,?,?)";
    }
}
