// Stand-in for the minified name org.slf4j.helpers.h: opens the catalogue database session the
// application keeps (handing on to the catalogue's DatabaseManager).
package org.slf4j.helpers;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.DatabaseManager;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;

public final class h {
    private h() {
    }

    /** A new session on the catalogue database (copied from the bundled one on the first start). */
    public static DaoSession p(Context context) {
        return DatabaseManager.INSTANCE.initialize(context);
    }
}
