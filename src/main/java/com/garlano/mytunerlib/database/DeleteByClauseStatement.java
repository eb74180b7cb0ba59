/*
 * Supplies one fixed DELETE statement to Room, picked by the variant passed at construction.
 * SharedSQLiteStatement compiles the text from createQuery and lets it be reused, and the caller
 * binds each ? in order before executing it. Variants 0 to 28 target the home_screen, circuit,
 * sequence, store, countries and file tables, and every other value falls to the default.
 */
package com.garlano.mytunerlib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByClauseStatement extends SharedSQLiteStatement {
    /**
     * Final, so the query text never changes under a statement that is already compiled.
     */
    public final int variant;

    public DeleteByClauseStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM home_screen WHERE action_alarm_notification_dismiss = ?";
            case 1:
                return "DELETE FROM home_screen WHERE add_event_reminder < ?";
            case 2:
                // IN (?) holds a single placeholder, so it matches one bound value, not a list.
                return "DELETE FROM home_screen WHERE add_event_reminder IN (?)";
            case 3:
                return "DELETE FROM home_screen";
            case 4:
                // Removes only rows with hardware_model 1 whose add_event_reminder is below the
                // bound value.
                return "DELETE FROM home_screen WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 5:
                return "DELETE FROM circuit WHERE action_alarm_notification_dismiss = ?";
            case 6:
                return "DELETE FROM circuit WHERE add_event_reminder < ?";
            case 7:
                return "DELETE FROM circuit WHERE add_event_reminder IN (?)";
            case 8:
                return "DELETE FROM circuit";
            case 9:
                return "DELETE FROM sequence WHERE action_alarm_notification_dismiss = ?";
            case 10:
                return "DELETE FROM sequence WHERE add_event_reminder < ?";
            case 11:
                return "DELETE FROM sequence WHERE add_event_reminder IN (?)";
            case 12:
                return "DELETE FROM sequence";
            case 13:
                return "DELETE FROM sequence WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 14:
                return "DELETE FROM store WHERE action_alarm_notification_dismiss = ?";
            case 15:
                return "DELETE FROM store WHERE add_event_reminder < ?";
            case 16:
                return "DELETE FROM store WHERE add_event_reminder IN (?)";
            case 17:
                return "DELETE FROM store";
            case 18:
                return "DELETE FROM store WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 19:
                // Binds seven values. Values 1 to 3 and 4 to 6 rank dismiss as 1, 2 and 3, and
                // anything else as 4. The left join looks, within each alarm, for a row with a
                // lower rank number, and rows that have none are kept. Binding a, b, c twice, an
                // alarm whose rows have dismiss b and z keeps b (rank 2) and deletes z (rank 4),
                // if that row has hardware_model 0 and a dismiss unlike the seventh value. Tied
                // rows are all kept, and a NULL alarm never joins, so such rows stay.
                return "\n            DELETE FROM file WHERE action_alarm_notification_dismiss NOT IN (\n                SELECT l1.action_alarm_notification_dismiss\n                FROM file l1\n                LEFT JOIN file l2\n                ON l1.alarm = l2.alarm AND (\n                    CASE l1.dismiss\n                        WHEN ? THEN 1\n                        WHEN ? THEN 2\n                        WHEN ? THEN 3\n                        ELSE 4\n                    END >\n                    CASE l2.dismiss\n                        WHEN ? THEN 1\n                        WHEN ? THEN 2\n                        WHEN ? THEN 3\n                        ELSE 4\n                    END\n                )\n                WHERE l2.alarm IS NULL\n            )\n            AND hardware_model = 0\n            AND dismiss != ?\n        ";
            case 20:
                return "DELETE FROM countries WHERE action_alarm_notification_dismiss = ?";
            case 21:
                return "DELETE FROM countries WHERE add_event_reminder < ?";
            case 22:
                return "DELETE FROM countries WHERE add_event_reminder IN (?)";
            case 23:
                return "DELETE FROM file WHERE action_alarm_notification_dismiss = ?";
            case 24:
                return "DELETE FROM countries";
            // For the file table, age is judged on alarm here and on add_favorite below, not on
            // add_event_reminder.
            case 25:
                return "DELETE FROM file WHERE alarm < ?";
            case 26:
                return "DELETE FROM file WHERE add_favorite IN (?)";
            case 27:
                return "DELETE FROM file";
            case 28:
                return "DELETE FROM file WHERE hardware_model = 1 AND add_favorite < ?";
            // Any variant outside 0 to 28, negatives included, deletes from start by
            // action_alarm_notification_dismiss.
            default:
                return "DELETE FROM start WHERE action_alarm_notification_dismiss = ?";
        }
    }
}
