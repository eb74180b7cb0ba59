package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOSettingsDao;
import com.garlano.mytuner.dataprovider.db.greendao.Settings2;

import org.greenrobot.greendao.query.Query;

/**
 * Key-value settings kept in the database; each key holds at most one row.
 */
public class Setting {

    public final static String SETTING_CURRENT_LOCALE = "setting_key.current_locale";
    public final static String SETTING_DATABASE_VERSION = "setting_key.database_version";
    public final static String SETTING_NETWORK_REQUESTS_UPDATE_INTERVAL = "setting_key.network_requests.updated_data.time_interval";
    public final static String SETTING_SERVER_TIMESTAMP = "setting_key.server_timestamp";
    public final static String SETTING_NETWORK_REQUESTS_LAST_REQUESTED = "setting_key.network_requests.last_requested";
    public final static String SETTING_NETWORK_REQUESTS_LAST_RECEIVED = "setting_key.network_requests.last_received";

    /**
     * Returns setting value (string).
     * @param daoSession The DaoSession
     * @param key The setting name
     * @return The setting value
     */
    public static String getStringSetting(DaoSession daoSession, String key) {
        return getStringSetting(daoSession, key, null);
    }

    /**
     * Returns setting value (string). If the setting doesn't exist, it returns a default value.
     * @param daoSession The DaoSession
     * @param key The setting name
     * @param defaultValue The default value, in case the setting doesn't exist
     * @return The setting value
     */
    public static String getStringSetting(DaoSession daoSession, String key, String defaultValue) {
        // Fails early on a null session or key instead of building a query with them.
        if (daoSession == null) {
            throw new NullPointerException("The session should not be null!");
        }

        if (key == null) {
            throw new NullPointerException("The key string should not be null!");
        }

        Query query = daoSession.settingsDao.queryBuilder()
                .where(GDAOSettingsDao.Properties.Key.eq(key))
                .build();

        // Returns the stored value, which may itself be null, when the row exists. The default is
        // used only when no row exists.
        Settings2 settings = (Settings2) query.unique();

        return settings != null ? settings.value : defaultValue;
    }

    /**
     * Returns setting value (long). If value is invalid, it returns a default value.
     * @param daoSession The DaoSession
     * @param key The setting name
     * @param defaultValue The default value, in case of faulty setting values
     * @return The setting value
     */
    public static Long getLongSetting(DaoSession daoSession, String key, Long defaultValue) {
        // A missing value or one that is not a number both return the default. For example, "12a"
        // gives defaultValue.
        String strSav = getStringSetting(daoSession, key);
        if (strSav == null) {
            return defaultValue;
        }

        try {
            return Long.parseLong(strSav);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Stores a key-value pair.
     * @param daoSession The DaoSession
     * @param key The setting name
     * @param value The setting value
     */
    public static void setSetting(DaoSession daoSession, String key, String value) {
        final Settings2 settings = new Settings2();
        settings.key = key;
        settings.value = value;

        // Overwrites any existing row for the key, so repeated calls keep a single value. The
        // session is not checked for null here, unlike the getters.
        daoSession.settingsDao.insertOrReplace(settings);
    }
}
