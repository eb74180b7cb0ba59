package com.garlano.ituner.repositories;

import androidx.compose.runtime.i0;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.userdata.EntityType;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserDataChecker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.p_2;
import kotlin.s;

public final class UserDataSorter {
    public final s primarySort = new s(new i0(26));
    public final s secondarySort = new s(new i0(27));

    /**
     * Returns null when the application instance is not set.
     */
    public static ObfuscatedApplicationBase getApp() {
        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
        return app != null ? app : null;
    }

    /**
     * Throws NullPointerException when the application instance is not set.
     */
    public static DaoSession getDaoSession() {
        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
        return (app != null ? app : null).getDatabase();
    }

    public final List getTypeOneItems() {
        // Reads type 1 entries across every EntityType, ordered by the primarySort comparator.
        ArrayList items = UserDataChecker.getEntries(getDaoSession(), 1, p_2.w0(EntityType.values()));
        return kotlin.collections.s.H0((Comparator) primarySort.getValue(), items);
    }

    public final List getTypeTwoItems() {
        // The same as getTypeOneItems for type 2 entries, ordered by the secondarySort comparator.
        ArrayList items = UserDataChecker.getEntries(getDaoSession(), 2, p_2.w0(EntityType.values()));
        return kotlin.collections.s.H0((Comparator) secondarySort.getValue(), items);
    }
}
