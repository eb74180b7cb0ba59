/*
 * Room database over the single table ghd. createOpenHelper wraps SchemaOpenHelperDelegate in a
 * RoomOpenHelper and builds the platform helper from the config's factory. The static methods let
 * that delegate reach protected state: the callback list, the database handle and the tracker
 * set-up. clearAllTables empties ghd inside a transaction, then checkpoints the write-ahead log
 * and vacuums.
 */
package de.pellatec.truth.components.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlano.mytunerlib.SchemaOpenHelperDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The ghd database (one table, ghd), written from its callers as TunesDatabase_Impl is: the open
 * helper's delegate is SchemaOpenHelperDelegate's GtDatabase schema (version 4, its identity hash),
 * and the static bridges hand the delegate the protected handle, tracker set-up and callbacks.
 */
public final class GtDatabase_Impl extends RoomDatabase {

    /**
     * All three getters return the same mCallbacks list, so the create, open and drop callbacks
     * are one set.
     */
    public static List<RoomDatabase.Callback> getCallbacksToNotifyOnCreate(GtDatabase_Impl database) {
        return (List<RoomDatabase.Callback>) database.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksToNotifyOnOpen(GtDatabase_Impl database) {
        return (List<RoomDatabase.Callback>) database.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksToNotifyOnDrop(GtDatabase_Impl database) {
        return (List<RoomDatabase.Callback>) database.mCallbacks;
    }

    public static void setDatabase(GtDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(GtDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `ghd`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so the FULL checkpoint is done even when the delete failed, copying
            // the log back into the database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables are mapped; only ghd is tracked for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ghd");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper helper = new RoomOpenHelper(config, new SchemaOpenHelperDelegate(this),
                "91d661957400b039d418a75d01fb3078", "91d661957400b039d418a75d01fb3078");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }
}
