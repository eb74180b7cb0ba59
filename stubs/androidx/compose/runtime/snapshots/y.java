// Stand-in for the minified name androidx.compose.runtime.snapshots.y: androidx.preference's
// PreferenceManager as the code calls it (the default preferences, their file name, and a
// manager that writes a preference screen's defaults), handing on to the served class.
package androidx.compose.runtime.snapshots;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public final class y extends PreferenceManager {
    /** The name of the preferences file the manager writes. */
    public String f;
    /** The editor a caller may hand in; null lets the manager make its own. */
    public SharedPreferences.Editor d;

    public y(Context context) {
        super(context);
    }

    /** The app's default preferences. */
    public static SharedPreferences b(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The file name of the app's default preferences (the one getDefaultSharedPreferences opens). */
    public static String c(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /** Inflates the preference screen resId into the preferences file f, writing its defaults. */
    public PreferenceScreen f(Context context, int resId, PreferenceScreen rootPreferences) {
        setSharedPreferencesName(f);
        return inflateFromResource(context, resId, rootPreferences);
    }
}
