/*
 * Supplies the SQL text for a Room shared statement, picking one fixed DELETE command by the
 * integer given at construction. Room asks createQuery for the text when it first compiles the
 * statement, so queryId has to be stored before any acquire. The constructor stores it right after
 * the super call, and the field is final, so later compilations get the same text.
 */
package com.garlano.mytunerlib.countrydao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {

    /**
     * Cases 0 through 28 each map to their own command; every other value, negatives included,
     * falls to the default branch.
     */
    public final int queryId;

    public DeleteQueryStatement(RoomDatabase roomDatabase, int queryId) {
        super(roomDatabase);
        this.queryId = queryId;
    }

    @Override
    public final String createQuery() {
        // The caller binds each ? from index 1 in text order; for example, case 7 needs three
        // values: the artist for the subquery, how many rows to keep, and the artist again for the
        // outer filter.
        switch (this.queryId) {
            case 0:
                return "DELETE FROM start WHERE add_event_reminder < ?";
            case 1:
                // An IN list holding a single placeholder binds exactly one value and matches like
                // an equality test.
                return "DELETE FROM start WHERE add_event_reminder IN (?)";
            case 2:
                return "DELETE FROM start";
            case 3:
                return "DELETE FROM file_name WHERE action_alarm_notification_dismiss = ?";
            case 4:
                return "DELETE FROM file_name WHERE add_event_reminder < ?";
            case 5:
                return "DELETE FROM file_name WHERE add_event_reminder IN (?)";
            case 6:
                return "DELETE FROM file_name";
            case 7:
                // Keeps one artist's newest rows by add_event_reminder and deletes that artist's
                // rest; with a limit of 2 and five rows for the artist, the three oldest go, and
                // other artists' rows are untouched.
                return "DELETE FROM file_name WHERE action_alarm_notification_dismiss NOT IN (SELECT action_alarm_notification_dismiss FROM file_name WHERE artist = ? ORDER BY add_event_reminder DESC LIMIT ?) AND artist = ?";
            case 8:
                return "DELETE FROM app_playback_events WHERE alarm < ?";
            case 9:
                // A row is deleted only when both tests hold; with a threshold of 3, a row past
                // the alarm cutoff whose three columns sum to 5 survives, and a NULL in any of
                // them makes the sum NULL, so that row stays too.
                return "DELETE FROM app_playback_events WHERE alarm < ? AND (preference_changed + play_from_search + push_token) < ?";
            case 10:
                return "DELETE FROM app_playback_events WHERE action_alarm_notification_dismiss = ?";
            case 11:
                return "DELETE FROM app_playback_events WHERE add_event_reminder < ?";
            case 12:
                return "DELETE FROM app_playback_events WHERE add_event_reminder IN (?)";
            case 13:
                return "DELETE FROM app_playback_events";
            case 14:
                // Keeps the newest rows by alarm across the whole table, with one bound count and
                // no per-artist filter.
                return "DELETE FROM app_playback_events WHERE action_alarm_notification_dismiss NOT IN (SELECT action_alarm_notification_dismiss FROM app_playback_events ORDER BY alarm DESC LIMIT ?)";
            case 15:
                return "DELETE FROM navigation WHERE action_alarm_notification_dismiss = ?";
            case 16:
                return "DELETE FROM navigation WHERE add_event_reminder < ?";
            case 17:
                return "DELETE FROM navigation WHERE add_event_reminder IN (?)";
            case 18:
                return "DELETE FROM navigation";
            case 19:
                return "DELETE FROM settings WHERE action_alarm_notification_dismiss = ?";
            case 20:
                return "DELETE FROM settings WHERE add_event_reminder < ?";
            case 21:
                return "DELETE FROM settings WHERE add_event_reminder IN (?)";
            case 22:
                return "DELETE FROM settings";
            case 23:
                return "DELETE FROM dub WHERE action_alarm_notification_dismiss = ?";
            case 24:
                return "DELETE FROM dub WHERE add_event_reminder < ?";
            case 25:
                return "DELETE FROM dub WHERE add_event_reminder IN (?)";
            case 26:
                return "DELETE FROM dub";
            case 27:
                // The hardware_model test is fixed in the text, so only the cutoff is bound.
                return "DELETE FROM dub WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 28:
                return "DELETE FROM equalizer WHERE action_alarm_notification_dismiss = ?";
            // Also returned for any out-of-range queryId, not only 29.
            default:
                return "DELETE FROM equalizer WHERE add_event_reminder < ?";
        }
    }
}
