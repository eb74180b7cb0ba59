/*
 * Supplies the schema hooks that RoomOpenHelper calls when it creates, opens, migrates, wipes or
 * checks one of two SQLite databases: a TunesDatabase_Impl with seventeen tables at schema version
 * 62, or a GtDatabase_Impl with the single `ghd` table at version 4. The constructor used fixes
 * the final variant field, and every hook switches on it, with 0 taking the TunesDatabase_Impl
 * branch and any other value the GtDatabase_Impl branch. createAllTables writes the DDL and an
 * identity-hash row, onValidateSchema rebuilds the same shapes as TableInfo objects and compares
 * them with the file, and dropAllTables clears the tables before a destructive rebuild.
 */
package com.garlano.mytunerlib;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import de.pellatec.truth.components.room.GtDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Each instance serves exactly one database, because variant and roomDatabase are final and are
 * set together by one constructor; a given object therefore takes the same branch in every hook
 * for its whole life. RoomOpenHelper, through the Delegate superclass, decides when each hook
 * runs. Nothing in this class opens or closes the database.
 */
public final class SchemaOpenHelperDelegate extends RoomOpenHelper.Delegate {
    // 0 for the TunesDatabase schema, 1 for the GtDatabase schema
    public final int variant;
    /**
     * Owning database whose static helpers hand out registered callbacks and receive the opened
     * handle. Its runtime class always matches variant: 0 goes with a TunesDatabase_Impl and 1
     * with a GtDatabase_Impl. That pairing is what lets onCreate, onOpen and dropAllTables cast it
     * without an instanceof check and without a ClassCastException.
     */
    public final RoomDatabase roomDatabase;

