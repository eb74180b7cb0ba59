package org.greenrobot.greendao;

/**
 * Minified name under which the app's GreenDAO code uses the served Property: one column of an
 * entity (its position, Java type, field name, whether it is the primary key, column name).
 * The conditions the app builds on it: a equal to a value, b one of the values, c like a value
 * (SQLite's LIKE, so a country code matches in either case).
 */
public class b extends Property {
    public b(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    public org.greenrobot.greendao.query.j a(Object value) {
        return new org.greenrobot.greendao.query.j(eq(value));
    }

    public org.greenrobot.greendao.query.j b(Object... values) {
        return new org.greenrobot.greendao.query.j(in(values));
    }

    public org.greenrobot.greendao.query.j c(Object value) {
        return new org.greenrobot.greendao.query.j(like(String.valueOf(value)));
    }
}
