package com.garlano.mytunerlib.database3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared DELETE statement of the equalizer, traffic and exceptions DAOs, whose SQL is chosen by
 * queryId: per table the rows before a time, by id, in a list, all rows and by genre, as each
 * DAO builds them (0-2 equalizer, 3-7 traffic, 18-22 exceptions).
 */
public final class DeleteQueryStatement extends SharedSQLiteStatement {

    public final int queryId;

    public DeleteQueryStatement(RoomDatabase roomDatabase, int queryId) {
        super(roomDatabase);
        this.queryId = queryId;
    }

    @Override
    public final String createQuery() {
        switch (this.queryId) {
            case 0:
                return "DELETE FROM equalizer WHERE add_event_reminder IN (?)";
            case 1:
                return "DELETE FROM equalizer";
            case 2:
                return "DELETE FROM equalizer WHERE genre_id = ?";
            case 3:
                return "DELETE FROM traffic WHERE add_event_reminder < ?";
            case 4:
                return "DELETE FROM traffic WHERE action_alarm_notification_dismiss = ?";
            case 5:
                return "DELETE FROM traffic WHERE add_event_reminder IN (?)";
            case 6:
                return "DELETE FROM traffic";
            case 7:
                return "DELETE FROM traffic WHERE genre_id = ?";
            case 18:
                return "DELETE FROM exceptions WHERE add_event_reminder < ?";
            case 19:
                return "DELETE FROM exceptions WHERE action_alarm_notification_dismiss = ?";
            case 20:
                return "DELETE FROM exceptions WHERE add_event_reminder IN (?)";
            case 21:
                return "DELETE FROM exceptions";
            case 22:
                return "DELETE FROM exceptions WHERE genre_id = ?";
            default:
                throw new IllegalArgumentException("No delete statement " + this.queryId);
        }
    }
}