    private final void configureDatabase(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    private final void finishMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Binds this delegate to the seventeen-table TunesDatabase_Impl schema that createAllTables
     * builds and validateTables checks column by column.
     */
    public SchemaOpenHelperDelegate(TunesDatabase_Impl tunesDatabase) {
        // The number passed to RoomOpenHelper.Delegate becomes the schema version that the
        // open-helper compares with the version stored in the file. For example, a file stored at
        // 61 and opened through this delegate goes down the upgrade path toward 62, while an empty
        // file goes through creation instead.
        super(62);
        // Variant 0 selects the case 0 branch in every switch below; it pairs with the
        // TunesDatabase_Impl stored on the next line.
        this.variant = 0;
        this.roomDatabase = tunesDatabase;
    }

    /**
     * Binds this delegate to the one-table GtDatabase_Impl schema, whose `ghd` table is built in
     * the default branch of createAllTables and checked inline in onValidateSchema.
     */
    public SchemaOpenHelperDelegate(GtDatabase_Impl gtDatabase) {
        // Schema version 4 for the `ghd` database. A file stored at 3 would be upgraded to 4, and
        // a fresh file is created directly at 4.
        super(4);
        // Any variant other than 0 falls to the default branches, so the 1 stored here routes
        // every hook to the GtDatabase_Impl code. The cast in those branches holds only because
        // this constructor also stores a GtDatabase_Impl.
        this.variant = 1;
        this.roomDatabase = gtDatabase;
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Both cases make the same call, so behaviour here does not depend on variant. The call
        // asks Room's DBUtil to drop its full-text-search sync triggers before RoomOpenHelper
        // applies the migration steps.
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        int currentVariant = this.variant;
    }

    /**
     * Runs after the tables for a brand-new file have been created. Its only job is to tell the
     * owning database's registered RoomDatabase.Callback objects that creation happened, passing
     * them the same db handle.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                {
                    // This cast holds because variant 0 is only ever set by the constructor that
                    // stores a TunesDatabase_Impl.
                    TunesDatabase_Impl tunesDatabase = (TunesDatabase_Impl) this.roomDatabase;
                    // A null result means no callbacks were registered, and the loop is skipped
                    // entirely. An empty list gives a size of 0 and has the same effect.
                    if (TunesDatabase_Impl.getCallbacks(tunesDatabase) != null) {
                        // The count is read once before the loop starts. The callbacks are then
                        // notified strictly in index order, from 0 up to size minus 1, each
                        // receiving the same db handle.
                        int size = TunesDatabase_Impl.callbacksOf(tunesDatabase).size();
                        for (int i = 0; i < size; i++) {
                            ((RoomDatabase.Callback) TunesDatabase_Impl.callbackList(tunesDatabase).get(i)).onCreate(db);
                        }
                    }
                    return;
                }
            default:
                {
                    // The GtDatabase_Impl helper returns the list directly. A null list is treated
                    // the same as an empty one, and nothing is notified.
                    List<RoomDatabase.Callback> callbacks = GtDatabase_Impl.getCallbacksToNotifyOnCreate((GtDatabase_Impl) this.roomDatabase);
                    if (callbacks != null) {
                        // Callbacks are notified in list order. An exception thrown by one of them
                        // stops the loop, and the rest are not called.
                        for (RoomDatabase.Callback callback : callbacks) {
                            callback.onCreate(db);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Runs each time a database file is opened, whether or not it was just created or migrated.
     * Each branch follows the same three-step order: store the handle on the owning database,
     * start its invalidation tracking, and only then notify callbacks. A callback therefore
     * already sees a database that has been given this handle.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                {
                    // The cast relies on the same pairing as in onCreate: variant 0 comes only
                    // with a TunesDatabase_Impl.
                    TunesDatabase_Impl tunesDatabase = (TunesDatabase_Impl) this.roomDatabase;
                    // The open handle is handed to the owning database before anything else runs.
                    // Moving this after the callback loop would let callbacks run before the
                    // database has been given the handle.
                    TunesDatabase_Impl.setDatabase(tunesDatabase, db);
                    // Invalidation tracking is initialised against this same db after the handle
                    // has been stored and before any callback runs. This keeps the order identical
                    // to the GtDatabase_Impl branch below.
                    TunesDatabase_Impl.initInvalidationTracker(tunesDatabase, db);
                    // A null callback collection skips notification, just as in onCreate. The
                    // count and the elements are then read through the owning database's
                    // accessors.
                    if (TunesDatabase_Impl.fetchCallbacks(tunesDatabase) != null) {
                        int size = TunesDatabase_Impl.readCallbacks(tunesDatabase).size();
                        for (int i = 0; i < size; i++) {
                            ((RoomDatabase.Callback) TunesDatabase_Impl.loadCallbacks(tunesDatabase).get(i)).onOpen(db);
                        }
                    }
                    return;
                }
            default:
                {
                    // The default branch assumes a GtDatabase_Impl, which only the second
                    // constructor supplies.
                    GtDatabase_Impl gtDatabase = (GtDatabase_Impl) this.roomDatabase;
                    // The handle is stored and tracking is initialised in the same order as in the
                    // TunesDatabase_Impl branch, before callbacks are told the file is open.
                    GtDatabase_Impl.setDatabase(gtDatabase, db);
                    GtDatabase_Impl.initInvalidationTracker(gtDatabase, db);
                    // This uses the open-specific callback accessor. A null return means there is
                    // nothing to notify.
                    List<RoomDatabase.Callback> callbacks = GtDatabase_Impl.getCallbacksToNotifyOnOpen(gtDatabase);
                    if (callbacks != null) {
                        for (RoomDatabase.Callback callback : callbacks) {
                            callback.onOpen(db);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Removes every table of the selected schema so that createAllTables can rebuild them on a
     * destructive migration, and then tells callbacks that data was discarded. Only the schema's
     * own tables are named here; room_master_table is not dropped.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                {
                    // Every drop uses IF EXISTS, so a file missing some tables, such as one
                    // created at an older schema, is cleared without an error. SQLite removes each
                    // table's indices together with the table, so no separate DROP INDEX
                    // statements are needed.
                    db.execSQL("DROP TABLE IF EXISTS `file`");
                    db.execSQL("DROP TABLE IF EXISTS `countries`");
                    db.execSQL("DROP TABLE IF EXISTS `start`");
                    db.execSQL("DROP TABLE IF EXISTS `store`");
                    db.execSQL("DROP TABLE IF EXISTS `exceptions`");
                    db.execSQL("DROP TABLE IF EXISTS `radio`");
                    db.execSQL("DROP TABLE IF EXISTS `sequence`");
                    db.execSQL("DROP TABLE IF EXISTS `suppress`");
                    db.execSQL("DROP TABLE IF EXISTS `equalizer`");
                    db.execSQL("DROP TABLE IF EXISTS `traffic`");
                    db.execSQL("DROP TABLE IF EXISTS `circuit`");
                    db.execSQL("DROP TABLE IF EXISTS `home_screen`");
                    db.execSQL("DROP TABLE IF EXISTS `settings`");
                    db.execSQL("DROP TABLE IF EXISTS `dub`");
                    db.execSQL("DROP TABLE IF EXISTS `navigation`");
                    db.execSQL("DROP TABLE IF EXISTS `app_playback_events`");
                    // The seventeen tables dropped here are the same seventeen that
                    // createAllTables creates and validateTables checks. A table added to the
                    // schema must be added to all three places, or a destructive migration would
                    // leave it behind.
                    db.execSQL("DROP TABLE IF EXISTS `file_name`");
                    TunesDatabase_Impl tunesDatabase = (TunesDatabase_Impl) this.roomDatabase;
                    // Callbacks are told about the destructive migration only after all the drops
                    // have run. A null collection skips notification.
                    if (TunesDatabase_Impl.obtainCallbacks(tunesDatabase) != null) {
                        int size = TunesDatabase_Impl.accessCallbacks(tunesDatabase).size();
                        for (int i = 0; i < size; i++) {
                            ((RoomDatabase.Callback) TunesDatabase_Impl.lookupCallbacks(tunesDatabase).get(i)).onDestructiveMigration(db);
                        }
                    }
                    return;
                }
            default:
                {
                    // The `ghd` database has a single table, so one drop clears all of its data.
                    // Its three indices go with it.
                    db.execSQL("DROP TABLE IF EXISTS `ghd`");
                    // The drop-specific callback list for GtDatabase_Impl is handled like the
                    // others: null means no notifications, and otherwise each callback receives
                    // onDestructiveMigration in list order.
                    List<RoomDatabase.Callback> callbacks = GtDatabase_Impl.getCallbacksToNotifyOnDrop((GtDatabase_Impl) this.roomDatabase);
                    if (callbacks != null) {
                        for (RoomDatabase.Callback callback : callbacks) {
                            callback.onDestructiveMigration(db);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Checks that the tables in the file match the shapes this delegate creates. It returns an
     * invalid ValidationResult naming the first mismatched table, or a valid result with no
     * message. RoomOpenHelper treats an invalid result as a failed migration.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // The seventeen-table check is delegated to validateTables, which keeps the same
                // first-failure-wins rule.
                return this.validateTables(db);
            default:
                // The capacity of 5 matches the five `ghd` columns. The map is keyed by column
                // name, and TableInfo compares it as a set of named columns, so insertion order
                // does not matter.
                final HashMap<String, TableInfo.Column> _columnsGhd = new HashMap<String, TableInfo.Column>(5);
                // In each Column the arguments are the name, the declared type, whether the column
                // is NOT NULL, the primary-key position and the default value. Here id is the
                // first and only primary-key column, matching INTEGER PRIMARY KEY AUTOINCREMENT in
                // createAllTables.
                _columnsGhd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGhd.put("cc", new TableInfo.Column("cc", "TEXT", true, 0, null, 1));
                _columnsGhd.put("gh", new TableInfo.Column("gh", "TEXT", true, 0, null, 1));
                // pc is the one nullable column, mirroring the `pc` TEXT declaration in
                // createAllTables, which has no NOT NULL. Changing either side alone makes
                // validation fail.
                _columnsGhd.put("pc", new TableInfo.Column("pc", "TEXT", false, 0, null, 1));
                _columnsGhd.put("ca", new TableInfo.Column("ca", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected. If the live table declared one, the comparison
                // would not match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGhd = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGhd = new HashSet<TableInfo.Index>(3);
                // The unique index on gh means two rows with the same gh value cannot both be
                // stored; the second insert violates the constraint. ca and pc get plain indices,
                // so repeated values are allowed there.
                _indicesGhd.add(new TableInfo.Index("index_ghd_gh", true, Arrays.asList("gh"), Arrays.asList("ASC")));
                _indicesGhd.add(new TableInfo.Index("index_ghd_ca", false, Arrays.asList("ca"), Arrays.asList("ASC")));
                _indicesGhd.add(new TableInfo.Index("index_ghd_pc", false, Arrays.asList("pc"), Arrays.asList("ASC")));
                // This is the expected definition, assembled from the columns, foreign keys and
                // indices above under the table name `ghd`.
                final TableInfo _infoGhd = new TableInfo("ghd", _columnsGhd, _foreignKeysGhd, _indicesGhd);
                // The actual definition is read from the open file. If the table does not exist,
                // what comes back cannot equal the expected definition, so a missing table is also
                // reported as a mismatch.
                final TableInfo _existingGhd = TableInfo.read(db, "ghd");
                // equals compares the table name, columns, foreign keys and indices together. A
                // difference in a column's type, nullability or key position, or in an index's
                // name, uniqueness or column list, is enough to fail.
                if (!_infoGhd.equals(_existingGhd)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found definitions on separate lines, so the log shows exactly which part
                    // differs.
                    return new RoomOpenHelper.ValidationResult(false, "ghd(de.pellatec.truth.internal.room.GeoHashData).\n Expected:\n" + _infoGhd + "\n Found:\n" + _existingGhd);
                }
                // A valid result carries no message, and RoomOpenHelper continues opening or
                // migrating.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Checks the seventeen TunesDatabase_Impl tables one after another, in the same order that
     * createAllTables creates them, and returns at the first table that differs. For example, if
     * `start` lacked its `episode` column, `file` and `countries` would pass and the result would
     * report `start`, leaving every later table unchecked. Each block builds the expected columns,
     * foreign keys and indices, reads the live table, and compares the two.
     */
    private final RoomOpenHelper.ValidationResult validateTables(SupportSQLiteDatabase db) {
        // Each map is sized to its table's column count: 12 here for `file`. Later tables use 14,
        // 4 and so on, up to 111 for `settings`.
        final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(12);
        // action_alarm_notification_dismiss is the primary-key column, at position 1, in every one
        // of the seventeen tables. In createAllTables it is declared INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite hands out increasing ids and does not reuse ids from deleted
        // rows.
        _columnsFile.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsFile.put("add_favorite", new TableInfo.Column("add_favorite", "INTEGER", true, 0, null, 1));
        _columnsFile.put("alarm", new TableInfo.Column("alarm", "INTEGER", true, 0, null, 1));
        _columnsFile.put("clicked", new TableInfo.Column("clicked", "REAL", true, 0, null, 1));
        _columnsFile.put("device", new TableInfo.Column("device", "REAL", true, 0, null, 1));
        _columnsFile.put("dismiss", new TableInfo.Column("dismiss", "TEXT", true, 0, null, 1));
        // edit, enabled, format, history and image are the nullable REAL columns of `file`. The
        // others are NOT NULL, and the Boolean argument must match the DDL exactly.
        _columnsFile.put("edit", new TableInfo.Column("edit", "REAL", false, 0, null, 1));
        _columnsFile.put("enabled", new TableInfo.Column("enabled", "REAL", false, 0, null, 1));
        _columnsFile.put("format", new TableInfo.Column("format", "REAL", false, 0, null, 1));
        _columnsFile.put("history", new TableInfo.Column("history", "REAL", false, 0, null, 1));
        _columnsFile.put("image", new TableInfo.Column("image", "REAL", false, 0, null, 1));
        _columnsFile.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(3);
        // This table also carries a plain single-column index on its primary-key column, and so do
        // all the other tables except `file_name`. Validation expects that index, so removing it
        // from createAllTables alone would make this check fail.
        _indicesFile.add(new TableInfo.Index("index_file_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // This unique index over alarm, clicked and device rejects a second row only when all
        // three values equal an existing row; all three are NOT NULL. For example, rows with
        // alarm=1, clicked=2.0, device=3.0 and alarm=1, clicked=2.0, device=4.0 can both be
        // stored.
        _indicesFile.add(new TableInfo.Index("index_file_alarm_clicked_device", true, Arrays.asList("alarm", "clicked", "device"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesFile.add(new TableInfo.Index("index_file_alarm_dismiss_hardware_model", false, Arrays.asList("alarm", "dismiss", "hardware_model"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);
        // If the file is missing this table, or the table has an extra or changed column or index,
        // the comparison below fails and the method stops here.
        final TableInfo _existingFile = TableInfo.read(db, "file");
        if (!_infoFile.equals(_existingFile)) {
            return new RoomOpenHelper.ValidationResult(false, "file(com.garlano.mytunerlib.File).\n Expected:\n" + _infoFile + "\n Found:\n" + _existingFile);
        }
        // `countries` has 14 columns, all NOT NULL. That matters for its unique index, because
        // SQLite lets rows that differ only by NULL coexist, and no NULL can occur here.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(14);
        _columnsCountries.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsCountries.put("custom_radios", new TableInfo.Column("custom_radios", "TEXT", true, 0, null, 1));
        _columnsCountries.put("artist_display_name", new TableInfo.Column("artist_display_name", "TEXT", true, 0, null, 1));
        _columnsCountries.put("extra_calendar_id", new TableInfo.Column("extra_calendar_id", "TEXT", true, 0, null, 1));
        _columnsCountries.put("error_description", new TableInfo.Column("error_description", "TEXT", true, 0, null, 1));
        _columnsCountries.put("alarm_start", new TableInfo.Column("alarm_start", "TEXT", true, 0, null, 1));
        _columnsCountries.put("artist_artwork", new TableInfo.Column("artist_artwork", "TEXT", true, 0, null, 1));
        _columnsCountries.put("team_name", new TableInfo.Column("team_name", "TEXT", true, 0, null, 1));
        _columnsCountries.put("artist_name", new TableInfo.Column("artist_name", "INTEGER", true, 0, null, 1));
        _columnsCountries.put("country_preferences", new TableInfo.Column("country_preferences", "TEXT", true, 0, null, 1));
        _columnsCountries.put("country_station", new TableInfo.Column("country_station", "INTEGER", true, 0, null, 1));
        _columnsCountries.put("country_type", new TableInfo.Column("country_type", "INTEGER", true, 0, null, 1));
        _columnsCountries.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsCountries.put("rate_yes", new TableInfo.Column("rate_yes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(2);
        _indicesCountries.add(new TableInfo.Index("index_countries_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // This six-column unique index only rejects a row whose add_event_reminder, team_name,
        // alarm_start, artist_artwork, artist_name and rate_yes all equal those of an existing
        // row. A difference in any single column is enough to let the row in.
        _indicesCountries.add(new TableInfo.Index("index_countries_add_event_reminder_team_name_alarm_start_artist_artwork_artist_name_rate_yes", true, Arrays.asList("add_event_reminder", "team_name", "alarm_start", "artist_artwork", "artist_name", "rate_yes"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
            return new RoomOpenHelper.ValidationResult(false, "countries(com.garlano.mytunerlib.Countries).\n Expected:\n" + _infoCountries + "\n Found:\n" + _existingCountries);
        }
        // `start` is the smallest table, with four NOT NULL integer columns. Apart from the
        // primary-key index it has no index at all.
        final HashMap<String, TableInfo.Column> _columnsStart = new HashMap<String, TableInfo.Column>(4);
        _columnsStart.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsStart.put("blurred", new TableInfo.Column("blurred", "INTEGER", true, 0, null, 1));
        _columnsStart.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsStart.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStart = new HashSet<TableInfo.Index>(1);
        _indicesStart.add(new TableInfo.Index("index_start_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        final TableInfo _infoStart = new TableInfo("start", _columnsStart, _foreignKeysStart, _indicesStart);
        final TableInfo _existingStart = TableInfo.read(db, "start");
        if (!_infoStart.equals(_existingStart)) {
            return new RoomOpenHelper.ValidationResult(false, "start(com.garlano.mytunerlib.Start).\n Expected:\n" + _infoStart + "\n Found:\n" + _existingStart);
        }
        // `store` mixes NOT NULL columns with the nullable bundle, delete, details, item and
        // started. The nullable ones affect how its unique index behaves.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(12);
        _columnsStore.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsStore.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsStore.put("bundle", new TableInfo.Column("bundle", "TEXT", false, 0, null, 1));
        // The column name `delete` is an SQL keyword. createAllTables can only create it because
        // every identifier there is quoted in backticks.
        _columnsStore.put("delete", new TableInfo.Column("delete", "TEXT", false, 0, null, 1));
        _columnsStore.put("details", new TableInfo.Column("details", "INTEGER", false, 0, null, 1));
        _columnsStore.put("dividers", new TableInfo.Column("dividers", "TEXT", true, 0, null, 1));
        _columnsStore.put("item", new TableInfo.Column("item", "INTEGER", false, 0, null, 1));
        _columnsStore.put("searched", new TableInfo.Column("searched", "INTEGER", true, 0, null, 1));
        _columnsStore.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, 1));
        _columnsStore.put("headline", new TableInfo.Column("headline", "INTEGER", true, 0, null, 1));
        _columnsStore.put("started", new TableInfo.Column("started", "TEXT", false, 0, null, 1));
        _columnsStore.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(3);
        _indicesStore.add(new TableInfo.Index("index_store_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // external gets its own plain index in addition to being part of the unique index below.
        _indicesStore.add(new TableInfo.Index("index_store_external", false, Arrays.asList("external"), Arrays.asList("ASC")));
        // Three of the six columns here (bundle, delete, details) are nullable, and SQLite treats
        // NULLs as distinct in a unique index. For example, two rows with equal dividers, external
        // and searched values, both with bundle NULL, are both accepted.
        _indicesStore.add(new TableInfo.Index("index_store_dividers_external_searched_bundle_delete_details", true, Arrays.asList("dividers", "external", "searched", "bundle", "delete", "details"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(db, "store");
        if (!_infoStore.equals(_existingStore)) {
            return new RoomOpenHelper.ValidationResult(false, "store(com.garlano.mytunerlib.Store).\n Expected:\n" + _infoStore + "\n Found:\n" + _existingStore);
        }
        // `exceptions` has nine NOT NULL columns. It starts the run of tables that share
        // filter_selected_origin, genre_id, add_event_reminder, hardware_model and image_id.
        final HashMap<String, TableInfo.Column> _columnsExceptions = new HashMap<String, TableInfo.Column>(9);
        _columnsExceptions.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsExceptions.put("backups", new TableInfo.Column("backups", "TEXT", true, 0, null, 1));
        _columnsExceptions.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsExceptions.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsExceptions.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsExceptions.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsExceptions.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        _columnsExceptions.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsExceptions.put("error_domain", new TableInfo.Column("error_domain", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptions = new HashSet<TableInfo.Index>(3);
        _indicesExceptions.add(new TableInfo.Index("index_exceptions_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // add_event_reminder gets a plain, non-unique index here and in several later tables, so
        // repeated values are allowed.
        _indicesExceptions.add(new TableInfo.Index("index_exceptions_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The unique key is genre_id, backups and filter_selected_origin, all NOT NULL. A second
        // row repeating all three values is rejected.
        _indicesExceptions.add(new TableInfo.Index("index_exceptions_genre_id_backups_filter_selected_origin", true, Arrays.asList("genre_id", "backups", "filter_selected_origin"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoExceptions = new TableInfo("exceptions", _columnsExceptions, _foreignKeysExceptions, _indicesExceptions);
        final TableInfo _existingExceptions = TableInfo.read(db, "exceptions");
        if (!_infoExceptions.equals(_existingExceptions)) {
            return new RoomOpenHelper.ValidationResult(false, "exceptions(com.garlano.mytunerlib.Exceptions).\n Expected:\n" + _infoExceptions + "\n Found:\n" + _existingExceptions);
        }
        // `radio` has eight columns. sleep and preferences are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(8);
        _columnsRadio.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsRadio.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsRadio.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsRadio.put("sleep", new TableInfo.Column("sleep", "TEXT", false, 0, null, 1));
        _columnsRadio.put("preferences", new TableInfo.Column("preferences", "TEXT", false, 0, null, 1));
        _columnsRadio.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsRadio.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsRadio.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(3);
        _indicesRadio.add(new TableInfo.Index("index_radio_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesRadio.add(new TableInfo.Index("index_radio_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // Because preferences and sleep may be NULL, two rows with the same genre_id and
        // filter_selected_origin both pass this unique index as long as either of those columns is
        // NULL in each of them.
        _indicesRadio.add(new TableInfo.Index("index_radio_genre_id_filter_selected_origin_preferences_sleep", true, Arrays.asList("genre_id", "filter_selected_origin", "preferences", "sleep"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoRadio = new TableInfo("radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        final TableInfo _existingRadio = TableInfo.read(db, "radio");
        if (!_infoRadio.equals(_existingRadio)) {
            return new RoomOpenHelper.ValidationResult(false, "radio(com.garlano.mytunerlib.Radio).\n Expected:\n" + _infoRadio + "\n Found:\n" + _existingRadio);
        }
        // `sequence` has 12 columns. inserted, integrity, production, retail and yesterday are
        // nullable; production is the one of these not covered by the unique index.
        final HashMap<String, TableInfo.Column> _columnsSequence = new HashMap<String, TableInfo.Column>(12);
        _columnsSequence.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsSequence.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsSequence.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsSequence.put("identify", new TableInfo.Column("identify", "TEXT", true, 0, null, 1));
        _columnsSequence.put("inserted", new TableInfo.Column("inserted", "INTEGER", false, 0, null, 1));
        _columnsSequence.put("integrity", new TableInfo.Column("integrity", "INTEGER", false, 0, null, 1));
        _columnsSequence.put("production", new TableInfo.Column("production", "INTEGER", false, 0, null, 1));
        _columnsSequence.put("retail", new TableInfo.Column("retail", "TEXT", false, 0, null, 1));
        _columnsSequence.put("yesterday", new TableInfo.Column("yesterday", "TEXT", false, 0, null, 1));
        _columnsSequence.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsSequence.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsSequence.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequence = new HashSet<TableInfo.Index>(3);
        _indicesSequence.add(new TableInfo.Index("index_sequence_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesSequence.add(new TableInfo.Index("index_sequence_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // Four of the six columns in this unique key are nullable. A row with NULL in integrity,
        // inserted, retail or yesterday never conflicts with another row under this index.
        _indicesSequence.add(new TableInfo.Index("index_sequence_genre_id_identify_integrity_inserted_retail_yesterday", true, Arrays.asList("genre_id", "identify", "integrity", "inserted", "retail", "yesterday"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoSequence = new TableInfo("sequence", _columnsSequence, _foreignKeysSequence, _indicesSequence);
        final TableInfo _existingSequence = TableInfo.read(db, "sequence");
        if (!_infoSequence.equals(_existingSequence)) {
            return new RoomOpenHelper.ValidationResult(false, "sequence(com.garlano.mytunerlib.Sequence).\n Expected:\n" + _infoSequence + "\n Found:\n" + _existingSequence);
        }
        // `suppress` has seven NOT NULL columns. breach_report is the one that sets it apart from
        // the shared layout.
        final HashMap<String, TableInfo.Column> _columnsSuppress = new HashMap<String, TableInfo.Column>(7);
        _columnsSuppress.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsSuppress.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsSuppress.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsSuppress.put("breach_report", new TableInfo.Column("breach_report", "INTEGER", true, 0, null, 1));
        _columnsSuppress.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsSuppress.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsSuppress.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuppress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuppress = new HashSet<TableInfo.Index>(3);
        _indicesSuppress.add(new TableInfo.Index("index_suppress_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesSuppress.add(new TableInfo.Index("index_suppress_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // Every column in this unique key is NOT NULL, so any repeat of genre_id,
        // filter_selected_origin and breach_report is rejected.
        _indicesSuppress.add(new TableInfo.Index("index_suppress_genre_id_filter_selected_origin_breach_report", true, Arrays.asList("genre_id", "filter_selected_origin", "breach_report"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoSuppress = new TableInfo("suppress", _columnsSuppress, _foreignKeysSuppress, _indicesSuppress);
        final TableInfo _existingSuppress = TableInfo.read(db, "suppress");
        if (!_infoSuppress.equals(_existingSuppress)) {
            return new RoomOpenHelper.ValidationResult(false, "suppress(com.garlano.mytunerlib.Suppress).\n Expected:\n" + _infoSuppress + "\n Found:\n" + _existingSuppress);
        }
        // `equalizer` has nine columns; share is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsEqualizer = new HashMap<String, TableInfo.Column>(9);
        _columnsEqualizer.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsEqualizer.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsEqualizer.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsEqualizer.put("artwork", new TableInfo.Column("artwork", "TEXT", true, 0, null, 1));
        // `ignore` is also an SQL keyword, and it works as a column name only because the DDL
        // quotes it in backticks.
        _columnsEqualizer.put("ignore", new TableInfo.Column("ignore", "TEXT", true, 0, null, 1));
        _columnsEqualizer.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsEqualizer.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsEqualizer.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        _columnsEqualizer.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEqualizer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEqualizer = new HashSet<TableInfo.Index>(3);
        _indicesEqualizer.add(new TableInfo.Index("index_equalizer_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesEqualizer.add(new TableInfo.Index("index_equalizer_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // share is nullable, so a row with share NULL never conflicts with another under this
        // five-column unique index, even if the other four values match.
        _indicesEqualizer.add(new TableInfo.Index("index_equalizer_genre_id_filter_selected_origin_artwork_ignore_share", true, Arrays.asList("genre_id", "filter_selected_origin", "artwork", "ignore", "share"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoEqualizer = new TableInfo("equalizer", _columnsEqualizer, _foreignKeysEqualizer, _indicesEqualizer);
        final TableInfo _existingEqualizer = TableInfo.read(db, "equalizer");
        if (!_infoEqualizer.equals(_existingEqualizer)) {
            return new RoomOpenHelper.ValidationResult(false, "equalizer(com.garlano.mytunerlib.Equalizer).\n Expected:\n" + _infoEqualizer + "\n Found:\n" + _existingEqualizer);
        }
        // `traffic` has exactly the six shared columns and nothing else. Its unique key is only
        // genre_id plus filter_selected_origin.
        final HashMap<String, TableInfo.Column> _columnsTraffic = new HashMap<String, TableInfo.Column>(6);
        _columnsTraffic.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsTraffic.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsTraffic.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsTraffic.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsTraffic.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsTraffic.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraffic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraffic = new HashSet<TableInfo.Index>(3);
        _indicesTraffic.add(new TableInfo.Index("index_traffic_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesTraffic.add(new TableInfo.Index("index_traffic_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // Both key columns are NOT NULL, so at most one row can exist for each pair of genre_id
        // and filter_selected_origin values.
        _indicesTraffic.add(new TableInfo.Index("index_traffic_genre_id_filter_selected_origin", true, Arrays.asList("genre_id", "filter_selected_origin"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTraffic = new TableInfo("traffic", _columnsTraffic, _foreignKeysTraffic, _indicesTraffic);
        final TableInfo _existingTraffic = TableInfo.read(db, "traffic");
        if (!_infoTraffic.equals(_existingTraffic)) {
            return new RoomOpenHelper.ValidationResult(false, "traffic(com.garlano.mytunerlib.Traffic).\n Expected:\n" + _infoTraffic + "\n Found:\n" + _existingTraffic);
        }
        // `circuit` has six columns. team_name and stopped are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCircuit = new HashMap<String, TableInfo.Column>(6);
        _columnsCircuit.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsCircuit.put("problem", new TableInfo.Column("problem", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("computed", new TableInfo.Column("computed", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, 1));
        _columnsCircuit.put("stopped", new TableInfo.Column("stopped", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircuit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircuit = new HashSet<TableInfo.Index>(2);
        _indicesCircuit.add(new TableInfo.Index("index_circuit_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // stopped is nullable, so several rows with the same add_event_reminder are allowed while
        // stopped is NULL. Once stopped has a value, the pair must be unique.
        _indicesCircuit.add(new TableInfo.Index("index_circuit_add_event_reminder_stopped", true, Arrays.asList("add_event_reminder", "stopped"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCircuit = new TableInfo("circuit", _columnsCircuit, _foreignKeysCircuit, _indicesCircuit);
        final TableInfo _existingCircuit = TableInfo.read(db, "circuit");
        if (!_infoCircuit.equals(_existingCircuit)) {
            return new RoomOpenHelper.ValidationResult(false, "circuit(com.garlano.mytunerlib.Circuit).\n Expected:\n" + _infoCircuit + "\n Found:\n" + _existingCircuit);
        }
        // `home_screen` has the shared columns plus sans_serif_medium. All seven are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHomeScreen = new HashMap<String, TableInfo.Column>(7);
        _columnsHomeScreen.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsHomeScreen.put("sans_serif_medium", new TableInfo.Column("sans_serif_medium", "INTEGER", true, 0, null, 1));
        _columnsHomeScreen.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsHomeScreen.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsHomeScreen.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsHomeScreen.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsHomeScreen.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreen = new HashSet<TableInfo.Index>(3);
        _indicesHomeScreen.add(new TableInfo.Index("index_home_screen_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesHomeScreen.add(new TableInfo.Index("index_home_screen_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // The unique key is genre_id, sans_serif_medium and filter_selected_origin. None of them
        // can be NULL, so an exact repeat of all three is always rejected.
        _indicesHomeScreen.add(new TableInfo.Index("index_home_screen_genre_id_sans_serif_medium_filter_selected_origin", true, Arrays.asList("genre_id", "sans_serif_medium", "filter_selected_origin"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoHomeScreen = new TableInfo("home_screen", _columnsHomeScreen, _foreignKeysHomeScreen, _indicesHomeScreen);
        final TableInfo _existingHomeScreen = TableInfo.read(db, "home_screen");
        if (!_infoHomeScreen.equals(_existingHomeScreen)) {
            return new RoomOpenHelper.ValidationResult(false, "home_screen(com.garlano.mytunerlib.HomeScreen).\n Expected:\n" + _infoHomeScreen + "\n Found:\n" + _existingHomeScreen);
        }
        // `settings` is the widest table, at 111 columns, which is why this map starts with a
        // capacity of 111. Adding a column means changing this list, the DDL in createAllTables
        // and, for a stored file, a migration.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(111);
        _columnsSettings.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("downloaddisable", new TableInfo.Column("downloaddisable", "TEXT", true, 0, null, 1));
        _columnsSettings.put("downloadlinks", new TableInfo.Column("downloadlinks", "TEXT", true, 0, null, 1));
        _columnsSettings.put("stationsfavorites_timestamp", new TableInfo.Column("stationsfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("calendarsfavorites_timestamp", new TableInfo.Column("calendarsfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("calendarserror", new TableInfo.Column("calendarserror", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("calendarspreference", new TableInfo.Column("calendarspreference", "TEXT", false, 0, null, 1));
        _columnsSettings.put("calendarsplayer", new TableInfo.Column("calendarsplayer", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesfavorites_timestamp", new TableInfo.Column("citiesfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesbirth", new TableInfo.Column("citiesbirth", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesfailed", new TableInfo.Column("citiesfailed", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesfilter", new TableInfo.Column("citiesfilter", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesbirth_city", new TableInfo.Column("citiesbirth_city", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesnext", new TableInfo.Column("citiesnext", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesoperations", new TableInfo.Column("citiesoperations", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesprev", new TableInfo.Column("citiesprev", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiesstartup", new TableInfo.Column("citiesstartup", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("citiessaw_radios_page", new TableInfo.Column("citiessaw_radios_page", "TEXT", true, 0, null, 1));
        _columnsSettings.put("citiesappId", new TableInfo.Column("citiesappId", "TEXT", true, 0, null, 1));
        _columnsSettings.put("attributesfavorites_timestamp", new TableInfo.Column("attributesfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesplayer", new TableInfo.Column("attributesplayer", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesterms", new TableInfo.Column("attributesterms", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesaction", new TableInfo.Column("attributesaction", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributescounter", new TableInfo.Column("attributescounter", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesduration", new TableInfo.Column("attributesduration", "INTEGER", true, 0, null, 1));
        // Most of these columns are INTEGER NOT NULL; a few, such as this one, are REAL. The
        // declared type string must match the DDL, because a type change is also reported as a
        // mismatch.
        _columnsSettings.put("attributesfavorite", new TableInfo.Column("attributesfavorite", "REAL", true, 0, null, 1));
        _columnsSettings.put("attributesgenre", new TableInfo.Column("attributesgenre", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesmedium", new TableInfo.Column("attributesmedium", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesnetwork", new TableInfo.Column("attributesnetwork", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesnotify", new TableInfo.Column("attributesnotify", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("attributesplayable", new TableInfo.Column("attributesplayable", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("attributessearch", new TableInfo.Column("attributessearch", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributessubscription", new TableInfo.Column("attributessubscription", "REAL", true, 0, null, 1));
        _columnsSettings.put("attributesadded_tracks", new TableInfo.Column("attributesadded_tracks", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesauto_reverse", new TableInfo.Column("attributesauto_reverse", "REAL", true, 0, null, 1));
        _columnsSettings.put("attributeshome_entertainment", new TableInfo.Column("attributeshome_entertainment", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesplay_by_play", new TableInfo.Column("attributesplay_by_play", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributestango", new TableInfo.Column("attributestango", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesaudio_codec", new TableInfo.Column("attributesaudio_codec", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesnational_sources", new TableInfo.Column("attributesnational_sources", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributestempo", new TableInfo.Column("attributestempo", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributestrue_crime", new TableInfo.Column("attributestrue_crime", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("attributesenjoy_yes", new TableInfo.Column("attributesenjoy_yes", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customfavorites_timestamp", new TableInfo.Column("customfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customdescription", new TableInfo.Column("customdescription", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customepisodes", new TableInfo.Column("customepisodes", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customteams", new TableInfo.Column("customteams", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customextra", new TableInfo.Column("customextra", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customtoggled", new TableInfo.Column("customtoggled", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customindicator", new TableInfo.Column("customindicator", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customlocale", new TableInfo.Column("customlocale", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("custommusic", new TableInfo.Column("custommusic", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customoperation", new TableInfo.Column("customoperation", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customorigin", new TableInfo.Column("customorigin", "REAL", true, 0, null, 1));
        _columnsSettings.put("customscreen", new TableInfo.Column("customscreen", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("customuser", new TableInfo.Column("customuser", "TEXT", true, 0, null, 1));
        _columnsSettings.put("customorchestral", new TableInfo.Column("customorchestral", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingfavorites_timestamp", new TableInfo.Column("programmingfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingglobal", new TableInfo.Column("programmingglobal", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingprev_sport", new TableInfo.Column("programmingprev_sport", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingmodel", new TableInfo.Column("programmingmodel", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingsports", new TableInfo.Column("programmingsports", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingsummary", new TableInfo.Column("programmingsummary", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("programmingfulfilled", new TableInfo.Column("programmingfulfilled", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("messagefavorites_timestamp", new TableInfo.Column("messagefavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("messagedisconnected", new TableInfo.Column("messagedisconnected", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("messagereminder", new TableInfo.Column("messagereminder", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardfavorites_timestamp", new TableInfo.Column("awardfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardsolutions", new TableInfo.Column("awardsolutions", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardsuite", new TableInfo.Column("awardsuite", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardbackup_frequency", new TableInfo.Column("awardbackup_frequency", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardcontraption", new TableInfo.Column("awardcontraption", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardcoordinate", new TableInfo.Column("awardcoordinate", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardencoding", new TableInfo.Column("awardencoding", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardevent_type", new TableInfo.Column("awardevent_type", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardjunk_files", new TableInfo.Column("awardjunk_files", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardmiles", new TableInfo.Column("awardmiles", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardperformance", new TableInfo.Column("awardperformance", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardqueries", new TableInfo.Column("awardqueries", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardreception", new TableInfo.Column("awardreception", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardtarget", new TableInfo.Column("awardtarget", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardtransition", new TableInfo.Column("awardtransition", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardtruncation", new TableInfo.Column("awardtruncation", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awardsound_analysis", new TableInfo.Column("awardsound_analysis", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("awarderror_domain", new TableInfo.Column("awarderror_domain", "TEXT", true, 0, null, 1));
        // The four swing columns are all nullable, as are calendarspreference, attributesnotify,
        // attributesplayable and radios_genresburst_changed. Every other settings column is NOT
        // NULL.
        _columnsSettings.put("swingfavorites_timestamp", new TableInfo.Column("swingfavorites_timestamp", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("swingam_radio", new TableInfo.Column("swingam_radio", "TEXT", false, 0, null, 1));
        _columnsSettings.put("swingcharacteristic", new TableInfo.Column("swingcharacteristic", "TEXT", false, 0, null, 1));
        _columnsSettings.put("swinglisten_everywhere", new TableInfo.Column("swinglisten_everywhere", "TEXT", false, 0, null, 1));
        _columnsSettings.put("circuitfavorites_timestamp", new TableInfo.Column("circuitfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitclicked", new TableInfo.Column("circuitclicked", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitdevice", new TableInfo.Column("circuitdevice", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitdismiss", new TableInfo.Column("circuitdismiss", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitedit", new TableInfo.Column("circuitedit", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuithistory", new TableInfo.Column("circuithistory", "REAL", true, 0, null, 1));
        _columnsSettings.put("circuitdomain", new TableInfo.Column("circuitdomain", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitenabled", new TableInfo.Column("circuitenabled", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitformat", new TableInfo.Column("circuitformat", "REAL", true, 0, null, 1));
        _columnsSettings.put("circuitremove", new TableInfo.Column("circuitremove", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitimage", new TableInfo.Column("circuitimage", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("circuitradios", new TableInfo.Column("circuitradios", "REAL", true, 0, null, 1));
        _columnsSettings.put("circuittotal", new TableInfo.Column("circuittotal", "REAL", true, 0, null, 1));
        _columnsSettings.put("circuitduration", new TableInfo.Column("circuitduration", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("radios_genresfavorites_timestamp", new TableInfo.Column("radios_genresfavorites_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("radios_genrescast_started", new TableInfo.Column("radios_genrescast_started", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("radios_genresburst_changed", new TableInfo.Column("radios_genresburst_changed", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("radios_genresteam_name", new TableInfo.Column("radios_genresteam_name", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("radios_genresstartup", new TableInfo.Column("radios_genresstartup", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("radios_genressans_serif_medium", new TableInfo.Column("radios_genressans_serif_medium", "REAL", true, 0, null, 1));
        _columnsSettings.put("radios_genrestrue_crime", new TableInfo.Column("radios_genrestrue_crime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(1);
        // `settings` has only the primary-key index and no unique index, so nothing beyond the
        // primary key stops duplicate rows.
        _indicesSettings.add(new TableInfo.Index("index_settings_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
            return new RoomOpenHelper.ValidationResult(false, "settings(com.garlano.mytunerlib.Settings).\n Expected:\n" + _infoSettings + "\n Found:\n" + _existingSettings);
        }
        // `dub` uses the shared layout plus the NOT NULL airplay column, seven columns in all.
        final HashMap<String, TableInfo.Column> _columnsDub = new HashMap<String, TableInfo.Column>(7);
        _columnsDub.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsDub.put("filter_selected_origin", new TableInfo.Column("filter_selected_origin", "TEXT", true, 0, null, 1));
        _columnsDub.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        _columnsDub.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsDub.put("hardware_model", new TableInfo.Column("hardware_model", "INTEGER", true, 0, null, 1));
        _columnsDub.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
        _columnsDub.put("airplay", new TableInfo.Column("airplay", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDub = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDub = new HashSet<TableInfo.Index>(3);
        _indicesDub.add(new TableInfo.Index("index_dub_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        _indicesDub.add(new TableInfo.Index("index_dub_add_event_reminder", false, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        // As with `traffic`, the unique key is genre_id and filter_selected_origin, both NOT NULL.
        _indicesDub.add(new TableInfo.Index("index_dub_genre_id_filter_selected_origin", true, Arrays.asList("genre_id", "filter_selected_origin"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDub = new TableInfo("dub", _columnsDub, _foreignKeysDub, _indicesDub);
        final TableInfo _existingDub = TableInfo.read(db, "dub");
        if (!_infoDub.equals(_existingDub)) {
            return new RoomOpenHelper.ValidationResult(false, "dub(com.garlano.mytunerlib.Dub).\n Expected:\n" + _infoDub + "\n Found:\n" + _existingDub);
        }
        // `navigation` has five NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsNavigation = new HashMap<String, TableInfo.Column>(5);
        _columnsNavigation.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsNavigation.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, 1));
        _columnsNavigation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsNavigation.put("burst", new TableInfo.Column("burst", "INTEGER", true, 0, null, 1));
        _columnsNavigation.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavigation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavigation = new HashSet<TableInfo.Index>(2);
        _indicesNavigation.add(new TableInfo.Index("index_navigation_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // This unique index covers add_event_reminder on its own, so the table holds at most one
        // row per add_event_reminder value.
        _indicesNavigation.add(new TableInfo.Index("index_navigation_add_event_reminder", true, Arrays.asList("add_event_reminder"), Arrays.asList("ASC")));
        final TableInfo _infoNavigation = new TableInfo("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
        final TableInfo _existingNavigation = TableInfo.read(db, "navigation");
        if (!_infoNavigation.equals(_existingNavigation)) {
            return new RoomOpenHelper.ValidationResult(false, "navigation(com.garlano.mytunerlib.Navigation).\n Expected:\n" + _infoNavigation + "\n Found:\n" + _existingNavigation);
        }
        // `app_playback_events` has 14 NOT NULL columns. Several REAL columns reuse names found in
        // `file`.
        final HashMap<String, TableInfo.Column> _columnsAppPlaybackEvents = new HashMap<String, TableInfo.Column>(14);
        _columnsAppPlaybackEvents.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsAppPlaybackEvents.put("backups", new TableInfo.Column("backups", "TEXT", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("clicked", new TableInfo.Column("clicked", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("device", new TableInfo.Column("device", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("history", new TableInfo.Column("history", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("alarm", new TableInfo.Column("alarm", "INTEGER", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("preference_changed", new TableInfo.Column("preference_changed", "INTEGER", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("play_from_search", new TableInfo.Column("play_from_search", "INTEGER", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("push_token", new TableInfo.Column("push_token", "INTEGER", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("image", new TableInfo.Column("image", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("display", new TableInfo.Column("display", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("format", new TableInfo.Column("format", "REAL", true, 0, null, 1));
        _columnsAppPlaybackEvents.put("info", new TableInfo.Column("info", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppPlaybackEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppPlaybackEvents = new HashSet<TableInfo.Index>(2);
        _indicesAppPlaybackEvents.add(new TableInfo.Index("index_app_playback_events_action_alarm_notification_dismiss", false, Arrays.asList("action_alarm_notification_dismiss"), Arrays.asList("ASC")));
        // The unique index on backups alone allows at most one row per backups value, and since
        // backups is NOT NULL every row takes part.
        _indicesAppPlaybackEvents.add(new TableInfo.Index("index_app_playback_events_backups", true, Arrays.asList("backups"), Arrays.asList("ASC")));
        final TableInfo _infoAppPlaybackEvents = new TableInfo("app_playback_events", _columnsAppPlaybackEvents, _foreignKeysAppPlaybackEvents, _indicesAppPlaybackEvents);
        final TableInfo _existingAppPlaybackEvents = TableInfo.read(db, "app_playback_events");
        if (!_infoAppPlaybackEvents.equals(_existingAppPlaybackEvents)) {
            return new RoomOpenHelper.ValidationResult(false, "app_playback_events(com.garlano.mytunerlib.AppPlaybackEvents).\n Expected:\n" + _infoAppPlaybackEvents + "\n Found:\n" + _existingAppPlaybackEvents);
        }
        // `file_name` has seven columns. record_date, disable_ads and custom_rater are nullable.
        final HashMap<String, TableInfo.Column> _columnsFileName = new HashMap<String, TableInfo.Column>(7);
        _columnsFileName.put("action_alarm_notification_dismiss", new TableInfo.Column("action_alarm_notification_dismiss", "INTEGER", true, 1, null, 1));
        _columnsFileName.put("record_date", new TableInfo.Column("record_date", "TEXT", false, 0, null, 1));
        _columnsFileName.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 0, null, 1));
        _columnsFileName.put("disable_ads", new TableInfo.Column("disable_ads", "TEXT", false, 0, null, 1));
        _columnsFileName.put("add_event_reminder", new TableInfo.Column("add_event_reminder", "INTEGER", true, 0, null, 1));
        _columnsFileName.put("artist", new TableInfo.Column("artist", "INTEGER", true, 0, null, 1));
        _columnsFileName.put("custom_rater", new TableInfo.Column("custom_rater", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileName = new HashSet<TableInfo.Index>(3);
        // `file_name` is the only one of the seventeen tables without a separate index on its
        // primary-key column. Its first index is the unique pair device_type and artist, both NOT
        // NULL.
        _indicesFileName.add(new TableInfo.Index("index_file_name_device_type_artist", true, Arrays.asList("device_type", "artist"), Arrays.asList("ASC", "ASC")));
        _indicesFileName.add(new TableInfo.Index("index_file_name_artist_add_event_reminder", false, Arrays.asList("artist", "add_event_reminder"), Arrays.asList("ASC", "ASC")));
        // custom_rater is nullable, but this index is not unique, so NULLs only affect lookups,
        // not which rows may be stored.
        _indicesFileName.add(new TableInfo.Index("index_file_name_artist_custom_rater", false, Arrays.asList("artist", "custom_rater"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFileName = new TableInfo("file_name", _columnsFileName, _foreignKeysFileName, _indicesFileName);
        final TableInfo _existingFileName = TableInfo.read(db, "file_name");
        if (!_infoFileName.equals(_existingFileName)) {
            return new RoomOpenHelper.ValidationResult(false, "file_name(com.garlano.mytunerlib.FileName).\n Expected:\n" + _infoFileName + "\n Found:\n" + _existingFileName);
        }
        // The result is valid only after all seventeen comparisons have passed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Creates the selected schema's tables and indices and records the schema's identity hash in
     * room_master_table. RoomOpenHelper runs this for a new file and again after dropAllTables
     * during a destructive migration.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // Each statement uses IF NOT EXISTS, so running it on a file that already has the
                // table leaves that table untouched. An existing table with a different shape is
                // therefore not changed here, and onValidateSchema is what catches the difference.
                db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_favorite` INTEGER NOT NULL, `alarm` INTEGER NOT NULL, `clicked` REAL NOT NULL, `device` REAL NOT NULL, `dismiss` TEXT NOT NULL, `edit` REAL, `enabled` REAL, `format` REAL, `history` REAL, `image` REAL, `hardware_model` INTEGER NOT NULL)");
                // Indices are created straight after their table, and each name and column list
                // must match the TableInfo.Index in validateTables exactly, including the unique
                // flag.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_action_alarm_notification_dismiss` ON `file` (`action_alarm_notification_dismiss`)");
                // CREATE UNIQUE INDEX here corresponds to a true unique flag in the validation
                // code. Writing CREATE INDEX on one side and unique on the other makes validation
                // fail.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_alarm_clicked_device` ON `file` (`alarm`, `clicked`, `device`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_alarm_dismiss_hardware_model` ON `file` (`alarm`, `dismiss`, `hardware_model`)");
                // A column written without NOT NULL is nullable. In this table none is nullable,
                // matching the 14 true flags in validateTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `custom_radios` TEXT NOT NULL, `artist_display_name` TEXT NOT NULL, `extra_calendar_id` TEXT NOT NULL, `error_description` TEXT NOT NULL, `alarm_start` TEXT NOT NULL, `artist_artwork` TEXT NOT NULL, `team_name` TEXT NOT NULL, `artist_name` INTEGER NOT NULL, `country_preferences` TEXT NOT NULL, `country_station` INTEGER NOT NULL, `country_type` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `rate_yes` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_action_alarm_notification_dismiss` ON `countries` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_countries_add_event_reminder_team_name_alarm_start_artist_artwork_artist_name_rate_yes` ON `countries` (`add_event_reminder`, `team_name`, `alarm_start`, `artist_artwork`, `artist_name`, `rate_yes`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `start` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blurred` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `episode` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_start_action_alarm_notification_dismiss` ON `start` (`action_alarm_notification_dismiss`)");
                // Backtick quoting lets the keyword column `delete` be used here without an SQL
                // syntax error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `bundle` TEXT, `delete` TEXT, `details` INTEGER, `dividers` TEXT NOT NULL, `item` INTEGER, `searched` INTEGER NOT NULL, `external` INTEGER NOT NULL, `headline` INTEGER NOT NULL, `started` TEXT, `hardware_model` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_action_alarm_notification_dismiss` ON `store` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_store_external` ON `store` (`external`)");
                // In SQLite this unique index does not reject rows whose bundle, delete or details
                // value is NULL, even when the other columns repeat.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_store_dividers_external_searched_bundle_delete_details` ON `store` (`dividers`, `external`, `searched`, `bundle`, `delete`, `details`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `exceptions` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backups` TEXT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `times` INTEGER NOT NULL, `error_domain` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_exceptions_action_alarm_notification_dismiss` ON `exceptions` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_exceptions_add_event_reminder` ON `exceptions` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exceptions_genre_id_backups_filter_selected_origin` ON `exceptions` (`genre_id`, `backups`, `filter_selected_origin`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `radio` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `sleep` TEXT, `preferences` TEXT, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_action_alarm_notification_dismiss` ON `radio` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_radio_add_event_reminder` ON `radio` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_genre_id_filter_selected_origin_preferences_sleep` ON `radio` (`genre_id`, `filter_selected_origin`, `preferences`, `sleep`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sequence` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `identify` TEXT NOT NULL, `inserted` INTEGER, `integrity` INTEGER, `production` INTEGER, `retail` TEXT, `yesterday` TEXT, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sequence_action_alarm_notification_dismiss` ON `sequence` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_sequence_add_event_reminder` ON `sequence` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sequence_genre_id_identify_integrity_inserted_retail_yesterday` ON `sequence` (`genre_id`, `identify`, `integrity`, `inserted`, `retail`, `yesterday`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `suppress` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `breach_report` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_suppress_action_alarm_notification_dismiss` ON `suppress` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_suppress_add_event_reminder` ON `suppress` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_suppress_genre_id_filter_selected_origin_breach_report` ON `suppress` (`genre_id`, `filter_selected_origin`, `breach_report`)");
                // `ignore` is quoted in backticks for the same reason as `delete` in `store`.
                db.execSQL("CREATE TABLE IF NOT EXISTS `equalizer` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `artwork` TEXT NOT NULL, `ignore` TEXT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `share` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_equalizer_action_alarm_notification_dismiss` ON `equalizer` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_equalizer_add_event_reminder` ON `equalizer` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_equalizer_genre_id_filter_selected_origin_artwork_ignore_share` ON `equalizer` (`genre_id`, `filter_selected_origin`, `artwork`, `ignore`, `share`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `traffic` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_traffic_action_alarm_notification_dismiss` ON `traffic` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_traffic_add_event_reminder` ON `traffic` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_traffic_genre_id_filter_selected_origin` ON `traffic` (`genre_id`, `filter_selected_origin`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `circuit` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `problem` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `computed` INTEGER NOT NULL, `team_name` TEXT, `stopped` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_circuit_action_alarm_notification_dismiss` ON `circuit` (`action_alarm_notification_dismiss`)");
                // The unique pair add_event_reminder and stopped admits repeated
                // add_event_reminder values while stopped is NULL.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_circuit_add_event_reminder_stopped` ON `circuit` (`add_event_reminder`, `stopped`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sans_serif_medium` INTEGER NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_action_alarm_notification_dismiss` ON `home_screen` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_add_event_reminder` ON `home_screen` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_home_screen_genre_id_sans_serif_medium_filter_selected_origin` ON `home_screen` (`genre_id`, `sans_serif_medium`, `filter_selected_origin`)");
                // The 111 columns in this statement must line up, in name, type and nullability,
                // with the 111 entries of the settings map in validateTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `add_event_reminder` INTEGER NOT NULL, `downloaddisable` TEXT NOT NULL, `downloadlinks` TEXT NOT NULL, `stationsfavorites_timestamp` INTEGER NOT NULL, `calendarsfavorites_timestamp` INTEGER NOT NULL, `calendarserror` INTEGER NOT NULL, `calendarspreference` TEXT, `calendarsplayer` INTEGER NOT NULL, `citiesfavorites_timestamp` INTEGER NOT NULL, `citiesbirth` INTEGER NOT NULL, `citiesfailed` INTEGER NOT NULL, `citiesfilter` INTEGER NOT NULL, `citiesbirth_city` INTEGER NOT NULL, `citiesnext` INTEGER NOT NULL, `citiesoperations` INTEGER NOT NULL, `citiesprev` INTEGER NOT NULL, `citiesstartup` INTEGER NOT NULL, `citiessaw_radios_page` TEXT NOT NULL, `citiesappId` TEXT NOT NULL, `attributesfavorites_timestamp` INTEGER NOT NULL, `attributesplayer` INTEGER NOT NULL, `attributesterms` INTEGER NOT NULL, `attributesaction` INTEGER NOT NULL, `attributescounter` INTEGER NOT NULL, `attributesduration` INTEGER NOT NULL, `attributesfavorite` REAL NOT NULL, `attributesgenre` INTEGER NOT NULL, `attributesmedium` INTEGER NOT NULL, `attributesnetwork` INTEGER NOT NULL, `attributesnotify` INTEGER, `attributesplayable` INTEGER, `attributessearch` INTEGER NOT NULL, `attributessubscription` REAL NOT NULL, `attributesadded_tracks` INTEGER NOT NULL, `attributesauto_reverse` REAL NOT NULL, `attributeshome_entertainment` INTEGER NOT NULL, `attributesplay_by_play` INTEGER NOT NULL, `attributestango` INTEGER NOT NULL, `attributesaudio_codec` INTEGER NOT NULL, `attributesnational_sources` INTEGER NOT NULL, `attributestempo` INTEGER NOT NULL, `attributestrue_crime` INTEGER NOT NULL, `attributesenjoy_yes` INTEGER NOT NULL, `customfavorites_timestamp` INTEGER NOT NULL, `customdescription` INTEGER NOT NULL, `customepisodes` INTEGER NOT NULL, `customteams` INTEGER NOT NULL, `customextra` INTEGER NOT NULL, `customtoggled` INTEGER NOT NULL, `customindicator` INTEGER NOT NULL, `customlocale` INTEGER NOT NULL, `custommusic` INTEGER NOT NULL, `customoperation` INTEGER NOT NULL, `customorigin` REAL NOT NULL, `customscreen` INTEGER NOT NULL, `customuser` TEXT NOT NULL, `customorchestral` INTEGER NOT NULL, `programmingfavorites_timestamp` INTEGER NOT NULL, `programmingglobal` INTEGER NOT NULL, `programmingprev_sport` INTEGER NOT NULL, `programmingmodel` INTEGER NOT NULL, `programmingsports` INTEGER NOT NULL, `programmingsummary` INTEGER NOT NULL, `programmingfulfilled` INTEGER NOT NULL, `messagefavorites_timestamp` INTEGER NOT NULL, `messagedisconnected` INTEGER NOT NULL, `messagereminder` INTEGER NOT NULL, `awardfavorites_timestamp` INTEGER NOT NULL, `awardsolutions` INTEGER NOT NULL, `awardsuite` INTEGER NOT NULL, `awardbackup_frequency` INTEGER NOT NULL, `awardcontraption` INTEGER NOT NULL, `awardcoordinate` INTEGER NOT NULL, `awardencoding` INTEGER NOT NULL, `awardevent_type` INTEGER NOT NULL, `awardjunk_files` INTEGER NOT NULL, `awardmiles` INTEGER NOT NULL, `awardperformance` INTEGER NOT NULL, `awardqueries` INTEGER NOT NULL, `awardreception` INTEGER NOT NULL, `awardtarget` INTEGER NOT NULL, `awardtransition` INTEGER NOT NULL, `awardtruncation` INTEGER NOT NULL, `awardsound_analysis` INTEGER NOT NULL, `awarderror_domain` TEXT NOT NULL, `swingfavorites_timestamp` INTEGER, `swingam_radio` TEXT, `swingcharacteristic` TEXT, `swinglisten_everywhere` TEXT, `circuitfavorites_timestamp` INTEGER NOT NULL, `circuitclicked` INTEGER NOT NULL, `circuitdevice` INTEGER NOT NULL, `circuitdismiss` INTEGER NOT NULL, `circuitedit` INTEGER NOT NULL, `circuithistory` REAL NOT NULL, `circuitdomain` INTEGER NOT NULL, `circuitenabled` INTEGER NOT NULL, `circuitformat` REAL NOT NULL, `circuitremove` INTEGER NOT NULL, `circuitimage` INTEGER NOT NULL, `circuitradios` REAL NOT NULL, `circuittotal` REAL NOT NULL, `circuitduration` INTEGER NOT NULL, `radios_genresfavorites_timestamp` INTEGER NOT NULL, `radios_genrescast_started` INTEGER NOT NULL, `radios_genresburst_changed` INTEGER, `radios_genresteam_name` INTEGER NOT NULL, `radios_genresstartup` INTEGER NOT NULL, `radios_genressans_serif_medium` REAL NOT NULL, `radios_genrestrue_crime` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_settings_action_alarm_notification_dismiss` ON `settings` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `dub` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_selected_origin` TEXT NOT NULL, `genre_id` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `hardware_model` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `airplay` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_dub_action_alarm_notification_dismiss` ON `dub` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_dub_add_event_reminder` ON `dub` (`add_event_reminder`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dub_genre_id_filter_selected_origin` ON `dub` (`genre_id`, `filter_selected_origin`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `changed` INTEGER NOT NULL, `address` TEXT NOT NULL, `burst` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_action_alarm_notification_dismiss` ON `navigation` (`action_alarm_notification_dismiss`)");
                // This is a unique index on one column, so inserting a second row with an existing
                // add_event_reminder value fails with a constraint error.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_navigation_add_event_reminder` ON `navigation` (`add_event_reminder`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_playback_events` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backups` TEXT NOT NULL, `clicked` REAL NOT NULL, `device` REAL NOT NULL, `history` REAL NOT NULL, `alarm` INTEGER NOT NULL, `add_event_reminder` INTEGER NOT NULL, `preference_changed` INTEGER NOT NULL, `play_from_search` INTEGER NOT NULL, `push_token` INTEGER NOT NULL, `image` REAL NOT NULL, `display` REAL NOT NULL, `format` REAL NOT NULL, `info` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_playback_events_action_alarm_notification_dismiss` ON `app_playback_events` (`action_alarm_notification_dismiss`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_playback_events_backups` ON `app_playback_events` (`backups`)");
                // `file_name` gets no separate index on its primary key, matching the three
                // indices that validateTables expects for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `file_name` (`action_alarm_notification_dismiss` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_date` TEXT, `device_type` TEXT NOT NULL, `disable_ads` TEXT, `add_event_reminder` INTEGER NOT NULL, `artist` INTEGER NOT NULL, `custom_rater` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_name_device_type_artist` ON `file_name` (`device_type`, `artist`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_name_artist_add_event_reminder` ON `file_name` (`artist`, `add_event_reminder`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_name_artist_custom_rater` ON `file_name` (`artist`, `custom_rater`)");
                // room_master_table is created alongside the schema tables. It holds the identity
                // hash that RoomOpenHelper compares when it opens the file later.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any existing row with the same id, so running
                // creation again leaves one row holding this schema's hash instead of failing on
                // the primary key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c30bfea88003dad4ff5382f3a57e34d9')");
                // Returning here keeps the TunesDatabase_Impl tables and the `ghd` table from ever
                // being created in the same file.
                return;
            default:
                // The `ghd` table's id is its INTEGER PRIMARY KEY AUTOINCREMENT. cc, gh and ca are
                // NOT NULL and pc is nullable, matching the flags in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ghd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cc` TEXT NOT NULL, `gh` TEXT NOT NULL, `pc` TEXT, `ca` INTEGER NOT NULL)");
                // The unique index on gh rejects a second row with an existing gh value. ca and pc
                // get plain lookup indices.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ghd_gh` ON `ghd` (`gh`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ghd_ca` ON `ghd` (`ca`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ghd_pc` ON `ghd` (`pc`)");
                // The `ghd` database keeps its own room_master_table, created the same way as in
                // the other branch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash differs from the TunesDatabase_Impl one, so each file records
                // the identity of its own schema. INSERT OR REPLACE again keeps a single row under
                // this id.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91d661957400b039d418a75d01fb3078')");
                return;
        }
    }
}
