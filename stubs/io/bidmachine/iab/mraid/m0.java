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

    /**
     * The settings store's reader (kind is the store's kind, unused here): b converts a stored
     * value, m gives it as text.
     */
    public m0(int kind) {
        super(null);
        this.b = new io.bidmachine.media3.exoplayer.f();
    }

    public String m(Object value) {
        return ((io.bidmachine.media3.exoplayer.f) b).k(value);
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
