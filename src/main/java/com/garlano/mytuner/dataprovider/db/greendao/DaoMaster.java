/*
 * Registers twenty DAO classes, builds one config per class over a single database handle, and
 * gives that same config map to every session it opens. The static createAllTables and
 * dropAllTables instead build configs from the Database they are passed. They take each table name
 * and column list from those configs and run one CREATE or DROP statement per class, in array
 * order.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.util.HashMap;

import io.bidmachine.iab.mraid.m0;

/**
 * Master of the ituner.sqlite schema: holds one configuration per DAO class, creates and drops the
 * tables from each DAO's TABLENAME and Properties, and opens sessions.
 */
public final class DaoMaster {

    /** 1.48.0 in the packed form that the settings' database_version uses. */
    public static final int SCHEMA_VERSION = 1048000;

    /**
     * Tables are created and dropped in this order. A DAO left out of the array gets no table, no
     * config and no entry in the map that sessions receive.
     */
    static final Class[] DAO_CLASSES = {
            GDAOCountryDao.class, GDAOStateDao.class, GDAOCityDao.class, GDAOGenreDao.class,
            GDAOStreamDao.class, GDAORadioDao.class, GDAORadioCityDao.class, GDAORadioGenreDao.class,
            GDAORadioListDao.class, GDAORadioListDetailDao.class, GDAOPodcastDao.class,
            GDAOUserSelectedEntityDao.class, GDAOSettingsDao.class, GDAOOperationDao.class,
            GDAOAppUsageEventDao.class, GDAOAppPlaybackEventDao.class, GDAOAppSongEventDao.class,
            GDAOAppPodcastEventDao.class, GDAOAppVolumeChangeEventDao.class, GDAOSongHistoryDao.class
    };

    private final m0 db;
    /**
     * Keyed by DAO class. The constructor fills it once and it is not changed again here;
     * newSession passes this same map along.
     */
    private final HashMap configs = new HashMap();

    /**
     * Hands the database to the m0 constructor so that both constructors end in the same setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new m0(db));
    }

    public DaoMaster(m0 db) {
        this.db = db;
        for (Class daoClass : DAO_CLASSES) {
            configs.put(daoClass, new org.greenrobot.greendao.internal.a(db, daoClass));
        }
    }

    public DaoSession newSession() {
        return new DaoSession(db, configs);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        for (Class daoClass : DAO_CLASSES) {
            org.greenrobot.greendao.internal.a config = new org.greenrobot.greendao.internal.a(db, daoClass);
            // E.g. with ifNotExists true and properties ID (Long, key) and TITLE (String), the
            // statement becomes CREATE TABLE IF NOT EXISTS "t" ("ID" INTEGER PRIMARY KEY,"TITLE"
            // TEXT);.
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                    .append('"').append(config.config.tablename).append("\" (");
            Property[] properties = config.config.properties;
            for (int i = 0; i < properties.length; i++) {
                Property p = properties[i];
                sql.append(i > 0 ? "," : "").append('"').append(p.columnName).append("\" ").append(sqlType(p.type));
                if (p.primaryKey) {
                    sql.append(" PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(");").toString());
        }
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        for (Class daoClass : DAO_CLASSES) {
            String table = new org.greenrobot.greendao.internal.a(db, daoClass).config.tablename;
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
        }
    }

    /**
     * Only String, Float and Double are told apart. Long, Boolean and any other type fall to
     * INTEGER, so Boolean columns are declared INTEGER.
     */
    private static String sqlType(Class type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** Opens the schema's database file; a new file gets every table. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false leaves out IF NOT EXISTS, so this relies on the file holding none of the
            // tables yet.
            createAllTables(db, false);
        }
    }
}
