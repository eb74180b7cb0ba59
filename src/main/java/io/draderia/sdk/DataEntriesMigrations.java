package io.draderia.sdk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds the schema migrations of the data_entries database.
 */
public abstract class DataEntriesMigrations {

    /**
     * Adds an index on the `date` column of `data_entries`.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes the step harmless if the index is already present. The index
            // serves the date ordering and date comparisons in the DAO.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_data_entries_date ON data_entries (date)");
        }
    };

    public static final Migration getMigration() {
        return MIGRATION_1_2;
    }
}
