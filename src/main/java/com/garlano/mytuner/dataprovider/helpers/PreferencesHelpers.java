/*
 * Stores and reads typed settings in the app's default shared preferences, turning each string
 * resource id into its key with context.getString on every call. Every setter writes through its
 * own editor and apply(), while setBatchSettings lets one editor gather several writes that are
 * applied together.
 */
package com.garlano.mytuner.dataprovider.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.tordato.radios.egypt.R;

import java.util.function.Consumer;

/**
 * Reads and writes the app's settings in the default shared preferences, each one under the key
 * that its string resource names.
 */
public final class PreferencesHelpers {

    /**
     * Holds only static helpers, so no instance is made.
     */
    private PreferencesHelpers() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBooleanSetting(Context context, int keyResId, boolean defaultValue) {
        // Reading a key stored under another type throws ClassCastException instead of returning
        // the default.
        return preferences(context).getBoolean(context.getString(keyResId), defaultValue);
    }

    public static void setBooleanSetting(Context context, int keyResId, boolean value) {
        // apply() updates the in-memory values at once, writes to disk in the background and
        // reports no failure.
        preferences(context).edit().putBoolean(context.getString(keyResId), value).apply();
    }

    public static String getStringSetting(Context context, int keyResId) {
        // A null default means an absent key reads as null.
        return getStringSetting(context, keyResId, null);
    }

    public static String getStringSetting(Context context, int keyResId, String defaultValue) {
        return preferences(context).getString(context.getString(keyResId), defaultValue);
    }

    public static void setStringSetting(Context context, int keyResId, String value) {
        preferences(context).edit().putString(context.getString(keyResId), value).apply();
    }

    public static long getLongSetting(Context context, int keyResId, long defaultValue) {
        return preferences(context).getLong(context.getString(keyResId), defaultValue);
    }

    public static void setLongSetting(Context context, int keyResId, long value) {
        preferences(context).edit().putLong(context.getString(keyResId), value).apply();
    }

    public static int getIntSetting(Context context, int keyResId, int defaultValue) {
        return preferences(context).getInt(context.getString(keyResId), defaultValue);
    }

    public static void setIntSetting(Context context, int keyResId, int value) {
        preferences(context).edit().putInt(context.getString(keyResId), value).apply();
    }

    /** Hands one editor to the block and applies all it wrote at once. */
    public static void setBatchSettings(Context context, Consumer<SharedPreferences.Editor> block) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // If the block throws, apply is never reached and none of its writes are stored.
        block.accept(editor);
        editor.apply();
    }

    public static boolean didInviteSuccsessfuly(Context context) {
        // Reads false until that flag has been stored.
        return getBooleanSetting(context, R.string.pref_key_did_invite_successfully, false);
    }
}
