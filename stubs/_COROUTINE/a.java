// Stand-in for the minified name _COROUTINE.a, under which the code calls the preference helpers of
// _COROUTINE/StringCompare.kt (putBooleanPref, getLongPref, ...; that file is not yet in the build):
// they read and write the default shared preferences under the key that a string resource names.
package _COROUTINE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class a {
    private a() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** putBooleanPref */
    public static void B(Context context, int resId, boolean value) {
        prefs(context).edit().putBoolean(context.getResources().getString(resId), value).apply();
    }

    /** putIntPref */
    public static void C(int resId, Context context, int value) {
        prefs(context).edit().putInt(context.getResources().getString(resId), value).apply();
    }

    /** putLongPref */
    public static void D(Context context, int resId, long value) {
        prefs(context).edit().putLong(context.getResources().getString(resId), value).apply();
    }

    /** putStringPref: a null value writes nothing. */
    public static void E(int resId, Context context, String value) {
        if (value == null) {
            return;
        }
        prefs(context).edit().putString(context.getResources().getString(resId), value).apply();
    }

    /** getBooleanPref */
    public static boolean m(Context context, int resId, boolean defaultValue) {
        return prefs(context).getBoolean(context.getResources().getString(resId), defaultValue);
    }

    /** getLongPref */
    public static long n(Context context, int resId, long defaultValue) {
        return prefs(context).getLong(context.getResources().getString(resId), defaultValue);
    }

    /** getStringPref */
    public static String p(int resId, Context context, String defaultValue) {
        return prefs(context).getString(context.getResources().getString(resId), defaultValue);
    }
}
