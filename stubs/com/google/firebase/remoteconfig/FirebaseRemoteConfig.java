// Stand-in for Firebase Remote Config (not served here). A fetch takes what the config server's
// stand-in (standin/remoteconfig/RemoteConfigServer) serves, activate makes it the active values
// (source remote); a key with no active value answers from the defaults the app sets (its
// remote_config_defaults XML or a map). With nothing published, the defaults are what is read.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = null;
    private final Map<String, String> active = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile long fetchTimeMillis = -1L;

    /** The config's info holder, under the old SDK's minified name. */
    public final InfoHolder zzji = new InfoHolder();

    public final class InfoHolder {
        public FirebaseRemoteConfigInfo getInfo() {
            return FirebaseRemoteConfig.this.getInfo();
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public FirebaseRemoteConfigValueImpl getValue(String key) {
        synchronized (defaults) {
            String remote = active.get(key);
            if (remote != null) return new FirebaseRemoteConfigValueImpl(remote, VALUE_SOURCE_REMOTE);
            String value = defaults.get(key);
            return value == null
                    ? new FirebaseRemoteConfigValueImpl("", VALUE_SOURCE_STATIC)
                    : new FirebaseRemoteConfigValueImpl(value, VALUE_SOURCE_DEFAULT);
        }
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public HashMap<String, FirebaseRemoteConfigValue> getAll() {
        HashMap<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (defaults) {
            for (String key : defaults.keySet()) all.put(key, getValue(key));
            for (String key : active.keySet()) all.put(key, getValue(key));
        }
        return all;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis, settings);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads a defaults XML resource: a defaultsMap of entries, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        setDefaults(resourceId);
        return Tasks.forResult(null);
    }

    public void setDefaults(int resourceId) {
        Map<String, String> read = new HashMap<>();
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not read remote config defaults " + resourceId, e);
        }
        setDefaults(read);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> asStrings = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) asStrings.put(e.getKey(), String.valueOf(e.getValue()));
        setDefaults(asStrings);
        return Tasks.forResult(null);
    }

    private void setDefaults(Map<String, String> values) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    /** The fetch takes what the server stand-in serves now. */
    public Task<Void> fetch() {
        Map<String, String> served = standin.remoteconfig.RemoteConfigServer.serve();
        synchronized (defaults) {
            fetched = new HashMap<>(served);
        }
        fetchTimeMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** The fetched values become the active ones; true when they differ from those active. */
    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    public boolean activateFetched() {
        synchronized (defaults) {
            if (fetched == null || fetched.equals(active)) return false;
            active.clear();
            active.putAll(fetched);
            fetched = null;
            return true;
        }
    }

    /** Drops the fetched and active values and the last fetch time; the app's defaults stay. */
    public Task<Void> reset() {
        synchronized (defaults) {
            fetched = null;
            active.clear();
        }
        fetchTimeMillis = -1L;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    /** The activation step once the fetched and active config tasks are done (a failed fetch's
     * error goes on). */
    public static Task<Boolean> i(FirebaseRemoteConfig config, Task fetchedTask, Task activeTask, Task done) {
        if (!fetchedTask.isSuccessful() && fetchedTask.getException() != null) {
            return Tasks.forException(fetchedTask.getException());
        }
        return config.activate();
    }
}
