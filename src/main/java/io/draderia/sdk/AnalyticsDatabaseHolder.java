/*
 * Keeps one Room AnalyticsDatabase per process. getDatabase reads the volatile field, and only
 * when it is still null takes the lock, checks again and builds the database, so concurrent first
 * callers build it once. Later callers get the cached instance without locking.
 */
package io.draderia.sdk;

import android.content.Context;

import androidx.room.Room;

import io.draderia.sdk.database.AnalyticsDatabase;

/**
 * Holds the lazily built {@link AnalyticsDatabase} shared by the SDK.
 */
public final class AnalyticsDatabaseHolder {
    /**
     * Volatile so that a thread which sees this non-null also sees the fully built database;
     * buildDatabase is the only writer.
     */
    private static volatile AnalyticsDatabase cachedDatabase;
    public static final AnalyticsDatabaseHolder INSTANCE = new AnalyticsDatabaseHolder();

    private AnalyticsDatabaseHolder() {}

    private final AnalyticsDatabase buildDatabase(Context context) {
        String absolutePath = kotlin.io.i.M(context.getApplicationContext().getNoBackupFilesDir(), "io.draderia.sdk.db")
                .getAbsolutePath();
        // Assigns the field while returning, which is how the locked branch of getDatabase
        // publishes the instance. On a schema downgrade Room recreates the database instead of
        // failing.
        return cachedDatabase = (AnalyticsDatabase) Room.databaseBuilder(context.getApplicationContext(), AnalyticsDatabase.class,
                absolutePath).addMigrations(DataEntriesMigrations.getMigration()).fallbackToDestructiveMigrationOnDowngrade().build();
    }

    /**
     * Returns the shared database, building it on first use under a lock.
     */
    public final AnalyticsDatabase getDatabase(Context context) {
        AnalyticsDatabase database = AnalyticsDatabaseHolder.cachedDatabase;
        if (database == null) {
            AnalyticsDatabase lockedDatabase;
            synchronized (this) {
                lockedDatabase = AnalyticsDatabaseHolder.cachedDatabase;
                if (lockedDatabase == null) {
                    lockedDatabase = INSTANCE.buildDatabase(context);
                }
            }
            return lockedDatabase;
        }
        return database;
    }

    /**
     * Returns null until getDatabase has run once.
     */
    public final AnalyticsDatabase getCachedDatabase() {
        return cachedDatabase;
    }
}
