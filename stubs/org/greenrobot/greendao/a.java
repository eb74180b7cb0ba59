package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Minified name under which the app's DAOs extend the served AbstractDao. Each DAO writes its
 * entity through c (Android statement) and d (GreenDAO statement), reads it with r (row) and s
 * (key), and takes the row id after an insert with t (h inserts one, j inserts or replaces); b is called for each entity handed out.
 * The key is read from the entity's primary-key field; o loads the entity of a key, q the one entity of a cursor. A DAO that names its entity type
 * (a&lt;GDAORadio&gt;) hands its rows out under that type; the session, when it is a served
 * AbstractDaoSession, serves the query builders' joins.
 */
public abstract class a<T> extends AbstractDao<T, Object> {

    protected a(org.greenrobot.greendao.internal.a config, Object session) {
        super(config.config, session instanceof AbstractDaoSession ? (AbstractDaoSession) session : null);
    }

    public void b(Object entity) {
    }

    /** Inserts the entity and returns its row id (the served insert). */
    @SuppressWarnings("unchecked")
    public long h(Object entity) {
        return insert((T) entity);
    }

    /** Inserts the entity or replaces the row of its key (the served insertOrReplace). */
    @SuppressWarnings("unchecked")
    public long j(Object entity) {
        return insertOrReplace((T) entity);
    }

    /** The entity with this key, or null (the served load). */
    public T o(Object key) {
        return load(key);
    }

    /** The one entity of a cursor's first row, or null; closes the cursor (the served load). */
    public T q(Cursor cursor) {
        return loadUniqueAndCloseCursor(cursor);
    }

    public abstract void c(SQLiteStatement statement, Object entity);

    public abstract void d(io.bidmachine.b statement, Object entity);

    public abstract Object r(Cursor cursor);

    public abstract Object s(Cursor cursor);

    public abstract Object t(long rowId, Object entity);

    @Override
    @SuppressWarnings("unchecked")
    protected final T readEntity(Cursor cursor, int offset) {
        return (T) r(cursor);
    }

    @Override
    protected final Object readKey(Cursor cursor, int offset) {
        return s(cursor);
    }

    /** Copies every stored field of a freshly read entity into the given one. */
    @Override
    protected final void readEntity(Cursor cursor, T entity, int offset) {
        Object read = r(cursor);
        try {
            for (Field field : entity.getClass().getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT | Modifier.FINAL)) == 0) {
                    field.setAccessible(true);
                    field.set(entity, field.get(read));
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, T entity) {
        d(new io.bidmachine.b(statement), entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, T entity) {
        c(statement, entity);
    }

    @Override
    protected final Object updateKeyAfterInsert(T entity, long rowId) {
        return t(rowId, entity);
    }

    @Override
    protected final Object getKey(T entity) {
        Property pk = getPkProperty();
        if (pk == null || entity == null) {
            return null;
        }
        try {
            Field field = entity.getClass().getDeclaredField(pk.name);
            field.setAccessible(true);
            return field.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected final boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(T entity) {
        b(entity);
    }
}
