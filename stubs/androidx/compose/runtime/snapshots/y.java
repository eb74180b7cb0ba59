// Stand-in for the minified name androidx.compose.runtime.snapshots.y, under which the code uses
// androidx.preference's PreferenceManager: the default shared preferences of a context (their file
// name and the preferences themselves) and a manager that writes a preference screen's default
// values into a named file. Hands on to the served PreferenceManager.
package androidx.compose.runtime.snapshots;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class y extends PreferenceManager {
    /** The name of the preferences file that f(...) writes to (null: the default file). */
    public String f;
    /** The pending editor (the callers reset it before inflating). */
    public SharedPreferences.Editor d;

    public y(Context context) {
        super(context);
    }

    /** Inflates the preference screen resId; its preferences store their default values. */
    public PreferenceScreen f(Context context, int resId, PreferenceScreen rootPreferences) {
        if (f != null) {
            setSharedPreferencesName(f);
        }
        return inflateFromResource(context, resId, rootPreferences);
    }

    /** The default preferences of the context. */
    public static SharedPreferences b(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The file name of the default preferences ("<package>_preferences"). */
    public static String c(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
