/*
 * Returns the user's favorites and recents across all media types, each sorted by its own
 * comparator. Both lists are read through the application's database session, which must exist
 * when they are called.
 */
package com.garlano.ituner.repositories;

import androidx.compose.runtime.i0;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.p_2;
import kotlin.s;

public final class UserDataSorter {
    /**
     * getTypeOneItems takes its comparator from this field's getValue, and getTypeTwoItems takes
     * its comparator from secondarySort; each instance holds its own pair.
     */
    public final s primarySort = new s(new i0(26));
    public final s secondarySort = new s(new i0(27));

    /**
     * Returns the application instance, or null when it is not set yet.
     */
    public static ObfuscatedApplicationBase getApp() {
        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
        return app != null ? app : null;
    }

    /**
     * Requires the application instance to be set; otherwise getDatabase is called on null and
     * throws NullPointerException.
     */
    public static DaoSession getDaoSession() {
        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
        return (app != null ? app : null).getDatabase();
    }

    public final List<UserSelectedEntity> getTypeOneItems() {
        // Reads the favorites (type 1) across every media type, ordered by the primarySort comparator.
        List items = UserSelectedEntityQueries.INSTANCE.getAllFavorites(getDaoSession(), p_2.w0(UserSelectedEntity.MediaType.values()));
        return kotlin.collections.s.H0((Comparator) primarySort.getValue(), items);
    }

    public final List<UserSelectedEntity> getTypeTwoItems() {
        // The same as getTypeOneItems for the recents (type 2), ordered by the secondarySort comparator.
        List items = UserSelectedEntityQueries.INSTANCE.getAllRecent(getDaoSession(), p_2.w0(UserSelectedEntity.MediaType.values()));
        return kotlin.collections.s.H0((Comparator) secondarySort.getValue(), items);
    }
}
