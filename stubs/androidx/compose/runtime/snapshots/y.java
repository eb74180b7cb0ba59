// Stand-in for the minified name androidx.compose.runtime.snapshots.y: the default shared
// preferences of a context (its file name and the preferences themselves), handing on to the served
// androidx.preference PreferenceManager.
package androidx.compose.runtime.snapshots;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class y {
    private y() {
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
