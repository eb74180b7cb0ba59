package org.greenrobot.greendao;

/**
 * Minified name under which the app's GreenDAO code uses the served Property: one column of an
 * entity (its position, Java type, field name, whether it is the primary key, column name).
 */
public class b extends Property {
    public b(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
