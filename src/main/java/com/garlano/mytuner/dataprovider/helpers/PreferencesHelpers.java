package com.garlano.mytuner.dataprovider.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.tordato.radios.egypt.R;

/**
 * The app's settings in its default shared preferences, each named by the string resource that
 * holds its key.
 */
public final class PreferencesHelpers {

    /** Writes several settings in one edit. */
    public interface EditorBlock {
        void edit(SharedPreferences.Editor editor);
    }

    private PreferencesHelpers() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBooleanSetting(Context context, int keyId, boolean defaultValue) {
        return preferences(context).getBoolean(context.getString(keyId), defaultValue);
    }

    public static void setBooleanSetting(Context context, int keyId, boolean value) {
        preferences(context).edit().putBoolean(context.getString(keyId), value).apply();
    }

    public static int getIntSetting(Context context, int keyId, int defaultValue) {
        return preferences(context).getInt(context.getString(keyId), defaultValue);
    }

    public static void setIntSetting(Context context, int keyId, int value) {
        preferences(context).edit().putInt(context.getString(keyId), value).apply();
    }

    public static long getLongSetting(Context context, int keyId, long defaultValue) {
        return preferences(context).getLong(context.getString(keyId), defaultValue);
    }

    public static void setLongSetting(Context context, int keyId, long value) {
        preferences(context).edit().putLong(context.getString(keyId), value).apply();
    }

    public static String getStringSetting(Context context, int keyId) {
        return getStringSetting(context, keyId, null);
    }

    public static String getStringSetting(Context context, int keyId, String defaultValue) {
        return preferences(context).getString(context.getString(keyId), defaultValue);
    }

    public static void setStringSetting(Context context, int keyId, String value) {
        preferences(context).edit().putString(context.getString(keyId), value).apply();
    }

    public static void setBatchSettings(Context context, EditorBlock block) {
        SharedPreferences.Editor editor = preferences(context).edit();
        block.edit(editor);
        editor.apply();
    }

    public static boolean didInviteSuccsessfuly(Context context) {
        return getBooleanSetting(context, R.string.pref_key_did_invite_successfully, false);
    }
}
