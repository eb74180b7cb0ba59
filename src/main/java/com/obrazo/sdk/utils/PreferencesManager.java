package com.obrazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Written from its callers (the app's sources hold them, not the class): the SDK's settings, one
 * instance. `BackgroundWorker` asks whether background measurement is on; no file turns it on, so
 * it stays off. `CoverageMeasurementTask` asks for the mobile client id, the install's own id,
 * made once and kept in the SDK's preferences.
 */
public final class PreferencesManager {
    private static final PreferencesManager INSTANCE = new PreferencesManager();
    private static final String PREFERENCES = "obrazo_sdk";
    private static final String MOBILE_CLIENT_ID = "mobile_client_id";

    private volatile boolean isBackgroundMeasurementEnabled;

    private PreferencesManager() {
    }

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    public boolean getIsBackgroundMeasurementEnabled() {
        return isBackgroundMeasurementEnabled;
    }

    public synchronized String getMobileClientId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(MOBILE_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(MOBILE_CLIENT_ID, id).apply();
        }
        return id;
    }
}
