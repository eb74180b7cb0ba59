package io.bidmachine.iab.mraid;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Minified name under which the app's DaoSession holds its database: the served GreenDAO
 * StandardDatabase over an Android SQLiteDatabase.
 */
public class m0 extends StandardDatabase {
    /** The Android database underneath, under the minified field name its readers use. */
    public final Object b;

    public m0(SQLiteDatabase db) {
        super(db);
        this.b = db;
    }

    /** Ends the transaction that beginTransaction on the database underneath opened. */
    public void h() {
        endTransaction();
    }

    /** The Android database underneath, which the application checks is still open. */
    public SQLiteDatabase getDelegate() {
        return getSQLiteDatabase();
    }
}
