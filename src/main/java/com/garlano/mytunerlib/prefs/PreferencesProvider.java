/*
 * Returns one HashedKeyPreferences per namespace and caches it in a static map guarded by lock.
 * Each wrapper is built around the app-private SharedPreferences file with the namespace's name
 * and an id from io.bidmachine.util.conversion.a.t. A cache hit returns without taking the
 * creation path.
 */
package com.garlano.mytunerlib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

public abstract class PreferencesProvider {

    /**
     * Maps namespace strings to wrappers and is only read or written here while holding lock,
     * since LinkedHashMap is not thread-safe.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final Object lock = new Object();

    public static SharedPreferences getPreferences(Context context, String namespace) throws NoSuchAlgorithmException {
        final LinkedHashMap cache = PreferencesProvider.cache;
        final SharedPreferences cachedSharedPreferences;
        synchronized (lock) {
            cachedSharedPreferences = (SharedPreferences) cache.get(namespace);
        }
        if (cachedSharedPreferences == null) {
            SharedPreferences preferences;
            // Double-checked creation so each namespace gets a single wrapper instance.
            synchronized (lock) {
                preferences = (SharedPreferences) cache.get(namespace);
                if (preferences == null) {
                    // If this call or the constructor throws, cache.put is never reached, so a
                    // later call retries the creation.
                    final String id = io.bidmachine.util.conversion.a.t(context, namespace);
                    final HashedKeyPreferences created =
                            new HashedKeyPreferences(context.getSharedPreferences(namespace, Context.MODE_PRIVATE), id, context);
                    cache.put(namespace, created);
                    preferences = created;
                }
            }
            return preferences;
        }
        return cachedSharedPreferences;
    }
}
