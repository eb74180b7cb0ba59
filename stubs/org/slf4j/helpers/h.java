// Stand-in for the minified name org.slf4j.helpers.h as the app's start calls it: p(context)
// opens the catalogue's DAO session, handing on to DatabaseManager.initialize (which first
// copies or updates the bundled database file).
package org.slf4j.helpers;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.DatabaseManager;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;

public final class h {
    private h() {
    }

    public static DaoSession p(Context context) {
        return DatabaseManager.INSTANCE.initialize(context);
    }
}
