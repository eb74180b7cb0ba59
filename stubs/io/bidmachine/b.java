package io.bidmachine;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Minified name under which the app's DAOs bind values to a GreenDAO DatabaseStatement: l() clears
 * the bindings, j() binds a long, k() a string, i() a double.
 */
public class b {
    public final DatabaseStatement statement;

    public b(DatabaseStatement statement) {
        this.statement = statement;
    }

    public void l() {
        statement.clearBindings();
    }

    public void j(int index, long value) {
        statement.bindLong(index, value);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public void i(int index, double value) {
        statement.bindDouble(index, value);
    }
}
