package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import java.lang.reflect.Field;

/**
 * Minified name under which the app's DAOs extend the served AbstractDao. Each DAO writes its
 * entity through c (Android statement) and d (GreenDAO statement), reads it with r (row) and s
 * (key), and takes the row id after an insert with t; b is called for each entity handed out.
 * The key is read from the entity's primary-key field.
 */
public abstract class a extends AbstractDao<Object, Object> {

    protected a(org.greenrobot.greendao.internal.a config, Object session) {
        super(config.config);
    }

    public void b(Object entity) {
    }

    public abstract void c(SQLiteStatement statement, Object entity);

    public abstract void d(io.bidmachine.b statement, Object entity);

    public abstract Object r(Cursor cursor);

    public abstract Object s(Cursor cursor);

    public abstract Object t(long rowId, Object entity);

    @Override
    protected final Object readEntity(Cursor cursor, int offset) {
        return r(cursor);
    }

    @Override
    protected final Object readKey(Cursor cursor, int offset) {
        return s(cursor);
    }

    /** Copies every field of a freshly read entity into the given one. */
    @Override
    protected final void readEntity(Cursor cursor, Object entity, int offset) {
        Object read = r(cursor);
        try {
            for (Field field : entity.getClass().getFields()) {
                field.set(entity, field.get(read));
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Object entity) {
        d(new io.bidmachine.b(statement), entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, Object entity) {
        c(statement, entity);
    }

    @Override
    protected final Object updateKeyAfterInsert(Object entity, long rowId) {
        return t(rowId, entity);
    }

    @Override
    protected final Object getKey(Object entity) {
        Property pk = getPkProperty();
        if (pk == null || entity == null) {
            return null;
        }
        try {
            return entity.getClass().getField(pk.name).get(entity);
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Object entity) {
        b(entity);
    }
}
