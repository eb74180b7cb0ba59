// Stand-in for the minified preference helper _COROUTINE.a that the code calls: reads a value of the
// default shared preferences under the key that a string resource names.
package _COROUTINE;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class a {
    private a() {
    }

    /** The long stored under the key string resId, or the default. */
    public static long n(Context context, int resId, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(context.getString(resId), defaultValue);
    }
}
