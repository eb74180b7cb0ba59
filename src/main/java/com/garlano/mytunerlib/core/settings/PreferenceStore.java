package com.garlano.mytunerlib.core.settings;

import android.content.SharedPreferences;

import androidx.compose.foundation.text.modifiers.h;
import androidx.media3.container.b;
import androidx.media3.container.g;

import com.garlano.mytunerlib.bluetooth.LazyProvider;
import com.garlano.mytunerlib.services.platform.context.settings.store.PlaybackState;

import kotlin.s;

/**
 * Wraps SharedPreferences. Each key field is built from a fixed provider, so key names depend only
 * on those providers.
 */
public final class PreferenceStore implements PlaybackState {

    public final SharedPreferences prefs;
    public final s<String> tokenKey;
    public final s listenerKey;
    public final s<String> lastSeenKey;
    public final s countKey;
    public final s qualityKey;
    public final s versionKey;
    public final s retryKey;
    public final s appGroupKey;
    public final s timeoutKey;
    public final s sortKey;
    public final s<String> nameKey;
    public final s defaultKeyPrefix;
    public final s valueCache;
    public final s flagKey;
    public final s localeKey;
    public final s<String> modeKey;
    public final s regionKey;
    public final s defaultGroup;

    public static final s DEFAULTS = new s(LazyProvider.CUSTOM_RADIOS);

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.defaultKeyPrefix = new s(SharedProviders.RADIOS_KEY);
        this.valueCache = new s(new JoinKeyLambda(this, 1));

        this.flagKey = new s(LazyProvider.OPTION_8);
        this.listenerKey = new s(new JoinKeyLambda(this, 0));
        this.retryKey = new s(SharedProviders.EXTRA_CALENDAR_KEY);
        this.timeoutKey = new s(SharedProviders.OS_PUSH_TOKEN_KEY);

        this.defaultGroup = new s(SharedProviders.ARTIST_KEY);
        this.countKey = new s(SharedProviders.CONFIG_ONE);
        this.modeKey = new s(LazyProvider.OPTION_2);
        this.lastSeenKey = new s(LazyProvider.OPTION_7);
        this.tokenKey = new s(SharedProviders.CONFIG_FOUR);
        this.nameKey = new s(SharedProviders.CONFIG_FIVE);
        this.localeKey = new s(LazyProvider.OPTION_DEFAULT);
        this.qualityKey = new s(LazyProvider.OPTION_10);
        this.regionKey = new s(LazyProvider.OPTION_3);
        this.versionKey = new s(SharedProviders.CONFIG_NINE);
        this.sortKey = new s(LazyProvider.OPTION_6);
        this.appGroupKey = new s(LazyProvider.OPTION_12);
    }

    /**
     * The result includes the tokenKey value, so keys built here follow any change in that value.
     */
    public final String buildKey(g key) {
        String value = (String) this.tokenKey.getValue();
        return b.g(key.b_3, value, "_");
    }

    /**
     * Joins the app-group value and the key with "_". Entries stored under one app group are not
     * found under another.
     */
    public final String buildPrefKey(String key) {
        return h.l((String) this.appGroupKey.getValue(), "_", key);
    }

    /**
     * The argument order is value, key, unlike saveString. commit writes synchronously on the
     * calling thread.
     */
    public final void saveLong(long value, String key) {
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * The argument order is key, value. commit blocks until the write finishes.
     */
    public final void saveString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /**
     * Returns the commit result, so callers can tell whether the value was persisted.
     */
    public final boolean saveBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }
}
