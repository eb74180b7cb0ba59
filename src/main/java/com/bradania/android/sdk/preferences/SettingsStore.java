/*
 * Persists the SDK's settings, counters, timestamps and cached server data in the app's default
 * SharedPreferences, behind one process-wide instance. Each getter reads its key on every call and
 * falls back to a fixed default. Each setter writes back, mostly through apply(). Maps, lists and
 * config objects are stored as Gson JSON strings, so their setters read the stored JSON, change it
 * and write the whole string back. The used-MB methods work together: the mobile counter and the
 * external counter are added up and compared against a limit, and both are reset along with a
 * stored reset timestamp.
 */
package com.bradania.android.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradania.android.sdk.Models.Config.Config;
import com.bradania.android.sdk.Models.GeofenceTestAction;
import com.bradania.android.sdk.Models.SimpleLocation;
import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.Public.Model.ServerInfo;
import com.bradania.android.sdk.config.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Singleton wrapper around a single SharedPreferences file; callers reach it only through
 * getInstance because the constructor is private.
 */
public class SettingsStore {

    /**
     * volatile so that a thread reading the field sees the fully constructed store written by
     * getInstance.
     */
    private static volatile SettingsStore instance;
    private Context context;

    private SettingsStore(Context context) {
        // Keeps the application context, not the caller's, because the singleton can outlive an
        // Activity or Service context passed in by the first caller.
        this.context = context.getApplicationContext();
    }

    //Shared Preference Constants
    private final String userIdKey = "SPROBE_user_id";
    private final String uniqueIdKey = "SPROBE_UniqueID";
    private final String customerTagKey = "SPROBE_CUSTOMER_TAG_KEY";
    private final String customerIdKey = "SPROBE_CUSTOMER_ID_KEY";
    private final String msisdnKey = "SPROBE_MSISDN_KEY";
    private final String userIdStringKey = "SPROBE_USERID_STRING_KEY";
    private final String backgroundNetworkTestsKey = "SPROBE_BACKGROUND_NETWORK_TESTS_KEY";
    private final String settingsShareLocationKey = "SPROBE_SETTINGS_SHARE_LOCATION_KEY";
    private final String gdprKey = "SPROBE_IS_GDPR";
    private final String locationLatKey = "SPROBE_LOCATION_LAT_KEY";
    private final String locationLonKey = "SPROBE_LOCATION_LON_KEY";
    private final String locationAccKey = "SPROBE_LOCATION_ACC_KEY";
    private final String locationProviderKey = "SPROBE_LOCATION_PROVIDER_KEY";
    private final String locationTimeKey = "SPROBE_LOCATION_TIME_KEY";
    private final String geofenceConfigKey = "SPROBE_GEOFENCE_CONFIG_KEY";
    private final String serverListConfigKey = "ServerListConfigKey";
    private final String serverListLastRequestTimeKey = "ServerListLastRequestTime";
    private final String gridStartLocationPointKey = "SPROBE_GRID_START_LOCATION_POINT_KEY";
    private final String configLastRequestTimeKey = "SPROBE_CONFIG_LAST_REQUEST_TIME_KEY";
    private final String geofenceActionListKey = "SPROBE_GEOFENCE_ACTION_LIST_KEY";
    private final String usedMbMobileConnectionKey = "SPROBE_USED_MB_MOBILE_CONNECTION_KEY_1";
    private final String usedMbExternalKey = "USED_MB_EXTERNAL_1";
    private final String usedPmMbMobileConnectionKey = "SPROBE_USED_PM_MB_MOBILE_CONNECTION_KEY_1";
    private final String lastMonthlyUpdateTimeKey = "LAST_MONTHLY_UPDATE_TIME_USED_MB_MOBILE_CONNECTION_KEY_1";
    private final String pmLastMonthlyUpdateTimeKey = "PM_LAST_MONTHLY_UPDATE_TIME_USED_MB_MOBILE_CONNECTION_KEY_1";
    private final String configNotFoundLastTimestampKey = "SPROBE_CONFIG_NOT_FOUND_LAST_TIMESTAMP_KEY";
    private final String lastTestLocationsKey = "SPROBE_LAST_TEST_LOCATIONS_KEY";
    /**
     * Used as a prefix only: each job name is appended to it, so every job gets its own long
     * entry.
     */
    private final String jobSuccessLastTimeKey = "SPROBE_JOB_SUCCESS_LAST_TIME";
    private final String latestStartPassiveWorkTimestampKey = "LATEST_START_PASSIVE_WORK_TIMESTAMP";
    private final String latestBackupWorkTimestampKey = "LATEST_BACKUP_WORK_TIMESTAMP";
    private final String latestConfigWorkTimestampKey = "LATEST_CONFIG_WORK_TIMESTAMP";
    private final String locationHelperMinValidAccuracyKey = "LOCATION_HELPER_MIN_VALID_ACCURACY";
    private final String locationHelperMaxValidAccuracyKey = "LOCATION_HELPER_MAX_VALID_ACCURACY";
    private final String locationHelperMaxValidTimeMsKey = "LOCATION_HELPER_MAX_VALID_TIME_MS";
    private final String locationHelperValidTimeMsKey = "LOCATION_HELPER_VALID_TIME_MS";
    private final String locationHelperTimeoutKey = "LOCATION_HELPER_TIMEOUT";
    private final String testAreaLocationsJsonKey = "TEST_AREA_LOCATIONS_JSON";
    private final String testPointsLocationsJsonKey = "TEST_POINTS_LOCATIONS_JSON";
    private final String testFirstLocationsJsonKey = "TEST_FIRST_LOCATIONS_JSON";
    private final String bigTestAreaLocationJsonKey = "TEST_BIG_AREA_LOCATION_JSON";
    private final String lastActiveTestGeofenceLocationKey = "LAST_ACTIVE_TEST_GEOFENCE_LOCATION";
    private final String statConfigStartCountKey = "STAT_CONFIG_START_COUNT";
    private final String statActiveGeofenceEventCountKey = "STAT_ACTIVE_GEOFENCE_EVENT_COUNT";

