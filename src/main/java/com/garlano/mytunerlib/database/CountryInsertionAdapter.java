package com.garlano.mytunerlib.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One adapter class serves the insert statements of the DAOs; variant picks the table and the
 * conflict strategy (the pairs of one DAO: insert, and insert or replace). A row's columns are
 * the ones its table's full-row update writes, in the same order, so bind hands the entity to
 * that update's EntityDeleteOrUpdateAdapter and keeps only the column values (the update's last
 * placeholder, the WHERE key, has no place in an insert).
 */
public final class CountryInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final int variant;
    private final EntityDeleteOrUpdateAdapter rowBinder;

    public CountryInsertionAdapter(Object dao, RoomDatabase database, int variant) {
        this(database, variant);
    }

    public CountryInsertionAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.rowBinder = new EntityDeleteOrUpdateAdapter(database, updateIdOf(variant));
    }

    @Override
    protected String createQuery() {
        switch (variant) {
            case 2:
                return "INSERT OR ABORT INTO `circuit` (`action_alarm_notification_dismiss`,`problem`,`add_event_reminder`,`computed`,`team_name`,`stopped`) VALUES (?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `circuit` (`action_alarm_notification_dismiss`,`problem`,`add_event_reminder`,`computed`,`team_name`,`stopped`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `sequence` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`identify`,`inserted`,`integrity`,`production`,`retail`,`yesterday`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `sequence` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`identify`,`inserted`,`integrity`,`production`,`retail`,`yesterday`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `store` (`action_alarm_notification_dismiss`,`add_event_reminder`,`bundle`,`delete`,`details`,`dividers`,`item`,`searched`,`external`,`headline`,`started`,`hardware_model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `countries` (`action_alarm_notification_dismiss`,`custom_radios`,`artist_display_name`,`extra_calendar_id`,`error_description`,`alarm_start`,`artist_artwork`,`team_name`,`artist_name`,`country_preferences`,`country_station`,`country_type`,`add_event_reminder`,`rate_yes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `countries` (`action_alarm_notification_dismiss`,`custom_radios`,`artist_display_name`,`extra_calendar_id`,`error_description`,`alarm_start`,`artist_artwork`,`team_name`,`artist_name`,`country_preferences`,`country_station`,`country_type`,`add_event_reminder`,`rate_yes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR ABORT INTO `file` (`action_alarm_notification_dismiss`,`add_favorite`,`alarm`,`clicked`,`device`,`dismiss`,`edit`,`enabled`,`format`,`history`,`image`,`hardware_model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `file` (`action_alarm_notification_dismiss`,`add_favorite`,`alarm`,`clicked`,`device`,`dismiss`,`edit`,`enabled`,`format`,`history`,`image`,`hardware_model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR ABORT INTO `start` (`action_alarm_notification_dismiss`,`blurred`,`add_event_reminder`,`episode`) VALUES (?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `start` (`action_alarm_notification_dismiss`,`blurred`,`add_event_reminder`,`episode`) VALUES (?,?,?,?)";
            case 14:
                return "INSERT OR ABORT INTO `app_playback_events` (`action_alarm_notification_dismiss`,`backups`,`clicked`,`device`,`history`,`alarm`,`add_event_reminder`,`preference_changed`,`play_from_search`,`push_token`,`image`,`display`,`format`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `app_playback_events` (`action_alarm_notification_dismiss`,`backups`,`clicked`,`device`,`history`,`alarm`,`add_event_reminder`,`preference_changed`,`play_from_search`,`push_token`,`image`,`display`,`format`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR ABORT INTO `file_name` (`action_alarm_notification_dismiss`,`record_date`,`device_type`,`disable_ads`,`add_event_reminder`,`artist`,`custom_rater`) VALUES (?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `file_name` (`action_alarm_notification_dismiss`,`record_date`,`device_type`,`disable_ads`,`add_event_reminder`,`artist`,`custom_rater`) VALUES (?,?,?,?,?,?,?)";
            case 18:
                return "INSERT OR ABORT INTO `navigation` (`action_alarm_notification_dismiss`,`changed`,`address`,`burst`,`add_event_reminder`) VALUES (?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `navigation` (`action_alarm_notification_dismiss`,`changed`,`address`,`burst`,`add_event_reminder`) VALUES (?,?,?,?,?)";
            case 22:
                return "INSERT OR ABORT INTO `dub` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`hardware_model`,`image_id`,`airplay`) VALUES (?,?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `dub` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`hardware_model`,`image_id`,`airplay`) VALUES (?,?,?,?,?,?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `equalizer` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`artwork`,`ignore`,`add_event_reminder`,`hardware_model`,`image_id`,`share`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 25:
                return "INSERT OR ABORT INTO `equalizer` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`artwork`,`ignore`,`add_event_reminder`,`hardware_model`,`image_id`,`share`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 26:
                return "INSERT OR ABORT INTO `traffic` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (?,?,?,?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `traffic` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (?,?,?,?,?,?)";
            default:
                throw new IllegalArgumentException("No insert statement for variant " + variant);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        rowBinder.bind(new ColumnsOnly(statement, columnCount()), entity);
    }

    private int columnCount() {
        String sql = createQuery();
        return sql.length() - sql.replace("?", "").length();
    }

    /** The full-row update (EntityDeleteOrUpdateAdapter id) of the variant's table. */
    private static int updateIdOf(int variant) {
        switch (variant) {
            case 2:
                return 3;
            case 3:
                return 3;
            case 4:
                return 5;
            case 5:
                return 5;
            case 6:
                return 7;
            case 8:
                return 9;
            case 9:
                return 9;
            case 10:
                return 11;
            case 11:
                return 11;
            case 12:
                return 13;
            case 13:
                return 13;
            case 14:
                return 17;
            case 15:
                return 17;
            case 16:
                return 15;
            case 17:
                return 15;
            case 18:
                return 19;
            case 19:
                return 19;
            case 22:
                return 23;
            case 23:
                return 23;
            case 24:
                return 25;
            case 25:
                return 25;
            case 26:
                return 27;
            case 27:
                return 27;
            default:
                throw new IllegalArgumentException("No insert statement for variant " + variant);
        }
    }

    /** Passes on the bindings of the first columns placeholders and drops the rest. */
    private static final class ColumnsOnly implements SupportSQLiteStatement {
        private final SupportSQLiteStatement statement;
        private final int columns;

        ColumnsOnly(SupportSQLiteStatement statement, int columns) {
            this.statement = statement;
            this.columns = columns;
        }

        @Override
        public void bindNull(int index) {
            if (index <= columns) statement.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            if (index <= columns) statement.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            if (index <= columns) statement.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            if (index <= columns) statement.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            if (index <= columns) statement.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public void execute() {
            statement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return statement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return statement.simpleQueryForString();
        }

        @Override
        public void close() throws java.io.IOException {
            statement.close();
        }
    }
}
