package org.greenrobot.greendao.internal;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Minified name under which the app's GreenDAO code uses a DAO configuration. The served DaoConfig
 * is final, so this holds one: built from a database and a DAO class (which reads the class's
 * TABLENAME and Properties), or copied from another configuration.
 */
public class a {
    public final DaoConfig config;

    public a(Database db, Class daoClass) {
        this.config = new DaoConfig(db, daoClass);
    }

    public a(a source) {
        this.config = source.config.clone();
    }

    /** Gives the copy its own identity scope, as the session does before it builds each DAO. */
    public void a() {
        config.initIdentityScope(IdentityScopeType.Session);
    }
}
