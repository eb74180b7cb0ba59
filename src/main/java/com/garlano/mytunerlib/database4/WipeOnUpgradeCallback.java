/*
 * Wraps another open-helper callback and forwards each overridden event to it unchanged, except
 * onUpgrade, which first empties every listed table when the version rises. Errors from a delete
 * are either swallowed or rethrown depending on a runtime class lookup, and a rethrown error stops
 * the wrapped upgrade from running.
 */
package com.garlano.mytunerlib.database4;

import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.facebook.appevents.x;

import java.util.Set;

import kotlin.o;

public final class WipeOnUpgradeCallback extends SupportSQLiteOpenHelper.Callback {
    public final Set<String> tables;
    public final SupportSQLiteOpenHelper.Callback delegate;

    public WipeOnUpgradeCallback(Set<String> tables, SupportSQLiteOpenHelper.Callback delegate) {
        // Takes the wrapped callback's version so upgrades are triggered against the same schema
        // number.
        super(delegate.version);
        this.tables = tables;
        this.delegate = delegate;
    }

    @Override
    public final void onConfigure(SupportSQLiteDatabase db) {
        delegate.onConfigure(db);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        delegate.onCreate(db);
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Clear the listed tables before handing the upgrade to the wrapped callback
            for (String table : tables) {
                try {
                    // The where clause "1" matches every row, so the table is emptied but keeps
                    // its schema.
                    db.delete(table, "1", null);
                } catch (Throwable e) {
                    Object sqliteExceptionClass;
                    try {
                        sqliteExceptionClass = Class.forName(x.x() + ".SQLiteException");
                    } catch (Throwable lookupError) {
                        sqliteExceptionClass = new o(lookupError);
                    }
                    // A failed lookup leaves an o instance here; it becomes null so the fallback
                    // branch decides the error's fate.
                    if (sqliteExceptionClass instanceof o) {
                        sqliteExceptionClass = null;
                    }
                    if (sqliteExceptionClass != null) {
                        // Only errors that mention the table are ignored
                        if (!kotlin.text.o.U(e.toString(), table, false)) {
                            throw e;
                        }
                    } else if (!(e instanceof SQLException)) {
                        throw e;
                    }
                }
            }
        }
        // Runs after the clearing, and also when newVersion is not greater than oldVersion.
        delegate.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        delegate.onOpen(db);
    }

    @Override
    public final void onCorruption(SupportSQLiteDatabase db) {
        delegate.onCorruption(db);
    }
}
