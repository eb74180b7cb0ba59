package coil.intercept;

/**
 * Stand-in for a minified string helper of the image library, as the generated JSON adapters call
 * it: d(capacity, text) gives the text built in a StringBuilder of that starting capacity; m(prefs,
 * key, value) stores a boolean preference.
 */
public final class a {
    private a() {}

    public static String d(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static void m(android.content.SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Appends text, the number and suffix to the builder and returns its text. */
    public static String g(StringBuilder sb, String text, int value, String suffix) {
        return sb.append(text).append(value).append(suffix).toString();
    }
}
