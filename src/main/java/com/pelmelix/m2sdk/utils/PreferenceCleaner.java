/*
 * Removes stored device identifiers from private SharedPreferences. Each method returns quietly on
 * a null context, and apply() writes the removal asynchronously.
 */
package com.pelmelix.m2sdk.utils;

import android.content.Context;

public abstract class PreferenceCleaner {
    public static void clearDeviceGuid(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().remove("deviceGuid").apply();
    }

    public static void clearServerDeviceId(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("ServerIds", Context.MODE_PRIVATE).edit().remove("device_id").apply();
    }
}