    // SDK configuration storage
    private final String clientNameKey = "key_client_name";
    private final String disablePassiveMeasurementsKey = "key_disable_passive_measurements";
    private final String disableSendResultsKey = "key_disable_send_results";
    private final String licenseKeyKey = "key_license_key";
    private final String launchCountKey = "key_launch_count";
    private final String sendResultsUrlKey = "key_send_results_url";
    private final String authTokenKey = "key_auth_token";

    /**
     * Fetches the default preferences on every call instead of caching them. Every read and write
     * in this class goes through this one file.
     */
    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The whole method is synchronized, so two threads racing on first use still create one
     * instance. The context passed on later calls is ignored; only the first caller's application
     * context is kept.
     */
    public synchronized static SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }

        return instance;
    }

    /**
     * This counter is not touched by resetUsedMbCounters; it has its own setter and its own
     * timestamp key.
     */
    public float getUsedPmMb() {
        return getFloat(usedPmMbMobileConnectionKey, 0F);
    }

    public long getLastMonthlyUpdateTime() {
        return getLong(lastMonthlyUpdateTimeKey, 0L);
    }

    public long getPmLastMonthlyUpdateTime() {
        return getLong(pmLastMonthlyUpdateTimeKey, 0L);
    }

    public long getConfigNotFoundLastTimestamp() {
        EDebug.l("PREF:getConfigNotFoundLastTimestamp");
        return getLong(configNotFoundLastTimestampKey, 0L);
    }

    public String getClientName() {
        return getString(clientNameKey, "");
    }

    public String getLicenseKey() {
        return getString(licenseKeyKey, "");
    }

    public String getAuthToken() {
        return getString(authTokenKey, "");
    }

    public String getSendResultsUrl() {
        return getString(sendResultsUrlKey, "");
    }

    public int getLaunchCount() {
        return getInt(launchCountKey, 0);
    }

    /**
     * Defaults to true: passive measurements count as disabled until
     * setDisablePassiveMeasurements(false) has been stored.
     */
    public boolean getDisablePassiveMeasurements() {
        return getBoolean(disablePassiveMeasurementsKey, true);
    }

    /**
     * Defaults to true as well, so sending results counts as disabled until explicitly enabled.
     */
    public boolean getDisableSendResults() {
        return getBoolean(disableSendResultsKey, true);
    }

    /**
     * An unset flag reads as true.
     */
    public boolean getGdpr() {
        boolean gdpr = getBoolean(gdprKey, true);
        EDebug.l("PREF:getGDPR: %b", gdpr);
        return gdpr;
    }

    /**
     * Returns true when nothing is stored yet; setBackgroundNetworkTests may refuse to store
     * false, see there.
     */
    public boolean getBackgroundNetworkTests() {
        return getBoolean(backgroundNetworkTestsKey, true);
    }

    public boolean getSettingsShareLocation() {
        boolean usageLoc = getBoolean(settingsShareLocationKey, true);
        EDebug.l("PREF:getSettingsUseLocation: %b", usageLoc);
        return usageLoc;
    }

    public long getLatestPassiveWorkerStartTimestamp() {
        EDebug.l("PREF:getLatestPassiveWorkerStartTimestamp");
        return getLong(latestStartPassiveWorkTimestampKey, 0L);
    }

    public long getLatestBackupWorkerTimestamp() {
        EDebug.l("PREF:getLatestBackupWorkerTimestamp");
        return getLong(latestBackupWorkTimestampKey, 0L);
    }

    public long getLatestConfigWorkTimestamp() {
        return getLong(latestConfigWorkTimestampKey, 0L);
    }

    public long getConfigLastRequestTime() {
        long configLastRequestTime = getLong(configLastRequestTimeKey, 0L);
        EDebug.l("PREF:getConfigLastRequestTime: %d", configLastRequestTime);
        return configLastRequestTime;
    }

    public long getServerListLastRequestTime() {
        return getLong(serverListLastRequestTimeKey, 0L);
    }

    /**
     * Defaults 300 and 500 apply until the matching setters store other values.
     */
    public int getLocationHelperMinValidAccuracy() {
        return getInt(locationHelperMinValidAccuracyKey, 300);
    }

    public int getLocationHelperMaxValidAccuracy() {
        return getInt(locationHelperMaxValidAccuracyKey, 500);
    }

    /**
     * Defaults in order: 60000, 15000 and 10000. The 15000 value has no setter in this class, so
     * it stays at its default unless written through saveString's siblings elsewhere.
     */
    public long getLocationHelperMaxValidTimeMs() {
        return getLong(locationHelperMaxValidTimeMsKey, 60000);
    }

    public long getLocationHelperValidTimeMs() {
        return getLong(locationHelperValidTimeMsKey, 15000);
    }

    public long getLocationHelperTimeout() {
        return getLong(locationHelperTimeoutKey, 10000);
    }

    /**
     * These three JSON getters default to null rather than "", so callers must check for null
     * before parsing.
     */
    public String getTestPointsLocationsJson() {
        EDebug.l("PREF:getTestPointsLocationsJson");
        return getString(testPointsLocationsJsonKey, null);
    }

    public String getTestFirstLocationsJson() {
        EDebug.l("PREF:getTestFirstLocationsJson");
        return getString(testFirstLocationsJsonKey, null);
    }

    public String getBigTestAreaLocationJson() {
        EDebug.l("PREF:getBigTestAreaLocationsJson");
        return getString(bigTestAreaLocationJsonKey, null);
    }

    /**
     * The identity strings below default to "" when unset.
     */
    public String getCustomerTag() {
        EDebug.l("PREF:getCustomerTag");
        return getString(customerTagKey, "");
    }

    public String getMsisdn() {
        return getString(msisdnKey, "");
    }

    public String getUserIdString() {
        return getString(userIdStringKey, "");
    }

    public String getCustomerId() {
        EDebug.l("PREF:getCustomerID");
        return getString(customerIdKey, "");
    }

    public int getStatConfigStartCount() {
        return getInt(statConfigStartCountKey, 0);
    }

    public int getStatActiveGeofenceEventCount() {
        EDebug.l("PREF:getStatActiveGeofenceEventCount");
        return getInt(statActiveGeofenceEventCountKey, 0);
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed; the
     * parse error is logged.
     */
    public java.util.HashMap<String, com.bradania.android.sdk.Models.SimpleLocation> getGridStartLocationPoints() {
        try {
            String jsonStr = getString(gridStartLocationPointKey, "");
            if (jsonStr.isEmpty()) {
                EDebug.l("PREF:getMapOfStartLocationPoints:jsonStr.isEmpty()");
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a HashMap of
            // host to SimpleLocation instead of a map of raw tree objects.
            Type type = new TypeToken<HashMap<String, com.bradania.android.sdk.Models.SimpleLocation>>(){}.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Throwable e) {
            logError(e);
            return null;
        }
    }

    /**
     * An empty or missing entry gives null. A parse failure is logged and also gives null.
     */
    public Config getGeofenceConfig() {
        try {
            String jsonStr = getString(geofenceConfigKey, "");
            if (jsonStr.isEmpty()) {
                EDebug.l("PREF:getGeofenceConfig:jsonStr.isEmpty()");
                return null;
            }

            return new Gson().fromJson(jsonStr, Config.class);
        } catch (Throwable e) {
            logError(e);
            return null;
        }
    }

    /**
     * An empty entry or any parse error gives null. Unlike the other JSON getters, a failure is
     * not logged.
     */
    public List<ServerInfo> getServerList() {

        try {
            String jsonStr = getString(serverListConfigKey, "");
            if (jsonStr.isEmpty())
                return null;

            Type type = new TypeToken<List<ServerInfo>>(){}.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Throwable e) {
            return null;
        }
    }

    public Map<String, List<GeofenceTestAction>> getGeofenceActions() {
        try {
            String jsonStr = getString(geofenceActionListKey, "");
            if (jsonStr.isEmpty()) {
                EDebug.l("PREF:getMapGeofenceActions:jsonStr.isEmpty()");
                return null;
            }
            // The token asks for ArrayList values. That type is still a List, so the result
            // matches the declared return type.
            Type type = new TypeToken<Map<String, ArrayList<GeofenceTestAction>>>(){}.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Throwable e) {
            logError(e);
            return null;
        }
    }

    /**
     * Same JSON entry that getLastTestLocationByJob reads: job name to a "latitude|longitude"
     * string.
     */
    public HashMap<String, String> getLastTestLocations() {
        try {
            String jsonStr = getString(lastTestLocationsKey, "");
            if (jsonStr.isEmpty()) {
                EDebug.l("PREF:getLastSuccessfulTestJobsLocations:jsonStr.isEmpty()");
                return null;
            }
            EDebug.l("PREF:getLastSuccessfulTestJobsLocations: %s", jsonStr);
            Type type = new TypeToken<HashMap<String, String>>(){}.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Throwable e) {
            logError(e);
            return null;
        }
    }

    // Stored value is "latitude|longitude"
    public Double[] getLastTestLocationByJob(String jobName) {
        // The whole map is parsed on each call. Returns {lat, lon} for the job, or null when the
        // map is empty, the job is absent, its value is null or parsing fails.
        try {
            String jsonStr = getString(lastTestLocationsKey, "");
            if (jsonStr.isEmpty()) {
                EDebug.l("PREF:getLastSuccessfulTestLocationByJob:jsonStr.isEmpty()");
                return null;
            }
            EDebug.l("PREF:getLastSuccessfulTestLocationByJob: %s", jsonStr);
            Type type = new TypeToken<HashMap<String, String>>(){}.getType();
            HashMap<String, String> locations = new Gson().fromJson(jsonStr, type);
            // Checks containsKey and a non-null value, because Gson can map a JSON null to a
            // present key with a null value.
            if (locations.containsKey(jobName) && locations.get(jobName) != null) {
                Double[] result = new Double[2];
                // Pattern.quote is needed because split takes a regex, and a bare "|" would match
                // the empty string between every character. For "52.5|13.4" the parts are "52.5"
                // and "13.4", and the result is {52.5, 13.4}. A value with no "|" gives one part,
                // so parts[1] throws; that is caught below and null is returned.
                String[] parts = locations.get(jobName).split(Pattern.quote("|"));
                result[0] = Double.valueOf(parts[0]);
                result[1] = Double.valueOf(parts[1]);
                return result;
            }
        } catch (Throwable e) {
            logError(e);
        }
        return null;
    }

    /**
     * Rebuilds a Location from five separate string entries written by setLocation. All five must
     * be present, otherwise null is returned. A value that does not parse is logged and also gives
     * null.
     */
    public Location getLocation() {
        try {
            String lat = getString(locationLatKey, null);
            String lon = getString(locationLonKey, null);
            String acc = getString(locationAccKey, null);
            String prov = getString(locationProviderKey, null);
            String time = getString(locationTimeKey, null);

            if (lat == null || lon == null || acc == null || prov == null || time == null)
                return null;

            // The stored provider string becomes the Location's provider. Latitude and longitude
            // are parsed as double, accuracy as float and time as long, the same types setLocation
            // wrote with String.valueOf.
            Location location = new Location(prov);
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lon));
            location.setAccuracy(Float.parseFloat(acc));
            location.setTime(Long.parseLong(time));
            return location;
        } catch (Throwable e) {
            logError(e);
            return null;
        }
    }

    /**
     * Shared by most JSON and location methods so their failures show up in the debug log with the
     * exception attached.
     */
    private void logError(Throwable e) {
        EDebug.l(e, "@ PreferencesUtils -> " + e.getMessage());
    }

    /**
     * A negative stored counter is clamped to 0, and the 0 is written back, so later reads and
     * additions start from zero.
     */
    public float getUsedMb() {
        float usedMb = getFloat(usedMbMobileConnectionKey, 0F);
        if (usedMb < 0) {
            saveFloat(usedMbMobileConnectionKey, 0F);
            usedMb = 0F;
        }
        return usedMb;
    }

    /**
     * Stamps the current time as the last monthly update, then zeroes both the mobile and the
     * external counter. The PM counter and its timestamp are left unchanged.
     */
    public void resetUsedMbCounters() {
        setLastMonthlyUpdateTime(System.currentTimeMillis());
        saveFloat(usedMbMobileConnectionKey, 0F);
        saveFloat(usedMbExternalKey, 0F);
    }

    public void setLicenseKey(String licenseKey) {
       // commit() writes synchronously and returns only after the write, unlike the apply() used
       // by the save helpers. The new value is on disk when this returns.
       getPreferences().edit().putString(licenseKeyKey, licenseKey).commit();
    }

    /**
     * token must not be null, because length() is called on it. The loop walks code points rather
     * than chars, so surrogate pairs count as one character when tested.
     */
    public void setAuthToken(String token) {
        int len = token.length();
        for (int offset = 0; offset < len; ) {
            int codePoint = token.codePointAt(offset);
            // At the first non-whitespace code point the token is stored with a "Bearer " prefix.
            // For example "abc" is stored as "Bearer abc". The token itself is not trimmed.
            if (!Character.isWhitespace(codePoint)) {
                getPreferences().edit().putString(authTokenKey, "Bearer " + token).commit();
                return;
            }
            offset += Character.charCount(codePoint);
        }
        // Reached only for "" or an all-whitespace token, which is stored unchanged with no
        // prefix.
        getPreferences().edit().putString(authTokenKey, token).commit();
    }

    public void setSendResultsUrl(String url) {
        getPreferences().edit().putString(sendResultsUrlKey, url).commit();
    }

    public void setClientName(String clientName) {
        saveString(clientNameKey, clientName);
    }

    /**
     * A read followed by a separate write, so the count goes from the stored value n to n + 1; an
     * unset count gives 1.
     */
    public void incrementLaunchCount() {
        int launchCount = getLaunchCount() + 1;
        saveInt(launchCountKey, launchCount);
    }

    public void setDisablePassiveMeasurements(boolean disable) {
        saveBoolean(disablePassiveMeasurementsKey, disable);
    }

    public void setDisableSendResults(boolean disable) {
        saveBoolean(disableSendResultsKey, disable);
    }

    public void setGdpr(boolean gdpr) {
        EDebug.l("PREF:setGDPR: %b", gdpr);
        saveBoolean(gdprKey, gdpr);
    }

    public void setBackgroundNetworkTests(boolean value) {
        EDebug.l("PREF:setSettingsBackgroundNetworkTesting: %b", value);
        // When AppConfig.isGdpr() is true, a request to store false is dropped, while true is
        // still saved. With GDPR off, either value is stored.
        if (AppConfig.isGdpr() && !value)
            return;

        saveBoolean(backgroundNetworkTestsKey, value);
    }

    public void setSettingsShareLocation(boolean value) {
        EDebug.l("PREF:setSettingsShareLocation: %b", value);
        saveBoolean(settingsShareLocationKey, value);
    }

    public void setLatestPassiveWorkerStartTimestamp(long timestamp) {
        EDebug.l("PREF:setLatestPassiveWorkerStartTimestamp: %d", timestamp);
        saveLong(latestStartPassiveWorkTimestampKey, timestamp);
    }

    public void setLatestBackupWorkerTimestamp(long timestamp) {
        EDebug.l("PREF:setLatestBackupWorkerTimestamp: %d", timestamp);
        saveLong(latestBackupWorkTimestampKey, timestamp);
    }

    public void setLatestConfigWorkerTimestamp(long timestamp) {
        EDebug.l("PREF:setLatestConfigWorkerTimestamp: %d", timestamp);
        saveLong(latestConfigWorkTimestampKey, timestamp);
    }

    public void setConfigLastRequestTime(long configLastRequestTimestamp) {
        EDebug.l("PREF:setConfigLastRequestTime: %d", configLastRequestTimestamp);
        saveLong(configLastRequestTimeKey, configLastRequestTimestamp);
    }

    public void setServerListLastRequestTime(long serverListLastRequestTime) {
        saveLong(serverListLastRequestTimeKey, serverListLastRequestTime);
    }

    public void setLocationHelperMinValidAccuracy(int locationHelperMinValidAccuracy) {
        saveInt(locationHelperMinValidAccuracyKey, locationHelperMinValidAccuracy);
    }

    public void setLocationHelperMaxValidAccuracy(int locationHelperMaxValidAccuracy) {
        saveInt(locationHelperMaxValidAccuracyKey, locationHelperMaxValidAccuracy);
    }

    public void setLocationHelperMaxValidTimeMs(long locationHelperMaxValidTimeMs) {
        saveLong(locationHelperMaxValidTimeMsKey, locationHelperMaxValidTimeMs);
    }

    public void setLocationHelperTimeout(long locationHelperTimeout) {
        saveLong(locationHelperTimeoutKey, locationHelperTimeout);
    }

    public void setTestPointsLocationsJson(String testPointsLocationsJson) {
        EDebug.l("PREF:setTestPointsLocationsJson: " + testPointsLocationsJson);
        saveString(testPointsLocationsJsonKey, testPointsLocationsJson);
    }

    public void setTestFirstLocationsJson(String testFirstLocationsJson) {
        EDebug.l("PREF:setTestFirstLocationsJson: " + testFirstLocationsJson);
        saveString(testFirstLocationsJsonKey, testFirstLocationsJson);
    }

    public void setBigTestAreaLocationJson(String bigTestAreaLocationJson) {
        EDebug.l("PREF:setBigTestAreaLocationsJson: " + bigTestAreaLocationJson);
        saveString(bigTestAreaLocationJsonKey, bigTestAreaLocationJson);
    }

    public void setLastActiveTestGeofenceLocation(String lastActiveTestGeofenceLocation) {
        EDebug.l("PREF:setLastActiveTestGeofenceLocation: " + lastActiveTestGeofenceLocation);
        saveString(lastActiveTestGeofenceLocationKey, lastActiveTestGeofenceLocation);
    }

    public void setCustomerTag(String customerTag) {
        EDebug.l("PREF:setCustomerTag: %s", customerTag);
        saveString(customerTagKey, customerTag);
    }

    public void setMsisdn(String msisdn) {
        EDebug.l("PREF:setMSISDN: %s", msisdn);
        saveString(msisdnKey, msisdn);
    }

    public void setUserIdString(String userIdString) {
        EDebug.l("PREF:setUserId: %s", userIdString);
        saveString(userIdStringKey, userIdString);
    }

    public void setCustomerId(String customerId) {
        EDebug.l("PREF:setCustomerID: %s", customerId);
        saveString(customerIdKey, customerId);
    }

    public void setStatConfigStartCount(int value) {
        saveInt(statConfigStartCountKey, value);
    }

    public void setStatActiveGeofenceEventCount(int value) {
        EDebug.l("PREF:setStatActiveGeofenceEventCount: %d", value);
        saveInt(statActiveGeofenceEventCountKey, value);
    }

    /**
     * Adds or replaces the start point for one host in the stored JSON map. A null Location leaves
     * the map unchanged.
     */
    public void setGridStartLocationPoint(final String host, Location config) {
        try {
            if (config == null) {
                EDebug.l("PREF:setGridStartLocationPoint:config == null");
                return;
            }

            // When SimpleLocation.create returns null, the method returns before reading or
            // writing the map.
            com.bradania.android.sdk.Models.SimpleLocation sl = com.bradania.android.sdk.Models.SimpleLocation.create(config);
            if (sl == null)
                return;

            // A missing or unreadable map starts as a new empty map, so the first call for any
            // host creates the entry. An existing entry for the same host is replaced.
            Map<String, com.bradania.android.sdk.Models.SimpleLocation> mapConfig = getGridStartLocationPoints();
            if (mapConfig == null)
                mapConfig = new HashMap<>();
            mapConfig.put(host, sl);
            String jsonStr = new Gson().toJson(mapConfig);
            EDebug.l("PREF:setGridStartLocationPoint: %s", jsonStr);
            saveString(gridStartLocationPointKey, jsonStr);
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * A null config keeps whatever was stored before; a non-null one overwrites it as JSON.
     */
    public void setGeofenceConfig(Config config) {
        try {
            if (config == null) {
                EDebug.l("PREF:setGeofenceConfig:config == null");
                return;
            }

            String jsonStr = new Gson().toJson(config);
            EDebug.l("PREF:setGeofenceConfig: %s", jsonStr);
            saveString(geofenceConfigKey, jsonStr);
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * Null leaves the stored list as it is. Serialization errors are swallowed without a log
     * entry.
     */
    public void setServerList(List<ServerInfo> config) {
        try {
            if (config == null)
                return;

            saveString(serverListConfigKey, new Gson().toJson(config));
        } catch (Throwable e) {
        }
    }

    public void setGeofenceActions(final Map<String, List<GeofenceTestAction>> config) {
        try {
            // An empty map is not saved, so the actions stored earlier stay in place.
            if (config.isEmpty()) {
                EDebug.l("PREF:setMapGeofenceActions:emptyList");
                return;
            }

            String jsonStr = new Gson().toJson(config);
            EDebug.l("PREF:setMapGeofenceActions: %s", jsonStr);
            saveString(geofenceActionListKey, jsonStr);
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * Replaces the whole map read by getLastTestLocations and getLastTestLocationByJob; values
     * should keep the "latitude|longitude" form that the per-job getter splits.
     */
    public void setLastTestLocations(HashMap<String, String> config) {
        try {
            if (config == null) {
                EDebug.l("PREF:setLastSuccessfulTestJobsLocations:config == null");
                return;
            }

            String jsonStr = new Gson().toJson(config);
            EDebug.l("PREF:setLastSuccessfulTestJobsLocations: %s", jsonStr);
            saveString(lastTestLocationsKey, jsonStr);
        } catch (Throwable e) {
            logError(e);
        }
    }


    /**
     * Writes the five fields as strings in separate apply() edits. getLocation needs all five, so
     * a location is readable only once every field has been set at least once.
     */
    public void setLocation(Location config) {
        if (config == null)
            return;

        try {
            saveString(locationLatKey, String.valueOf(config.getLatitude()));
            saveString(locationLonKey, String.valueOf(config.getLongitude()));
            saveString(locationAccKey, String.valueOf(config.getAccuracy()));
            saveString(locationProviderKey, config.getProvider());
            saveString(locationTimeKey, String.valueOf(config.getTime()));
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * Stores the value unchanged; a negative value is clamped to 0 on the next getUsedMb call.
     */
    public void setUsedMb(float value) {
        saveFloat(usedMbMobileConnectionKey, value);
    }

    public void setUsedPmMb(float value) {
        saveFloat(usedPmMbMobileConnectionKey, value);
    }

    public void setLastMonthlyUpdateTime(long value) {
        saveLong(lastMonthlyUpdateTimeKey, value);
    }

    public void setPmLastMonthlyUpdateTime(long value) {
        saveLong(pmLastMonthlyUpdateTimeKey, value);
    }

    /**
     * Strict comparison: the limit counts as exceeded only when usage is above it. With limit 100
     * and 100.0 MB used the result is false; with 100.5 it is true.
     */
    public Boolean isUsedMbExceeded(boolean includeExternalValue, long limit) {
        // Without external usage, only the clamped mobile counter is compared. With external
        // usage, the two are summed first: 60 mobile plus 45 external is 105, which exceeds a
        // limit of 100.
        if (!includeExternalValue)
            return limit < getUsedMb();
        else
            return limit < getUsedMb() + getFloat(usedMbExternalKey, 0F);
    }

    /**
     * The external counter always grows by value. For example external 10 and mobile 5 with value
     * 3 and onlyExternal false become 13 and 8. With onlyExternal true, mobile stays 5.
     */
    public void addUsedMbExternal(float value, boolean onlyExternal) {
        // Save external, and the mobile counter too unless onlyExternal
        float res = getFloat(usedMbExternalKey, 0F);
        saveFloat(usedMbExternalKey, res + value);
        if (!onlyExternal) {
            // Goes through getUsedMb, so a negative stored mobile counter is first reset to 0
            // before value is added.
            setUsedMb(getUsedMb() + value);
        }
    }

    /**
     * Stores the current wall-clock time under the prefix plus the job name. Jobs never written
     * read back as 0 from the getter below.
     */
    public void setJobSuccessLastTime(String jobName) {
        saveLong(jobSuccessLastTimeKey + jobName, System.currentTimeMillis());
    }

    public Long getJobSuccessLastTime(String jobName) {
        return getLong(jobSuccessLastTimeKey + jobName, 0L);
    }

    public void setUniqueId(String valueID) {
        EDebug.l("setUniqueID:%s", valueID);
        saveString(uniqueIdKey, valueID);
    }

    public void setUserId(Integer userId) {
        EDebug.l("setUserId:%d", userId);
        saveInt(userIdKey, userId);
    }

    /**
     * Creates the ID lazily: the first call with no stored value makes a random UUID and saves it,
     * and later calls return that saved string.
     */
    public String getUniqueId() {
        String uniqueID = "";
        try {
            uniqueID = getString(uniqueIdKey, "");
            if (uniqueID.isEmpty()) {
                uniqueID = UUID.randomUUID().toString();
                setUniqueId(uniqueID);
                EDebug.l("PREF:UniqueID:%s", uniqueID);
            }
        } catch (Exception e) {
            EDebug.l(e);
        }

        return uniqueID;
    }

    /**
     * Returns -1 when the key is absent.
     */
    public Integer getUserId() {
        Integer userId = -1;
        SharedPreferences prefs = getPreferences();

        if (prefs.contains(userIdKey)) {
            try {
                // getInt throws ClassCastException when the entry was stored as a string. The
                // catch below covers that case.
                userId = getInt(userIdKey, -1);
            } catch (Exception e) {
                EDebug.l(e, "getUserId");
                // Fallback: parses the string form and rewrites it as an int through setUserId, so
                // later calls take the plain getInt path. A non-numeric string is logged and
                // leaves -1.
                try {
                    String uid = getString(userIdKey, null);
                    if (uid != null) {
                        userId = Integer.parseInt(uid);
                        setUserId(userId);
                    }
                } catch (Exception ignore) {
                    EDebug.l(ignore, "getUserId");
                }
            }
        }
        EDebug.l("getUserId:%d", userId);
        return userId;
    }

    /**
     * Removes one host from the stored map and writes it back. It does nothing when no map is
     * stored. It rewrites the map even when the host was not in it.
     */
    public void clearGridStartLocationPoint(final String host) {
        try {
            Map<String, com.bradania.android.sdk.Models.SimpleLocation> mapConfig = getGridStartLocationPoints();
            if (mapConfig == null)
                return;
            mapConfig.remove(host);
            EDebug.l("PREF:clearGridStartLocationPoint");
            saveString(gridStartLocationPointKey, new Gson().toJson(mapConfig));
        } catch (Throwable e) {
            logError(e);
        }
    }

    /**
     * Public, unlike the other typed readers, so callers outside this class can read any string
     * key directly. Like SharedPreferences.getString, it throws ClassCastException when the key
     * holds another type.
     */
    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getString(key, defaultValue);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * The int, long and float readers share that rule: a key stored under a different type throws
     * instead of returning the default.
     */
    private int getInt(String key, int defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getInt(key, defaultValue);
    }

    private long getLong(String key, long defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getLong(key, defaultValue);
    }

    private float getFloat(String key, float defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * Public counterpart of getString for arbitrary keys. apply() changes the in-memory
     * preferences at once and persists them to disk in the background.
     */
    public void saveString(String key, String newValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putString(key, newValue).apply();
    }

    /**
     * Each save helper opens its own editor and applies one value. Multi-field writes such as
     * setLocation therefore happen as several independent edits.
     */
    private void saveInt(String key, int newValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putInt(key, newValue).apply();
    }

    private void saveLong(String key, long newValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putLong(key, newValue).apply();
    }

    private void saveFloat(String key, float newValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putFloat(key, newValue).apply();
    }

    private void saveBoolean(String key, boolean newValue) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putBoolean(key, newValue).apply();
    }

}
