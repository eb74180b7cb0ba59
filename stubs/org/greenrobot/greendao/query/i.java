package org.greenrobot.greendao.query;

import io.bidmachine.iab.mraid.m0;

/**
 * Minified name of the served GreenDAO Query, as the app's stream DAO declares a field of it and the
 * closest-radios lookup runs one by hand: a the DAO's side (b its database), b the DAO's access (b the
 * DAO), c the SQL, d its parameters, e(index, value) sets a parameter, a() checks the owner thread.
 */
public class i {
    public final Db a;
    public final Dao b;
    public final String c;
    public final String[] d;
    private final Query<?> query;

    public i(Query<?> query) {
        this.query = query;
        this.a = new Db((m0) query.dao.getDatabase());
        this.b = new Dao(query.dao);
        this.c = query.sql;
        this.d = query.parameters;
    }

    public void e(int index, long value) {
        query.setParameter(index, value);
    }

    public void a() {
        query.checkThread();
    }

    /** The DAO's database under the minified field name b. */
    public static final class Db {
        public final m0 b;

        Db(m0 database) {
            this.b = database;
        }
    }

    /** The DAO under the minified field name b. */
    public static final class Dao {
        public final Object b;

        Dao(Object dao) {
            this.b = dao;
        }
    }
}
