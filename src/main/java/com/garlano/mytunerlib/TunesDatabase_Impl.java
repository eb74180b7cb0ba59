/*
 * Concrete Room database for TunesDatabase. It supplies the open helper, the invalidation tracker
 * and the migration and converter metadata that Room asks for, and it can wipe all data. The same
 * seventeen table names appear in the same order in clearAllTables and in the tracker, and the
 * converter map has one key per DAO field type, so adding a table means updating all three. Static
 * helpers expose the protected callback list, the tracker setup and the database field to other
 * classes.
 */
package com.garlano.mytunerlib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlano.mytunerlib.core.SettingsDao;
import com.garlano.mytunerlib.data.HomeScreenDao;
import com.garlano.mytunerlib.dao.CircuitDao;
import com.garlano.mytunerlib.sequence.dao.SequenceDao;
import com.garlano.mytunerlib.database3.EqualizerDao;
import com.garlano.mytunerlib.database3.TrafficDao;
import com.garlano.mytunerlib.suppress.dao.SuppressDao;
import com.garlano.mytunerlib.database4.RadioDao;
import com.garlano.mytunerlib.exceptions.dao.ExceptionDaoImpl;
import com.garlano.mytunerlib.dao2.DubDao;
import com.garlano.mytunerlib.database2.FileNameDaoImpl;
import com.garlano.mytunerlib.digits.dao.PlaybackEventDao;
import com.garlano.mytunerlib.prefs.StoreDao;
import com.garlano.mytunerlib.countrydao.CountryDaoImpl;
import com.garlano.mytunerlib.countrydao.FileDao;
import com.garlano.mytunerlib.countrydao.StartDaoImpl;
import com.garlano.mytunerlib.storage.dao.NavigationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TunesDatabase_Impl extends TunesDatabase {
    /**
     * Seventeen volatile DAO fields, one per type keyed in getRequiredTypeConverters; volatile
     * makes a value written by one thread visible to threads reading it.
     */
    public volatile DubDao dubDao;
    public volatile SuppressDao suppressDao;
    public volatile CircuitDao circuitDao;
    public volatile NavigationDao navigationDao;
    public volatile EqualizerDao equalizerDao;
    public volatile TrafficDao trafficDao;
    public volatile PlaybackEventDao playbackEventDao;
    public volatile SettingsDao settingsDao;
    public volatile StartDaoImpl startDao;
    public volatile StoreDao dao;
    public volatile ExceptionDaoImpl exceptionDao;
    public volatile RadioDao radioDao;
    public volatile FileDao fileDao;
    public volatile CountryDaoImpl countryDao;
    public volatile SequenceDao sequenceDao;
    public volatile HomeScreenDao homeScreenDao;
    public volatile FileNameDaoImpl fileNameDao;

    // Static accessors for the protected callback list
    public static List getCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        // This returns the field itself rather than a copy, so adding to or clearing the result
        // changes the callbacks this database holds.
        return tunesDatabase_Impl.mCallbacks;
    }

    /**
     * This behaves the same as getCallbacks; all nine helpers return the identical list object.
     */
    public static List callbacksOf(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List callbackList(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List fetchCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List readCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List loadCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List obtainCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List accessCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    public static List lookupCallbacks(TunesDatabase_Impl tunesDatabase_Impl) {
        return tunesDatabase_Impl.mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, because the
        // deletes below block.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All seventeen deletes share one transaction: if any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `file`");
            writableDatabase.execSQL("DELETE FROM `countries`");
            writableDatabase.execSQL("DELETE FROM `start`");
            writableDatabase.execSQL("DELETE FROM `store`");
            writableDatabase.execSQL("DELETE FROM `exceptions`");
            writableDatabase.execSQL("DELETE FROM `radio`");
            writableDatabase.execSQL("DELETE FROM `sequence`");
            writableDatabase.execSQL("DELETE FROM `suppress`");
            writableDatabase.execSQL("DELETE FROM `equalizer`");
            writableDatabase.execSQL("DELETE FROM `traffic`");
            writableDatabase.execSQL("DELETE FROM `circuit`");
            writableDatabase.execSQL("DELETE FROM `home_screen`");
            writableDatabase.execSQL("DELETE FROM `settings`");
            writableDatabase.execSQL("DELETE FROM `dub`");
            writableDatabase.execSQL("DELETE FROM `navigation`");
            writableDatabase.execSQL("DELETE FROM `app_playback_events`");
            writableDatabase.execSQL("DELETE FROM `file_name`");
            setTransactionSuccessful();
        } finally {
            // The cleanup runs even after a failure. The transaction is ended first so the full
            // checkpoint can copy the write-ahead log into the main file, and the checkpoint's
            // cursor is closed at once because only its side effect matters.
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open; it then rebuilds the file to return the freed pages.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, both maps start empty. The tracker watches exactly the
        // tables that clearAllTables empties, and observers of any of them are notified after
        // writes.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "file", "countries", "start", "store", "exceptions", "radio", "sequence", "suppress", "equalizer", "traffic", "circuit", "home_screen", "settings", "dub", "navigation", "app_playback_events", "file_name");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // On open, Room compares the two hash strings with the ones stored in the database file to
        // detect a schema that does not match, and it calls back into the delegate to create the
        // tables and validate the schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaOpenHelperDelegate(this), "c30bfea88003dad4ff5382f3a57e34d9", "9c944778d26c28b79d966fef2b00e78e");
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // A null name from the configuration gives an in-memory database; RoomOpenHelper is set as
        // the callback so it runs on create, upgrade and open.
        configurationBuilder.name(databaseConfiguration.name);
        configurationBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration configuration = configurationBuilder.build();
        // The factory from the configuration builds the actual helper, so a custom factory set on
        // the Room builder takes effect here.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // There are no auto-migrations: the map argument is not read and an empty list is
        // returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // The set is empty because no auto-migration needs a spec.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO class maps to the same shared empty list, meaning none of them needs a type
        // converter supplied on the builder; Room checks this map when the database is built.
        HashMap hashMap = new HashMap();
        List list = Collections.EMPTY_LIST;
        hashMap.put(FileDao.class, list);
        hashMap.put(CountryDaoImpl.class, list);
        hashMap.put(StartDaoImpl.class, list);
        hashMap.put(StoreDao.class, list);
        hashMap.put(ExceptionDaoImpl.class, list);
        hashMap.put(RadioDao.class, list);
        hashMap.put(SequenceDao.class, list);
        hashMap.put(SuppressDao.class, list);
        hashMap.put(EqualizerDao.class, list);
        hashMap.put(TrafficDao.class, list);
        hashMap.put(CircuitDao.class, list);
        hashMap.put(HomeScreenDao.class, list);
        hashMap.put(SettingsDao.class, list);
        hashMap.put(DubDao.class, list);
        hashMap.put(NavigationDao.class, list);
        hashMap.put(PlaybackEventDao.class, list);
        hashMap.put(FileNameDaoImpl.class, list);
        return hashMap;
    }

    public static void initInvalidationTracker(TunesDatabase_Impl tunesDatabase_Impl, SupportSQLiteDatabase database) {
        // Forwards to the protected tracker setup, so a class outside this hierarchy can start
        // invalidation tracking on an opened database.
        tunesDatabase_Impl.internalInitInvalidationTracker(database);
    }

    public static void setDatabase(TunesDatabase_Impl tunesDatabase_Impl, SupportSQLiteDatabase database) {
        // Writes the protected mDatabase field directly; later work through this instance uses the
        // database stored here.
        tunesDatabase_Impl.mDatabase = database;
    }
}
